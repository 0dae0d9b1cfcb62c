/*
 * Generic single-method contract that maps a value of type S to a value of type T.
 */
package app.model.bookmark;

public interface Converter<S, T> {
    T convert(S object);
}
