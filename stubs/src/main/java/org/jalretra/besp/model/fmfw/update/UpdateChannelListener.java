package org.jalretra.besp.model.fmfw.update;

/**
 * Stand-in for the host platform's UpdateChannelListener (the host can't be had): told of each
 * message when it is sent and when it is delivered, before the receiver handles it.
 */
public interface UpdateChannelListener {

    void goodsSent(UpdateChannelEvent event);

    void goodsReceive(UpdateChannelEvent event);
}
