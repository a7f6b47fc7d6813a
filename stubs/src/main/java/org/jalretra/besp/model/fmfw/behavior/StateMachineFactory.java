package org.jalretra.besp.model.fmfw.behavior;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host platform's StateMachineFactory (the host can't be had): makes the
 * states and transitions of one behavior and keeps the transitions in creation order.
 */
public class StateMachineFactory {

    private List transitions = new ArrayList();

    public State createInitialState() {
        return new State();
    }

    public CompositeState createCompositeState(String name) {
        return new CompositeState(name);
    }

    public Transition createTransition() {
        Transition transition = new Transition();
        transitions.add(transition);
        return transition;
    }

    /** The first transition in creation order that fires in that state, or null. */
    Transition select(State state, Event e, boolean completion) {
        for (Iterator i = transitions.iterator(); i.hasNext();) {
            Transition transition = (Transition) i.next();
            if (transition.isEnabled(state, e, completion)) {
                return transition;
            }
        }
        return null;
    }
}
