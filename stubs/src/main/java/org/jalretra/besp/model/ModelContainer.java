/*
 * Keeps one type object per name in each of four maps, creating it on first install. It opens a
 * world by running the world's initialization between the listeners' prepareWorldOpen and
 * worldOpened, and steps it by counting up the clock and calling the world's step between
 * prepareStepStart and stepCompleted. Each notice loops over a copy of its listener list, so a
 * listener may add or remove listeners while being told.
 */
package org.jalretra.besp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jalretra.besp.model.fmfw.AgentType;
import org.jalretra.besp.model.fmfw.BehaviorType;
import org.jalretra.besp.model.fmfw.InformationType;
import org.jalretra.besp.model.fmfw.RelationType;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.model.fmfw.update.UpdateChannelEvent;
import org.jalretra.besp.model.fmfw.update.UpdateChannelListener;
import org.jalretra.besp.model.fmfw.update.UpdateClockEvent;
import org.jalretra.besp.model.fmfw.update.UpdateStepListener;
import org.jalretra.components.stepclock.StepClock;

/**
 * Stand-in for the host platform's ModelContainer (the host can't be had). It installs the
 * model's types (one object per name), opens a world and steps its clock, and tells its
 * listeners of each world, step and message.
 */
public class ModelContainer implements UpdateChannelListener {

    private Map agentTypes = new HashMap();
    private Map behaviorTypes = new HashMap();
    private Map relationTypes = new HashMap();
    private Map informationTypes = new HashMap();

    private List modelContainerListeners = new ArrayList();
    private List updateChannelListeners = new ArrayList();
    private List updateStepListeners = new ArrayList();

    private World world;

    public AgentType installAgentType(String name) {
        AgentType type = (AgentType) agentTypes.get(name);
        if (type == null) {
            type = new AgentType(name);
            agentTypes.put(name, type);
        }
        return type;
    }

    public BehaviorType installBehaviorType(String name) {
        BehaviorType type = (BehaviorType) behaviorTypes.get(name);
        if (type == null) {
            type = new BehaviorType(name);
            behaviorTypes.put(name, type);
        }
        return type;
    }

    public RelationType installRelationType(String name) {
        RelationType type = (RelationType) relationTypes.get(name);
        if (type == null) {
            type = new RelationType(name);
            relationTypes.put(name, type);
        }
        return type;
    }

    /** Also the lookup of an information type by name: a new name is installed on first use. */
    public InformationType installInformationType(String name) {
        InformationType type = (InformationType) informationTypes.get(name);
        if (type == null) {
            type = new InformationType(name);
            informationTypes.put(name, type);
        }
        return type;
    }

    public void setPriority(AgentType type, int priority) {
        type.setPriority(priority);
    }

    /** Opens the world: prepareWorldOpen, its initializeWorld and initializeAgents, worldOpened. */
    public void openWorld(World world) {
        ModelContainerEvent event = new ModelContainerEvent(world);
        for (Iterator i = new ArrayList(modelContainerListeners).iterator(); i.hasNext();) {
            ((ModelContainerListener) i.next()).prepareWorldOpen(event);
        }
        world.setModelContainer(this);
        world.initializeWorld();
        world.initializeAgents();
        this.world = world;
        for (Iterator i = new ArrayList(modelContainerListeners).iterator(); i.hasNext();) {
            ((ModelContainerListener) i.next()).worldOpened(event);
        }
    }

    /** The open world, or null before one is opened. */
    public World getWorld() {
        return world;
    }

    /** One step of the open world's clock. */
    public void step() {
        StepClock clock = world.getClock();
        UpdateClockEvent event = new UpdateClockEvent(clock);
        for (Iterator i = new ArrayList(updateStepListeners).iterator(); i.hasNext();) {
            ((UpdateStepListener) i.next()).prepareStepStart(event);
        }
        clock.countUp();
        world.step();
        for (Iterator i = new ArrayList(updateStepListeners).iterator(); i.hasNext();) {
            ((UpdateStepListener) i.next()).stepCompleted(event);
        }
    }

    public void goodsSent(UpdateChannelEvent event) {
        for (Iterator i = new ArrayList(updateChannelListeners).iterator(); i.hasNext();) {
            ((UpdateChannelListener) i.next()).goodsSent(event);
        }
    }

    public void goodsReceive(UpdateChannelEvent event) {
        for (Iterator i = new ArrayList(updateChannelListeners).iterator(); i.hasNext();) {
            ((UpdateChannelListener) i.next()).goodsReceive(event);
        }
    }

    public void addModelContainerListener(ModelContainerListener listener) {
        modelContainerListeners.add(listener);
    }

    public void removeModelContainerListener(ModelContainerListener listener) {
        modelContainerListeners.remove(listener);
    }

    public void addUpdateChannelListener(UpdateChannelListener listener) {
        updateChannelListeners.add(listener);
    }

    public void removeUpdateChannelListener(UpdateChannelListener listener) {
        updateChannelListeners.remove(listener);
    }

    public void addUpdateStepListener(UpdateStepListener listener) {
        updateStepListeners.add(listener);
    }

    public void removeUpdateStepListener(UpdateStepListener listener) {
        updateStepListeners.remove(listener);
    }
}
