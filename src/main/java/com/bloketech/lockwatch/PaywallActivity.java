package com.bloketech.lockwatch;

import androidx.appcompat.app.AppCompatActivity;

/** Minimal copy so the paywall opens; the paywall work owns the full screen. */
public class PaywallActivity extends AppCompatActivity {
}
