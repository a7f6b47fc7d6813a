package org.jalretra.besp.model;

/**
 * Stand-in for the host platform's ModelException (the host can't be had): an unchecked error
 * of the model.
 */
public class ModelException extends RuntimeException {

    public ModelException(String message) {
        super(message);
    }

    public ModelException(String message, Throwable cause) {
        super(message, cause);
    }
}
