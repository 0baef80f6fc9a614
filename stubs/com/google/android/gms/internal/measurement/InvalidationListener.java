// Stands in for a config invalidation listener.
package com.google.android.gms.internal.measurement;

public class InvalidationListener {
}
