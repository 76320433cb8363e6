/*
 * Drives the class-management screens end to end under Robolectric against the stub server. Each
 * test logs in first, then launches a screen with the extras it expects. It acts through clicks,
 * dialogs, the JavaScript bridge or touch events, and waits on the main looper until the UI or the
 * server's stored data shows the result. Screens hand work on through started intents, which tests
 * pick up with waitForStart and launch in turn, so one test can follow a chain from list to notes
 * to answers. Helpers at the end read server state back over GET and search view trees by text or
 * type.
 */
package com.ralviro.teacher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.ralviro.teacher.activity.CompleteClassActivity;
import com.ralviro.teacher.activity.LookSimulationAnswerActivity;
import com.ralviro.teacher.activity.StudentListActivity;
import com.ralviro.teacher.activity.TranFerClassActivity;
import com.ralviro.teacher.activity.WebActivity;
import com.ralviro.teacher.activity.WrongTopicActivity;
import com.ralviro.teacher.activity.WrongTopicDetailActivity;
import com.ralviro.teacher.activity.web.H5Activity;
import com.ralviro.teacher.bean.class_manager.Class_list;
import com.ralviro.teacher.hua_dong.TrainRecordActivity;
import com.ralviro.teacher.xt_web.JavascriptBridge;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the class page and its bridge, students, transfer, graduate or restore, practice records, wrong notes. */
public class ClassTest extends AppTestCase {
    /**
     * The login token, kept to build expected URLs and to sign direct POSTs to the server.
     */
    private String token;

    @Before
    public void login() throws Exception {
        // JUnit runs the base class's @Before first, so the server is up and the API domain set
        // before this login.
        token = loginAs(PHONE);
    }

    // ------------------------------------------------------------ class page (WebActivity)

    @Test
    public void classPageBridgeOpensNotesRecordsSharesAndCloses() throws Exception {
        Intent start = new Intent();
        start.putExtra("class_id", 101);
        start.putExtra("grade_name", "七年级");
        start.putExtra("class_name", "1班");
        WebActivity screen = launch(WebActivity.class, start);
        // The cast shows the X5 view's getView yields a system WebView, the one Robolectric's
        // shadow records loads and bridges on.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) screen.findViewById(R.id.mWebView)).getView();
        String url = shadowOf(web).getLastLoadedUrl();
        // Grade and class names are joined, then encoded together into one name parameter, after
        // the class id in the path and the login token.
        assertEquals(AppConfig.getH5BaseUrl() + "tch/classDetails/101?token=" + token + "&name=" + Uri.encode("七年级1班"), url);
        // The test calls the bridge's methods directly, as the page's buttons would.
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
        assertNotNull(bridge);

        // what the page's buttons hand to the bridge: its student rows and its share object
        String page = fetch(url);
        // Captures the first student row's numeric id from the wrong-note button id and its name
        // from data-name; the page lists 1001 first.
        Matcher row = Pattern.compile("id=\"wrong-(\\d+)\" data-id=\"\\d+\" data-name=\"([^\"]+)\"").matcher(page);
        assertTrue(row.find());
        String id = row.group(1), name = row.group(2);
        assertEquals("1001", id);
        // Greedy .* runs to the last '});' on the line, so the whole share object literal is
        // captured, nested braces included.
        Matcher share = Pattern.compile("var SHARE = (\\{.*\\});").matcher(page);
        assertTrue(share.find());

        // call() builds the JSON the page's buttons send; title chooses the action and content
        // carries the id as a string.
        bridge.send(call("studentWrongNote", id, name));
        Intent notes = waitForStart(WrongTopicActivity.class);
        assertEquals("1001", notes.getStringExtra("student_id"));
        // The started intent is launched for real to prove the string id it carries loads the
        // student's counts.
        TabLayout tabs = launch(WrongTopicActivity.class, notes).findViewById(R.id.mTabLayout);
        waitFor("counts", () -> "作业(2)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        bridge.send(call("studentPracticeNote", id, name));
        Intent records = waitForStart(TrainRecordActivity.class);
        assertEquals("1001", records.getStringExtra("student_id"));
        // The name comes from the page row the regex read.
        assertEquals("张伟", records.getStringExtra("student_name"));

        bridge.WeiXinShare(share.group(1));
        // Both earlier intents were popped by waitForStart, so the share's chooser is the next one
        // in the queue.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text carries the class's join link, built on the stub server's base URL.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(server.baseUrl() + "h5/join/101?role=student"));
        assertEquals("邀请你加入七年级1班", sent.getStringExtra(Intent.EXTRA_SUBJECT));

        // a link off the H5 host goes to the browser, not into this web view and its bridge
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/other");
        // The override handled the foreign link itself: the web view's last loaded URL is still
        // the class page.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        Intent outside = nextStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.com/other", outside.getDataString());

        assertFalse(screen.isFinishing());
        // Empty content and name suffice for this action, which finishes the screen.
        bridge.send(call("backToClassList", "", ""));
        assertTrue(screen.isFinishing());
    }

    private static String call(String title, String content, String studentName) {
        // fastjson's ordered JSONObject keeps insertion order, so the string reads title, content,
        // studentName.
        JSONObject o = new JSONObject(true);
        o.put("title", title);
        o.put("content", content);
        o.put("studentName", studentName);
        return o.toJSONString();
    }

    // ------------------------------------------------------------ students (StudentListActivity)

    @Test
    public void studentsListedSortedAndOpenTheirNotesAndRecords() {
        StudentListActivity screen = launch(StudentListActivity.class, classExtras());
        RecyclerView list = screen.findViewById(R.id.list_layout);
        // the first load sorts by status, activated first
        waitForRows(list, "01", "02", "04", "03", "05");
        // The first tap on the number header sorts ascending, the second descending; the status
        // header then restores the status order.
        click(screen.findViewById(R.id.stuIdLayout));
        waitForRows(list, "01", "02", "03", "04", "05");
        click(screen.findViewById(R.id.stuIdLayout));
        waitForRows(list, "05", "04", "03", "02", "01");
        click(screen.findViewById(R.id.StatusLayout));
        waitForRows(list, "01", "02", "04", "03", "05");
        // Row 4 holds number 05, shown with the inactive label.
        assertEquals("未激活", text(rows(list).get(4), R.id.student_state));

        // a row hands its student (an int id) to the wrong notes and the practice records, which load them
        click(rows(list).get(0).findViewById(R.id.wrongTopicTextView));
        // Each screen opened from a row is launched from the very intent the tap started.
        WrongTopicActivity notes = launch(WrongTopicActivity.class, waitForStart(WrongTopicActivity.class));
        TabLayout tabs = notes.findViewById(R.id.mTabLayout);
        waitFor("counts", () -> "作业(2)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        click(rows(list).get(0).findViewById(R.id.trainRecordTextView));
        TrainRecordActivity records = launch(TrainRecordActivity.class, waitForStart(TrainRecordActivity.class));
        assertEquals("张伟", text(records, R.id.mStudentNameTextView));
        // The name shows from the extras at once; the total appears only once the records load.
        waitFor("12 records", () -> text(records, R.id.mTotalNumTextView).equals("总条数：12"));
    }

    @Test
    public void editStudentNumberAndNameButNotAnEmptyName() throws Exception {
        StudentListActivity screen = launch(StudentListActivity.class, classExtras());
        RecyclerView list = screen.findViewById(R.id.list_layout);
        waitForRows(list, "01", "02", "04", "03", "05");
        click(rows(list).get(0).findViewById(R.id.editTextView));
        // The dialog comes up filled with the row's current values, the phone in a TextView rather
        // than an EditText.
        Dialog edit = latestDialog();
        EditText name = edit.findViewById(R.id.nameEditText), number = edit.findViewById(R.id.numberEditText);
        assertEquals("张伟", name.getText().toString());
        assertEquals("01", number.getText().toString());
        assertEquals("13900000001", ((TextView) edit.findViewById(R.id.phoneTextView)).getText().toString());

        name.setText("");
        // An empty name is refused on the device: a toast, the dialog stays, and the server record
        // keeps the old name.
        click(edit.findViewById(R.id.sureTextView));
        assertEquals("请输入学生真实姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        assertEquals("张伟", student(101, 1001).getString("name"));

        name.setText("张小伟");
        // Worked through: 01 becomes 06, so the group shown first reads 02, 04, 06 and the rest
        // stay 03, 05, giving 02, 04, 06, 03, 05 after the reload.
        number.setText("06");
        click(edit.findViewById(R.id.sureTextView));
        waitForToast("修改成功");
        assertFalse(edit.isShowing());
        waitForRows(list, "02", "04", "06", "03", "05");
        assertEquals("张小伟", text(rows(list).get(2), R.id.student_username));
        // The server record is read back to prove the change was sent, not only drawn.
        assertEquals("06", student(101, 1001).getString("number"));
    }

    @Test
    public void deleteStudentAfterConfirming() throws Exception {
        StudentListActivity screen = launch(StudentListActivity.class, classExtras());
        RecyclerView list = screen.findViewById(R.id.list_layout);
        waitForRows(list, "01", "02", "04", "03", "05");
        // Row 3 in status order is number 03, student 1003, named in the confirmation.
        click(rows(list).get(3).findViewById(R.id.deleteTextView));
        Dialog confirm = latestDialog();
        assertEquals("是否删除学生 刘洋", ((TextView) confirm.findViewById(R.id.attention_text)).getText().toString());
        click(confirm.findViewById(R.id.sure));
        waitForToast("删除成功！");
        waitForRows(list, "01", "02", "04", "05");
        assertNull(student(101, 1003));
    }

    @Test
    public void deleteClassAfterConfirming() throws Exception {
        StudentListActivity screen = launch(StudentListActivity.class, classExtras());
        waitForRows(screen.findViewById(R.id.list_layout), "01", "02", "04", "03", "05");
        click(screen.findViewById(R.id.student_delete));
        Dialog confirm = latestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.attention_text)).getText().toString().contains("七年级1班"));
        click(confirm.findViewById(R.id.sure));
        waitForToast("删除成功！");
        assertTrue(screen.isFinishing());
        // Only the class on this screen goes; class 102 stays.
        assertNull(classRow(101));
        assertNotNull(classRow(102));
    }

    private static Intent classExtras() {
        Intent intent = new Intent();
        intent.putExtra("class_id", 101);
        intent.putExtra("level", "middle");
        intent.putExtra("class_name", "1班");
        intent.putExtra("grade_name", "七年级");
        return intent;
    }

    // ------------------------------------------------------------ transfer (TranFerClassActivity)

    @Test
    public void transferClassesToATeacherFoundByPhone() throws Exception {
        Intent start = new Intent();
        // Two class ids go in one list; class 103 is left out and must survive the transfer.
        start.putIntegerArrayListExtra("class_id_list", new ArrayList<>(Arrays.asList(101, 102)));
        TranFerClassActivity screen = launch(TranFerClassActivity.class, start);
        EditText phone = screen.findViewById(R.id.mTeacherPhoneEditText);

        phone.setText("13800000009");
        click(screen.findViewById(R.id.mSearchTextView));
        // An unknown phone gives a toast and the no-teacher layout instead of the teacher card.
        waitForToast("未找到该教师");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mNoSelectTeacherLayout).getVisibility());
        click(screen.findViewById(R.id.mSureTextView));
        // Checked right after the click, without waiting for the server: with no teacher found,
        // confirming is refused.
        assertEquals("教师不存在", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000002");
        click(screen.findViewById(R.id.mSearchTextView));
        // A found teacher shows the bgView card with the name and school from the server.
        waitFor("teacher shown", () -> screen.findViewById(R.id.bgView).getVisibility() == View.VISIBLE);
        assertEquals("李明", ((TextView) screen.findViewById(R.id.teacherNameTextView)).getText().toString());
        assertEquals("天河中学", ((TextView) screen.findViewById(R.id.schoolNameTextView)).getText().toString());
        click(screen.findViewById(R.id.mSureTextView));
        waitForToast("已转让");
        // A successful transfer closes the screen, and both classes leave this teacher's list.
        assertTrue(screen.isFinishing());
        assertNull(classRow(101));
        assertNull(classRow(102));
        assertNotNull(classRow(103));
    }

    // ------------------------------------------------------------ graduate or restore (CompleteClassActivity)

    @Test
    public void graduateRefusedWhenGraduatedAndRestoreShowInTheClassList() throws Exception {
        // Mode 1 means graduate and mode 2 restore, as the titles checked below show.
        CompleteClassActivity graduate = launch(CompleteClassActivity.class, completeExtras(1, 101));
        assertEquals("确认结业", ((TextView) graduate.findViewById(R.id.mTitleTextView)).getText().toString());
        // The count reflects the one row passed in listData.
        assertEquals("共1个班级", ((TextView) graduate.findViewById(R.id.mtotalClassTextView)).getText().toString());
        click(graduate.findViewById(R.id.mSureTextView));
        waitForToast("已结业");
        assertTrue(graduate.isFinishing());
        // The server row, read back over GET, carries the new status name.
        assertEquals("已结业", classRow(101).getString("graduation_status_name"));

        // once more: the server refuses, its text shows and the screen stays
        CompleteClassActivity again = launch(CompleteClassActivity.class, completeExtras(1, 101));
        click(again.findViewById(R.id.mSureTextView));
        waitForToast("班级已结业");
        // A refusal shows the server's message and leaves the screen open.
        assertFalse(again.isFinishing());

        // Class 103 goes through restore mode and ends up with the not-graduated status name.
        CompleteClassActivity restore = launch(CompleteClassActivity.class, completeExtras(2, 103));
        assertEquals("确认恢复", ((TextView) restore.findViewById(R.id.mTitleTextView)).getText().toString());
        click(restore.findViewById(R.id.mSureTextView));
        waitForToast("已恢复");
        assertEquals("未结业", classRow(103).getString("graduation_status_name"));
    }

    /** The class rows as the class list hands them on (Class_list), the screen's mode. */
    private Intent completeExtras(int status, int classId) throws Exception {
        // The server row is wrapped in a JSON array and parsed into Class_list, the type the
        // screen reads from listData.
        List<Class_list> rows = JSON.parseArray("[" + classRow(classId).toJSONString() + "]", Class_list.class);
        Intent intent = new Intent();
        intent.putExtra("graduation_status", status);
        // The cast picks putExtra's Serializable overload; it holds because the list fastjson
        // returns is serializable at runtime.
        intent.putExtra("listData", (Serializable) rows);
        return intent;
    }

    // ------------------------------------------------------------ practice records (TrainRecordActivity)

    @Test
    public void practiceRecordsFilteredByStatusTypeAndDateAndARowOpensItsScore() throws Exception {
        // Student ids go as strings here, unlike the int id studentExtra sends.
        TrainRecordActivity screen = launch(TrainRecordActivity.class, recordExtras("1001", "张伟"));
        assertEquals("张伟", text(screen, R.id.mStudentNameTextView));
        waitFor("12 records", () -> text(screen, R.id.mTotalNumTextView).equals("总条数：12"));

        // return_back opens the filter dialog on this screen.
        click(screen.findViewById(R.id.return_back));
        Dialog filter = latestDialog();
        // Options are found by their exact text in the dialog's lists.
        click(findText(filter.findViewById(R.id.mStatusRecycleView), "已完成"));
        click(findText(filter.findViewById(R.id.typeRecycleView), "自主练习"));
        // ISO yyyy-MM-dd of the day a week ago, the same format the start field shows afterwards.
        String from = LocalDate.now().minusDays(7).toString();
        click(filter.findViewById(R.id.timeStartTextView));
        // The date picker opens as a newer dialog; its DatePicker is found by type in the decor
        // view.
        View picker = latestDialog().getWindow().getDecorView();
        // DatePicker months run from 0, hence getMonthValue() - 1 on the next line: a date in
        // March is passed as 2.
        LocalDate d = LocalDate.parse(from);
        ((DatePicker) first(picker, DatePicker.class)).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        click(findText(picker, "确定"));
        assertEquals(from, ((TextView) filter.findViewById(R.id.timeStartTextView)).getText().toString());
        // Applying the filter reloads with status, type and start date together.
        click(filter.findViewById(R.id.sureTextView));
        // own practice finished in the last 7 days: 2101 (-1), 2102 (-2), 2104 (-6)
        waitFor("3 records", () -> text(screen, R.id.mTotalNumTextView).equals("总条数：3"));
        RecyclerView rows = screen.findViewById(R.id.mCotentRecycleView);
        // All three results fit on one page, so exactly three rows are attached.
        waitFor("3 rows", () -> rows.getChildCount() == 3);
        assertTrue(allText(rows.getChildAt(0)).contains("听力专项练习一"));
        assertTrue(allText(rows.getChildAt(0)).contains("自主练习"));

        // The row is sent a real touch sequence rather than performClick.
        tap(rows.getChildAt(0));
        Intent h5 = waitForStart(H5Activity.class);
        // The first row is record 2101, the newest; its score page URL carries its id and the
        // login token.
        assertEquals(AppConfig.getH5BaseUrl() + "tch/phone/score?phone=android&score_id=2101&token=" + token, h5.getStringExtra("url"));
        assertEquals("练习记录", h5.getStringExtra("tittle"));
        // Fetching that URL from the stub returns a page naming the student.
        assertTrue(fetch(h5.getStringExtra("url")).contains("张伟"));
    }

    @Test
    public void practiceRecordsLoadMoreByPagesAndRefreshStartsAgain() {
        TrainRecordActivity screen = launch(TrainRecordActivity.class, recordExtras("1004", "陈静"));
        RecyclerView rows = screen.findViewById(R.id.mCotentRecycleView);
        SmartRefreshLayout refresh = screen.findViewById(R.id.mRefreshLayout);
        // 62 records at 50 per page give 2 pages: page 1 shows 50 rows, page 2 the remaining 12.
        waitFor("page 1", () -> text(screen, R.id.mPageTextView).equals("页数：1/2"));
        assertEquals("总条数：62", text(screen, R.id.mTotalNumTextView));
        assertEquals(50, rows.getAdapter().getItemCount());

        // autoLoadMore returns true when it starts a load.
        assertTrue(refresh.autoLoadMore());
        waitTicking("page 2", () -> text(screen, R.id.mPageTextView).equals("页数：2/2"));
        assertEquals(62, rows.getAdapter().getItemCount());
        // The footer must settle back to rest before the next autoLoadMore is asked for.
        waitTicking("footer back", () -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        String nothing = app.getString(R.string.srl_footer_nothing);
        // Past the last page the footer shows the library's no-more text, and no row is added.
        waitTicking("no more", () -> allText(refresh.getRefreshFooter().getView()).contains(nothing));
        assertEquals(62, rows.getAdapter().getItemCount());
        assertEquals("页数：2/2", text(screen, R.id.mPageTextView));

        waitTicking("footer back", () -> refresh.getState() == RefreshState.None);
        // Refresh replaces the list with page one rather than appending to it: 62 rows become 50.
        assertTrue(refresh.autoRefresh());
        waitTicking("page 1 again", () -> text(screen, R.id.mPageTextView).equals("页数：1/2"));
        assertEquals(50, rows.getAdapter().getItemCount());
    }

    @Test
    public void refusedOrFailedRecordsRequestDoesNotLeaveTheTableStuck() {
        // an unknown student: the server refuses (code 400)
        assertLoadEnds(launch(TrainRecordActivity.class, recordExtras("9999", "某某")));
        // no server at all
        server.stop();
        // With the server stopped, the request fails outright instead of being refused.
        assertLoadEnds(launch(TrainRecordActivity.class, recordExtras("1001", "张伟")));
        // A new server is assigned so the @After stopServer has a running instance to stop.
        server = stubserver.StubServer.start();
    }

    @Test
    public void recordsAnsweredAfterTheScreenClosedAreDropped() throws Exception {
        ActivityController<TrainRecordActivity> records;
        // Holding the store's lock keeps the request unanswered while the screen is built, shown
        // and destroyed.
        synchronized (serverLock()) {
            records = Robolectric.buildActivity(TrainRecordActivity.class, recordExtras("1001", "张伟").setClass(app, TrainRecordActivity.class)).setup();
            records.pause().stop().destroy();
        }
        // the answer comes to a screen whose views are unbound: it is dropped, nothing throws
        int[] ticks = {0};
        // Ten polls, about 200 ms of real time, give the held answer time to arrive; the test
        // passes if nothing throws meanwhile.
        waitFor("records answered", () -> ++ticks[0] > 10);
    }

    /** The loading header the first load shows (it is up within a few ticks) comes back to rest, with no rows shown. */
    private static void assertLoadEnds(TrainRecordActivity screen) {
        SmartRefreshLayout refresh = screen.findViewById(R.id.mRefreshLayout);
        int[] ticks = {0};
        // Requiring more than ten ticking polls, over 1 s of fake time, keeps the rest state from
        // before the header rose from counting as the end.
        waitTicking("load ended", () -> ++ticks[0] > 10 && refresh.getState() == RefreshState.None);
        // An empty total label shows that no result was drawn.
        assertEquals("", text(screen, R.id.mTotalNumTextView));
    }

    /**
     * Runs on a narrow 180dp screen, where the table is scrolled sideways in the steps below.
     */
    @Test
    @Config(qualifiers = "w180dp")
    public void headerAndRowsScrollTogether() {
        TrainRecordActivity screen = launch(TrainRecordActivity.class, recordExtras("1001", "张伟"));
        RecyclerView rows = screen.findViewById(R.id.mCotentRecycleView);
        waitFor("rows", () -> rows.getChildCount() > 2);
        View header = screen.findViewById(R.id.mHorizontalScrollView);
        // After this scroll and an idle, the header and the other visible rows hold the same
        // offset.
        rows.getChildAt(1).scrollTo(30, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(30, rows.getChildAt(1).getScrollX());
        assertEquals(30, header.getScrollX());
        assertEquals(30, rows.getChildAt(0).getScrollX());
        assertEquals(30, rows.getChildAt(2).getScrollX());
        // Scrolling the header moves the rows without any idle.
        header.scrollTo(10, 0);
        assertEquals(10, rows.getChildAt(1).getScrollX());
    }

    private static Intent recordExtras(String studentId, String name) {
        Intent intent = new Intent();
        intent.putExtra("student_id", studentId);
        intent.putExtra("student_name", name);
        return intent;
    }

    // ------------------------------------------------------------ wrong notes (WrongTopicActivity, WrongTopicDetailActivity)

    @Test
    public void wrongNotesListedFilteredAndDeleted() throws Exception {
        // Student 1001 is passed as an int here.
        WrongTopicActivity screen = launch(WrongTopicActivity.class, studentExtra(1001));
        TabLayout tabs = screen.findViewById(R.id.mTabLayout);
        RecyclerView list = screen.findViewById(R.id.mRecycleView);
        // Tab texts carry the counts the server reports per source, here 2 for homework.
        waitFor("counts", () -> "作业(2)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        waitFor("2 notes", () -> list.getChildCount() == 2);
        assertEquals("听后记录 第2空", text(list.getChildAt(0), R.id.titleTextView));
        // The list subtitle joins source and paper with a bare '>'; the detail screen spaces it.
        assertEquals("错题路径：作业>七年级上 Unit1 听说训练", text(list.getChildAt(0), R.id.subTitleTextView));

        // filter 读写: only own practice has such notes
        click(screen.findViewById(R.id.selectLayout));
        // Choosing 读写 refilters the counts: homework and exam drop to 0 and own practice keeps 2.
        click(latestDialog().findViewById(R.id.readTextView));
        waitFor("counts 读写", () -> "作业(0)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals("考试(0)", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("自主练习(2)", String.valueOf(tabs.getTabAt(2).getText()));
        assertEquals("读写", text(screen, R.id.mAllTextView));
        // The current tab is still homework, now empty, so the no-data view shows.
        waitFor("no notes", () -> screen.findViewById(R.id.mNoDataTextView).getVisibility() == View.VISIBLE);
        tabs.getTabAt(2).select();
        waitFor("2 notes", () -> list.getChildCount() == 2);

        // manage: nothing chosen, then all chosen and deleted
        click(screen.findViewById(R.id.mManagerTextView));
        assertEquals("取消", text(screen, R.id.mManagerTextView));
        // With nothing chosen, delete only shows a toast, checked right away.
        click(screen.findViewById(R.id.mDeleteTextView));
        assertEquals("请选择要删除的错题", ShadowToast.getTextOfLatestToast());
        // The select-all box chooses every note in the current tab.
        click(screen.findViewById(R.id.mAllSelectCheckBox));
        click(screen.findViewById(R.id.mDeleteTextView));
        waitForToast("删除成功");
        waitFor("count 0", () -> "自主练习(0)".equals(String.valueOf(tabs.getTabAt(2).getText())));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mNoDataTextView).getVisibility());
        // The server keeps the student's other three notes; only the two chosen ones went.
        assertEquals(3, api("homework/v1/wrongnote/list?student_id=1001").getJSONObject("data").getJSONArray("wrongnote_list").size());
    }

    @Test
    public void noteOpensItsHistoryAndItsAnswersAndReportsBack() throws Exception {
        WrongTopicActivity notes = launch(WrongTopicActivity.class, studentExtra(1001));
        RecyclerView list = notes.findViewById(R.id.mRecycleView);
        waitFor("2 notes", () -> list.getChildCount() == 2);
        // Opening the first note starts its detail with note id 3002.
        click(list.getChildAt(0).findViewById(R.id.totalLayout));
        Intent open = waitForStart(WrongTopicDetailActivity.class);
        assertEquals(3002, open.getIntExtra("wrongnote_id", -1));

        WrongTopicDetailActivity detail = launch(WrongTopicDetailActivity.class, open);
        waitFor("detail", () -> text(detail, R.id.mWrongTitleTextView).equals("听后记录 第2空"));
        assertEquals("错题路径：作业 > 七年级上 Unit1 听说训练", text(detail, R.id.mWrongSubTitleTextView));
        assertEquals("5.0分", text(detail, R.id.mScoreTextView));
        RecyclerView history = detail.findViewById(R.id.mRecycleView);
        // Two history rows for this note come from the server.
        waitFor("history", () -> history.getChildCount() == 2);

        click(detail.findViewById(R.id.mLookDetailTextView));
        Intent look = waitForStart(LookSimulationAnswerActivity.class);
        // score_id comes as -1, and the note id is carried instead.
        assertEquals(-1, look.getIntExtra("score_id", 0));
        assertEquals(3002, look.getIntExtra("wrongnote_id", -1));
        // Storage permissions are granted before the answers screen launches.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        LookSimulationAnswerActivity answers = launch(LookSimulationAnswerActivity.class, look);
        assertEquals("七年级上 Unit1 听说训练", text(answers, R.id.mTitleTextView));
        waitFor("score", () -> text(answers, R.id.mRightTitleTextView).equals("5.0/10.0分"));
        RecyclerView answerRows = answers.findViewById(R.id.mViewPager);
        // the media download steps on with delayed posts
        waitTicking("answers", () -> answerRows.getAdapter().getItemCount() > 0);

        // Back reports result code 2 with isRefresh false; the default true given to
        // getBooleanExtra means the false must be set explicitly.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(2, shadowOf(detail).getResultCode());
        assertFalse(shadowOf(detail).getResultIntent().getBooleanExtra("isRefresh", true));

        // a report that the note changed reloads the list (here the other note went meanwhile)
        JSONObject body = new JSONObject();
        body.put("wrongnote_id_list", Arrays.asList(3001));
        // Note 3001 is deleted directly on the server, out of the open list's sight.
        assertEquals(200, post("homework/v1/wrongnote/delete", body, token).getIntValue("code"));
        // Delivering the detail's result with isRefresh true makes the list reload, now with one
        // note.
        shadowOf(notes).receiveResult(open, 2, new Intent().putExtra("isRefresh", true));
        waitFor("1 note", () -> list.getChildCount() == 1);
        TabLayout tabs = notes.findViewById(R.id.mTabLayout);
        waitFor("count", () -> "作业(1)".equals(String.valueOf(tabs.getTabAt(0).getText())));
    }

    @Test
    public void failedHistoryReloadLeavesNoRowsOfTheClearedList() {
        Intent open = new Intent(app, WrongTopicDetailActivity.class).putExtra("wrongnote_id", 3002);
        // Built through a controller so the test can pause and resume it later.
        ActivityController<WrongTopicDetailActivity> detail = Robolectric.buildActivity(WrongTopicDetailActivity.class, open).setup();
        RecyclerView history = detail.get().findViewById(R.id.mRecycleView);
        waitFor("history", () -> history.getChildCount() == 2);
        // back on the screen with no server: the list is emptied and the reload fails
        server.stop();
        // Resuming reloads the history: the list is cleared first, and the failed request puts
        // nothing back.
        detail.pause().resume();
        waitFor("rows gone", () -> history.getChildCount() == 0);
        // Restarted so the @After stop has a running server.
        server = stubserver.StubServer.start();
    }

    private static Intent studentExtra(int studentId) {
        Intent intent = new Intent();
        intent.putExtra("student_id", studentId);
        return intent;
    }

    // ------------------------------------------------------------ helpers

    private JSONObject classRow(int classId) throws Exception {
        // Scans this teacher's class list from the server; null when the class is gone.
        for (Object o : api("edu/v1/teacher/class/list").getJSONObject("data").getJSONArray("class_list")) {
            if (((JSONObject) o).getIntValue("class_id") == classId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject student(int classId, int studentId) throws Exception {
        // The student list's data is the array itself, not an object around it.
        JSONArray list = api("edu/v1/class/student/list/" + classId).getJSONArray("data");
        for (Object o : list) {
            if (((JSONObject) o).getIntValue("student_id") == studentId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        // Only attached child views are returned, not every adapter item, so a long list gives
        // just the rows laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static void waitForRows(RecyclerView list, String... numbers) {
        List<String> want = Arrays.asList(numbers);
        // Compares number labels in exact order, so the same students in another order keep it
        // waiting.
        waitFor("rows " + want, () -> {
            List<String> shown = new ArrayList<>();
            for (View row : rows(list)) {
                shown.add(text(row, R.id.student_number));
            }
            return shown.equals(want);
        });
    }

    private static String allText(View view) {
        // A TextView, or any subclass such as a Button, yields only its own text.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, each child followed by '|': a group holding texts a and b gives
                // a|b|.
                sb.append(allText(((ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return sb.toString();
    }

    /** The text view showing exactly this text under root. */
    private static View findText(View root, String label) {
        // Exact, whole-text match; the first in depth-first order wins.
        View found = find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(label));
        if (found == null) {
            throw new AssertionError("no text " + label);
        }
        return found;
    }

    private static View first(View root, Class<?> type) {
        // The root itself is tested first, then its children depth-first.
        return find(root, type::isInstance);
    }

    private static View find(View root, java.util.function.Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger down and up on the same spot. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up at (5, 5) in the view's own coordinates, 50 ms apart, with no movement
        // between.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Idles so whatever the tap posted runs before the caller goes on.
        shadowOf(getMainLooper()).idle();
    }

}
