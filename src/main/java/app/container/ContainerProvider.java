package app.container;

import app.actions.AppContainer;

/** Gives access to the application's dependency container. */
public interface ContainerProvider {
    AppContainer getContainer();
}
