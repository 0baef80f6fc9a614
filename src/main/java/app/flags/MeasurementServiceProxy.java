/*
 * Client-side Binder proxy that turns each MeasurementService call into a transaction on the
 * IBinder given to the constructor. Every method starts from the Parcel returned by g1() and
 * writes its arguments in a fixed order, using plain Parcel writes for strings, longs and ints and
 * the Codecs helpers for parcelables and callbacks. It then hands the parcel and a fixed integer
 * either to transactForReply, when it returns a value, or to k1, when it is void. Methods with a
 * result decode it from the reply parcel and recycle that parcel before returning. The write order
 * is the wire format, so it must stay in step with the receiving side, which reads the parcel in
 * the same sequence.
 */
package app.flags;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.MeasurementBaseProxy;
import com.google.android.gms.internal.measurement.Codecs;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends MeasurementBaseProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        // Passes the binder and the remote interface name to the base proxy; the trailing integer
        // is forwarded unchanged.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final List getConditionalUserProperties(String first, String second, AppMetadata appMetadata) {
        Parcel data = g1();
        data.writeString(first);
        data.writeString(second);
        Codecs.writeParcelable(data, appMetadata);
        // Two strings and then the metadata are sent. The reply is decoded into a typed list of
        // ConditionalUserProperty through its CREATOR, and the reply is recycled only after the
        // list has been fully built from it.
        Parcel reply = transactForReply(data, 16);
        ArrayList list = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        // A single string is read back; readString yields null if the remote side wrote a null
        // string.
        Parcel reply = transactForReply(data, 11);
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public final List getConditionalUserPropertiesForApp(String first, String second, String third) {
        Parcel data = g1();
        data.writeString(null);
        data.writeString(second);
        data.writeString(third);
        // The reply is decoded the same way as in getConditionalUserProperties, as a
        // ConditionalUserProperty list, but no AppMetadata is written into this request.
        Parcel reply = transactForReply(data, 17);
        ArrayList list = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final List getUserProperties(String first, String second, String third, boolean flag) {
        Parcel data = g1();
        data.writeString(null);
        data.writeString(second);
        data.writeString(third);
        ClassLoader loader = Codecs.CLASS_LOADER;
        // The boolean travels as an int, 1 for true and 0 for false, so the reading side must read
        // an int at this position.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transactForReply(data, 15);
        // Unlike the conditional-property methods, the reply here is a list of
        // UserAttributeParcel.
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, conditionalUserProperty);
        Codecs.writeParcelable(data, appMetadata);
        // No reply is read. The parcel and its integer go to k1, as in every void method of this
        // class.
        k1(data, 12);
    }

    @Override
    public final void resetAnalyticsData(AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        k1(data, 25);
    }

    @Override
    public final void logBundle(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, bundle);
        Codecs.writeParcelable(data, appMetadata);
        k1(data, 19);
    }

    @Override
    public final List getFilteredUserProperties(String first, String second, boolean flag, AppMetadata appMetadata) {
        Parcel data = g1();
        data.writeString(first);
        data.writeString(second);
        ClassLoader loader = Codecs.CLASS_LOADER;
        // The wire order is the two strings, then the flag as an int, then the metadata; this
        // differs from getUserProperties, which sends three strings and no metadata.
        data.writeInt(flag ? 1 : 0);
        Codecs.writeParcelable(data, appMetadata);
        Parcel reply = transactForReply(data, 14);
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final byte[] performAction(String first, EventParcel eventParcel) {
        Parcel data = g1();
        // The event parcel is written before the string, the reverse of the parameter order, so
        // the wire order does not follow the Java signature.
        Codecs.writeParcelable(data, eventParcel);
        data.writeString(first);
        Parcel reply = transactForReply(data, 9);
        // createByteArray returns null when the remote side wrote a null array, so callers can
        // receive null.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void retrieveSessionId(AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        k1(data, 6);
    }

    @Override
    public final AppInstanceInfo getAppInstanceInfo(AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        Parcel reply = transactForReply(data, 21);
        // The reply is decoded with Codecs.createParcelable and AppInstanceInfo's CREATOR, then
        // cast to AppInstanceInfo.
        AppInstanceInfo appInstanceInfo = (AppInstanceInfo) Codecs.createParcelable(reply, AppInstanceInfo.CREATOR);
        reply.recycle();
        return appInstanceInfo;
    }

    @Override
    public final void disconnectConsent(AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        k1(data, 20);
    }

    @Override
    public final void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) {
        Parcel data = g1();
        // Screen data goes out as raw fields rather than as a parcelable: the long id first, then
        // the name, the class and the package name, each of which may be null.
        data.writeLong(screenId);
        data.writeString(screenName);
        data.writeString(screenClass);
        data.writeString(packageName);
        k1(data, 10);
    }

    @Override
    public final void resetDataFlags(AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        k1(data, 26);
    }

    @Override
    public final void initializeWithConsent(AppMetadata appMetadata, Bundle bundle, ResultCallback resultCallback) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        Codecs.writeParcelable(data, bundle);
        // The callback is written last, after the metadata and bundle, through
        // Codecs.writeStrongBinder, so it crosses the process boundary as a binder object rather
        // than as parcelable data.
        Codecs.writeStrongBinder(data, resultCallback);
        k1(data, 31);
    }

    @Override
    public final void setAnalyticsCollectionEnabled(AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        k1(data, 4);
    }

    @Override
    public final void setUserPropertyInternal(UserAttributeParcel userAttributeParcel, AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, userAttributeParcel);
        Codecs.writeParcelable(data, appMetadata);
        k1(data, 2);
    }

    @Override
    public final void logEventInternal(EventParcel eventParcel, AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, eventParcel);
        Codecs.writeParcelable(data, appMetadata);
        k1(data, 1);
    }

    @Override
    public final void setSessionTimeout(AppMetadata appMetadata, TimeRangeParcel timeRangeParcel) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        Codecs.writeParcelable(data, timeRangeParcel);
        k1(data, 30);
    }

    @Override
    public final void registerEventListener(AppMetadata appMetadata, ConsentSettings consentSettings, EventListener eventListener) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        Codecs.writeParcelable(data, consentSettings);
        // As in initializeWithConsent, the listener object is written after the two parcelables
        // using Codecs.writeStrongBinder.
        Codecs.writeStrongBinder(data, eventListener);
        k1(data, 29);
    }

    @Override
    public final void clearMeasurementData(AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        k1(data, 18);
    }

    @Override
    public final void getGmpAppId(AppMetadata appMetadata) {
        Parcel data = g1();
        Codecs.writeParcelable(data, appMetadata);
        k1(data, 27);
    }
}
