package org.jalretra.besp.container;

import org.jalretra.besp.model.ModelContainer;
import org.jalretra.besp.presentation.PresentationContainer;

/**
 * Stand-in for the host platform's BESPContainer (the host can't be had): holds the model
 * container and the presentation container. The newest one made is the current one.
 */
public class BESPContainer {

    private static BESPContainer instance;

    private ModelContainer modelContainer;
    private PresentationContainer presentationContainer;

    public BESPContainer() {
        modelContainer = new ModelContainer();
        presentationContainer = new PresentationContainer();
        instance = this;
    }

    public static BESPContainer getInstance() {
        return instance;
    }

    public ModelContainer getModelContainer() {
        return modelContainer;
    }

    public PresentationContainer getPresentationContainer() {
        return presentationContainer;
    }
}
