/*
 * Concrete ALLD strategy; the inherited state machine does everything, and both hooks are empty.
 */
package org.jalretra.ipd.model.behavior;

public class ALLDStrategyBehavior extends AbstractALLDStrategyBehavior {

    protected void initialize() {
    } /* initialize() */

    protected void terminate() {
    } /* terminate() */

} /* ALLDStrategyBehavior */
