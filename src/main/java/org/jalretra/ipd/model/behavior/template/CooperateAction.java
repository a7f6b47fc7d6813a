/*
 * Sends a "C" decision on the behavior, tagged with the behavior's own agent.
 */
package org.jalretra.ipd.model.behavior.template;

import org.jalretra.besp.model.fmfw.behavior.TemplateAction;
import org.jalretra.ipd.model.information.DecisionInformation;

public class CooperateAction extends TemplateAction {

    public void doAction() {
        getBehavior().sendInformation(new DecisionInformation(getBehavior().getAgent(), "C"));
    }
}
