/*
 * Matches when the behavior's received information equals the start-signal information type. The
 * event argument is ignored.
 */
package org.jalretra.ipd.model.behavior.template;

import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.besp.model.fmfw.behavior.TemplateGuardCondition;
import org.jalretra.ipd.model.IPDModel;

public class IsStartSignal extends TemplateGuardCondition {
    public boolean isMatched(Event e) {
        return getBehavior().receivedInformationEquals(IPDModel.INFORMATIONTYPE_StartSignalInformation);
    }
}
