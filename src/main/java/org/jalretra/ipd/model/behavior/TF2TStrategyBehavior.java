package org.jalretra.ipd.model.behavior;

/**
 * <pre>
 * TF2T戦略。
 * </pre>
 */
public class TF2TStrategyBehavior extends org.jalretra.ipd.model.behavior.AbstractTF2TStrategyBehavior {

	/* (非 Javadoc)
	 * @see org.jalretra.besp.model.fmfw.FunctionalUnit#initialize()
	 */
	protected void initialize() {

	}

	/* (非 Javadoc)
	 * @see org.jalretra.besp.model.fmfw.FunctionalUnit#terminate()
	 */
	protected void terminate() {

	}

}
