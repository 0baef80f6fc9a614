// Stands in for the Firebase runtime's component: its name, interfaces, dependencies, kind and factory.
package app.components;

import app.factory.ObjectFactory;

import java.util.Set;

public final class RegisteredComponent {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final ObjectFactory factory;
    public final Set publishedEvents;

    public RegisteredComponent(String name, Set providedInterfaces, Set dependencies, int instantiation, int type,
            ObjectFactory factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
