/*
 * Builds a round-robin schedule of every unordered pair of the given agents and hands them out one
 * at a time through an iterator. toNextContest restarts the same schedule.
 */
package org.jalretra.ipd.model.information;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import org.jalretra.besp.model.fmfw.AbstractInformation;
import org.jalretra.besp.model.fmfw.Agent;

/**
 * <pre>
 * コンテストに参加するプレイヤーの対戦カードの一覧の情報。
 * </pre>
 */
public class MatchPairTableInformation extends AbstractInformation {
    private List pairs = new ArrayList();
    private ListIterator pairsIterator;
    
    public MatchPairTableInformation(Collection players) {
        makePairs(new ArrayList(players));
        pairsIterator = pairs.listIterator();
    } 
    /**
     *　プレイヤーの対戦カードを登録する
     */
    private void makePairs(List players) {
        // Pairs each player with every later one, in the collection's iteration order, e.g. 4
        // players give 6 pairs and 1 player gives none.
        for(int i = 0; i < players.size(); i++) {
            for(int j= i+1; j < players.size(); j++) {
                pairs.add(new MatchPairInformation((Agent)players.get(i), (Agent)players.get(j)));
            }
        }
    }
    /**
     * 次回の対戦カードを取得
     */
    public MatchPairInformation getNextPair() {
        // Past the last pair, ListIterator.next throws NoSuchElementException, so callers check
        // hasNextPair first.
        return (MatchPairInformation)pairsIterator.next();
    }
    /**
     * 次回の対戦カードの存在を確認
     */
    public boolean hasNextPair() {
        return pairsIterator.hasNext();
    }
    /** 
     * 対戦カードを先頭に戻し、次回のコンテストに備える
     */
    public void toNextContest() {
        pairsIterator = pairs.listIterator();
    }
}
