/*
 * Concrete ALLC strategy; the inherited state machine does everything, and both hooks are empty.
 */
package org.jalretra.ipd.model.behavior;

public class ALLCStrategyBehavior extends AbstractALLCStrategyBehavior {

    protected void initialize() {
    } /* initialize() */

    protected void terminate() {
    } /* terminate() */

} /* ALLCStrategyBehavior */
