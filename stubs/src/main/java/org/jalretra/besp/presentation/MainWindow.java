/*
 * Builds a Swing frame around a world, with the container's "Show" menu and desktop. It reflects
 * over the world's public no-argument int getters that have a matching int setter and puts them in
 * a settings table sorted by name, with a comment from an optional getXComment. Only the Value
 * column is editable, and only until the world is opened. "Open World" ends any cell edit, applies
 * each row through its setter, calls the model container's openWorld, then locks the table and
 * enables "Step", which calls the container's step.
 */
package org.jalretra.besp.presentation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.ModelContainer;
import org.jalretra.besp.model.fmfw.World;

/**
 * Stand-in for the host platform's main window (the host can't be had): the "Show" menu, the
 * desktop, and a panel of the world with its settings (each int property with getX/setX, editable
 * until the world is opened), an "Open World" and a "Step" button.
 */
public class MainWindow extends JFrame {

    private ModelContainer modelContainer;
    private World world;
    private boolean opened = false;

    private DefaultTableModel settingModel;
    private JTable settingTable;
    private JButton openButton;
    private JButton stepButton;

    public MainWindow(BESPContainer container, World world) {
        super(world.getName());
        this.modelContainer = container.getModelContainer();
        this.world = world;
        setDefaultCloseOperation(EXIT_ON_CLOSE);

        JMenuBar menuBar = new JMenuBar();
        menuBar.add(container.getPresentationContainer().getShowMenu());
        setJMenuBar(menuBar);

        // The settings: property name -> its getter, in name order.
        TreeMap name_getterMap = new TreeMap();
        Method[] methods = world.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            String methodName = methods[i].getName();
            if (methodName.startsWith("get") && methods[i].getParameterTypes().length == 0
                    && methods[i].getReturnType() == int.class
                    && findMethod("set" + methodName.substring(3), new Class[] {int.class}) != null) {
                name_getterMap.put(methodName.substring(3), methods[i]);
            }
        }
        settingModel = new DefaultTableModel(new Object[] {"Name", "Value", "Comment"}, 0) {
            public Class getColumnClass(int columnIndex) {
                return columnIndex == 1 ? Integer.class : String.class;
            }
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex == 1 && !opened;
            }
        };
        for (Iterator i = name_getterMap.keySet().iterator(); i.hasNext();) {
            String name = (String) i.next();
            Method commentGetter = findMethod("get" + name + "Comment", new Class[0]);
            settingModel.addRow(new Object[] {
                    name,
                    invoke((Method) name_getterMap.get(name), new Object[0]),
                    commentGetter == null ? "" : invoke(commentGetter, new Object[0])});
        }
        settingTable = new JTable(settingModel);
        settingTable.getColumnModel().getColumn(0).setPreferredWidth(140);
        settingTable.getColumnModel().getColumn(1).setPreferredWidth(50);
        settingTable.getColumnModel().getColumn(2).setPreferredWidth(230);

        openButton = new JButton("Open World");
        openButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                openWorld();
            }
        });
        stepButton = new JButton("Step");
        stepButton.setEnabled(false);
        stepButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                modelContainer.step();
            }
        });

        JPanel labelPanel = new JPanel(new GridLayout(2, 1));
        labelPanel.add(new JLabel(world.getName()));
        labelPanel.add(new JLabel(world.getDescription()));
        JScrollPane settingPane = new JScrollPane(settingTable);
        settingPane.setPreferredSize(new Dimension(420, 300));
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(openButton);
        buttonPanel.add(stepButton);
        JPanel worldPanel = new JPanel(new BorderLayout());
        worldPanel.add(labelPanel, "North");
        worldPanel.add(settingPane, "Center");
        worldPanel.add(buttonPanel, "South");

        getContentPane().add(worldPanel, "West");
        getContentPane().add(container.getPresentationContainer().getDesktop(), "Center");
        setSize(1200, 750);
    }

    // Applies the table to the world, then opens it.
    private void openWorld() {
        if (settingTable.isEditing()) {
            settingTable.getCellEditor().stopCellEditing();
        }
        for (int row = 0; row < settingModel.getRowCount(); row++) {
            invoke(findMethod("set" + settingModel.getValueAt(row, 0), new Class[] {int.class}),
                    new Object[] {settingModel.getValueAt(row, 1)});
        }
        modelContainer.openWorld(world);
        opened = true;
        openButton.setEnabled(false);
        stepButton.setEnabled(true);
    }

    private Method findMethod(String name, Class[] parameterTypes) {
        try {
            return world.getClass().getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private Object invoke(Method method, Object[] args) {
        try {
            return method.invoke(world, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
