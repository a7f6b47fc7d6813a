/*
 * Shared helpers for strategy guard conditions. They check whether the received information is a
 * decision request, and read the DecisionHistoryInformation kept on the behavior's own agent,
 * including its newest entry. The method names treat that history as the opponent's.
 */
package org.jalretra.ipd.model.behavior.template;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.model.fmfw.behavior.TemplateGuardCondition;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.information.DecisionHistoryInformation;
import org.jalretra.ipd.model.information.DecisionInformation;

public abstract class AbstractStrategyTemplateGuardCondition extends TemplateGuardCondition {
    
    protected boolean isAskDecisionInformation() {
        return getBehavior().receivedInformationEquals(IPDModel.INFORMATIONTYPE_AskDecisionInformation);
    }
    
    protected DecisionInformation getOpponentRecentDecision() {
        DecisionHistoryInformation history = getOpponentDecisionHistory();
        // getLast on an empty history throws, so at least one decision must already be recorded.
        return (DecisionInformation)history.getLast();
    }
    
    protected DecisionHistoryInformation getOpponentDecisionHistory() {
        Agent agent = getBehavior().getAgent();
        World world = getBehavior().getWorld();
        // The history is looked up through the information type that the world registers under the
        // class's name.
        return (DecisionHistoryInformation)agent.getInformation(world.getInformationType(DecisionHistoryInformation.class.getName()));
    }

}
