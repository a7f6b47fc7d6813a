package org.jalretra.ipd.model.behavior;

/**
 * Both lifecycle hooks are empty, so this class adds no state of its own.
 */
public class TFTStrategyBehavior extends org.jalretra.ipd.model.behavior.AbstractTFTStrategyBehavior {

	public TFTStrategyBehavior() {
		super();
	}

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
