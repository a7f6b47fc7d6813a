package org.jalretra.besp.model.fmfw.behavior;

/**
 * Stand-in for the host platform's GuardCondition (the host can't be had): a transition fires
 * only while its guard holds.
 */
public interface GuardCondition {

    boolean isMatched(Event e);
}
