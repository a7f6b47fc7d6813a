package org.jalretra.besp.model.fmfw;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jalretra.besp.model.ModelContainer;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;
import org.jalretra.besp.model.fmfw.update.UpdateChannelEvent;
import org.jalretra.components.stepclock.StepClock;

/**
 * Stand-in for the host platform's World (the host can't be had): creates and lists the agents,
 * knows the information types by name, holds the random number generators and the clock, and
 * delivers the messages its behaviors send, first in first out.
 */
public class World implements Serializable {

    private transient ModelContainer modelContainer;
    private List agents = new ArrayList();
    private RandomNumberGenerator randomNumberGenerator = new RandomNumberGenerator();
    private Map randomNumberGenerators = new HashMap();
    private StepClock clock;
    private transient LinkedList deliveries = new LinkedList();

    public void setModelContainer(ModelContainer modelContainer) {
        this.modelContainer = modelContainer;
    }

    public String getName() {
        return getClass().getName();
    }

    public String getDescription() {
        return "";
    }

    public void initializeWorld() {
    }

    public void initializeAgents() {
    }

    public Agent createAgent(AgentType type) {
        Agent agent = new Agent(this, type);
        agents.add(agent);
        return agent;
    }

    public Collection getAgents(AgentType type) {
        List result = new ArrayList();
        for (Iterator i = agents.iterator(); i.hasNext();) {
            Agent agent = (Agent) i.next();
            if (agent.getType() == type) {
                result.add(agent);
            }
        }
        return result;
    }

    public Collection getAllAgents() {
        return agents;
    }

    /** The type of that name, made on first use. */
    public InformationType getInformationType(String name) {
        return modelContainer.installInformationType(name);
    }

    /** The type named by the information's class. */
    public InformationType getInformationType(Information information) {
        return getInformationType(information.getClass().getName());
    }

    public RandomNumberGenerator getRandomNumberGenerator() {
        return randomNumberGenerator;
    }

    public RandomNumberGenerator getRandomNumberGenerator(String name) {
        RandomNumberGenerator generator = (RandomNumberGenerator) randomNumberGenerators.get(name);
        if (generator == null) {
            generator = new RandomNumberGenerator();
            randomNumberGenerators.put(name, generator);
        }
        return generator;
    }

    public void setClock(StepClock clock) {
        this.clock = clock;
    }

    public StepClock getClock() {
        return clock;
    }

    /**
     * The agents' turn in a step: higher priority first, creation order within a priority. Each
     * behavior of an agent gets a TimeEvent, then the messages are delivered until none is left.
     */
    public void step() {
        List ordered = new ArrayList(agents);
        Collections.sort(ordered, new Comparator() {
            public int compare(Object o1, Object o2) {
                return ((Agent) o2).getType().getPriority() - ((Agent) o1).getType().getPriority();
            }
        });
        for (Iterator i = ordered.iterator(); i.hasNext();) {
            Agent agent = (Agent) i.next();
            for (Iterator j = new ArrayList(agent.getBehaviors()).iterator(); j.hasNext();) {
                ((AbstractBehavior) j.next()).handle(new TimeEvent());
            }
            while (!deliveries.isEmpty()) {
                Object[] delivery = (Object[]) deliveries.removeFirst();
                AbstractBehavior receiver = (AbstractBehavior) delivery[2];
                modelContainer.goodsReceive(new UpdateChannelEvent((Goods) delivery[1], receiver));
                receiver.receive((Channel) delivery[0], (Goods) delivery[1]);
            }
        }
    }

    /** Queues a message; nothing is delivered inside the sending call. */
    public void post(Channel channel, Goods goods, Behavior receiver) {
        deliveries.addLast(new Object[] {channel, goods, receiver});
        modelContainer.goodsSent(new UpdateChannelEvent(goods, receiver));
    }
}
