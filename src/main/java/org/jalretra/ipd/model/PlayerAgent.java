package org.jalretra.ipd.model;

/**
 * Names the agent type of the players.
 */
public class PlayerAgent {
}
