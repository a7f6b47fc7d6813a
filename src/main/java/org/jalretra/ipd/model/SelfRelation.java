package org.jalretra.ipd.model;

/**
 * Names the relation type from an agent to itself.
 */
public class SelfRelation {
}
