package org.jalretra.ipd.model;

/**
 * Names the agent type of the referee.
 */
public class RefereeAgent {
}
