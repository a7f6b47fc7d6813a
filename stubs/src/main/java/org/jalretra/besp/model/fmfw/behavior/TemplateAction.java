package org.jalretra.besp.model.fmfw.behavior;

/**
 * Stand-in for the host platform's TemplateAction (the host can't be had): a reusable Action bound
 * to the behavior it serves.
 */
public abstract class TemplateAction implements Action {

    private AbstractBehavior behavior;

    public void setBehavior(AbstractBehavior behavior) {
        this.behavior = behavior;
    }

    public AbstractBehavior getBehavior() {
        return behavior;
    }
}
