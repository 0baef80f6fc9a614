// Stands in for the ads content fetch task: starts its hash thread until content is loaded and indexed.
package app.tasks;

import com.google.android.gms.internal.ads.ContentHashThread;

public final class ContentFetcher {
    public final Object lock = new Object();
    public boolean enabled;
    public boolean loaded;
    public boolean indexed;
    public ContentHashThread hashThread;

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isIndexed() {
        return indexed;
    }
}
