/*
 * Builds a state machine that reacts to each TimeEvent by running the subclass hook
 * memoryHighScorePlayersAction and then ChangeStrategyAction. The initial state leads into one
 * composite state, WaitingForTime. Its single self-loop has a TimeEvent trigger and no guard, so
 * the machine stays there and handles every time event the same way. Subclasses supply only the
 * hook; the states and transitions are fixed here.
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

public abstract class AbstractChangeStrategyWithHighScorePlayersBehavior extends AbstractBehavior {

    protected void initializeStateMachine() {
        StateMachineFactory factory = this.getStateMachine();
        
        // states
        State stateInitialState = factory.createInitialState();

        CompositeState stateWaitingForTime = factory.createCompositeState("WaitingForTime");

        // actions
        TemplateAction actionChangeStrategyAction = new ChangeStrategyAction();
        actionChangeStrategyAction.setBehavior(this);

        // This anonymous Action forwards doAction to the abstract hook, which lets subclass code
        // run as a transition action. toString gives it a readable label.
        Action actionMemoryHighScorePlayersAction = new Action () {
                public void doAction () {
                    memoryHighScorePlayersAction();
                } /* doAction() */

                public String toString () {
                    return "memoryHighScorePlayersAction";
                } /* toString() */
            };

        // transitions
        Transition t00 = factory.createTransition();
        Transition t01 = factory.createTransition();

        // build behavior
        this.setInitialState(stateInitialState);
        this.addState(stateWaitingForTime);

        t01.setEvent(TimeEvent.class);
        t01.addAction(actionMemoryHighScorePlayersAction);
        // It is added after the hook action, so ChangeStrategyAction is the second action on this
        // transition.
        t01.addAction(actionChangeStrategyAction);

        // t00 is the entry transition, with no event set, and t01 is the time loop.
        t00.setSourceState(stateInitialState);
        t00.setTargetState(stateWaitingForTime);
        t01.setSourceState(stateWaitingForTime);
        t01.setTargetState(stateWaitingForTime);

    } /* initializeStateMachine() */

    /**
     * Invoked through the first action of the TimeEvent self-loop in WaitingForTime.
     */
    protected abstract void memoryHighScorePlayersAction();

} /* AbstractChangeStrategyWithHighScorePlayersBehavior */
