package org.jalretra.ipd.model.behavior.template;

import java.util.List;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Behavior;
import org.jalretra.besp.model.fmfw.BehaviorType;
import org.jalretra.besp.model.fmfw.behavior.TemplateAction;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.information.WinnerListInformation;

/**
 * Takes over the strategy of one winner drawn from the agent's WinnerListInformation. With no
 * winner the strategy stays.
 */
public class ChangeStrategyAction extends TemplateAction {

    public void doAction() {
        Agent agent = getBehavior().getAgent();
        List winners = ((WinnerListInformation) agent
                .getInformation(WinnerListInformation.class)).getWinners();
        if (winners.isEmpty()) {
            return;
        }
        Agent winner = (Agent) winners.get(getBehavior().getWorld()
                .getRandomNumberGenerator().generate(winners.size()));
        // The strategy type the winner played in the contest, stored by its ReceiveResultBehavior.
        BehaviorType winnerStrategy = (BehaviorType) winner
                .getInformation(IPDModel.INFORMATIONTYPE_CurrentStrategyInformation);
        Behavior currentStrategy = (Behavior) agent.getBehaviorsRecursively(
                IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0);
        if (!winnerStrategy.equals(currentStrategy.getType())) {
            agent.removeBehavior(currentStrategy);
            agent.addBehavior(winnerStrategy);
        }
    }
}
