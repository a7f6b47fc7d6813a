/*
 * Builds the tit-for-two-tats state machine for subclasses. The factory from getStateMachine
 * creates an initial state and two composite states. One cooperate action, one defect action and
 * three guards are bound to this behavior, and seven transitions then link the states. Each
 * guarded transition listens for ChannelEvent, so the current state alone records whether the
 * opponent's last move was D. Against an opponent that plays D every turn, the moves are: C on the
 * start signal, C on the first D while moving to OpponentDefected, then D on each further D.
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
import org.jalretra.ipd.model.behavior.template.IsD;
import org.jalretra.ipd.model.behavior.template.IsStartSignal;

/**
 * Tit for two tats. Cooperates, and defects only after two opponent defections in a row.
 * WaitingForTurn means the opponent's last move was not D; OpponentDefected means it was, so a
 * further D is the second in a row. A C or the start signal goes back to WaitingForTurn.
 */
public abstract class AbstractTF2TStrategyBehavior extends AbstractBehavior {

    protected void initializeStateMachine() {
        StateMachineFactory factory = this.getStateMachine();

        // states
        State stateInitialState = factory.createInitialState();

        CompositeState stateWaitingForTurn = factory.createCompositeState("WaitingForTurn");

        CompositeState stateOpponentDefected = factory.createCompositeState("OpponentDefected");

        // actions
        TemplateAction actionCooperateAction = new CooperateAction();
        // The same CooperateAction instance is added to five transitions, t00 through t04, rather
        // than one instance per transition.
        actionCooperateAction.setBehavior(this);

        TemplateAction actionDefectAction = new DefectAction();
        // Only t05 gets the defect action, so D is played only from OpponentDefected, in answer to
        // a D.
        actionDefectAction.setBehavior(this);

        // guardconditions
        TemplateGuardCondition guardIsC = new IsC();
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
        Transition t04 = factory.createTransition();
        Transition t05 = factory.createTransition();
        Transition t06 = factory.createTransition();

        // build behavior
        this.setInitialState(stateInitialState);
        this.addState(stateWaitingForTurn);
        this.addState(stateOpponentDefected);

        // A start signal in WaitingForTurn cooperates and stays, so a match opens with C.
        t00.setEvent(ChannelEvent.class);
        t00.setGuardCondition(guardIsStartSignal);
        t00.addAction(actionCooperateAction);

        t01.setEvent(ChannelEvent.class);
        t01.setGuardCondition(guardIsC);
        t01.addAction(actionCooperateAction);

        // The first D is still answered with C.
        t02.setEvent(ChannelEvent.class);
        t02.setGuardCondition(guardIsD);
        t02.addAction(actionCooperateAction);

        // A start signal in OpponentDefected also cooperates and returns to WaitingForTurn, so a
        // single D from the last match is not carried into the next one.
        t03.setEvent(ChannelEvent.class);
        t03.setGuardCondition(guardIsStartSignal);
        t03.addAction(actionCooperateAction);

        // A C after one D returns to WaitingForTurn, so the opponent pattern D, C, D never leads
        // to defection.
        t04.setEvent(ChannelEvent.class);
        t04.setGuardCondition(guardIsC);
        t04.addAction(actionCooperateAction);

        // A D after a D: defect, and keep defecting while the D's go on.
        t05.setEvent(ChannelEvent.class);
        t05.setGuardCondition(guardIsD);
        t05.addAction(actionDefectAction);

        t00.setSourceState(stateWaitingForTurn);
        t00.setTargetState(stateWaitingForTurn);
        t01.setSourceState(stateWaitingForTurn);
        t01.setTargetState(stateWaitingForTurn);
        t02.setSourceState(stateWaitingForTurn);
        t02.setTargetState(stateOpponentDefected);
        t03.setSourceState(stateOpponentDefected);
        t03.setTargetState(stateWaitingForTurn);
        t04.setSourceState(stateOpponentDefected);
        t04.setTargetState(stateWaitingForTurn);
        t05.setSourceState(stateOpponentDefected);
        t05.setTargetState(stateOpponentDefected);

        // t06 gets no event, guard or action, only a link from the initial state to
        // WaitingForTurn, the state that t00 to t02 leave from.
        t06.setSourceState(stateInitialState);
        t06.setTargetState(stateWaitingForTurn);

    } /* initializeStateMachine() */

} /* AbstractTF2TStrategyBehavior */
