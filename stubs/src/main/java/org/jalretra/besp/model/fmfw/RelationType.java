package org.jalretra.besp.model.fmfw;

/**
 * Stand-in for the host platform's RelationType (the host can't be had).
 */
public class RelationType extends ModelType {

    public RelationType(String name) {
        super(name);
    }
}
