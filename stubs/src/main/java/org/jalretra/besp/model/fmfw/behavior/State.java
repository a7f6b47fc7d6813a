package org.jalretra.besp.model.fmfw.behavior;

/**
 * Stand-in for the host platform's State (the host can't be had): a state of a behavior's
 * state machine; the initial state is a plain one.
 */
public class State {
}
