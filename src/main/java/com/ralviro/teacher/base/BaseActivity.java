/*
 * Gives every subclass screen the stored login token, read into authorization during onCreate.
 */
package com.ralviro.teacher.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralviro.teacher.util.SharedPrefenceUtils;

/**
 * Base of the app's screens: holds the stored login token for the NetClient requests.
 */
public class BaseActivity extends AppCompatActivity {

    protected String authorization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token is read only here, so a token saved later is seen only by screens created
        // after that.
        authorization = SharedPrefenceUtils.getAuthorization(this);
    }
}
