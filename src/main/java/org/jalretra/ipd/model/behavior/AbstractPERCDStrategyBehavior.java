/*
 * Sets up a player that alternates C and D whatever the opponent plays, keeping its place in the
 * alternation as the current state. A reported move (IsCorD) in CooperateTurn plays C and moves to
 * DefectTurn; in DefectTurn it plays D and moves back. A start signal plays C and lands in
 * DefectTurn from either state, so every match opens C, D.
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
import org.jalretra.ipd.model.behavior.template.IsCorD;
import org.jalretra.ipd.model.behavior.template.IsStartSignal;

/**
 * Plays C, D, C, D... whatever the opponent does. Each state is named after the move it answers
 * next; the start signal answers C and goes to DefectTurn.
 */
public abstract class AbstractPERCDStrategyBehavior extends AbstractBehavior {

    protected void initializeStateMachine() {
        StateMachineFactory factory = this.getStateMachine();

        // states
        State stateInitialState = factory.createInitialState();

        // Entered only from the initial state and after a D.
        CompositeState stateCooperateTurn = factory.createCompositeState("CooperateTurn");

        CompositeState stateDefectTurn = factory.createCompositeState("DefectTurn");

        // actions
        TemplateAction actionCooperateAction = new CooperateAction();
        actionCooperateAction.setBehavior(this);

        TemplateAction actionDefectAction = new DefectAction();
        actionDefectAction.setBehavior(this);

        // guardconditions
        TemplateGuardCondition guardIsCorD = new IsCorD();
        // IsCorD accepts either reported move, so the opponent's move only triggers the next step
        // and never chooses it.
        guardIsCorD.setBehavior(this);

        TemplateGuardCondition guardIsStartSignal = new IsStartSignal();
        guardIsStartSignal.setBehavior(this);

        // transitions
        Transition t00 = factory.createTransition();
        Transition t01 = factory.createTransition();
        Transition t02 = factory.createTransition();
        Transition t03 = factory.createTransition();
        Transition t04 = factory.createTransition();

        // build behavior
        this.setInitialState(stateInitialState);
        this.addState(stateCooperateTurn);
        this.addState(stateDefectTurn);

        // In CooperateTurn the start signal and a reported move both play C and go to DefectTurn.
        t00.setEvent(ChannelEvent.class);
        t00.setGuardCondition(guardIsStartSignal);
        t00.addAction(actionCooperateAction);

        t01.setEvent(ChannelEvent.class);
        t01.setGuardCondition(guardIsCorD);
        t01.addAction(actionCooperateAction);

        // A start signal in DefectTurn plays C but stays put, so a new match follows its opening C
        // with a D even when the previous match ended on C.
        t02.setEvent(ChannelEvent.class);
        t02.setGuardCondition(guardIsStartSignal);
        t02.addAction(actionCooperateAction);

        // The only D, after which the machine goes back to CooperateTurn. Trace: start C
        // (DefectTurn), reply D (CooperateTurn), reply C (DefectTurn), reply D.
        t03.setEvent(ChannelEvent.class);
        t03.setGuardCondition(guardIsCorD);
        t03.addAction(actionDefectAction);

        t00.setSourceState(stateCooperateTurn);
        t00.setTargetState(stateDefectTurn);
        t01.setSourceState(stateCooperateTurn);
        t01.setTargetState(stateDefectTurn);
        t02.setSourceState(stateDefectTurn);
        t02.setTargetState(stateDefectTurn);
        t03.setSourceState(stateDefectTurn);
        t03.setTargetState(stateCooperateTurn);

        // t04 has no event or guard: it is the completion step from the initial state into
        // CooperateTurn.
        t04.setSourceState(stateInitialState);
        t04.setTargetState(stateCooperateTurn);

    } /* initializeStateMachine() */

} /* AbstractPERCDStrategyBehavior */
