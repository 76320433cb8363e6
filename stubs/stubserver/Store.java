// Stand-in for the app's backend server: the in-memory store and its logic. Not part of the app.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/** All data lives in JSONObjects loaded from seed.json; every method runs under the server's lock. */
final class Store {
    /** A refused request: code 400 (or 600) with the errors text. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static ApiError refuse(String msg) { return new ApiError(400, msg); }

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long CODE_TTL_MS = 5 * 60 * 1000L, TICKET_TTL_MS = 10 * 60 * 1000L;
    static final int PAPER_FULL = 40;
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    static final String[] Q_NAMES = {"听后选择", "听后应答", "听后记录", "朗读短文"};

    final String base;
    final JSONObject version, cats;
    final JSONArray grades, regions, schools;
    final List<JSONObject> teachers = new ArrayList<>(), classes = new ArrayList<>(), students = new ArrayList<>(),
            papers = new ArrayList<>(), packages = new ArrayList<>(), homework = new ArrayList<>(),
            scores = new ArrayList<>(), wrongnotes = new ArrayList<>();
    final List<JSONObject> feedbacks = new ArrayList<>(), points = new ArrayList<>(), notices = new ArrayList<>();
    /** token -> {teacher_id, replaced} */
    final Map<String, JSONObject> tokens = new HashMap<>();
    /** phone -> {code, expires} */
    final Map<String, JSONObject> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /** ticket -> {randstr, expires} */
    final Map<String, JSONObject> tickets = new HashMap<>();
    final Map<Integer, byte[]> avatars = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 9000;

    Store(String base) {
        this.base = base;
        JSONObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("seed /stubserver/seed.json not on the classpath");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            seed = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        version = seed.getJSONObject("version");
        cats = seed.getJSONObject("cats");
        grades = seed.getJSONArray("grades");
        regions = seed.getJSONArray("regions");
        schools = seed.getJSONArray("schools");
        load(seed, "teachers", teachers);
        load(seed, "classes", classes);
        load(seed, "students", students);
        load(seed, "papers", papers);
        load(seed, "packages", packages);
        load(seed, "homework", homework);
        load(seed, "scores", scores);
        for (Object o : seed.getJSONArray("practice_series")) practiceSeries((JSONObject) o);
        load(seed, "wrongnotes", wrongnotes);
        for (JSONObject h : homework) { h.put("start", time(h.getString("start"))); h.put("end", time(h.getString("end"))); }
        for (JSONObject s : scores) {
            s.put("start", time(s.getString("start")));
            s.put("end", fmt(parse(s.getString("start")).plusSeconds(s.getIntValue("seconds"))));
        }
        for (JSONObject w : wrongnotes) {
            w.put("time", time(w.getString("time")));
            for (Object o : w.getJSONArray("history")) ((JSONObject) o).put("time", time(((JSONObject) o).getString("time")));
        }
    }

    private static void load(JSONObject seed, String key, List<JSONObject> into) {
        for (Object o : seed.getJSONArray(key)) into.add((JSONObject) o);
    }

    /** Finished own-practice scores of one student, one a day back from yesterday, the papers taken in turn. */
    private void practiceSeries(JSONObject r) {
        JSONArray ids = r.getJSONArray("paper_ids");
        for (int i = 0; i < r.getIntValue("count"); i++)
            scores.add(obj("score_id", r.getIntValue("first_score_id") + i, "student_id", r.getIntValue("student_id"), "homework_id", 0,
                    "paper_id", ids.getIntValue(i % ids.size()), "status", 2, "total", 20 + i % 20, "start", "-" + (i + 1) + " 20:00:00", "seconds", 600));
    }

    // ---------------------------------------------------------------- helpers

    /** "+N HH:mm:ss" / "-N HH:mm:ss" = N days from today; anything else is taken as an absolute time. */
    static String time(String spec) {
        if (spec != null && spec.matches("[+-]\\d+ \\d\\d:\\d\\d:\\d\\d")) {
            String[] p = spec.split(" ");
            return LocalDate.now().plusDays(Integer.parseInt(p[0].replace("+", ""))) + " " + p[1];
        }
        return spec;
    }

    static String fmt(LocalDateTime t) { return t.format(DT); }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (start of that day), as the app sends them; null otherwise. */
    static LocalDateTime parse(String s) {
        if (s == null) return null;
        try {
            return s.length() == 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s, DT);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static String date(String dt) { return dt == null ? "" : dt.substring(0, 10); }

    static String clock(String dt) { return dt == null ? "" : dt.substring(11); }

    static String one(double d) { return String.format("%.1f", d); }

    static String duration(int seconds) { return seconds / 60 + "分" + seconds % 60 + "秒"; }

    /** Integer from a JSON number or numeric text; def when absent or not a number. */
    static int num(Object o, int def) {
        if (o instanceof Number) return ((Number) o).intValue();
        if (o instanceof String && !((String) o).trim().isEmpty()) {
            try { return (int) Double.parseDouble(((String) o).trim()); } catch (NumberFormatException e) { return def; }
        }
        return def;
    }

    static String str(Object o) { return o == null ? "" : String.valueOf(o).trim(); }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject find(List<JSONObject> list, String key, Object value) {
        for (JSONObject o : list) if (String.valueOf(o.get(key)).equals(String.valueOf(value))) return o;
        return null;
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }

    static JSONObject findIn(JSONArray arr, String key, Object value) {
        for (Object o : arr) if (String.valueOf(((JSONObject) o).get(key)).equals(String.valueOf(value))) return (JSONObject) o;
        return null;
    }

    int newId() { return ++nextId; }

    String url(String path) { return base + path; }

    // ---------------------------------------------------------------- tokens, codes, captcha

    /** The teacher a token belongs to; 600 for a token that a later login replaced, 400 for none or unknown. */
    JSONObject teacherOf(String token, boolean approved) {
        JSONObject t = token == null || token.isEmpty() ? null : tokens.get(token);
        if (t == null) throw refuse("请先登录");
        if (t.getBooleanValue("replaced")) throw new ApiError(600, "您的账号在另一个设备登录");
        JSONObject teacher = find(teachers, "id", t.getIntValue("teacher_id"));
        if (teacher == null) throw refuse("请先登录");
        if (approved && teacher.getIntValue("examine_status") != 2) throw refuse("账号未通过审核");
        return teacher;
    }

    String issueToken(JSONObject teacher) {
        for (JSONObject t : tokens.values())
            if (t.getIntValue("teacher_id") == teacher.getIntValue("id")) t.put("replaced", true);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, obj("teacher_id", teacher.getIntValue("id"), "replaced", false));
        return token;
    }

    JSONObject newCaptcha() {
        long now = System.currentTimeMillis();
        tickets.values().removeIf(t -> t.getLongValue("expires") < now);
        String ticket = "t" + UUID.randomUUID().toString().replace("-", ""), randstr = "@" + Long.toString(random.nextLong() & 0xffffffffL, 36);
        tickets.put(ticket, obj("randstr", randstr, "expires", now + TICKET_TTL_MS));
        return obj("randstr", randstr, "ticket", ticket);
    }

    JSONObject sendCode(JSONObject p) {
        String phone = str(p.get("phone")), ticket = str(p.get("Ticket")), randstr = str(p.get("Randstr"));
        if (!phone.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
        JSONObject t = tickets.get(ticket);
        if (t == null || !t.getString("randstr").equals(randstr) || t.getLongValue("expires") < System.currentTimeMillis())
            throw refuse("人机验证失败，请重新验证");
        tickets.remove(ticket);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, obj("code", code, "expires", System.currentTimeMillis() + CODE_TTL_MS));
        lastCodes.put(phone, code);
        System.out.println("[stub-server] code for " + phone + ": " + code);
        return obj("phone", phone, "expires_in", CODE_TTL_MS / 1000);
    }

    /** Checks and uses up the code sent to phone. */
    void useCode(String phone, String code) {
        JSONObject c = codes.get(phone);
        if (c == null) throw refuse("请先获取验证码");
        if (c.getLongValue("expires") < System.currentTimeMillis()) { codes.remove(phone); throw refuse("验证码已过期"); }
        if (!c.getString("code").equals(code)) throw refuse("验证码错误");
        codes.remove(phone);
    }

    // ---------------------------------------------------------------- account

    JSONObject login(JSONObject p) {
        String phone = str(p.get("phone")), pwd = str(p.get("passwd"));
        if (phone.isEmpty() || pwd.isEmpty()) throw refuse("请输入手机号和密码");
        JSONObject t = find(teachers, "phone", phone);
        if (t == null) throw refuse("该手机号未注册");
        if (!t.getString("password").equals(pwd)) throw refuse("密码错误");
        return obj("authorization", issueToken(t), "has_classes", !classesOf(t).isEmpty(), "examine_status", t.getIntValue("examine_status"));
    }

    JSONObject register(JSONObject p) {
        String name = str(p.get("name")), phone = str(p.get("phone")), pwd = str(p.get("passwd")), pwd2 = str(p.get("passwd_s"));
        String schoolId = str(p.get("school_id")), code = str(p.get("code"));
        if (name.isEmpty()) throw refuse("请输入用户名");
        if (!phone.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
        if (pwd.length() < 6) throw refuse("密码至少6位");
        if (!pwd.equals(pwd2)) throw refuse("两次输入的密码不一致");
        if (findIn(schools, "id", schoolId) == null) throw refuse("请选择学校");
        if (find(teachers, "phone", phone) != null) throw refuse("该手机号已注册");
        useCode(phone, code);
        JSONObject t = obj("id", newId(), "phone", phone, "password", pwd, "name", name, "school_id", schoolId,
                "examine_status", 1, "password_permission", true);
        teachers.add(t);
        return obj("authorization", issueToken(t), "examine_status", 1);
    }

    JSONObject forgetPassword(JSONObject p) {
        String phone = str(p.get("phone")), pwd = str(p.get("passwd")), code = str(p.get("code"));
        JSONObject t = find(teachers, "phone", phone);
        if (t == null) throw refuse("该手机号未注册");
        if (pwd.length() < 6) throw refuse("密码至少6位");
        useCode(phone, code);
        t.put("password", pwd);
        return obj("phone", phone);
    }

    void logout(String token) { tokens.remove(token); }

    JSONObject examine(String phone, int status) {
        JSONObject t = find(teachers, "phone", phone);
        if (t == null) throw refuse("该手机号未注册");
        if (status < 1 || status > 3) throw refuse("status 取 1 审核中, 2 通过, 3 未通过");
        t.put("examine_status", status);
        return obj("phone", phone, "examine_status", status);
    }

    JSONObject school(JSONObject t) { return findIn(schools, "id", t.getString("school_id")); }

    String schoolName(JSONObject t) { JSONObject s = school(t); return s == null ? "" : s.getString("name"); }

    String avatarUrl(JSONObject t) {
        int id = t.getIntValue("id");
        return avatars.containsKey(id) ? url("media/avatar_" + id + ".png?v=" + avatars.get(id).length) : url("media/avatar_" + id + ".png");
    }

    JSONObject detail(JSONObject t) {
        List<JSONObject> cls = classesOf(t);
        int studentNum = 0, homeworkNum = 0;
        for (JSONObject c : cls) { studentNum += studentsOf(c).size(); homeworkNum += homeworkOfClass(c).size(); }
        return obj("id", t.getIntValue("id"), "name", t.getString("name"), "phone", t.getString("phone"),
                "school", schoolName(t), "school_id", t.getString("school_id"), "avatar", avatarUrl(t),
                "examine_status", t.getIntValue("examine_status"), "password_permission", t.getBooleanValue("password_permission"),
                "class_num", cls.size(), "student_num", studentNum, "homework_num", homeworkNum);
    }

    JSONObject setAvatar(JSONObject t, byte[] image) {
        if (image == null || image.length == 0) throw refuse("请选择图片");
        avatars.put(t.getIntValue("id"), image);
        return obj("avatar", avatarUrl(t));
    }

    // ---------------------------------------------------------------- regions, schools, grades, version

    /** Children of a region, in the up to 4 initial-letter groups A-G, H-K, L-S, T-Z the picker shows. */
    JSONArray regionChildren(String parent) {
        JSONArray groups = new JSONArray();
        String[] bounds = {"AG", "HK", "LS", "TZ"};
        for (String b : bounds) {
            JSONArray g = new JSONArray();
            for (Object o : regions) {
                JSONObject r = (JSONObject) o;
                char c = r.getString("initial").charAt(0);
                if (r.getString("parent").equals(parent) && c >= b.charAt(0) && c <= b.charAt(1))
                    g.add(obj("id", r.getString("id"), "name", r.getString("name")));
            }
            groups.add(g);
        }
        return groups;
    }

    /** Schools of an area; level small/middle/univ ("middle" = 初高中, so high schools too); "" = all. */
    JSONArray schoolList(String area, String level) {
        JSONArray out = new JSONArray();
        for (Object o : schools) {
            JSONObject s = (JSONObject) o;
            List<String> lv = s.getJSONArray("levels").toJavaList(String.class);
            boolean ok = level.isEmpty() || lv.contains(level) || ("middle".equals(level) && lv.contains("high"));
            if (s.getString("area").equals(area) && ok) out.add(obj("id", s.getString("id"), "name", s.getString("name")));
        }
        return out;
    }

    List<String> levels(JSONObject t) {
        JSONObject s = school(t);
        return s == null ? Collections.<String>emptyList() : s.getJSONArray("levels").toJavaList(String.class);
    }

    /** GET_TEACHER_LEVEL: one entry per level of the teacher's school, each with its grades. */
    JSONArray teacherLevels(JSONObject t) {
        JSONArray out = new JSONArray();
        for (String lv : levels(t)) {
            JSONObject g = findIn(grades, "level", lv);
            if (g != null) out.add(obj("level", lv, "grades", g.getJSONArray("grades")));
        }
        return out;
    }

    String gradeName(int gradeId) {
        for (Object o : grades) {
            JSONObject g = findIn(((JSONObject) o).getJSONArray("grades"), "gradeId", gradeId);
            if (g != null) return g.getString("gradeName");
        }
        return "";
    }

    JSONObject checkVersion(JSONObject p) {
        String sent = str(p.get("version"));
        if (sent.isEmpty()) throw refuse("缺少版本号");
        String latest = version.getString("version_name");
        boolean newer = compareVersions(latest, sent) > 0;
        return obj("is_update", String.valueOf(newer), "version", latest, "version_code", version.getIntValue("version_code"),
                "message", newer ? version.getString("message") : "", "url", url(apkPath()));
    }

    String apkPath() { return "download/teacher-" + version.getString("version_name") + ".apk"; }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? num(x[i], 0) : 0, v = i < y.length ? num(y[i], 0) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    // ---------------------------------------------------------------- classes and students

    List<JSONObject> classesOf(JSONObject t) { return where(classes, c -> c.getIntValue("teacher_id") == t.getIntValue("id")); }

    List<JSONObject> studentsOf(JSONObject c) { return where(students, s -> s.getIntValue("class_id") == c.getIntValue("class_id")); }

    List<JSONObject> homeworkOfClass(JSONObject c) { return where(homework, h -> h.getIntValue("class_id") == c.getIntValue("class_id")); }

    JSONObject classOf(JSONObject t, int classId) {
        JSONObject c = find(classes, "class_id", classId);
        if (c == null || c.getIntValue("teacher_id") != t.getIntValue("id")) throw refuse("班级不存在");
        return c;
    }

    JSONObject studentOf(JSONObject t, int studentId) {
        JSONObject s = find(students, "student_id", studentId);
        if (s == null) throw refuse("学生不存在");
        classOf(t, s.getIntValue("class_id"));
        return s;
    }

    String className(JSONObject c) { return gradeName(c.getIntValue("grade")) + c.getString("class_name"); }

    JSONObject classRow(JSONObject c) {
        int id = c.getIntValue("class_id");
        int hw = 0, exam = 0;
        for (JSONObject h : homeworkOfClass(c)) if (h.getIntValue("type") == 2) exam++; else hw++;
        boolean unlocked = c.getBooleanValue("status");
        int grad = c.getIntValue("graduation_status");
        String name = className(c);
        JSONObject row = obj("class_id", id, "class_name", c.getString("class_name"), "grade_number", c.getIntValue("grade"),
                "grade_name", gradeName(c.getIntValue("grade")), "count", studentsOf(c).size(), "count_parent", c.getIntValue("count_parent"),
                "homework_count", hw, "exam_count", exam, "status", unlocked, "status_name", unlocked ? "未锁定" : "已锁定",
                "graduation_status", grad, "graduation_status_name", grad == 2 ? "已结业" : "未结业",
                "class_img_url", url("media/class_" + id + ".png"), "class_text1", "邀请你加入" + name,
                "class_text2", "点击链接，以学生身份加入" + name, "class_url", url("h5/join/" + id + "?role=student"),
                "parent_img_url", url("media/parent_" + id + ".png"), "parent_text1", "邀请家长加入" + name,
                "parent_text2", "点击链接，以家长身份关注" + name, "parent_url", url("h5/join/" + id + "?role=parent"));
        row.put("groups", Collections.singletonList(obj("group_id", id * 10, "group_name", "全班", "student_num", studentsOf(c).size())));
        return row;
    }

    JSONObject classList(JSONObject t) {
        JSONArray list = new JSONArray();
        List<JSONObject> cls = classesOf(t);
        cls.sort(Comparator.comparingInt(c -> c.getIntValue("class_id")));
        for (JSONObject c : cls) list.add(classRow(c));
        return obj("class_list", list, "level_list", levels(t));
    }

    JSONObject createClass(JSONObject t, JSONObject p) {
        int grade = num(p.get("grade"), -1);
        String name = str(p.get("class_name"));
        checkGrade(t, grade);
        if (name.isEmpty()) throw refuse("请输入班级名称");
        for (JSONObject c : classesOf(t))
            if (c.getIntValue("grade") == grade && c.getString("class_name").equals(name)) throw refuse("班级已存在");
        JSONObject c = obj("class_id", newId(), "teacher_id", t.getIntValue("id"), "grade", grade, "class_name", name,
                "status", true, "graduation_status", 1, "count_parent", 0);
        classes.add(c);
        return classRow(c);
    }

    private void checkGrade(JSONObject t, int grade) {
        for (Object o : teacherLevels(t))
            if (findIn(((JSONObject) o).getJSONArray("grades"), "gradeId", grade) != null) return;
        throw refuse("请选择年级");
    }

    JSONObject updateClass(JSONObject t, JSONObject p) {
        JSONObject c = classOf(t, num(p.get("class_id"), -1));
        int grade = num(p.get("grade_number"), c.getIntValue("grade"));
        String name = str(p.get("name"));
        checkGrade(t, grade);
        if (name.isEmpty()) throw refuse("请输入班级名称");
        c.put("grade", grade);
        c.put("class_name", name);
        return classRow(c);
    }

    JSONObject deleteClass(JSONObject t, JSONObject p) {
        JSONObject c = classOf(t, num(p.get("class_id"), -1));
        for (JSONObject h : homeworkOfClass(c)) removeHomework(h);
        for (JSONObject s : studentsOf(c)) removeStudent(s);
        classes.remove(c);
        return obj("class_id", c.getIntValue("class_id"));
    }

    private void removeStudent(JSONObject s) {
        int id = s.getIntValue("student_id");
        students.remove(s);
        scores.removeIf(x -> x.getIntValue("student_id") == id);
        wrongnotes.removeIf(x -> x.getIntValue("student_id") == id);
    }

    JSONObject studentRow(JSONObject s) {
        return obj("student_id", s.getIntValue("student_id"), "name", s.getString("name"), "number", s.getString("number"),
                "phone", s.getString("phone"), "status", s.getString("status"), "class_id", s.getIntValue("class_id"));
    }

    JSONArray studentList(JSONObject t, int classId, String numberSort, String statusSort) {
        JSONObject c = classOf(t, classId);
        List<JSONObject> list = studentsOf(c);
        Comparator<JSONObject> byNumber = Comparator.comparingInt((JSONObject s) -> num(s.getString("number"), Integer.MAX_VALUE))
                .thenComparing(s -> s.getString("number"));
        Comparator<JSONObject> cmp = byNumber;
        if (!statusSort.isEmpty()) {
            cmp = Comparator.comparing((JSONObject s) -> "已激活".equals(s.getString("status")) ? 0 : 1);
            if ("desc".equalsIgnoreCase(statusSort)) cmp = cmp.reversed();
            cmp = cmp.thenComparing(byNumber);
        } else if ("desc".equalsIgnoreCase(numberSort)) {
            cmp = byNumber.reversed();
        }
        list.sort(cmp);
        JSONArray out = new JSONArray();
        for (JSONObject s : list) out.add(studentRow(s));
        return out;
    }

    JSONObject editStudent(JSONObject t, JSONObject p) {
        JSONObject s = studentOf(t, num(p.get("student_id"), -1));
        String name = str(p.get("name")), number = str(p.get("number"));
        if (name.isEmpty()) throw refuse("学生姓名不能为空");
        if (number.isEmpty()) throw refuse("学号不能为空");
        for (JSONObject o : students)
            if (o != s && o.getIntValue("class_id") == s.getIntValue("class_id") && number.equals(o.getString("number")))
                throw refuse("学号已存在");
        s.put("name", name);
        s.put("number", number);
        return studentRow(s);
    }

    JSONObject deleteStudent(JSONObject t, JSONObject p) {
        JSONObject s = studentOf(t, num(p.get("student_id"), -1));
        int classId = num(p.get("classes_id"), s.getIntValue("class_id"));
        if (classId != s.getIntValue("class_id")) throw refuse("学生不在该班级");
        removeStudent(s);
        return obj("student_id", s.getIntValue("student_id"));
    }

    JSONObject checkTeacher(JSONObject t, JSONObject p) {
        String phone = str(p.get("phone"));
        JSONObject other = find(teachers, "phone", phone);
        if (other == null || other.getIntValue("examine_status") != 2) throw refuse("未找到该教师");
        if (other == t) throw refuse("不能转让给自己");
        return obj("id", other.getIntValue("id"), "name", other.getString("name"), "school", schoolName(other), "avatar", avatarUrl(other));
    }

    JSONObject transfer(JSONObject t, JSONObject p) {
        JSONObject other = find(teachers, "id", checkTeacher(t, p).getIntValue("id"));
        JSONArray ids = p.getJSONArray("class_id_list");
        if (ids == null || ids.isEmpty()) throw refuse("请选择要转让的班级");
        List<JSONObject> moving = new ArrayList<>();
        for (Object id : ids) moving.add(classOf(t, num(id, -1)));
        for (JSONObject c : moving) c.put("teacher_id", other.getIntValue("id"));
        return obj("count", moving.size(), "teacher", other.getString("name"));
    }

    /** graduation_status 1 restore / 2 graduate; or status (boolean, true = unlocked) to lock or unlock. */
    JSONObject classStatus(JSONObject t, JSONObject p) {
        JSONObject c = classOf(t, num(p.get("class_id"), -1));
        if (p.containsKey("graduation_status")) {
            int g = num(p.get("graduation_status"), -1);
            if (g != 1 && g != 2) throw refuse("状态错误");
            if (c.getIntValue("graduation_status") == g) throw refuse(g == 2 ? "班级已结业" : "班级未结业");
            c.put("graduation_status", g);
        } else if (p.containsKey("status")) {
            c.put("status", p.getBooleanValue("status"));
        } else {
            throw refuse("状态错误");
        }
        return classRow(c);
    }

    // ---------------------------------------------------------------- homework

    JSONObject paper(int id) { return find(papers, "paper_id", id); }

    String catName(int cat) { return cats.getString(String.valueOf(cat)) == null ? "" : cats.getString(String.valueOf(cat)); }

    /** 1 ongoing, 2 ended, 3 not started (the values SeewokFragment's status filter sends). */
    static int hwStatus(JSONObject h) {
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(parse(h.getString("start")))) return 3;
        return now.isAfter(parse(h.getString("end"))) ? 2 : 1;
    }

    static String hwStatusName(int s) { return s == 1 ? "进行中" : s == 2 ? "已截止" : "未开始"; }

    JSONObject homeworkOf(JSONObject t, int id) {
        JSONObject h = find(homework, "homework_id", id);
        if (h == null) throw refuse("作业不存在");
        JSONObject c = find(classes, "class_id", h.getIntValue("class_id"));
        if (c == null || c.getIntValue("teacher_id") != t.getIntValue("id")) throw refuse("作业不存在");
        return h;
    }

    JSONObject scoreOf(JSONObject h, JSONObject s) {
        for (JSONObject x : scores)
            if (x.getIntValue("homework_id") == h.getIntValue("homework_id") && x.getIntValue("student_id") == s.getIntValue("student_id")) return x;
        return null;
    }

    List<JSONObject> homeworkStudents(JSONObject h) {
        JSONObject c = find(classes, "class_id", h.getIntValue("class_id"));
        List<JSONObject> list = c == null ? new ArrayList<JSONObject>() : studentsOf(c);
        list.sort(Comparator.comparingInt((JSONObject s) -> num(s.getString("number"), Integer.MAX_VALUE)));
        return list;
    }

    /** Finished students' count and total-sum of a homework. */
    double[] finished(JSONObject h) {
        double n = 0, sum = 0;
        for (JSONObject s : homeworkStudents(h)) {
            JSONObject sc = scoreOf(h, s);
            if (sc != null && sc.getIntValue("status") == 2) { n++; sum += sc.getDoubleValue("total"); }
        }
        return new double[]{n, sum};
    }

    JSONObject homeworkRow(JSONObject h) {
        JSONObject pp = paper(h.getIntValue("paper_id"));
        JSONObject c = find(classes, "class_id", h.getIntValue("class_id"));
        int st = hwStatus(h), all = homeworkStudents(h).size();
        double[] f = finished(h);
        int notices = where(this.notices, n -> n.getIntValue("homework_id") == h.getIntValue("homework_id")).size();
        return obj("homework_id", h.getIntValue("homework_id"), "package_id", h.getIntValue("package_id"), "paper_id", pp.getIntValue("paper_id"),
                "paper_name", pp.getString("paper_name"), "cat", String.valueOf(pp.getIntValue("cat")), "paper_cat", catName(pp.getIntValue("cat")),
                "category", catName(pp.getIntValue("cat")), "type", h.getIntValue("type"), "classes", c == null ? "" : className(c),
                "class_id", h.getIntValue("class_id"), "group_name", h.getString("group_name"),
                "avg", f[0] == 0 ? "0.0" : one(f[1] / f[0]), "percentage", all == 0 ? "0%" : Math.round(f[0] * 100 / all) + "%",
                "had_commit", (int) f[0], "no_commit", all - (int) f[0], "status", st, "status_name", hwStatusName(st),
                "start_time", date(h.getString("start")), "detailed_start_time", clock(h.getString("start")),
                "end_time", date(h.getString("end")), "detailed_end_time", clock(h.getString("end")),
                "completion_times", h.getIntValue("completion_times"), "is_hide", String.valueOf(h.getBooleanValue("is_hide")),
                "ignore_date", false, "requirement", h.getString("requirement"), "homework_from", "教师布置", "unit", "",
                "full", PAPER_FULL, "notice_count", notices);
    }

    /** One HEData: a package with the given homework rows. */
    JSONObject packageRow(JSONObject pk, List<JSONObject> hws) {
        hws.sort(Comparator.comparingInt(h -> h.getIntValue("homework_id")));
        String start = null, end = null;
        List<String> classNames = new ArrayList<>();
        JSONArray rows = new JSONArray();
        for (JSONObject h : hws) {
            if (start == null || h.getString("start").compareTo(start) < 0) start = h.getString("start");
            if (end == null || h.getString("end").compareTo(end) > 0) end = h.getString("end");
            JSONObject row = homeworkRow(h);
            if (!classNames.contains(row.getString("classes"))) classNames.add(row.getString("classes"));
            rows.add(row);
        }
        int times = 0;
        for (JSONObject h : hws) times = Math.max(times, h.getIntValue("completion_times"));
        return obj("package_id", pk.getIntValue("package_id"), "name", pk.getString("name"), "is_package", pk.getBooleanValue("is_package"),
                "classes_name", String.join("、", classNames), "completion_times", times,
                "start_time", date(start), "detailed_start_time", clock(start), "week", WEEK[parse(start).getDayOfWeek().getValue() - 1],
                "end_time", date(end), "detailed_end_time", clock(end), "homework", rows);
    }

    /** The teacher's homework grouped by package, filtered; newest first. */
    List<JSONObject> packagesOf(JSONObject t, int classId, int status, int option, int packageId, int homeworkId) {
        Map<Integer, List<JSONObject>> byPackage = new LinkedHashMap<>();
        for (JSONObject h : homework) {
            JSONObject c = find(classes, "class_id", h.getIntValue("class_id"));
            if (c == null || c.getIntValue("teacher_id") != t.getIntValue("id")) continue;
            if (classId > 0 && h.getIntValue("class_id") != classId) continue;
            if (status > 0 && hwStatus(h) != status) continue;
            if (option > 0 && h.getIntValue("type") != option) continue;
            if (packageId > 0 && h.getIntValue("package_id") != packageId) continue;
            if (homeworkId > 0 && h.getIntValue("homework_id") != homeworkId) continue;
            byPackage.computeIfAbsent(h.getIntValue("package_id"), k -> new ArrayList<>()).add(h);
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<Integer, List<JSONObject>> e : byPackage.entrySet())
            out.add(packageRow(find(packages, "package_id", e.getKey()), e.getValue()));
        out.sort(Comparator.comparing((JSONObject o) -> o.getString("start_time") + " " + o.getString("detailed_start_time")).reversed());
        return out;
    }

    JSONObject packageOf(JSONObject t, int packageId) {
        JSONObject pk = find(packages, "package_id", packageId);
        if (pk == null || packagesOf(t, 0, 0, 0, packageId, 0).isEmpty()) throw refuse("作业包不存在");
        return pk;
    }

    JSONObject deletePackage(JSONObject t, JSONObject p) {
        JSONObject pk = packageOf(t, num(p.get("package_id"), -1));
        for (JSONObject h : where(homework, h -> h.getIntValue("package_id") == pk.getIntValue("package_id"))) {
            if (homeworkVisible(t, h)) removeHomework(h);
        }
        return obj("package_id", pk.getIntValue("package_id"));
    }

    private boolean homeworkVisible(JSONObject t, JSONObject h) {
        JSONObject c = find(classes, "class_id", h.getIntValue("class_id"));
        return c != null && c.getIntValue("teacher_id") == t.getIntValue("id");
    }

    /** Sets start and end of every homework of the package (of this teacher). */
    JSONObject editPackage(JSONObject t, JSONObject p) {
        JSONObject pk = packageOf(t, num(p.get("package_id"), -1));
        LocalDateTime[] se = startEnd(p.get("time_start"), p.get("time_end"));
        for (JSONObject h : homework)
            if (h.getIntValue("package_id") == pk.getIntValue("package_id") && homeworkVisible(t, h)) {
                h.put("start", fmt(se[0]));
                h.put("end", fmt(se[1]));
            }
        return packagesOf(t, 0, 0, 0, pk.getIntValue("package_id"), 0).get(0);
    }

    static LocalDateTime[] startEnd(Object start, Object end) {
        LocalDateTime s = parse(str(start)), e = parse(str(end));
        if (s == null || e == null) throw refuse("时间格式错误，应为 yyyy-MM-dd HH:mm:ss");
        if (!s.isBefore(e)) throw refuse("开始时间不能晚于结束时间");
        return new LocalDateTime[]{s, e};
    }

    void removeHomework(JSONObject h) {
        int id = h.getIntValue("homework_id");
        homework.remove(h);
        scores.removeIf(s -> s.getIntValue("homework_id") == id);
        notices.removeIf(n -> n.getIntValue("homework_id") == id);
        packages.removeIf(pk -> find(homework, "package_id", pk.getIntValue("package_id")) == null);
    }

    JSONObject deleteHomework(JSONObject t, JSONObject p) {
        JSONObject h = homeworkOf(t, num(p.get("homework_id"), -1));
        removeHomework(h);
        return obj("homework_id", h.getIntValue("homework_id"));
    }

    JSONObject changeHomework(JSONObject t, JSONObject p) {
        JSONObject h = homeworkOf(t, num(p.get("homework_id"), -1));
        LocalDateTime[] se = startEnd(p.get("start_time"), p.get("end_time"));
        h.put("start", fmt(se[0]));
        h.put("end", fmt(se[1]));
        return obj("homework_id", h.getIntValue("homework_id"), "start_time", fmt(se[0]), "end_time", fmt(se[1]));
    }

    JSONObject homeworkInfo(JSONObject t, int id) {
        JSONObject h = homeworkOf(t, id), pp = paper(h.getIntValue("paper_id"));
        int all = homeworkStudents(h).size(), st = hwStatus(h);
        double[] f = finished(h);
        int secs = 0;
        for (JSONObject s : homeworkStudents(h)) {
            JSONObject sc = scoreOf(h, s);
            if (sc != null && sc.getIntValue("status") == 2) secs += sc.getIntValue("seconds");
        }
        JSONObject c = find(classes, "class_id", h.getIntValue("class_id"));
        return obj("homework_id", id, "paper_name", pp.getString("paper_name"), "group_name", h.getString("group_name"),
                "type", h.getIntValue("type"), "class_name", className(c), "cat", catName(pp.getIntValue("cat")),
                "cat_id", pp.getIntValue("cat"), "seconds", pp.getIntValue("minutes"), "start_time", h.getString("start"),
                "end_time", h.getString("end"), "completion", h.getIntValue("completion_times") <= 1 ? "仅一次" : "可练习" + h.getIntValue("completion_times") + "次",
                "is_hide", h.getBooleanValue("is_hide"), "make_up", h.getString("make_up"), "qualified", h.getString("qualified"),
                "status", hwStatusName(st), "effective", true,
                "percentage_total", f[0] == 0 ? 0.0 : Math.round(f[1] / f[0] / PAPER_FULL * 1000) / 10.0,
                "percentage_done", all == 0 ? 0.0 : Math.round(f[0] / all * 1000) / 10.0,
                "seconds_avg", f[0] == 0 ? "0分0秒" : duration((int) (secs / f[0])));
    }

    // ---------------------------------------------------------------- scores

    static String scoreStatusName(int s) { return s == 2 ? "已完成" : s == 4 ? "已退回" : s == 1 ? "进行中" : "未开始"; }

    /** Per-question scores of a total (4 questions of 10 each, paper full 40). */
    static double[] questionScores(double total) {
        double[] q = new double[4];
        double[] w = {1.15, 0.85, 1.0};
        for (int i = 0; i < 3; i++) q[i] = Math.min(10, Math.round(total / 4 * w[i] * 2) / 2.0);
        q[3] = Math.max(0, Math.min(10, total - q[0] - q[1] - q[2]));
        return q;
    }

    static String percentage(double total) { return one(total * 100 / PAPER_FULL); }

    JSONObject scoreTable(JSONObject t, int homeworkId, boolean other) {
        JSONObject h = homeworkOf(t, homeworkId), pp = paper(h.getIntValue("paper_id"));
        int cat = pp.getIntValue("cat");
        JSONArray rows = new JSONArray();
        double[] qsum = new double[4];
        int done = 0;
        for (JSONObject s : homeworkStudents(h)) {
            JSONObject sc = scoreOf(h, s);
            boolean has = sc != null && sc.getIntValue("status") == 2;
            int st = sc == null ? 0 : sc.getIntValue("status");
            JSONObject row = obj("name", s.getString("name"), "number", s.getString("number"), "student_id", s.getIntValue("student_id"),
                    "homework_id", homeworkId, "paper_id", pp.getIntValue("paper_id"), "has_score", has,
                    "total", sc == null ? "" : sc.getDoubleValue("total"), "full", PAPER_FULL);
            if (sc != null) row.put("score_id", sc.getIntValue("score_id"));
            String start = sc == null ? "" : sc.getString("start"), end = sc == null || st == 1 ? "" : sc.getString("end");
            String pct = sc == null ? "" : percentage(sc.getDoubleValue("total"));
            int notices = where(this.notices, n -> n.getIntValue("homework_id") == homeworkId
                    && n.getJSONArray("student_ids").contains(s.getIntValue("student_id"))).size();
            row.put("notice_count", notices);
            if (other) {
                row.putAll(obj("status_name", scoreStatusName(st), "time_start", start, "time_end", end,
                        "second", sc == null ? "" : duration(sc.getIntValue("seconds")), "percentage", pct));
            } else {
                row.putAll(obj("homework_status", scoreStatusName(st), "start_time", start, "end_time", end,
                        "time_finished", sc == null ? "" : duration(sc.getIntValue("seconds")), "paper_percentage", pct));
                double[] q = questionScores(sc == null ? 0 : sc.getDoubleValue("total"));
                for (int i = 0; i < 4; i++) row.put("q" + (i + 1), sc == null ? "" : one(q[i]));
                if (has) { done++; for (int i = 0; i < 4; i++) qsum[i] += q[i]; }
                if (cat == 5) for (int i = 11; i <= 14; i++) row.put("type_" + i, sc == null ? "" : Math.max(0, (int) Math.round(sc.getDoubleValue("total") * 100 / PAPER_FULL) - (i - 11) * 3));
            }
            rows.add(row);
        }
        if (other) return obj("cat", cat, "data", rows);
        JSONArray sorts = new JSONArray();
        for (int i = 0; i < 4; i++)
            sorts.add(obj("sort", "q" + (i + 1), "name", Q_NAMES[i], "question_percentage", done == 0 ? 0 : Math.round(qsum[i] / done * 10)));
        return obj("cat", cat, "details", rows, "sort_list", sorts);
    }

    JSONObject notice(JSONObject t, JSONObject p) {
        JSONObject h = homeworkOf(t, num(p.get("homework_id"), -1));
        JSONArray ids = new JSONArray();
        for (JSONObject s : homeworkStudents(h)) {
            JSONObject sc = scoreOf(h, s);
            if (sc == null || sc.getIntValue("status") != 2) ids.add(s.getIntValue("student_id"));
        }
        if (ids.isEmpty()) throw refuse("学生都已完成作业");
        notices.add(obj("homework_id", h.getIntValue("homework_id"), "student_ids", ids, "time", fmt(LocalDateTime.now())));
        return obj("homework_id", h.getIntValue("homework_id"), "student_ids", ids, "count", ids.size());
    }

    JSONObject scoreOwned(JSONObject t, int scoreId) {
        JSONObject sc = find(scores, "score_id", scoreId);
        if (sc == null) throw refuse("成绩不存在");
        studentOf(t, sc.getIntValue("student_id"));
        return sc;
    }

    JSONObject returnScores(JSONObject t, JSONObject p) {
        JSONArray ids = p.getJSONArray("score_id_list");
        if (ids == null || ids.isEmpty()) throw refuse("请选择要退回重做的学生");
        List<JSONObject> list = new ArrayList<>();
        for (Object id : ids) {
            JSONObject sc = scoreOwned(t, num(id, -1));
            if (sc.getIntValue("homework_id") == 0) throw refuse("自主练习不能退回");
            if (sc.getIntValue("status") == 4) throw refuse("成绩已退回");
            list.add(sc);
        }
        for (JSONObject sc : list) sc.put("status", 4);
        return obj("count", list.size());
    }

    /** TRAIN_RECORD_STUDENT: a student's records (homework, exam and own practice), filtered and paged. */
    JSONObject practice(JSONObject t, JSONObject p) {
        JSONObject s = studentOf(t, num(p.get("student_id"), -1));
        int status = num(p.get("status"), 0), kind = num(p.get("cat"), 0);
        int page = Math.max(1, num(p.get("page"), 1)), per = Math.max(1, num(p.get("per_page"), 10));
        LocalDateTime from = parse(str(p.get("start_time"))), to = parse(str(p.get("end_time")));
        if (to != null) to = to.toLocalDate().plusDays(1).atStartOfDay();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject sc : scores) {
            if (sc.getIntValue("student_id") != s.getIntValue("student_id")) continue;
            int k = kindOf(sc);
            LocalDateTime at = parse(sc.getString("start"));
            if (status > 0 && sc.getIntValue("status") != status) continue;
            if (kind > 0 && k != kind) continue;
            if (from != null && at.isBefore(from)) continue;
            if (to != null && !at.isBefore(to)) continue;
            rows.add(recordRow(sc));
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("time_start")).reversed());
        int from0 = Math.min(rows.size(), (page - 1) * per);
        return obj("total_num", rows.size(), "page", page, "per_page", per,
                "data_list", new ArrayList<>(rows.subList(from0, Math.min(rows.size(), from0 + per))));
    }

    /** 1 own practice, 2 homework, 3 exam (the values TrainRecordActivity sends as cat). */
    int kindOf(JSONObject sc) {
        if (sc.getIntValue("homework_id") == 0) return 1;
        JSONObject h = find(homework, "homework_id", sc.getIntValue("homework_id"));
        return h != null && h.getIntValue("type") == 2 ? 3 : 2;
    }

    JSONObject recordRow(JSONObject sc) {
        JSONObject pp = paper(sc.getIntValue("paper_id"));
        int k = kindOf(sc), st = sc.getIntValue("status");
        return obj("score_id", sc.getIntValue("score_id"), "name", pp.getString("paper_name"), "status", st,
                "status_name", st == 2 ? "已完成" : st == 4 ? "退回重做" : "进行中", "cat", pp.getIntValue("cat"),
                "cat_name", k == 1 ? "自主练习" : k == 3 ? "考试" : "作业", "kind", k, "paper_cat_name", catName(pp.getIntValue("cat")),
                "homework_id", sc.getIntValue("homework_id"), "student_id", sc.getIntValue("student_id"), "paper_id", pp.getIntValue("paper_id"),
                "total", sc.getDoubleValue("total"), "full", PAPER_FULL, "percentage", percentage(sc.getDoubleValue("total")) + "%",
                "time_start", sc.getString("start"), "time_end", st == 1 ? "" : sc.getString("end"));
    }

    // ---------------------------------------------------------------- wrong notes

    JSONObject wrongOwned(JSONObject t, int id) {
        JSONObject w = find(wrongnotes, "wrongnote_id", id);
        if (w == null) throw refuse("错题不存在");
        studentOf(t, w.getIntValue("student_id"));
        return w;
    }

    /** A student's wrong notes, newest first. type: 全部/听说/读写; come_from: 作业/考试/自主练习;
     *  either left out or "全部" = all. */
    List<JSONObject> wrongList(JSONObject t, JSONObject p) {
        JSONObject s = studentOf(t, num(p.get("student_id"), -1));
        String type = str(p.get("type")).replace("全部", "");
        String from = str(p.get("come_from")).replace("全部", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : wrongnotes)
            if (w.getIntValue("student_id") == s.getIntValue("student_id") && (type.isEmpty() || type.equals(w.getString("type")))
                    && (from.isEmpty() || from.equals(w.getString("come_from")))) rows.add(wrongRow(w));
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("time")).reversed());
        return rows;
    }

    JSONObject wrongRow(JSONObject w) {
        JSONObject pp = paper(w.getIntValue("paper_id"));
        return obj("wrongnote_id", w.getIntValue("wrongnote_id"), "title", w.getString("title"), "come_from", w.getString("come_from"),
                "paper_name", pp.getString("paper_name"), "paper_id", pp.getIntValue("paper_id"), "time", w.getString("time"),
                "type", w.getString("type"), "student_id", w.getIntValue("student_id"), "total", w.getDoubleValue("total"), "full", w.getDoubleValue("full"));
    }

    JSONObject wrongDelete(JSONObject t, JSONObject p) {
        JSONArray ids = p.getJSONArray("wrongnote_id_list");
        if (ids == null || ids.isEmpty()) throw refuse("请选择要删除的错题");
        List<JSONObject> list = new ArrayList<>();
        for (Object id : ids) list.add(wrongOwned(t, num(id, -1)));
        wrongnotes.removeAll(list);
        return obj("count", list.size());
    }

    JSONObject wrongHistory(JSONObject t, int id) {
        JSONObject w = wrongOwned(t, id);
        JSONObject row = wrongRow(w);
        row.put("can_do", true);
        row.put("history", w.getJSONArray("history"));
        return row;
    }

    // ---------------------------------------------------------------- answers (ASJsonRootBean data)

    String media(String name) { return url("media/" + name); }

    /** A student's answers to a paper (score may be null: nothing done); only is given = one question (1-4), 0 = all. */
    JSONObject answers(JSONObject pp, JSONObject sc, int only, boolean hide, double total, double full) {
        int pid = pp.getIntValue("paper_id");
        int sid = sc == null ? 0 : sc.getIntValue("score_id");
        boolean done = sc != null && sc.getIntValue("status") != 0;
        double[] q = questionScores(sc == null ? 0 : sc.getDoubleValue("total"));
        boolean inProgress = sc != null && sc.getIntValue("status") == 1;
        JSONArray urls = new JSONArray(), questions = new JSONArray();
        for (int n = 1; n <= 4; n++) {
            if (only > 0 && only != n) continue;
            String src = media("paper" + pid + "_q" + n + ".wav"), mine = done && !(inProgress && n > 2) ? media("score" + sid + "_q" + n + ".wav") : "";
            boolean didQ = done && !(inProgress && n > 2);
            double qs = didQ ? q[n - 1] : 0;
            JSONObject info = obj("info_id", pid * 100 + n, "type", new int[]{1, 4, 3, 6}[n - 1], "sort", 1, "repet_times", 2,
                    "prepare_second", 5, "ready_second", 3, "answer_second", 20, "content_source_sound", src,
                    "content_source_img", "", "content_source_video", "", "controller", new JSONArray(), "has_item_controller", false);
            JSONArray items = new JSONArray();
            urls.add(src);
            if (n == 1) {
                info.putAll(obj("content", "听对话，选择正确答案。", "tapescripts", "W: What are you going to do this weekend? M: I'm going to play football with my friends."));
                String[][] qa = {{"What is the boy going to do?", "A. Play football", "B. Go swimming", "C. Read books"},
                        {"Who will he go with?", "A. His parents", "B. His friends", "C. His teacher"}};
                for (int i = 0; i < 2; i++) {
                    double s = Math.min(5, Math.max(0, qs - i * 5));
                    JSONArray ans = new JSONArray();
                    int right = i == 0 ? 1 : 2;
                    for (int a = 1; a <= 3; a++) ans.add(obj("answer_id", a, "sort", a, "content", qa[i][a], "is_right", a == right, "type", 1));
                    int chosen = s >= 5 ? right : (right % 3) + 1;
                    JSONArray rec = new JSONArray();
                    if (didQ) rec.add(obj("answer_id", chosen, "is_right", chosen == right, "content", qa[i][chosen].substring(0, 1)));
                    items.add(item(pid * 1000 + 10 + i, i + 1, qa[i][0], s, 5, didQ, ans, rec, null, null));
                }
            } else if (n == 2) {
                info.putAll(obj("content", "听问题，口头回答。", "tapescripts", "What's your favourite sport?"));
                JSONArray ans = new JSONArray();
                ans.add(obj("answer_id", 1, "sort", 1, "content", "I like playing basketball.", "is_right", true, "type", 2));
                ans.add(obj("answer_id", 2, "sort", 2, "content", "My favourite sport is basketball.", "is_right", true, "type", 2));
                items.add(item(pid * 1000 + 20, 1, "What's your favourite sport?", qs, 10, didQ, ans, new JSONArray(), sound(mine, qs), null));
            } else if (n == 3) {
                String pic = media("paper" + pid + "_pic.png");
                urls.add(pic);
                info.putAll(obj("content", "听短文，记录关键信息。", "tapescripts", "The school trip is on Sunday. We will meet at the library.", "content_source_img", pic));
                JSONArray ans = new JSONArray(), rec = new JSONArray();
                ans.add(obj("answer_id", 1, "sort", 1, "content", "Sunday", "is_right", true, "type", 3));
                ans.add(obj("answer_id", 2, "sort", 2, "content", "library", "is_right", true, "type", 3));
                if (didQ) {
                    rec.add(obj("answer_id", 1, "is_right", qs >= 5, "content", qs >= 5 ? "Sunday" : "Saturday"));
                    rec.add(obj("answer_id", 2, "is_right", qs >= 10, "content", qs >= 10 ? "library" : "park"));
                }
                items.add(item(pid * 1000 + 30, 1, "记录时间和地点", qs, 10, didQ, ans, rec, null, null));
            } else {
                String text = "Tom gets up early every day. He reads English in the morning and plays football after school.";
                info.putAll(obj("content", "朗读下面的短文。", "tapescripts", text));
                JSONObject parm = obj("refText", text, "coreType", "en.pred.score", "precision", 0.5, "rank", 100, "attachAudioUrl", 1,
                        "evalTime", 0, "para", "", "quest_ans", "", "lm", new JSONArray(), "key", new JSONArray());
                items.add(item(pid * 1000 + 40, 1, text, qs, 10, didQ, new JSONArray(), new JSONArray(), sound(mine, qs),
                        didQ ? "<p><font color='#00aa00'>Tom gets up early every day.</font> He reads English in the morning and plays football after school.</p>" : ""));
                ((JSONObject) items.get(0)).put("sound_parm", parm);
            }
            if (!mine.isEmpty() && (n == 2 || n == 4)) urls.add(mine);
            info.put("items", items);
            JSONArray infos = new JSONArray();
            infos.add(info);
            questions.add(obj("qs_id", pid * 10 + n, "sort", n, "hang", 0, "content", new String[]{"一", "二", "三", "四"}[n - 1] + "、" + Q_NAMES[n - 1],
                    "sound_source", "", "content_source_video", "", "spareTxt", "", "controller", new JSONArray(), "infos", infos));
        }
        JSONObject data = obj("paper_id", pid, "paper_name", pp.getString("paper_name"), "cat", pp.getIntValue("cat"),
                "time", sc == null ? "" : sc.getString("start"), "sound_source", "", "controller_id", 0, "version", 1, "manager_id", 0,
                "url_list", urls, "questions", questions);
        return obj("total", total, "full", full, "is_hide", hide, "data", data);
    }

    static JSONObject sound(String url, double s) {
        int pct = (int) Math.round(s * 10);
        return obj("sound_url", url, "sound_id", url.isEmpty() ? "" : "snd" + Math.abs(url.hashCode()), "score", pct,
                "pron", pct, "integrity", Math.min(100, pct + 5), "fluency", Math.max(0, pct - 5));
    }

    static JSONObject item(int id, int sort, String content, double score, double full, boolean didQ, JSONArray answers,
                           JSONArray record, JSONObject sound, String html) {
        return obj("item_id", id, "sort", sort, "content", content, "score", score, "total", score, "full", full,
                "had_do", didQ, "had_finish", didQ, "answers", answers, "record", didQ ? record : null, "controller", new JSONArray(),
                "sound", sound == null ? sound("", 0) : sound, "html", html == null ? "" : html, "sound_source", "",
                "repet_times", 2, "prepare_second", 5, "answer_second", 20, "sound_second", 10,
                "content_source_img", "", "content_source_video", "", "content_source_sound", "");
    }

    JSONObject scoreAnswers(JSONObject t, int scoreId) {
        JSONObject sc = scoreOwned(t, scoreId);
        JSONObject h = find(homework, "homework_id", sc.getIntValue("homework_id"));
        return answers(paper(sc.getIntValue("paper_id")), sc, 0, h != null && h.getBooleanValue("is_hide"), sc.getDoubleValue("total"), PAPER_FULL);
    }

    JSONObject wrongAnswers(JSONObject t, int id) {
        JSONObject w = wrongOwned(t, id);
        JSONObject sc = null;
        for (JSONObject x : scores)
            if (x.getIntValue("student_id") == w.getIntValue("student_id") && x.getIntValue("paper_id") == w.getIntValue("paper_id")) sc = x;
        return answers(paper(w.getIntValue("paper_id")), sc, w.getIntValue("question"), false, w.getDoubleValue("total"), w.getDoubleValue("full"));
    }

    // ---------------------------------------------------------------- feedback, points

    JSONObject feedback(JSONObject t, JSONObject p) {
        String text = str(p.get("data"));
        int tag = num(p.get("tag"), 1);
        if (text.isEmpty()) throw refuse(tag == 2 ? "请填写举报信息" : "请填写反馈信息");
        JSONObject f = obj("id", newId(), "teacher_id", t.getIntValue("id"), "phone", t.getString("phone"), "data", text,
                "contact", str(p.get("contact")), "tag", tag, "report", tag == 2, "time", fmt(LocalDateTime.now()));
        feedbacks.add(f);
        return obj("id", f.getIntValue("id"), "tag", tag);
    }

    JSONObject uploadPoints(JSONObject body) {
        if (body.isEmpty()) throw refuse("没有要上传的数据");
        points.add(body);
        return obj("count", points.size());
    }
}
