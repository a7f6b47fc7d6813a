package org.jalretra.besp.model;

import java.util.EventObject;

import org.jalretra.besp.model.fmfw.World;

/**
 * Stand-in for the host platform's ModelContainerEvent (the host can't be had): tells a
 * ModelContainerListener which world is opened or closed.
 */
public class ModelContainerEvent extends EventObject {

    public ModelContainerEvent(World world) {
        super(world);
    }

    public World getWorld() {
        return (World) getSource();
    }
}
