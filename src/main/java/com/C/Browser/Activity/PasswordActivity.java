/*
 * Locks the app behind a password: a tap on the unlock button compares the typed text with the
 * "Password" value in the saved settings. On a match it opens MainActivity; otherwise it shows a
 * toast and stays.
 */
package com.C.Browser.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;

/**
 * The app-lock screen: the saved "C-Browser" Password opens the main screen.
 */
public class PasswordActivity extends AppCompatActivity {

    public EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        passwordInput = findViewById(R.id.edPassword);
        findViewById(R.id.btnUnlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is exact and case-sensitive, with no trimming, so "abc " does not
                // match "abc".
                if (passwordInput.getText().toString().equals(BrowserMain.instance.getSettings().prefs.getString("Password", ""))) {
                    startActivity(new Intent(PasswordActivity.this, MainActivity.class));
                    // Finishing removes the lock screen from the back stack, so back from the main
                    // screen does not return to it.
                    finish();
                } else {
                    Toast.makeText(PasswordActivity.this, "Wrong password", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
