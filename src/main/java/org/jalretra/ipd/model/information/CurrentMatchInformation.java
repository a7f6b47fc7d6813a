package org.jalretra.ipd.model.information;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * Names the information type of the match being played, or the last one a player received.
 */
public class CurrentMatchInformation extends AbstractInformation {
}
