/*
 * Concrete RANDOM strategy that leaves all logic to its abstract parent, adding empty initialize
 * and terminate hooks.
 */
package org.jalretra.ipd.model.behavior;

public class RANDOMStrategyBehavior
		extends
			org.jalretra.ipd.model.behavior.AbstractRANDOMStrategyBehavior {
	protected void initialize() {
	}
	protected void terminate() {
	}

	public RANDOMStrategyBehavior() {
		super();
	}
}
