package org.jalretra.besp.model.fmfw.behavior;

/**
 * Stand-in for the host platform's TemplateGuardCondition (the host can't be had): a reusable GuardCondition bound
 * to the behavior it serves.
 */
public abstract class TemplateGuardCondition implements GuardCondition {

    private AbstractBehavior behavior;

    public void setBehavior(AbstractBehavior behavior) {
        this.behavior = behavior;
    }

    public AbstractBehavior getBehavior() {
        return behavior;
    }
}
