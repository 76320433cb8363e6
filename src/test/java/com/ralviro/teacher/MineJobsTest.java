/*
 * Drives the feedback, report, account-cancellation and Mine-tab exit screens under Robolectric
 * through AppTestCase's helpers, and checks what the stub server records. The usage-point tests
 * chain their steps. failedLaunch stops the server so the launcher's domain request fails and one
 * point is stored. restartPointStore empties the database singleton, as a new process would. An
 * exit from the Mine tab then uploads the pending points, which waitForPending counts through
 * LiveData. The singleton is reset before and after every test, and whenever a test restarts the
 * server the server field is replaced, so later assertions read the new one.
 */
package com.ralviro.teacher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralviro.roomdblibrary.db.AbstractAppDatabase;
import com.ralviro.roomdblibrary.db.PointRepository;
import com.ralviro.roomdblibrary.db.entity.PointEntity;
import com.ralviro.teacher.activity.LogOutActivity;
import com.ralviro.teacher.activity.MainActivity;
import com.ralviro.teacher.activity.StartActivity;
import com.ralviro.teacher.activity.UserFeedBackActivity;
import com.ralviro.teacher.activity.UserReportActivity;
import com.ralviro.teacher.activity.login.LoginActivity;
import com.ralviro.teacher.contact.PointsContact;
import com.ralviro.teacher.dialog.CommonUseDialog;
import com.ralviro.teacher.dialog.CustomerDialog;
import com.ralviro.teacher.dialog.ManageDialog;
import com.ralviro.teacher.fragment.MineFragment;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.util.SetAndGetValue;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Issues 8 and 11: feedback, report, account cancellation, and the usage points that a failed launch records and the Mine tab's exit uploads. */
public class MineJobsTest extends AppTestCase {

    @Before
    public void freshPointStore() throws Exception {
        // Starts each test with no database instance left open by the test before, so
        // pending-point counts begin from this test's own launches.
        restartPointStore();
    }

    @After
    public void closePointStore() throws Exception {
        // Closes whatever database this test opened, so no open instance is left in the static
        // field for the next test class.
        restartPointStore();
    }

    @Test
    public void emptyFeedbackAsksForTextAndFilledFeedbackIsStored() throws Exception {
        // Logged in first; the refusal test shows that without a login the server turns the
        // request away.
        loginAs(PHONE);
        UserFeedBackActivity screen = launch(UserFeedBackActivity.class, null);
        // Submitting with the feedback field empty sends nothing and shows a CommonUseDialog; its
        // confirm button only dismisses it.
        click(screen.findViewById(R.id.mSubmitTextView));
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof CommonUseDialog && dialog.isShowing());
        assertEquals("您未填写反馈信息，请填写后提交", text(dialog.findViewById(R.id.tv_tui_chu_deng_lu)));
        click(dialog.findViewById(R.id.setting_dialog_que_ding));
        assertFalse(dialog.isShowing());

        EditText feedback = screen.findViewById(R.id.mFeedBackEditText);
        EditText contact = screen.findViewById(R.id.mContactEditText);
        // The leading and trailing spaces show the text is trimmed before sending: the stored data
        // below has none.
        feedback.setText(" 作业列表加载慢 ");
        contact.setText("qq 12345");
        click(screen.findViewById(R.id.mSubmitTextView));
        waitForToast("提交成功");
        // A stored submission clears both fields; the refused case keeps them.
        assertEquals("", feedback.getText().toString());
        assertEquals("", contact.getText().toString());
        JSONObject stored = server.feedbacks().get(0);
        assertEquals("作业列表加载慢", stored.getString("data"));
        assertEquals("qq 12345", stored.getString("contact"));
        assertEquals(PHONE, stored.getString("phone"));
        // Feedback and reports land in the same server list, so this flag and tag are what tell
        // them apart.
        assertFalse(stored.getBooleanValue("report"));
    }

    @Test
    public void reportIsStoredAsAReport() throws Exception {
        loginAs(PHONE);
        UserReportActivity screen = launch(UserReportActivity.class, null);
        // The report screen uses the same view ids as the feedback screen, and an empty submit
        // gets its own dialog text.
        click(screen.findViewById(R.id.mSubmitTextView));
        assertEquals("您未填写举报信息，请填写后提交", text(latestDialog().findViewById(R.id.tv_tui_chu_deng_lu)));

        type(screen, R.id.mFeedBackEditText, "内容不当");
        click(screen.findViewById(R.id.mSubmitTextView));
        waitForToast("提交成功");
        JSONObject stored = server.feedbacks().get(0);
        assertEquals("内容不当", stored.getString("data"));
        // Reports carry tag 2, which feedback is not checked for.
        assertEquals(2, stored.getIntValue("tag"));
        assertTrue(stored.getBooleanValue("report"));
    }

    @Test
    public void refusedFeedbackShowsTheServersTextAndKeepsTheFields() {
        // no login: the server refuses the request
        UserFeedBackActivity screen = launch(UserFeedBackActivity.class, null);
        EditText feedback = screen.findViewById(R.id.mFeedBackEditText);
        feedback.setText("反馈");
        click(screen.findViewById(R.id.mSubmitTextView));
        // The toast shows the text the server sent back with its refusal, not a fixed one.
        waitForToast("请先登录");
        // The field keeps its text after a refusal so the user can submit again, and nothing
        // reaches the server's list.
        assertEquals("反馈", feedback.getText().toString());
        assertTrue(server.feedbacks().isEmpty());
    }

    @Test
    public void cancellationShowsSupportDialogWhoseCallOpensTheDialer() {
        LogOutActivity screen = launch(LogOutActivity.class, null);
        // No server call is checked here: the button only toasts and opens the support dialog.
        click(screen.findViewById(R.id.mLogOutTextView));
        waitForToast("请联系客服");
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof CustomerDialog && dialog.isShowing());
        // The study row of CustomerDialog is hidden on this screen.
        assertEquals(View.GONE, dialog.findViewById(R.id.mISStudyTextView).getVisibility());

        // The call button starts a dial intent and also dismisses the dialog.
        click(dialog.findViewById(R.id.mCallTextView));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-000-0000"), dial.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLaunchThatCannotReachTheServerLeavesAPointThatTheNextLogoutUploadsOnce() throws Exception {
        String error = failedLaunch();
        // Drops the database singleton after the failed launch, so the point must survive as
        // stored data rather than in a live instance.
        restartPointStore();   // the app's process starts anew

        launch(StartActivity.class, null);
        waitForStart(LoginActivity.class);
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.text_login_user_phone, PHONE);
        type(login, R.id.text_login_pwd, PASSWORD);
        click(login.findViewById(R.id.text_login_login));
        waitForStart(MainActivity.class);
        // Exiting from the Mine tab is what triggers the upload of pending points.
        exitFromMineTab(openMineTab());
        waitFor("points uploaded", () -> server.points().size() == 1);
        JSONArray sent = server.points().get(0).getJSONArray("data");
        // One request holding exactly one point shows the stored point was sent once and nothing
        // was added by the successful launch.
        assertEquals(1, sent.size());
        // The key is spelled "tittle" in what the server receives.
        assertEquals(PointsContact.APP_ERROR, sent.getJSONObject(0).getString("tittle"));
        assertEquals(error, sent.getJSONObject(0).getString("content"));
        // The point records the URL of the request that failed: the base URL plus app/v1/domain.
        assertEquals(AppConfig.getBaseUrl() + "app/v1/domain", sent.getJSONObject(0).getString("url"));
        // Zero pending afterwards means the uploaded point left the store, so a later exit would
        // not send it again.
        waitForPending(0);
        Field client = NetClient.class.getDeclaredField("client");
        client.setAccessible(true);
        ConnectionPool pool = ((OkHttpClient) client.get(NetClient.getNetClient())).connectionPool();
        // NetClient's private OkHttp client is read by reflection. A connection only returns to
        // idle in OkHttp once no call holds it, so all-idle shows the upload's response was
        // released.
        waitFor("the upload's connection back in the pool", () -> pool.idleConnectionCount() == pool.connectionCount());
    }

    @Test
    public void pointsWhoseUploadFailedAreSentOnTheNextExit() throws Exception {
        failedLaunch();
        loginAs(PHONE);
        MineFragment mine = openMineTab();
        // Stopped after the tab is open, so login and the tab load succeed and only the upload
        // fails.
        server.stop();
        exitFromMineTab(mine);
        Field client = NetClient.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(NetClient.getNetClient())).dispatcher();
        // No running or queued call on the client's dispatcher means the failed upload attempt has
        // finished.
        waitFor("the upload failed", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        server = stubserver.StubServer.start();
        // The failed upload left the point in the store.
        waitForPending(1);

        // The exit ended on the login screen, so the user logs in again before the next exit.
        loginAs(PHONE);
        exitFromMineTab(openMineTab());
        // The next exit sends the point kept from the failed upload.
        waitFor("points uploaded", () -> server.points().size() == 1);
        assertEquals(PointsContact.APP_ERROR, server.points().get(0).getJSONArray("data").getJSONObject(0).getString("tittle"));
        waitForPending(0);
    }

    // ------------------------------------------------------------ helpers

    /** Launches the app with the server down (its error shows, a point is stored), then starts the server; the error text. */
    private String failedLaunch() throws Exception {
        // "开始使用" on the privacy screen was tapped before; the privacy flag stays unset, so MainActivity
        // starts neither the crash reporter nor the X5 download, whose hosts this machine cannot reach
        new SetAndGetValue(app).saveStartPermission("yes");
        // With the server down, the launcher's domain request fails, which shows the error and
        // stores a point.
        server.stop();
        StartActivity start = launch(StartActivity.class, null);
        TextView error = start.findViewById(R.id.mErrorTextView);
        waitFor("error shown", () -> error.getVisibility() == View.VISIBLE);
        // Waits until exactly one point is stored before the server returns, so the failure is
        // recorded.
        waitForPending(1);
        // Restarted only after the point is stored, so the steps that follow can reach a server.
        server = stubserver.StubServer.start();
        // The error text is returned so callers can match it against the uploaded point's content.
        return error.getText().toString();
    }

    /** Starts MainActivity as login does and switches to the Mine tab (index 3). */
    private MineFragment openMineTab() {
        server.setLatestVersion("1.0.0");   // no update dialog over the exit dialog
        MainActivity main = launch(MainActivity.class, null);
        click(main.findViewById(R.id.main_module_mine));
        // The tab click adds MineFragment among the activity's fragments, so it is found by type
        // rather than by tag or id.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no MineFragment");
    }

    /** The exit row, then "确定" in its ManageDialog; waits for the login screen. */
    private void exitFromMineTab(MineFragment mine) throws Exception {
        // a second exit in one test comes later than the exit row's double-tap guard allows
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(mine.getView().findViewById(R.id.fragment_my_exit));
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof ManageDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.sure));
        // The confirmed exit always ends on the login screen, which the tests rely on before
        // logging in again.
        waitForStart(LoginActivity.class);
    }

    /** Waits until the store holds n points not yet uploaded (read through a new repository). */
    private void waitForPending(int n) {
        // Reads the store through its own repository, so the count does not depend on objects the
        // app holds.
        LiveData<List<PointEntity>> pending = new PointRepository(app).getAllPoint();
        Observer<List<PointEntity>> keepActive = list -> { };
        // LiveData only fills and updates its value while it has an active observer; this no-op
        // observer keeps it active, or getValue would stay null.
        pending.observeForever(keepActive);
        try {
            // The value arrives asynchronously, so null counts as not yet loaded.
            waitFor(n + " points pending", () -> pending.getValue() != null && pending.getValue().size() == n);
        } finally {
            // Removed in finally, so the observer does not outlive the wait even when it times
            // out.
            pending.removeObserver(keepActive);
        }
    }

    /** Closes the point database and drops the singleton, as a restart of the app process does. */
    private static void restartPointStore() throws Exception {
        // The database singleton lives in the static field INSTANCE, reached by reflection.
        Field instance = AbstractAppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        AbstractAppDatabase db = (AbstractAppDatabase) instance.get(null);
        // The field is null when no database has been opened yet; then there is nothing to close.
        if (db != null) {
            db.close();
        }
        // Clearing the field after closing leaves no closed instance in it for later code to pick
        // up.
        instance.set(null, null);
    }

    private static String text(View view) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) view).getText().toString();
    }
}
