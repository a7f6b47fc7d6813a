/*
 * Concrete JOSS strategy whose only own logic is probabilisticAction, which answers a decision
 * request with C or D.
 */
package org.jalretra.ipd.model.behavior;

import org.jalretra.ipd.model.information.DecisionInformation;

public class JOSSStrategyBehavior
		extends
			org.jalretra.ipd.model.behavior.AbstractJOSSStrategyBehavior {
	protected void initialize() {
	}
	protected void terminate() {
	}

	public JOSSStrategyBehavior() {
		super();
	}

	@Override
	protected void probabilisticAction() {
		// Each call sends exactly one DecisionInformation for this agent; C is chosen when
		// generate(10) returns a value below 9, otherwise D.
		if (getWorld().getRandomNumberGenerator().generate(10) < 9) {
			// 90パーセントの確率でC
			this.sendInformation(new DecisionInformation(this.getAgent(), "C"));
		} else {
			// 10パーセントの確率でD
			this.sendInformation(new DecisionInformation(this.getAgent(), "D"));
		}
	}
}
