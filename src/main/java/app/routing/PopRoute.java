/*
 * Carries the tag of a fragment to close; subclasses reuse it with their own type.
 */
package app.routing;

/**
 * Closes the fragment whose stack entry has this tag.
 */
public class PopRoute extends FragmentRouter {
    public final String tag;

    public PopRoute(Builder builder) {
        this(builder, 1);
    }

    protected PopRoute(Builder builder, int type) {
        // dismiss is fixed true, so this closes rather than opens; an unset tag stays null.
        super(builder.hostName, type, true);
        tag = builder.tag;
    }

    public static class Builder {
        public final String hostName;
        public String tag;

        public Builder(String hostName) {
            this.hostName = hostName;
        }

        public PopRoute build() {
            return new PopRoute(this);
        }
    }
}
