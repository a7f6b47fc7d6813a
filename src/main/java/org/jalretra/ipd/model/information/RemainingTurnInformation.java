package org.jalretra.ipd.model.information;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * Names the information type of the turns left in the current match.
 */
public class RemainingTurnInformation extends AbstractInformation {
}
