package app.library.version;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adflags.FlagRegistry;
import adruntime.AdServices;
import ads.AdHolder;
import android.content.ClipData;
import android.content.Context;
import android.os.Looper;
import android.view.ContentInfo;
import android.widget.ImageView;
import app.billing.AppLog;
import app.billing.BillingManager;
import async.FailedResult;
import com.google.android.gms.internal.ads.AdEventSink;
import com.google.android.gms.internal.ads.AdEvent;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.InitResultFuture;
import com.google.android.gms.internal.ads.MapLifecycleHelper;
import com.google.android.gms.internal.ads.SuccessValue;
import com.google.android.gms.internal.ads.FailureValue;
import dispatch.BillingResult;
import dynamic.PendingOperation;
import holder.ContextHolder;
import json.JsonEncoderConfig;
import lifecycle.TaggedDelegate;
import nativead.MediaViewHolder;
import result.Done;
import signals.InitResult;
import signals.SignalGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void billingSetupSuccessCompletesSetupAndQueries() {
        BillingManager manager = new BillingManager(ctx);
        new TaggedWrapper(0, manager).onBillingSetupFinished(new BillingResult(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Done.INSTANCE, manager.setupState.value);
        assertEquals(false, manager.premiumState.value);
    }

    @Test
    public void billingSetupFailureFallsBackToStoredPremiumFlag() {
        AppLog.preferences(ctx).edit().putBoolean("hasPremiumFeatures", true).commit();
        BillingManager manager = new BillingManager(ctx);
        new TaggedWrapper(0, manager).onBillingSetupFinished(new BillingResult(3));
        assertEquals("Billing unavailable: 3", ((FailedResult) manager.setupState.value).exception.getMessage());
        assertEquals(true, manager.premiumState.value);
    }

    @Test
    public void signalInitSuccessPingsOnlyWithFlagOn() {
        SignalGenerator generator = new SignalGenerator();
        FlagRegistry.instance.values.put(AdFlags.SGI_RETRY_ENABLED, false);
        new TaggedWrapper(21, generator).onSuccess(new InitResult());
        assertTrue(generator.reporter.sent.isEmpty());
        FlagRegistry.instance.values.put(AdFlags.SGI_RETRY_ENABLED, true);
        new TaggedWrapper(21, generator).onSuccess(new InitResult());
        assertEquals(List.of("sgs?se=query_g&ad_format=BANNER&rtype=6&scar=true&sgi_rn=0"), generator.reporter.sent);
        assertTrue(generator.initialized.get());
    }

    @Test
    public void signalInitFailureRetriesUpToLimit() {
        SignalGenerator generator = new SignalGenerator();
        FlagRegistry.instance.values.put(AdFlags.SGI_RETRY_ENABLED, true);
        FlagRegistry.instance.values.put(AdFlags.SGI_RETRY_LIMIT, 3);
        TaggedWrapper wrapper = new TaggedWrapper(21, generator);
        for (int i = 0; i < 4; i++) {
            wrapper.onFailure(new Exception("boom"));
        }
        assertEquals(3, generator.webViewStarts);
        assertEquals(4, generator.reporter.sent.size());
        assertTrue(AdServices.instance.exceptionReporter.reported.contains("SignalGeneratorImpl.initializeWebViewForSignalCollection: boom"));
    }

    @Test
    public void initResultCompletesFuture() throws Exception {
        InitResult result = new InitResult();
        InitResultFuture ok = new InitResultFuture();
        new TaggedWrapper(0, ok).onSuccess(result);
        assertSame(result, ((SuccessValue) ok.get()).value);
        InitResultFuture failed = new InitResultFuture();
        new TaggedWrapper(0, failed).onFailure(new Exception("boom"));
        assertEquals("boom", ((FailureValue) failed.get()).value);
    }

    @Test
    public void adCallbacksReachTheirTargets() {
        AdHolder holder = new AdHolder();
        int[] failures = {0};
        holder.adCallback = () -> failures[0]++;
        new TaggedWrapper(0, holder).onAdFailed("no fill", 3, "", false);
        assertEquals(1, failures[0]);
        AdEventSink sink = new AdEventSink();
        AdEvent event = new AdEvent();
        new TaggedWrapper(0, sink).onAdEvent(event);
        assertEquals(List.of(event), sink.events);
    }

    @Test
    public void mediaScaleTypeGoesToDelegateWhenGiven() {
        MediaViewHolder holder = new MediaViewHolder();
        List<Object> set = new ArrayList<>();
        holder.delegate = wrapped -> set.add(wrapped.value);
        TaggedWrapper wrapper = new TaggedWrapper(0, holder);
        wrapper.setMediaViewImageScaleType(ImageView.ScaleType.FIT_XY);
        wrapper.setMediaViewImageScaleType(null);
        assertEquals(List.of(ImageView.ScaleType.FIT_XY), set);
    }

    @Test
    public void delegateCreatedRunsQueuedOperations() {
        MapLifecycleHelper helper = new MapLifecycleHelper(null);
        List<Object> seen = new ArrayList<>();
        helper.pendingSteps.add((PendingOperation) () -> seen.add(helper.delegate));
        TaggedWrapper provider = new TaggedWrapper(0, new ContextHolder(ctx));
        TaggedDelegate created = (TaggedDelegate) provider.get();
        assertSame(ctx, created.context);
        assertNotSame(created, provider.get());
        new TaggedWrapper(0, helper).onDelegateCreated(created);
        assertEquals(List.of(created), seen);
        assertTrue(helper.pendingSteps.isEmpty());
    }

    @Test
    public void contentInfoIsReadThrough() {
        ClipData clip = ClipData.newPlainText("l", "t");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        TaggedWrapper wrapper = new TaggedWrapper(info);
        assertSame(info, wrapper.getWrapped());
        assertSame(clip, wrapper.getClip());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, wrapper.getFlags());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, wrapper.getSource());
        assertEquals("ContentInfoCompat{" + info + "}", wrapper.toString());
    }

    @Test
    public void toJsonLeavesOutNullsWhenAsked() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", null);
        map.put("c", Arrays.asList(true, "x"));
        assertEquals("{\"a\":1,\"c\":[true,\"x\"]}", new TaggedWrapper(0, new JsonEncoderConfig(String::valueOf, true)).toJson(map));
    }

    @Test
    public void ensureEmptyThrowsOnAnyElement() {
        TaggedWrapper.ensureEmpty(List.of());
        assertThrows(IllegalArgumentException.class, () -> TaggedWrapper.ensureEmpty(List.of("x")));
    }
}
