/* Stand-in for RxHttp's IConverter: turns a response body into an object of the requested type. */
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public interface IConverter {

    /**
     * Reads the whole body and returns it as an instance of type. Never returns null: an empty
     * or unconvertible body is an IOException.
     */
    <T> T convert(ResponseBody body, Type type) throws IOException;
}
