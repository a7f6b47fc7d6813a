/*
 * Gathers the matches of one contest and answers ranking questions about them. registMatch adds
 * each player's match total to a running score map and, for a decided match, records the winner
 * under the loser. The two ranking queries mark the contest finished, after which further
 * registration throws. Because of this, the score-sorted agent list cached by the first ranking
 * query cannot go stale.
 */
package org.jalretra.ipd.model.information;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.AbstractInformation;
import org.jalretra.besp.model.fmfw.Agent;

/**
 * <pre>
 * コンテストの情報。
 * マッチの情報を登録・管理する。
 * </pre>
 */
public class ContestInformation extends AbstractInformation {
    /**
     * Maps each beaten agent to the list of agents that beat it, with one entry per lost match.
     */
    private HashMap winners = new HashMap();
    private List matches = new ArrayList();
    /**
     * Accumulated contest score per agent. Only agents from registered matches have an entry.
     */
    private HashMap scores = new HashMap();
    private List sortedAgents;
    private boolean isFinished = false;

    /**
     * マッチを登録する。マッチが終了する前またはコンテスト結果の取得後、
     * マッチを登録すると例外が発生する。
     */
    public void registMatch(MatchInformation match) {
        // getWinner and getLoser below throw if the match has a half-finished turn. Registering
        // the same match twice counts its scores and win twice.
        if(isFinished) throw new ModelException("this contest is already finished" + this);
        matches.add(match);
        Agent winner = match.getWinner();
        Agent loser = match.getLoser();
        // A draw gives null for both winner and loser, so it adds no win entry.
        if(winner != null) {
            List winnerList = (List)winners.get(loser);
            if(winnerList == null) {
                winnerList = new ArrayList();
                winners.put(loser, winnerList);
            }
            winnerList.add(winner);
        }
        addScore(match, match.getEntryPair().getFirstPlayer());
        addScore(match, match.getEntryPair().getLastPlayer());
    }

    /**
     * 引数に指定したエージェントより順位の高い優勝候補のリストを取得する。
     */
    public WinnerListInformation getHighScorePlayers(Agent player) {
        // Finds the agents ranked strictly above the given player. The player's index in the
        // descending list comes from a binary search, and any agents that tie with the player are
        // then trimmed from the end. Example: with A=20, B=15, C=15 and D=10, asking for C may
        // land on index 1 or 2, giving [A] or [A,B]. The loop removes B because it equals 15, so
        // the answer is [A].
        isFinished = true ;
        if(sortedAgents == null) {
            List allAgents = new ArrayList(scores.keySet());
            Collections.sort(allAgents, new AgentComparatorWithScore());
            sortedAgents = allAgents;
        }
        // copy so that removing tied agents does not alter the cached ranking
        List headAgents = new ArrayList(sortedAgents.subList(0, Collections.binarySearch(sortedAgents, player, new AgentComparatorWithScore())));
        int lastIndex = headAgents.size() - 1;
        // When the player ranks first, the sublist is empty and the loop is skipped.
        while(!headAgents.isEmpty()) {
            Agent lastAgent = (Agent)headAgents.get(lastIndex);
            int lastAgentScore = ((Integer)scores.get(lastAgent)).intValue();
            int targetScore = ((Integer)scores.get(player)).intValue();
            if(lastAgentScore == targetScore)  {
                headAgents.remove(lastIndex);
                lastIndex --;
            }else {
                break;
            }
        }
        return new WinnerListInformation(headAgents);
     }
    
    /**
     * 引数に指定したエージェントより強い優勝候補のリストを取得する。
     */
    public WinnerListInformation getStrongerPlayers(Agent player) {
        // Returns the agents that beat the player directly, repeated once per won match. The
        // result is empty when the player lost none.
        isFinished = true ;
        List winners = (List)this.winners.get(player);
        if(winners == null) {
            return new WinnerListInformation(new ArrayList());
        }else {
            return new WinnerListInformation(winners);
        }
    }
    /**
     * エージェントのスコアを取得する。
     */
    public int getContestScore(Agent player) {
        // Unboxing a missing entry fails, so only agents from registered matches can be asked.
        Integer score = (Integer)scores.get(player);
        return score.intValue();
    }
    /**
     * スコアの平均値を取得する。
     */
    public int getAverageScore() {
        // Integer division truncates, e.g. 10+11+13=34 over 3 agents gives 11. The zero-sum guard
        // also avoids dividing by zero when no scores exist.
        Collection scores = this.scores.values();
        int sum = 0;
        for(Iterator i = scores.iterator(); i.hasNext();) {
            Integer score = (Integer)i.next();
            sum += score.intValue();
        }
        if(sum == 0) return 0; 
        return sum/scores.size();
    }
    /**
     * エージェントのスコアを加算する。
     */
    private void addScore(MatchInformation match, Agent player) {
        // The first match stores the player's match total. Later matches add to it.
        Integer score = (Integer)scores.get(player);
        if(score == null) {
            score = new Integer(match.getResultScore(player));
        }else {
            score = new Integer(score.intValue() + match.getResultScore(player));
        }
        scores.put(player, score);
    }
    
    /**
     * 優勝候補をスコアでソートする
     */
    class AgentComparatorWithScore implements Comparator {
        /* (非 Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        public int compare(Object o1, Object o2) {
            Integer score1 = (Integer)scores.get(o1);
            Integer score2 = (Integer)scores.get(o2);
            return -1 * score1.compareTo(score2);
        }
    }
    
    
    /**
     * Fills a TreeSet of Integers in which the repeated 3s collapse into one element, so it holds
     * 1 to 4. tailSet(3) gives [3,4] and headSet(3) gives [1,2].
     */
    public static void main(String args[]) {
        TreeSet set = new TreeSet();
        set.add(new Integer(1));
        set.add(new Integer(2));
        set.add(new Integer(3));
        Integer san = new Integer(3);
        set.add(san);
        set.add(new Integer(3));
        set.add(new Integer(4));
        List total = new ArrayList(set);
        List tail = new ArrayList(set.tailSet(san));
        List head = new ArrayList(set.headSet(san));
        int x = 0;
    }
}
