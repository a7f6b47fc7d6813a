package org.jalretra.besp.model.fmfw;

import java.io.Serializable;

/**
 * Stand-in for the host platform's AbstractInformation (the host can't be had): the base of
 * the model's informations.
 */
public abstract class AbstractInformation implements Information, Serializable {
}
