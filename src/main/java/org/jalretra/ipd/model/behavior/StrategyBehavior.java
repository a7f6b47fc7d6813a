package org.jalretra.ipd.model.behavior;

/**
 * Names the parent type of the strategy behaviors. Plain class that extends nothing; both hooks
 * are empty.
 */
public class StrategyBehavior {

    /**
     * Initialization code.
     */
    protected void initialize() {

    }

    /**
     * Termination code.
     */
    protected void terminate() {

    }
}
