/*
 * Matches a decision request whose newest recorded decision is "C" or "D". Any other string
 * returns false.
 */
package org.jalretra.ipd.model.behavior.template;

import org.jalretra.besp.model.fmfw.behavior.Event;

public class IsCorD extends AbstractStrategyTemplateGuardCondition {
    public boolean isMatched(Event e) {
        if(!isAskDecisionInformation()) return false;
        String decision = getOpponentRecentDecision().getDecision();
        if(!decision.equals("D") && !decision.equals("C")) return false;
        return true;
    }
}
