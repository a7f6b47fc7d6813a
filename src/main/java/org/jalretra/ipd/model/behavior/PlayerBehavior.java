/*
 * Connects a player agent to the match referee and to its own strategy behavior. Start signals and
 * decision requests from ConductMatchBehavior, recognised by isAskDecision, are passed on
 * unchanged to the agent's StrategyBehavior over SelfRelation. A DecisionInformation is either
 * sent back to ConductMatchBehavior over RefereeRelation or appended to the agent's
 * DecisionHistoryInformation as an opponent move; isDecision recognises the type but does not
 * separate the two. The only state kept is that history information on the agent.
 */
package org.jalretra.ipd.model.behavior;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Goods;
import org.jalretra.besp.model.fmfw.InformationType;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.information.DecisionHistoryInformation;
import org.jalretra.ipd.model.information.DecisionInformation;

/**
 * プレイヤの窓口
 *
 */
public class PlayerBehavior
		extends
			org.jalretra.ipd.model.behavior.AbstractPlayerBehavior {

	protected void initialize() {
	}

	protected void terminate() {
	}

	/**
	 * パートナーに決めさせたことをControlerに送る
	 */
	protected void sendMyDecisionAction() {
		// The decision is passed on as received, with its agent field unchanged, which is the key
		// ConductMatchBehavior.registerDecisionAction files it under.
		DecisionInformation decision = (DecisionInformation) getReceivedInformation();
		sendInformation(IPDModel.RELATIONTYPE_RefereeRelation,
				IPDModel.BEHAVIORTYPE_ConductMatchBehavior,
				decision);
	}

	/**
	 * 他のBehaviorからの要求を子Behaviorに流す
	 */
	protected void forwardToStrategyAction() {
		Goods receivedGoods = this.getReceivedGoods();
		InformationType type = null;
		// Uses the attachment key when it is an InformationType, otherwise asks the world for the
		// received information's type, so the strategy sees the same start-signal or ask-decision
		// type the player got.
		if (receivedGoods.getAttachmentKey() instanceof InformationType) {
			type = (InformationType)receivedGoods.getAttachmentKey();
		} else {
			type = this.getWorld().getInformationType(getReceivedInformation());
		}
		sendInformation(
				IPDModel.RELATIONTYPE_SelfRelation,
				IPDModel.BEHAVIORTYPE_StrategyBehavior,
				type,
				getReceivedInformation(),
				false);
	}

	/**
	 * 対戦相手が決定することを記録する
	 *
	 */
	protected void memoryOpponentDecisionAction() {
		Agent agent = getAgent();
		// The history is looked up by its class as the key, and each call appends one decision to
		// it.
		DecisionHistoryInformation history =
			(DecisionHistoryInformation) agent.getInformation(
					DecisionHistoryInformation.class
			);
		history.add((DecisionInformation) this.getReceivedInformation());
	}

	protected boolean isDecision(Event e) {
		World world = this.getWorld();
		// Matches by the type the world registers under DecisionInformation's class name.
		return receivedInformationEquals(
			world.getInformationType(
					DecisionInformation.class.getName())
		);
	}

	protected boolean isAskDecision(Event e) {
		// A start signal and a later ask-decision both count as a request for this player's move.
		if (receivedInformationEquals(
				IPDModel.INFORMATIONTYPE_StartSignalInformation) ||
			receivedInformationEquals(
				IPDModel.INFORMATIONTYPE_AskDecisionInformation)) {
			// 自分の決定を依頼された
			return true;
		}
		return false;
	}
}
