package json.converter;

import dd.e_2;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import mc.b0_2;
import mc.u_2;

import z9.a0_2;
import z9.j;

public final class GsonRequestBodyConverter<T> implements e_2 {
  /**
   * The charset in this media type must match the UTF8 charset the writer encodes with, or the
   * server would decode the body wrongly.
   */
  public static final u_2 JSON_MEDIA_TYPE
      = u_2.f_3.b("application/json; charset=UTF-8");
  public static final Charset UTF8 = Charset.forName("UTF-8");

  public final j gson;
  public final a0_2<T> adapter;

  public GsonRequestBodyConverter(j gson, a0_2<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public final Object d(Object value) {
    ad.e_2 buffer = new ad.e_2();
    OutputStreamWriter writer = new OutputStreamWriter(new ad.e_2.c(buffer), UTF8);
    fa.b_2 jsonWriter = gson.j(writer);
    adapter.b(jsonWriter, (T) value);
    // Close before reading the buffer so text still held in the writers reaches it; reading first
    // could cut the JSON short.
    jsonWriter.close();
    return b0_2.create(JSON_MEDIA_TYPE, buffer.l0());
  }
}
