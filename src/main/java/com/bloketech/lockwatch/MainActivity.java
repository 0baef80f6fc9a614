package com.bloketech.lockwatch;

import androidx.appcompat.app.AppCompatActivity;

/** The main screen; only what the paywall opens. */
public class MainActivity extends AppCompatActivity {
}
