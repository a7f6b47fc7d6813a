package org.jalretra.besp.model.fmfw;

/**
 * Stand-in for the host platform's Information (the host can't be had): what an agent holds
 * and what a message carries.
 */
public interface Information {
}
