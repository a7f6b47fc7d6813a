/*
 * Concrete PERCD strategy that leaves all logic to its abstract parent, adding empty initialize
 * and terminate hooks.
 */
package org.jalretra.ipd.model.behavior;

public class PERCDStrategyBehavior
		extends
			org.jalretra.ipd.model.behavior.AbstractPERCDStrategyBehavior {
	protected void initialize() {
	}
	protected void terminate() {
	}

	public PERCDStrategyBehavior() {
		super();
	}
}
