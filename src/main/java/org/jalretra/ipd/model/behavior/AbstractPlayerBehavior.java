/*
 * Builds a two-state machine for a player agent: from the initial state it enters WaitingForTurn,
 * and from there it can move to Thinking and back. Anonymous Action and GuardCondition objects
 * forward to the abstract methods, so a subclass supplies the actual work and event tests. While
 * waiting, an event passing isDecision records the opponent's decision and stays put, and one
 * passing isAskDecision forwards to the strategy and enters Thinking. From Thinking, an event
 * passing isDecision sends this player's decision and returns to WaitingForTurn.
 */
package org.jalretra.ipd.model.behavior;

import org.jalretra.besp.model.fmfw.ChannelEvent;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.behavior.Action;
import org.jalretra.besp.model.fmfw.behavior.CompositeState;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.besp.model.fmfw.behavior.GuardCondition;
import org.jalretra.besp.model.fmfw.behavior.State;
import org.jalretra.besp.model.fmfw.behavior.StateMachineFactory;
import org.jalretra.besp.model.fmfw.behavior.Transition;

/**
 * Player agent's behavior should inherit this abstract class.
 */
public abstract class AbstractPlayerBehavior extends AbstractBehavior {

    /**
     * Initialize state machine.
     * This method is called by the super class.
     */
    protected void initializeStateMachine() {

        // The factory only creates the states and transitions; they are registered on this
        // behavior through setInitialState and addState below.
        final StateMachineFactory stateMachineFactory = getStateMachine();

        //STATE
        State state_Initial = stateMachineFactory.createInitialState();
        // Both composite states go to addState, while the initial state goes to setInitialState
        // instead.
        CompositeState state_WaitingForTurn = stateMachineFactory
                .createCompositeState("WaitingForTurn");
        CompositeState state_Thinking = stateMachineFactory
                .createCompositeState("Thinking");

        //ACTION
        Action action_forwardToStrategy = new Action() {
            // Delegates to the subclass hook, so the machine holds no game logic of its own.
            public void doAction() {
                forwardToStrategyAction();
            }

            // Returns the hook's name, which gives the action a readable label.
            public String toString() {
                return "forwardToStrategyAction";
            }

        };

        Action action_memoryOpponentDecision = new Action() {
            // Delegates to the subclass hook that records the opponent's decision.
            public void doAction() {
                memoryOpponentDecisionAction();
            }

            public String toString() {
                return "memoryOpponentDecisionAction";
            }

        };

        Action action_sendMyDecision = new Action() {
            // Delegates to the subclass hook that sends this player's decision.
            public void doAction() {
                sendMyDecisionAction();
            }

            public String toString() {
                return "sendMyDecisionAction";
            }

        };

        //GUARDCONDITION
        GuardCondition condition_isDecision = new GuardCondition() {
            // Passes the triggering event straight to the subclass test, with no checks of its
            // own.
            public boolean isMatched(Event e) {
                return isDecision(e);
            }

        };

        GuardCondition condition_isAskDecision = new GuardCondition() {
            // Guards only the transition from WaitingForTurn into Thinking.
            public boolean isMatched(Event e) {
                return isAskDecision(e);
            }

        };

        //TRANSITION
        Transition trans_Initial2WaitingForTurn = stateMachineFactory
                .createTransition();

        // Self-transition: the player keeps waiting after it records an opponent's decision.
        Transition trans_WaitingForTurn2WaitingForTurn = stateMachineFactory
                .createTransition();

        Transition trans_Thinking2WaitingForTurn = stateMachineFactory
                .createTransition();

        Transition trans_WaitingForTurn2Thinking = stateMachineFactory
                .createTransition();

        //STATEMACHINE

        this.setInitialState(state_Initial);

        this.addState(state_WaitingForTurn);

        this.addState(state_Thinking);

        //TRANSITION

        trans_WaitingForTurn2WaitingForTurn.setEvent(ChannelEvent.class);
        // The same isDecision guard is also used on the Thinking exit, so the current state alone
        // decides whether a decision event is recorded or answered.
        trans_WaitingForTurn2WaitingForTurn
                .setGuardCondition(condition_isDecision);
        trans_WaitingForTurn2WaitingForTurn
                .addAction(action_memoryOpponentDecision);

        // Leaving Thinking sends this player's decision and returns to waiting for the next turn.
        trans_Thinking2WaitingForTurn.setEvent(ChannelEvent.class);
        trans_Thinking2WaitingForTurn.setGuardCondition(condition_isDecision);
        trans_Thinking2WaitingForTurn.addAction(action_sendMyDecision);

        trans_WaitingForTurn2Thinking.setEvent(ChannelEvent.class);
        trans_WaitingForTurn2Thinking.setGuardCondition(condition_isAskDecision);
        trans_WaitingForTurn2Thinking.addAction(action_forwardToStrategy);

        //sourceState
        trans_Initial2WaitingForTurn.setSourceState(state_Initial);
        // WaitingForTurn is the source of two transitions, and their guards, isDecision and
        // isAskDecision, pick between them.
        trans_WaitingForTurn2WaitingForTurn.setSourceState(state_WaitingForTurn);
        trans_Thinking2WaitingForTurn.setSourceState(state_Thinking);
        trans_WaitingForTurn2Thinking.setSourceState(state_WaitingForTurn);
        //targetState
        trans_Initial2WaitingForTurn.setTargetState(state_WaitingForTurn);
        trans_WaitingForTurn2WaitingForTurn.setTargetState(state_WaitingForTurn);
        trans_Thinking2WaitingForTurn.setTargetState(state_WaitingForTurn);
        trans_WaitingForTurn2Thinking.setTargetState(state_Thinking);
    }

    /**
     * forward to strategy
     */
    protected abstract void forwardToStrategyAction();

    /**
     * memory opponent's decision
     */
    protected abstract void memoryOpponentDecisionAction();

    /**
     * send to opponent my move
     */
    protected abstract void sendMyDecisionAction();

    /**
     * Subclass test for an event that carries a decision; it guards two transitions.
     */
    protected abstract boolean isDecision(Event e);

    /**
     * Subclass test for an event asking this player to decide.
     */
    protected abstract boolean isAskDecision(Event e);

}
