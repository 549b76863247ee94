/*
 * Reads a whole OkHttp response body into a String for StringConverterFactory.
 */
package unnamed;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

class StringResponseConverter implements Converter<ResponseBody, String> {

    final StringConverterFactory factory;

    StringResponseConverter(StringConverterFactory factory) {
        this.factory = factory;
    }

    @Override
    public String convert(ResponseBody body) throws IOException {
        return readString(body);
    }

    public String readString(ResponseBody body) throws IOException {
        // string() buffers the entire body in memory and then closes it, so the body cannot be
        // read a second time.
        String content = body.string();
        return content;
    }
}
