/*
 * Stand-in for RxHttp's XmlConverter. No XML binding library is available, so this converter
 * only hands back the body text (type String); any other target type is an IOException.
 */
package rxhttp.wrapper.converter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;

public final class XmlConverter implements IConverter {

    private XmlConverter() {
    }

    public static XmlConverter create() {
        return new XmlConverter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T convert(ResponseBody body, Type type) throws IOException {
        if (type != String.class) {
            throw new IOException("XML conversion to " + type.getTypeName() + " is not supported");
        }
        return (T) body.string();
    }
}
