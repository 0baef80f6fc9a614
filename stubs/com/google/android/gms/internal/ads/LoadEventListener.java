// Stands in for the media player's load-event listener.
package com.google.android.gms.internal.ads;

public interface LoadEventListener {
    void onLoadEvent(Object event);
}
