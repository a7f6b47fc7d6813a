package org.jalretra.besp.model;

/**
 * Stand-in for the host platform's ModelContainerListener (the host can't be had).
 */
public interface ModelContainerListener {

    void prepareWorldOpen(ModelContainerEvent event);

    void worldOpened(ModelContainerEvent event);

    void prepareWorldClose(ModelContainerEvent event);

    void worldClosed(ModelContainerEvent event);
}
