/*
 * Keeps a sliding window of the newest ten decisions, oldest first. Adding an eleventh drops the
 * oldest.
 */
package org.jalretra.ipd.model.information;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * <pre>
 * エージェントの直近の選択の記録の情報
 * 直近のMAX個の選択を保持し、それ以前の選択は削除する。
 * </pre>
 */
public class DecisionHistoryInformation extends AbstractInformation {
    private final int MAX = 10;
    private LinkedList decisions = new LinkedList();

    public void add(DecisionInformation decision) {
        decisions.addLast(decision);
        if(decisions.size() > MAX)
            decisions.removeFirst();
    }
    
    /**
     * LinkedList.getLast throws when no decision has been added.
     */
    public DecisionInformation getLast() {
        return (DecisionInformation)decisions.getLast();
    }
    
    /**
     * Returns a copy, so callers cannot change the window.
     */
    public List getDecisions() {
        return new ArrayList(decisions);
    }
}
