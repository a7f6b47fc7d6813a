package org.jalretra.ipd.model.behavior;

import org.jalretra.besp.model.fmfw.ChannelEvent;
import org.jalretra.besp.model.fmfw.TimeEvent;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.behavior.Action;
import org.jalretra.besp.model.fmfw.behavior.CompositeState;
import org.jalretra.besp.model.fmfw.behavior.Event;
import org.jalretra.besp.model.fmfw.behavior.GuardCondition;
import org.jalretra.besp.model.fmfw.behavior.State;
import org.jalretra.besp.model.fmfw.behavior.StateMachineFactory;
import org.jalretra.besp.model.fmfw.behavior.TemplateGuardCondition;
import org.jalretra.besp.model.fmfw.behavior.Transition;
import org.jalretra.ipd.model.behavior.template.IsMatchResult;

/**
 * The referee's contest behavior should inherit this abstract class. Each TimeEvent starts a
 * contest: the matches of the pair table are started one after another as each result comes in,
 * and after the last one the contest result is reported.
 */
public abstract class AbstractManageContestBehavior extends AbstractBehavior {

    /**
     * Initialize state machine.
     * This method is called by the super class.
     */
    protected void initializeStateMachine() {

        final StateMachineFactory stateMachineFactory = getStateMachine();

        //STATE
        State state_Initial = stateMachineFactory.createInitialState();
        CompositeState state_WaitingForTime = stateMachineFactory
                .createCompositeState("WaitingForTime");
        CompositeState state_WaitingForMatchResult = stateMachineFactory
                .createCompositeState("WaitingForMatchResult");
        // A choice state, left at once by its completion transitions.
        CompositeState state_CheckingNextPair = stateMachineFactory
                .createCompositeState("CheckingNextPair");

        //ACTION
        Action action_setNextEntry = new Action() {
            public void doAction() {
                setNextEntryAction();
            }

            public String toString() {
                return "setNextEntryAction";
            }

        };

        Action action_startMatch = new Action() {
            public void doAction() {
                startMatchAction();
            }

            public String toString() {
                return "startMatchAction";
            }

        };

        Action action_recordMatchResult = new Action() {
            public void doAction() {
                recordMatchResultAction();
            }

            public String toString() {
                return "recordMatchResultAction";
            }

        };

        Action action_reportContestResult = new Action() {
            public void doAction() {
                reportContestResultAction();
            }

            public String toString() {
                return "reportContestResultAction";
            }

        };

        Action action_prepareNextContest = new Action() {
            public void doAction() {
                prepareNextContestAction();
            }

            public String toString() {
                return "prepareNextContestAction";
            }

        };

        //GUARDCONDITION
        GuardCondition condition_hasNextPair = new GuardCondition() {
            public boolean isMatched(Event e) {
                return hasNextPair(e);
            }

        };

        GuardCondition condition_hasNotNextPair = new GuardCondition() {
            public boolean isMatched(Event e) {
                return hasNotNextPair(e);
            }

        };

        TemplateGuardCondition condition_IsMatchResult = new IsMatchResult();

        condition_IsMatchResult.setBehavior(this);

        //TRANSITION
        Transition trans_Initial2WaitingForTime = stateMachineFactory
                .createTransition();

        Transition trans_WaitingForTime2CheckingNextPair = stateMachineFactory
                .createTransition();

        Transition trans_WaitingForMatchResult2CheckingNextPair = stateMachineFactory
                .createTransition();

        Transition trans_CheckingNextPair2WaitingForMatchResult = stateMachineFactory
                .createTransition();

        Transition trans_CheckingNextPair2WaitingForTime = stateMachineFactory
                .createTransition();

        //STATEMACHINE

        this.setInitialState(state_Initial);
        this.addState(state_WaitingForTime);
        this.addState(state_WaitingForMatchResult);
        this.addState(state_CheckingNextPair);

        //TRANSITION

        // A TimeEvent starts a contest.
        trans_WaitingForTime2CheckingNextPair.setEvent(TimeEvent.class);

        // The finished match is recorded before the pair table is asked for the next pair.
        trans_WaitingForMatchResult2CheckingNextPair.setEvent(ChannelEvent.class);
        trans_WaitingForMatchResult2CheckingNextPair
                .setGuardCondition(condition_IsMatchResult);
        trans_WaitingForMatchResult2CheckingNextPair
                .addAction(action_recordMatchResult);

        // The two transitions below have no event: they are completion transitions of the choice
        // state.
        trans_CheckingNextPair2WaitingForMatchResult
                .setGuardCondition(condition_hasNextPair);
        trans_CheckingNextPair2WaitingForMatchResult
                .addAction(action_setNextEntry);
        trans_CheckingNextPair2WaitingForMatchResult
                .addAction(action_startMatch);

        trans_CheckingNextPair2WaitingForTime
                .setGuardCondition(condition_hasNotNextPair);
        trans_CheckingNextPair2WaitingForTime
                .addAction(action_reportContestResult);
        trans_CheckingNextPair2WaitingForTime
                .addAction(action_prepareNextContest);

        //sourceState
        trans_Initial2WaitingForTime.setSourceState(state_Initial);
        trans_WaitingForTime2CheckingNextPair.setSourceState(state_WaitingForTime);
        trans_WaitingForMatchResult2CheckingNextPair.setSourceState(state_WaitingForMatchResult);
        trans_CheckingNextPair2WaitingForMatchResult.setSourceState(state_CheckingNextPair);
        trans_CheckingNextPair2WaitingForTime.setSourceState(state_CheckingNextPair);
        //targetState
        trans_Initial2WaitingForTime.setTargetState(state_WaitingForTime);
        trans_WaitingForTime2CheckingNextPair.setTargetState(state_CheckingNextPair);
        trans_WaitingForMatchResult2CheckingNextPair.setTargetState(state_CheckingNextPair);
        trans_CheckingNextPair2WaitingForMatchResult.setTargetState(state_WaitingForMatchResult);
        trans_CheckingNextPair2WaitingForTime.setTargetState(state_WaitingForTime);
    }

    /**
     * set the pair of the next match
     */
    protected abstract void setNextEntryAction();

    /**
     * start the match of the current pair
     */
    protected abstract void startMatchAction();

    /**
     * record the received match result in the contest
     */
    protected abstract void recordMatchResultAction();

    /**
     * report the contest result to the players
     */
    protected abstract void reportContestResultAction();

    /**
     * go on to the next contest
     */
    protected abstract void prepareNextContestAction();

    /**
     * Guard for starting another match; receives the triggering event.
     */
    protected abstract boolean hasNextPair(Event e);

    /**
     * Guard for ending the contest; receives the triggering event.
     */
    protected abstract boolean hasNotNextPair(Event e);

}
