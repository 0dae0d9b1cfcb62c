package app.routing;

import android.app.Activity;
import android.os.Bundle;

/**
 * Starts activityClass from the host, or with dismiss finishes the host. With finishCurrent the
 * host finishes after starting the activity, and its stack entries (id is the host's name) go.
 */
public class Route extends FragmentRouter {
    public final Class<? extends Activity> activityClass;
    public final Bundle options;
    public final boolean finishCurrent;
    public final String id;

    public Route(Builder builder) {
        super(builder.hostName, 3, builder.dismiss);
        activityClass = builder.activityClass != null ? builder.activityClass : builder.targetClass;
        options = builder.options;
        finishCurrent = builder.finishCurrent;
        id = builder.hostName;
    }

    public static class Builder {
        public final String hostName;
        public Class<? extends Activity> activityClass;
        public Class<? extends Activity> targetClass;
        public Bundle options;
        public boolean finishCurrent;
        public boolean dismiss;

        public Builder(String hostName) {
            this.hostName = hostName;
        }

        public Route build() {
            return new Route(this);
        }
    }
}
