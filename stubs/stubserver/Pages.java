// Stand-in for the app's backend server: the plain HTML pages (agreements, captcha, H5 pages) made from the store.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Called with the store's lock held. H5 pages live under baseUrl() + "h5/". */
final class Pages {
    private final Store store;

    Pages(Store store) { this.store = store; }

    /** A page that cannot be shown: HTTP status and a message. */
    private static final class PageError extends RuntimeException {
        final int status;
        PageError(int status, String msg) { super(msg); this.status = status; }
    }

    boolean serve(HttpExchange ex, String path, StubServer.Req r) throws IOException {
        String html;
        try {
            html = page(path, r);
        } catch (PageError e) {
            html = doc("提示", "<p class=\"error\" id=\"error\">" + esc(e.getMessage()) + "</p>", "");
            send(ex, e.status, html);
            return true;
        }
        if (html == null) return false;
        send(ex, 200, html);
        return true;
    }

    private static void send(HttpExchange ex, int status, String html) throws IOException {
        StubServer.send(ex, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private String page(String path, StubServer.Req r) {
        Matcher m;
        if (path.equals("/")) return doc("stand-in server", "<p>Stand-in for the teachers' app backend. API under /api/, H5 pages under /h5/.</p>", "");
        if (path.equals("/privacy/agreement")) return agreement("隐私权政策", PRIVACY);
        if (path.equals("/registe/agreement")) return agreement("用户注册协议", REGISTER);
        if (path.equals("/teacher")) return teacherApp();
        if ((m = match("/h5/join/(\\d+)", path)) != null) return join(Store.num(m.group(1), -1), Store.str(r.p.get("role")));
        if (path.equals("/h5/tch/share/studentscore")) return homework(owner(Store.num(r.p.get("id"), -1)), Store.num(r.p.get("id"), -1));
        if (!path.startsWith("/h5/tch/")) return null;
        JSONObject t = teacher(r);
        if ((m = match("/h5/tch/classDetails/(\\d+)", path)) != null) return classDetails(t, Store.num(m.group(1), -1), Store.str(r.p.get("name")));
        if ((m = match("/h5/tch/homework/(details|otherDetails)/(\\d+)", path)) != null) return homework(t, Store.num(m.group(2), -1));
        if ((m = match("/h5/tch/phone/(score|wordscore|symbolscore|followupscore|dubbingscore)", path)) != null) return score(t, m.group(1), r.p);
        if (path.equals("/h5/tch/assignHomework")) return assign(t);
        throw new PageError(404, "页面不存在");
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    /** The teacher of the page's token (query "token", else the Authorization header). */
    private JSONObject teacher(StubServer.Req r) {
        String token = Store.str(r.p.get("token"));
        if (token.isEmpty() || "null".equals(token)) token = r.token;
        try {
            return store.teacherOf(token, true);
        } catch (Store.ApiError e) {
            throw new PageError(e.code == 600 ? 401 : 403, e.code == 600 ? "您的账号在另一个设备登录，请重新登录" : "登录已失效，请重新登录");
        }
    }

    /** The shared score page's link carries no token: the page is the homework's own teacher's. */
    private JSONObject owner(int homeworkId) {
        JSONObject h = Store.find(store.homework, "homework_id", homeworkId);
        JSONObject c = h == null ? null : Store.find(store.classes, "class_id", h.getIntValue("class_id"));
        JSONObject t = c == null ? null : Store.find(store.teachers, "id", c.getIntValue("teacher_id"));
        if (t == null) throw new PageError(404, "作业不存在");
        return t;
    }

    // ------------------------------------------------------------ building blocks

    static String esc(Object o) {
        return String.valueOf(o == null ? "" : o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String doc(String title, String body, String script) {
        return "<!DOCTYPE html>\n<html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px;color:#333}table{border-collapse:collapse;width:100%}"
                + "td,th{border-bottom:1px solid #ddd;padding:6px;text-align:left;font-size:14px}button{margin:2px;padding:6px 10px}"
                + ".error{color:#c00}.muted{color:#888}</style></head><body>\n<h2 id=\"title\">" + esc(title) + "</h2>\n"
                + body + (script.isEmpty() ? "" : "\n<script>\n" + script + "\n</script>") + "\n</body></html>\n";
    }

    static String table(String[] head, List<String[]> rows, String id) {
        StringBuilder sb = new StringBuilder("<table id=\"" + id + "\"><tr>");
        for (String h : head) sb.append("<th>").append(esc(h)).append("</th>");
        sb.append("</tr>\n");
        for (String[] row : rows) {
            sb.append("<tr>");
            for (String c : row) sb.append("<td>").append(c).append("</td>");
            sb.append("</tr>\n");
        }
        return sb.append("</table>").toString();
    }

    // ------------------------------------------------------------ pages

    private static final String[] PRIVACY = {
            "本政策说明本应用如何收集、使用和保护您的个人信息。",
            "我们收集的信息：注册时的手机号、姓名、所在学校；使用中产生的班级、作业与成绩数据。",
            "信息的使用：仅用于提供班级管理、作业布置与批阅等服务，不会出售给第三方。",
            "信息的保护：我们采取合理的安全措施保护您的信息；您可以在“我的”中修改密码或申请注销账户。"};
    private static final String[] REGISTER = {
            "欢迎注册教师账号。注册即表示您同意本协议。",
            "您应提供真实的姓名、手机号与学校信息，注册信息经审核通过后方可使用。",
            "您应妥善保管账号和密码，因您保管不善造成的损失由您自行承担。",
            "您不得利用本服务从事违法活动或侵犯他人权益。"};

    private static String agreement(String title, String[] paragraphs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paragraphs.length; i++) sb.append("<p>").append(i + 1).append(". ").append(esc(paragraphs[i])).append("</p>\n");
        return doc(title, sb.toString(), "");
    }

    /** The teacher web app's entry: "#/captcha" (the captcha RegisterValidationActivity loads) and "#/share/studentscore?..". */
    private String teacherApp() {
        JSONObject c = store.newCaptcha();
        String body = "<div id=\"captcha\" data-randstr=\"" + esc(c.getString("randstr")) + "\" data-ticket=\"" + esc(c.getString("ticket")) + "\">"
                + "<p>安全验证：请点击下方按钮完成验证</p>"
                + "<button id=\"verify\" onclick=\"verify()\">点击完成验证</button>"
                + "<button id=\"cancel\" onclick=\"cancelCaptcha()\">取消</button></div>";
        String script = "var CAPTCHA = " + c.toJSONString() + ";\n"
                + "function post(o){var s=JSON.stringify(o);window.captchaResult=s;"
                + "if(window.jsBridge&&window.jsBridge.getData){window.jsBridge.getData(s);return true;}return false;}\n"
                + "function verify(){return post({randstr:CAPTCHA.randstr,ticket:CAPTCHA.ticket});}\n"
                + "function cancelCaptcha(){return post({error:'cancel'});}\n"
                + "(function(){var h=location.hash||'';if(h.indexOf('#/share/studentscore')===0){"
                + "location.replace('/h5/tch/share/studentscore'+(h.indexOf('?')>=0?h.substring(h.indexOf('?')):''));}})();";
        return doc("安全验证", body, script);
    }

    private String join(int classId, String role) {
        JSONObject c = Store.find(store.classes, "class_id", classId);
        if (c == null) throw new PageError(404, "班级不存在");
        JSONObject t = Store.find(store.teachers, "id", c.getIntValue("teacher_id"));
        String who = "parent".equals(role) ? "家长" : "学生";
        return doc("加入班级", "<p id=\"class\">" + esc(store.className(c)) + "（班级ID：" + classId + "）</p>"
                + "<p>老师：" + esc(t == null ? "" : t.getString("name")) + "，学校：" + esc(t == null ? "" : store.schoolName(t)) + "</p>"
                + "<p id=\"role\">请在" + who + "端输入班级ID " + classId + " 加入班级。</p>", "");
    }

    private String classDetails(JSONObject t, int classId, String name) {
        JSONObject c;
        try { c = store.classOf(t, classId); } catch (Store.ApiError e) { throw new PageError(404, "班级不存在"); }
        JSONObject row = store.classRow(c);
        List<String[]> rows = new java.util.ArrayList<>();
        for (Object o : store.studentList(t, classId, "asc", "")) {
            JSONObject s = (JSONObject) o;
            String data = " data-id=\"" + s.getIntValue("student_id") + "\" data-name=\"" + esc(s.getString("name")) + "\"";
            rows.add(new String[]{esc(s.getString("number")), esc(s.getString("name")), esc(s.getString("status")),
                    "<button id=\"wrong-" + s.getIntValue("student_id") + "\"" + data + " onclick=\"studentWrongNote(this.dataset.id,this.dataset.name)\">错题本</button>"
                            + "<button id=\"practice-" + s.getIntValue("student_id") + "\"" + data + " onclick=\"studentPracticeNote(this.dataset.id,this.dataset.name)\">练习记录</button>"});
        }
        String title = name.isEmpty() ? store.className(c) : name;
        String body = "<p><button id=\"back\" onclick=\"backToClassList()\">返回班级列表</button>"
                + "<button id=\"share\" onclick=\"weiXinShare()\">邀请学生</button></p>"
                + "<p id=\"summary\">班级ID：" + classId + "　学生 " + row.getIntValue("count") + " 人　家长 " + row.getIntValue("count_parent") + " 人　"
                + "作业 " + row.getIntValue("homework_count") + "　考试 " + row.getIntValue("exam_count") + "　"
                + esc(row.getString("status_name")) + "　" + esc(row.getString("graduation_status_name")) + "</p>"
                + table(new String[]{"学号", "姓名", "状态", ""}, rows, "students");
        JSONObject share = Store.obj("url", row.getString("class_url"), "title1", row.getString("class_text1"), "title2", row.getString("class_text2"));
        String script = "var SHARE = " + StubServer.json(share).replace("</", "<\\/") + ";\n"
                + "function bridge(){return window.WebViewJavascriptBridge;}\n"
                + "function send(o){var s=JSON.stringify(o);window.lastBridgeCall=s;var b=bridge();if(b&&b.send){b.send(s);return true;}return false;}\n"
                + "function studentWrongNote(id,name){return send({title:'studentWrongNote',content:String(id),studentName:name});}\n"
                + "function studentPracticeNote(id,name){return send({title:'studentPracticeNote',content:String(id),studentName:name});}\n"
                + "function backToClassList(){return send({title:'backToClassList',content:'',studentName:''});}\n"
                + "function weiXinShare(){var s=JSON.stringify(SHARE);window.lastBridgeCall=s;var b=bridge();if(b&&b.WeiXinShare){b.WeiXinShare(s);return true;}return false;}";
        return doc(title, body, script);
    }

    /** Data analysis of a homework (tch/homework/details and otherDetails, and the shared score page). */
    private String homework(JSONObject t, int homeworkId) {
        JSONObject info, table;
        try {
            info = store.homeworkInfo(t, homeworkId);
            table = store.scoreTable(t, homeworkId, false);
        } catch (Store.ApiError e) {
            throw new PageError(404, "作业不存在");
        }
        StringBuilder body = new StringBuilder();
        body.append("<p id=\"info\">").append(esc(info.getString("class_name"))).append("　").append(esc(info.getString("cat")))
                .append("　").append(esc(info.getString("status"))).append("</p>")
                .append("<p>").append(esc(info.getString("start_time"))).append(" 至 ").append(esc(info.getString("end_time"))).append("</p>")
                .append("<p id=\"rates\">完成率：").append(info.getDoubleValue("percentage_done")).append("%　得分率：")
                .append(info.getDoubleValue("percentage_total")).append("%　平均用时：").append(esc(info.getString("seconds_avg"))).append("</p>");
        List<String[]> qs = new java.util.ArrayList<>();
        for (Object o : table.getJSONArray("sort_list")) {
            JSONObject q = (JSONObject) o;
            qs.add(new String[]{esc(q.getString("name")), q.get("question_percentage") + "%"});
        }
        body.append("<h3>题目得分率</h3>").append(table(new String[]{"题目", "得分率"}, qs, "questions"));
        List<String[]> rows = new java.util.ArrayList<>();
        for (Object o : table.getJSONArray("details")) {
            JSONObject s = (JSONObject) o;
            rows.add(new String[]{esc(s.getString("number")), esc(s.getString("name")), esc(s.getString("homework_status")),
                    esc(s.getString("total")), s.getString("paper_percentage").isEmpty() ? "-" : esc(s.getString("paper_percentage")) + "%"});
        }
        body.append("<h3>学生成绩</h3>").append(table(new String[]{"学号", "姓名", "状态", "得分", "得分率"}, rows, "students"));
        return doc(info.getString("paper_name"), body.toString(), "");
    }

    /** The H5Activity score pages. */
    private String score(JSONObject t, String kind, JSONObject q) {
        JSONObject sc = null;
        if (kind.equals("score") || kind.equals("wordscore")) {
            sc = Store.find(store.scores, "score_id", Store.num(q.get("score_id"), -1));
        } else {
            int hw = Store.num(q.get("homework_id"), -1), st = Store.num(q.get("student_id"), -1);
            int paper = Store.num(q.get(kind.equals("symbolscore") ? "symbol_id" : "follow_id"), -1);
            for (JSONObject x : store.scores)
                if (hw > 0 && x.getIntValue("student_id") == st && x.getIntValue("homework_id") == hw) sc = x;
            if (sc == null)
                for (JSONObject x : store.scores)
                    if (x.getIntValue("student_id") == st && x.getIntValue("paper_id") == paper) sc = x;
        }
        JSONObject student = sc == null ? null : Store.find(store.students, "student_id", sc.getIntValue("student_id"));
        try {
            if (student == null) throw Store.refuse("");
            store.studentOf(t, student.getIntValue("student_id"));
        } catch (Store.ApiError e) {
            throw new PageError(404, "成绩不存在");
        }
        JSONObject row = store.recordRow(sc);
        double[] qs = Store.questionScores(sc.getDoubleValue("total"));
        StringBuilder body = new StringBuilder();
        body.append("<p id=\"student\">").append(esc(student.getString("name"))).append("（学号 ").append(esc(student.getString("number"))).append("）</p>")
                .append("<p id=\"total\">得分：").append(Store.one(sc.getDoubleValue("total"))).append("/").append(Store.PAPER_FULL)
                .append("　得分率：").append(esc(row.getString("percentage"))).append("　").append(esc(row.getString("status_name"))).append("</p>")
                .append("<p>").append(esc(row.getString("cat_name"))).append("　").append(esc(row.getString("paper_cat_name"))).append("　")
                .append(esc(sc.getString("start"))).append("　用时 ").append(Store.duration(sc.getIntValue("seconds"))).append("</p>");
        if (kind.equals("wordscore")) {
            String[] labels = {"准确度", "流利度", "完整度", "韵律"}, keys = {"a", "b", "c", "d"};
            body.append("<p id=\"word\">");
            for (int i = 0; i < 4; i++) body.append(labels[i]).append("：").append(esc(Store.str(q.get(keys[i])).isEmpty() ? "-" : q.get(keys[i]))).append("　");
            body.append("</p>");
        }
        List<String[]> rows = new java.util.ArrayList<>();
        for (int i = 0; i < 4; i++) rows.add(new String[]{esc(Store.Q_NAMES[i]), Store.one(qs[i]) + "/10"});
        body.append(table(new String[]{"题目", "得分"}, rows, "questions"));
        return doc(row.getString("name"), body.toString(), "");
    }

    /** The assign-homework tab: the teacher's classes and the papers that can be assigned. */
    private String assign(JSONObject t) {
        List<String[]> classes = new java.util.ArrayList<>();
        JSONArray list = store.classList(t).getJSONArray("class_list");
        for (Object o : list) {
            JSONObject c = (JSONObject) o;
            classes.add(new String[]{"<span class=\"class\" data-class-id=\"" + c.getIntValue("class_id") + "\">"
                    + esc(c.getString("grade_name") + c.getString("class_name")) + "</span>",
                    c.getIntValue("count") + " 人", esc(c.getString("graduation_status_name"))});
        }
        List<String[]> papers = new java.util.ArrayList<>();
        for (JSONObject p : store.papers)
            papers.add(new String[]{esc(p.getString("paper_name")), esc(store.catName(p.getIntValue("cat"))), p.getIntValue("minutes") + " 分钟"});
        String body = "<p id=\"teacher\">" + esc(t.getString("name")) + "　" + esc(store.schoolName(t)) + "</p>"
                + "<h3>我的班级</h3>" + (list.isEmpty() ? "<p id=\"no-class\" class=\"muted\">还没有班级，请先在“学校班级”中创建班级</p>"
                : table(new String[]{"班级", "人数", "状态"}, classes, "classes"))
                + "<h3>可布置的内容</h3>" + table(new String[]{"名称", "类型", "时长"}, papers, "papers");
        return doc("布置作业", body, "");
    }
}
