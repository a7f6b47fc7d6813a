package org.jalretra.besp.model.fmfw;

/**
 * Stand-in for the host platform's AgentType (the host can't be had). Agents of a type with a
 * higher priority act first in a step.
 */
public class AgentType extends ModelType {

    private int priority;

    public AgentType(String name) {
        super(name);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
