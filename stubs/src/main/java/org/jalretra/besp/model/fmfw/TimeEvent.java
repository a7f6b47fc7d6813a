package org.jalretra.besp.model.fmfw;

import org.jalretra.besp.model.fmfw.behavior.Event;

/**
 * Stand-in for the host platform's TimeEvent (the host can't be had): a step of the clock.
 */
public class TimeEvent extends Event {
}
