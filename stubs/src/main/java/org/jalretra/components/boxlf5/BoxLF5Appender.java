package org.jalretra.components.boxlf5;

import org.apache.log4j.lf5.LF5Appender;
import org.apache.log4j.lf5.viewer.LogBrokerMonitor;

/**
 * Stand-in for the host platform's BoxLF5Appender (the host can't be had): an LF5Appender
 * writing to the one shared LF5 log monitor window (LF5Appender's no-argument constructor uses it).
 */
public class BoxLF5Appender extends LF5Appender {

    /**
     * @return the shared log monitor, shown
     */
    public static LogBrokerMonitor getMonitor() {
        LogBrokerMonitor monitor = getDefaultInstance();
        monitor.show();
        return monitor;
    }
}
