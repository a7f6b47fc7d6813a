package org.jalretra.ipd.model.information;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * Names the information type of the referee's count of finished contests.
 */
public class ContestCountInformation extends AbstractInformation {
}
