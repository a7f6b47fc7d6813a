/*
 * Pairs a deciding agent with its decision string, which the payoff code accepts as "C" or "D".
 * toString yields the bare string.
 */
package org.jalretra.ipd.model.information;

import org.jalretra.besp.model.fmfw.AbstractInformation;
import org.jalretra.besp.model.fmfw.Agent;

/**
 * <pre>
 * エージェントのある選択の情報
 * 選択はCあるいはDで表される。
 * </pre>
 */
public class DecisionInformation extends AbstractInformation {
    private Agent agent;
    private String decision;
    
    public DecisionInformation(Agent agent, String decision) {
        this.agent = agent;
        this.decision = decision;
    }
    
    public Agent getAgent() {
        return agent;
    }
    public String getDecision() {
        return decision;
    }
    public String toString() {
        return decision;
    }
}
