package org.jalretra.besp.model.fmfw.behavior;

/**
 * Stand-in for the host platform's CompositeState (the host can't be had): a named state.
 */
public class CompositeState extends State {

    private String name;

    public CompositeState(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
