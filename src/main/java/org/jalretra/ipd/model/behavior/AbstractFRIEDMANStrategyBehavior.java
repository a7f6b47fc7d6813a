/*
 * Sets up a two-state player that cooperates until the opponent's first D and then defects for the
 * rest of the match. WaitingForTurn answers the start signal and each reported C with C, and a
 * reported D with D while moving to Defecting. Defecting answers any reported move with D and
 * stays there. Only a start signal leaves Defecting, answering C, so each match begins
 * cooperatively whatever the previous one ended in.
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
import org.jalretra.ipd.model.behavior.template.DefectAction;
import org.jalretra.ipd.model.behavior.template.IsC;
import org.jalretra.ipd.model.behavior.template.IsCorD;
import org.jalretra.ipd.model.behavior.template.IsD;
import org.jalretra.ipd.model.behavior.template.IsStartSignal;

/**
 * Cooperates in WaitingForTurn until the opponent defects once, then defects in Defecting to the
 * end of the match. The start signal of the next match goes back to cooperating.
 */
public abstract class AbstractFRIEDMANStrategyBehavior extends AbstractBehavior {

    protected void initializeStateMachine() {
        StateMachineFactory factory = this.getStateMachine();

        // states
        State stateInitialState = factory.createInitialState();

        CompositeState stateWaitingForTurn = factory.createCompositeState("WaitingForTurn");

        CompositeState stateDefecting = factory.createCompositeState("Defecting");

        // actions
        TemplateAction actionCooperateAction = new CooperateAction();
        // One CooperateAction object serves all three transitions that answer C, and
        // setBehavior(this) hands it this behavior before any transition uses it.
        actionCooperateAction.setBehavior(this);

        TemplateAction actionDefectAction = new DefectAction();
        actionDefectAction.setBehavior(this);

        // guardconditions
        TemplateGuardCondition guardIsC = new IsC();
        // IsC and IsD split the reported move in WaitingForTurn; IsCorD takes both in Defecting,
        // where the opponent's move no longer changes the reply.
        guardIsC.setBehavior(this);

        TemplateGuardCondition guardIsD = new IsD();
        guardIsD.setBehavior(this);

        TemplateGuardCondition guardIsCorD = new IsCorD();
        guardIsCorD.setBehavior(this);

        TemplateGuardCondition guardIsStartSignal = new IsStartSignal();
        guardIsStartSignal.setBehavior(this);

        // transitions
        Transition t00 = factory.createTransition();
        // t00 to t04 each react to a ChannelEvent; t05 gets no event or guard because it is the
        // completion step out of the initial state.
        Transition t01 = factory.createTransition();
        Transition t02 = factory.createTransition();
        Transition t03 = factory.createTransition();
        Transition t04 = factory.createTransition();
        Transition t05 = factory.createTransition();

        // build behavior
        this.setInitialState(stateInitialState);
        this.addState(stateWaitingForTurn);
        this.addState(stateDefecting);

        // A start signal in WaitingForTurn answers C and stays put, opening the match
        // cooperatively.
        t00.setEvent(ChannelEvent.class);
        t00.setGuardCondition(guardIsStartSignal);
        t00.addAction(actionCooperateAction);

        t01.setEvent(ChannelEvent.class);
        t01.setGuardCondition(guardIsC);
        t01.addAction(actionCooperateAction);

        // The opponent's first D is answered with D and moves to Defecting; no other transition
        // enters that state from elsewhere.
        t02.setEvent(ChannelEvent.class);
        t02.setGuardCondition(guardIsD);
        t02.addAction(actionDefectAction);

        // The start signal of a new match is the only way out of Defecting: it answers C and
        // returns to WaitingForTurn, so the defecting lasts until the match ends.
        t03.setEvent(ChannelEvent.class);
        t03.setGuardCondition(guardIsStartSignal);
        t03.addAction(actionCooperateAction);

        // Any reported move is answered with D without leaving Defecting. Example: start, then
        // opponent C, D, C gives replies C, C, D, D.
        t04.setEvent(ChannelEvent.class);
        t04.setGuardCondition(guardIsCorD);
        t04.addAction(actionDefectAction);

        t00.setSourceState(stateWaitingForTurn);
        t00.setTargetState(stateWaitingForTurn);
        t01.setSourceState(stateWaitingForTurn);
        t01.setTargetState(stateWaitingForTurn);
        t02.setSourceState(stateWaitingForTurn);
        t02.setTargetState(stateDefecting);
        t03.setSourceState(stateDefecting);
        t03.setTargetState(stateWaitingForTurn);
        t04.setSourceState(stateDefecting);
        t04.setTargetState(stateDefecting);

        // t05 moves the machine from the initial state into WaitingForTurn, so it is ready for a
        // start signal before the first event arrives.
        t05.setSourceState(stateInitialState);
        t05.setTargetState(stateWaitingForTurn);

    } /* initializeStateMachine() */

} /* AbstractFRIEDMANStrategyBehavior */
