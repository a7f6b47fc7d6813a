package org.jalretra.besp.model.fmfw.update;

/**
 * Stand-in for the host platform's UpdateStepListener (the host can't be had): told before a
 * step starts, while the clock still shows the old step, and after it completes.
 */
public interface UpdateStepListener {

    void prepareStepStart(UpdateClockEvent event);

    void stepCompleted(UpdateClockEvent event);
}
