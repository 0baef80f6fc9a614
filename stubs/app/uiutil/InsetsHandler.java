// Stands in for the shrunk name of a second AndroidX insets callback interface; it adds no members the code calls.
package app.uiutil;

public interface InsetsHandler {
}
