package org.jalretra.besp.presentation.bface.menu;

import javax.swing.JMenu;

/**
 * Stand-in for the host platform's Menu (the host can't be had): a menu a plug-in adds to the
 * "Show" menu.
 */
public class Menu extends JMenu {

    public Menu(String name) {
        super(name);
    }
}
