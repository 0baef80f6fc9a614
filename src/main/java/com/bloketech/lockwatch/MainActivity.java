package com.bloketech.lockwatch;

import androidx.fragment.app.FragmentActivity;

/** Minimal copy (owned by the main-screen helper): the members the record listener reaches. */
public class MainActivity extends FragmentActivity {
    public static int sessionId;

    public void refreshAdminState() {
    }
}
