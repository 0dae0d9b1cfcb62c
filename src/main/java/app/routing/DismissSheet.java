/*
 * Asks the host to dismiss the bottom sheet under a tag, built the same way as a PopRoute.
 */
package app.routing;

/**
 * Dismisses the bottom sheet shown under this tag.
 */
public class DismissSheet extends PopRoute {
    public DismissSheet(Builder builder) {
        // Type 2 with PopRoute's dismiss makes this a sheet close.
        super(builder, 2);
    }

    public static class Builder extends PopRoute.Builder {
        public Builder(String hostName) {
            super(hostName);
        }

        @Override
        public DismissSheet build() {
            return new DismissSheet(this);
        }
    }
}
