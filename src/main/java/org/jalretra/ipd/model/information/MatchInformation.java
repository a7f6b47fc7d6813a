/*
 * Records one match between the two agents of a pair. It stores each agent's decisions in its own
 * list, matched by reference identity. A turn counts as finished when both lists are non-empty and
 * equal in length. At that point the two newest decisions are scored with a fixed payoff table,
 * and the results are added to running totals and kept as the latest per-turn scores. Totals,
 * winner and loser are only readable between turns. If one agent decides twice before the other,
 * only the final pairing is scored. For example, sizes go 1/0, 2/0, 2/1, 2/2, and the first
 * decisions are never paired.
 */
package org.jalretra.ipd.model.information;

import java.util.LinkedList;

import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.AbstractInformation;
import org.jalretra.besp.model.fmfw.Agent;

/**
 * <pre>
 * マッチの情報。
 * </pre>
 */
public class MatchInformation extends AbstractInformation {
    private MatchPairInformation entryPair;
    private LinkedList firstPlayerDecisions = new LinkedList();
    private LinkedList lastPlayerDecisions = new LinkedList();
    private int firstPlayerScore = 0;
    private int lastPlayerScore = 0;
    /**
     * Hold the points of the latest finished turn. They stay 0 until the first turn finishes.
     */
    private int recentFirstPlayerScore = 0 ;
    /**
     * The second of these belongs to the last player of the pair.
     */
    private int recentSecondPlayerScore = 0;
    private Agent winner;
    
    public MatchInformation(MatchPairInformation entryPair) {
        this.entryPair = entryPair;
    }
    
    public MatchPairInformation getEntryPair() {
        return entryPair;
    }
    
    /**
     * 選択を記録する。
     * 2人の選択が揃った時点で、そのターンの得点を加算する。
     */
    public void memoryDecision(Agent player, DecisionInformation decision) {
        // Players are compared with ==, so only the exact Agent instances of the pair are
        // accepted.
        if(player == entryPair.getFirstPlayer()) {
            firstPlayerDecisions.add(decision);
        }else if(player == entryPair.getLastPlayer()) {
            lastPlayerDecisions.add(decision);
        }else {
            throw new ModelException("this agent is not entry player" + player);
        }
        if(hasTurnFinished()) {
            // Each side is scored from its own point of view, e.g. first C and last D gives 0 to
            // first and 5 to last.
            recentFirstPlayerScore = calculateScore((DecisionInformation)firstPlayerDecisions.getLast(), (DecisionInformation)lastPlayerDecisions.getLast());
            recentSecondPlayerScore = calculateScore((DecisionInformation)lastPlayerDecisions.getLast(), (DecisionInformation)firstPlayerDecisions.getLast());
            firstPlayerScore += recentFirstPlayerScore;
            lastPlayerScore += recentSecondPlayerScore;
        }
    }
    /**
     * 1回のターンが完了したかを判定する。
     * @return 完了していればtrue
     */
    public boolean hasTurnFinished() {
        // Turns are counted by list sizes, so decisions must arrive one per player per turn.
        if(!firstPlayerDecisions.isEmpty() && firstPlayerDecisions.size() == lastPlayerDecisions.size()) {
            return true;
        }else {
            return false;
        }
    }
    /**
     * エージェントの直近の選択を取得する。
     */
    public DecisionInformation getRecentDecision(Agent player) {
        // Throws NoSuchElementException if that player has not decided yet.
        if(player == entryPair.getFirstPlayer()) {
            return (DecisionInformation)firstPlayerDecisions.getLast();
        }else if(player == entryPair.getLastPlayer()) {
            return (DecisionInformation)lastPlayerDecisions.getLast();
        }else {
            throw new ModelException("this agent is not entry player" + player);
        }
    }
    /**
     * エージェントの直近のスコアを取得する。
     */
    public int getRecentScore(Agent player) {
        if(player == entryPair.getFirstPlayer()) {
            return recentFirstPlayerScore;
        }else if(player == entryPair.getLastPlayer()) {
            return recentSecondPlayerScore;
        }else {
            throw new ModelException("this agent is not entry player" + player);
        }        
    }
    /**
     * エージェントのマッチ結果を取得する。
     * マッチが終了していない段階で取得すると例外が発生する。
     */
    public int getResultScore(Agent player) {
        if(!hasTurnFinished()) {
            throw new ModelException("this match is not completed" + this);
        }
        if(player == entryPair.getFirstPlayer()) {
            return firstPlayerScore;
        }else if(player == entryPair.getLastPlayer()) {
            return lastPlayerScore;
        }else {
            throw new ModelException("this agent is not entry player" + player);
        }
    }
    /**
     * マッチの勝者を取得する。
     * マッチが終了していない段階で取得すると例外が発生する。
     * 引き分けの場合はnullが返される。
     */
    public Agent getWinner() {
        if(!hasTurnFinished()) {
            throw new ModelException("this match is not completed" + this);
        }
        // Compares the running totals. Equal totals, including 0 to 0, count as a draw.
        if(firstPlayerScore > lastPlayerScore) {
            return entryPair.getFirstPlayer();
        }else if(firstPlayerScore < lastPlayerScore) {
            return entryPair.getLastPlayer();
        }else {
            return null;
        }
    }
    /**
     * マッチの敗者を取得する。
     * マッチが終了していない段階で取得すると例外が発生する。
     * 引き分けの場合はnullが返される。
     */
    public Agent getLoser() {
        if(!hasTurnFinished()) {
            throw new ModelException("this match is not completed" + this);
        }
        if(firstPlayerScore < lastPlayerScore) {
            return entryPair.getFirstPlayer();
        }else if(firstPlayerScore > lastPlayerScore) {
            return entryPair.getLastPlayer();
        }else {
            return null;
        }
    }
    /**
     * 2人の直近の選択から得点を算出する
     * @return 算出した得点。選択が不正な場合は例外が発生する
     */
    private int calculateScore(DecisionInformation mineDecision, DecisionInformation opponentDecision) {
        // Payoff table: C/C gives 3, D/D gives 1, C against D gives 0, and D against C gives 5.
        // Any other string throws.
        String mine = mineDecision.getDecision();
        String opponent = opponentDecision.getDecision();
        
        if(mine.equals("C") && opponent.equals("C")) {
            return 3;
        }else if(mine.equals("D") && opponent.equals("D")) {
            return 1;
        }else if(mine.equals("C") && opponent.equals("D")) {
            return 0;
        }else if(mine.equals("D") && opponent.equals("C")) {
            return 5;
        }else {
            throw new ModelException("Invalid Desicion : mine="+ mine + " opponent=" + opponent);
        }
    }
}
