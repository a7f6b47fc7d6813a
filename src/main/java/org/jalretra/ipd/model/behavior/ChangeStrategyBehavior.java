/*
 * Defines initialize and terminate hooks, both with empty bodies.
 */
package org.jalretra.ipd.model.behavior;

public class ChangeStrategyBehavior {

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
