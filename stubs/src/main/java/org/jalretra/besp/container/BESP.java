package org.jalretra.besp.container;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.log4j.PropertyConfigurator;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.presentation.MainWindow;

/**
 * Stand-in for the host platform's BESP (the host can't be had): starts the program.
 * Configures log4j, makes the container, initializes the plug-ins listed in
 * META-INF/services/org.jalretra.besp.container.BESPPlugin in file order, makes the world and
 * shows the main window.
 */
public class BESP {

    /**
     * @param args -model &lt;World class&gt; -logbyfile &lt;log4j properties on the classpath&gt;
     */
    public static void main(String[] args) {
        String modelClassName = null;
        String logFileName = null;
        for (int i = 0; i < args.length - 1; i++) {
            if (args[i].equals("-model")) {
                modelClassName = args[i + 1];
            } else if (args[i].equals("-logbyfile")) {
                logFileName = args[i + 1];
            }
        }
        ClassLoader loader = BESP.class.getClassLoader();
        try {
            if (logFileName != null) {
                PropertyConfigurator.configure(loader.getResource(logFileName));
            }
            BESPContainer container = new BESPContainer();

            BufferedReader reader = new BufferedReader(new InputStreamReader(loader.getResourceAsStream(
                    "META-INF/services/" + BESPPlugin.class.getName()), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                Class.forName(line).getMethod("initializePlugin", new Class[] {BESPContainer.class})
                        .invoke(null, new Object[] {container});
            }
            reader.close();

            World world = (World) Class.forName(modelClassName).newInstance();
            new MainWindow(container, world).setVisible(true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
