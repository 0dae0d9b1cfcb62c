package app.routing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Shows fragmentClass in containerId under tag (by default the class's canonical name). With
 * addToStack the request goes on NavigationStack; with reuseExisting a fragment already added
 * under the tag is shown again instead of a new one; with linkToStack the request becomes the
 * child of the entry on top of the stack.
 */
public class FragmentRequest extends FragmentRouter {
    public final Class<? extends Fragment> fragmentClass;
    public final String className;
    public final String tag;
    public final Bundle arguments;
    public final int containerId;
    public final boolean addToStack;
    public final boolean linkToStack;
    public final boolean reuseExisting;
    public final boolean persistent;
    public final boolean reorderOnShow;
    public final boolean hideBottomBar;
    public FragmentRequest parent;
    public FragmentRequest child;

    public FragmentRequest(Builder builder) {
        super(builder.hostName, 1, false);
        fragmentClass = builder.fragmentClass != null ? builder.fragmentClass
                : builder.fragment != null ? builder.fragment
                : builder.target != null ? builder.target
                : builder.targetClass != null ? builder.targetClass : builder.targetFragment;
        className = fragmentClass.getCanonicalName();
        tag = builder.tag != null ? builder.tag : className;
        arguments = builder.arguments;
        containerId = builder.containerId;
        // showNavigation (post editor), fullScreen (avatar) and singleTop (chat) are its callers' names for it when they
        // open the gallery or product search, which go back by the top entry's tag; clearTop is the guest profile's
        // when it puts the own profile on top in its place; reuse is the feed grids' when they open the viewer or a
        // hashtag's posts, which back closes like the other grids' viewers.
        addToStack = builder.addToBackStack || builder.addToHistory || builder.showNavigation || builder.fullScreen || builder.singleTop
                || builder.clearTop || builder.reuse;
        linkToStack = builder.linkToStack;
        reuseExisting = builder.replaceExisting || builder.singleTop;
        persistent = builder.persistent;
        reorderOnShow = builder.reorderOnShow;
        hideBottomBar = builder.hideBottomBar;
    }

    public static FragmentRouter.Builders forActivity(String hostName) {
        return FragmentRouter.forActivity(hostName);
    }

    /**
     * The arguments are stored in one Bundle, each under its class's canonical name.
     */
    public static class Builder {
        public final String hostName;
        public Class<? extends Fragment> fragmentClass;
        public Class<? extends Fragment> fragment;
        public Class<? extends Fragment> target;
        public Class<? extends Fragment> targetClass;
        public Class<? extends Fragment> targetFragment;
        public String tag;
        public Bundle arguments = new Bundle();
        public int containerId;
        public boolean addToBackStack;
        public boolean addToHistory;
        public boolean reuse;
        public boolean replaceExisting;
        public boolean singleTop;
        public boolean linkToStack;
        public boolean persistent;
        public boolean reorderOnShow;
        public boolean replace;
        public boolean clearTop;
        public boolean clearStack;
        public boolean closePrevious;
        public boolean allowStateLoss;
        public boolean animate;
        public boolean animated;
        public boolean fullScreen;
        public boolean showNavigation;
        public boolean hideBottomBar;

        public Builder(String hostName) {
            this.hostName = hostName;
        }

        public void setArguments(Serializable args) {
            arguments.putSerializable(args.getClass().getCanonicalName(), args);
        }

        public void setArgs(Serializable args) {
            setArguments(args);
        }

        public void setArgument(Serializable args) {
            setArguments(args);
        }

        public void withArgs(Serializable args) {
            setArguments(args);
        }

        public void addArgument(Serializable args) {
            setArguments(args);
        }

        public void putParcelable(Parcelable args) {
            arguments.putParcelable(args.getClass().getCanonicalName(), args);
        }

        public void setOptions(Parcelable options) {
            putParcelable(options);
        }

        public void withTransition(Parcelable options) {
            putParcelable(options);
        }

        public void withTransition(Serializable options) {
            setArguments(options);
        }

        public void putParcelable(Serializable args) {
            setArguments(args);
        }

        public FragmentRequest build() {
            return new FragmentRequest(this);
        }
    }

    public static class ActivityLaunchBuilder extends Builder {
        public ActivityLaunchBuilder(String hostName) {
            super(hostName);
        }
    }
}
