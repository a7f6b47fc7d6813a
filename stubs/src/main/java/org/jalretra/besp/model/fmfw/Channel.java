package org.jalretra.besp.model.fmfw;

/**
 * Stand-in for the host platform's channel (the host can't be had): the line between the
 * behavior that sent a message and the one that receives it, on which a reply goes back.
 * Once closed it takes no more replies.
 */
public class Channel {

    private Behavior source;
    private Behavior target;
    private boolean closed;

    public Channel(Behavior source, Behavior target) {
        this.source = source;
        this.target = target;
    }

    /** The end of this channel that is not the given behavior. */
    public Behavior getOtherEnd(Behavior behavior) {
        return behavior == source ? target : source;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
