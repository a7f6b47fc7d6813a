/*
 * Sends "C" when the world's generator returns below 1 for argument 2, otherwise "D", then closes
 * the behavior's active channel.
 */
package org.jalretra.ipd.model.behavior.template;

import org.jalretra.besp.model.fmfw.behavior.TemplateAction;
import org.jalretra.ipd.model.information.DecisionInformation;

public class RandomAction extends TemplateAction {
    /* (非 Javadoc)
     * @see org.jalretra.besp.model.fmfw.behavior.IAction#doAction()
     */
    public void doAction() {
        if(getBehavior().getWorld().getRandomNumberGenerator().generate(2) < 1) {
            getBehavior().sendInformation(new DecisionInformation(getBehavior().getAgent(), "C"));
        }else {
            getBehavior().sendInformation(new DecisionInformation(getBehavior().getAgent(), "D"));            
        }
        getBehavior().getActiveChannel().close();
    }
}
