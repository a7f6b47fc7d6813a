package org.jalretra.besp.presentation.guifw;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.ModelContainer;
import org.jalretra.besp.model.ModelContainerEvent;
import org.jalretra.besp.model.ModelContainerListener;

/**
 * Stand-in for the host platform's CreateComponentAction (the host can't be had): makes a new
 * AbstractInternalFrameComponent of the given class and shows it on the desktop. A component that
 * is a ModelContainerListener is registered with the model container while its frame is open.
 */
public class CreateComponentAction extends AbstractAction {

    private Class componentClass;

    public CreateComponentAction(String name, Class componentClass) {
        super(name);
        this.componentClass = componentClass;
    }

    public void actionPerformed(ActionEvent event) {
        final AbstractInternalFrameComponent component;
        try {
            component = (AbstractInternalFrameComponent) componentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        component.initialize();
        BESPContainer.getInstance().getPresentationContainer().getDesktop().add(component);
        // A component that set only a preferred size is packed; one that set its size keeps it.
        if (component.getWidth() == 0 || component.getHeight() == 0) {
            component.pack();
        }
        component.setVisible(true);

        final ModelContainer modelContainer = BESPContainer.getInstance().getModelContainer();
        if (component instanceof ModelContainerListener) {
            final ModelContainerListener listener = (ModelContainerListener) component;
            modelContainer.addModelContainerListener(listener);
            if (modelContainer.getWorld() != null) {
                listener.worldOpened(new ModelContainerEvent(modelContainer.getWorld()));
            }
        }
        component.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosed(InternalFrameEvent e) {
                if (component instanceof ModelContainerListener) {
                    ModelContainerListener listener = (ModelContainerListener) component;
                    if (modelContainer.getWorld() != null) {
                        listener.worldClosed(new ModelContainerEvent(modelContainer.getWorld()));
                    }
                    modelContainer.removeModelContainerListener(listener);
                }
                component.terminate();
            }
        });
    }
}
