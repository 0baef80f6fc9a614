/*
 * Checks a Binder proxy against a local Binder subclass that answers like the remote measurement
 * service. Each proxy call goes through Binder.transact into Service.onTransact. That method
 * records the transaction code, keeps a copy of the argument bytes and writes a reply chosen by
 * the code. The tests then compare the recorded codes with the expected order, read the copied
 * arguments back in the order the proxy wrote them, and check that the proxy decodes each reply. A
 * final test round-trips TimeRangeParcel through its own creator.
 */
package app.flags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeasurementProxyTest {
    /** A local service: records each code and the arguments after the interface token, answers by code. */
    public static final class Service extends Binder {
        /**
         * Codes in call order; everyCallTransactsItsCode compares the whole list, so one extra or
         * missing transact fails it.
         */
        public final List<Integer> codes = new ArrayList<>();
        /**
         * Replaced on every transaction, so it holds only the last call's arguments, positioned at
         * 0 for reading.
         */
        public Parcel sent;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Consumes the interface token the proxy must write first; if the proxy writes a
            // different token, enforceInterface throws and the call is not recorded.
            data.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            codes.add(code);
            sent = Parcel.obtain();
            // Copies only what follows the token, from the current position to the end, so tests
            // start reading at the first real argument.
            sent.appendFrom(data, data.dataPosition(), data.dataAvail());
            sent.setDataPosition(0);
            // The no-exception header comes before any result, matching what Parcel.readException
            // expects when the proxy reads the reply.
            reply.writeNoException();
            // Replies per code: 11 is getAppInstanceId and 9 is performAction. 21 is
            // getAppInstanceInfo, answered with a presence int 1 then the string. 14 to 17 are the
            // property queries, each returning one entry named after its code, e.g. "p15". Other
            // codes get only the header.
            if (code == 11) {
                reply.writeString("instance-1");
            } else if (code == 9) {
                reply.writeByteArray(new byte[] {7, 8});
            } else if (code == 21) {
                reply.writeInt(1);
                reply.writeString("info-1");
            } else if (code >= 14 && code <= 17) {
                reply.writeTypedList(Collections.singletonList(new UserAttributeParcel("p" + code)));
            }
            return true;
        }
    }

    private final Service service = new Service();
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh service whose code
     * list starts empty.
     */
    private final MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);
    private final AppMetadata meta = new AppMetadata("app.pkg", false);

    @Test
    public void everyCallTransactsItsCode() {
        proxy.getConditionalUserProperties("a", "b", meta);
        proxy.getAppInstanceId(meta);
        proxy.getConditionalUserPropertiesForApp("a", "b", "c");
        proxy.getUserProperties("a", "b", "c", true);
        proxy.setConditionalUserProperty(new ConditionalUserProperty("c"), meta);
        proxy.resetAnalyticsData(meta);
        proxy.logBundle(new Bundle(), meta);
        proxy.getFilteredUserProperties("a", "b", false, meta);
        proxy.performAction("a", new EventParcel("e"));
        proxy.retrieveSessionId(meta);
        proxy.getAppInstanceInfo(meta);
        proxy.disconnectConsent(meta);
        proxy.setCurrentScreen(1L, "n", "c", "p");
        proxy.resetDataFlags(meta);
        proxy.initializeWithConsent(meta, new Bundle(), null);
        proxy.setAnalyticsCollectionEnabled(meta);
        proxy.setUserPropertyInternal(new UserAttributeParcel("u"), meta);
        proxy.logEventInternal(new EventParcel("e"), meta);
        proxy.setSessionTimeout(meta, new TimeRangeParcel(1, 2L, 3L));
        proxy.registerEventListener(meta, new ConsentSettings("s"), null);
        proxy.clearMeasurementData(meta);
        proxy.getGmpAppId(meta);
        // One code per call, in call order; for example getConditionalUserProperties is 16,
        // performAction is 9 and getGmpAppId is 27.
        assertEquals(Arrays.asList(16, 11, 17, 15, 12, 25, 19, 14, 9, 6, 21, 20, 10, 26, 31, 4, 2, 1, 30, 29, 18, 27), service.codes);
    }

    @Test
    public void argumentsAreWrittenInOrder() {
        proxy.setCurrentScreen(5L, "Main", "MainActivity", "app.pkg");
        assertEquals(5L, service.sent.readLong());
        assertEquals(Arrays.asList("Main", "MainActivity", "app.pkg"),
                Arrays.asList(service.sent.readString(), service.sent.readString(), service.sent.readString()));

        // The test expects the first string to arrive as null rather than "ignored", then "b" and
        // "c", then the boolean true as int 1.
        proxy.getUserProperties("ignored", "b", "c", true);
        assertEquals(Arrays.asList(null, "b", "c"), Arrays.asList(service.sent.readString(), service.sent.readString(), service.sent.readString()));
        assertEquals(1, service.sent.readInt());

        proxy.getFilteredUserProperties("a", "b", false, meta);
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(service.sent.readString(), service.sent.readString()));
        // The boolean false goes as 0; then 1 marks that the metadata is present, ahead of its
        // package name.
        assertEquals(Arrays.asList(0, 1), Arrays.asList(service.sent.readInt(), service.sent.readInt()));
        assertEquals("app.pkg", service.sent.readString());

        proxy.performAction("x", new EventParcel("ev"));
        // 1 marks the event as present, and its name is read before "x", so the event is written
        // ahead of the string argument.
        assertEquals(1, service.sent.readInt());
        assertEquals(Arrays.asList("ev", "x"), Arrays.asList(service.sent.readString(), service.sent.readString()));

        proxy.setSessionTimeout(meta, new TimeRangeParcel(4, 9L, 12L));
        // Expected layout: metadata marker, package name, 1 as the range marker, then the range's
        // own fields.
        assertEquals(1, service.sent.readInt());
        assertEquals("app.pkg", service.sent.readString());
        assertEquals(1, service.sent.readInt());
        TimeRangeParcel range = TimeRangeParcel.CREATOR.createFromParcel(service.sent);
        // Built as (4, 9L, 12L), the range reads back with count 9, startTime 4 and endTime 12. So
        // the first constructor argument lands in startTime and the second in count.
        assertEquals(Arrays.asList(9L, 4, 12L), Arrays.asList(range.count, range.startTime, range.endTime));

        proxy.registerEventListener(meta, null, null);
        assertEquals(1, service.sent.readInt());
        assertEquals("app.pkg", service.sent.readString());
        // 0 marks the absent ConsentSettings, and the null listener is sent as a null binder.
        assertEquals(0, service.sent.readInt());
        assertNull(service.sent.readStrongBinder());
    }

    @Test
    public void repliesAreRead() {
        assertEquals("instance-1", proxy.getAppInstanceId(meta));
        assertArrayEquals(new byte[] {7, 8}, proxy.performAction("a", new EventParcel("e")));
        assertEquals("info-1", proxy.getAppInstanceInfo(meta).appInstanceId);
        // Code 16 answers with one entry named "p16", which the proxy returns as a
        // ConditionalUserProperty.
        assertEquals("p16", ((ConditionalUserProperty) proxy.getConditionalUserProperties("a", "b", meta).get(0)).name);
        // getUserProperties uses code 15, so its entry is named "p15".
        assertEquals("p15", ((UserAttributeParcel) proxy.getUserProperties("a", "b", "c", false).get(0)).name);
    }

    @Test
    public void timeRangeReadsBackThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        new TimeRangeParcel(30, 2L, 1_700_000_000_000L).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TimeRangeParcel read = TimeRangeParcel.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList(2L, 30, 1_700_000_000_000L), Arrays.asList(read.count, read.startTime, read.endTime));
        // Position equals the written size, so the creator consumes exactly the bytes
        // writeToParcel produced, leaving nothing unread or overread.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
