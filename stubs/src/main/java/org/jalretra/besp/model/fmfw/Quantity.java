package org.jalretra.besp.model.fmfw;

/**
 * Stand-in for the host platform's quantity of goods (the host can't be had). No model code
 * gives an agent goods, so a holding reads empty.
 */
public class Quantity {

    private double value;

    Quantity(double value) {
        this.value = value;
    }

    public double getValueAsDouble() {
        return value;
    }
}
