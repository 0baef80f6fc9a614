// Stands in for the instance the Crashlytics analytics component provides.
package app.model;

public final class Model {
}
