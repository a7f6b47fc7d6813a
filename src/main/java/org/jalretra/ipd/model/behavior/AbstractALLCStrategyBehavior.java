/*
 * Builds a state machine that answers with CooperateAction on each ChannelEvent it accepts. The
 * initial state leads into one composite state, WaitingForTurn, which the machine never leaves.
 * Two self-loops there fire on a ChannelEvent, one guarded by IsStartSignal and one by IsCorD, and
 * both run the same CooperateAction. A ChannelEvent that satisfies neither guard takes neither
 * loop.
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
import org.jalretra.ipd.model.behavior.template.IsCorD;
import org.jalretra.ipd.model.behavior.template.IsStartSignal;

public abstract class AbstractALLCStrategyBehavior extends AbstractBehavior {

    protected void initializeStateMachine() {
        StateMachineFactory factory = this.getStateMachine();
        
        // states
        State stateInitialState = factory.createInitialState();

        CompositeState stateWaitingForTurn = factory.createCompositeState("WaitingForTurn");

        // actions
        TemplateAction actionCooperateAction = new CooperateAction();
        // This single CooperateAction instance is bound to this behavior and shared by both
        // self-loops below.
        actionCooperateAction.setBehavior(this);

        // guardconditions
        TemplateGuardCondition guardIsCorD = new IsCorD();
        // Guards are bound to the behavior in the same way as the action, before any transition
        // uses them.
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

        // The start signal itself triggers a move here, using the same action that the IsCorD loop
        // runs.
        t00.setEvent(ChannelEvent.class);
        t00.setGuardCondition(guardIsStartSignal);
        t00.addAction(actionCooperateAction);

        t01.setEvent(ChannelEvent.class);
        t01.setGuardCondition(guardIsCorD);
        t01.addAction(actionCooperateAction);

        t00.setSourceState(stateWaitingForTurn);
        t00.setTargetState(stateWaitingForTurn);
        t01.setSourceState(stateWaitingForTurn);
        t01.setTargetState(stateWaitingForTurn);

        // The transition out of the initial state has no event, guard or action set. It only leads
        // into WaitingForTurn.
        t02.setSourceState(stateInitialState);
        t02.setTargetState(stateWaitingForTurn);

    } /* initializeStateMachine() */

} /* AbstractALLCStrategyBehavior */
