package org.jalretra.besp.model.fmfw.informations;

import org.jalretra.besp.model.fmfw.AbstractInformation;

/**
 * Stand-in for the host platform's IntegerInformation (the host can't be had): an int; its
 * text is the number.
 */
public class IntegerInformation extends AbstractInformation {

    private int value;

    public IntegerInformation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
