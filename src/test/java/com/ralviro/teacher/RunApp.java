/*
 * Launches StartActivity against the stub server, waits for the next screen it starts, and prints
 * that screen's class and the API domain the launcher set.
 */
package com.ralviro.teacher;

import android.content.Intent;

import com.ralviro.teacher.activity.StartActivity;

import org.junit.Test;

/**
 * The README's example of starting the program: the host's part only. The stand-in server is up
 * (AppTestCase), Robolectric builds the launcher, and the screen it reaches is printed. Not part of
 * the test run; start it with: mvn -B -ntp test -Dtest=RunApp
 */
public class RunApp extends AppTestCase {

    @Test
    public void start() {
        // Clearing the domain makes the launcher fetch it, so the printed domain is the one it
        // received.
        MyApplication.getInstance().realYuMing = null;
        launch(StartActivity.class, null);
        Intent[] next = new Intent[1];
        // Keeps the first non-null intent in the one-element array and stops calling nextStarted
        // once it has one.
        waitFor("the launcher's next screen", () -> (next[0] = next[0] != null ? next[0] : nextStarted()) != null);
        System.out.println("StartActivity reached " + next[0].getComponent().getClassName()
                + " (API domain " + MyApplication.getInstance().realYuMing + ")");
    }
}
