/* Stand-in for RxHttp's RxHttpPlugins: the process-wide settings that RxHttp.init and its setters fill in. */
package rxhttp.wrapper;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.converter.FastJsonConverter;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {

    private static volatile OkHttpClient okClient;
    /**
     * This stub starts with the fastjson converter, whereas RxHttp's own default converter is
     * Gson-based.
     */
    private static volatile IConverter converter = FastJsonConverter.create();
    private static volatile Function<Param, Param> onParamAssembly;

    private RxHttpPlugins() {
    }

    /** The client given to RxHttp.init, or a default client when init was never called. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okClient == null) {
            okClient = new OkHttpClient();
        }
        return okClient;
    }

    public static synchronized void setOkHttpClient(OkHttpClient client) {
        okClient = client;
    }

    public static IConverter getConverter() {
        return converter;
    }

    public static void setConverter(IConverter c) {
        if (c == null) {
            throw new IllegalArgumentException("converter == null");
        }
        converter = c;
    }

    public static Function<Param, Param> getOnParamAssembly() {
        return onParamAssembly;
    }

    public static void setOnParamAssembly(Function<Param, Param> hook) {
        onParamAssembly = hook;
    }
}
