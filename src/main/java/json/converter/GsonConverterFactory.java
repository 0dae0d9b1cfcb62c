/*
 * A Retrofit converter factory that serializes request bodies and parses response bodies with one
 * shared Gson instance. For each type Retrofit asks about, the factory gets a TypeAdapter from
 * Gson and wraps it in a request or response converter. create() uses a default Gson. create(Gson)
 * rejects null before building the factory.
 */
package json.converter;

import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

/**
 * A converter factory which uses Gson for JSON.
 */
public final class GsonConverterFactory extends Converter.Factory {
  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  public final Gson gson;

  public static GsonConverterFactory create() {
    return create(new Gson());
  }

  public static GsonConverterFactory create(Gson gson) {
    // Failing here stops a null Gson from surfacing later as an error inside a converter.
    if (gson == null) throw new NullPointerException("gson == null");
    return new GsonConverterFactory(gson);
  }

  @Override
  public final Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, retrofit2.Retrofit retrofit) {
    // The adapter is resolved once for each converter, so every convert call on that converter
    // reuses it. Annotations are not used to choose it.
    TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public final Converter<okhttp3.ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
    TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
    // Uses the same lookup as request bodies, so a type is read back with the same adapter that
    // writes it.
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
