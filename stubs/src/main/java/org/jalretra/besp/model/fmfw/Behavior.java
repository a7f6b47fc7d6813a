package org.jalretra.besp.model.fmfw;

/**
 * Stand-in for the host platform's Behavior (the host can't be had): a behavior bound to its
 * agent and type.
 */
public interface Behavior {

    BehaviorType getType();

    Agent getAgent();
}
