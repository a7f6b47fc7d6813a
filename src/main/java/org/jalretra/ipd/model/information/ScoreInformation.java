package org.jalretra.ipd.model.information;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * Names the information type of a player's total score.
 */
public class ScoreInformation extends AbstractInformation {
}
