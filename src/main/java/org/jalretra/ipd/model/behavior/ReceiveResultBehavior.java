/*
 * Copies match and contest results received by a behavior onto its agent, and keeps the agent's
 * running score and current strategy type there. The action methods share state through the
 * agent's information store. receiveMatchResultAction stores the match that updateScoreAction
 * later reads, so the score update relies on a match already being stored under that key.
 */
package org.jalretra.ipd.model.behavior;

import org.apache.log4j.Logger;
import org.jalretra.besp.model.fmfw.Behavior;
import org.jalretra.besp.model.fmfw.BehaviorType;
import org.jalretra.besp.model.fmfw.informations.IntegerInformation;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.information.MatchInformation;

public class ReceiveResultBehavior extends org.jalretra.ipd.model.behavior.AbstractReceiveResultBehavior {
    private final static Logger logger = Logger.getLogger(ReceiveResultBehavior.class.getName());

	public ReceiveResultBehavior() {
		super();
	}

	/**
	 * 
	 * @see org.jalretra.besp.model.fmfw.FunctionalUnit#initialize()
	 */
	protected void initialize() {
	}

	/**
	 * 
	 * @see org.jalretra.besp.model.fmfw.FunctionalUnit#terminate()
	 */
	protected void terminate() {

	}

	/* (非 Javadoc)
	 * @see org.jalretra.ipd.model.behavior.AbstractReceiveResultBehavior#receiveMatchResultAction()
	 */
	protected void receiveMatchResultAction() {
		// Each received match result replaces the one stored before, so only the latest match
		// stays on the agent.
		getAgent().putInformation(IPDModel.INFORMATIONTYPE_CurrentMatchInformation, getReceivedInformation());
	}

	/* (非 Javadoc)
	 * @see org.jalretra.ipd.model.behavior.AbstractReceiveResultBehavior#updateScoreAction()
	 */
	protected void updateScoreAction() {
		// Adds this agent's total from the stored match to the stored score and puts back a new
		// IntegerInformation, e.g. a stored 12 plus a match total of 9 gives 21. getResultScore
		// throws if the match has a half-finished turn.
		MatchInformation lastMatch = (MatchInformation)getAgent().getInformation(IPDModel.INFORMATIONTYPE_CurrentMatchInformation);
		int result = lastMatch.getResultScore(getAgent());
		IntegerInformation currentScore = (IntegerInformation)getAgent().getInformation(IPDModel.INFORMATIONTYPE_ScoreInformation);
		getAgent().putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation, new IntegerInformation(currentScore.getValue()+result));
	}

	/* (非 Javadoc)
	 * @see org.jalretra.ipd.model.behavior.AbstractReceiveResultBehavior#receiveContestResultAction()
	 */
	protected void receiveContestResultAction() {
		getAgent().putInformation(IPDModel.INFORMATIONTYPE_CurrentContestInformation, getReceivedInformation());
	}
	
	/* (非 Javadoc)
	 * @see org.jalretra.ipd.model.behavior.AbstractReceiveResultBehavior#memoryCurrentStrategy()
	 */
	protected void memoryCurrentStrategy() {
		// Takes the type of the first strategy behavior found recursively on the agent and stores
		// the BehaviorType object itself as the information value.
		BehaviorType currentStrategyType = ((Behavior)getAgent().getBehaviorsRecursively(IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0)).getType();
		getAgent().putInformation(IPDModel.INFORMATIONTYPE_CurrentStrategyInformation, currentStrategyType);
	}
}
