/*
 * Robolectric tests that drive the teacher app's homework screens against a stub server: the
 * homework tab and its filters, homework packages, single-homework settings, the student score
 * table with its remind, return and share actions, and the student answer viewer. Each test logs
 * in, launches or starts an activity, works its views, then checks both the screen and the server
 * state read back through api. The helpers at the end find views by walking only the visible view
 * tree depth first, so a hidden parent hides its whole subtree. The tall screen qualifier matters
 * because rowOf and count only see rows the RecyclerView has attached. Tests share the inherited
 * server and app, and failedAnswersRequestStopsTheLoadingHeader stops the server and starts a new
 * one, which it stores back in server.
 */
package com.ralviro.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.android.material.tabs.TabLayout;
import com.ralviro.teacher.activity.LookHomeWorkDetailActivity;
import com.ralviro.teacher.activity.LookSimulationAnswerActivity;
import com.ralviro.teacher.activity.MainActivity;
import com.ralviro.teacher.activity.SingleHomeworkActivity;
import com.ralviro.teacher.activity.StudentScoreActivity;
import com.ralviro.teacher.activity.web.H5Activity;
import com.ralviro.teacher.bean.homework_and_exam.HEData;
import com.ralviro.teacher.dialog.DownLoadAudioDialog;
import com.ralviro.teacher.dialog.LookBigPicDialog;
import com.ralviro.teacher.util.FileUtil;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.SkipToActivityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.smtt.sdk.WebView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Issue 6: the homework tab, homework packages, homework settings, student scores, answer viewer.
 * A tall screen, so the lists lay out all their rows.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class HomeworkTest extends AppTestCase {

    // ------------------------------------------------------------ SeewokFragment (tab 1)

    @Test
    public void filtersNarrowTheListOrShowNoResult() throws Exception {
        // openHomeworkTab returns only once the package list has rows, so each filter below starts
        // from the full list.
        MainActivity main = openHomeworkTab();
        View list = main.findViewById(R.id.list_homework);
        // Each pick opens a filter's popup and taps one entry; the list is re-requested, so every
        // step waits for a row to vanish before asserting the rest.
        pick(main, R.id.mClassLayout, "2班");
        waitTicking("class 2 only", () -> !hasText(list, "七年级上 Unit1 听说训练"));
        assertTrue(hasText(list, "音标专项练习"));
        assertTrue(hasText(list, "Unit2 课文跟读"));
        // The filter's own label takes the chosen class, not only the list.
        assertEquals("2班", text(main, R.id.mClassTextView));

        pick(main, R.id.mStatusLayout, "未进行");
        waitTicking("not started only", () -> !hasText(list, "音标专项练习"));
        assertTrue(hasText(list, "Unit2 课文跟读"));

        // Class, status and type filters combine, and this combination leaves nothing, so the
        // empty state replaces the list.
        pick(main, R.id.mTypeLayout, "考试");
        waitTicking("no result", () -> main.findViewById(R.id.no_result_textview).getVisibility() == View.VISIBLE);
        // The list is GONE rather than empty, so it takes no space under the no-result text.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void deletePackageAfterConfirm() throws Exception {
        MainActivity main = openHomeworkTab();
        RecyclerView list = main.findViewById(R.id.list_homework);
        // The delete icon is looked up inside the package's own row, so another package's icon
        // cannot be tapped by mistake.
        click(rowOf(list, "第一周作业").findViewById(R.id.delete_homework));
        Dialog confirm = latestDialog();
        assertEquals("是否删除作业包？", ((TextView) confirm.findViewById(R.id.tv_tui_chu_deng_lu)).getText().toString());
        click(confirm.findViewById(R.id.setting_dialog_que_ding));
        waitForToast("删除成功！");
        waitTicking("package gone", () -> !hasText(list, "第一周作业"));
        assertTrue(hasText(list, "第三周作业"));
        // The stored package list, unfiltered with zeros for class, type and option, no longer
        // holds the package, so the delete reached the server and was not only hidden on screen.
        assertFalse(api("homework/v1/teacher/package/homework/list?class_id=0&type=0&option=0").toJSONString().contains("第一周作业"));
    }

    @Test
    public void changePackageTimesInDatePicker() throws Exception {
        MainActivity main = openHomeworkTab();
        RecyclerView list = main.findViewById(R.id.list_homework);
        click(rowOf(list, "第一周作业").findViewById(R.id.modify_homework));
        Dialog dates = latestDialog();
        // Six days ahead keeps the new end after the package's start.
        LocalDate end = LocalDate.now().plusDays(6);
        click(dates.findViewById(R.id.end_time));
        // Tapping the end field opens the shared date and time picker, which pickTime fills and
        // confirms.
        pickTime(main, end, 21, 30);
        // The dialog field shows the picked day and time with seconds fixed at zero, the same form
        // the list uses.
        assertEquals(end + " 21:30:00", ((TextView) dates.findViewById(R.id.end_time)).getText().toString());
        click(dates.findViewById(R.id.sureTextView));
        waitForToast("修改成功！");
        waitTicking("new end shown", () -> hasText(list, end + " 21:30:00 截止"));
        // count matches exact text on visible TextViews, so three views inside this one row must
        // show the new deadline.
        assertEquals(3, count(rowOf(list, "第一周作业"), end + " 21:30:00 截止"));
        // Confirming a successful change closes the date dialog.
        assertFalse(dates.isShowing());
    }

    // ------------------------------------------------------------ SingleHomeworkActivity

    @Test
    public void packageListOpensOneHomework() throws Exception {
        // packageIntent builds the same bundle the package list passes, in mode 1.
        loginAs(PHONE);
        SingleHomeworkActivity pack = launch(SingleHomeworkActivity.class, packageIntent(301));
        assertEquals("查看作业包", text(pack, R.id.activity_tittle));
        RecyclerView list = pack.findViewById(R.id.list_homework);
        waitTicking("package shown", () -> hasText(list, "第一周作业"));
        // count also matches a view's resource entry name, so this counts the package's detail
        // cards.
        assertEquals(3, count(list, "lookDetailLayout"));
        // subCard climbs from the title to the card and taps its detail layout, not the title
        // text.
        click(subCard(list, "Unit1 核心单词"));
        // The detail opens the same activity class again; the bundle's mode 0 selects the
        // one-homework view.
        Intent started = waitForStart(SingleHomeworkActivity.class);
        Bundle bundle = started.getBundleExtra("bundleData");
        assertEquals(0, bundle.getInt("mode"));
        SingleHomeworkActivity one = launch(SingleHomeworkActivity.class, started);
        RecyclerView oneList = one.findViewById(R.id.list_homework);
        waitTicking("one homework", () -> hasText(oneList, "Unit1 核心单词"));
        // The number field shows the homework id the card belongs to.
        assertEquals("402", text(oneList, R.id.home_work_number));
    }

    @Test
    public void changeHomeworkTimeAndRefusedOne() throws Exception {
        loginAs(PHONE);
        SingleHomeworkActivity one = openSingleHomework(401);
        click(one.findViewById(R.id.change_detail));
        Intent started = waitForStart(LookHomeWorkDetailActivity.class);
        // The settings screen receives the homework id as a plain int extra.
        assertEquals(401, started.getIntExtra("homeworkId", -1));

        // a start after the end: the server refuses and the screen shows why
        LookHomeWorkDetailActivity settings = launch(LookHomeWorkDetailActivity.class, new Intent(started));
        // Waiting for the name proves the info request finished before the old end is read.
        waitTicking("info", () -> "七年级上 Unit1 听说训练".equals(text(settings, R.id.mHomeworkNameTextView)));
        // The end before the refused change, compared below with what the server still stores.
        String oldEnd = text(settings, R.id.mEndTimeTextView);
        click(settings.findViewById(R.id.mStartTimeTextView));
        // Nine days ahead lands after the stored end, so the server refuses the new start.
        pickTime(settings, LocalDate.now().plusDays(9), 8, 0);
        waitForToast("开始时间不能晚于结束时间");
        // A refused change leaves the settings screen open.
        assertFalse(settings.isFinishing());
        assertEquals(oldEnd, api("homework/v1/homework/info/401").getJSONObject("data").getString("end_time"));

        // A copy of the intent is launched so that started stays untouched for receiveResult
        // below.
        LookHomeWorkDetailActivity again = launch(LookHomeWorkDetailActivity.class, new Intent(started));
        waitTicking("info", () -> "七年级1班".equals(text(again, R.id.mClassNameTextView)));
        LocalDate end = LocalDate.now().plusDays(4);
        click(again.findViewById(R.id.mEndTimeTextView));
        pickTime(again, end, 20, 15);
        waitForToast("修改成功");
        // A successful change finishes the settings screen.
        assertTrue(again.isFinishing());
        assertEquals(end + " 20:15:00", api("homework/v1/homework/info/401").getJSONObject("data").getString("end_time"));

        // The result is delivered as RESULT_CANCELED with no data, yet the row still reloads, so
        // the refresh does not depend on the result code.
        shadowOf(one).receiveResult(started, Activity.RESULT_CANCELED, null);
        waitTicking("row refreshed", () -> (end + " 20:15:00").equals(text(one, R.id.end_time)));
    }

    @Test
    public void deleteHomeworkAfterConfirm() throws Exception {
        loginAs(PHONE);
        SingleHomeworkActivity one = openSingleHomework(402);
        click(one.findViewById(R.id.delete_detail));
        Dialog confirm = latestDialog();
        // The confirm text ends with the homework's name.
        assertEquals("是否删除作业 Unit1 核心单词", ((TextView) confirm.findViewById(R.id.attention_text)).getText().toString());
        click(confirm.findViewById(R.id.sure));
        waitForToast("删除成功！");
        assertTrue(one.isFinishing());
        // The deleted homework's screen finishes with result code 1002 for the package screen that
        // opened it.
        assertEquals(1002, shadowOf(one).getResultCode());
        // The server no longer knows the homework, so the delete was sent.
        assertEquals("作业不存在", api("homework/v1/homework/info/402").getString("errors"));
    }

    // ------------------------------------------------------------ StudentScoreActivity

    @Test
    public void scoreTableAndARowsPage() throws Exception {
        MainActivity main = openHomeworkTab();
        // The title's parent is the clickable item; clicking the TextView alone may not reach the
        // item's listener.
        click((View) findText(main.findViewById(R.id.list_homework), "七年级上 Unit1 听说训练").getParent());
        Intent started = waitForStart(StudentScoreActivity.class);
        // The type is passed as cat 2 along with the class name.
        assertEquals(2, started.getIntExtra("cat", -1));
        assertEquals("七年级1班", started.getStringExtra("classes"));
        StudentScoreActivity score = launch(StudentScoreActivity.class, started);
        RecyclerView rows = score.findViewById(R.id.list_layout);
        // The tall screen lets all five student rows attach at once.
        waitTicking("5 students", () -> rows.getChildCount() == 5);
        // Header cells come out in view-tree order, so this fixes the column order, question
        // columns included.
        assertEquals("[学号, 得分, 得分率, 状态, 听后选择, 听后应答, 听后记录, 朗读短文, 开始时间, 结束时间, 做题时间]",
                texts(score.findViewById(R.id.rv_tittle_recycler), R.id.tv_right_scroll).toString());
        List<String> zhang = texts(rowOf(rows, "张伟"), R.id.tv_right);
        // Only the first eight cells are compared: the student number, score, rate, status and the
        // four question scores.
        assertEquals("[01, 36.0, 90.0%, 已完成, 10.0, 7.5, 9.0, 9.5]", zhang.subList(0, 8).toString());
        // Skipping the first cell, the row of a student who has not started shows dashes for score
        // and rate.
        assertEquals("[-, -, 未开始]", texts(rowOf(rows, "杨帆"), R.id.tv_right).subList(1, 4).toString());
        waitTicking("info", () -> "完成率:60.0%".equals(text(score, R.id.mCompletionRateTextView)));

        // Tapping a row opens the score page in H5Activity; the url carries the score id and ends
        // with the login token.
        click(rowOf(rows, "张伟"));
        Intent page = waitForStart(H5Activity.class);
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/tch/phone/score?phone=android&score_id=2001&token="));
        H5Activity h5 = launch(H5Activity.class, page);
        assertEquals("查看成绩", text(h5, R.id.activity_tittle));
        // The SDK WebView wraps a platform WebView through getView, whose shadow records the last
        // url loaded.
        assertEquals(url, shadowOf((android.webkit.WebView) ((WebView) h5.findViewById(R.id.webview)).getView()).getLastLoadedUrl());
        // The stub server serves that url, so the page's own content is checked too.
        assertTrue(fetch(url).contains("得分：36.0/40"));
    }

    @Test
    public void remindUnfinishedStudents() throws Exception {
        loginAs(PHONE);
        StudentScoreActivity score = openScores(401, 2);
        // Remind touches only unfinished students: the finished one keeps a notice count of 0 and
        // the others reach 1.
        click(score.findViewById(R.id.call_homework));
        waitForToast("催交成功！");
        assertEquals(0, scoreRow(401, "张伟").getIntValue("notice_count"));
        assertEquals(1, scoreRow(401, "刘洋").getIntValue("notice_count"));
        assertEquals(1, scoreRow(401, "杨帆").getIntValue("notice_count"));
    }

    @Test
    public void returnChosenScoresForRedo() throws Exception {
        loginAs(PHONE);
        StudentScoreActivity score = openScores(401, 2);
        RecyclerView rows = score.findViewById(R.id.list_layout);
        // The return button switches the rows into selection and shows the bottom bar.
        click(score.findViewById(R.id.return_back));
        assertEquals(View.VISIBLE, score.findViewById(R.id.bottom_selection).getVisibility());
        // Confirming with nothing selected shows a toast and no dialog.
        click(score.findViewById(R.id.sure_view));
        waitForToast("请选择要退回重做的学生");
        // In selection mode a row tap selects the student rather than opening the score page.
        click(rowOf(rows, "李娜"));
        click(score.findViewById(R.id.sure_view));
        Dialog confirm = latestDialog();
        assertEquals("确定要这些学生重新做题吗", ((TextView) confirm.findViewById(R.id.attention_text)).getText().toString());
        click(confirm.findViewById(R.id.sure));
        waitTicking("returned", () -> hasText(rows, "已退回"));
        assertTrue(texts(rowOf(rows, "李娜"), R.id.tv_right).contains("已退回"));
        // After the return the bar is made INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, score.findViewById(R.id.bottom_selection).getVisibility());
        // The server stores the returned status for that student.
        assertEquals("已退回", scoreRow(401, "李娜").getString("homework_status"));

        // the same score again: the server refuses and its errors text is shown
        click(score.findViewById(R.id.return_back));
        // Returning the same score again is refused, and the toast shows the server's own errors
        // text.
        click(rowOf(rows, "李娜"));
        click(score.findViewById(R.id.sure_view));
        click(latestDialog().findViewById(R.id.sure));
        waitForToast("成绩已退回");
    }

    @Test
    public void phonicsTableItsPagesCopyAndShare() throws Exception {
        loginAs(PHONE);
        // Cat 8 gives a table without per-question columns, as the header check below shows.
        StudentScoreActivity score = openScores(403, 8);
        RecyclerView rows = score.findViewById(R.id.list_layout);
        waitTicking("4 students", () -> rows.getChildCount() == 4);
        assertEquals("[学号, 得分率, 状态, 开始时间, 结束时间, 做题时间]",
                texts(score.findViewById(R.id.rv_tittle_recycler), R.id.tv_right_scroll).toString());
        assertEquals("[02, 20.0%, 进行中]", texts(rowOf(rows, "周敏"), R.id.tv_right).subList(0, 3).toString());
        // In this table a row opens the phonics score page, whose url carries symbol, homework and
        // student ids.
        click(rowOf(rows, "黄磊"));
        String url = waitForStart(H5Activity.class).getStringExtra("url");
        assertTrue(url, url.contains("tch/phone/symbolscore?phone=android&symbol_id=503&homework_id=403&student_id=1006&token="));
        assertTrue(fetch(url).contains("黄磊"));

        ((TabLayout) score.findViewById(R.id.tab_layout_view)).getTabAt(1).select();
        // The analysis WebView is shown once the second tab is selected.
        WebView analysis = score.findViewById(R.id.web_view_score);
        assertEquals(View.VISIBLE, analysis.getVisibility());
        String page = shadowOf((android.webkit.WebView) analysis.getView()).getLastLoadedUrl();
        // The analysis page is loaded for homework 403 with the login token.
        assertTrue(page, page.startsWith(server.baseUrl() + "h5/tch/homework/otherDetails/403?phone=android&token="));
        assertTrue(fetch(page).contains("音标专项练习"));

        click(score.findViewById(R.id.copy_un_complete_text));
        // The copied text starts with a fixed heading, then the copytext extra passed by
        // openScores followed by the count, then the unfinished names, each followed by a comma,
        // with lines split by CRLF.
        String copied = "优题网作业完成情况\r\n未完成的人数:3 人\r\n未完成名单: 周敏,吴昊,郑爽,";
        assertEquals(copied, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // The same text is also shown in a dialog.
        assertEquals(copied, ((TextView) latestDialog().findViewById(R.id.copy_content)).getText().toString());

        click(score.findViewById(R.id.share_textView));
        // A one-element array lets the lambda keep the chooser across polls; each poll takes one
        // started intent and drops any that is not a chooser.
        Intent[] share = new Intent[1];
        waitTicking("share sheet", () -> {
            Intent next = share[0] != null ? share[0] : nextStarted();
            share[0] = next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : null;
            return share[0] != null;
        });
        // The chooser wraps the real send intent as EXTRA_INTENT.
        Intent send = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.contains("teacher/#/share/studentscore?id=403&cat=8"));
        // The shared link must not carry the token, since it is handed to others.
        assertFalse(link, link.contains("token"));
        // whoever gets the link has no login: the shared page opens on the link alone
        SharedPrefenceUtils.setAuthorization(app, "");
        // Clearing the stored authorization before fetching checks the page on the link alone.
        assertTrue(fetch(server.baseUrl() + "h5/tch/share/studentscore?id=403&cat=8").contains("音标专项练习"));
    }

    @Test
    public void deletingInSettingsClosesTheScoreScreen() throws Exception {
        loginAs(PHONE);
        StudentScoreActivity score = openScores(401, 2);
        // The info layout opens the same settings screen as the single-homework screen does.
        click(score.findViewById(R.id.mInfoLayout));
        LookHomeWorkDetailActivity settings = launch(LookHomeWorkDetailActivity.class, waitForStart(LookHomeWorkDetailActivity.class));
        waitTicking("info", () -> "七年级上 Unit1 听说训练".equals(text(settings, R.id.mHomeworkNameTextView)));
        click(settings.findViewById(R.id.mDeleteTextView));
        Dialog confirm = latestDialog();
        assertEquals("是否删除作业 七年级上 Unit1 听说训练", ((TextView) confirm.findViewById(R.id.attention_text)).getText().toString());
        click(confirm.findViewById(R.id.sure));
        waitForToast("删除成功");
        assertTrue(settings.isFinishing());
        // Deleting in settings also finishes the score screen underneath.
        assertTrue(score.isFinishing());
        assertEquals("作业不存在", api("homework/v1/homework/info/401").getString("errors"));
    }

    @Test
    public void summaryHeaderFiltersByStatusKindAndClass() throws Exception {
        loginAs(PHONE);
        // Mode 2 makes SingleHomeworkActivity the homework summary with a filter header.
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 2);
        SingleHomeworkActivity summary = launch(SingleHomeworkActivity.class, new Intent().putExtra("bundleData", bundle));
        assertEquals("作业汇总", text(summary, R.id.activity_tittle));
        View header = summary.findViewById(R.id.home_header_view);
        RecyclerView list = summary.findViewById(R.id.list_homework);
        waitTicking("ongoing homework", () -> hasText(list, "第一周作业"));
        // The class row lists an all entry first, then each class.
        assertEquals("[全部, 七年级1班, 七年级2班, 高一3班]", texts(header.findViewById(R.id.grade_list), R.id.tittle_select).toString());

        // Choosing the exam kind among ongoing items leaves nothing to show.
        click((View) findText(header.findViewById(R.id.work_list), "考试").getParent());
        waitTicking("no ongoing exam", () -> hasText(list, "暂无数据"));
        ((TabLayout) header.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The third tab switches to closed items, where an exam exists.
        waitTicking("closed exam", () -> hasText(list, "期中听说模拟考试"));
        // Class filters combine with kind and tab; the second class has no closed exam.
        click((View) findText(header.findViewById(R.id.grade_list), "七年级2班").getParent());
        waitTicking("none in class 2", () -> hasText(list, "暂无数据"));
    }

    @Test
    public void summaryOfATeacherUnderReviewClosesItsLoadingDialog() throws Exception {
        loginAs("13800000003");
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 2);
        launch(SingleHomeworkActivity.class, new Intent().putExtra("bundleData", bundle));
        // Right after launch the newest dialog is the loading dialog, taken before the class
        // request answers.
        Dialog loading = latestDialog();
        // The text is read through the dialog's decor view, since the dialog is not part of the
        // activity's views.
        assertEquals("正在加载", text(loading.getWindow().getDecorView(), R.id.loading_view));
        // the class list is refused (code 400): no homework request follows
        waitTicking("loading closed", () -> !loading.isShowing());
    }

    // ------------------------------------------------------------ LookSimulationAnswerActivity

    @Test
    public void viewAndDownloadAStudentsAnswers() throws Exception {
        loginAs(PHONE);
        // Answer audio and pictures are saved to storage, which the screen only does with these
        // permissions granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Every media source reports a 250 ms duration with no preparation delay, so playback ends
        // within the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        // A plain activity starts the answer screen for score 2001 the way the app does, and the
        // started intent is then reused.
        new SkipToActivityUtil(Robolectric.setupActivity(Activity.class)).skipToLookDifferentTypeAnswerActivity(2001, "七年级上 Unit1 听说训练", false, -1);
        Intent opened = waitForStart(LookSimulationAnswerActivity.class);
        // the screen's player fails on a call made in a state that does not allow it, as a device's throws
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "ASSERT");
        ActivityController<LookSimulationAnswerActivity> screen;
        try {
            // The property is set only while the screen is built and the finally clears it, so
            // other tests keep the default player behavior.
            screen = Robolectric.buildActivity(LookSimulationAnswerActivity.class, opened).setup();
        } finally {
            System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior");
        }
        LookSimulationAnswerActivity answers = screen.get();
        // The download dialog appears while the answer files are saved.
        waitTicking("download dialog", () -> latestDialog() instanceof DownLoadAudioDialog);
        RecyclerView rows = answers.findViewById(R.id.mViewPager);
        waitTicking("answers shown", () -> rows.getChildCount() == 4);
        // The dialog is closed once the files are in place and the rows are shown.
        assertFalse(latestDialog().isShowing());
        assertEquals("36.0/40.0分", text(answers, R.id.mRightTitleTextView));
        FileUtil files = new FileUtil(app);
        // The score detail nests its urls under data twice.
        JSONArray urls = api("homework/v1/score/detail/2001").getJSONObject("data").getJSONObject("data").getJSONArray("url_list");
        assertEquals(7, urls.size());
        // Every one of the seven urls must be stored under the same folder and id, which proves
        // all downloads finished.
        for (Object url : urls) assertTrue((String) url, files.queryFileExist("ytws", 501, (String) url));
        assertTrue(hasText(rows, "准确度: 95"));

        // The fourth row is the one with the student's own recording.
        View reading = rows.getChildAt(3);
        click(reading.findViewById(R.id.mPlayMineAudioLayout));
        // The label changes to the playing text at once on tap.
        assertEquals("正在播放", text(reading, R.id.mPlayMineAudioTextView));
        // The child is looked up again on each poll, and the label reverts once the 250 ms clip
        // ends.
        waitTicking("played to the end", () -> "播放录音".equals(text(rows.getChildAt(3), R.id.mPlayMineAudioTextView)));

        // The third row's picture opens the large picture dialog.
        click(rows.getChildAt(2).findViewById(R.id.mImageView));
        Dialog picture = latestDialog();
        assertTrue(picture instanceof LookBigPicDialog);
        assertTrue(picture.isShowing());
        ImageView big = picture.findViewById(R.id.mSketchImageView);
        // The dialog's image only holds a Glide bitmap once the saved picture has loaded.
        waitTicking("the saved picture drawn", () -> big.getDrawable() instanceof GlideBitmapDrawable);
        // Tapping the large picture closes the dialog.
        click(big);
        assertFalse(picture.isShowing());
        screen.pause().stop().destroy();   // leaving the screen releases its player

        // answers still in progress: the record question not yet answered comes without a record list
        LookSimulationAnswerActivity unfinished = launch(LookSimulationAnswerActivity.class, new Intent(opened).putExtra("score_id", 2003));
        // Score 2003 is still in progress, yet all four rows show, including the record question
        // with no record list.
        RecyclerView unfinishedRows = unfinished.findViewById(R.id.mViewPager);
        waitTicking("in-progress answers shown", () -> unfinishedRows.getChildCount() == 4);
        assertEquals("10.0/40.0分", text(unfinished, R.id.mRightTitleTextView));
    }

    @Test
    public void failedAnswersRequestStopsTheLoadingHeader() {
        // With the server stopped the answers request fails.
        server.stop();
        LookSimulationAnswerActivity answers = launch(LookSimulationAnswerActivity.class,
                new Intent().putExtra("score_id", 2001).putExtra("title", "七年级上 Unit1 听说训练"));
        SmartRefreshLayout refresh = answers.findViewById(R.id.mRefreshLayout);
        // The counter forces at least eleven polls, so the header's None state before the refresh
        // begins cannot pass the wait.
        int[] ticks = {0};
        waitTicking("header back", () -> ++ticks[0] > 10 && refresh.getState() == RefreshState.None);
        // A new stub server replaces the stopped one for later tests; this line only runs if the
        // wait succeeded.
        server = stubserver.StubServer.start();
    }

    // ------------------------------------------------------------ helpers

    private MainActivity openHomeworkTab() throws Exception {
        loginAs(PHONE);
        // The stub server is told which version to report before MainActivity starts.
        server.setLatestVersion("1.0.0");
        MainActivity main = launch(MainActivity.class, null);
        // The homework tab is the main screen's see-work module.
        click(main.findViewById(R.id.main_module_see_work));
        View list = main.findViewById(R.id.list_homework);
        waitTicking("homework list", () -> hasText(list, "第一周作业"));
        return main;
    }

    /** Opens a class filter's drop-down and taps the entry labelled label. */
    private void pick(Activity activity, int layoutId, String label) {
        click(activity.findViewById(layoutId));
        // The filter's drop-down is the latest popup window the app showed.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Entries may load after the popup opens, so the tap waits for the label.
        waitTicking("entry " + label, () -> findText(popup.getContentView(), label) != null);
        click(findText(popup.getContentView(), label));
        // Choosing an entry closes the popup.
        assertFalse(popup.isShowing());
    }

    /** Sets the shown jzxiang picker stand-in to day at hour:minute and confirms. */
    private void pickTime(FragmentActivity activity, LocalDate day, int hour, int minute) {
        // A one-element array lets the lambda hand back the fragment it found.
        DialogFragment[] picker = new DialogFragment[1];
        // The picker fragment is found by its tag, and its dialog must exist too, since it is
        // created after the fragment is added.
        waitTicking("time picker", () -> (picker[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("all")) != null
                && picker[0].getDialog() != null);
        View root = picker[0].getDialog().getWindow().getDecorView();
        // DatePicker months run from 0, so LocalDate's month is lowered by one: a day in March
        // gives 2.
        find(root, DatePicker.class).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        TimePicker time = find(root, TimePicker.class);
        time.setHour(hour);
        time.setMinute(minute);
        // The picker is confirmed by its button's label text.
        click(findText(root, "确定"));
    }

    /** SingleHomeworkActivity in package mode (1) with the package as CHECK_LIST gives it. */
    private Intent packageIntent(int packageId) throws Exception {
        // An id missing from the list leaves pack null, and the toJSONString call below then
        // throws.
        JSONObject pack = null;
        // The list is read from the server unfiltered; a later match overwrites an earlier one.
        for (Object o : api("homework/v1/teacher/package/homework/list?class_id=0&type=0&option=0").getJSONArray("data")) {
            if (((JSONObject) o).getIntValue("package_id") == packageId) pack = (JSONObject) o;
        }
        Bundle bundle = new Bundle();
        // The JSON is parsed into HEData so the bundle holds the same serializable type the screen
        // reads.
        bundle.putSerializable("data", JSON.parseObject(pack.toJSONString(), HEData.class));
        bundle.putInt("mode", 1);
        return new Intent().putExtra("bundleData", bundle);
    }

    /** The single-homework screen (mode 0) as a package card of package 301 opens it. */
    private SingleHomeworkActivity openSingleHomework(int homeworkId) throws Exception {
        // The homework's name comes from the server, then is used to find its card and to wait for
        // its screen.
        String name = api("homework/v1/homework/info/" + homeworkId).getJSONObject("data").getString("paper_name");
        SingleHomeworkActivity pack = launch(SingleHomeworkActivity.class, packageIntent(301));
        RecyclerView list = pack.findViewById(R.id.list_homework);
        waitTicking("package shown", () -> hasText(list, name));
        click(subCard(list, name));
        // The started intent is launched as is, so the screen gets mode 0 exactly as the card gave
        // it.
        SingleHomeworkActivity one = launch(SingleHomeworkActivity.class, waitForStart(SingleHomeworkActivity.class));
        waitTicking("homework shown", () -> name.equals(text(one, R.id.tittle_item)));
        return one;
    }

    /** The score screen as the homework tab starts it. */
    private StudentScoreActivity openScores(int homeworkId, int cat) {
        // Integer.valueOf makes the compiler pick the Serializable overload of putExtra; the
        // stored value is still an Integer, so getIntExtra reads it.
        Intent intent = new Intent().putExtra("homeworkId", homeworkId).putExtra("cat", Integer.valueOf(cat))
                .putExtra("copytext", "未完成的人数:").putExtra("classes", "七年级1班");
        StudentScoreActivity score = launch(StudentScoreActivity.class, intent);
        RecyclerView rows = score.findViewById(R.id.list_layout);
        // Returns once at least one score row is attached, so callers can look rows up at once.
        waitTicking("score rows", () -> rows.getChildCount() > 0);
        return score;
    }

    /** A student's row of the stored score table. */
    private JSONObject scoreRow(int homeworkId, String name) throws Exception {
        // The stored table lists each student under data.details with a name field.
        for (Object o : api("homework/v1/score/student/v2_list/" + homeworkId).getJSONObject("data").getJSONArray("details")) {
            if (name.equals(((JSONObject) o).getString("name"))) return (JSONObject) o;
        }
        // A missing student fails the test at once rather than returning null.
        throw new AssertionError("no score row of " + name);
    }

    /**
     * Texts are collected in depth-first order from visible views only; the cast assumes every
     * match is a TextView.
     */
    private static List<String> texts(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v.getId() == id, found);
        List<String> out = new ArrayList<>();
        for (View v : found) out.add(((TextView) v).getText().toString());
        return out;
    }

    /**
     * Climbs from the title until a view whose subtree holds a detail layout, then returns that
     * layout; findViewById also checks the view itself, and a missing title throws on the first
     * step.
     */
    private static View subCard(View list, String title) {
        View card = findText(list, title);
        while (card.findViewById(R.id.lookDetailLayout) == null) card = (View) card.getParent();
        return card.findViewById(R.id.lookDetailLayout);
    }

    private static boolean hasText(View root, String text) {
        return findText(root, text) != null;
    }

    /** The child of the list whose views show text. */
    private static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Visible views under root showing text, or (for a name) with that id name. */
    private static int count(View root, String textOrIdName) {
        List<View> found = new ArrayList<>();
        collect(root, v -> (v instanceof TextView && textOrIdName.equals(((TextView) v).getText().toString()))
                || (v.getId() > 0 && textOrIdName.equals(v.getResources().getResourceEntryName(v.getId()))), found);
        return found.size();
    }

    /**
     * Returns the first match in depth-first order, which is the topmost one on screen only when
     * the views nest that way.
     */
    private static TextView findText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), found);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        List<View> found = new ArrayList<>();
        collect(root, type::isInstance, found);
        assertFalse("no " + type.getSimpleName(), found.isEmpty());
        return (T) found.get(0);
    }

    /**
     * Walks depth first in pre-order, testing a parent before its children, and skips both
     * INVISIBLE and GONE views along with everything under them.
     */
    private static void collect(View v, Predicate<View> p, List<View> into) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (p.test(v)) into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), p, into);
        }
    }
}
