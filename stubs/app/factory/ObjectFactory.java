// Stands in for the Firebase runtime's component factory: makes the instance a component provides.
package app.factory;

public interface ObjectFactory {
    Object createComponent();
}
