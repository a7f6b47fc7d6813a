package org.jalretra.besp.model.fmfw.behavior;

import java.util.Iterator;

import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Behavior;
import org.jalretra.besp.model.fmfw.BehaviorType;
import org.jalretra.besp.model.fmfw.Channel;
import org.jalretra.besp.model.fmfw.ChannelEvent;
import org.jalretra.besp.model.fmfw.Goods;
import org.jalretra.besp.model.fmfw.Information;
import org.jalretra.besp.model.fmfw.InformationType;
import org.jalretra.besp.model.fmfw.Relation;
import org.jalretra.besp.model.fmfw.RelationType;
import org.jalretra.besp.model.fmfw.World;

/**
 * Stand-in for the host platform's AbstractBehavior (the host can't be had): a behavior is a
 * state machine that its subclass builds in initializeStateMachine. It sends messages along its
 * agent's relations and, while it handles a delivered message, tells what it received.
 */
public abstract class AbstractBehavior implements Behavior {

    private Agent agent;
    private BehaviorType type;
    private StateMachineFactory stateMachine = new StateMachineFactory();
    private State currentState;
    private Channel activeChannel;
    private Goods receivedGoods;

    protected abstract void initialize();

    protected abstract void terminate();

    protected abstract void initializeStateMachine();

    /** Binds this behavior to its agent and type, builds its machine and enters the initial state. */
    public void attach(Agent agent, BehaviorType type) {
        this.agent = agent;
        this.type = type;
        initialize();
        initializeStateMachine();
        fire(null, true);
    }

    public void detach() {
        terminate();
    }

    /** Takes the first transition the event fires, then every completion transition that holds. */
    public void handle(Event e) {
        fire(e, false);
    }

    private void fire(Event e, boolean completion) {
        Transition transition = stateMachine.select(currentState, e, completion);
        while (transition != null) {
            transition.doActions();
            currentState = transition.getTargetState();
            transition = stateMachine.select(currentState, e, true);
        }
    }

    /** Handles a delivered message as a ChannelEvent. */
    public void receive(Channel channel, Goods goods) {
        activeChannel = channel;
        receivedGoods = goods;
        try {
            handle(new ChannelEvent());
        } finally {
            activeChannel = null;
            receivedGoods = null;
        }
    }

    public StateMachineFactory getStateMachine() {
        return stateMachine;
    }

    public void setInitialState(State state) {
        currentState = state;
    }

    public void addState(State state) {
    }

    public Agent getAgent() {
        return agent;
    }

    public BehaviorType getType() {
        return type;
    }

    public World getWorld() {
        return agent.getWorld();
    }

    /** To each behavior the behavior type covers, on each agent this agent relates to by that type. */
    public void sendInformation(RelationType relationType, BehaviorType behaviorType,
            InformationType informationType, Information information, boolean flag) {
        for (Iterator i = agent.getRelations(relationType).iterator(); i.hasNext();) {
            send((Relation) i.next(), behaviorType, informationType, information);
        }
    }

    public void sendInformation(RelationType relationType, BehaviorType behaviorType, Information information) {
        sendInformation(relationType, behaviorType, getWorld().getInformationType(information), information, false);
    }

    public void sendInformation(Relation relation, BehaviorType behaviorType, Information information) {
        send(relation, behaviorType, getWorld().getInformationType(information), information);
    }

    /** A reply to the behavior that sent the message being handled, on its channel. */
    public void sendInformation(Information information) {
        if (activeChannel.isClosed()) {
            throw new ModelException("channel closed");
        }
        getWorld().post(activeChannel, new Goods(getWorld().getInformationType(information), information),
                activeChannel.getOtherEnd(this));
    }

    private void send(Relation relation, BehaviorType behaviorType, InformationType informationType,
            Information information) {
        for (Iterator i = relation.getTarget().getBehaviorsRecursively(behaviorType).iterator(); i.hasNext();) {
            Behavior receiver = (Behavior) i.next();
            getWorld().post(new Channel(this, receiver), new Goods(informationType, information), receiver);
        }
    }

    public Goods getReceivedGoods() {
        return receivedGoods;
    }

    public Information getReceivedInformation() {
        return receivedGoods == null ? null : receivedGoods.getAttachment();
    }

    public boolean receivedInformationEquals(InformationType type) {
        return receivedGoods != null && receivedGoods.hasInformation(type);
    }

    public Channel getActiveChannel() {
        return activeChannel;
    }
}
