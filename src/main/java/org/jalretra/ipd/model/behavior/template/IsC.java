/*
 * Matches only on a decision request whose newest recorded decision is exactly "C".
 */
package org.jalretra.ipd.model.behavior.template;

import org.jalretra.besp.model.fmfw.behavior.Event;

public class IsC extends AbstractStrategyTemplateGuardCondition {
    
    public boolean isMatched(Event e) {
        if(isAskDecisionInformation() && getOpponentRecentDecision().getDecision().equals("C"))
                return true;        
        return false;
    }
}
