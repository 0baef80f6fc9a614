// Stands in for the ads SDK's init result future.
package com.google.android.gms.internal.ads;

public final class InitResultFuture extends AdSettableFuture {
}
