/* Stand-in for RxHttp's FastJsonConverter: converts response bodies with fastjson. */
package rxhttp.wrapper.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;

public final class FastJsonConverter implements IConverter {

    private FastJsonConverter() {
    }

    public static FastJsonConverter create() {
        return new FastJsonConverter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T convert(ResponseBody body, Type type) throws IOException {
        String json = body.string();
        if (type == String.class) {
            return (T) json;
        }
        T result = JSON.parseObject(json, type);
        if (result == null) {
            throw new IOException("Response body could not be converted to " + type.getTypeName());
        }
        return result;
    }
}
