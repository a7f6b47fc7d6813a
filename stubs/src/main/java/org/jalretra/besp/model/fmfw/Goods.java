package org.jalretra.besp.model.fmfw;

/**
 * Stand-in for the host platform's Goods (the host can't be had): what a message carries, an
 * information under its key type.
 */
public class Goods {

    private InformationType attachmentKey;
    private Information attachment;

    public Goods(InformationType attachmentKey, Information attachment) {
        this.attachmentKey = attachmentKey;
        this.attachment = attachment;
    }

    public InformationType getAttachmentKey() {
        return attachmentKey;
    }

    public Information getAttachment() {
        return attachment;
    }

    public boolean hasInformation(InformationType type) {
        return attachmentKey == type;
    }

    public Information getInformation(InformationType type) {
        return hasInformation(type) ? attachment : null;
    }
}
