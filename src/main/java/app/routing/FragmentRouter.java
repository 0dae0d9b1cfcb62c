/*
 * Base of every navigation step and home of Builders, which hands out the builder for each kind of
 * step bound to one host name. Each build fixes type and dismiss through this constructor:
 * FragmentRequest and SheetRoute open (types 1 and 2), PopRoute and DismissSheet close (1 and 2
 * with dismiss), and Route starts or, through close, finishes an activity (3).
 */
package app.routing;

/**
 * One navigation step for the host activity whose canonical name is hostName. The host runs it in
 * LiveDataObserver: type 1 is a fragment, 2 a bottom sheet, 3 an activity; with dismiss the step
 * closes the tagged fragment or sheet, or finishes the activity, instead of opening it.
 */
public class FragmentRouter {
    public final String hostName;
    public final int type;
    public final boolean dismiss;

    public FragmentRouter(String hostName, int type, boolean dismiss) {
        this.hostName = hostName;
        this.type = type;
        this.dismiss = dismiss;
    }

    public static Builders forHost(String hostName) {
        return new Builders(hostName);
    }

    /**
     * forHost, forActivity, from, with and of are interchangeable: each returns fresh Builders for
     * the name given.
     */
    public static Builders forActivity(String hostName) {
        return new Builders(hostName);
    }

    public static Builders from(String hostName) {
        return new Builders(hostName);
    }

    public static Builders with(String hostName) {
        return new Builders(hostName);
    }

    public static Builders of(String hostName) {
        return new Builders(hostName);
    }

    /**
     * The builders of every kind of step for one host.
     */
    public static final class Builders {
        public final String hostName;

        public Builders(String hostName) {
            this.hostName = hostName;
        }

        /**
         * ActivityLaunchBuilder is a FragmentRequest.Builder, so this also ends in a type-1
         * FragmentRequest; launchBuilder, launchRequest and showFragment return the same.
         */
        public FragmentRequest.ActivityLaunchBuilder fragment() {
            return new FragmentRequest.ActivityLaunchBuilder(hostName);
        }

        public FragmentRequest.ActivityLaunchBuilder launchBuilder() {
            return fragment();
        }

        public FragmentRequest.ActivityLaunchBuilder launchRequest() {
            return fragment();
        }

        public FragmentRequest.ActivityLaunchBuilder showFragment() {
            return fragment();
        }

        /**
         * newFragmentRequest, newRequest, newBuilder and activityRequest all come here;
         * activityRequest builds a fragment step, not a Route.
         */
        public FragmentRequest.Builder fragmentRequest() {
            return new FragmentRequest.Builder(hostName);
        }

        public FragmentRequest.Builder newFragmentRequest() {
            return fragmentRequest();
        }

        public FragmentRequest.Builder newRequest() {
            return fragmentRequest();
        }

        public FragmentRequest.Builder newBuilder() {
            return fragmentRequest();
        }

        public FragmentRequest.Builder activityRequest() {
            return fragmentRequest();
        }

        /**
         * showPopup, preparedRequest and newCategoryRequest give this SheetRoute builder too.
         */
        public SheetRoute.Builder dialog() {
            return new SheetRoute.Builder(hostName);
        }

        public SheetRoute.Builder showPopup() {
            return dialog();
        }

        public SheetRoute.Builder preparedRequest() {
            return dialog();
        }

        public SheetRoute.Builder newCategoryRequest() {
            return dialog();
        }

        /**
         * back, newScreenRequest, newKeyRequest, screen and resultBuilder all give this PopRoute
         * builder, which closes a fragment by tag.
         */
        public PopRoute.Builder tagRoute() {
            return new PopRoute.Builder(hostName);
        }

        public PopRoute.Builder back() {
            return tagRoute();
        }

        public PopRoute.Builder newScreenRequest() {
            return tagRoute();
        }

        public PopRoute.Builder newKeyRequest() {
            return tagRoute();
        }

        public PopRoute.Builder screen() {
            return tagRoute();
        }

        public PopRoute.Builder resultBuilder() {
            return tagRoute();
        }

        /**
         * removePopup gives the same; its step closes a sheet, not a fragment.
         */
        public DismissSheet.Builder nameRoute() {
            return new DismissSheet.Builder(hostName);
        }

        public DismissSheet.Builder removePopup() {
            return nameRoute();
        }

        /**
         * open and entry give this same builder; left as is, its Route starts activityClass.
         */
        public Route.Builder activity() {
            return new Route.Builder(hostName);
        }

        public Route.Builder open() {
            return activity();
        }

        public Route.Builder entry() {
            return activity();
        }

        /**
         * Finishes the host activity.
         */
        public Route.Builder close() {
            Route.Builder builder = new Route.Builder(hostName);
            // Route passes builder.dismiss up to this class, so the step finishes the host and
            // activityClass may stay unset.
            builder.dismiss = true;
            return builder;
        }
    }
}
