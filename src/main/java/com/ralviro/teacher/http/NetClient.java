/*
 * Sends the app's HTTP requests through one shared OkHttpClient and hands the results back through
 * small callback interfaces. Each request method checks the Context and connectivity, builds a
 * JSON, multipart or GET request, and enqueues it. OkHttp's callback then posts the outcome
 * through the shared Handler, so MyCallBack and MyCallBack2 run on the Handler's thread. A 200
 * reply whose JSON is a map with code "600" never reaches the caller; it shows a toast, opens
 * LoginActivity and closes the tracked activities instead. Other outcomes become onResponse with
 * the raw body, onFailure(-1) for no network, I/O errors or unparseable bodies, and onFailure(404)
 * for any non-200 status, while downwloadDataByGet and uploadPoint skip both the Handler and the
 * code check.
 */
package com.ralviro.teacher.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.ralviro.roomdblibrary.db.PointRepository;
import com.ralviro.roomdblibrary.db.entity.PointEntity;
import com.ralviro.teacher.AppConfig;
import com.ralviro.teacher.activity.login.LoginActivity;
import com.ralviro.teacher.dialog.NetProblemDialog;
import com.ralviro.teacher.manager.MyActivityManager;

import com.ralviro.teacher.util.JsonUtils;
import com.ralviro.teacher.util.LogUtils;
import com.ralviro.teacher.rxhttp.ErrorHelper;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.StringUtils;
import com.ralviro.teacher.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.CookieJar;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class NetClient<T> {
    /**
     * The single OkHttpClient behind every request, so all calls share its dispatcher and
     * connection pool; cancel() therefore stops every caller's pending calls, not only one
     * screen's.
     */
    private final OkHttpClient client;
    /**
     * Content type for the JSON bodies built from Gson output in getData, the token overloads and
     * getShareData.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static NetClient netClient = null;
    private static final MediaType JSON_COOKIE = MediaType.parse("application/json");
    private static MyCallBack myCallBack;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the singleton, and construction throws if that thread has none. Every MyCallBack or
     * MyCallBack2 call and every NetProblemDialog call in this class is posted here, so they run
     * on that thread rather than on OkHttp's worker threads.
     */
    Handler mHadler = new Handler() {
    };
    private final static int RESULT_SUCCESS = 0;
    private final static int RESULT_ERROR = 1;
    private Context context;
    private T mView;
    private ProgressDialog dialog;


    /**
     * No cookieJar is set in initOkHttpClient, so this returns OkHttp's default jar, which neither
     * stores nor sends cookies; callers that need cookies take them from the Set-Cookie values
     * that getDataCookie passes on.
     */
    public CookieJar getCookie() {
        return client.cookieJar();
    }

    private OkHttpClient initOkHttpClient() {
        // Read and connect timeouts are 120 * 1000 ms, that is 120 s each, and the write timeout
        // stays at OkHttp's default. Hostname checks go through TrustAllHostnameVerifier.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(120 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(120 * 1000, TimeUnit.MILLISECONDS)
                .hostnameVerifier(new TrustAllHostnameVerifier())
                .build();
        return okHttpClient;
    }


    /**
     * Private, so instances come only from getNetClient.
     */
    private NetClient() {
        client = initOkHttpClient();
    }


    /**
     * Returns the one shared instance, so every caller shares the same OkHttpClient and Handler.
     * The first call creates it and fixes the Handler's thread.
     */
    public static NetClient getNetClient() {
        // The null check and the creation both happen while the class lock is held, so two threads
        // making the first call at the same moment still end up with one instance; the inner block
        // re-enters the same lock.
        synchronized (NetClient.class) {
            if (netClient == null) {
                synchronized (NetClient.class) {
                    netClient = new NetClient();
                    return netClient;
                }
            }
        }
        return netClient;
    }

    /**
     * Callback for the plain request methods: onResponse gets the raw body text of a 200 reply,
     * and onFailure gets -1 or 404 as chosen by the request methods.
     */
    public interface MyCallBack {
        void onFailure(int code);

        void onResponse(String json);
    }

    /**
     * Same contract as MyCallBack plus the list of Set-Cookie header values; getDataCookie is the
     * only method here that takes it.
     */
    public interface MyCallBack2 {
        void onFailure(int code);

        void onResponse(String json, List<String> cookieList);
    }

    /**
     * Posts params as a JSON object to getBaseUrl() + ApiName, so with the empty base ApiName must
     * be a full URL. A null context returns at once and neither callback is called, so the caller
     * gets no reply at all.
     */
    public void getData(Map<String, String> params, Context context, final MyCallBack myCallBack, String ApiName) {
        if (context == null) {
            return;
        }
        // Without a connection no request is built, but onFailure(-1) is still posted so the
        // caller hears back on the Handler thread.
        if (ErrorHelper.hasInternet(context)) {
            Gson gson = new Gson();
            // Each map entry becomes a JSON string member, e.g. a map holding id -> "7" is sent as
            // {"id":"7"}.
            String json = gson.toJson(params);
            RequestBody body = RequestBody.create(JSON, json);
            okhttp3.Request request = new okhttp3.Request.Builder().url(getBaseUrl() + ApiName).post(body).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // Runs for I/O errors and timeouts, and also for calls stopped by cancel(),
                    // since OkHttp reports a cancelled call through onFailure. In each case the
                    // caller gets -1 first, and then a NetProblemDialog is built and shown whose
                    // click listener closes it again.
                    mHadler.post(() -> {
                        myCallBack.onFailure(-1);
                        NetProblemDialog.createLoadingDialog(context, (view) -> {
                            NetProblemDialog.closeDialog();
                        }, "用户过多，服务器维护中,请稍后再试！！！", NetProblemDialog.QUXIAO);
                        NetProblemDialog.setUnCancledble(true);
                        NetProblemDialog.showDialog();
                    });

                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    LogUtils.error("--->>网络请求返回码", "" + response.code());
                    // A call that was cancelled after its response arrived delivers nothing to the
                    // caller; only the response is closed.
                    if (!call.isCanceled()) {
                        // Any other status, e.g. 500 or 401, is reported as onFailure(404), so
                        // callers cannot tell status codes apart.
                        if (response.code() == 200) {
                            // The body is read here on OkHttp's thread, before the post, because
                            // response.close() below runs right after posting while the runnable
                            // executes later on the Handler thread.
                            String string = response.body().string();
                            LogUtils.error("------>>网络请求返回信息", "" + string);
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Parsing happens on the Handler thread; a result that is not
                                    // a Map, such as null, a list or a plain value, is passed on
                                    // as onFailure(-1).
                                    Object ob = JsonUtils.jsonParse(string);
                                    if (ob != null && ob instanceof Map) {
                                        // String.valueOf turns a missing "code" key into "null",
                                        // which does not match "600", so such replies go on to
                                        // onResponse.
                                        String code = String.valueOf(((Map) ob).get("code"));
                                        // Code 600 ends the session: toast, deleteFirstLogin,
                                        // LoginActivity started, then closeAll on the activity
                                        // manager. The return means the caller's callback is not
                                        // called for this reply.
                                        if (code.equals("600")) {
                                            ToastUtil.showToast("您的账号在另一个设备登录");
                                            SharedPrefenceUtils.deleteFirstLogin(context);
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                            MyActivityManager.getScreenManagerInstance().closeAll();
                                            return;
                                        }
                                        myCallBack.onResponse(string);
                                    } else {
                                        myCallBack.onFailure(-1);
                                    }
                                }
                            });
                        } else {
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    myCallBack.onFailure(404);
                                }
                            });
                        }
                    }
                    // Reached on every path, including cancelled and non-200 ones, so the
                    // connection is released; a 200 body has already been read in full above.
                    response.close();
                }
            });
        } else {
            mHadler.post(new Runnable() {
                @Override
                public void run() {
                    myCallBack.onFailure(-1);
                }
            });

        }
    }

    //重载方法拿cookie
    public void getDataCookie(Map<String, String> params, Context context, final MyCallBack2 myCallBack, String ApiName, StringBuilder formBody) {
        // Same flow as getData, except that the success callback also gets the Set-Cookie headers.
        // formBody is only used to compute the Content-Length header value; the body that is sent is
        // the Gson JSON of params.
        if (context == null) {
            // A null context returns silently here as well, with no callback.
            return;
        }
        if (ErrorHelper.hasInternet(context)) {
            Gson gson = new Gson();
            String json = gson.toJson(params);
            // Uses JSON_COOKIE, the JSON type without a charset parameter.
            RequestBody body = RequestBody.create(JSON_COOKIE, json);

            // Stays null unless building succeeds; UTF-8 is a charset every Java platform must
            // support, so the catch is not expected to run.
            okhttp3.Request request = null;
            try {
                request = new okhttp3.Request.Builder().url(getBaseUrl() + ApiName).
                        header("Content-Type", "application/x-www-form-urlencoded").
                        header("Content-Length", Integer.toString(formBody.toString().getBytes("UTF-8").length)).
                        post(body).build();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // From here on the flow matches getData; the only difference is what the success path
            // hands to the callback.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    mHadler.post(() -> {
                        myCallBack.onFailure(-1);
                        NetProblemDialog.createLoadingDialog(context, (view) -> {
                            NetProblemDialog.closeDialog();
                        }, "用户过多，服务器维护中,请稍后再试！！！", NetProblemDialog.QUXIAO);
                        NetProblemDialog.setUnCancledble(true);
                        NetProblemDialog.showDialog();
                    });

                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    LogUtils.error("--->>网络请求返回码", "" + response.code());
                    if (!call.isCanceled()) {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            LogUtils.error("------>>网络请求返回信息", "" + string);
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Object ob = JsonUtils.jsonParse(string);
                                    if (ob != null && ob instanceof Map) {
                                        String code = String.valueOf(((Map) ob).get("code"));
                                        if (code.equals("600")) {
                                            ToastUtil.showToast("您的账号在另一个设备登录");
                                            SharedPrefenceUtils.deleteFirstLogin(context);
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                            MyActivityManager.getScreenManagerInstance().closeAll();
                                            return;
                                        }
                                        // The headers are still readable after response.close()
                                        // has run on the OkHttp thread, because closing releases
                                        // the body, not the header block; the list is empty when
                                        // the server sent no Set-Cookie header.
                                        List<String> cookieList = response.headers().values("Set-Cookie");
                                        myCallBack.onResponse(string, cookieList);
                                    } else {
                                        myCallBack.onFailure(-1);
                                    }
                                }
                            });
                        } else {
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    myCallBack.onFailure(404);
                                }
                            });
                        }
                    }
                    response.close();
                }
            });
        } else {
            mHadler.post(new Runnable() {
                @Override
                public void run() {
                    myCallBack.onFailure(-1);
                }
            });

        }
    }


    /**
     * Same flow as the first getData, with token sent as the "authorization" header; OkHttp
     * rejects a null header value, so a null token throws here before anything is enqueued.
     */
    public void getData(Map<String, String> params, Context context, final MyCallBack myCallBack, String ApiName, String token) {
        if (context == null) {
            return;
        }
        if (ErrorHelper.hasInternet(context)) {
            Gson gson = new Gson();
            String json = gson.toJson(params);
            RequestBody body = RequestBody.create(JSON, json);
            okhttp3.Request request = new okhttp3.Request.Builder().url(getBaseUrl() + ApiName).addHeader("authorization", token).post(body).build();
            // Logs the full URL immediately followed by the JSON body in one string.
            LogUtils.error("--->>请求地址" + getBaseUrl() + ApiName + json);
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // The exception text is logged before the failure is posted; the rest of the
                    // failure handling matches getData.
                    LogUtils.error("--->>网络请求失败" + e.toString());
                    mHadler.post(() -> {
                        myCallBack.onFailure(-1);
                        NetProblemDialog.createLoadingDialog(context, (view) -> {
                            NetProblemDialog.closeDialog();
                        }, "用户过多，服务器维护中,请稍后再试！！！", NetProblemDialog.QUXIAO);
                        NetProblemDialog.setUnCancledble(true);
                        NetProblemDialog.showDialog();
                    });

                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    LogUtils.error("--->>网络请求返回码", "" + response.code());
                    if (!call.isCanceled()) {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            LogUtils.error("------>>网络请求返回信息", "" + string);
                            mHadler.post(() -> {
                                Object ob = JsonUtils.jsonParse(string);
                                if (ob != null && ob instanceof Map) {
                                    String code = String.valueOf(((Map) ob).get("code"));
                                    if (code.equals("600")) {
                                        ToastUtil.showToast("您的账号在另一个设备登录");
                                        SharedPrefenceUtils.deleteFirstLogin(context);
                                        context.startActivity(new Intent(context, LoginActivity.class));
                                        MyActivityManager.getScreenManagerInstance().closeAll();
                                        return;
                                    }
                                    myCallBack.onResponse(string);
                                } else {
                                    myCallBack.onFailure(-1);
                                }
                            });
                        } else {
                            mHadler.post(() -> {
                                myCallBack.onFailure(404);
                            });
                        }
                    }
                    response.close();
                }
            });
        } else {
            mHadler.post(() -> {
                myCallBack.onFailure(-1);
            });

        }
    }

    //上传java对象
    public void getData(String json, Context context, final MyCallBack myCallBack, String ApiName, String token) {
        // Takes an already serialized JSON string, so the caller decides the body's shape, e.g. a
        // Gson-converted object, instead of a flat string map; the string is sent unchanged.
        if (context == null) {
            return;
        }
        if (ErrorHelper.hasInternet(context)) {
            RequestBody body = RequestBody.create(JSON, json);
            okhttp3.Request request = new okhttp3.Request.Builder().url(getBaseUrl() + ApiName).addHeader("authorization", token).post(body).build();
            LogUtils.error("--->>请求地址" + getBaseUrl() + ApiName);
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    LogUtils.error("--->>网络请求失败" + e.toString());
                    mHadler.post(() -> {
                        myCallBack.onFailure(-1);
                        NetProblemDialog.createLoadingDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NetProblemDialog.closeDialog();
                            }
                        }, "用户过多，服务器维护中,请稍后再试！！！", NetProblemDialog.QUXIAO);
                        NetProblemDialog.setUnCancledble(true);
                        NetProblemDialog.showDialog();
                    });

                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    LogUtils.error("--->>网络请求返回码", "" + response.code());
                    if (!call.isCanceled()) {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            LogUtils.error("------>>网络请求返回信息", "" + string);
                            mHadler.post(() -> {
                                Object ob = JsonUtils.jsonParse(string);
                                if (ob != null && ob instanceof Map) {
                                    String code = String.valueOf(((Map) ob).get("code"));
                                    if (code.equals("600")) {
                                        ToastUtil.showToast("您的账号在另一个设备登录");
                                        SharedPrefenceUtils.deleteFirstLogin(context);
                                        context.startActivity(new Intent(context, LoginActivity.class));
                                        MyActivityManager.getScreenManagerInstance().closeAll();
                                        return;
                                    }
                                    myCallBack.onResponse(string);
                                } else {
                                    myCallBack.onFailure(-1);
                                }
                            });
                        } else {
                            mHadler.post(() -> {
                                myCallBack.onFailure(404);
                            });
                        }
                    }
                    response.close();
                }
            });
        } else {
            mHadler.post(() -> {
                myCallBack.onFailure(-1);
            });

        }
    }

    //上传文件
    public void updateImage(String path, Context context, final MyCallBack myCallBack, String ApiName, String token) {
        // Uploads the file at path as a single multipart form part named "file", carrying the
        // file's own name, with token in the "authorization" header.
        if (context == null) {
            return;
        }
        if (ErrorHelper.hasInternet(context)) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            File file = new File(path);
            // Always labelled image/png, whatever the file's real format. The file is opened only
            // when OkHttp writes the body on its own thread, so a missing or unreadable path shows
            // up as onFailure(-1) plus the dialog rather than as an exception from this method.
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
            String fileName = file.getName();
            // The part's filename is the last path segment, e.g. a path ending in "photos/a1.png"
            // sends "a1.png".
            builder.addFormDataPart("file", fileName, imageBody);
            okhttp3.Request request = new okhttp3.Request.Builder().url(getBaseUrl() + ApiName).addHeader("authorization", token).post(builder.build()).build();
            LogUtils.error("--->>请求地址" + getBaseUrl() + ApiName);
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    LogUtils.error("--->>网络请求失败" + e.toString());
                    mHadler.post(() -> {
                        myCallBack.onFailure(-1);
                        NetProblemDialog.createLoadingDialog(context, (view) -> {
                            NetProblemDialog.closeDialog();
                        }, "用户过多，服务器维护中,请稍后再试！！！", NetProblemDialog.QUXIAO);
                        NetProblemDialog.setUnCancledble(true);
                        NetProblemDialog.showDialog();
                    });

                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    LogUtils.error("--->>网络请求返回码", "" + response.code());
                    if (!call.isCanceled()) {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            LogUtils.error("------>>网络请求返回信息", "" + string);
                            mHadler.post(() -> {
                                Object ob = JsonUtils.jsonParse(string);
                                if (ob != null && ob instanceof Map) {
                                    String code = String.valueOf(((Map) ob).get("code"));
                                    if (code.equals("600")) {
                                        ToastUtil.showToast("您的账号在另一个设备登录");
                                        SharedPrefenceUtils.deleteFirstLogin(context);
                                        context.startActivity(new Intent(context, LoginActivity.class));
                                        MyActivityManager.getScreenManagerInstance().closeAll();
                                        return;
                                    }
                                    myCallBack.onResponse(string);
                                } else {
                                    myCallBack.onFailure(-1);
                                }
                            });
                        } else {
                            mHadler.post(() -> {
                                myCallBack.onFailure(404);
                            });
                        }
                    }
                    response.close();
                }
            });
        } else {
            mHadler.post(() -> {
                myCallBack.onFailure(-1);
            });

        }
    }

    /**
     * Same request and reply handling as the token getData; the body's type is "application/json"
     * without a charset parameter.
     */
    public void getDataForZuoti(Map<String, String> params, Context context, final MyCallBack myCallBack, String ApiName, String token) {
        if (context == null) {
            return;
        }
        if (ErrorHelper.hasInternet(context)) {
            Gson gson = new Gson();
            String json = gson.toJson(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            okhttp3.Request request = new okhttp3.Request.Builder().url(getBaseUrl() + ApiName).addHeader("authorization", token).post(body).build();
            LogUtils.error("--->>请求地址" + getBaseUrl() + ApiName);
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    LogUtils.error("--->>网络请求失败" + e.toString());
                    mHadler.post(new Runnable() {
                        @Override
                        public void run() {
                            myCallBack.onFailure(-1);
                            NetProblemDialog.createLoadingDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NetProblemDialog.closeDialog();
                                }
                            }, "用户过多，服务器维护中,请稍后再试！！！", NetProblemDialog.QUXIAO);
                            NetProblemDialog.setUnCancledble(true);
                            NetProblemDialog.showDialog();
                        }
                    });

                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    LogUtils.error("--->>网络请求返回码", "" + response.code());
                    if (!call.isCanceled()) {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            LogUtils.error("------>>网络请求返回信息", "" + string);
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Object ob = JsonUtils.jsonParse(string);
                                    if (ob != null && ob instanceof Map) {
                                        String code = String.valueOf(((Map) ob).get("code"));
                                        if (code.equals("600")) {
                                            ToastUtil.showToast("您的账号在另一个设备登录");
                                            SharedPrefenceUtils.deleteFirstLogin(context);
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                            MyActivityManager.getScreenManagerInstance().closeAll();
                                            return;
                                        }
                                        myCallBack.onResponse(string);
                                    } else {
                                        myCallBack.onFailure(-1);
                                    }
                                }
                            });
                        } else {
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    myCallBack.onFailure(404);
                                }
                            });
                        }
                    }
                    response.close();
                }
            });
        } else {
            mHadler.post(new Runnable() {
                @Override
                public void run() {
                    myCallBack.onFailure(-1);
                }
            });

        }
    }

    /**
     * GET with no body and no auth header. The URL is logged before the connectivity check, so it
     * is logged even when no request goes out.
     */
    public void getDataByGet(Context context, final MyCallBack myCallBack, String ApiName) {
        if (context == null) {
            return;
        }
        LogUtils.error("--->>请求地址" + getBaseUrl() + ApiName);
        if (ErrorHelper.hasInternet(context)) {
            // The reply goes through the same 200, code 600 and JSON-map checks as the POST
            // methods.
            okhttp3.Request request = new okhttp3.Request.Builder().get().url(getBaseUrl() + ApiName).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    LogUtils.error("--->>网络请求失败" + e.toString());
                    mHadler.post(new Runnable() {
                        @Override
                        public void run() {
                            myCallBack.onFailure(-1);
                            NetProblemDialog.createLoadingDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NetProblemDialog.closeDialog();
                                }
                            }, "用户过多，服务器维护中,请稍后再试！！！", NetProblemDialog.QUXIAO);
                            NetProblemDialog.setUnCancledble(true);
                            NetProblemDialog.showDialog();
                        }
                    });

                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    LogUtils.error("--->>网络请求返回码", "" + response.code());
                    if (!call.isCanceled()) {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            LogUtils.error("------>>网络请求返回信息", "" + string);
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Object ob = JsonUtils.jsonParse(string);
                                    if (ob != null && ob instanceof Map) {
                                        String code = String.valueOf(((Map) ob).get("code"));
                                        if (code.equals("600")) {
                                            ToastUtil.showToast("您的账号在另一个设备登录");
                                            SharedPrefenceUtils.deleteFirstLogin(context);
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                            MyActivityManager.getScreenManagerInstance().closeAll();
                                            return;
                                        }
                                        myCallBack.onResponse(string);
                                    } else {
                                        myCallBack.onFailure(-1);
                                    }
                                }
                            });
                        } else {
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    myCallBack.onFailure(404);
                                }
                            });
                        }
                    }
                    response.close();
                }
            });
        } else {
            mHadler.post(new Runnable() {
                @Override
                public void run() {
                    myCallBack.onFailure(-1);
                }
            });

        }
    }

    /**
     * ApiName is used directly as the URL, and the caller's okhttp3.Callback is enqueued as is: it
     * runs on OkHttp's thread, sees every status code and has to close the response itself.
     * Without a connection nothing is sent and the callback is never called.
     */
    public void downwloadDataByGet(Context context, okhttp3.Callback callback, String ApiName) {
        if (context == null) {
            return;
        }
        if (ErrorHelper.hasInternet(context)) {
            okhttp3.Request request = new okhttp3.Request.Builder().get().url(ApiName).build();
            client.newCall(request).enqueue(callback);
        }
    }

    /**
     * Authenticated GET: same handling as getDataByGet, with token in the "authorization" header.
     */
    public void getDataByGet(Context context, final MyCallBack myCallBack, String ApiName, String token) {
        if (context == null) {
            return;
        }
        LogUtils.error("--->>请求地址" + getBaseUrl() + ApiName);
        if (ErrorHelper.hasInternet(context)) {
            okhttp3.Request request = new okhttp3.Request.Builder().get().addHeader("authorization", token).url(getBaseUrl() + ApiName).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    LogUtils.error("--->>网络请求失败" + e.toString());
                    mHadler.post(new Runnable() {
                        @Override
                        public void run() {
                            myCallBack.onFailure(-1);
                            NetProblemDialog.createLoadingDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NetProblemDialog.closeDialog();
                                }
                            }, "用户过多，服务器维护中,请稍后再试！！！", NetProblemDialog.QUXIAO);
                            NetProblemDialog.setUnCancledble(true);
                            NetProblemDialog.showDialog();
                        }
                    });

                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    LogUtils.error("--->>网络请求返回码", "" + response.code());
                    // Response.toString gives protocol, code, message and URL, not the body; the
                    // body is logged below only for a 200 reply.
                    LogUtils.error("--->>网络请求返回码", response.toString());
                    if (!call.isCanceled()) {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            LogUtils.error("------>>网络请求返回信息", "" + string);
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Object ob = JsonUtils.jsonParse(string);
                                    if (ob != null && ob instanceof Map) {
                                        String code = String.valueOf(((Map) ob).get("code"));
                                        if (code.equals("600")) {
                                            ToastUtil.showToast("您的账号在另一个设备登录");
                                            SharedPrefenceUtils.deleteFirstLogin(context);
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                            MyActivityManager.getScreenManagerInstance().closeAll();
                                            return;
                                        }
                                        myCallBack.onResponse(string);
                                    } else {
                                        myCallBack.onFailure(-1);
                                    }
                                }
                            });
                        } else {
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    myCallBack.onFailure(404);
                                }
                            });
                        }
                    }
                    response.close();
                }
            });
        } else {
            mHadler.post(new Runnable() {
                @Override
                public void run() {
                    myCallBack.onFailure(-1);
                }
            });

        }
    }

    /**
     * 获取分享二维码
     */
    public void getShareData(Map<String, String> params, Context context, final MyCallBack myCallBack, String ApiName) {
        // ApiName is not used; params are posted as JSON to a fixed external endpoint with no auth
        // header. The reply still passes through the same code-600 check as the app's own
        // endpoints, so a 200 map without a "code" key reaches onResponse.
        if (context == null) {
            return;
        }
        if (ErrorHelper.hasInternet(context)) {
            Gson gson = new Gson();
            String json = gson.toJson(params);
            RequestBody body = RequestBody.create(JSON, json);
            okhttp3.Request request = new okhttp3.Request.Builder().url("https://api.weixin.qq.com/cgi-bin/qrcode/create?access_token=YOUR_ACCESS_TOKEN").post(body).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    mHadler.post(new Runnable() {
                        @Override
                        public void run() {
                            myCallBack.onFailure(-1);
                            NetProblemDialog.createLoadingDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NetProblemDialog.closeDialog();
                                }
                            }, "用户过多，服务器维护中,请稍后再试！！！", NetProblemDialog.QUXIAO);
                            NetProblemDialog.setUnCancledble(true);
                            NetProblemDialog.showDialog();
                        }
                    });

                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    // Logs the status under its own tag before the cancel and status checks, just
                    // as the other methods do.
                    LogUtils.error("ssssssssss>>>>>>>>", "" + response.code());
                    if (!call.isCanceled()) {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            LogUtils.error("ssssssssss>>>>>>>>", "" + string);
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Object ob = JsonUtils.jsonParse(string);
                                    if (ob != null && ob instanceof Map) {
                                        String code = String.valueOf(((Map) ob).get("code"));
                                        if (code.equals("600")) {
                                            ToastUtil.showToast("您的账号在另一个设备登录");
                                            SharedPrefenceUtils.deleteFirstLogin(context);
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                            MyActivityManager.getScreenManagerInstance().closeAll();
                                            return;
                                        }
                                        myCallBack.onResponse(string);
                                    } else {
                                        myCallBack.onFailure(-1);
                                    }
                                }
                            });
                        } else {
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    myCallBack.onFailure(404);
                                }
                            });
                        }
                    }
                    response.close();
                }
            });
        } else {
            mHadler.post(new Runnable() {
                @Override
                public void run() {
                    myCallBack.onFailure(-1);
                }
            });

        }
    }

    /**
     * Every URL is built as getBaseUrl() + ApiName, so with this empty prefix a bare path such as
     * "user/info" makes Request.Builder.url throw IllegalArgumentException on the calling thread
     * instead of reaching any callback.
     */
    private String getBaseUrl() {
        return ""; // ApiName is already a complete NetWorkModle URL (base = realYuMing)
    }

    private static class TrustAllCerts implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * verify passes every check to HttpsURLConnection's default verifier, so a host is accepted
     * exactly when that verifier accepts it.
     */
    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        return ssfFactory;
    }


    /**
     * Cancels every queued and running call on the shared client, including requests made by other
     * screens. Calls still in flight reach onFailure, so MyCallBack callers get -1 and see the
     * NetProblemDialog, while calls already inside onResponse are closed without a callback.
     */
    public void cancel() {
        synchronized (NetClient.class) {
            if (client != null) {
                synchronized (NetClient.class) {
                    client.dispatcher().cancelAll();
                }
            }
        }
    }

//埋点上传
    public void uploadPoint(Map<String, Object> params, String ApiName, PointRepository repository, List<PointEntity> mlist) {
        // No Context or connectivity check is done, and nothing goes through the Handler, so both
        // outcomes are handled on OkHttp's thread. The points in mlist are passed to
        // repository.updatePoints only for a 200 reply with a non-null repository; failures and
        // other statuses only log and leave the repository untouched.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The logged size comes from the default-charset byte count of the JSON, converted by
        // StringUtils.bytes2kb.
        LogUtils.error("上传埋点的大小"+StringUtils.bytes2kb(json.getBytes().length));
        okhttp3.Request request = new okhttp3.Request.Builder().url(getBaseUrl() + ApiName).post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                LogUtils.error("埋点上传失败");
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // A non-200 reply is closed without logging, so only transport failures leave a
                // trace in the log.
                if (response.code() == 200&&repository!=null){
                    LogUtils.error("埋点上传结束");
                    // Runs on OkHttp's worker thread, not on the Handler thread, so the repository
                    // call happens off the thread that created the singleton.
                    repository.updatePoints(mlist);
                }
                response.close();
            }
        });
    }
}
