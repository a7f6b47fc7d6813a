package org.jalretra.besp.model.fmfw;

import java.io.Serializable;

/**
 * Stand-in for the host platform's Relation (the host can't be had): a link from an agent to
 * its target.
 */
public class Relation implements Serializable {

    private Agent target;

    Relation(Agent target) {
        this.target = target;
    }

    public Agent getTarget() {
        return target;
    }
}
