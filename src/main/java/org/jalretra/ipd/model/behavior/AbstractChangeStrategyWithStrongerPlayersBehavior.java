/*
 * Builds a state machine that reacts to each TimeEvent by running the subclass hook
 * memoryStrongerPlayersAction and then ChangeStrategyAction. The initial state leads into one
 * composite state, WaitingForTime. Its single self-loop has a TimeEvent trigger and no guard, so
 * every time event there is handled the same way. Subclasses supply only the hook.
 */
package org.jalretra.ipd.model.behavior;

import org.jalretra.besp.model.fmfw.TimeEvent;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.behavior.Action;
import org.jalretra.besp.model.fmfw.behavior.CompositeState;
import org.jalretra.besp.model.fmfw.behavior.State;
import org.jalretra.besp.model.fmfw.behavior.StateMachineFactory;
import org.jalretra.besp.model.fmfw.behavior.TemplateAction;
import org.jalretra.besp.model.fmfw.behavior.Transition;
import org.jalretra.ipd.model.behavior.template.ChangeStrategyAction;

public abstract class AbstractChangeStrategyWithStrongerPlayersBehavior extends AbstractBehavior {

    protected void initializeStateMachine() {
        StateMachineFactory factory = this.getStateMachine();
        
        // states
        State stateInitialState = factory.createInitialState();

        CompositeState stateWaitingForTime = factory.createCompositeState("WaitingForTime");

        // actions
        TemplateAction actionChangeStrategyAction = new ChangeStrategyAction();
        actionChangeStrategyAction.setBehavior(this);

        // This anonymous Action delegates doAction to the abstract hook so subclass logic runs on
        // the transition. toString returns a label for it.
        Action actionMemoryStrongerPlayersAction = new Action () {
                public void doAction () {
                    memoryStrongerPlayersAction();
                } /* doAction() */

                public String toString () {
                    return "memoryStrongerPlayersAction";
                } /* toString() */
            };

        // transitions
        Transition t00 = factory.createTransition();
        Transition t01 = factory.createTransition();

        // build behavior
        this.setInitialState(stateInitialState);
        this.addState(stateWaitingForTime);

        // Here t00 is the time loop and t01 the entry transition, the reverse of the high-score
        // variant's naming.
        t00.setEvent(TimeEvent.class);
        t00.addAction(actionMemoryStrongerPlayersAction);
        // It is added second, after the hook action, on the same transition.
        t00.addAction(actionChangeStrategyAction);

        t00.setSourceState(stateWaitingForTime);
        t00.setTargetState(stateWaitingForTime);
        // The entry transition has no event, guard or action set.
        t01.setSourceState(stateInitialState);
        t01.setTargetState(stateWaitingForTime);

    } /* initializeStateMachine() */

    /**
     * Invoked through the first action of the TimeEvent self-loop in WaitingForTime.
     */
    protected abstract void memoryStrongerPlayersAction();

} /* AbstractChangeStrategyWithStrongerPlayersBehavior */
