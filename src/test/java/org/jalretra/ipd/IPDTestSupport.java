package org.jalretra.ipd;

import java.util.List;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.Behavior;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.model.fmfw.informations.IntegerInformation;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.information.DecisionHistoryInformation;

/**
 * Starts the model plug-in and opens worlds the way the host does, and reads players back.
 */
public class IPDTestSupport {

    static final String[] STRATEGIES =
        {"ALLC", "ALLD", "RANDOM", "TFT", "TF2T", "JOSS", "FRIEDMAN", "PERCD", "PERCCD"};

    /** A new host container with the model plug-in initialized in it. */
    public static BESPContainer startHost() {
        BESPContainer container = new BESPContainer();
        IPDModel.initializePlugin(container);
        return container;
    }

    /**
     * Opens a world of the given class with that many turns a match and one player for each
     * strategy named (a name may repeat); all other counts are 0.
     */
    public static World openWorld(BESPContainer container, Class worldClass, int turns, String[] strategies)
            throws Exception {
        World world = (World) worldClass.getDeclaredConstructor().newInstance();
        worldClass.getMethod("setTurnNumber", int.class).invoke(world, turns);
        for (int i = 0; i < STRATEGIES.length; i++) {
            int count = 0;
            for (int j = 0; j < strategies.length; j++) {
                if (strategies[j].equals(STRATEGIES[i])) {
                    count++;
                }
            }
            worldClass.getMethod("setNumberOf" + STRATEGIES[i], int.class).invoke(world, count);
        }
        container.getModelContainer().openWorld(world);
        return world;
    }

    /** The player named "Player" + number; players are numbered in creation order. */
    public static Agent player(World world, int number) {
        return (Agent) ((List) world.getAgents(IPDModel.AGENTTYPE_PlayerAgent)).get(number - 1);
    }

    /** The short name of the player's strategy, such as "ALLD". */
    public static String strategy(Agent player) {
        String name = ((Behavior) player.getBehaviorsRecursively(IPDModel.BEHAVIORTYPE_StrategyBehavior).get(0))
            .getType().getName();
        return name.substring(name.lastIndexOf('.') + 1, name.indexOf("StrategyBehavior"));
    }

    public static int score(Agent player) {
        return ((IntegerInformation) player.getInformation(IPDModel.INFORMATIONTYPE_ScoreInformation)).getValue();
    }

    /** The opponent moves this player has recorded, oldest first, such as "CDDD". */
    public static String recordedMoves(Agent player) {
        StringBuffer moves = new StringBuffer();
        List decisions = ((DecisionHistoryInformation) player.getInformation(
            IPDModel.INFORMATIONTYPE_DecisionHistoryInformation)).getDecisions();
        for (int i = 0; i < decisions.size(); i++) {
            moves.append(decisions.get(i));
        }
        return moves.toString();
    }
}
