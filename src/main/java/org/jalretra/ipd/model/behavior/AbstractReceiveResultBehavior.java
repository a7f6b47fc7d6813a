/*
 * Builds a one-state machine that collects results: from the initial state it enters
 * WaitingForResult and stays there, handling two kinds of ChannelEvent with self-transitions. An
 * event passing IsMatchResult runs receiveMatchResultAction and then updateScoreAction. An event
 * passing IsContestResult runs receiveContestResultAction and then memoryCurrentStrategy. The four
 * actions are anonymous wrappers around abstract methods a subclass implements, and the two guards
 * are template objects bound to this behavior with setBehavior.
 */
package org.jalretra.ipd.model.behavior;

import org.jalretra.besp.model.fmfw.ChannelEvent;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.behavior.Action;
import org.jalretra.besp.model.fmfw.behavior.CompositeState;
import org.jalretra.besp.model.fmfw.behavior.State;
import org.jalretra.besp.model.fmfw.behavior.StateMachineFactory;
import org.jalretra.besp.model.fmfw.behavior.TemplateGuardCondition;
import org.jalretra.besp.model.fmfw.behavior.Transition;
import org.jalretra.ipd.model.behavior.template.IsContestResult;
import org.jalretra.ipd.model.behavior.template.IsMatchResult;

public abstract class AbstractReceiveResultBehavior extends AbstractBehavior {

    /**
     * Initialize state machine.
     * This method is called by the super class.
     */
    protected void initializeStateMachine() {

        final StateMachineFactory stateMachineFactory = getStateMachine();

        //STATE
        State state_Initial = stateMachineFactory.createInitialState();

        CompositeState state_WaitingForResult = stateMachineFactory
                .createCompositeState("WaitingForResult");

        //ACTION
        Action action_MemoryCurrentStrategy =
                new Action() {
                    // Each anonymous action only calls its abstract hook; toString gives the
                    // hook's name as a label.
                    public void doAction() {
                        memoryCurrentStrategy();
                    }

                    public String toString() {
                        return "memoryCurrentStrategy";
                    }

                };

        // Wraps the contest-result hook; it is attached to the contest-result loop ahead of
        // memoryCurrentStrategy.
        Action action_ReceiveContestResult =
                new Action() {
                    public void doAction() {
                        receiveContestResultAction();
                    }

                    public String toString() {
                        return "receiveContestResultAction";
                    }

                };

        // Wraps the score hook; it runs on match results, not on contest results.
        Action action_UpdateScore =
                new Action() {
                    public void doAction() {
                        updateScoreAction();
                    }

                    public String toString() {
                        return "updateScoreAction";
                    }

                };

        Action action_ReceiveMatchResult =
                new Action() {
                    public void doAction() {
                        receiveMatchResultAction();
                    }

                    public String toString() {
                        return "receiveMatchResultAction";
                    }

                };

        //GUARDCONDITION
        TemplateGuardCondition condition_IsMatchResult = new IsMatchResult();

        // The template guard is tied to this behavior before use, the same way as IsContestResult
        // below.
        condition_IsMatchResult.setBehavior(this);

        TemplateGuardCondition condition_IsContestResult = new IsContestResult();

        condition_IsContestResult.setBehavior(this);

        //TRANSITION
        Transition trans_Initial2WaitingForResult = stateMachineFactory
                .createTransition();

        // Self-loop for match results; the state does not change, and only its actions have an
        // effect.
        Transition trans_WaitingForResult2WaitingForResult = stateMachineFactory
                .createTransition();

        // The trailing 0 only tells this second self-loop apart from the match-result one; both
        // have WaitingForResult as source and target.
        Transition trans_WaitingForResult2WaitingForResult0 = stateMachineFactory
                .createTransition();

        //STATEMACHINE

        this.setInitialState(state_Initial);

        this.addState(state_WaitingForResult);

        //TRANSITION

        trans_WaitingForResult2WaitingForResult.setEvent(ChannelEvent.class);
        trans_WaitingForResult2WaitingForResult
                .setGuardCondition(condition_IsMatchResult);
        trans_WaitingForResult2WaitingForResult
                .addAction(action_ReceiveMatchResult);
        // The score update is added after the match-result action; if actions run in the order
        // they are added, the score is updated from a match result that has already been received.
        trans_WaitingForResult2WaitingForResult.addAction(action_UpdateScore);

        trans_WaitingForResult2WaitingForResult0.setEvent(ChannelEvent.class);
        trans_WaitingForResult2WaitingForResult0
                .setGuardCondition(condition_IsContestResult);
        trans_WaitingForResult2WaitingForResult0
                .addAction(action_ReceiveContestResult);
        // Added after the contest-result action, so the current strategy is recorded in the same
        // step that handles the contest result.
        trans_WaitingForResult2WaitingForResult0
                .addAction(action_MemoryCurrentStrategy);

        // The initial transition gets no event or guard, only a source and a target.
        trans_Initial2WaitingForResult.setSourceState(state_Initial);
        trans_Initial2WaitingForResult.setTargetState(state_WaitingForResult);
        trans_WaitingForResult2WaitingForResult
                .setSourceState(state_WaitingForResult);
        trans_WaitingForResult2WaitingForResult
                .setTargetState(state_WaitingForResult);
        trans_WaitingForResult2WaitingForResult0
                .setSourceState(state_WaitingForResult);
        trans_WaitingForResult2WaitingForResult0
                .setTargetState(state_WaitingForResult);
    }

    /**
     * memory current strategy.
     */
    protected abstract void memoryCurrentStrategy();

    /**
     * receive contest result
     */
    protected abstract void receiveContestResultAction();

    /**
     * update score board
     */
    protected abstract void updateScoreAction();

    /**
     * receive match result
     */
    protected abstract void receiveMatchResultAction();
}
