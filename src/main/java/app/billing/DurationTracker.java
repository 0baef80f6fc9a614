/*
 * Keeps one millisecond value in startMillis and uses it in two ways. readDurationMillis() returns
 * it when positive; otherwise it parses the buffer as ISO media boxes, reads the header of the
 * first movie box, converts its duration to milliseconds and caches the result. onLoadEvent()
 * posts the current value in a DurationEvent to the player's event handler when the event matches
 * its media source. The no-argument constructor seeds the value with
 * SystemClock.elapsedRealtime(), which is positive, so only an instance built with the int
 * constructor parses.
 */
package app.billing;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.BasicContainer;
import com.google.android.gms.internal.ads.Box;
import com.google.android.gms.internal.ads.BoxParser;
import com.google.android.gms.internal.ads.ByteBufferDataSource;
import com.google.android.gms.internal.ads.DurationEvent;
import com.google.android.gms.internal.ads.EventDispatcher;
import com.google.android.gms.internal.ads.ExoPlayerImpl;
import com.google.android.gms.internal.ads.IsoFile;
import com.google.android.gms.internal.ads.LazyList;
import com.google.android.gms.internal.ads.LoadEvent;
import com.google.android.gms.internal.ads.LoadEventListener;
import com.google.android.gms.internal.ads.MediaSource;
import com.google.android.gms.internal.ads.MovieBox;
import com.google.android.gms.internal.ads.MovieHeaderBox;
import com.google.android.gms.internal.ads.PlayerHandle;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

/** Holds a time value; reads a media duration from its container header and reports load events. */
public final class DurationTracker implements LoadEventListener {
    public long startMillis;

    public DurationTracker() {
        this.startMillis = SystemClock.elapsedRealtime();
    }

    public long readDurationMillis(ByteBuffer data) {
        // Any positive value is returned unchanged, so a cached or seeded value skips parsing.
        if (this.startMillis > 0L) {
            return this.startMillis;
        }
        try {
            // Declares the checked exception the callees may throw.
            if (false) {
                throw (IOException) null;
            }
            // duplicate() leaves the caller's position and limit alone; flip() then exposes the
            // bytes written so far, e.g. position 500 gives a readable range of 0 to 500.
            ByteBuffer copy = data.duplicate();
            ((Buffer)copy).flip();
            ByteBufferDataSource dataSource = new ByteBufferDataSource(copy);
            IsoFile extractorContext = new IsoFile(dataSource, BoxParser.INSTANCE);
            BasicContainer movieBox = null;

            ArrayList boxes = extractorContext.A;
            // While the container has a data source and its lookahead is not BasicContainer.EOF,
            // the boxes are walked through a LazyList over it; otherwise the collected list is
            // walked as it is.
            Iterator boxIterator = (extractorContext.dataSource != null && extractorContext.lookahead != BasicContainer.EOF ? new LazyList(boxes, extractorContext) : boxes).iterator();
            while (true) {
                if (!boxIterator.hasNext()) {
                    break;
                }
                Box box = (Box)boxIterator.next();
                if (box instanceof MovieBox) {
                    movieBox = (MovieBox)box;
                    break;
                }
            }


            // If no MovieBox exists, movieBox is null and the resulting exception falls through to
            // return 0. The same happens when no MovieHeaderBox is found.
            ArrayList list = movieBox.A;
            Iterator iterator = (movieBox.dataSource != null && movieBox.lookahead != BasicContainer.EOF ? new LazyList(list, movieBox) : list).iterator();
            MovieHeaderBox movieHeader = null;
            while(true) {
                if(!iterator.hasNext()) {
                    break;
                }

                Object next = iterator.next();
                if(((Box)next) instanceof MovieHeaderBox) {
                    movieHeader = (MovieHeaderBox)next;
                    break;
                }
            }

            long timeScale = movieHeader.G;
            long duration = movieHeader.H;
            // Example: timescale 600 and duration 3000 give 3000 * 1000 / 600 = 5000 ms; a zero
            // timescale throws ArithmeticException, which is caught, so 0 is returned.
            long durationMillis = duration * 1000L / timeScale;
            this.startMillis = durationMillis;
            return durationMillis;
        }
        catch(RuntimeException | IOException ignored) {
        }
        // On any failure startMillis keeps its previous value.
        return 0L;
    }

    @Override  // com.google.android.gms.internal.ads.LoadEventListener
    public void onLoadEvent(Object obj) {
        LoadEvent loadEventInfo = (LoadEvent)obj;
        long contentDelayMillis = this.startMillis;

        MediaSource source = loadEventInfo.mediaSource;
        // Only an event equal to the source's h field goes further; contentLoaded is set even when
        // there is no handler to post to.
        if(loadEventInfo.equals(source.h)) {
            PlayerHandle handler = source.playerHandle;
            if(handler != null) {
                ExoPlayerImpl exoPlayer = (ExoPlayerImpl)handler.player;
                exoPlayer.contentLoaded = true;
                EventDispatcher eventDispatcher = exoPlayer.eventDispatcher;
                Handler handler2 = (Handler) eventDispatcher.w;
                if(handler2 != null) {
                    handler2.post(new DurationEvent(eventDispatcher, contentDelayMillis));
                }
            }
        }
    }

    public DurationTracker(int ignored) {}
}
