package org.jalretra.besp.container;

/**
 * Stand-in for the host platform's BESPPlugin (the host can't be had): marks a plug-in class.
 * A plug-in has <code>public static void initializePlugin(BESPContainer)</code>, which BESP calls
 * at start-up.
 */
public interface BESPPlugin {
}
