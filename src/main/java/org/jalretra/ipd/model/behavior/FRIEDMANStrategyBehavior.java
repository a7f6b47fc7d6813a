/*
 * Concrete FRIEDMAN strategy that leaves all play to AbstractFRIEDMANStrategyBehavior and supplies
 * only empty initialize and terminate hooks.
 */
package org.jalretra.ipd.model.behavior;

public class FRIEDMANStrategyBehavior
		extends
			org.jalretra.ipd.model.behavior.AbstractFRIEDMANStrategyBehavior {
	protected void initialize() {
	}
	protected void terminate() {
	}

	public FRIEDMANStrategyBehavior() {
		super();
	}
}
