/*
 * Wraps a list of agents taken from a contest ranking. The constructor copies the list, but
 * getWinners returns that copy itself, so edits through it change this object.
 */
package org.jalretra.ipd.model.information;

import java.util.ArrayList;
import java.util.List;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * <pre>
 * コンテストの優勝候補の一覧の情報。
 * </pre>
 */
public class WinnerListInformation extends AbstractInformation {
    private List players;
    public WinnerListInformation(List players) {
        this.players = new ArrayList(players);
    }
    public List getWinners() {
        return players;
    }
}
