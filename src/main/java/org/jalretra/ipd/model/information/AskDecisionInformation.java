package org.jalretra.ipd.model.information;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * Names the information type of the referee's request for the next move.
 */
public class AskDecisionInformation extends AbstractInformation {
}
