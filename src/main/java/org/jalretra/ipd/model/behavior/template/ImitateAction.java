/*
 * Answers with the same decision string as the newest entry in the decision history held by the
 * behavior's agent, tagged with that agent. The two helpers repeat the lookups from the strategy
 * guard-condition base class.
 */
package org.jalretra.ipd.model.behavior.template;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.model.fmfw.behavior.TemplateAction;
import org.jalretra.ipd.model.information.DecisionHistoryInformation;
import org.jalretra.ipd.model.information.DecisionInformation;

public class ImitateAction extends TemplateAction {
    /**
     * @see org.jalretra.besp.model.fmfw.behavior.IAction#doAction()
     */
    public void doAction() {
        // If the history is empty, getLast throws and nothing is sent.
        getBehavior().sendInformation(new DecisionInformation(getBehavior().getAgent(), getOpponentRecentDecision().getDecision()));
    }

    protected DecisionInformation getOpponentRecentDecision() {
        DecisionHistoryInformation history = getOpponentDecisionHistory();
        return (DecisionInformation)history.getLast();
    }
    
    protected DecisionHistoryInformation getOpponentDecisionHistory() {
        Agent agent = getBehavior().getAgent();
        World world = getBehavior().getWorld();
        // The history is found through the information type that the world registers under
        // DecisionHistoryInformation's class name.
        return (DecisionHistoryInformation)agent.getInformation(world.getInformationType(DecisionHistoryInformation.class.getName()));
    }
}
