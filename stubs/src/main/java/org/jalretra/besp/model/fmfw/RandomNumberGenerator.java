package org.jalretra.besp.model.fmfw;

import java.io.Serializable;
import java.util.Random;

/**
 * Stand-in for the host platform's RandomNumberGenerator (the host can't be had).
 */
public class RandomNumberGenerator implements Serializable {

    private Random random = new Random();

    /** A double in [0,1). */
    public double generate() {
        return random.nextDouble();
    }

    /** An int in [0,n). */
    public int generate(int n) {
        return random.nextInt(n);
    }
}
