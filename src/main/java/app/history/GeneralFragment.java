package app.history;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import app.alert.AlertSender;

import app.dialog.DialogParams;

import com.bloketech.lockwatch.R;

import common.Api30Helper;
import common.AppUtils;
import common.SettingsRunnable;
import common.Utilities;

import content.Permissions;

import app.dialog.AlertDialogBuilder;

import prefs.BasePreferenceFragment;
import prefs.PrefsManager;

import java.util.ArrayList;

/** Main settings screen: the protection switch, alert triggers, capture mode, the e-mail
 * address for alerts and the tips shown when something needs the user's attention. */
public class GeneralFragment extends BasePreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    /** True while the permissions needed for activation are being requested, so the
     * protection switch is not reset in the meantime. */
    public boolean deviceAdminPending = false;

    /** Set once the device admin explanation dialog has been shown. */
    public boolean deviceAdminDialogShown = false;

    /** Tracks that we are awaiting the result of additional permissions for the triggers. */
    public boolean foregroundPermissionsPending = false;

    /** Set when a rationale was shown after permissions for additional triggers were denied. */
    public boolean rationaleShown = false;

    /** The email address preference, so it can be updated. */
    public EditTextPreference emailPref;

    /** The preference to set the number of unlock attempts that can be performed before
     * a notification is sent. */
    public ListPreference unlockAttemptsPref;

    /** The capture mode preference. */
    public ListPreference captureModePref;

    /** The preference to enable or disable monitoring. */
    public TwoStatePreference enabledPref;

    /** The device admin helper. */
    public AlertSender adminHelper;

    /** True when the account chooser was opened during activation, so activation is
     * completed once an address has been chosen. This variable is cleared after
     * processing the result. */
    public boolean awaitingAccountChooser = false;

    /** Whether the e-mail dialog was opened as part of the activation flow. */
    public boolean emailDialogEnablesProtection = false;

    /**
     * Tips that are added to or removed from the screen at runtime; they are looked up once so
     * updateTipVisibility can toggle them without searching again.
     */
    public PreferenceScreen noScreenLockTip, noLocationTip, invalidEmailTip;

    /** Loads the preferences, finds the ones updated at runtime and writes the XML
     * defaults into device-protected storage. */
    @Override
    public final void onCreatePreferences(final Bundle savedInstanceState) {
        super.onCreatePreferences(savedInstanceState);

        // Keep the preferences in device-protected storage.
        preferenceManager.storage = 1;
        // Clearing the cached preferences makes the manager open them again from the storage
        // chosen above, instead of keeping ones already opened elsewhere.
        preferenceManager.sharedPreferences = null;
        // The preferences are checked before the XML is inflated, so the screen binds to values
        // that have already been validated.
        AppUtils.checkPreferences(AppUtils.getPreferences(requireContext()));
        addPreferencesFromResource(R.xml.preferences_main);
        // Registered here and unregistered in onDestroyView; every change made through this
        // screen, including the writes this fragment makes itself, comes back through
        // onSharedPreferenceChanged.
        preferenceManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // Device admin helper.
        adminHelper = new AlertSender(getActivity());

        // Get the Preference objects to update while running the app.
        enabledPref = (TwoStatePreference) preferenceManager.preferenceScreen.findPreference("enabled");
        unlockAttemptsPref = (ListPreference) preferenceManager.preferenceScreen.findPreference("unlockAttempts");
        captureModePref = (ListPreference) preferenceManager.preferenceScreen.findPreference("captureMode");
        emailPref = (EditTextPreference) preferenceManager.preferenceScreen.findPreference("emailAddress");
        noScreenLockTip = (PreferenceScreen) preferenceManager.preferenceScreen.findPreference("tipNoScreenLock");
        noLocationTip = (PreferenceScreen) preferenceManager.preferenceScreen.findPreference("tipNoLocation");
        invalidEmailTip = (PreferenceScreen) preferenceManager.preferenceScreen.findPreference("tipInvalidEmail");
        noScreenLockTip.setIcon(R.drawable.ic_pref_mobile_unlock);
        noLocationTip.setIcon(R.drawable.ic_history_location);
        invalidEmailTip.setIcon(R.drawable.ic_pref_email);
        // This is called before the defaults block below, so on a first run the tips are judged
        // against stored values that may not hold the XML defaults yet.
        updateTipVisibility();

        // Write the defaults from the XML resource into device-protected storage, only once.
        Context dpc = requireContext().createDeviceProtectedStorageContext();
        // The defaults go into the same file the screen reads, which is the package name with
        // "_preferences" added, kept in device-protected storage.
        String prefsName = dpc.getPackageName() + "_preferences"; // default preferences file name
        SharedPreferences prefs = dpc.getSharedPreferences("_has_set_default_values", Context.MODE_PRIVATE);
        // The flag lives in its own file, so it is unaffected when the main preferences are edited
        // or reset; once it is set, the defaults are never written again.
        if (!prefs.getBoolean("_has_set_default_values", false)) {
            PrefsManager setupXml = new PrefsManager(dpc);
            setupXml.sharedPreferencesName = prefsName;
            // The name is changed before any preferences are opened, so inflating the resource
            // writes its defaults into the file named above.
            setupXml.sharedPreferences = null;
            setupXml.inflateFromResource(dpc, R.xml.preferences_main, null);
            prefs.edit().putBoolean("_has_set_default_values", true).apply();
        }
    }

    /**
     * Gives the list the theme surface color and extra top and bottom padding; with clipping
     * turned off, rows can scroll through the padding area.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // At a density of 2.0, topPx becomes 8 and bottomPx becomes 32. The int cast rounds
        // fractional results down.
        RecyclerView rv = listView;
        // 4 dp top
        int topPx = (int) (4 * getResources().getDisplayMetrics().density);
        // 16 dp bottom
        int bottomPx = (int) (16 * getResources().getDisplayMetrics().density);
        TypedValue tv = new TypedValue();
        requireContext().getTheme().resolveAttribute(R.attr.colorSurface, tv, true);
        rv.setBackgroundColor(tv.data);
        rv.setClipToPadding(false);
        rv.setPadding(0, topPx, 0, bottomPx);
    }

    /** Shows the material dialogs for list and text preferences. Tapping the e-mail address
     * opens the account chooser while no address has been set. */
    @Override
    public final void onDisplayPreferenceDialog(final DialogPreference preference) {
        if (preference instanceof ListPreference) {
            String key = preference.getKey();
            ListPreferenceDialog dialogFragment = new ListPreferenceDialog();
            Bundle args = new Bundle(1);
            args.putString("key", key);
            dialogFragment.setArguments(args);
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getParentFragmentManager(), "MaterialListPreferenceDialog");
        } else if (preference instanceof EditTextPreference
                && "emailAddress".equals(preference.getKey())) {
            // Reading the address may throw. Any failure is treated as an empty address, so the
            // account chooser is opened instead.
            String emailAddresses;
            try {
                emailAddresses = AppUtils.getEmailAddress(getActivity());
            } catch (Exception e) {
                emailAddresses = "";
            }
            if (emailAddresses.length() == 0) {
                // This is a plain tap rather than part of activation. When the chooser result
                // comes back, only an address is stored and no activation dialog is shown.
                awaitingAccountChooser = false;
                Intent intent = AccountManager.newChooseAccountIntent(null, null,
                        new String[] {"com.google"}, null, null, null, null);
                // Request code 5 is handled in onActivityResult, which falls back to manual entry
                // if no account is picked.
                startActivityForResult(intent, 5);
            } else {
                showEmailDialog(false);
            }
        } else if (preference instanceof EditTextPreference) {
            String key = preference.getKey();
            EditTextPreferenceDialog dialogFragment = new EditTextPreferenceDialog();
            Bundle args = new Bundle(1);
            args.putString("key", key);
            dialogFragment.setArguments(args);
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getParentFragmentManager(), "MaterialEditTextPreferenceDialog");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    /** Handles the results of the permission requests made by this screen. */
    @Override
    public final void onRequestPermissionsResult(final int requestCode,
            final String[] permissions, final int[] grantResults) {
        // Any permission result ends the pending admin state, so later calls to
        // refreshPermissionState can change the switch again.
        deviceAdminPending = false;
        switch (requestCode) {
            case 4:
                // Request 4 is the activation flow. The device admin step is reached only when
                // both camera and fine location are granted, whatever the user did in this
                // particular dialog.
                if (Permissions.checkPermission(getActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                        && Permissions.checkPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    requestDeviceAdmin();
                } else if (!Utilities.handleDeniedPermissions(getActivity(),
                        permissions, grantResults, null)) {
                    // A general dialog is shown only when handleDeniedPermissions returns false.
                    Utilities.showDialog(getActivity(),
                            getString(R.string.check_permissions),
                            getString(R.string.permissions_must_be_granted));
                }
                break;
            case 6:
                // Without microphone access the capture mode is reverted.
                if (Permissions.checkPermission(getActivity(),
                        Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request 6 comes from choosing video capture. Without the microphone the mode
                    // falls back to single photo.
                    revertVideoCaptureIfNoMic();
                    Utilities.handleDeniedPermissions(getActivity(),
                            permissions, grantResults, null);
                }
                break;
            case 1701:
            case 1700:
                // Track if ANY of the individual permissions in this specific batch were denied.
                boolean anyDenied = false;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        anyDenied = true;
                    }
                }

                foregroundPermissionsPending = false;

                // Only 1701 leads on to the next stage, so a full grant under 1700 still goes
                // through the denial handling below.
                if (!anyDenied && requestCode == 1701) {
                    // Foreground permissions granted, continue with the remaining ones.
                    requestAdditionalPermissions();
                } else if (Utilities.handleDeniedPermissions(getActivity(),
                        permissions, grantResults,
                        new SettingsRunnable(1, this))) {
                    // While rationaleShown is set, onResume skips revokeDisabledPermissions. That
                    // keeps the trigger switches from being turned off while the user is in
                    // settings.
                    rationaleShown = true;
                } else {
                    revokeDisabledPermissions();
                }
                break;
            default: break;
        }
    }

    /** Update preferences after returning to the screen. Permissions may also have been
     * changed in the Application Details screen. */
    @Override
    public final void onResume() {
        super.onResume();
        // Check the state of the device admin activation status preference.
        refreshPermissionState();
        updateUnlockAttemptsSummary();
        updateEmailSummary();
        // Permissions may have been revoked in system settings while the app was away, so the
        // stored choices are checked again on every resume.
        revertVideoCaptureIfNoMic();

        // Only process the denial if we aren't currently expecting a response,
        // and we haven't just shown a rationale.
        if (!foregroundPermissionsPending && !rationaleShown) {
            revokeDisabledPermissions();
        }

        updateTipVisibility();
    }

    /** Handle all preference tap events. */
    @Override
    public final boolean onPreferenceTreeClick(final Preference preference) {
        String k = preference.getKey();
        // The key is used without a null check, so every preference that reaches this method must
        // have a key.
        if (k.equals("tipNoScreenLock")) {
            openPasswordSettings();
            return true;
        }
        if (k.equals("tipNoLocation")) {
            Intent locationIntent = new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            locationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // Request code 3 has no branch in onActivityResult. The tips are refreshed in onResume
            // when the user returns.
            startActivityForResult(locationIntent, 3);
            return true;
        }
        if (k.equals("tipInvalidEmail")) {
            showEmailDialog(false);
            return true;
        }

        return super.onPreferenceTreeClick(preference);
    }

    /** Refresh permission and admin state */
    public final void refreshPermissionState() {
        // Skipped while activation is in progress or after the admin dialog has been shown.
        // Otherwise the switch would be reset before the user has answered.
        if (!deviceAdminPending && !deviceAdminDialogShown) {
            boolean isAdminActive = adminHelper.devicePolicyManager
                    .isAdminActive(adminHelper.adminComponent);

            boolean hasBasicPerms =
                    Permissions.checkPermission(getActivity(), Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED &&
                            Permissions.checkPermission(getActivity(),
                                    Manifest.permission.ACCESS_FINE_LOCATION)
                                    == PackageManager.PERMISSION_GRANTED;

            // An active admin without camera or location is taken out of service. Through the
            // false branch of setProtectionEnabled this also removes the admin.
            if (isAdminActive && !hasBasicPerms) {
                setProtectionEnabled(false);
            }

            // The switch is on only when admin and both permissions are all present.
            setEnabledPreference(isAdminActive && hasBasicPerms);
        }
    }

    /** Store the enabled state and update its switch. */
    public final void setEnabledPreference(boolean value) {
        AppUtils.logInfo("GeneralFragment", "Enabled preference set to " + value);
        // This uses commit rather than apply so the value is stored before the switch is updated.
        // The write triggers onSharedPreferenceChanged for "enabled".
        AppUtils.getPreferences(getActivity()).edit().putBoolean("enabled", value).commit();

        // This is not reached until the stored value is written, so the switch reflects what is
        // saved.
        enabledPref.setChecked(value);
    }

    public final void updateUnlockAttemptsSummary() {
        int attempts = AppUtils.getUnlockAttempts(getActivity());
        String s;
        switch (attempts) {
            case 1: s = getActivity().getString(R.string.send_email_after_1_incorrect_attempt); break;
            case 2: s = getActivity().getString(R.string.send_email_after_2_incorrect_attempts); break;
            case 3: s = getActivity().getString(R.string.send_email_after_3_incorrect_attempts); break;
            // Counts other than 1 to 3 get an English summary that is not localized, for example
            // "5 attempts".
            default: s = attempts + " attempts"; break;
        }
        unlockAttemptsPref.setSummary(s);
    }

    /** Reacts to changed settings and refreshes the tips afterwards. */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        switch (key) {
            case "enabled":
                // The value is read again from the app preferences rather than the prefs argument.
                // Writes made by setEnabledPreference also come back here, so a false value
                // removes the admin once more, which is harmless because the admin state is
                // checked first.
                setProtectionEnabled(AppUtils.getPreferences(getActivity()).getBoolean("enabled",
                        false));
                break;

            case "captureMode":
                // "single" is the default capture mode when none is stored.
                String mode = prefs.getString("captureMode", "single");
                if ("video".equals(mode)) {
                    if (Permissions.checkPermission(getActivity(),
                            Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        showPermissionRationale(
                                new String[] { Manifest.permission.RECORD_AUDIO },
                                6,
                                R.string.permission_disclosure_video_capture,
                                new ActionRunnable(this, 2));
                    }
                }
                break;

            case "emailAddress":
                updateEmailSummary();
                // Reset the invalid email tip
                AppUtils.getPreferences(getActivity()).edit()
                        .putBoolean("tipInvalidEmail", false)
                        .apply();
                ((NotificationManager) getActivity().getSystemService(
                        Context.NOTIFICATION_SERVICE)).cancel(3);
                break;
            default:
                if ("unlockAttempts".equals(key)) {
                    updateUnlockAttemptsSummary();
                } else if (("simCardCheck".equals(key) || "powerOnAlert".equals(key))) {
                    // Permissions are requested only when a trigger is switched on; switching one
                    // off asks for nothing.
                    if (prefs.getBoolean(key, false)) {
                        requestAdditionalPermissions();
                    }
                }
                break;
        }
        // Update tip visibility
        updateTipVisibility();
    }

    /** When enabling, request any missing camera and location permissions before the device
     * admin step; when disabling, remove the device admin. */
    public final void setProtectionEnabled(final boolean enable) {
        if (enable) {
            AppUtils.logEvent("setup_activate_tapped");
            // Collect all basic permissions which are missing.
            ArrayList<String> missingPermissions = new ArrayList<>();

            if (Permissions.checkPermission(getActivity(),
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.CAMERA);
            }
            if (Permissions.checkPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            // If we have everything, skip the dialog and go straight to Device Admin.
            if (missingPermissions.isEmpty()) {
                // Activation uses the same device-admin dialog whether permissions were just
                // granted or were granted already.
                requestDeviceAdmin();
                return;
            }

            // Otherwise, show the disclosure for the ones we are missing.
            deviceAdminPending = true;
            showPermissionRationale(
                    missingPermissions.toArray(new String[0]),
                    4,
                    R.string.permission_disclosure_failed_unlocks,
                    new ActionRunnable(this, 1));
        } else {
            DevicePolicyManager devicePolicyManager = adminHelper.devicePolicyManager;
            ComponentName deviceAdmin = adminHelper.adminComponent;

            // Disabling works even when the admin is already gone; the stored value is still set
            // to false.
            if (devicePolicyManager.isAdminActive(deviceAdmin)) {
                AppUtils.logInfo("DeviceAdminManager", "Admin status removed");
                devicePolicyManager.removeActiveAdmin(deviceAdmin);
            } else {
                AppUtils.logWarning("DeviceAdminManager", "Admin status already removed");
            }

            setEnabledPreference(false);
        }
    }

    /** Show the stored e-mail address as the summary, or a prompt to enter one when it
     * cannot be read. */
    public final void updateEmailSummary() {
        String summary;
        try {
            summary = AppUtils.getEmailAddress(getActivity());
            // The address that was read is also copied into the text field, so the edit dialog
            // opens with the current value.
            emailPref.setText(summary);
        } catch (Exception e) {
            summary = getActivity().getString(R.string.enter_your_email_address);

            AppUtils.logWarning("GeneralFragment", "UpdateEmailAddressSummary: " + e);
        }
        emailPref.setSummary(summary);
    }

    /** Resolve any result values returned when launched sub-activities are closed. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is device admin activation. Only RESULT_OK moves on, and a cancellation leaves
        // the flow here.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Device admin activation granted.
            AppUtils.logEvent("setup_device_admin_granted");

            boolean emailSet;
            try {
                emailSet = !AppUtils.getEmailAddress(getActivity()).isEmpty();
            } catch (Exception e) {
                emailSet = false;
            }

            if (!emailSet) {
                // This marks the chooser as part of activation, so once an address is chosen the
                // activated dialog is shown.
                awaitingAccountChooser = true;
                Intent intent = AccountManager.newChooseAccountIntent(null, null,
                        new String[] { "com.google" }, null, null, null, null);
                startActivityForResult(intent, 5);
            } else {
                showActivatedDialog();
            }
        } else if (requestCode == 5) {
            boolean fromInitialActivation = awaitingAccountChooser;
            // The flag is cleared whatever the result, so a later plain tap on the address is not
            // treated as activation.
            awaitingAccountChooser = false;
            String emailAddress;
            if (resultCode == Activity.RESULT_OK && data != null) {
                emailAddress = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                // A null or empty account name is ignored, and the stored address is kept.
                if (emailAddress != null && emailAddress.length() > 0) {
                    emailPref.setText(emailAddress);
                }
            }
            updateEmailSummary();
            String emailAddresses;
            try {
                emailAddresses = AppUtils.getEmailAddress(getActivity());
            } catch (Exception e) {
                emailAddresses = "";
            }
            // This covers a cancelled chooser, a failure, or an account without a name. In each
            // case the address is entered by hand.
            if (emailAddresses.length() == 0) {
                // Cancelled or failed to select an email account for notifications
                // so prompt for a manual entry.
                showEmailDialog(fromInitialActivation);
            } else if (fromInitialActivation) {
                // An address is set now, so complete the activation.
                showActivatedDialog();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // This balances the registration in onCreatePreferences, so no callbacks arrive after the
        // view is gone.
        preferenceManager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    /** If video capture mode is selected but the required audio permission was never granted,
     * revert the capture mode preference back to "single". */
    public final void revertVideoCaptureIfNoMic() {
        SharedPreferences prefs = AppUtils.getPreferences(getActivity());
        AppUtils.checkPreferences(prefs);

        String captureMode = prefs.getString("captureMode", "single");

        if ("video".equals(captureMode)) {
            if (Permissions.checkPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {

                AppUtils.logWarning("GeneralFragment",
                        "Microphone permission missing. Reverting capture mode to single photo.");

                // commit runs synchronously, so onSharedPreferenceChanged sees "single" and does
                // not ask for the microphone again.
                preferenceManager.getSharedPreferences().edit().putString("captureMode", "single").commit();
                // Keeps the list preference in line with the value just stored.
                captureModePref.setValue("single");

                Toast.makeText(getActivity(), R.string.capture_mode_reverted_missing_microphone,
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /** Disable alerts for permissions that were not granted. */
    public final void revokeDisabledPermissions() {
        // Disable settings requiring permissions that have not been granted.
        if (Permissions.checkPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            AppUtils.logWarning("GeneralFragment",
                    "User did not grant CAMERA. Disabling sim/power alerts.");
            disablePreference("simCardCheck");
            disablePreference("powerOnAlert");
        }
        if (Permissions.checkPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            AppUtils.logWarning("GeneralFragment",
                    "User did not grant ACCESS_FINE_LOCATION. Disabling sim/power alerts.");
            disablePreference("simCardCheck");
            disablePreference("powerOnAlert");
        }
        // On versions where background location is not a separate runtime permission, what this
        // check returns depends on Permissions.checkPermission.
        if (Permissions.checkPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            AppUtils.logWarning("GeneralFragment",
                    "User did not grant ACCESS_BACKGROUND_LOCATION. Disabling sim/power alerts.");
            disablePreference("simCardCheck");
            disablePreference("powerOnAlert");
        }
        if (Permissions.checkPermission(getContext(),
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            AppUtils.logWarning("GeneralFragment",
                    "User did not grant READ_PHONE_STATE. Disabling sim card check.");
            disablePreference("simCardCheck");
        }
    }

    /** Disable a named preference and update its UI. */
    public final void disablePreference(String key) {
        preferenceManager.getSharedPreferences().edit().putBoolean(key, false).commit();
        // The key may not be on this screen. In that case only the stored value changes.
        TwoStatePreference pref = (TwoStatePreference) preferenceManager.preferenceScreen.findPreference(key);
        if (pref != null) pref.setChecked(false);
    }

    /** Request the permissions needed by the SIM card and power-on alerts: first the missing
     * foreground ones (camera, location and, for the SIM card check, phone state), then
     * background location. */
    public final void requestAdditionalPermissions() {
        ArrayList<String> permissionsToRequest = new ArrayList<>();

        if (Permissions.checkPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.CAMERA);
        }

        if (Permissions.checkPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        boolean simCard = AppUtils.getPreferences(getActivity()).getBoolean("simCardCheck",
                false);

        // The phone permissions are added only when the SIM card check is on. On Android 13 and
        // later the phone numbers permission is asked for as well.
        if (simCard) {
            if (Permissions.checkPermission(getContext(),
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (Permissions.checkPermission(getContext(),
                        Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(Manifest.permission.READ_PHONE_NUMBERS);
                }
            }
        }

        // Missing foreground permissions are requested before background location.
        if (!permissionsToRequest.isEmpty()) {
            AppUtils.logInfo("GeneralFragment",
                    "Requesting foreground permissions for additional triggers");
            String[] permsArray = permissionsToRequest.toArray(new String[0]);

            foregroundPermissionsPending = true;
            showPermissionRationale(
                    permsArray,
                    1701,
                    R.string.permission_disclosure_additional_triggers,
                    new ActionRunnable(this, 0));
            return;
        }

        // Background location is requested once the foreground permissions are granted.
        if (Permissions.checkPermission(getContext(),
                Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            AppUtils.logInfo("GeneralFragment",
                    "Requesting background location permission for additional triggers");

            // This is set before the dialog appears so that onResume leaves the triggers alone
            // while the user is in system settings.
            foregroundPermissionsPending = true;
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
            DialogParams params = builder.params;
            builder.setTitle(R.string.background_location);
            Context context = getContext();
            params.message = getResources().getString(
                    R.string.background_location_details,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                            ? Api30Helper.getBackgroundPermissionLabel(context.getPackageManager())
                            : context.getString(R.string.background_location));
            builder.setPositiveButton(android.R.string.ok, new DialogClickListener(2, this));
            builder.setNegativeButton(new DialogClickListener(3, this));
            params.onCancelListener = new DialogCancelListener(1, this);
            builder.show();
            return;
        }

        // All permissions are already granted, proceed.
        foregroundPermissionsPending = false;
        revokeDisabledPermissions();
    }

    /** Explain that the app uses device admin before activating it. */
    public final void requestDeviceAdmin() {
        // Set before the dialog is shown, so that refreshPermissionState stops overwriting the
        // switch while the user decides.
        deviceAdminDialogShown = true;
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.setTitle(R.string.permission_required);
        DialogParams params = builder.params;
        params.message = params.context.getText(R.string.app_uses_device_admin);
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(0, this));
        builder.setNegativeButton(new DialogClickListener(1, this));
        params.onCancelListener = new DialogCancelListener(0, this);
        builder.show();
    }

    /** Tell the user that protection is now active. */
    public final void showActivatedDialog() {
        AppUtils.logEvent("setup_send_alerts_activated");
        Utilities.showDialog(getActivity(),
                getString(R.string.lockwatch_active_title),
                getString(R.string.lockwatch_active_body));
    }

    /** Explain why the given permissions are needed; OK requests them, otherwise the
     * cancel runnable is used. */
    public final void showPermissionRationale(final String[] permissions,
            final int requestCode, final int messageResId, final Runnable cancelRunnable) {
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.setTitle(R.string.permission_required);
        DialogParams params = builder.params;
        params.message = params.context.getText(messageResId);
        builder.setPositiveButton(android.R.string.ok, new PermissionRequestClickListener(this,
                permissions, requestCode));
        // Both a negative tap and a cancel run cancelRunnable, so every way of closing the dialog
        // leads to the same outcome.
        builder.setNegativeButton(new DialogClickListener(4, cancelRunnable));
        params.onCancelListener = new DialogCancelListener(2, cancelRunnable);
        builder.show();
    }

    /**
     * Shows or hides each tip from the current device state. The calls are repeated on every
     * change, so adding a tip that is already shown, or removing one that is hidden, has to be
     * harmless.
     */
    public final void updateTipVisibility() {
        // Screen lock tip
        if (((KeyguardManager) getActivity()
                .getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure()) {
            preferenceManager.preferenceScreen.removePreference(noScreenLockTip);
        } else {
            preferenceManager.preferenceScreen.addPreference(noScreenLockTip);
        }

        // Location tip; without the location permission it is treated as enabled.
        boolean locationEnabled;
        Context context = getActivity();
        if (Permissions.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            locationEnabled = lm.isLocationEnabled();
            AppUtils.logInfo("Utilities",
                    "Location enabled = " + locationEnabled);
        } else {
            // Without location permission, location cannot be queried here, so the tip is hidden.
            locationEnabled = true;
        }
        if (locationEnabled) {
            preferenceManager.preferenceScreen.removePreference(noLocationTip);
        } else {
            preferenceManager.preferenceScreen.addPreference(noLocationTip);
        }

        // Invalid email tip
        boolean showInvalidEmail = AppUtils.getPreferences(getActivity()).getBoolean("tipInvalidEmail",
                false);
        if (showInvalidEmail) {
            preferenceManager.preferenceScreen.addPreference(invalidEmailTip);
        } else {
            preferenceManager.preferenceScreen.removePreference(invalidEmailTip);
        }
    }

    public final void showEmailDialog(boolean enablesProtection) {
        // This records whether saving from the dialog should finish activation; it is overwritten
        // each time the dialog opens.
        emailDialogEnablesProtection = enablesProtection;
        EditTextPreferenceDialog dialogFragment = new EditTextPreferenceDialog();
        Bundle args = new Bundle(1);
        args.putString("key", "emailAddress");
        dialogFragment.setArguments(args);
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getParentFragmentManager(), "MaterialEditTextPreferenceDialog");
    }

    public final void openPasswordSettings() {
        Intent intent = new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            // Request code 3 needs no result. If no activity handles setting a new password, the
            // general security settings are opened instead.
            startActivityForResult(intent, 3);
            AppUtils.logEvent("security_settings_set_new_password");
        } catch (ActivityNotFoundException e) {
            intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent, 3);
            AppUtils.logEvent("security_settings_fallback");
        }
    }
}
