package org.jalretra.ipd.model.information;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * Names the information type of a finished match's result.
 */
public class MatchResultInformation extends AbstractInformation {
}
