/*
 * Retrofit request converter that writes a value as UTF-8 JSON through a Gson TypeAdapter into an
 * in-memory buffer, then wraps those bytes in a RequestBody typed application/json.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter {

    private static final MediaType mediaType =
            MediaType.parse("application/json; charset=UTF-8");
    private static final Charset charset = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public Object convert(Object value) throws IOException {
        return toRequestBody((T) value);
    }

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
        // newJsonWriter applies this Gson instance's writer settings to the stream.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        try {
            adapter.write(jsonWriter, value);
            // flush pushes the pending characters of both the JsonWriter and the
            // OutputStreamWriter into the buffer before its bytes are read.
            jsonWriter.flush();
        } catch (IOException e) {
            // Checked IOExceptions from the adapter are rethrown unchecked as AssertionError.
            throw new AssertionError(e);
        }
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
