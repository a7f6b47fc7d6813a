package org.jalretra.besp.model.fmfw;

import java.io.Serializable;

/**
 * Part of the stand-in for the host platform (the host can't be had): a type known by its
 * name, the base of the agent, behavior, relation, information and goods types.
 */
public abstract class ModelType implements Serializable {

    private String name;

    protected ModelType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
