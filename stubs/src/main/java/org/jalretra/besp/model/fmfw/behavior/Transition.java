package org.jalretra.besp.model.fmfw.behavior;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host platform's Transition (the host can't be had). One with no event is a
 * completion transition: it is taken as soon as its source state is entered and its guard holds.
 */
public class Transition {

    private Class event;
    private GuardCondition guardCondition;
    private List actions = new ArrayList();
    private State sourceState;
    private State targetState;

    public void setEvent(Class event) {
        this.event = event;
    }

    public void setGuardCondition(GuardCondition guardCondition) {
        this.guardCondition = guardCondition;
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    public void setSourceState(State sourceState) {
        this.sourceState = sourceState;
    }

    public void setTargetState(State targetState) {
        this.targetState = targetState;
    }

    State getTargetState() {
        return targetState;
    }

    /** Whether it fires in that state: on the event, or as a completion when completion is set. */
    boolean isEnabled(State state, Event e, boolean completion) {
        if (sourceState != state) {
            return false;
        }
        if (completion ? event != null : event == null || !event.isInstance(e)) {
            return false;
        }
        return guardCondition == null || guardCondition.isMatched(e);
    }

    void doActions() {
        for (Iterator i = actions.iterator(); i.hasNext();) {
            ((Action) i.next()).doAction();
        }
    }
}
