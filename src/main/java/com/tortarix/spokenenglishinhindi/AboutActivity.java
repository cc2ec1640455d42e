/*
 * Has no logic of its own: onCreate only inflates the activity_about layout, and that layout holds
 * the text shown.
 */
package com.tortarix.spokenenglishinhindi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's about text.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
