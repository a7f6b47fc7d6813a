package org.jalretra.ipd.model;

/**
 * Names the relation type from the referee to every player.
 */
public class PlayerRelation {
}
