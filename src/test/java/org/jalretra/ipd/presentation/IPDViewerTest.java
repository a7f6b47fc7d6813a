/*
 * Drives the viewer plug-in through its menu on a real host and checks what its three internal
 * frames show once a small IPD world is open and stepped. openViewers installs the plug-in and
 * clicks each item of its menu group. viewer picks a frame by class, and tables walks a frame's
 * components to read every JTable model as rows of strings. Some tests open the world before the
 * viewers and others after, so the viewers are checked both on a world already open and on one
 * opened later.
 */
package org.jalretra.ipd.presentation;

import static org.jalretra.ipd.IPDTestSupport.openWorld;
import static org.jalretra.ipd.IPDTestSupport.player;
import static org.jalretra.ipd.IPDTestSupport.startHost;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.IPDWorld;
import org.junit.Test;

/**
 * The viewer plug-in's menu and its three viewers on a small world opened and stepped by the host.
 */
public class IPDViewerTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host with an empty
     * desktop and a new Show menu.
     */
    private BESPContainer container = startHost();

    /** Runs the viewer plug-in and performs each item of its menu; gives the frames opened. */
    private JInternalFrame[] openViewers() {
        // The plug-in adds its group as the last item of the Show menu, and each of its three
        // items opens one frame. doClick(0) performs the item with no press delay.
        IPDViewerPlugin.initializePlugin(container);
        JMenu show = container.getPresentationContainer().getShowMenu();
        JMenu group = (JMenu) show.getItem(show.getItemCount() - 1);
        assertEquals("IPD Viewer", group.getText());
        assertEquals(3, group.getItemCount());
        for (int i = 0; i < group.getItemCount(); i++) {
            group.getItem(i).doClick(0);
        }
        JInternalFrame[] frames = container.getPresentationContainer().getDesktop().getAllFrames();
        assertEquals(3, frames.length);
        return frames;
    }

    /**
     * Gives the first frame that is an instance of the class and fails the test when none is.
     */
    private static Object viewer(JInternalFrame[] frames, Class viewerClass) {
        for (int i = 0; i < frames.length; i++) {
            if (viewerClass.isInstance(frames[i])) {
                return frames[i];
            }
        }
        throw new AssertionError("no " + viewerClass.getName() + " opened");
    }

    /** Each table's rows as lists of their cells, in the order the components lie. */
    private static List tables(Container container) {
        List tables = new ArrayList();
        Component[] components = container.getComponents();
        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof JTable) {
                TableModel model = ((JTable) components[i]).getModel();
                List rows = new ArrayList();
                for (int row = 0; row < model.getRowCount(); row++) {
                    List cells = new ArrayList();
                    for (int column = 0; column < model.getColumnCount(); column++) {
                        cells.add(String.valueOf(model.getValueAt(row, column)));
                    }
                    rows.add(cells);
                }
                tables.add(rows);
            } else if (components[i] instanceof Container) {
                tables.addAll(tables((Container) components[i]));
            }
        }
        return tables;
    }

    private static List row(String[] cells) {
        return Arrays.asList(cells);
    }

    @Test
    public void theMenuOpensEachViewerOnTheOpenWorld() throws Exception {
        // Here the world is open before the viewers, so the evolution viewer must pick up the
        // three existing players at once, with player 2's list holding only its starting ALLD.
        World world = openWorld(container, IPDWorld.class, 2, new String[] {"ALLC", "ALLD", "TFT"});
        JInternalFrame[] frames = openViewers();

        viewer(frames, IPDScoreViewer.class);
        viewer(frames, IPDBattleViewer.class);
        IPDStrategyEvolutionViewer evolution = (IPDStrategyEvolutionViewer) viewer(frames, IPDStrategyEvolutionViewer.class);
        Map selected = evolution.getPlayer_selectedStrategyListMap();
        assertEquals(3, selected.size());
        assertEquals(Collections.singletonList(IPDModel.BEHAVIORTYPE_ALLDStrategyBehavior), selected.get(player(world, 2)));
    }

    @Test
    public void scoreViewerShowsTheStepsTotalsAndStrategyAveragesHighestFirst() throws Exception {
        // Here the viewers open first, so they must react when the world is opened and stepped
        // afterwards.
        JInternalFrame[] frames = openViewers();
        openWorld(container, IPDWorld.class, 2, new String[] {"ALLC", "ALLC", "ALLD"});
        container.getModelContainer().step();

        List tables = tables(((JInternalFrame) viewer(frames, IPDScoreViewer.class)).getContentPane());
        // ALLD earns 10 against each ALLC for 20.0, and each ALLC earns 6 against the other ALLC
        // and 0 against ALLD. The second table averages by strategy, so ALLC gives (6+6)/2 = 6.0.
        assertEquals(Arrays.asList(new List[] {
            row(new String[] {"Player3", "ALLD", "20.0"}),
            row(new String[] {"Player1", "ALLC", "6.0"}),
            row(new String[] {"Player2", "ALLC", "6.0"})}), sortTies((List) tables.get(0)));
        assertEquals(Arrays.asList(new List[] {
            row(new String[] {"ALLD", "20.0"}),
            row(new String[] {"ALLC", "6.0"})}), tables.get(1));
    }

    /** Rows of equal score in name order: their order among themselves is not set. */
    private static List sortTies(List rows) {
        // Only rows after the first are sorted, so this relies on the top row having a score no
        // other row shares. The sort on the subList writes through to the copy.
        List sorted = new ArrayList(rows);
        Collections.sort(sorted.subList(1, sorted.size()), (a, b) -> ((List) a).get(0).toString().compareTo(((List) b).get(0).toString()));
        return sorted;
    }

    @Test
    public void strategyEvolutionViewerRecordsStrategiesAndCandidates() throws Exception {
        JInternalFrame[] frames = openViewers();
        World world = openWorld(container, IPDWorld.class, 2, new String[] {"ALLC", "ALLD", "TFT"});
        container.getModelContainer().step();

        IPDStrategyEvolutionViewer evolution = (IPDStrategyEvolutionViewer) viewer(frames, IPDStrategyEvolutionViewer.class);
        // After one step player 3 has moved from TFT to ALLD, and its one candidate map for that
        // step holds only ALLD. Player 2's map is empty.
        assertEquals(Arrays.asList(new Object[] {IPDModel.BEHAVIORTYPE_TFTStrategyBehavior, IPDModel.BEHAVIORTYPE_ALLDStrategyBehavior}),
            evolution.getPlayer_selectedStrategyListMap().get(player(world, 3)));
        List candidates = (List) evolution.getPlayer_strategyCandidateListMap().get(player(world, 3));
        assertEquals(1, candidates.size());
        assertEquals(Collections.singleton(IPDModel.BEHAVIORTYPE_ALLDStrategyBehavior), ((Map) candidates.get(0)).keySet());
        assertEquals(Collections.emptyMap(), ((List) evolution.getPlayer_strategyCandidateListMap().get(player(world, 2))).get(0));

        // the panel paints every recorded row
        Component panel = ((Container) ((Container) evolution.getContentPane().getComponent(0)).getComponent(0)).getComponent(0);
        panel.setSize(panel.getPreferredSize());
        panel.paint(new BufferedImage(1600, 1600, BufferedImage.TYPE_INT_RGB).getGraphics());
    }

    @Test
    public void battleViewerListsTheMatchesOfTheStep() throws Exception {
        JInternalFrame[] frames = openViewers();
        openWorld(container, IPDWorld.class, 2, new String[] {"ALLC", "ALLD", "TFT"});
        container.getModelContainer().step();

        JInternalFrame battle = (JInternalFrame) viewer(frames, IPDBattleViewer.class);
        assertEquals("IPD Battle Viewer", battle.getTitle());
        // ALLD against TFT scores 5 to 0 on the first turn and 1 to 1 on the second, giving 6 and
        // 1. ALLC against TFT cooperates on both turns for 6 each, a draw.
        assertEquals(Arrays.asList(new List[] {
            row(new String[] {"Player1", "ALLC", "0", "Player2", "ALLD", "10", "Player2"}),
            row(new String[] {"Player1", "ALLC", "6", "Player3", "TFT", "6", "DRAW"}),
            row(new String[] {"Player2", "ALLD", "6", "Player3", "TFT", "1", "Player2"})}),
            tables(battle.getContentPane()).get(0));

        // A second step still leaves three rows, so the table is replaced each step rather than
        // added to.
        container.getModelContainer().step();
        assertEquals(3, ((List) tables(battle.getContentPane()).get(0)).size());
    }
}
