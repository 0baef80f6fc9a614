/*
 * Opens MainActivity on its third page, the help fragment, and checks what its tip preferences do
 * when clicked. The website tip starts an https view, and the incorrect-code tip shows a dialog.
 * While protection is on with an active device admin, the uninstall tip first shows a deactivation
 * dialog. That dialog's positive button removes the admin and clears the flag, and only a later
 * click starts the uninstall intent for the app's package.
 */
package app.history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bloketech.lockwatch.MainActivity;
import com.bloketech.lockwatch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import common.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {
    Application app = RuntimeEnvironment.getApplication();
    MainActivity a;

    HelpFragment open() {
        // Stored before building the activity, so the page opens with the notice flag already
        // true.
        AppUtils.prefs(app).edit().putBoolean("starterCreditNoticeShown", true).commit();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // false moves without smooth scrolling, so the page is in place after one idle; ViewPager2
        // tags it "f2".
        a.pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        return (HelpFragment) a.getSupportFragmentManager().findFragmentByTag("f2");
    }

    String message() {
        ShadowLooper.idleMainLooper();
        // Drains posted work first, then reads the message of the newest dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void websiteAndIncorrectCodeTip() {
        HelpFragment h = open();
        h.findPreference("tipWebsite").performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https", web.getData().getScheme());
        h.findPreference("tipIncorrectCode").performClick();
        assertEquals(app.getString(R.string.tip_incorrect_code_details), message());
    }

    @Test
    public void uninstallDeactivatesAdminFirst() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, app.alert.AdminReceiver.class);
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION);
        AppUtils.prefs(app).edit().putBoolean("enabled", true).commit();
        HelpFragment h = open();
        h.findPreference("tipUninstall").performClick();
        assertEquals(app.getString(R.string.uninstall_deactivate_first), message());
        // While protection is on, nothing is started yet; the uninstall screen waits for the
        // dialog.
        assertNull(shadowOf(a).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dpm.isAdminActive(admin));
        assertFalse(AppUtils.prefs(app).getBoolean("enabled", true));

        // With the admin gone and the flag false, the same click goes straight to the uninstall
        // intent.
        h.findPreference("tipUninstall").performClick();
        Intent delete = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.bloketech.lockwatch", delete.getDataString());
    }
}
