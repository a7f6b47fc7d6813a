/*
 * Builds the tit-for-tat state machine for subclasses with one composite state, WaitingForTurn,
 * because the reply depends only on the opponent's last move and the state needs to remember
 * nothing. Two transitions on ChannelEvent loop on that state. One is guarded by IsStartSignal
 * with the cooperate action, the other by IsCorD with the imitate action. A third transition links
 * the initial state to WaitingForTurn with no event, guard or action set.
 */
package org.jalretra.ipd.model.behavior;

import org.jalretra.besp.model.fmfw.ChannelEvent;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.behavior.CompositeState;
import org.jalretra.besp.model.fmfw.behavior.State;
import org.jalretra.besp.model.fmfw.behavior.StateMachineFactory;
import org.jalretra.besp.model.fmfw.behavior.TemplateAction;
import org.jalretra.besp.model.fmfw.behavior.TemplateGuardCondition;
import org.jalretra.besp.model.fmfw.behavior.Transition;
import org.jalretra.ipd.model.behavior.template.CooperateAction;
import org.jalretra.ipd.model.behavior.template.ImitateAction;
import org.jalretra.ipd.model.behavior.template.IsCorD;
import org.jalretra.ipd.model.behavior.template.IsStartSignal;

/**
 * Tit for tat. Cooperates on the start signal, then repeats the opponent's last move. Both
 * transitions loop on WaitingForTurn.
 */
public abstract class AbstractTFTStrategyBehavior extends AbstractBehavior {

    protected void initializeStateMachine() {
        StateMachineFactory factory = this.getStateMachine();

        // states
        State stateInitialState = factory.createInitialState();

        CompositeState stateWaitingForTurn = factory.createCompositeState("WaitingForTurn");

        // actions
        TemplateAction actionCooperateAction = new CooperateAction();
        actionCooperateAction.setBehavior(this);

        TemplateAction actionImitateAction = new ImitateAction();
        actionImitateAction.setBehavior(this);

        // guardconditions
        TemplateGuardCondition guardIsCorD = new IsCorD();
        guardIsCorD.setBehavior(this);

        TemplateGuardCondition guardIsStartSignal = new IsStartSignal();
        guardIsStartSignal.setBehavior(this);

        // transitions
        Transition t00 = factory.createTransition();
        Transition t01 = factory.createTransition();
        Transition t02 = factory.createTransition();

        // build behavior
        this.setInitialState(stateInitialState);
        this.addState(stateWaitingForTurn);

        // A start signal always gives C, however the previous match ended, so each match opens
        // cooperatively.
        t00.setEvent(ChannelEvent.class);
        t00.setGuardCondition(guardIsStartSignal);
        t00.addAction(actionCooperateAction);

        // Any C or D is answered by ImitateAction. Against opponent moves C, D, C, the replies
        // after the opening C are C, D, C.
        t01.setEvent(ChannelEvent.class);
        t01.setGuardCondition(guardIsCorD);
        t01.addAction(actionImitateAction);

        t00.setSourceState(stateWaitingForTurn);
        t00.setTargetState(stateWaitingForTurn);
        t01.setSourceState(stateWaitingForTurn);
        t01.setTargetState(stateWaitingForTurn);

        t02.setSourceState(stateInitialState);
        t02.setTargetState(stateWaitingForTurn);

    } /* initializeStateMachine() */

} /* AbstractTFTStrategyBehavior */
