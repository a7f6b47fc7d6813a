/*
 * Builds a state machine that answers with DefectAction on each ChannelEvent it accepts. The
 * initial state leads into one composite state, WaitingForTurn, which the machine never leaves.
 * Two self-loops there fire on a ChannelEvent, guarded by IsStartSignal and by IsCorD
 * respectively, and both run one shared DefectAction. A ChannelEvent that meets neither guard
 * takes neither loop.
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
import org.jalretra.ipd.model.behavior.template.DefectAction;
import org.jalretra.ipd.model.behavior.template.IsCorD;
import org.jalretra.ipd.model.behavior.template.IsStartSignal;

public abstract class AbstractALLDStrategyBehavior extends AbstractBehavior {

    protected void initializeStateMachine() {
        StateMachineFactory factory = this.getStateMachine();
        
        // states
        State stateInitialState = factory.createInitialState();

        CompositeState stateWaitingForTurn = factory.createCompositeState("WaitingForTurn");

        // actions
        TemplateAction actionDefectAction = new DefectAction();
        // One DefectAction instance, bound to this behavior, serves both self-loops.
        actionDefectAction.setBehavior(this);

        // guardconditions
        TemplateGuardCondition guardIsCorD = new IsCorD();
        // Each guard is told its behavior before transitions reference it.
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

        // With this loop, a start signal already yields a defection, the same action as in the
        // IsCorD loop.
        t00.setEvent(ChannelEvent.class);
        t00.setGuardCondition(guardIsStartSignal);
        t00.addAction(actionDefectAction);

        t01.setEvent(ChannelEvent.class);
        t01.setGuardCondition(guardIsCorD);
        t01.addAction(actionDefectAction);

        t00.setSourceState(stateWaitingForTurn);
        t00.setTargetState(stateWaitingForTurn);
        t01.setSourceState(stateWaitingForTurn);
        t01.setTargetState(stateWaitingForTurn);

        // This transition sets no event, guard or action; it only moves from the initial state
        // into WaitingForTurn.
        t02.setSourceState(stateInitialState);
        t02.setTargetState(stateWaitingForTurn);

    } /* initializeStateMachine() */

} /* AbstractALLDStrategyBehavior */
