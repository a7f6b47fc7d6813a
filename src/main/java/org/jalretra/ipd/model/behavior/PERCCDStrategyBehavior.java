/*
 * Concrete PERCCD strategy that leaves all logic to its abstract parent, adding empty initialize
 * and terminate hooks.
 */
package org.jalretra.ipd.model.behavior;

public class PERCCDStrategyBehavior
		extends
			org.jalretra.ipd.model.behavior.AbstractPERCCDStrategyBehavior {
	protected void initialize() {
	}
	protected void terminate() {
	}

	public PERCCDStrategyBehavior() {
		super();
	}
}
