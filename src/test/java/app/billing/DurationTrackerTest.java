/*
 * Tests DurationTracker, which reads a duration in milliseconds from an MP4 buffer and posts it to
 * the player when the matching load event arrives. Buffers are built by hand with an ftyp box and
 * an outer box holding a version 0 mvhd, and the tracker keeps the first duration it parses.
 */
package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.EventDispatcher;
import com.google.android.gms.internal.ads.ExoPlayerImpl;
import com.google.android.gms.internal.ads.LoadEvent;
import com.google.android.gms.internal.ads.MediaSource;
import com.google.android.gms.internal.ads.PlayerHandle;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DurationTrackerTest {
    /** An ftyp box, then a moov box holding a version 0 mvhd; the position is left at the end. */
    static ByteBuffer mp4(int timescale, int duration, String movieType) {
        // 16 bytes of ftyp, then a 116-byte box made of an 8-byte header and a 108-byte mvhd.
        ByteBuffer b = ByteBuffer.allocate(16 + 116);
        b.putInt(16).put("ftypisom".getBytes()).putInt(0);
        b.putInt(116).put(movieType.getBytes()).putInt(108).put("mvhd".getBytes());
        // Version and flags, creation and modification times are zero, followed by timescale and
        // duration; the remaining mvhd bytes stay zero.
        b.putInt(0).putInt(0).putInt(0).putInt(timescale).putInt(duration);
        return b.position(b.capacity());
    }

    @Test
    public void readsDurationFromMovieHeaderAndCachesIt() {
        DurationTracker tracker = new DurationTracker(0);
        assertEquals(0, tracker.readDurationMillis(mp4(600, 9000, "free")));
        // 9000 units at 600 per second is 15 s, or 15000 ms. The next call returns that cached
        // value, not 1000.
        assertEquals(15000, tracker.readDurationMillis(mp4(600, 9000, "moov")));
        assertEquals(15000, tracker.readDurationMillis(mp4(1000, 1000, "moov")));
    }

    @Test
    public void loadEventPostsDurationForCurrentLoadOnly() {
        DurationTracker tracker = new DurationTracker(0);
        tracker.readDurationMillis(mp4(600, 9000, "moov"));
        List<Long> posted = new ArrayList<>();
        ExoPlayerImpl player = new ExoPlayerImpl(new EventDispatcher(new Handler(Looper.getMainLooper()), posted::add));
        MediaSource source = new MediaSource();
        source.playerHandle = new PlayerHandle(player);
        source.h = new LoadEvent(source);
        // A load event other than the one stored on the source is ignored. The stored one marks
        // content loaded and posts 15000 once the main looper idles.
        tracker.onLoadEvent(new LoadEvent(source));
        assertFalse(player.contentLoaded);
        tracker.onLoadEvent(source.h);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.contentLoaded);
        assertEquals(List.of(15000L), posted);
    }
}
