package app.routing;

/**
 * Dismisses the bottom sheet shown under this tag.
 */
public class DismissSheet extends FragmentRouter {
    public final String tag;

    public DismissSheet(Builder builder) {
        super(builder.hostName, 2, true);
        tag = builder.tag;
    }

    public static class Builder {
        public final String hostName;
        public String tag;

        public Builder(String hostName) {
            this.hostName = hostName;
        }

        public DismissSheet build() {
            return new DismissSheet(this);
        }
    }
}
