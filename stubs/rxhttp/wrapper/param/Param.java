/*
 * Stand-in for RxHttp's Param: one request being put together (method, URL, parameters,
 * headers). GET parameters go into the query string; POST JSON parameters become a fastjson
 * object body.
 */
package rxhttp.wrapper.param;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Param {

    static final String GET = "GET";
    static final String POST = "POST";

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final String method;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private boolean assemblyEnabled = true;

    Param(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** "GET" or "POST". */
    public String getMethod() {
        return method;
    }

    public Param addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    Param add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    Param addAll(Map<String, ?> map) {
        params.putAll(map);
        return this;
    }

    void setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
    }

    boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    /** A separate copy, so headers added for one call do not pile up on the next. */
    Param copy() {
        Param copy = new Param(method, url);
        copy.params.putAll(params);
        Headers built = headers.build();
        for (int i = 0; i < built.size(); i++) {
            copy.headers.add(built.name(i), built.value(i));
        }
        copy.assemblyEnabled = assemblyEnabled;
        return copy;
    }

    Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("Invalid URL: " + url);
        }
        Request.Builder builder = new Request.Builder().headers(headers.build());
        if (GET.equals(method)) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                urlBuilder.addQueryParameter(entry.getKey(), value == null ? null : String.valueOf(value));
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        // Every Param that is not GET is sent as a POST with all params as one JSON object,
        // whereas RxHttp's form params go out as a form-encoded body.
        RequestBody body = RequestBody.create(JSON_TYPE, JSON.toJSONString(params));
        return builder.url(httpUrl).post(body).build();
    }
}
