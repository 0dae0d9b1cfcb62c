/*
 * Serializes a value to JSON with a Gson TypeAdapter and wraps the bytes as an OkHttp request
 * body. The JSON is written through a UTF-8 writer into an in-memory okio Buffer, and the buffer's
 * bytes become the body with a JSON media type.
 */
package json.converter;

import retrofit2.Converter;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  /**
   * The charset in this media type matches the UTF8 charset the writer encodes with.
   */
  public static final MediaType JSON_MEDIA_TYPE
      = MediaType.get("application/json; charset=UTF-8");
  public static final Charset UTF8 = Charset.forName("UTF-8");

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public final RequestBody convert(T value) throws java.io.IOException {
    okio.Buffer buffer = new okio.Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
    com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, (T) value);
    // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its internal
    // buffer. Without it, trailing bytes could stay in the writer and never reach the buffer.
    jsonWriter.close();
    // readByteString consumes the whole buffer, so the body holds exactly the bytes written for
    // this value.
    return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
  }
}
