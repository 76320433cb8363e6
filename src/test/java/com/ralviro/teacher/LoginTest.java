/*
 * Drives the teacher sign-in screens under Robolectric against the server behind the base case.
 * Each test launches an activity, types into its fields and taps buttons. It then checks toasts,
 * the next started activity and the server's own record, read back through post with the stored
 * authorization. Registration and password reset share passCaptcha: it follows the code button
 * into the captcha activity and feeds its JavaScript bridge a captcha result made by the server,
 * after which server.lastCode holds the code sent. The tag helpers read the city picker's four
 * sections in a fixed order, so pickTag can compare the visible tags as one ordered list.
 */
package com.ralviro.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralviro.teacher.activity.MainActivity;
import com.ralviro.teacher.activity.login.CreateClassActivity;
import com.ralviro.teacher.activity.login.ForgetPwdActivity;
import com.ralviro.teacher.activity.login.LoginActivity;
import com.ralviro.teacher.activity.login.RegisterActivity;
import com.ralviro.teacher.activity.login.RegisterAuditActivity;
import com.ralviro.teacher.activity.login.RegisterValidationActivity;
import com.ralviro.teacher.activity.web.XieYiActivity;
import com.ralviro.teacher.dialog.SelectCityDialog;
import com.ralviro.teacher.h5_jiao_hu.JsBridge;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.SharedPrefenceUtils;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Issue 4: login, registration with the school picker and the verification code, password reset, the audit screen. */
public class LoginTest extends AppTestCase {

    /**
     * A good login has to do two things: finish the login screen, and leave a token the server
     * accepts. The detail call proves the stored authorization belongs to PHONE, not merely that
     * some value was stored.
     */
    @Test
    public void logInStoresTheTokenOpensMainAndFillsTheFormNextTime() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.text_login_user_phone, PHONE);
        type(login, R.id.text_login_pwd, PASSWORD);
        click(login.findViewById(R.id.text_login_login));
        waitForStart(MainActivity.class);
        assertTrue(login.isFinishing());
        JSONObject me = post("edu/v1/teacher/message/detail", new JSONObject(), SharedPrefenceUtils.getAuthorization(app));
        assertEquals(PHONE, me.getJSONObject("data").getString("phone"));

        // A second launch checks what persists between sessions: the phone number is filled back
        // in.
        LoginActivity again = launch(LoginActivity.class, null);
        assertEquals(PHONE, text(again, R.id.text_login_user_phone));
        assertEquals("", text(again, R.id.text_login_pwd));   // the password is typed again, never kept
        // Scans every value in the user_login preferences, so the check holds whatever key a
        // stored password might use.
        assertFalse(app.getSharedPreferences("user_login", 0).getAll().containsValue(PASSWORD));

        // an approved teacher with no class is sent to create one first
        type(again, R.id.text_login_user_phone, "13800000002");
        type(again, R.id.text_login_pwd, PASSWORD);
        click(again.findViewById(R.id.text_login_login));
        // The same button and password lead somewhere else for this account, so the login screen
        // chooses its destination from the server's reply rather than always opening MainActivity.
        waitForStart(CreateClassActivity.class);
        assertTrue(again.isFinishing());
    }

    /**
     * Three presses walk the client-side checks in order. A missing password is reported before
     * the phone is looked at. Then a malformed phone is rejected. Last, a well-formed phone with
     * the wrong password reaches the server, whose refusal text comes back as a toast.
     */
    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.text_login_user_phone, PHONE);
        click(login.findViewById(R.id.text_login_login));
        waitForToast("请输入密码！");
        // Ten digits, one short of a mobile number, so the phone check fails even though a
        // password is now present.
        type(login, R.id.text_login_user_phone, "1380000000");
        type(login, R.id.text_login_pwd, "654321");
        click(login.findViewById(R.id.text_login_login));
        waitForToast("请输入正确的手机号！");
        type(login, R.id.text_login_user_phone, PHONE);
        click(login.findViewById(R.id.text_login_login));
        waitForToast("密码错误");
        // After the refusal nothing was started, the screen stays open and no token was stored, so
        // a failed login leaves no partial session.
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
        assertTrue(SharedPrefenceUtils.getAuthorization(app).isEmpty());

        // The eye icon toggles the password field; two clicks must come back to the masked
        // PasswordTransformationMethod.
        EditText pwd = login.findViewById(R.id.text_login_pwd);
        click(login.findViewById(R.id.login_see_pwd_icon));
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login.findViewById(R.id.login_see_pwd_icon));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /**
     * Registration runs in two stages on one screen. The first text_login_login press checks
     * stage, school, name and password, then reveals layout_register for phone and code.
     * text_register submits the whole form.
     */
    @Test
    public void registerWithAPickedSchoolAndTheSentCode() throws Exception {
        String phone = "13900000009";
        RegisterActivity register = launch(RegisterActivity.class, null);
        // The stage must be chosen before the picker opens, since the schools offered later are
        // limited to that stage.
        click(register.findViewById(R.id.mMiddleAndHighSchoolRadioButton));
        click(register.findViewById(R.id.select_school));
        SelectCityDialog picker = cityDialog();
        // Each pickTag waits for an exact tag list: provinces first, then the single city under
        // 北京市, then its districts. Picking a district replaces the tags with the school list.
        pickTag(picker, Arrays.asList("北京市", "广东省", "江苏省", "四川省", "浙江省"), "北京市");
        pickTag(picker, Arrays.asList("北京市"), "北京市");
        pickTag(picker, Arrays.asList("朝阳区", "海淀区"), "海淀区");
        ListView schools = picker.findViewById(R.id.listview_select_city);
        waitFor("school list", () -> schools.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("海淀第一中学"), schoolNames(schools));   // only the 初高中 schools of the area
        // performItemClick needs a row view, so the adapter builds one for position 0. Choosing it
        // closes the picker and writes the name into select_school.
        schools.performItemClick(schools.getAdapter().getView(0, null, schools), 0, 0);
        assertFalse(picker.isShowing());
        assertEquals("海淀第一中学", text(register, R.id.select_school));

        type(register, R.id.register_username, "新老师");
        type(register, R.id.register_user_pwd, PASSWORD);
        click(register.findViewById(R.id.text_login_login));
        // The first press only opens the phone and code section; nothing is sent to the server
        // yet.
        assertEquals(View.VISIBLE, register.findViewById(R.id.layout_register).getVisibility());
        type(register, R.id.edit_register_phone, phone);
        click(register.findViewById(R.id.text_register_get_yzm));
        passCaptcha("register");
        waitForToast("获取验证码成功！");
        TextView getCode = register.findViewById(R.id.text_register_get_yzm);
        // Right after a successful send, the button shows a 60-second countdown and is disabled,
        // so no second request can be made while it runs.
        assertEquals("等待(60)秒", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        // The code typed is whatever the server last issued for this phone.
        type(register, R.id.edit_register_yzm, server.lastCode(phone));
        // The agreement box must be ticked before text_register; the next test shows the refusal
        // when it is not.
        click(register.findViewById(R.id.agreement_view));
        click(register.findViewById(R.id.text_register));
        Intent audit = waitForStart(RegisterAuditActivity.class);
        // A new account goes to the audit screen with examine_status 1. The server record carries
        // the same status, along with the entered name and picked school.
        assertEquals(1, audit.getIntExtra("examine_status", -1));
        assertTrue(register.isFinishing());
        JSONObject me = post("edu/v1/teacher/message/detail", new JSONObject(), SharedPrefenceUtils.getAuthorization(app)).getJSONObject("data");
        assertEquals("新老师", me.getString("name"));
        assertEquals("海淀第一中学", me.getString("school"));
        assertEquals(1, me.getIntValue("examine_status"));
    }

    /**
     * Checks each refusal in the order the form tests its fields: stage, then school, then
     * password. The name is filled so it is not what blocks.
     */
    @Test
    public void registerChecksEachStepAndLinksTheAgreements() {
        RegisterActivity register = launch(RegisterActivity.class, null);
        click(register.findViewById(R.id.text_login_login));
        waitForToast("请选择学段");
        click(register.findViewById(R.id.mSmallSchoolRadioButton));
        click(register.findViewById(R.id.text_login_login));
        waitForToast("请选择学校！");
        ((TextView) register.findViewById(R.id.select_school)).setText("海淀实验小学");   // as the picker writes it
        type(register, R.id.register_username, "新老师");
        click(register.findViewById(R.id.text_login_login));
        waitForToast("请输入密码！");
        // GONE here shows the failed check stopped the form before the second stage opened.
        assertEquals(View.GONE, register.findViewById(R.id.layout_register).getVisibility());

        // With a password the same press opens the second stage. The phone and code are both
        // filled, yet the refusal that comes back is about the agreement and nothing is started.
        type(register, R.id.register_user_pwd, PASSWORD);
        click(register.findViewById(R.id.text_login_login));
        type(register, R.id.edit_register_phone, "13900000009");
        type(register, R.id.edit_register_yzm, "123456");
        click(register.findViewById(R.id.text_register));
        waitForToast("请阅读并同意协议");
        assertNull(nextStarted());

        // The agreement text holds its ClickableSpans in order. The first opens XieYiActivity with
        // the registration URL and a title in the extra named tittle; the second opens it with the
        // privacy URL.
        TextView agreement = register.findViewById(R.id.agreement_txt);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        Intent page = waitForStart(XieYiActivity.class);
        assertEquals("优题网用户注册协议", page.getStringExtra("tittle"));
        assertEquals(AppConstant.REGISTER_URL, page.getStringExtra("url"));
        links[1].onClick(agreement);
        assertEquals(AppConstant.PRIVACY_URL, waitForStart(XieYiActivity.class).getStringExtra("url"));
    }

    /**
     * Checks the reset end to end: a wrong code is refused, the right one succeeds, and the new
     * password then works directly against the login API.
     */
    @Test
    public void resetAPasswordWithTheSentCode() throws Exception {
        String phone = "13800000002", newPassword = "654321";
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class, null);
        assertEquals("忘记密码", text(forget, R.id.activity_tittle));
        type(forget, R.id.edit_forget_phone, phone);
        click(forget.findViewById(R.id.text_forget_get_yzm));
        passCaptcha("forget");
        waitForToast("获取验证码成功！");
        String code = server.lastCode(phone);

        // Picks a wrong code that can never match the real one: 000000, unless that was the code
        // sent, in which case 111111.
        type(forget, R.id.edit_forget_yzm, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.edit_forget_pwd, newPassword);
        click(forget.findViewById(R.id.text_change_pwd));
        waitForToast("验证码错误");
        type(forget, R.id.edit_forget_yzm, code);
        click(forget.findViewById(R.id.text_change_pwd));
        waitForToast("修改密码成功！");
        // After the reset the phone is kept for the login form. As after login, no preference
        // value equals the new password.
        assertEquals(phone, SharedPrefenceUtils.getUserPwdAndName(app)[0]);
        assertFalse(app.getSharedPreferences("user_login", 0).getAll().containsValue(newPassword));
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("passwd", newPassword);
        // Logging in through the API rather than the screen shows the server itself changed the
        // password, independent of any client state.
        assertEquals(200, post("edu/v1/teacher/login", body, null).getIntValue("code"));
    }

    /**
     * This account logs in but is still under audit, so login opens RegisterAuditActivity with
     * status 1 instead of MainActivity.
     */
    @Test
    public void refreshAnAuditThatTheServerApproved() {
        String phone = "13800000003";
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.text_login_user_phone, phone);
        type(login, R.id.text_login_pwd, PASSWORD);
        click(login.findViewById(R.id.text_login_login));
        Intent started = waitForStart(RegisterAuditActivity.class);
        assertEquals(1, started.getIntExtra("examine_status", -1));

        // Launches the audit screen with the exact intent login produced; the token stored by that
        // login is still in place for the refresh.
        RegisterAuditActivity audit = launch(RegisterAuditActivity.class, started);
        assertEquals(View.VISIBLE, audit.findViewById(R.id.mAduioIngLayout).getVisibility());
        assertEquals(View.GONE, audit.findViewById(R.id.mAduioFailLayout).getVisibility());
        // Approving on the server between display and refresh shows the refresh asks the server
        // again instead of reusing the status from the intent.
        server.approve(phone);
        click(audit.findViewById(R.id.mRefreshTextView));
        waitForStart(MainActivity.class);
        assertTrue(audit.isFinishing());
    }

    /**
     * Status 3 alone, taken from the intent, selects the failure layout. A refresh without a
     * stored token is refused with a toast, and the screen stays open.
     */
    @Test
    public void auditShowsARejectionAndARefusedRefresh() {
        Intent rejected = new Intent().putExtra("examine_status", 3);
        RegisterAuditActivity audit = launch(RegisterAuditActivity.class, rejected);
        assertEquals(View.GONE, audit.findViewById(R.id.mAduioIngLayout).getVisibility());
        assertEquals(View.VISIBLE, audit.findViewById(R.id.mAduioFailLayout).getVisibility());
        click(audit.findViewById(R.id.mRefreshTextView));   // no token stored
        waitForToast("请先登录");
        assertFalse(audit.isFinishing());
    }

    /**
     * The page takes both its title and its URL from the intent extras tittle and url, and loads
     * that URL into xieyi_webview.
     */
    @Test
    public void agreementPageShowsTheGivenPage() {
        Intent intent = new Intent().putExtra("tittle", "优题网用户注册协议").putExtra("url", AppConstant.REGISTER_URL);
        XieYiActivity page = launch(XieYiActivity.class, intent);
        assertEquals("优题网用户注册协议", text(page, R.id.activity_tittle));
        assertEquals(AppConstant.REGISTER_URL, shadowOf((WebView) page.findViewById(R.id.xieyi_webview)).getLastLoadedUrl());
    }

    // ------------------------------------------------------------ helpers

    /** Opens the captcha screen the code button started and hands over what the page's script passes to jsBridge.getData. */
    private void passCaptcha(String source) {
        // The source extra tells the captcha screen which flow asked for the code: register or
        // forget.
        Intent intent = waitForStart(RegisterValidationActivity.class);
        assertEquals(source, intent.getStringExtra("source"));
        RegisterValidationActivity captcha = launch(RegisterValidationActivity.class, intent);
        WebView web = captcha.findViewById(R.id.webview);
        // Only the suffix is checked, so the H5 host in front of it may vary.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/teacher/#/captcha"));
        ((JsBridge) shadowOf(web).getJavascriptInterface("jsBridge")).getData(server.newCaptcha().toJSONString());
        // Handing the result to the bridge finishes the captcha screen. The original screen then
        // requests the code, and the caller waits for its success toast.
        assertTrue(captcha.isFinishing());
    }

    /**
     * Returns the first SelectCityDialog still showing among all dialogs shown so far; isShowing
     * skips ones already dismissed.
     */
    private static SelectCityDialog cityDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SelectCityDialog && d.isShowing()) {
                return (SelectCityDialog) d;
            }
        }
        // No picker here means the select_school click did not open one.
        throw new AssertionError("no SelectCityDialog shown");
    }

    /** Waits until the picker shows exactly these tags (visible sections, in order), then taps one. */
    private static void pickTag(Dialog picker, List<String> shown, String name) {
        // Waiting on the whole ordered list, not just the wanted name, makes each step wait until
        // the previous tap has replaced the tags. If name is absent the method returns without a
        // click, and the next pickTag's wait then fails.
        waitFor("tags " + shown, () -> names(tags(picker)).equals(shown));
        for (TextView tag : tags(picker)) {
            if (tag.getText().toString().equals(name)) {
                click(tag);
                return;
            }
        }
    }

    /**
     * Each row pairs a section's container with its wrap layout. Hidden sections are skipped, so
     * the result lists the visible tags section by section, each in child order.
     */
    private static List<TextView> tags(Dialog picker) {
        int[][] sections = {{R.id.linearlayout_select_ag, R.id.select_city_warpLinearlayout_ag},
                {R.id.linearlayout_select_hk, R.id.select_city_warpLinearlayout_hk},
                {R.id.linearlayout_select_ls, R.id.select_city_warpLinearlayout_ls},
                {R.id.linearlayout_select_tz, R.id.select_city_warpLinearlayout_tz}};
        List<TextView> tags = new ArrayList<>();
        for (int[] s : sections) {
            if (picker.findViewById(s[0]).getVisibility() != View.VISIBLE) {
                continue;
            }
            ViewGroup warp = picker.findViewById(s[1]);
            for (int i = 0; i < warp.getChildCount(); i++) {
                // Each child is an item layout; the label is its text_select_city_item view.
                tags.add(warp.getChildAt(i).findViewById(R.id.text_select_city_item));
            }
        }
        return tags;
    }

    private static List<String> names(List<TextView> views) {
        List<String> names = new ArrayList<>();
        for (TextView v : views) {
            names.add(v.getText().toString());
        }
        return names;
    }

    /**
     * The school adapter's items are maps whose name key holds the label. String.valueOf turns a
     * missing name into the text null rather than throwing.
     */
    private static List<String> schoolNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(String.valueOf(((Map<?, ?>) list.getAdapter().getItem(i)).get("name")));
        }
        return names;
    }
}
