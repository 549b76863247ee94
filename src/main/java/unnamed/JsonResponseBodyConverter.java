/*
 * Retrofit response converter that reads the whole body as a string, logs it when debugging is on,
 * and parses it with Gson into the target type.
 */
package unnamed;

import com.google.gson.Gson;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter {
    private final Gson gson;
    private final Type type;

    @Override
    public Object convert(Object value) throws IOException {
        return fromResponseBody((ResponseBody) value);
    }

    JsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    public T fromResponseBody(ResponseBody value) throws IOException {
        // string() loads and consumes the whole body in one step.
        String json = value.string();
        if (AppConfig.debugEnabled) {
            LogUtil.logWarning(json);
        }
        return gson.fromJson(json, type);
    }
}
