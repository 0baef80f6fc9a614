/*
 * Help screen that loads its preferences from XML, paints the list with the theme's surface colour
 * and reacts to taps on its entries. The website entry opens a help page in a browser. The
 * uninstall entry checks device admin status through an AlertSender helper: if admin is active, a
 * dialog asks the user to confirm first, and otherwise the activity starts the uninstall directly.
 */
package app.history;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.preference.Preference;

import app.alert.AlertSender;

import com.bloketech.lockwatch.MainActivity;
import com.bloketech.lockwatch.R;

import common.DismissListener;
import common.PreferenceClickHandler;
import app.billing.RecordDeleteListener;

import app.dialog.AlertDialogBuilder;

import prefs.BasePreferenceFragment;

/**
 * The Help fragment.
 */
public class HelpFragment extends BasePreferenceFragment {

    public int pendingCount = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With resolveRefs set to true, a reference is followed down to the final value, so
        // tv.data holds the colour int itself.
        TypedValue tv = new TypedValue();
        requireContext().getTheme().resolveAttribute(R.attr.colorSurface, tv, true);
        listView.setBackgroundColor(tv.data);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState) {
        super.onCreatePreferences(savedInstanceState);
        // Keep the preferences in device-protected storage.
        preferenceManager.storage = 1;
        // Set together with the storage mode and before inflating the XML, so the preferences
        // added next bind to that storage.
        preferenceManager.sharedPreferences = null;
        addPreferencesFromResource(R.xml.preferences_help);

        // Runs after inflation, because the preference only exists once the XML has been loaded.
        preferenceManager.preferenceScreen.findPreference("tipIncorrectCode").setOnPreferenceClickListener(new PreferenceClickHandler(3, this));
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();

        // Returning true marks the tap as handled, so the base class does not process it.
        if ("tipWebsite".equals(key)) {
            MainActivity activity = (MainActivity) getActivity();
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://app-site.example/help")));
            return true;
        }

        if ("tipUninstall".equals(key)) {
            MainActivity activity = (MainActivity) getActivity();
            AlertSender dpmHelper = new AlertSender(activity);
            DevicePolicyManager devicePolicyManager = dpmHelper.devicePolicyManager;
            ComponentName deviceAdmin = dpmHelper.adminComponent;

            if (devicePolicyManager.isAdminActive(deviceAdmin)) {
                // Device admin has to be deactivated before uninstalling.
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle(R.string.uninstall);
                String explanation = activity.getString(
                        R.string.uninstall_deactivate_first);
                builder.params.message = explanation;
                // The admin helper is passed along so the OK action can work with the same device
                // admin component. The negative button only dismisses the dialog.
                builder.setPositiveButton(android.R.string.ok, new RecordDeleteListener(
                        activity, 0, dpmHelper));
                builder.setNegativeButton(new DismissListener(0));
                builder.create().show();
            } else {
                // No active admin, so uninstalling can go ahead without the confirmation dialog.
                activity.uninstall();
            }
            return true;
        }

        return super.onPreferenceTreeClick(preference);
    }
}
