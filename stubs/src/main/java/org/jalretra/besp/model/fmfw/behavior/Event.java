package org.jalretra.besp.model.fmfw.behavior;

/**
 * Stand-in for the host platform's Event (the host can't be had): what makes a behavior's
 * state machine take a transition.
 */
public class Event {
}
