/*
 * Shows this app's versionName prefixed with v, and closes when the back layout is tapped.
 */
package com.ralviro.teacher.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralviro.teacher.R;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.mBackLayout).setOnClickListener(v -> finish());
        TextView mVersionTextView = findViewById(R.id.mVersionTextView);
        // Stays empty if the package lookup fails, so the label then reads just v.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mVersionTextView.setText("v" + version);
    }
}
