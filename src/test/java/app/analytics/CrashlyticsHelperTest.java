package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import app.components.NamedFactory;
import app.components.RegisteredComponent;
import app.http.HttpProtocol;
import app.model.Model;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsHelperTest {
    private final CrashlyticsAnalyticsHelper helper = new CrashlyticsAnalyticsHelper();

    @Test
    public void protocolNamesLeaveOutHttp10AndAreWrittenLengthPrefixed() {
        List<HttpProtocol> protocols = Arrays.asList(HttpProtocol.HTTP_2, HttpProtocol.HTTP_1_0, HttpProtocol.HTTP_1_1);
        assertEquals(Arrays.asList("h2", "http/1.1"), CrashlyticsAnalyticsHelper.filterProtocolNames(protocols));
        assertArrayEquals("\u0002h2\u0008http/1.1".getBytes(StandardCharsets.US_ASCII),
                CrashlyticsAnalyticsHelper.encodeStrings(protocols));
    }

    @Test
    public void namedComponentsAreRebuiltAroundANamedFactoryInOrder() {
        Set<Class<?>> provides = Collections.singleton(Model.class);
        Set<String> needs = Collections.singleton("dependency");
        Set<String> events = Collections.singleton("event");
        RegisteredComponent named = new RegisteredComponent("fire-cls", provides, needs, 1, 2, helper, events);
        RegisteredComponent unnamed = new RegisteredComponent(null, provides, needs, 0, 0, helper, events);

        List wrapped = helper.wrapComponents(() -> Arrays.asList(named, unnamed));

        RegisteredComponent rebuilt = (RegisteredComponent) wrapped.get(0);
        assertEquals("fire-cls", rebuilt.name);
        assertSame(provides, rebuilt.providedInterfaces);
        assertSame(needs, rebuilt.dependencies);
        assertEquals(1, rebuilt.instantiation);
        assertEquals(2, rebuilt.type);
        assertSame(events, rebuilt.publishedEvents);
        assertSame(named, ((NamedFactory) rebuilt.factory).component);
        assertTrue(rebuilt.factory.createComponent() instanceof Model);
        assertSame(unnamed, wrapped.get(1));
    }

    @Test
    public void fallbackLogTimeAndSuccessTask() {
        helper.onEvent(new Bundle());
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        helper.onEvent(new Bundle());
        assertEquals("Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(SystemClock.elapsedRealtime(), helper.elapsedRealtimeMillis());

        assertEquals(Boolean.TRUE, helper.toSuccessTask(null).getResult());
        assertThrows(ClassCastException.class, () -> helper.toSuccessTask("not a Void"));
    }
}
