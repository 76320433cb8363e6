/*
 * Gives each Robolectric test a fresh world. Before every test it wipes static state left by the
 * previous one, starts a StubServer and points the app's API domain at it; after every test it
 * stops that server. loginAs stores the token in preferences, where fetch and api read it back.
 * Subclasses launch screens with launch and wait for asynchronous results with waitFor or
 * waitTicking, which poll in real time while running the main looper; nextStarted and waitForStart
 * consume started intents in order.
 */
package com.ralviro.teacher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralviro.teacher.util.ClickUtils;
import com.ralviro.teacher.util.SharedPrefenceUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Starts the stand-in server for each test and does the host's part of the launcher (the API domain). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // lifecycle 2.3.1 keeps the first test's AndroidViewModelFactory (and Application) in a static field
        Field f = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        // Clearing it makes the next ViewModelProvider build a new factory around this test's
        // Application.
        f.set(null, null);
        // EventBus's default bus is static too: screens of an earlier test would still answer its events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With it null, the next EventBus.getDefault() builds a new bus with no subscribers left
        // over.
        bus.set(null, null);
        // so is ClickUtils' last tap, while Robolectric restarts its clock for each test
        Field lastTap = ClickUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // Half of Long.MIN_VALUE lies far in the past, yet now minus it (about 4.6e18 plus now)
        // stays under Long.MAX_VALUE; with Long.MIN_VALUE itself such a difference would wrap
        // negative.
        lastTap.setLong(null, Long.MIN_VALUE / 2);
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // Set only after start, because baseUrl() belongs to the running instance; app requests
        // from here on reach it.
        MyApplication.getInstance().realYuMing = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in through the server's login endpoint and stores the token as LoginActivity does. */
    protected String loginAs(String phone) throws Exception {
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("passwd", PASSWORD);
        JSONObject data = post("edu/v1/teacher/login", body, null).getJSONObject("data");
        String token = data.getString("authorization");
        // fetch and api read this stored token, so every later GET in the test runs as this
        // teacher.
        SharedPrefenceUtils.setAuthorization(app, token);
        SharedPrefenceUtils.setUserMessage(app, PASSWORD, phone);
        SharedPrefenceUtils.setFirstLogin(app, false);
        return token;
    }

    /**
     * Unlike fetch, checks no status code and parses whatever body comes back, so a refusal
     * reaches the caller as the JSON's code; path has no leading slash, since it is appended to
     * baseUrl() directly.
     */
    protected JSONObject post(String path, JSONObject body, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString()));
        if (token != null) {
            request.header("authorization", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** GET with the stored token (if any); the body of its 200 answer. */
    protected String fetch(String url) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        String token = SharedPrefenceUtils.getAuthorization(app);
        if (!TextUtils.isEmpty(token)) {
            request.header("authorization", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    /** The server's JSON answer to a GET of path, with the stored token. */
    protected JSONObject api(String path) throws Exception {
        return JSON.parseObject(fetch(server.baseUrl() + path));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent extras) {
        // The caller's Intent is reused, not copied, so its component is overwritten by setClass.
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(app, type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits in real time (Robolectric fakes the clock and Thread.sleep) while idling the main looper. */
    protected static void waitFor(String what, BooleanSupplier done) {
        // Never counted down, so its timed await is a real 20 ms pause; at most 500 rounds give
        // about 10 s of wall time.
        CountDownLatch never = new CountDownLatch(1);
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                never.await(20, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs what background threads posted to the main thread meanwhile, such as network
            // callbacks, without moving the fake clock.
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** Like waitFor, but lets the fake clock run too (animations, delayed posts, layout passes). */
    protected static void waitTicking(String what, BooleanSupplier done) {
        waitFor(what, () -> {
            // Each poll also advances the fake clock by 100 ms, so the 500 rounds cover up to 50 s
            // of fake time.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected Intent nextStarted() {
        // Pops the intent, so each call returns the next one and an intent seen here is gone for
        // later calls.
        return shadowOf(app).getNextStartedActivity();
    }

    protected Intent waitForStart(Class<?> type) {
        // A one-slot array, since the lambda cannot assign a local; once filled, later polls
        // return true at once without popping more intents.
        Intent[] seen = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> {
            if (seen[0] != null) {
                return true;
            }
            Intent next = nextStarted();
            // Intents for other activities, or with no component, are popped and discarded on the
            // way, so nextStarted will not see them.
            while (next != null && !type.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                next = nextStarted();
            }
            seen[0] = next;
            return next != null;
        });
        return seen[0];
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static android.app.Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The server answers no API request while a test holds this lock (the lock of its store). */
    protected Object serverLock() throws Exception {
        // Read by reflection from StubServer's private store field; renaming that field makes this
        // throw NoSuchFieldException.
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        return store.get(server);
    }
}
