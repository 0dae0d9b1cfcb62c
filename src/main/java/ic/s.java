package ic;

/**
 * Context element yielding a state of type S per context.
 */
public interface s<S> extends sb.f.b_2 {

    S c(sb.f context);

    void i(Object oldState);
}
