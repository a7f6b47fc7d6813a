package org.jalretra.besp.model.fmfw;

/**
 * Stand-in for the host platform's GoodsType (the host can't be had).
 */
public class GoodsType extends ModelType {

    public GoodsType(String name) {
        super(name);
    }
}
