/*
 * Drives whole worlds through the host. Each test starts the model plug-in, opens a world with a
 * chosen turn count and set of strategies, and steps the model container. It then checks scores,
 * the referee's contest count, the strategies players hold afterwards, each match's log lines and
 * the text dump of a world. The expected numbers follow from per-turn payoffs these matches imply:
 * 5 to a D against a C, 3 each for mutual C, 1 each for mutual D, and 0 to a C against a D.
 */
package org.jalretra.ipd.model;

import static org.jalretra.ipd.IPDTestSupport.openWorld;
import static org.jalretra.ipd.IPDTestSupport.player;
import static org.jalretra.ipd.IPDTestSupport.score;
import static org.jalretra.ipd.IPDTestSupport.startHost;
import static org.jalretra.ipd.IPDTestSupport.strategy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.model.fmfw.informations.IntegerInformation;
import org.jalretra.ipd.model.information.WinnerListInformation;
import org.jalretra.ipd.presentation.TestWorldViewer;
import org.junit.Test;

/**
 * The worlds as the host opens and steps them: a contest each step, then the change of strategy.
 */
public class IPDWorldTest {

    private static int contestCount(World world) {
        Agent referee = (Agent) world.getAgents(IPDModel.AGENTTYPE_RefereeAgent).iterator().next();
        return ((IntegerInformation) referee.getInformation(IPDModel.INFORMATIONTYPE_ContestCountInformation))
            .getValue();
    }

    @Test
    public void aStepPlaysTheContestAndTheLoserTakesTheWinnersStrategy() throws Exception {
        BESPContainer container = startHost();
        World world = openWorld(container, IPDWorld.class, 3, new String[] {"ALLC", "ALLD"});
        container.getModelContainer().step();

        Agent allc = player(world, 1);
        Agent alld = player(world, 2);
        assertEquals(0, score(allc));
        // Three turns of D against C give ALLD 5 each, 15 in all, and ALLC 0.
        assertEquals(15, score(alld));
        assertEquals(1, contestCount(world));
        // ALLC lost its only match, so after the step it holds ALLD as well.
        assertEquals("ALLD", strategy(allc));
        assertEquals("ALLD", strategy(alld));
    }

    @Test
    public void testWorldViewerPrintsEachAgentWithItsInformationsAndRelations() throws Exception {
        World world = openWorld(startHost(), IPDWorld.class, 3, new String[] {"ALLC", "ALLD"});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Redirects standard output with autoflush and UTF-8, so the dump is complete and decodes
        // the same way below.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            new TestWorldViewer().printWorldCondition(world);
        } finally {
            // Restoring in finally keeps later tests printing to the real console even if printing
            // throws.
            System.setOut(console);
        }
        String printed = out.toString("UTF-8");
        for (Object agent : world.getAllAgents()) {
            // Each agent appears as its type name followed by " (=", its toString and ")".
            assertTrue(printed.contains(((Agent) agent).getType().getName() + " (=" + agent + ")"));
        }
        assertTrue(printed.contains("|- ContestInformation"));
        assertTrue(printed.contains("|- MessageInformation (=Player2)"));
        assertTrue(printed.contains("|- DecisionHistoryInformation"));
        assertTrue(printed.contains("|- " + RefereeRelation.class.getName()));
        assertTrue(printed.contains("|- >> " + RefereeAgent.class.getName()));
        assertTrue(printed.contains("(No Goods)"));
    }

    @Test
    public void eachPairMeetsOnceAndIsLoggedAndScoredByThePayoffs() throws Exception {
        StringWriter log = new StringWriter();
        // The pattern keeps only the message text, so the assertions match log lines without
        // timestamps or levels.
        WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), log);
        Logger.getRootLogger().addAppender(appender);
        BESPContainer container = startHost();
        World world = openWorld(container, IPDWorld.class, 2, new String[] {"ALLC", "ALLD", "TFT"});
        try {
            container.getModelContainer().step();
        } finally {
            // Removing the appender in finally keeps later tests from writing into this log.
            Logger.getRootLogger().removeAppender(appender);
        }

        String text = log.toString();
        assertTrue(text.contains("[<LOSE:0>Player1(ALLC)×<WIN:10>Player2(ALLD)]"));
        assertTrue(text.contains("[<DRAW:6>Player1(ALLC)×<DRAW:6>Player3(TFT)]"));
        // TFT opens with C and gets 0 against ALLD's 5, then copies D and both get 1, giving
        // totals of 6 and 1.
        assertTrue(text.contains("[<WIN:6>Player2(ALLD)×<LOSE:1>Player3(TFT)]"));
        // Three players form three pairs, so exactly three match lines start with "[<". The -1
        // limit keeps trailing empty pieces, so the piece count minus one equals the number of
        // occurrences.
        assertEquals(3, text.split("\\[<", -1).length - 1);
        assertTrue(text.contains("Player3Decision:    CD"));
        assertTrue(text.contains("Player3Score:       01"));
        assertTrue(text.contains("1th Contest Result"));
        // Each total adds both of that player's matches: ALLC 0 + 6, ALLD 10 + 6, TFT 6 + 1.
        assertEquals(6, score(player(world, 1)));
        assertEquals(16, score(player(world, 2)));
        assertEquals(7, score(player(world, 3)));
        assertEquals(1, contestCount(world));
        // ALLD beat both others; the draw between ALLC and TFT gives neither a winner.
        assertEquals("ALLD", strategy(player(world, 1)));
        assertEquals("ALLD", strategy(player(world, 3)));

        container.getModelContainer().step();
        // A second step plays another contest and raises the count to 2.
        assertEquals(2, contestCount(world));
    }

    @Test
    public void aLowerScorerTakesAHigherScorersStrategyButNotATiedOnes() throws Exception {
        BESPContainer container = startHost();
        World world = openWorld(container, IPDWorldChangeStrategyWithHighScore.class, 2,
            new String[] {"ALLC", "ALLD", "TFT", "TF2T"});
        container.getModelContainer().step();

        // Contest scores: ALLC 12, ALLD 25, TFT 13, TF2T 12.
        Agent allc = player(world, 1);
        Agent alld = player(world, 2);
        Agent tft = player(world, 3);
        Agent tf2t = player(world, 4);
        // The winners listed for ALLC at 12 are exactly the higher scorers, ALLD (25) and TFT
        // (13). TF2T, tied at 12, is left out, and TF2T's own list is the same.
        List winners = ((WinnerListInformation) allc.getInformation(WinnerListInformation.class)).getWinners();
        assertEquals(new HashSet(Arrays.asList(new Agent[] {alld, tft})), new HashSet(winners));
        winners = ((WinnerListInformation) tf2t.getInformation(WinnerListInformation.class)).getWinners();
        assertEquals(new HashSet(Arrays.asList(new Agent[] {alld, tft})), new HashSet(winners));
        // The new strategy is drawn at random from the two winners, so either is accepted.
        assertTrue(Arrays.asList(new String[] {"ALLD", "TFT"}).contains(strategy(allc)));
        assertTrue(Arrays.asList(new String[] {"ALLD", "TFT"}).contains(strategy(tf2t)));
        // TFT's 13 is beaten only by ALLD, so TFT takes ALLD; ALLD, the highest scorer, keeps its
        // own strategy.
        assertEquals("ALLD", strategy(tft));
        assertEquals("ALLD", strategy(alld));
    }
}
