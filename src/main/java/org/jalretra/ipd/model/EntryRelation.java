package org.jalretra.ipd.model;

/**
 * Names the relation type from the referee to the two players of the current match.
 */
public class EntryRelation {
}
