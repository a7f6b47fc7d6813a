/*
 * Holds the two agents of one match in a fixed order. getOpponent returns the other agent, using
 * reference identity, and throws for an agent not in the pair.
 */
package org.jalretra.ipd.model.information;

import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.AbstractInformation;
import org.jalretra.besp.model.fmfw.Agent;

/**
 * <pre>
 * マッチの対戦カードの情報。
 * 第1プレイヤーと第2プレイヤーを保持する。
 * </pre>
 */
public class MatchPairInformation extends AbstractInformation {
    private Agent firstPlayer;
    private Agent lastPlayer;
    
    
    /**
     * Both agents could be the same instance, in which case getOpponent returns that same agent.
     */
    public MatchPairInformation(Agent firstPlayer, Agent lastPlayer) {
        this.firstPlayer = firstPlayer;
        this.lastPlayer = lastPlayer;
    }
    
    public Agent getFirstPlayer() {
        return firstPlayer;
    }
    
    public Agent getLastPlayer() {
        return lastPlayer;
    }
    
    /**
     * 引数に指定したエージェントの対戦相手を取得する。
     * エントリーしていないエージェントを指定すると、例外が発生する。
     */
    public Agent getOpponent(Agent player) {
        if(player == firstPlayer) {
            return lastPlayer;
        }else if(player == lastPlayer) {
            return firstPlayer;
        }else {
            throw new ModelException("this agent is not entry player" + player);
        }
    } 
}
