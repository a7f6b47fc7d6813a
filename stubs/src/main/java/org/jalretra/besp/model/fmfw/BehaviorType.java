package org.jalretra.besp.model.fmfw;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host platform's BehaviorType (the host can't be had). A type names the
 * behavior class and covers itself and all its descendants.
 */
public class BehaviorType extends ModelType implements Information {

    private List children = new ArrayList();

    public BehaviorType(String name) {
        super(name);
    }

    public void addChild(BehaviorType child) {
        children.add(child);
    }

    public List getChildren() {
        return children;
    }

    /** True for this type and each of its descendants. */
    public boolean covers(BehaviorType type) {
        if (type == this) {
            return true;
        }
        for (Iterator i = children.iterator(); i.hasNext();) {
            if (((BehaviorType) i.next()).covers(type)) {
                return true;
            }
        }
        return false;
    }
}
