package org.jalretra.components.stepclock;

import java.io.Serializable;

/**
 * Stand-in for the host platform's StepClock (the host can't be had): counts the steps, 0
 * before the first one.
 */
public class StepClock implements Serializable {

    private long step;

    public long getStep() {
        return step;
    }

    public void countUp() {
        step++;
    }
}
