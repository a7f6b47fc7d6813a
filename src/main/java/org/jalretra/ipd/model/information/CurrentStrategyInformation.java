package org.jalretra.ipd.model.information;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * Names the information type of the strategy type a player held in the last contest.
 */
public class CurrentStrategyInformation extends AbstractInformation {
}
