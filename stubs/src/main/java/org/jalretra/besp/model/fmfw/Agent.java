/*
 * Holds an agent's behaviors in add order and its informations and relations in maps keyed by
 * type. Behaviors are built by reflection from the class their type names, and an information
 * given without a type is filed under the type the world gives for it.
 */
package org.jalretra.besp.model.fmfw;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.behavior.AbstractBehavior;

/**
 * Stand-in for the host platform's Agent (the host can't be had): holds its behaviors, its
 * informations by type and its relations by type.
 */
public class Agent implements Serializable {

    private World world;
    private AgentType type;
    private List behaviors = new ArrayList();
    private Map informations = new LinkedHashMap();
    private Map relations = new LinkedHashMap();

    Agent(World world, AgentType type) {
        this.world = world;
        this.type = type;
    }

    public World getWorld() {
        return world;
    }

    public AgentType getType() {
        return type;
    }

    /** Adds a new instance of the class the type names; it enters its initial state. */
    public void addBehavior(BehaviorType type) {
        AbstractBehavior behavior;
        try {
            behavior = (AbstractBehavior) Class.forName(type.getName()).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new ModelException("cannot create behavior " + type, e);
        }
        behaviors.add(behavior);
        behavior.attach(this, type);
    }

    public void removeBehavior(Behavior behavior) {
        behaviors.remove(behavior);
        ((AbstractBehavior) behavior).detach();
    }

    List getBehaviors() {
        return behaviors;
    }

    /** This agent's behaviors whose type the given type covers, in add order. */
    public List getBehaviorsRecursively(BehaviorType type) {
        List result = new ArrayList();
        for (Iterator i = behaviors.iterator(); i.hasNext();) {
            Behavior behavior = (Behavior) i.next();
            if (type.covers(behavior.getType())) {
                result.add(behavior);
            }
        }
        return result;
    }

    public void putInformation(InformationType type, Information information) {
        informations.put(type, information);
    }

    public void putInformation(Information information) {
        putInformation(world.getInformationType(information), information);
    }

    public Information getInformation(InformationType type) {
        return (Information) informations.get(type);
    }

    public Information getInformation(Class informationClass) {
        return getInformation(world.getInformationType(informationClass.getName()));
    }

    public Map getInformations() {
        return informations;
    }

    public void addRelation(RelationType type, Agent target) {
        List list = (List) relations.get(type);
        if (list == null) {
            list = new ArrayList();
            relations.put(type, list);
        }
        list.add(new Relation(target));
    }

    public Collection getRelations(RelationType type) {
        List list = (List) relations.get(type);
        return list == null ? Collections.EMPTY_LIST : list;
    }

    public void removeRelations(RelationType type) {
        relations.remove(type);
    }

    public Collection getRelationTypes() {
        return relations.keySet();
    }

    public Collection getGoodsTypes() {
        return Collections.EMPTY_LIST;
    }

    public Quantity getQuantity(GoodsType type) {
        return new Quantity(0);
    }
}
