/*
 * Stand-in for RxHttp's generated RxHttp class: static set-up (init, converter, param assembly
 * hook) and a request builder for GET (query parameters) and POST JSON (fastjson body) whose
 * as* methods return RxJava 2 Observables. Requests run on the OkHttpClient given to init, on
 * Schedulers.io(); a non-2xx status is an HttpStatusCodeException.
 */
package rxhttp.wrapper.param;

import com.ralviro.teacher.rxhttp.ResponseParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.RxHttpPlugins;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.parse.AbstractParser;

public final class RxHttp {

    private final Param param;

    private RxHttp(Param param) {
        this.param = param;
    }

    /** Sets the client every request runs on. The debug flag is accepted and ignored. */
    public static void init(OkHttpClient okHttpClient, boolean debug) {
        // In RxHttp itself the debug flag turns request and response logging on or off; this stub
        // logs nothing either way.
        RxHttpPlugins.setOkHttpClient(okHttpClient);
    }

    /** The converter asClass and the parsers use. */
    public static void setConverter(IConverter converter) {
        RxHttpPlugins.setConverter(converter);
    }

    /** Called with each request's Param just before it is sent, unless setAssemblyEnabled(false). */
    public static void setOnParamAssembly(Function<Param, Param> onParamAssembly) {
        RxHttpPlugins.setOnParamAssembly(onParamAssembly);
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static RxHttp get(String url) {
        return new RxHttp(new Param(Param.GET, url));
    }

    public static RxHttp postJson(String url) {
        return new RxHttp(new Param(Param.POST, url));
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    public RxHttp setAssemblyEnabled(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return this;
    }

    /** Emits the response body as text. */
    public Observable<String> asString() {
        return execute(response -> body(response).string());
    }

    /** Emits the body converted to type with the configured converter. */
    public <T> Observable<T> asClass(Class<T> type) {
        return execute(response -> RxHttpPlugins.getConverter().convert(body(response), type));
    }

    /** Emits the data of a {code, errors, data} envelope; see the app's ResponseParser. */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    /** Like asResponse, with data holding a JSON array of T. */
    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        Type listType = ParameterizedTypeImpl.get(List.class, type);
        return asParser(new ResponseParser<List<T>>(listType));
    }

    /**
     * Streams the body into the file at destPath, giving progress to progressConsumer on
     * scheduler, and then emits destPath (also on scheduler).
     */
    public Observable<String> asDownload(String destPath, Consumer<Progress> progressConsumer,
                                         Scheduler scheduler) {
        Observable<Object> events = Observable.create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                try (Response response = checkedExecute(call)) {
                    ResponseBody body = body(response);
                    long total = body.contentLength();
                    File file = new File(destPath);
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        throw new IOException("Cannot create directory " + parent);
                    }
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (emitter.isDisposed()) {
                                return;
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                emitter.onNext(new Progress(percent, done, total));
                            }
                        }
                    }
                    if (lastPercent != 100) {
                        emitter.onNext(new Progress(100, done, total));
                    }
                    emitter.onNext(destPath);
                    emitter.onComplete();
                }
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        });
        Observable<Object> delivered = events.subscribeOn(Schedulers.io());
        if (scheduler != null) {
            delivered = delivered.observeOn(scheduler);
        }
        return delivered
                .filter(event -> {
                    if (event instanceof Progress) {
                        if (progressConsumer != null) {
                            progressConsumer.accept((Progress) event);
                        }
                        return false;
                    }
                    return true;
                })
                .map(event -> (String) event);
    }

    private <T> Observable<T> asParser(AbstractParser<T> parser) {
        return execute(parser::onParse);
    }

    private interface ResponseHandler<T> {
        T handle(Response response) throws IOException;
    }

    /** One call per subscription; disposing cancels the call. */
    private <T> Observable<T> execute(ResponseHandler<T> handler) {
        return Observable.<T>create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                try (Response response = checkedExecute(call)) {
                    T value = handler.handle(response);
                    if (value == null) {
                        throw new IOException("Response was parsed to null");
                    }
                    emitter.onNext(value);
                    emitter.onComplete();
                }
            } catch (Throwable t) {
                // tryOnError: after dispose (for example the cancelled call's IOException) the
                // error is dropped instead of reaching RxJavaPlugins.
                emitter.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Runs the assembly hook, then builds the call (at subscription time, so headers are fresh). */
    private Call newCall() {
        Param p = param.copy();
        Function<Param, Param> hook = RxHttpPlugins.getOnParamAssembly();
        if (hook != null && p.isAssemblyEnabled()) {
            p = hook.apply(p);
        }
        return RxHttpPlugins.getOkHttpClient().newCall(p.buildRequest());
    }

    private static Response checkedExecute(Call call) throws IOException {
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new HttpStatusCodeException(response);
        }
        return response;
    }

    private static ResponseBody body(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("Response has no body");
        }
        return body;
    }
}
