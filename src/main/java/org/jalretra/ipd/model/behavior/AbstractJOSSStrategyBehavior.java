/*
 * Sets up a one-state player built like tit for tat, except that every place where tit for tat
 * would play C is handed to the subclass's probabilisticAction. WaitingForTurn answers the start
 * signal and the opponent's C with probabilisticAction and the opponent's D with D, looping back
 * each time. The state machine itself keeps no history, so each reply depends only on the event
 * just received and on what probabilisticAction decides.
 */
package org.jalretra.ipd.model.behavior;

import org.jalretra.besp.model.fmfw.ChannelEvent;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.behavior.Action;
import org.jalretra.besp.model.fmfw.behavior.CompositeState;
import org.jalretra.besp.model.fmfw.behavior.State;
import org.jalretra.besp.model.fmfw.behavior.StateMachineFactory;
import org.jalretra.besp.model.fmfw.behavior.TemplateAction;
import org.jalretra.besp.model.fmfw.behavior.TemplateGuardCondition;
import org.jalretra.besp.model.fmfw.behavior.Transition;
import org.jalretra.ipd.model.behavior.template.DefectAction;
import org.jalretra.ipd.model.behavior.template.IsC;
import org.jalretra.ipd.model.behavior.template.IsD;
import org.jalretra.ipd.model.behavior.template.IsStartSignal;

/**
 * Like tit for tat, but where it would cooperate (the start signal, or the opponent's C) the
 * subclass's probabilisticAction answers. The opponent's D is answered with D. All transitions
 * loop on WaitingForTurn.
 */
public abstract class AbstractJOSSStrategyBehavior extends AbstractBehavior {

    protected void initializeStateMachine() {
        StateMachineFactory factory = this.getStateMachine();

        // states
        State stateInitialState = factory.createInitialState();

        CompositeState stateWaitingForTurn = factory.createCompositeState("WaitingForTurn");

        // actions
        TemplateAction actionDefectAction = new DefectAction();
        actionDefectAction.setBehavior(this);

        // Unlike the template actions, this anonymous Action just forwards to the abstract
        // probabilisticAction, so the subclass picks the move each time it fires; toString names
        // it after that method.
        Action actionProbabilisticAction = new Action () {
                public void doAction () {
                    probabilisticAction();
                } /* doAction() */

                public String toString () {
                    return "probabilisticAction";
                } /* toString() */
            };

        // guardconditions
        TemplateGuardCondition guardIsC = new IsC();
        // C, D and the start signal each get their own guard, and so their own loop on
        // WaitingForTurn.
        guardIsC.setBehavior(this);

        TemplateGuardCondition guardIsD = new IsD();
        guardIsD.setBehavior(this);

        TemplateGuardCondition guardIsStartSignal = new IsStartSignal();
        guardIsStartSignal.setBehavior(this);

        // transitions
        Transition t00 = factory.createTransition();
        Transition t01 = factory.createTransition();
        Transition t02 = factory.createTransition();
        Transition t03 = factory.createTransition();

        // build behavior
        this.setInitialState(stateInitialState);
        this.addState(stateWaitingForTurn);

        // The start signal and the opponent's C share one action object, so a change to
        // probabilisticAction changes both answers.
        t00.setEvent(ChannelEvent.class);
        t00.setGuardCondition(guardIsStartSignal);
        t00.addAction(actionProbabilisticAction);

        t01.setEvent(ChannelEvent.class);
        t01.setGuardCondition(guardIsC);
        t01.addAction(actionProbabilisticAction);

        // A D is always answered with D, whatever probabilisticAction would choose. Example:
        // start, opponent C, opponent D gives probabilisticAction, probabilisticAction, D.
        t02.setEvent(ChannelEvent.class);
        t02.setGuardCondition(guardIsD);
        t02.addAction(actionDefectAction);

        t00.setSourceState(stateWaitingForTurn);
        t00.setTargetState(stateWaitingForTurn);
        t01.setSourceState(stateWaitingForTurn);
        t01.setTargetState(stateWaitingForTurn);
        t02.setSourceState(stateWaitingForTurn);
        t02.setTargetState(stateWaitingForTurn);

        // t03 has no event or guard: it is the completion step from the initial state into
        // WaitingForTurn.
        t03.setSourceState(stateInitialState);
        t03.setTargetState(stateWaitingForTurn);

    } /* initializeStateMachine() */

    /**
     * Answers where tit for tat would cooperate.
     */
    protected abstract void probabilisticAction();

} /* AbstractJOSSStrategyBehavior */
