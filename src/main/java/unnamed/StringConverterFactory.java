/*
 * A Retrofit converter factory that handles only the exact type String: it reads response bodies
 * as text and sends request bodies as text/plain. For any other type it defers to the base
 * Converter.Factory, which returns null so that Retrofit tries the next registered factory.
 */
package unnamed;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                   Retrofit retrofit) {
        return String.class.equals(type) ? new StringResponseConverter (this) : super.responseBodyConverter(type, annotations, retrofit);
    }
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations,
                                                          Retrofit retrofit) {
        return String.class.equals(type) ? new StringRequestConverter(this) : super.requestBodyConverter(type, annotations, retrofit);
    }
}
