package org.jalretra.besp.model.fmfw.behavior;

/**
 * Stand-in for the host platform's Action (the host can't be had): run when its transition fires.
 */
public interface Action {

    void doAction();
}
