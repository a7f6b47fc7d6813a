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
 * The referee's match behavior should inherit this abstract class. A start signal opens a match;
 * each decision is registered, and once both are in the turn is reported and either the next
 * decision is asked for or, after the final turn, the match result is reported.
 */
public abstract class AbstractConductMatchBehavior extends AbstractBehavior {

    /**
     * Initialize state machine.
     * This method is called by the super class.
     */
    protected void initializeStateMachine() {

        final StateMachineFactory stateMachineFactory = getStateMachine();

        //STATE
        State state_Initial = stateMachineFactory.createInitialState();
        CompositeState state_WaitingForStart = stateMachineFactory
                .createCompositeState("WaitingForStart");
        CompositeState state_WaitingForDecision = stateMachineFactory
                .createCompositeState("WaitingForDecision");
        // The two choice states are left at once by completion transitions.
        CompositeState state_CheckingReplies = stateMachineFactory
                .createCompositeState("CheckingReplies");
        CompositeState state_CheckingFinalTurn = stateMachineFactory
                .createCompositeState("CheckingFinalTurn");

        //ACTION
        Action action_initializeRemainingTurn = new Action() {
            public void doAction() {
                initializeRemainingTurnAction();
            }

            public String toString() {
                return "initializeRemainingTurnAction";
            }

        };

        Action action_askFirstDecision = new Action() {
            public void doAction() {
                askFirstDecisionAction();
            }

            public String toString() {
                return "askFirstDecisionAction";
            }

        };

        Action action_registerDecision = new Action() {
            public void doAction() {
                registerDecisionAction();
            }

            public String toString() {
                return "registerDecisionAction";
            }

        };

        Action action_reportOpponentDeceision = new Action() {
            public void doAction() {
                reportOpponentDeceisionAction();
            }

            public String toString() {
                return "reportOpponentDeceisionAction";
            }

        };

        Action action_prepareNextTurn = new Action() {
            public void doAction() {
                prepareNextTurnAction();
            }

            public String toString() {
                return "prepareNextTurnAction";
            }

        };

        Action action_askNextDecision = new Action() {
            public void doAction() {
                askNextDecisionAction();
            }

            public String toString() {
                return "askNextDecisionAction";
            }

        };

        Action action_reportMatchResult = new Action() {
            public void doAction() {
                reportMatchResultAction();
            }

            public String toString() {
                return "reportMatchResultAction";
            }

        };

        //GUARDCONDITION
        GuardCondition condition_isStartSignal = new GuardCondition() {
            public boolean isMatched(Event e) {
                return isStartSignal(e);
            }

        };

        GuardCondition condition_areAllRepliesReceived = new GuardCondition() {
            public boolean isMatched(Event e) {
                return areAllRepliesReceived(e);
            }

        };

        GuardCondition condition_areNotAllRepliesReceived = new GuardCondition() {
            public boolean isMatched(Event e) {
                return areNotAllRepliesReceived(e);
            }

        };

        GuardCondition condition_isFinalTurn = new GuardCondition() {
            public boolean isMatched(Event e) {
                return isFinalTurn(e);
            }

        };

        GuardCondition condition_isNotFinalTurn = new GuardCondition() {
            public boolean isMatched(Event e) {
                return isNotFinalTurn(e);
            }

        };

        //TRANSITION
        Transition trans_Initial2WaitingForStart = stateMachineFactory
                .createTransition();

        Transition trans_WaitingForStart2WaitingForDecision = stateMachineFactory
                .createTransition();

        Transition trans_WaitingForDecision2CheckingReplies = stateMachineFactory
                .createTransition();

        Transition trans_CheckingReplies2WaitingForDecision = stateMachineFactory
                .createTransition();

        Transition trans_CheckingReplies2CheckingFinalTurn = stateMachineFactory
                .createTransition();

        Transition trans_CheckingFinalTurn2WaitingForDecision = stateMachineFactory
                .createTransition();

        Transition trans_CheckingFinalTurn2WaitingForStart = stateMachineFactory
                .createTransition();

        //STATEMACHINE

        this.setInitialState(state_Initial);
        this.addState(state_WaitingForStart);
        this.addState(state_WaitingForDecision);
        this.addState(state_CheckingReplies);
        this.addState(state_CheckingFinalTurn);

        //TRANSITION

        // A start signal opens the match: the turn counter is set, then both entries are asked
        // for their first decision.
        trans_WaitingForStart2WaitingForDecision.setEvent(ChannelEvent.class);
        trans_WaitingForStart2WaitingForDecision
                .setGuardCondition(condition_isStartSignal);
        trans_WaitingForStart2WaitingForDecision
                .addAction(action_initializeRemainingTurn);
        trans_WaitingForStart2WaitingForDecision
                .addAction(action_askFirstDecision);

        // Every decision is registered before any guard below is read; until then the last turn
        // still counts as finished.
        trans_WaitingForDecision2CheckingReplies.setEvent(ChannelEvent.class);
        trans_WaitingForDecision2CheckingReplies
                .addAction(action_registerDecision);

        // The transitions below have no event: they are completion transitions of the two choice
        // states, taken as soon as the state is entered.
        trans_CheckingReplies2WaitingForDecision
                .setGuardCondition(condition_areNotAllRepliesReceived);

        trans_CheckingReplies2CheckingFinalTurn
                .setGuardCondition(condition_areAllRepliesReceived);
        trans_CheckingReplies2CheckingFinalTurn
                .addAction(action_reportOpponentDeceision);
        trans_CheckingReplies2CheckingFinalTurn
                .addAction(action_prepareNextTurn);

        trans_CheckingFinalTurn2WaitingForDecision
                .setGuardCondition(condition_isNotFinalTurn);
        trans_CheckingFinalTurn2WaitingForDecision
                .addAction(action_askNextDecision);

        trans_CheckingFinalTurn2WaitingForStart
                .setGuardCondition(condition_isFinalTurn);
        trans_CheckingFinalTurn2WaitingForStart
                .addAction(action_reportMatchResult);

        //sourceState
        trans_Initial2WaitingForStart.setSourceState(state_Initial);
        trans_WaitingForStart2WaitingForDecision.setSourceState(state_WaitingForStart);
        trans_WaitingForDecision2CheckingReplies.setSourceState(state_WaitingForDecision);
        trans_CheckingReplies2WaitingForDecision.setSourceState(state_CheckingReplies);
        trans_CheckingReplies2CheckingFinalTurn.setSourceState(state_CheckingReplies);
        trans_CheckingFinalTurn2WaitingForDecision.setSourceState(state_CheckingFinalTurn);
        trans_CheckingFinalTurn2WaitingForStart.setSourceState(state_CheckingFinalTurn);
        //targetState
        trans_Initial2WaitingForStart.setTargetState(state_WaitingForStart);
        trans_WaitingForStart2WaitingForDecision.setTargetState(state_WaitingForDecision);
        trans_WaitingForDecision2CheckingReplies.setTargetState(state_CheckingReplies);
        trans_CheckingReplies2WaitingForDecision.setTargetState(state_WaitingForDecision);
        trans_CheckingReplies2CheckingFinalTurn.setTargetState(state_CheckingFinalTurn);
        trans_CheckingFinalTurn2WaitingForDecision.setTargetState(state_WaitingForDecision);
        trans_CheckingFinalTurn2WaitingForStart.setTargetState(state_WaitingForStart);
    }

    /**
     * set the number of turns of the new match
     */
    protected abstract void initializeRemainingTurnAction();

    /**
     * ask both entries for their first decision
     */
    protected abstract void askFirstDecisionAction();

    /**
     * register the received decision
     */
    protected abstract void registerDecisionAction();

    /**
     * report to each entry its opponent's decision
     */
    protected abstract void reportOpponentDeceisionAction();

    /**
     * go on to the next turn
     */
    protected abstract void prepareNextTurnAction();

    /**
     * ask both entries for their next decision
     */
    protected abstract void askNextDecisionAction();

    /**
     * report the result of the finished match
     */
    protected abstract void reportMatchResultAction();

    /**
     * Guard for leaving WaitingForStart; receives the triggering event.
     */
    protected abstract boolean isStartSignal(Event e);

    /**
     * Guard for reporting the turn, read after the decision is registered.
     */
    protected abstract boolean areAllRepliesReceived(Event e);

    /**
     * Guard for waiting for the other decision, read after the decision is registered.
     */
    protected abstract boolean areNotAllRepliesReceived(Event e);

    /**
     * Guard for reporting the match result, read after the turn is prepared.
     */
    protected abstract boolean isFinalTurn(Event e);

    /**
     * Guard for asking the next decision, read after the turn is prepared.
     */
    protected abstract boolean isNotFinalTurn(Event e);

}
