// Stands in for the ads SDK's rewarded ad: loads on request (or fails with the message a test set), shows, rewards and closes on request.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class kv {
    /** When set, loads fail with this message. */
    public static String failure;
    /** The ad on screen, if any. */
    public static kv shown;
    public final Content c = new Content();
    public OnUserEarnedRewardListener listener;

    public static final class Content {
        public t3.t_2 v;
    }

    public static void load(Context context, String adUnitId, e4.b_2 callback) {
        String error = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) callback.b(new kv());
            else callback.a(new t3.k_2(error));
        });
    }

    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        this.listener = listener;
        shown = this;
    }

    /** The user watched it to the end. */
    public void reward() {
        listener.onUserEarnedReward();
    }

    public void close() {
        shown = null;
        if (c.v != null) c.v.c();
    }
}
