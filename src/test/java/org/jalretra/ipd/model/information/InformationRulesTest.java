/*
 * Checks the rules the match, contest and pair-table informations keep, using four players of a
 * freshly opened IPD world. One match is driven turn by turn through memoryDecision for both
 * entries. The tests cover per-turn payoffs, the totals and the winner over several turns, and
 * rejected decisions and early queries. They also check contest ranking and that the pair table
 * gives each unordered pair once per contest.
 */
package org.jalretra.ipd.model.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.ipd.IPDTestSupport;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.IPDWorld;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules of the match, contest and pair table informations the referee and the players rest on.
 */
public class InformationRulesTest {

    /**
     * A new world is opened before each test, so scores and informations never carry over between
     * tests.
     */
    private World world;
    private Agent a, b, c, d;

    @Before
    public void openWorld() throws Exception {
        // Opened on a new host each time; the four strategy names give players 1 to 4 as ALLC,
        // ALLD, TFT and PERCD in that order.
        world = IPDTestSupport.openWorld(IPDTestSupport.startHost(), IPDWorld.class, 1,
            new String[] {"ALLC", "ALLD", "TFT", "PERCD"});
        a = IPDTestSupport.player(world, 1);
        b = IPDTestSupport.player(world, 2);
        c = IPDTestSupport.player(world, 3);
        d = IPDTestSupport.player(world, 4);
    }

    /** Plays one turn of the match: the first player's move, then the last one's. */
    private static void turn(MatchInformation match, String first, String last) {
        // The two players are taken from the match's own pair, so each move goes to the side it
        // belongs to whichever agent is first.
        MatchPairInformation pair = match.getEntryPair();
        match.memoryDecision(pair.getFirstPlayer(), new DecisionInformation(pair.getFirstPlayer(), first));
        match.memoryDecision(pair.getLastPlayer(), new DecisionInformation(pair.getLastPlayer(), last));
    }

    /**
     * Builds a one-turn match, which contest tests use as a ready result.
     */
    private static MatchInformation match(Agent first, Agent last, String firstMove, String lastMove) {
        MatchInformation match = new MatchInformation(new MatchPairInformation(first, last));
        turn(match, firstMove, lastMove);
        return match;
    }

    /**
     * One C against D scores 0 for the cooperator and 5 for the defector, and the recent score is
     * that of the last finished turn only.
     */
    @Test
    public void matchScoresTurnsAndNamesWinner() {
        MatchInformation match = new MatchInformation(new MatchPairInformation(a, b));
        match.memoryDecision(a, new DecisionInformation(a, "C"));
        assertFalse("one side decided", match.hasTurnFinished());
        match.memoryDecision(b, new DecisionInformation(b, "D"));
        assertTrue(match.hasTurnFinished());
        assertEquals(0, match.getRecentScore(a));
        assertEquals(5, match.getRecentScore(b));
        assertSame(b, match.getWinner());
        assertSame(a, match.getLoser());

        // Over four turns a scores 0+1+3+5=9 and b scores 5+1+3+0=9, so the winner and loser are
        // null for a draw.
        turn(match, "D", "D");
        assertEquals(1, match.getRecentScore(a));
        turn(match, "C", "C");
        assertEquals(3, match.getRecentScore(b));
        turn(match, "D", "C");
        assertEquals(5, match.getRecentScore(a));
        assertEquals(9, match.getResultScore(a));
        assertEquals(9, match.getResultScore(b));
        assertNull("draw", match.getWinner());
        assertNull("draw", match.getLoser());
    }

    @Test
    public void matchRejectsBadDecisionsAndEarlyResults() {
        final MatchInformation match = new MatchInformation(new MatchPairInformation(a, b));
        // Before any turn is finished there is no result, so the winner, the loser and the result
        // score all throw.
        assertThrows(ModelException.class, () -> match.getWinner());
        assertThrows(ModelException.class, () -> match.getLoser());
        assertThrows(ModelException.class, () -> match.getResultScore(a));
        // A decision from an agent outside the pair is refused at once.
        assertThrows("not an entry", ModelException.class,
            () -> match.memoryDecision(c, new DecisionInformation(c, "C")));
        // The unknown move X is taken while the turn is half done; the error comes only when b's
        // decision completes the turn.
        match.memoryDecision(a, new DecisionInformation(a, "X"));
        assertThrows("invalid decision", ModelException.class,
            () -> match.memoryDecision(b, new DecisionInformation(b, "C")));
    }

    @Test
    public void contestRanksAndListsStrongerPlayers() {
        ContestInformation contest = new ContestInformation();
        contest.registMatch(match(a, b, "D", "C")); // a 5, b 0
        contest.registMatch(match(c, d, "C", "C")); // c 3, d 3
        // The totals are a 5, b 5, c 3 and d 3. The high scorers above c are a and b, while b,
        // tied with the top, has none above it. Only a beat b in a match, so a is b's one stronger
        // player, even though their totals are equal.
        contest.registMatch(match(b, d, "D", "C")); // b 5, d 0: a 5, b 5, c 3, d 3

        assertEquals(new HashSet(Arrays.asList(new Agent[] {a, b})),
            new HashSet(contest.getHighScorePlayers(c).getWinners()));
        assertTrue("tied with the top", contest.getHighScorePlayers(b).getWinners().isEmpty());
        assertEquals(Arrays.asList(new Agent[] {a}), contest.getStrongerPlayers(b).getWinners());
        assertTrue("unbeaten", contest.getStrongerPlayers(a).getWinners().isEmpty());
        assertTrue("drew only", contest.getStrongerPlayers(c).getWinners().isEmpty());

        // Once the contest has been ranked it accepts no more matches.
        assertThrows("after ranking", ModelException.class, () -> contest.registMatch(match(a, c, "C", "C")));
    }

    @Test
    public void pairTableGivesEachPairOncePerContest() {
        // The players come in world order, and this order is the index used to check each pair's
        // direction below.
        List players = (List) world.getAgents(IPDModel.AGENTTYPE_PlayerAgent);
        MatchPairTableInformation table = new MatchPairTableInformation(players);
        for (int contest = 0; contest < 2; contest++) {
            Set pairs = new HashSet();
            while (table.hasNextPair()) {
                MatchPairInformation pair = table.getNextPair();
                int first = players.indexOf(pair.getFirstPlayer());
                int last = players.indexOf(pair.getLastPlayer());
                // Within a pair, the first player always comes earlier in the list than the last.
                assertTrue(first < last);
                assertTrue("once each", pairs.add(first + "-" + last));
            }
            // Four players give 4*3/2 = 6 unordered pairs, and the same full set is expected again
            // after toNextContest starts the second contest.
            assertEquals(4 * 3 / 2, pairs.size());
            table.toNextContest();
        }
    }
}
