/*
 * Exercises the first page of MainActivity, the settings fragment under tag "f0", inside
 * Robolectric. Each test builds the activity with open(), then clicks preferences and answers
 * dialogs through press(). Permission requests are answered through answer(), which feeds a result
 * back to the activity the way the system permission screen does. The main looper is idled after
 * each step, so posted dialogs and callbacks run before the next check. State is read back from
 * the AppUtils.prefs SharedPreferences, the preference widgets, the shadowed system services and
 * the started intents.
 */
package app.history;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import com.bloketech.lockwatch.MainActivity;
import com.bloketech.lockwatch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import common.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class GeneralPageTest {
    Application app;
    SharedPreferences prefs;
    ActivityController<MainActivity> c;
    MainActivity a;
    GeneralFragment f;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppUtils.prefs(app);
        // commit writes synchronously, so the flag is stored before any test builds the activity.
        prefs.edit().putBoolean("starterCreditNoticeShown", true).commit();
    }

    void open() {
        // setup() runs the activity through create, start, resume and visible; idling then lets
        // the pager attach its fragments.
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        ShadowLooper.idleMainLooper();
        // FragmentStateAdapter tags each page "f" plus its item id, so "f0" is the first page.
        f = (GeneralFragment) a.getSupportFragmentManager().findFragmentByTag("f0");
    }

    AlertDialog dialog() {
        // Dialogs may be shown from posted work, so the queue is drained before asking for the
        // latest one.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    void press(int button) {
        // Clicks a button on whatever dialog is latest, then idles so any follow-up dialog or
        // request appears.
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    ShadowActivity.PermissionsRequest requested() {
        return shadowOf(a).getLastRequestedPermission();
    }

    /** Answers the last permission request as the system does, through the activity. */
    void answer(int... results) {
        // The request went out as an activity started for result. This answers it with the
        // requested names and one result per name, where 0 is PERMISSION_GRANTED and -1 is
        // PERMISSION_DENIED. So answer(0, 0) grants both permissions of a two-permission request.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, requested().requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        ShadowLooper.idleMainLooper();
    }

    Intent startedForResult(int code) {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Only the low 16 bits hold the page's own request code; for example (1 << 16) | 5 masks
        // to 5. Each call also consumes the started intent, so successive calls check successive
        // starts.
        assertEquals(code, r.requestCode & 0xffff);
        return r.intent;
    }

    DevicePolicyManager dpm() {
        return (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    @Test
    public void activationAsksPermissionsThenAdminThenAccount() {
        open();
        f.enabledPref.performClick();
        // Activation starts with a disclosure dialog before any system permission request.
        assertEquals(app.getString(R.string.permission_disclosure_failed_unlocks), message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[] {CAMERA, ACCESS_FINE_LOCATION}, requested().requestedPermissions);
        // The shadow grants are what later permission checks see; answer only delivers the
        // callback.
        shadowOf(app).grantPermissions(CAMERA, ACCESS_FINE_LOCATION);
        answer(0, 0);

        assertEquals(app.getString(R.string.app_uses_device_admin), message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, startedForResult(1).getAction());
        // The fragment's result handler is called directly with the codes it used: 1 for the
        // device-admin screen, then 5 for the account chooser it opens next.
        f.onActivityResult(1, Activity.RESULT_OK, null);
        startedForResult(5);
        f.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@example.com"));
        // The chosen account name becomes both the stored email address and the preference
        // summary.
        assertEquals("me@example.com", prefs.getString("emailAddress", null));
        assertEquals("me@example.com", f.emailPref.getSummary().toString());
        assertEquals(app.getString(R.string.lockwatch_active_body), message(dialog()));
    }

    @Test
    public void declinedAdminOrRationaleLeavesProtectionOff() {
        // With both permissions granted before opening, the test declines the first dialog shown
        // and expects the switch and the stored flag to stay false.
        shadowOf(app).grantPermissions(CAMERA, ACCESS_FINE_LOCATION);
        open();
        f.enabledPref.performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(f.enabledPref.isChecked());
        assertFalse(prefs.getBoolean("enabled", true));
    }

    @Test
    public void switchingOffRemovesAdmin() {
        shadowOf(app).grantPermissions(CAMERA, ACCESS_FINE_LOCATION);
        ComponentName admin = new ComponentName(app, app.alert.AdminReceiver.class);
        // The admin is made active in the shadow, so turning the switch off has an admin to
        // remove.
        shadowOf(dpm()).setActiveAdmin(admin);
        prefs.edit().putBoolean("enabled", true).commit();
        open();
        assertTrue(f.enabledPref.isChecked());
        // No dialog is pressed here: the test expects the admin removed and the flag cleared on
        // the click alone.
        f.enabledPref.performClick();
        assertFalse(dpm().isAdminActive(admin));
        assertFalse(prefs.getBoolean("enabled", true));
    }

    @Test
    public void listDialogSetsUnlockAttemptsAndSummary() {
        open();
        // The default value "1" gives the singular summary.
        assertEquals(app.getString(R.string.send_email_after_1_incorrect_attempt), f.unlockAttemptsPref.getSummary().toString());
        f.unlockAttemptsPref.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("MaterialListPreferenceDialog");
        AlertDialog ad = (AlertDialog) d.getDialog();
        assertEquals(app.getString(R.string.pref_unlock_attempts), ((TextView) ad.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Position 2 is the third entry, stored as "3", which switches the summary to the plural
        // wording.
        ad.getListView().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("3", prefs.getString("unlockAttempts", null));
        assertEquals(app.getString(R.string.send_email_after_3_incorrect_attempts), f.unlockAttemptsPref.getSummary().toString());
    }

    @Test
    public void videoCaptureWithoutMicrophoneRevertsToSingle() {
        open();
        // Written while the page is open, so the page reacts to the preference change itself and
        // shows the video disclosure.
        prefs.edit().putString("captureMode", "video").commit();
        assertEquals(app.getString(R.string.permission_disclosure_video_capture), message(dialog()));
        // Declining reverts the mode to "single" in storage and in the list, with a toast about
        // the missing microphone.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("single", prefs.getString("captureMode", null));
        assertEquals("single", f.captureModePref.getValue());
        assertEquals(app.getString(R.string.capture_mode_reverted_missing_microphone), ShadowToast.getTextOfLatestToast());

        prefs.edit().putString("captureMode", "video").commit();
        press(DialogInterface.BUTTON_POSITIVE);
        // Accepting sends a permission request with code 6; answer(-1) denies its single
        // permission, and the mode reverts again.
        assertEquals(6, requested().requestCode & 0xffff);
        answer(-1);
        assertEquals("single", prefs.getString("captureMode", null));
    }

    @Test
    public void emailOpensChooserWhenEmptyElseEditDialog() {
        open();
        assertEquals(app.getString(R.string.enter_your_email_address), f.emailPref.getSummary().toString());
        // With no stored address, the click opens the account chooser with code 5 instead of an
        // editor.
        f.emailPref.performClick();
        startedForResult(5);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 3 is posted so the test can check that saving a new address cancels it.
        nm.notify(3, new Notification());
        prefs.edit().putString("emailAddress", "old@example.com").putBoolean("tipInvalidEmail", true).commit();
        // With an address stored, the click opens the edit dialog prefilled with it.
        f.emailPref.performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("MaterialEditTextPreferenceDialog")).getDialog();
        EditText edit = d.findViewById(android.R.id.edit);
        assertEquals("old@example.com", edit.getText().toString());
        edit.setText("new@example.com");
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("new@example.com", f.emailPref.getSummary().toString());
        // Saving also clears the invalid-email tip flag and removes the posted notification.
        assertFalse(prefs.getBoolean("tipInvalidEmail", true));
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void simTriggerRevokedWhenBackgroundLocationDenied() {
        open();
        f.findPreference("simCardCheck").performClick();
        assertEquals(app.getString(R.string.permission_disclosure_additional_triggers), message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        String[] perms = requested().requestedPermissions;
        // Enabling this trigger asks, with code 1701, for camera and location plus the two phone
        // permissions.
        assertEquals(1701, requested().requestCode & 0xffff);
        assertArrayEquals(new String[] {CAMERA, ACCESS_FINE_LOCATION, READ_PHONE_STATE, READ_PHONE_NUMBERS}, perms);
        shadowOf(app).grantPermissions(perms);
        answer(0, 0, 0, 0);
        // With all four granted, a second dialog about background location follows.
        assertEquals(app.getString(R.string.background_location), ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // Background location goes out as its own request, code 1700. Denying it leads to the
        // open-settings dialog, and declining that turns the trigger off in storage and on screen.
        assertEquals(1700, requested().requestCode & 0xffff);
        answer(-1);
        assertEquals(app.getString(R.string.permissions_open_settings), message(dialog()));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("simCardCheck", true));
        assertFalse(((androidx.preference.TwoStatePreference) f.findPreference("simCardCheck")).isChecked());
    }

    @Test
    public void triggerRevokedOnReturnFromSettingsWithoutGrant() {
        open();
        // The disclosure is accepted and both requested permissions are denied. The second
        // positive press then opens the app-details settings screen.
        f.findPreference("powerOnAlert").performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        answer(-1, -1);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // The trigger stays on while the user is away in settings.
        assertTrue(prefs.getBoolean("powerOnAlert", false));
        // On resume the page checks the permissions again and, finding them still denied, turns
        // the trigger off.
        c.pause().resume();
        assertFalse(prefs.getBoolean("powerOnAlert", true));
    }

    @Test
    public void tipsFollowDeviceStateAndOpenTheirScreens() {
        // Location permission is granted but location is off, the keyguard is not secure, and the
        // invalid-email flag is set, so all three tips show.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        prefs.edit().putBoolean("tipInvalidEmail", true).commit();
        open();
        f.noScreenLockTip.performClick();
        // Both device tips open their settings screens with request code 3.
        assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, startedForResult(3).getAction());
        f.noLocationTip.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, startedForResult(3).getAction());
        f.invalidEmailTip.performClick();
        ShadowLooper.idleMainLooper();
        // The email tip opens the same edit dialog as the email preference.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("MaterialEditTextPreferenceDialog"));

        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        prefs.edit().putBoolean("tipInvalidEmail", false).commit();
        // Once the lock screen is secure, location is on and the flag is false, the test expects
        // all three tips gone without reopening the page.
        assertNull(f.findPreference("tipNoScreenLock"));
        assertNull(f.findPreference("tipNoLocation"));
        assertNull(f.findPreference("tipInvalidEmail"));
    }

    @Test
    public void xmlDefaultsGoToDeviceProtectedStorageOnce() {
        open();
        // The defaults from the preference XML appear in the AppUtils prefs.
        assertEquals("single", prefs.getString("captureMode", null));
        assertEquals("1", prefs.getString("unlockAttempts", null));
        // PreferenceManager.setDefaultValues records its one-time marker in the
        // "_has_set_default_values" file. Finding that marker in device-protected storage shows
        // the defaults were applied there; the next assertion shows they are absent from the
        // default prefs.
        assertTrue(app.createDeviceProtectedStorageContext().getSharedPreferences("_has_set_default_values", 0)
                .getBoolean("_has_set_default_values", false));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("captureMode"));
    }
}
