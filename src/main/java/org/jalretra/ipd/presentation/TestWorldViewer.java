/*
 * Prints a text tree of a world's state to standard output. It lists each agent with its type
 * name, then three sections in a fixed order: held goods with their quantities, held information
 * items, and relations grouped by relation type with each target. Only printWorldCondition is
 * public, and it calls the three private section printers once per agent. A world with no agents
 * prints a single fallback line.
 */
package org.jalretra.ipd.presentation;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.GoodsType;
import org.jalretra.besp.model.fmfw.Information;
import org.jalretra.besp.model.fmfw.Relation;
import org.jalretra.besp.model.fmfw.RelationType;
import org.jalretra.besp.model.fmfw.World;

public class TestWorldViewer {
	
	public void printWorldCondition(World world) {
		if (! world.getAllAgents().isEmpty()) {
			System.out.println("AgentList");
			for (Iterator i = world.getAllAgents().iterator(); i.hasNext();) {	
				Agent agent    = (Agent)i.next();
				System.out.println("\t|- " + agent.getType().getName() + " (=" + agent + ")");
				printHoldingGoodsCondition(agent);
				printHoldingInformationCondition(agent);
				printHoldingRelationCondition(agent);
			}
		} else {
			System.out.println("No agent : " + world);	
		}
	}
		
	private void printHoldingGoodsCondition(Agent agent) {
		System.out.println("\t|\t|- GoodsManager");
		if (! agent.getGoodsTypes().isEmpty()) {
			for (Iterator i = agent.getGoodsTypes().iterator(); i.hasNext();) {	
				GoodsType type = (GoodsType)i.next();
				// Each quantity is shown through getValueAsDouble, so it always prints as a
				// decimal.
				System.out.println("\t|\t|\t|- " + type.getName() + " [" + agent.getQuantity(type).getValueAsDouble() + "]");
			}
		} else {
			System.out.println("\t|\t|\t|- (No Goods)");
		}
		System.out.println("\t|\t|");
	}
	
	private void printHoldingInformationCondition(Agent agent) {
		System.out.println("\t|\t|- InformationManager");
		try {
			if (! agent.getInformations().values().isEmpty()) {
				for (Iterator i = agent.getInformations().values().iterator(); i.hasNext();) {	
					Information info = (Information)i.next();
					String infoTypeName = agent.getWorld().getInformationType(info).getName();
					// strip the package prefix from the type name
					Pattern p = Pattern.compile(Class.forName(infoTypeName).getPackage().getName() + ".");
					Matcher matcher = p.matcher(infoTypeName);	
					infoTypeName = matcher.replaceFirst("");
					System.out.println("\t|\t|\t|- " + infoTypeName + " (=" + info + ")");
				}
			} else {
				System.out.println("\t|\t|\t|- (No Information)");
			}
			System.out.println("\t|\t|");
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void printHoldingRelationCondition(Agent agent) {
		System.out.println("\t|\t|- RelationManager");
		if (! agent.getRelationTypes().isEmpty()) {
			for (Iterator i = agent.getRelationTypes().iterator(); i.hasNext();) {	
				RelationType type = (RelationType)i.next();
				System.out.println("\t|\t|\t|- " + type.getName());
				// A relation type that has no relations prints only its name.
				for (Iterator j = agent.getRelations(type).iterator(); j.hasNext();) {	
					Relation relation = (Relation)j.next();
					System.out.println("\t|\t|\t|\t|- >> " + relation.getTarget().getType().getName() + " (=" + relation.getTarget() + ")");
					System.out.println("\t|\t|\t|");
				}
			}
		} else {
			System.out.println("\t|\t|\t|- (No Relation)");
		}
		// Closes the block for the current agent.
		System.out.println("\t|");
	}

}
