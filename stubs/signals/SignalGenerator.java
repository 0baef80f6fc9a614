// Stands in for the ads SDK's signal generator: counts init attempts and webview starts.
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import ping.Pings;

public final class SignalGenerator {
    public final Pings reporter = new Pings();
    public final AtomicInteger attempts = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public int webViewStarts;

    public void initializeWebView() {
        webViewStarts++;
    }
}
