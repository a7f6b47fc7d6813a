package org.jalretra.besp.presentation;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;

import org.jalretra.besp.presentation.bface.menu.Menu;

/**
 * Stand-in for the host platform's PresentationContainer (the host can't be had): holds the
 * "Show" menu, where plug-ins put their menus, and the desktop of the internal frames.
 */
public class PresentationContainer {

    private JMenu showMenu = new JMenu("Show");
    private JDesktopPane desktop = new JDesktopPane();

    public void addMenuElementToShowMenu(Menu menu) {
        showMenu.add(menu);
    }

    public JMenu getShowMenu() {
        return showMenu;
    }

    public JDesktopPane getDesktop() {
        return desktop;
    }
}
