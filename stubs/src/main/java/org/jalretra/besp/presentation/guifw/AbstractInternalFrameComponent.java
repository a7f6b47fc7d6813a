package org.jalretra.besp.presentation.guifw;

import javax.swing.JInternalFrame;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.fmfw.update.UpdateChannelListener;
import org.jalretra.besp.model.fmfw.update.UpdateStepListener;

/**
 * Stand-in for the host platform's AbstractInternalFrameComponent (the host can't be had): a
 * viewer on the desktop, a closable, resizable internal frame made and closed by
 * CreateComponentAction. Its listeners are registered with the current model container.
 */
public abstract class AbstractInternalFrameComponent extends JInternalFrame {

    public AbstractInternalFrameComponent() {
        super("", true, true, true, true);
    }

    /** Called after the component is made, before it is shown. */
    public abstract void initialize();

    /** Called after its frame is closed. */
    public abstract void terminate();

    public void addUpdateChannelListener(UpdateChannelListener listener) {
        BESPContainer.getInstance().getModelContainer().addUpdateChannelListener(listener);
    }

    public void removeUpdateChannelListener(UpdateChannelListener listener) {
        BESPContainer.getInstance().getModelContainer().removeUpdateChannelListener(listener);
    }

    public void addUpdateStepListener(UpdateStepListener listener) {
        BESPContainer.getInstance().getModelContainer().addUpdateStepListener(listener);
    }

    public void removeUpdateStepListener(UpdateStepListener listener) {
        BESPContainer.getInstance().getModelContainer().removeUpdateStepListener(listener);
    }
}
