/*
 * Runs a series of contests on one agent by walking the MatchPairTableInformation. For each pair,
 * setNextEntryAction stores a fresh MatchInformation and points the entry relations at the two
 * players, and startMatchAction signals ConductMatchBehavior on the same agent through
 * SelfRelation. Finished matches come back as MatchResultInformation, and recordMatchResultAction
 * adds them to the agent's CurrentContestInformation. When hasNotNextPair holds,
 * reportContestResultAction sends the contest to every player and logs a summary.
 * prepareNextContestAction then advances the table, increments the contest count and installs an
 * empty contest.
 */
package org.jalretra.ipd.model.behavior;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Behavior;
import org.jalretra.besp.model.fmfw.BehaviorType;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.besp.model.fmfw.informations.IntegerInformation;
import org.jalretra.besp.model.fmfw.informations.MessageInformation;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.information.ContestInformation;
import org.jalretra.ipd.model.information.MatchInformation;
import org.jalretra.ipd.model.information.MatchPairInformation;
import org.jalretra.ipd.model.information.MatchPairTableInformation;

/**
 * Contest全体の進行Behavior
 *
 */
public class ManageContestBehavior extends AbstractManageContestBehavior {
	private static final Logger logger = Logger.getLogger(
			ManageContestBehavior.class.getName());

		// ----------------------------
		// Fillter Methods
		// ----------------------------
		@Override
		protected void initialize() {
		}
		@Override
		protected void terminate() {
		}
		@Override
		protected void setNextEntryAction() {
			// 次ＳＴＥＰで使うEntryPairを設定する
			// 既に前戦までのRealtionが残っているなら削除する
			if (getAgent().getRelations(IPDModel.RELATIONTYPE_EntryRelation).size() > 0) {
				getAgent().removeRelations(IPDModel.RELATIONTYPE_EntryRelation);
			}
			// 次のRealationを追加する
			MatchPairTableInformation pairTable = this.getMatchPairTableInformation();
			MatchPairInformation currentMatchPair = pairTable.getNextPair();
			// The new MatchInformation is stored before the relations are added, so
			// ConductMatchBehavior reads the new pair as soon as it gets the start signal.
			getAgent().putInformation(IPDModel.INFORMATIONTYPE_CurrentMatchInformation,
					new MatchInformation(currentMatchPair));
			getAgent().addRelation(IPDModel.RELATIONTYPE_EntryRelation, currentMatchPair.getFirstPlayer());
			getAgent().addRelation(IPDModel.RELATIONTYPE_EntryRelation, currentMatchPair.getLastPlayer());
		}
		@Override
		protected void startMatchAction() {
			// ConductMatchBehavior.isStartSignal matches this information type, which starts that
			// behavior's askFirstDecisionAction.
			this.sendInformation(
					IPDModel.RELATIONTYPE_SelfRelation,
					IPDModel.BEHAVIORTYPE_ConductMatchBehavior,
					IPDModel.INFORMATIONTYPE_StartSignalInformation,
					new MessageInformation("Start!"),
					false);
		}
		@Override
		protected void recordMatchResultAction() {
			// 対戦結果をカレントのコンテストに記録する
			MatchInformation matchInformation = (MatchInformation) this.getReceivedInformation();
			// Each finished match is added to the contest held under CurrentContestInformation.
			// prepareNextContestAction later swaps in an empty contest.
			this.getCurrentContestInformation().registMatch(matchInformation);
		}
		@Override
		protected void reportContestResultAction() {
			// Contest全体の結果をプレイヤに送る
			this.sendInformation(
					IPDModel.RELATIONTYPE_PlayerRelation,
					IPDModel.BEHAVIORTYPE_ReceiveResultBehavior,
					IPDModel.INFORMATIONTYPE_ContestResultInformation,
					getAgent().getInformation(
							IPDModel.INFORMATIONTYPE_CurrentContestInformation),
					false);
			// contestLog reads the current contest, so it must run before prepareNextContestAction
			// replaces it.
			this.contestLog();
		}
		@Override
		protected void prepareNextContestAction() {
			// 次のContestに進める
			this.getMatchPairTableInformation().toNextContest(); // IDX+1
			IntegerInformation currentCount = (IntegerInformation) getAgent().getInformation(
					IPDModel.INFORMATIONTYPE_ContestCountInformation);
			getAgent().putInformation(IPDModel.INFORMATIONTYPE_ContestCountInformation,
					new IntegerInformation(currentCount.getValue() + 1)); // COUNT++
			getAgent().putInformation(
					IPDModel.INFORMATIONTYPE_CurrentContestInformation,
					new ContestInformation());
		}

		// ----------------------------
		// Evaluator Methods
		// ----------------------------
		@Override
		protected boolean hasNextPair(Event e) {
			// 次ＭＡＴＣＨがあるか
			return this.getMatchPairTableInformation().hasNextPair();
		}
		@Override
		protected boolean hasNotNextPair(Event e) {
			// 次ＭＡＴＣＨがないぞ
			return !this.hasNextPair(e);
		}

		// ------------------------
		// 雑多な private メゾッドたち
		// ------------------------

		/*
		 * 今回のマッチペア表を取得するショートハンド
		 */
		private MatchPairTableInformation getMatchPairTableInformation() {
			return (MatchPairTableInformation) this.getAgent().getInformation(
					IPDModel.INFORMATIONTYPE_MatchPairTableInformation);
		}
		/*
		 * 今回のコンテスト情報を取得するショートハンド
		 */
		private ContestInformation getCurrentContestInformation() {
			return (ContestInformation) this.getAgent().getInformation(
				   IPDModel.INFORMATIONTYPE_CurrentContestInformation);
		}

		///
		/// ログ系
		/// 
		/*
		 * コンテストログ
		 */
		private void contestLog() {
			// Lists every PlayerAgent in the world, not only those that played this contest,
			// alongside its contest gain and overall score.
			IntegerInformation contestCount =
				(IntegerInformation) getAgent().getInformation(IPDModel.INFORMATIONTYPE_ContestCountInformation);
			ContestInformation contestInformation = this.getCurrentContestInformation();
			Collection allPlayers = getWorld().getAgents(IPDModel.AGENTTYPE_PlayerAgent);
			int totalScoreSum = 0;
			// Every child of the StrategyBehavior type starts at zero, so strategies held by no
			// player still print a count of 0.
			List strategies = IPDModel.BEHAVIORTYPE_StrategyBehavior.getChildren();
			HashMap strategyCounts = new HashMap();
			for (Iterator i = strategies.iterator(); i.hasNext();) {
				strategyCounts.put(i.next(), new Integer(0));
			}
			logger.info("");
			logger.info("****************************************************************");
			// The count is shown one-based; with ContestCount 0 this prints 1th Contest Result,
			// because prepareNextContestAction has not yet incremented it.
			logger.info(contestCount.getValue() + 1 + "th Contest Result");
			logger.info("");
			logger.info("--------------------Point of Agent on the contest------------------");
			logger.info(
					"|" + this.getStyledText("Name") +
					"|" + this.getStyledText("Behavior") +
					"|" + this.getStyledText("GainPoint") +
					"|" + this.getStyledText("TotalPoint") + "|"
					);
			for (Iterator i = allPlayers.iterator(); i.hasNext();) {
				Agent player = (Agent) i.next();
				IntegerInformation totalScore = (IntegerInformation) player.getInformation(IPDModel.INFORMATIONTYPE_ScoreInformation);
				int contestScore = contestInformation.getContestScore(player);
				BehaviorType strategy = ((Behavior) player.getBehaviorsRecursively(IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0)).getType();
				String strategyName = this.trimStrategyBehaviorName(strategy.toString());
				String name = player.getInformation(IPDModel.INFORMATIONTYPE_NameInformation).toString();
				Integer current = (Integer) strategyCounts.get(strategy);
				strategyCounts.put(strategy, new Integer(current.intValue() + 1));			
				logger.info(
						"|" + this.getStyledText(name) +
						"|" + this.getStyledText(strategyName) +
						"|" + this.getStyledText(String.valueOf(contestScore)) +
						"|" + this.getStyledText(String.valueOf(totalScore)) + "|"
				);
				totalScoreSum = totalScoreSum + totalScore.getValue();
			}
			logger.info("");
			logger.info("--------------------------Average-------------------------------");
			logger.info("GainScoreAverage:" + contestInformation.getAverageScore());
			// Integer division truncates, e.g. a sum of 1000 over 3 players prints 333; an empty
			// player collection throws ArithmeticException.
			logger.info("TotalScoreAverage:" + (totalScoreSum / allPlayers.size()));
			logger.info("");
			logger.info("---------------------Number of each strategy----------------------");
			// HashMap iteration order is unspecified, so the strategy lines may appear in any
			// order.
			for (Iterator i = strategyCounts.keySet().iterator(); i.hasNext();) {
				BehaviorType strategy = (BehaviorType) i.next();
				Integer count = (Integer) strategyCounts.get(strategy);
				logger.info(this.getStyledText(this.trimStrategyBehaviorName(
						strategy.toString())) + ":" + count);
			}
			logger.info("****************************************************************");
		}
		/**
		 * Same trimming as in ConductMatchBehavior, e.g. a.b.RANDOMStrategyBehavior gives RANDOM.
		 */
		private String trimStrategyBehaviorName(String strategyTypeName) {
			int start = strategyTypeName.lastIndexOf('.') + 1;
			int last = strategyTypeName.lastIndexOf(
					"StrategyBehavior");
			return strategyTypeName.substring(start, last);
		}
		private String getStyledText(String text) {
			// Pads to width 10 here, half the width that ConductMatchBehavior uses.
			int length = 10;	// 空白で揃える幅
			int textLength = text.length();
			StringBuffer result = new StringBuffer(text);
			for (int i = 0; i < (length - textLength); i++) {
				result.append(" ");
			}
			return result.toString();
		}
}
