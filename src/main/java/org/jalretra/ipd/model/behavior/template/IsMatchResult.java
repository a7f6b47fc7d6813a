/*
 * Matches when the behavior's received information equals the match-result information type. The
 * event argument plays no part in the result.
 */
package org.jalretra.ipd.model.behavior.template;

import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.besp.model.fmfw.behavior.TemplateGuardCondition;
import org.jalretra.ipd.model.IPDModel;

public class IsMatchResult extends TemplateGuardCondition {
	public IsMatchResult() {
		super();
	}
	
    /**
     * @see org.jalretra.besp.model.fmfw.behavior.IBooleanFunction#isMatched(Event)
     */
    public boolean isMatched(Event e) {
        return getBehavior().receivedInformationEquals(IPDModel.INFORMATIONTYPE_MatchResultInformation);
    }
}
