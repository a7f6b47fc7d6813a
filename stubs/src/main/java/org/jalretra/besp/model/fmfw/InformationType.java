package org.jalretra.besp.model.fmfw;

/**
 * Stand-in for the host platform's InformationType (the host can't be had).
 */
public class InformationType extends ModelType {

    public InformationType(String name) {
        super(name);
    }
}
