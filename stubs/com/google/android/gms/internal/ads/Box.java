// Stands in for the media parser's box (one MP4 atom).
package com.google.android.gms.internal.ads;

public interface Box {
}
