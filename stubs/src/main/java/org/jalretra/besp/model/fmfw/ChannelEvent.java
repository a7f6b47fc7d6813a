package org.jalretra.besp.model.fmfw;

import org.jalretra.besp.model.fmfw.behavior.Event;

/**
 * Stand-in for the host platform's ChannelEvent (the host can't be had): a message delivered
 * to a behavior.
 */
public class ChannelEvent extends Event {
}
