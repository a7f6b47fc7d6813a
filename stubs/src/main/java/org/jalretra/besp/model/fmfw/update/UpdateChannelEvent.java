package org.jalretra.besp.model.fmfw.update;

import org.jalretra.besp.model.fmfw.Behavior;
import org.jalretra.besp.model.fmfw.Goods;

/**
 * Stand-in for the host platform's UpdateChannelEvent (the host can't be had): a message and
 * the behavior it goes to.
 */
public class UpdateChannelEvent {

    private Goods goods;
    private Behavior targetBehavior;

    public UpdateChannelEvent(Goods goods, Behavior targetBehavior) {
        this.goods = goods;
        this.targetBehavior = targetBehavior;
    }

    public Goods getGoods() {
        return goods;
    }

    public Behavior getTargetBehavior() {
        return targetBehavior;
    }
}
