package org.jalretra.besp.model.fmfw.informations;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * Stand-in for the host platform's MessageInformation (the host can't be had): a text.
 */
public class MessageInformation extends AbstractInformation {

    private String message;

    public MessageInformation(String message) {
        this.message = message;
    }

    public String toString() {
        return message;
    }
}
