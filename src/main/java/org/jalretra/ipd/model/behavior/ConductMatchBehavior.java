/*
 * Referees a single two-player match on the agent it runs on, as the actions and evaluators that
 * AbstractConductMatchBehavior declares. The per-match state lives in the agent's
 * CurrentMatchInformation and RemainingTurnInformation. A start signal leads to
 * askFirstDecisionAction, which resets the four log buffers and asks the entry players for a first
 * decision. Each arriving DecisionInformation is stored by registerDecisionAction until
 * areAllRepliesReceived sees the turn finished. Opponent moves are then relayed and
 * prepareNextTurnAction lowers the turn counter; once isFinalTurn sees zero,
 * reportMatchResultAction logs the match and sends the MatchInformation to the entries and to
 * ManageContestBehavior.
 */
package org.jalretra.ipd.model.behavior;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Behavior;
import org.jalretra.besp.model.fmfw.Relation;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.besp.model.fmfw.informations.IntegerInformation;
import org.jalretra.besp.model.fmfw.informations.MessageInformation;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.information.DecisionInformation;
import org.jalretra.ipd.model.information.MatchInformation;

/**
 * 対戦進行のBehavior
 *
 */
public class ConductMatchBehavior extends AbstractConductMatchBehavior {
	/**
	 * Shared by every instance; the turn, match and header lines below all go out at info level.
	 */
	private static final Logger logger = Logger.getLogger(
		ConductMatchBehavior.class.getName());

	/**
	 * Per-match text of the first player's decisions; startMatchLog replaces it, turnLog appends
	 * to it once per turn, and matchLog prints it.
	 */
	StringBuffer firstPlayerDecisions = new StringBuffer();
	StringBuffer lastPlayerDecisions = new StringBuffer();
	StringBuffer firstPlayerScores = new StringBuffer();
	StringBuffer lastPlayerScores = new StringBuffer();
	/**
	 * 対戦進行のBehaviorを作るｺﾝｽﾄﾗｸﾀ
	 */
	public ConductMatchBehavior() {
		super();
	}

	// ----------------------------
	// Fillter Methods
	// ----------------------------
	@Override
	protected void initialize() {}
	@Override
	protected void terminate() {}
	/**
	 * Seeds the counter from the world's turn number, e.g. a world reporting 5 gives RemainingTurn
	 * 5, which five prepareNextTurnAction calls bring to the 0 that isFinalTurn waits for.
	 */
	@Override
	protected void initializeRemainingTurnAction() {
		getAgent().putInformation(
				IPDModel.INFORMATIONTYPE_RemainingTurnInformation,
				new IntegerInformation(getTurnNumber()));
	}
	@Override
	protected void registerDecisionAction() {
		// Decisions are filed under the agent carried inside the DecisionInformation, not under
		// the sender relation, so the order in which the two players reply does not matter here.
		MatchInformation matchInfo = getCurrentMatchInformation();
		DecisionInformation decision
			= (DecisionInformation) getReceivedInformation();
		matchInfo.memoryDecision(decision.getAgent(), decision);
	}
	@Override
	protected void askFirstDecisionAction() {
		// 今回のマッチに参加するプレイヤに決定を依頼する。
		this.startMatchLog();
		// startMatchLog runs first so that no text from the previous match is still in the buffers
		// when turnLog starts appending.
		this.sendInformation(IPDModel.RELATIONTYPE_EntryRelation,
				IPDModel.BEHAVIORTYPE_PlayerBehavior,
				IPDModel.INFORMATIONTYPE_StartSignalInformation,
				new MessageInformation("Tell Me First Decision!"),
				false);
	}
	@Override
	protected void askNextDecisionAction() {
		// 今回のマッチに参加するプレイヤに決定を依頼する。
		// 後半戦とはいえAskDecisionを送ってＯＫ
		this.sendInformation(IPDModel.RELATIONTYPE_EntryRelation,
				IPDModel.BEHAVIORTYPE_PlayerBehavior,
				IPDModel.INFORMATIONTYPE_AskDecisionInformation,
				new MessageInformation("Tell Me Next Hand!"),
				false);
		// 特に相手の決定をそれぞれに転送する処理は入れず。
	}
	@Override
	protected void reportOpponentDeceisionAction() {
		// 今回のマッチに参加するプレイヤに決定を報告する。
		MatchInformation matchInfo = getCurrentMatchInformation();
		// The entry relations are the two players that ManageContestBehavior.setNextEntryAction
		// added for this match, so each one receives the other's most recent decision.
		Collection entries =
			getAgent().getRelations(IPDModel.RELATIONTYPE_EntryRelation);
		Iterator i = entries.iterator();
		while (i.hasNext()) {
			Relation entry = (Relation) i.next();
			Agent player = entry.getTarget();
			// Relies on registerDecisionAction having stored this turn's decision for both
			// players, which is what areAllRepliesReceived checks before the relay.
			Agent opponent = matchInfo.getEntryPair().getOpponent(player);
			DecisionInformation opponentDecision
				= matchInfo.getRecentDecision(opponent);
			this.sendInformation(entry, IPDModel.BEHAVIORTYPE_PlayerBehavior,
					opponentDecision);
		}
	}
	@Override
	protected void reportMatchResultAction() {
		// Logged before sending, while the four buffers still hold the whole match.
		this.matchLog();
		// 今回のマッチの参加者に結果を報告する。
		this.sendInformation(IPDModel.RELATIONTYPE_EntryRelation,
				IPDModel.BEHAVIORTYPE_ReceiveResultBehavior,
				IPDModel.INFORMATIONTYPE_MatchResultInformation,
				getCurrentMatchInformation(),
				false);
		// 今回の対戦結果を親のManageContest(Contest:個々のContestListの事)に送る
		this.sendInformation(IPDModel.RELATIONTYPE_SelfRelation,
				IPDModel.BEHAVIORTYPE_ManageContestBehavior,
				IPDModel.INFORMATIONTYPE_MatchResultInformation,
				getCurrentMatchInformation(),
				false);
	}
	@Override
	protected void prepareNextTurnAction() {
		// 次のターンに進める(残りターン数の更新)。
		IntegerInformation currentTurn = (IntegerInformation) getAgent()
				.getInformation(IPDModel.INFORMATIONTYPE_RemainingTurnInformation);
		getAgent().putInformation(
				IPDModel.INFORMATIONTYPE_RemainingTurnInformation,
				new IntegerInformation(currentTurn.getValue() - 1));
		// Runs after the decrement but reads only the recent decisions and scores, so the turn it
		// appends is the one just played.
		this.turnLog();
	}

	// ----------------------------
	// Evaluator Methods
	// ----------------------------
	@Override
	protected boolean isStartSignal(Event e) {
		// ConductMatchBehaviorへのstart-signalか
		return receivedInformationEquals(
				IPDModel.INFORMATIONTYPE_StartSignalInformation);
	}
	@Override
	protected boolean areAllRepliesReceived(Event e) {
		// １Turnの全デシジョンが揃ったか
		MatchInformation matchInformation = getCurrentMatchInformation();
		// The turn counts as complete only when MatchInformation says so; areNotAllRepliesReceived
		// is the exact negation, so exactly one of the two holds for any event.
		return matchInformation.hasTurnFinished();

	}
	@Override
	protected boolean areNotAllRepliesReceived(Event e) {
		// 前座をｲﾝﾊﾞｰｽ
		return !this.areAllRepliesReceived(e);
	}
	@Override
	protected boolean isFinalTurn(Event e) {
		// マッチの最終ターンか(Turnのループはこのメソッドで終了する）
		IntegerInformation remainingTurn = (IntegerInformation) getAgent().getInformation(
				IPDModel.INFORMATIONTYPE_RemainingTurnInformation);
		// Only an exact value of 0 ends the turn loop.
		if (remainingTurn.getValue() == 0) {
			return true;
		} else {
			return false;
		}
	}
	@Override
	protected boolean isNotFinalTurn(Event e) {
		// 前座をｲﾝﾊﾞｰｽ
		return !this.isFinalTurn(e);
	}

	// ------------------ 
	// sub methods
	// ------------------

	/*
	 * 現在のTURNｶｳﾝﾄを取得
	 */
	private int getTurnNumber() {
		// Calls a public no-argument getTurnNumber on the world's runtime class by reflection and
		// parses the result's toString as an int; any failure, including a missing method, an
		// invocation error, a null result or non-numeric text, is logged and rethrown as
		// ModelException.
		World world = getWorld();
		try {
			Class cls = world.getClass();
			Method meth = cls.getMethod("getTurnNumber", new Class[] {});
			Object result = meth.invoke(world, new Object[] {});
			return Integer.parseInt(result.toString());
		} catch (Exception e) {
			logger.warn(e);
			throw new ModelException("getTurnNumber failed", e);
		}
	}
	/*
	 * 今回の対戦情報を取得するｼｮｰﾄﾊﾝﾄﾞ
	 */
	private MatchInformation getCurrentMatchInformation() {
		// ManageContestBehavior.setNextEntryAction stores a new MatchInformation under this key
		// before it sends the start signal over SelfRelation.
		return (MatchInformation) getAgent().getInformation(
				IPDModel.INFORMATIONTYPE_CurrentMatchInformation);
	}

	///
	/// ログ系
	/// 
	private void matchLog() {
		// 今回のマッチの勝敗を出力
		MatchInformation matchInformation = getCurrentMatchInformation();
		// Writes four padded lines from the buffers and then one summary line; strategy names come
		// from the first StrategyBehavior found under each player.
		Agent firstPlayer = matchInformation.getEntryPair().getFirstPlayer();
		Agent lastPlayer = matchInformation.getEntryPair().getLastPlayer();
		String playerA = firstPlayer.getInformation(
				IPDModel.INFORMATIONTYPE_NameInformation).toString();
		String playerB = lastPlayer.getInformation(
				IPDModel.INFORMATIONTYPE_NameInformation).toString();
		logger.info(this.getStyledText(
				playerA + "Decision:") + firstPlayerDecisions.toString());
		logger.info(this.getStyledText(
				playerA + "Score:") + firstPlayerScores.toString());
		logger.info(this.getStyledText(
				playerB + "Decision:") + lastPlayerDecisions.toString());
		logger.info(this.getStyledText(
				playerB + "Score:") + lastPlayerScores.toString());
		
		String playerAStrategy =  ((Behavior) firstPlayer.getBehaviorsRecursively(
				IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0)).getType().toString();
		String playerBStrategy =  ((Behavior) lastPlayer.getBehaviorsRecursively(
				IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0)).getType().toString();
		String playerAScore = String.valueOf(
				matchInformation.getResultScore(firstPlayer));
		String playerBScore = String.valueOf(
				matchInformation.getResultScore(lastPlayer));
		// Winners are compared by reference with the two pair members, and any other value, null
		// included, is logged as a draw.
		Agent winner = matchInformation.getWinner();
		if (winner == firstPlayer) {
			// 勝敗出力
			logger.info("[<WIN:" + playerAScore + ">" + playerA + 
					"(" + this.trimStrategyBehaviorName(playerAStrategy) + ")" + 
					"×" + "<LOSE:" + playerBScore + ">" + playerB + 
					"(" + this.trimStrategyBehaviorName(playerBStrategy) + ")" + 
					"]");
		} else if (winner == lastPlayer) {
			// 勝敗出力
			logger.info("[<LOSE:" + playerAScore + ">" + playerA + 
					"(" + this.trimStrategyBehaviorName(playerAStrategy) + ")" + 
					"×" + "<WIN:" + playerBScore + ">" + playerB + 
					"(" + this.trimStrategyBehaviorName(playerBStrategy) + ")" + 
					"]");
		} else {
			// 引分
			logger.info("[<DRAW:" + playerAScore + ">" + playerA + 
					"(" + this.trimStrategyBehaviorName(playerAStrategy) + ")" + 
					"×" + "<DRAW:" + playerBScore + ">" + playerB + 
					"(" + this.trimStrategyBehaviorName(playerBStrategy) + ")" + 
					"]");
		}
	}
	private void turnLog() {
		MatchInformation matchInformation = getCurrentMatchInformation();
		Agent firstPlayer = matchInformation.getEntryPair().getFirstPlayer();
		// Appends with no separator, so decisions C, D, C read CDC and scores 3, 0, 5 read 305.
		firstPlayerDecisions.append(
				matchInformation.getRecentDecision(firstPlayer).toString());
		firstPlayerScores.append(
				matchInformation.getRecentScore(firstPlayer));
		Agent lastPlayer = matchInformation.getEntryPair().getLastPlayer();
		lastPlayerDecisions.append(
				matchInformation.getRecentDecision(lastPlayer).toString());
		lastPlayerScores.append(
				matchInformation.getRecentScore(lastPlayer));
	}
	private void startMatchLog() {
		// New buffers are created rather than cleared; this is the only place the match text is
		// reset.
		this.firstPlayerDecisions = new StringBuffer();
		this.lastPlayerDecisions = new StringBuffer();
		this.firstPlayerScores = new StringBuffer();
		this.lastPlayerScores = new StringBuffer();
		MatchInformation matchInformation = getCurrentMatchInformation();
		Agent firstPlayer = matchInformation.getEntryPair().getFirstPlayer();
		Agent lastPlayer = matchInformation.getEntryPair().getLastPlayer();
		String playerA = firstPlayer.getInformation(
				IPDModel.INFORMATIONTYPE_NameInformation).toString();
		String playerB = lastPlayer.getInformation(
				IPDModel.INFORMATIONTYPE_NameInformation).toString();
		String playerAStrategy =  ((Behavior) firstPlayer.getBehaviorsRecursively(
				IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0)).getType().toString();
		String playerBStrategy =  ((Behavior) lastPlayer.getBehaviorsRecursively(
				IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0)).getType().toString();
		logger.info("");
		logger.info("[" + playerA + "(" +
				this.trimStrategyBehaviorName(playerAStrategy) + ")" + 
				"×" + playerB + "(" +
				this.trimStrategyBehaviorName(playerBStrategy) + ")" + 
				"]");
	}
	/**
	 * Keeps the text between the last dot and the last StrategyBehavior suffix, e.g.
	 * a.b.JOSSStrategyBehavior gives JOSS; a name without that suffix makes lastIndexOf return -1
	 * and substring throw.
	 */
	private String trimStrategyBehaviorName(String strategyTypeName) {
		int start = strategyTypeName.lastIndexOf('.') + 1;
		int last = strategyTypeName.lastIndexOf(
				"StrategyBehavior");
		return strategyTypeName.substring(start, last);
	}
	/**
	 * Right-pads to 20 characters so the log columns line up, e.g. P1Decision: (11 chars) gets 9
	 * spaces; longer text is returned unchanged.
	 */
	private String getStyledText(String text) {
		int length = 20;	// 空白で揃える幅
		int textLength = text.length();
		StringBuffer result = new StringBuffer(text);
		for (int i = 0; i < (length - textLength); i++) {
			result.append(" ");
		}
		return result.toString();
	}
}
