/*
 * Checks where the launcher routes. With no domain it fetches one and opens the privacy screen.
 * With privacy agreed it opens login. With the server down it shows its error and stays. The
 * privacy screen's agree button and its protocol link are checked as well. Tests that stop the
 * server start a new one before ending, so the server field holds a running server again.
 */
package com.ralviro.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralviro.teacher.activity.ProtocolActivity;
import com.ralviro.teacher.activity.ShowPermissionActivity;
import com.ralviro.teacher.activity.StartActivity;
import com.ralviro.teacher.activity.login.LoginActivity;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.SetAndGetValue;

import org.junit.Test;

/** Issue 3: the launcher, the first-run privacy screen and the protocol page. */
public class StartTest extends AppTestCase {

    @Test
    public void firstRunAsksTheDomainAndShowsThePrivacyScreen() {
        // Clearing the stored domain forces the launcher to request it from the server.
        MyApplication.getInstance().realYuMing = null;
        StartActivity start = launch(StartActivity.class, null);
        waitForStart(ShowPermissionActivity.class);
        // The domain the launcher stored is the stub server's base URL.
        assertEquals(server.baseUrl(), MyApplication.getInstance().realYuMing);
        // The launcher finishes itself once it has routed on.
        assertTrue(start.isFinishing());
    }

    @Test
    public void privacyAgreedGoesToLogin() {
        new SetAndGetValue(app).saveAgreementPrivacy("yes");
        launch(StartActivity.class, null);
        waitForStart(LoginActivity.class);
    }

    @Test
    public void serverDownShowsTheErrorAndStops() {
        // The domain request fails, so the launcher has nowhere to route.
        server.stop();
        StartActivity start = launch(StartActivity.class, null);
        TextView error = start.findViewById(R.id.mErrorTextView);
        waitFor("error shown", () -> error.getVisibility() == View.VISIBLE);
        assertFalse(error.getText().toString().isEmpty());
        // No next screen is started and the launcher stays open, showing its error.
        assertNull(nextStarted());
        assertFalse(start.isFinishing());
        // A new server is started so the field holds a running one again for what follows.
        server = stubserver.StubServer.start();
    }

    @Test
    public void agreeStoresThePrivacyFlagAndTheLinkOpensTheProtocol() {
        ShowPermissionActivity screen = launch(ShowPermissionActivity.class, null);
        // The agree button sits on a dialog shown over the privacy screen, not in the screen's own
        // layout.
        click(latestDialog().findViewById(R.id.privacyAgreemntTextView));
        assertEquals("yes", new SetAndGetValue(app).getAgreementPrivacy());
        click(screen.findViewById(R.id.protocolTextView));
        Intent protocol = waitForStart(ProtocolActivity.class);
        assertEquals(AppConstant.PRIVACY_URL, protocol.getStringExtra("url"));
        // The protocol page receives the privacy URL as its "url" extra, and that URL ends in
        // privacy/agreement.
        assertTrue(AppConstant.PRIVACY_URL.endsWith("privacy/agreement"));
    }
}
