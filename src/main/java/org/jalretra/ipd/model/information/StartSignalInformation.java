package org.jalretra.ipd.model.information;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * Names the information type of the signal that starts a match.
 */
public class StartSignalInformation extends AbstractInformation {
}
