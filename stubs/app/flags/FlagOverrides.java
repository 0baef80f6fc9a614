// Stands in for the upload controller's source of per-app flag overrides, handed to the config.
package app.flags;

public final class FlagOverrides {
}
