package org.jalretra.ipd.model.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.ipd.IPDTestSupport;
import org.jalretra.ipd.model.IPDWorld;
import org.junit.Test;

/**
 * Each strategy plays matches of a few turns through the world and the referee; the opponent's
 * recorded history shows the strategy's moves. Player 1 is the one created first (creation order
 * ALLC, ALLD, RANDOM, TFT, TF2T, FRIEDMAN, JOSS, PERCD, PERCCD).
 */
public class StrategyTest {

    /** Two players, one match of that many turns a step, that many steps. */
    private static World play(String first, String second, int turns, int steps) throws Exception {
        BESPContainer container = IPDTestSupport.startHost();
        World world = IPDTestSupport.openWorld(container, IPDWorld.class, turns, new String[] {first, second});
        for (int i = 0; i < steps; i++) {
            container.getModelContainer().step();
        }
        return world;
    }

    private static String movesOf(World world, int player) {
        // the opponent of a two-player match records this player's moves
        return IPDTestSupport.recordedMoves(IPDTestSupport.player(world, 3 - player));
    }

    @Test
    public void deterministicStrategiesPlayTheirRule() throws Exception {
        assertEquals("TFT: C, then the opponent's last move", "CCDC", movesOf(play("TFT", "PERCD", 4, 1), 1));
        assertEquals("TF2T: D only after two Ds", "CCDD", movesOf(play("ALLD", "TF2T", 4, 1), 2));
        assertEquals("PERCCD", "CCDCCD", movesOf(play("ALLC", "PERCCD", 6, 1), 2));
    }

    @Test
    public void startSignalStartsAMatchAfresh() throws Exception {
        // FRIEDMAN vs PERCD draws 9:9 over 4 turns, so neither changes strategy after step 1
        World world = play("FRIEDMAN", "PERCD", 4, 1);
        assertEquals("FRIEDMAN", "CCDD", movesOf(world, 1));
        assertEquals("PERCD", "CDCD", movesOf(world, 2));
        assertEquals(9, IPDTestSupport.score(IPDTestSupport.player(world, 1)));

        world = play("FRIEDMAN", "PERCD", 4, 2);
        assertEquals("FRIEDMAN", IPDTestSupport.strategy(IPDTestSupport.player(world, 1)));
        assertEquals("FRIEDMAN forgives at the new match", "CCDDCCDD", movesOf(world, 1));
        assertEquals("PERCD", "CDCDCDCD", movesOf(world, 2));
    }

    @Test
    public void probabilisticStrategiesPlayOnlyCOrD() throws Exception {
        assertTrue("JOSS answers D with D", movesOf(play("ALLD", "JOSS", 10, 1), 2).matches("[CD]D{9}"));
        assertTrue("RANDOM", movesOf(play("ALLC", "RANDOM", 10, 1), 2).matches("[CD]{10}"));
    }
}
