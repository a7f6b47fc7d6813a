package org.jalretra.ipd.model.information;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * Names the information type of a finished contest sent to the players.
 */
public class ContestResultInformation extends AbstractInformation {
}
