/*
 * Retrofit converter factory that serializes request bodies and parses response bodies with one
 * Gson instance, handing each conversion to JsonRequestBodyConverter or JsonResponseBodyConverter.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {
    /**
     * Uses a Gson with default settings; ApiServiceHolder builds its converter this way.
     */
    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private Gson gson = null;

    private GsonConverterFactory(Gson gson) {
        // Null is rejected at construction, so both converters can use gson without checking it.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        gson.getAdapter(typeToken);
        return new JsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        // The adapter is cast to TypeAdapter<Object> so the request converter accepts whatever
        // value Retrofit passes in.
        return new JsonRequestBodyConverter<>(gson, (TypeAdapter<Object>) adapter);
    }
}
