// Stands in for the Firebase runtime's traced factory: runs a component's own factory in a trace section named after it.
package app.components;

import android.os.Trace;

import app.factory.ObjectFactory;

public final class NamedFactory implements ObjectFactory {
    public final String name;
    public final int kind;
    public final RegisteredComponent component;

    public NamedFactory(String name, int kind, RegisteredComponent component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }

    @Override
    public Object createComponent() {
        Trace.beginSection(name);
        try {
            return component.factory.createComponent();
        } finally {
            Trace.endSection();
        }
    }
}
