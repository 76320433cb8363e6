/*
 * Checks each HTTP response for an expired login and sends the user back to the login screen. It
 * buffers the whole body and logs it. For HTTP 200 responses with a non-empty body, it parses the
 * body as ProtocolMsg, and a code of "600" calls exitLogin. The response itself is always passed
 * back down the chain, so callers still receive and parse it.
 */
package com.ralviro.teacher.rxhttp;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralviro.teacher.activity.login.LoginActivity;
import com.ralviro.teacher.rxhttp.entity.ProtocolMsg;
import com.ralviro.teacher.util.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Context context;
    private Gson mGson = new Gson();

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Local to this response, so concurrent requests on the shared client do not mix them up.
        ProtocolMsg protocolMsg = null;
        Request request = chain.request();
        request.url().toString();
        Response response = chain.proceed(request);

        //获取返回数据
        ResponseBody responseBody = response.body();
        //提取响应的字符串
        try {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE loads the whole body into the buffer. Reading a clone
            // leaves that buffer intact, so the body can still be read downstream.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            String result = buffer.clone().readString(charset);
            LogUtil.i("response", result);


            // Parsing errors, such as a body that is not JSON, are swallowed by the empty catch
            // and leave protocolMsg null, so no logout happens.
            if (!TextUtils.isEmpty(result) && response.code() == 200) {
                protocolMsg = mGson.fromJson(result, ProtocolMsg.class);
                LogUtil.i("response", "result:" + protocolMsg.code);
            }

        } catch (Exception e) {
        }
        if (protocolMsg != null && isTokenExpired(protocolMsg.code)) {
            exitLogin();
            return response;
        }
        return response;
    }

    /**
     * Only the exact string "600" counts as expired. Null or empty codes return false.
     */
    private boolean isTokenExpired(String code) {
        try {
            if (!TextUtils.isEmpty(code) && "600".equals(code)) { //过期
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void exitLogin() {
        try {
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK is needed because the context may be the application rather than an
            // activity. CLEAR_TASK drops the screens already open.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
