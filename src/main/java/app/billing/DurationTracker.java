package app.billing;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.BoxParser;
import com.google.android.gms.internal.ads.iv1;
import com.google.android.gms.internal.ads.jd0;
import com.google.android.gms.internal.ads.mv1;
import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.ads.pv1;
import com.google.android.gms.internal.ads.qb;
import com.google.android.gms.internal.ads.rb;
import com.google.android.gms.internal.ads.sb;
import com.google.android.gms.internal.ads.uq1;
import com.google.android.gms.internal.ads.us0;
import com.google.android.gms.internal.ads.uu1;
import com.google.android.gms.internal.ads.vt1;
import com.google.android.gms.internal.ads.xq1;
import com.google.android.gms.internal.ads.zx;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

/** Holds a time value; reads a media duration from its container header and reports load events. */
public final class DurationTracker implements jd0 {
    /**
     * Doubles as the duration cache. The no-arg constructor sets it to elapsed realtime, which is
     * positive, so readDurationMillis returns it without parsing.
     */
    public long startMillis;

    public DurationTracker() {
        this.startMillis = SystemClock.elapsedRealtime();
    }

    public long readDurationMillis(ByteBuffer data) {
        // Parsing happens only while the value is zero or negative.
        if (this.startMillis > 0L) {
            return this.startMillis;
        }
        try {
            // Declares the checked exception the callees may throw.
            if (false) {
                throw (IOException) null;
            }
            // Working on a duplicate means flip() leaves the caller's position and limit intact.
            // The parse reads the bytes before the current position.
            ByteBuffer copy = data.duplicate();
            ((Buffer)copy).flip();
            zx dataSource = new zx(copy);
            pb extractorContext = new pb(dataSource, BoxParser.c);
            uq1 movieBox = null;

            ArrayList boxes = extractorContext.A;
            Iterator boxIterator = (extractorContext.w != null && extractorContext.x != uq1.B ? new xq1(boxes, extractorContext) : boxes).iterator();
            while (true) {
                if (!boxIterator.hasNext()) {
                    break;
                }
                qb box = (qb)boxIterator.next();
                if (box instanceof rb) {
                    movieBox = (rb)box;
                    break;
                }
            }


            // If no rb box exists, movieBox is null and the resulting exception falls through to
            // return 0. The same happens when no sb header is found.
            ArrayList list = movieBox.A;
            Iterator iterator = (movieBox.w != null && movieBox.x != uq1.B ? new xq1(list, movieBox) : list).iterator();
            sb movieHeader = null;
            while(true) {
                if(!iterator.hasNext()) {
                    break;
                }

                Object next = iterator.next();
                if(((qb)next) instanceof sb) {
                    movieHeader = (sb)next;
                    break;
                }
            }

            long timeScale = movieHeader.G;
            long duration = movieHeader.H;
            // Multiplying before dividing keeps sub-second precision. For example, duration 9000
            // at timescale 600 gives 15000 ms. A zero timescale throws and returns 0.
            long durationMillis = duration * 1000L / timeScale;
            // Cached only on success, so a failed parse leaves the field as it was and the next
            // call tries again.
            this.startMillis = durationMillis;
            return durationMillis;
        }
        catch(RuntimeException | IOException ignored) {
        }
        return 0L;
    }

    @Override  // com.google.android.gms.internal.ads.jd0
    public void n_3(Object obj) {
        iv1 loadEventInfo = (iv1)obj;
        long contentDelayMillis = this.startMillis;

        mv1 source = loadEventInfo.b;
        // Events that do not equal source.h are ignored.
        if(loadEventInfo.equals(source.h)) {
            us0 handler = source.l;
            if(handler != null) {
                pv1 exoPlayer = (pv1)handler.w;
                exoPlayer.h1 = true;
                vt1 eventDispatcher = exoPlayer.W0;
                Handler handler2 = (Handler) eventDispatcher.w;
                if(handler2 != null) {
                    // Posts the startMillis value read on entry. With no handler, nothing is sent.
                    handler2.post(new uu1(eventDispatcher, contentDelayMillis));
                }
            }
        }
    }

    /**
     * Leaves startMillis at 0, so the first readDurationMillis call parses the buffer.
     */
    public DurationTracker(int ignored) {}
}
