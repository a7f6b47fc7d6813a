package org.jalretra.ipd.model;

/**
 * Names the relation type from a player to the referee.
 */
public class RefereeRelation {
}
