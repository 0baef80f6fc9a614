// Stands in for the measurement service's remote interface.
package app.flags;

import android.os.Bundle;

import java.util.List;

/**
 * Unlike a Binder interface generated from AIDL, whose methods declare RemoteException, none of
 * these methods declares a checked exception, so callers need no catch for one.
 */
public interface MeasurementService {
    List getConditionalUserProperties(String first, String second, AppMetadata appMetadata);
    String getAppInstanceId(AppMetadata appMetadata);
    List getConditionalUserPropertiesForApp(String first, String second, String third);
    List getUserProperties(String first, String second, String third, boolean flag);
    void setConditionalUserProperty(ConditionalUserProperty property, AppMetadata appMetadata);
    void resetAnalyticsData(AppMetadata appMetadata);
    void logBundle(Bundle bundle, AppMetadata appMetadata);
    List getFilteredUserProperties(String first, String second, boolean flag, AppMetadata appMetadata);
    byte[] performAction(String first, EventParcel eventParcel);
    void retrieveSessionId(AppMetadata appMetadata);
    AppInstanceInfo getAppInstanceInfo(AppMetadata appMetadata);
    void disconnectConsent(AppMetadata appMetadata);
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName);
    void resetDataFlags(AppMetadata appMetadata);
    void initializeWithConsent(AppMetadata appMetadata, Bundle bundle, ResultCallback resultCallback);
    void setAnalyticsCollectionEnabled(AppMetadata appMetadata);
    void setUserPropertyInternal(UserAttributeParcel userAttributeParcel, AppMetadata appMetadata);
    void logEventInternal(EventParcel eventParcel, AppMetadata appMetadata);
    void setSessionTimeout(AppMetadata appMetadata, TimeRangeParcel timeRangeParcel);
    void registerEventListener(AppMetadata appMetadata, ConsentSettings consentSettings, EventListener eventListener);
    void clearMeasurementData(AppMetadata appMetadata);
    void getGmpAppId(AppMetadata appMetadata);
}
