/*
 * Builds a one-state machine for a random strategy: after the initial state it stays in
 * WaitingForTurn. Two self-transitions on ChannelEvent, guarded by IsStartSignal and IsCorD, both
 * run the same RandomAction. The action and guards are template objects tied to this behavior by
 * setBehavior, so this class declares no abstract methods of its own.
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
import org.jalretra.ipd.model.behavior.template.IsCorD;
import org.jalretra.ipd.model.behavior.template.IsStartSignal;
import org.jalretra.ipd.model.behavior.template.RandomAction;

public abstract class AbstractRANDOMStrategyBehavior extends AbstractBehavior {

    /**
     * Initialize state machine.
     * This method is called by the super class.
     */
    protected void initializeStateMachine() {

        final StateMachineFactory stateMachineFactory = getStateMachine();

        //STATE
        State state_Initial = stateMachineFactory.createInitialState();
        CompositeState state_WaitingForTurn = stateMachineFactory
                .createCompositeState("WaitingForTurn");

        //ACTION
        TemplateAction action_Random = new RandomAction();

        // Each template gets setBehavior before it is attached to a transition, linking it to this
        // behavior.
        action_Random.setBehavior(this);

        //GUARDCONDITION
        TemplateGuardCondition condition_IsStartSignal = new IsStartSignal();

        condition_IsStartSignal.setBehavior(this);

        TemplateGuardCondition condition_isCorD = new IsCorD();

        condition_isCorD.setBehavior(this);

        //TRANSITION
        Transition trans_Initial2WaitingForTurn = stateMachineFactory
                .createTransition();

        // Self-loop taken for events that pass IsCorD.
        Transition trans_CorD2WaitingForTurn = stateMachineFactory
                .createTransition();

        // Self-loop taken for events that pass IsStartSignal; it has the same source and target as
        // the IsCorD loop.
        Transition trans_StartSignal2WaitingForTurn = stateMachineFactory
                .createTransition();

        //STATEMACHINE

        this.setInitialState(state_Initial);
        this.addState(state_WaitingForTurn);

        //TRANSITION

        trans_CorD2WaitingForTurn.setEvent(ChannelEvent.class);
        trans_CorD2WaitingForTurn.setGuardCondition(condition_isCorD);
        // The same action instance is added to both transitions, so a start signal and a decision
        // event get the same random response.
        trans_CorD2WaitingForTurn.addAction(action_Random);

        trans_StartSignal2WaitingForTurn.setEvent(ChannelEvent.class);
        trans_StartSignal2WaitingForTurn.setGuardCondition(condition_IsStartSignal);
        trans_StartSignal2WaitingForTurn.addAction(action_Random);

        // The initial transition gets only a source and a target; no event or guard is set on it.
        trans_Initial2WaitingForTurn.setSourceState(state_Initial);
        trans_Initial2WaitingForTurn.setTargetState(state_WaitingForTurn);
        trans_CorD2WaitingForTurn.setSourceState(state_WaitingForTurn);
        trans_CorD2WaitingForTurn.setTargetState(state_WaitingForTurn);
        trans_StartSignal2WaitingForTurn.setSourceState(state_WaitingForTurn);
        trans_StartSignal2WaitingForTurn.setTargetState(state_WaitingForTurn);
    }
}
