// Stands in for the shrunk name of the library base class that BaseScreen extends; nothing calls a member of it.
package app.core;

public abstract class Component {
}
