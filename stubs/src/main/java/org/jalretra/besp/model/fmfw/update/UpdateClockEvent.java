package org.jalretra.besp.model.fmfw.update;

import java.util.EventObject;

/**
 * Stand-in for the host platform's UpdateClockEvent (the host can't be had): its source is the
 * clock that steps.
 */
public class UpdateClockEvent extends EventObject {

    public UpdateClockEvent(Object clock) {
        super(clock);
    }
}
