package json.converter;

import app.imaging.util.MultiTask;

import dd.e_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import z9.a0_2;
import z9.j;

/**
 * A converter factory which uses Gson for JSON.
 */
public final class GsonConverterFactory extends e_2.a_2 {
  /**
   * Adapters are looked up once, when the factory is asked for a converter, and then shared by
   * every call that converter makes.
   */
  public GsonConverterFactory(j gson) {
    this.gson = gson;
  }

  public final j gson;

  /**
   * Builds the converter that writes outgoing values to a request body.
   */
  @Override
  public final e_2 a(Type type) {
    a0_2 adapter = gson.g(ea.a_2.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public final e_2 b(Type type, Annotation[] annotations) {
    a0_2 adapter = gson.g(ea.a_2.get(type));
    return new MultiTask(gson, adapter, 11);
  }
}
