package app.routing;

/**
 * Closes the fragment whose stack entry has this tag.
 */
public class PopRoute extends FragmentRouter {
    public final String tag;

    public PopRoute(Builder builder) {
        super(builder.hostName, 1, true);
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
