/*
 * Exercises MainActivity's bottom tabs and the screens they open under Robolectric, logged in
 * through loginAs and backed by the server. main() builds the activity and keeps its controller in
 * a field, so a test can later recreate it or drive pause and resume on the same instance. Tabs
 * are found through the support fragment manager; whether one is selected is read from its label
 * colour and icon resource. The update tests bind a real DownlodService and follow the dialog
 * through download to the install hand-off. The class-tab and Mine-tab helpers wait until server
 * data reaches the views before returning.
 */
package com.ralviro.teacher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ralviro.teacher.activity.AboutUsActivity;
import com.ralviro.teacher.activity.LogOutActivity;
import com.ralviro.teacher.activity.MainActivity;
import com.ralviro.teacher.activity.UserFeedBackActivity;
import com.ralviro.teacher.activity.UserReportActivity;
import com.ralviro.teacher.activity.WebActivity;
import com.ralviro.teacher.activity.login.CreateClassActivity;
import com.ralviro.teacher.activity.login.ForgetPwdActivity;
import com.ralviro.teacher.activity.login.LoginActivity;
import com.ralviro.teacher.activity.login.PersonMessageActivity;
import com.ralviro.teacher.activity.login.RegisterValidationActivity;
import com.ralviro.teacher.dialog.ManageDialog;
import com.ralviro.teacher.dialog.SelectGradeDialog;
import com.ralviro.teacher.dialog.ShareStudentOrParentDialog;
import com.ralviro.teacher.dialog.UpdataDialog;
import com.ralviro.teacher.fragment.ClassManagerFragment;
import com.ralviro.teacher.fragment.MineFragment;
import com.ralviro.teacher.fragment.PutworkFragment;
import com.ralviro.teacher.fragment.SeewokFragment;
import com.ralviro.teacher.h5_jiao_hu.JsBridge;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.service.DownlodService;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.view.CustomHorizontalProgresNoNum;

import java.io.File;
import java.lang.reflect.Field;
import java.util.zip.ZipFile;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 5: the main screen's tabs, the update check, the class tab with create class, and the Mine tab. */
public class MainTest extends AppTestCase {

    /**
     * Set by main(); tests that recreate, pause or resume must call main() first.
     */
    private ActivityController<MainActivity> controller;

    /**
     * setup() runs create, start and resume and makes the activity visible, so the first tab and
     * the version check begin immediately.
     */
    private MainActivity main() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        return controller.get();
    }

    /**
     * Pins the latest version to 1.0.0, which shows no update dialog, so the dialog cannot cover
     * the tabs.
     */
    @Test
    public void tabsSwitchAndSurviveARestore() throws Exception {
        String token = loginAs(PHONE);
        server.setLatestVersion("1.0.0");
        MainActivity main = main();
        PutworkFragment put = fragment(main, PutworkFragment.class);
        assertTrue(put.isVisible());
        assertTrue(selected(main, R.id.text_put_work));
        // The assign page URL is the H5 base plus tch/assignHomework, with the login token as a
        // query parameter. Fetching it checks that the server renders this teacher's class for
        // that token.
        String page = AppConfig.getH5BaseUrl() + "tch/assignHomework?token=" + token;
        assertEquals(page, loadedUrl(put));
        String html = fetch(page);
        assertTrue(html, html.contains("王芳") && html.contains("七年级1班"));
        click(main.findViewById(R.id.main_module_see_work));
        assertTrue(fragment(main, SeewokFragment.class).isVisible());
        assertFalse(put.isVisible());
        click(main.findViewById(R.id.main_module_class));
        assertTrue(fragment(main, ClassManagerFragment.class).isVisible());
        assertTrue(selected(main, R.id.text_class));
        assertEquals(R.drawable.icon_main_manage_class_select, icon(main, R.id.image_class));
        assertFalse(selected(main, R.id.text_see_work));
        assertEquals(R.drawable.icon_main_see_work_unselect, icon(main, R.id.image_see_work));

        // recreate() rebuilds the activity from saved state. Afterwards exactly three tab
        // fragments exist and the class tab is still shown, so a restore reuses the saved
        // fragments instead of adding new ones.
        main = controller.recreate().get();
        assertEquals(3, tabs(main));
        assertTrue(fragment(main, ClassManagerFragment.class).isVisible());
        assertFalse(fragment(main, PutworkFragment.class).isVisible());
        assertTrue(selected(main, R.id.text_class));
        click(main.findViewById(R.id.main_module_mine));
        assertTrue(fragment(main, MineFragment.class).isVisible());
        assertFalse(fragment(main, ClassManagerFragment.class).isVisible());
        assertTrue(selected(main, R.id.text_user));
        assertEquals(R.drawable.main_user_selected, icon(main, R.id.image_mine));
        assertFalse(selected(main, R.id.text_class));
        assertEquals(R.drawable.icon_main_manage_class_unselect, icon(main, R.id.image_class));
        // coming back to tab 0 reloads the assign page (here after the page went elsewhere)
        put = fragment(main, PutworkFragment.class);
        // Moving the inner WebView to about:blank makes the next check meaningful: the assign URL
        // must be loaded again on returning to tab 0.
        innerWebView(put).loadUrl("about:blank");
        click(main.findViewById(R.id.main_module_put_work));
        assertTrue(put.isVisible());
        assertEquals(page, loadedUrl(put));
        // Four now, because Mine was added on its first visit; each tab's fragment is added the
        // first time that tab is shown.
        assertEquals(4, tabs(main));
    }

    /**
     * No version is pinned here, and the server offers 2.0.0. Storage permissions are granted and
     * the service made bindable before main() starts the check.
     */
    @Test
    public void updateFoundDownloadsTheApkAndHandsOverTheInstall() throws Exception {
        loginAs(PHONE);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        bindableDownloadService();
        main();
        UpdataDialog dialog = waitForUpdateDialog();
        View box = dialog.getWindow().getDecorView();
        assertEquals("发现新版本2.0.0", text(box, R.id.updataversion_title));
        assertEquals("1. 新增作业数据分析\n2. 修复已知问题", text(box, R.id.updataversion_msg));
        click(box.findViewById(R.id.dialog_sure));
        // The install is handed over as an ACTION_VIEW with the APK MIME type; waitForAction skips
        // any other intents started before it.
        Intent install = waitForAction(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("100%", text(box, R.id.text_count));
        assertEquals(100, ((CustomHorizontalProgresNoNum) dialog.findViewById(R.id.progressbar_download_apk)).getProgress());
        // The file must be a real zip holding AndroidManifest.xml, so a truncated or error-body
        // download fails here even though progress reached 100%.
        File apk = new File(app.getExternalFilesDir(null), "upapk/update.apk");
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("AndroidManifest.xml"));
        }
    }

    @Test
    public void failedDownloadOffersARetry() throws Exception {
        loginAs(PHONE);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        bindableDownloadService();
        main();
        UpdataDialog dialog = waitForUpdateDialog();
        // a newer release replaces 2.0.0 before the download starts: its APK is no longer served
        server.setLatestVersion("2.0.1");
        TextView sure = dialog.findViewById(R.id.dialog_sure);
        click(sure);
        // On failure the confirm button turns into a retry and stays enabled, and no install
        // intent is started.
        waitFor("retry offered", () -> "点击重试".equals(sure.getText().toString()));
        assertTrue(sure.isEnabled());
        assertNull(nextStarted());
        // the teacher gives up: cancel closes the dialog
        click(dialog.findViewById(R.id.cancel_update));
        assertFalse(dialog.isShowing());
    }

    /**
     * To prove there is no dialog, the test waits until the shared OkHttp client has no running or
     * queued calls. It then drains the main looper, so the response callback has run before the
     * dialogs are checked.
     */
    @Test
    public void noNewerVersionShowsNoDialog() throws Exception {
        loginAs(PHONE);
        server.setLatestVersion("1.0.0");
        main();
        // client is read by reflection from NetClient's instance; renaming that field makes
        // field() fail the test with an AssertionError.
        OkHttpClient client = (OkHttpClient) field(NetClient.getNetClient(), "client");
        waitFor("version check answered", () -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof UpdataDialog);
        }
    }

    /**
     * The first row and the third row show both states of the lock text and the completion text.
     * Tapping a row's total_layout passes its class id, grade name and class name to WebActivity.
     */
    @Test
    public void classListShowsCountsAndStatusAndAClassOpensWebActivity() throws Exception {
        loginAs(PHONE);
        server.setLatestVersion("1.0.0");
        MainActivity main = main();
        RecyclerView list = classTab(main, 3);
        View first = row(list, 0), graduated = row(list, 2);
        assertEquals("1班", text(first, R.id.className));
        assertEquals("班级ID：101", text(first, R.id.classId));
        assertEquals("5", text(first, R.id.sudentNumber));
        assertEquals("3", text(first, R.id.parentNumber));
        assertEquals("3", text(first, R.id.homeworkAndExamCount));
        assertEquals("未锁定", text(first, R.id.wrongTopic));
        assertEquals("未结业", text(first, R.id.homework_report));
        assertEquals("3班", text(graduated, R.id.className));
        assertEquals("2", text(graduated, R.id.sudentNumber));
        assertEquals("已锁定", text(graduated, R.id.wrongTopic));
        assertEquals("已结业", text(graduated, R.id.homework_report));
        click(first.findViewById(R.id.total_layout));
        Intent web = waitForStart(WebActivity.class);
        assertEquals(101, web.getIntExtra("class_id", -1));
        assertEquals("七年级", web.getStringExtra("grade_name"));
        assertEquals("1班", web.getStringExtra("class_name"));
    }

    @Test
    public void addJoinSharesTheStudentOrTheParentLink() throws Exception {
        loginAs(PHONE);
        server.setLatestVersion("1.0.0");
        MainActivity main = main();
        View first = row(classTab(main, 3), 0);
        click(first.findViewById(R.id.addjoin));
        Dialog share = latestDialog();
        assertTrue(share instanceof ShareStudentOrParentDialog);
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.shareStudentTextView));
        String student = sharedText();
        assertTrue(student, student.contains("邀请你加入七年级1班"));
        assertTrue(student, student.endsWith(server.baseUrl() + "h5/join/101?role=student"));
        // Advances the main looper one second between the two taps, so anything the first tap
        // scheduled with a delay has run before the second.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(share.findViewById(R.id.shareParentTextView));
        String parent = sharedText();
        assertTrue(parent, parent.contains("邀请家长加入七年级1班"));
        assertTrue(parent, parent.endsWith(server.baseUrl() + "h5/join/101?role=parent"));
    }

    @Test
    public void createClassChecksItsInputAndTheNewClassShowsInTheTab() throws Exception {
        loginAs(PHONE);
        server.setLatestVersion("1.0.0");
        MainActivity main = main();
        RecyclerView list = classTab(main, 3);
        click(main.findViewById(R.id.add_class));
        Intent start = waitForStart(CreateClassActivity.class);
        assertEquals("middle", start.getStringExtra("level"));
        assertTrue(start.getBooleanExtra("isFromFragment", false));
        CreateClassActivity create = Robolectric.buildActivity(CreateClassActivity.class, start).setup().get();
        // The checks come in order: no grade is refused first, then a missing name, then the
        // duplicate 1班 that the server reports, with the screen kept open each time.
        click(create.findViewById(R.id.text_create));
        waitForToast("请选择年级！");
        // The grade list loads asynchronously; select_class can only offer it once the activity's
        // grades field is set.
        waitFor("grades loaded", () -> field(create, "grades") != null);
        click(create.findViewById(R.id.select_class));
        Dialog grades = latestDialog();
        assertTrue(grades instanceof SelectGradeDialog);
        ListView names = grades.findViewById(R.id.select_grade_list);
        // For level middle the dialog lists six grades, 七年级 at position 0 and 高一 at 3.
        assertEquals(6, names.getAdapter().getCount());
        assertEquals("七年级", names.getAdapter().getItem(0));
        assertEquals("高一", names.getAdapter().getItem(3));
        // A null view is enough: it still selects 七年级 and closes the dialog, so the listener
        // relies on the position.
        names.performItemClick(null, 0, 0);
        assertFalse(grades.isShowing());
        assertEquals("七年级", text(create.getWindow().getDecorView(), R.id.select_class));
        click(create.findViewById(R.id.text_create));
        waitForToast("请输入班级名称！");
        EditText name = create.findViewById(R.id.register_classname);
        name.setText("1班");
        click(create.findViewById(R.id.text_create));
        waitForToast("班级已存在");
        assertFalse(create.isFinishing());
        name.setText("4班");
        click(create.findViewById(R.id.text_create));
        waitForToast("班级创建成功！");
        assertTrue(create.isFinishing());
        // Pausing and resuming the main activity makes the class tab reload, after which the list
        // holds the new fourth class.
        controller.pause().resume();
        waitFor("new class listed", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("4班", text(row(list, 3), R.id.className));

        // a resume and a show-again whose lists both come after both reloads began: each class once
        synchronized (serverLock()) {
            controller.pause().resume();
            click(main.findViewById(R.id.main_module_mine));
            click(main.findViewById(R.id.main_module_class));
        }
        // The counter gives both answers ten polls to arrive. The count must still be 4, so two
        // reloads landing together must not add the classes twice.
        int[] ticks = {0};
        waitFor("both lists answered", () -> ++ticks[0] > 10);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void mineShowsTheTeacherAndEachRowOpensItsScreen() throws Exception {
        loginAs(PHONE);
        server.setLatestVersion("1.0.0");
        MainActivity main = main();
        View mine = mineTab(main, "王芳");
        assertEquals("海淀第一中学", text(mine, R.id.fragment_my_school));
        assertEquals("3", text(mine, R.id.grade_number));
        assertEquals("11", text(mine, R.id.student_number));
        assertEquals("5", text(mine, R.id.work_number));
        assertEquals("v1.0.0", text(mine, R.id.my_fragment_version));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.fragment_my_change_pwd).getVisibility());

        click(mine.findViewById(R.id.fragment_my_person_mesage));
        // Each row's target is started, and set up where its contents matter. The person page
        // repeats the detail fields, with id 1 and the login phone.
        PersonMessageActivity person = Robolectric.buildActivity(PersonMessageActivity.class, waitForStart(PersonMessageActivity.class)).setup().get();
        View page = person.getWindow().getDecorView();
        assertEquals("王芳", text(page, R.id.text_person_username));
        assertEquals("海淀第一中学", text(page, R.id.text_person_school));
        assertEquals("1", text(page, R.id.text_person_id));
        assertEquals(PHONE, text(page, R.id.text_person_phone));
        click(mine.findViewById(R.id.fragment_my_change_pwd));
        // Changing the password reuses ForgetPwdActivity, flagged with isChangePWD true.
        assertTrue(waitForStart(ForgetPwdActivity.class).getBooleanExtra("isChangePWD", false));
        click(mine.findViewById(R.id.aboutUsLayout));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, waitForStart(AboutUsActivity.class)).setup().get();
        assertEquals("v1.0.0", text(about.getWindow().getDecorView(), R.id.mVersionTextView));
        click(mine.findViewById(R.id.mUserFeedBackTextView));
        waitForStart(UserFeedBackActivity.class);
        click(mine.findViewById(R.id.fragment_my_report));
        waitForStart(UserReportActivity.class);
        click(mine.findViewById(R.id.mLogOutTextView));
        waitForStart(LogOutActivity.class);
    }

    @Test
    public void changePasswordRowOnlyWithPasswordPermission() throws Exception {
        loginAs("13800000004");
        server.setLatestVersion("1.0.0");
        View mine = mineTab(main(), "陈刚");
        assertEquals(View.GONE, mine.findViewById(R.id.fragment_my_change_pwd).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.editPwdView).getVisibility());
        assertEquals("0", text(mine, R.id.grade_number));
    }

    @Test
    public void exitAsksThenLogsOutToLogin() throws Exception {
        String token = loginAs(PHONE);
        server.setLatestVersion("1.0.0");
        MainActivity main = main();
        View mine = mineTab(main, "王芳");
        click(mine.findViewById(R.id.fragment_my_exit));
        Dialog ask = latestDialog();
        assertTrue(ask instanceof ManageDialog);
        assertEquals(main.getString(R.string.str_exit_attention), text(ask.getWindow().getDecorView(), R.id.attention_text));
        assertEquals("温馨提示", text(ask.getWindow().getDecorView(), R.id.manager_tittle));
        click(ask.findViewById(R.id.sure));
        waitForStart(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(SharedPrefenceUtils.getFirstLogin(app));
        JSONObject detail = post("edu/v1/teacher/message/detail", new JSONObject(), token);
        assertEquals(400, detail.getIntValue("code"));
    }

    @Test
    public void changedPasswordLogsOutToLogin() throws Exception {
        loginAs(PHONE);
        server.setLatestVersion("1.0.0");
        MainActivity main = main();
        click(mineTab(main, "王芳").findViewById(R.id.fragment_my_change_pwd));
        ForgetPwdActivity change = Robolectric.buildActivity(ForgetPwdActivity.class, waitForStart(ForgetPwdActivity.class)).setup().get();
        View page = change.getWindow().getDecorView();
        assertEquals(main.getString(R.string.str_change_pwd), text(page, R.id.activity_tittle));
        assertEquals(View.GONE, page.findViewById(R.id.text_goto_login).getVisibility());
        ((EditText) page.findViewById(R.id.edit_forget_phone)).setText(PHONE);
        click(page.findViewById(R.id.text_forget_get_yzm));
        RegisterValidationActivity captcha = Robolectric.buildActivity(RegisterValidationActivity.class,
                waitForStart(RegisterValidationActivity.class)).setup().get();
        JsBridge bridge = (JsBridge) shadowOf((android.webkit.WebView) captcha.findViewById(R.id.webview)).getJavascriptInterface("jsBridge");
        bridge.getData(server.newCaptcha().toJSONString());
        // Drains the main looper so whatever the bridge posted has run before waiting for the
        // toast.
        shadowOf(getMainLooper()).idle();
        waitForToast("获取验证码成功！");
        ((EditText) page.findViewById(R.id.edit_forget_yzm)).setText(server.lastCode(PHONE));
        ((EditText) page.findViewById(R.id.edit_forget_pwd)).setText("654321");
        click(page.findViewById(R.id.text_change_pwd));
        waitForToast("修改密码成功！");
        waitForStart(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(change.isFinishing());
        JSONObject login = new JSONObject();
        login.put("phone", PHONE);
        login.put("passwd", "654321");
        assertEquals(200, post("edu/v1/teacher/login", login, null).getIntValue("code"));
    }

    // ------------------------------------------------------------ helpers

    /** Lets bindService(DownlodService) reach a real DownlodService, as the system would. */
    private void bindableDownloadService() {
        // setupService creates the service and runs onCreate. Its onBind binder is then registered
        // for the service's intent, so the app's bindService connects to this instance.
        DownlodService service = Robolectric.setupService(DownlodService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DownlodService.class),
                new ComponentName(app, DownlodService.class), service.onBind(null));
    }

    /**
     * Waits until the newest dialog is an UpdataDialog that is showing, then returns that dialog.
     */
    private static UpdataDialog waitForUpdateDialog() {
        waitFor("update dialog", () -> latestDialog() instanceof UpdataDialog && latestDialog().isShowing());
        return (UpdataDialog) latestDialog();
    }

    /**
     * Consumes started intents until one has the action; intents before it are dropped. seen
     * persists across polls, so a match from an early poll is still returned, and the loop stops
     * there, leaving later intents unread.
     */
    private Intent waitForAction(String action) {
        Intent[] seen = new Intent[1];
        waitFor(action + " started", () -> {
            for (Intent next = nextStarted(); seen[0] == null && next != null; next = nextStarted()) {
                if (action.equals(next.getAction())) {
                    seen[0] = next;
                }
            }
            return seen[0] != null;
        });
        return seen[0];
    }

    /** The text of the ACTION_SEND in the next chooser started. */
    private String sharedText() {
        Intent chooser = waitForAction(Intent.ACTION_CHOOSER);
        // The real ACTION_SEND is carried inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Opens the class tab and waits for its list. */
    private static RecyclerView classTab(MainActivity main, int classes) {
        click(main.findViewById(R.id.main_module_class));
        RecyclerView list = main.findViewById(R.id.list_class);
        // The wait is on an exact count, so it also fails if the list loads with a different
        // number of classes.
        waitFor("class list", () -> list.getAdapter().getItemCount() == classes);
        return list;
    }

    /** The row view the list binds for position (rows fill the screen, so only the first would be laid out). */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a fresh holder instead of reading a laid-out child, so any position
        // can be checked; the returned view is not attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Opens the Mine tab and waits for the teacher's details. */
    private static View mineTab(MainActivity main, String teacher) {
        click(main.findViewById(R.id.main_module_mine));
        View mine = fragment(main, MineFragment.class).getView();
        // The user name is filled from the server reply; callers rely on this wait before checking
        // the other Mine fields.
        waitFor("teacher details", () -> teacher.equals(text(mine, R.id.fragment_my_user_name)));
        return mine;
    }

    /**
     * The tab uses the com.tencent.smtt.sdk WebView. getView on it yields the
     * android.webkit.WebView whose Robolectric shadow records loaded URLs.
     */
    private static android.webkit.WebView innerWebView(PutworkFragment put) {
        com.tencent.smtt.sdk.WebView x5 = put.getView().findViewById(R.id.mWebView);
        return (android.webkit.WebView) x5.getView();
    }

    private static String loadedUrl(PutworkFragment put) {
        return shadowOf(innerWebView(put)).getLastLoadedUrl();
    }

    /**
     * Reads a field declared on the object's own class only, not inherited ones. Any reflective
     * failure becomes an AssertionError carrying the cause.
     */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first fragment of that type the manager holds, whether shown or hidden; a
     * missing one fails the test.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    /** The tab fragments added to the activity (a restore must not add them twice). */
    private static int tabs(MainActivity main) {
        int n = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Counts only BaseFragment subclasses, so other fragments the manager may hold are
            // left out.
            if (f instanceof com.ralviro.teacher.base.BaseFragment) {
                n++;
            }
        }
        return n;
    }

    /**
     * A tab counts as selected when its label colour equals main_text_color_selected.
     */
    private static boolean selected(MainActivity main, int textId) {
        return ((TextView) main.findViewById(textId)).getCurrentTextColor() == main.getResources().getColor(R.color.main_text_color_selected);
    }

    private static int icon(MainActivity main, int imageId) {
        // getCreatedFromResId gives the resource the drawable was made from, so icons compare as
        // resource ids.
        return shadowOf(((ImageView) main.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }
}
