/* Stand-in for RxHttp's AbstractParser: turns an okhttp3.Response into a T, using the configured converter. */
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.RxHttpPlugins;

public abstract class AbstractParser<T> {

    protected Type mType;

    /**
     * For anonymous subclasses such as new ResponseParser&lt;Foo&gt;() {}: T is read from the
     * subclass's declared superclass.
     */
    protected AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass().getName()
                    + " has no type argument; subclass it with one or pass the Type to the constructor");
        }
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(Response response) throws IOException;

    /** Converts the response body to type with the converter set through RxHttp.setConverter. */
    public <R> R convert(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("Response has no body");
        }
        return RxHttpPlugins.getConverter().convert(body, type);
    }
}
