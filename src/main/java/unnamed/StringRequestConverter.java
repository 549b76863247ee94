/*
 * Wraps a String request value in a text/plain OkHttp RequestBody for StringConverterFactory.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import retrofit2.Converter;

class StringRequestConverter implements Converter<String, RequestBody> {

    final StringConverterFactory factory;

    StringRequestConverter(StringConverterFactory factory) {
        this.factory = factory;
    }

    @Override
    public RequestBody convert(String value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(String value) throws IOException {
        // Because the media type names no charset, OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
}
