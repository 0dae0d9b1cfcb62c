/*
 * Holds a bottom-sheet step: the sheet's class, its arguments and its tag, with type 2 and dismiss
 * false.
 */
package app.routing;

import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shows sheetClass as a bottom sheet under tag (by default the class's canonical name).
 */
public class SheetRoute extends FragmentRouter {
    public final Class<? extends BottomSheetDialogFragment> sheetClass;
    public final Bundle arguments;
    public final String tag;

    public SheetRoute(Builder builder) {
        super(builder.hostName, 2, false);
        sheetClass = builder.sheetClass;
        arguments = builder.arguments;
        // build needs sheetClass set, since the default tag is read from it; two sheets of one
        // class share that default tag unless one is given.
        tag = builder.tag != null ? builder.tag : sheetClass.getCanonicalName();
    }

    public static class Builder {
        public final String hostName;
        public Class<? extends BottomSheetDialogFragment> sheetClass;
        /**
         * Starts as an empty Bundle, so arguments is not null unless replaced.
         */
        public Bundle arguments = new Bundle();
        public String tag;

        public Builder(String hostName) {
            this.hostName = hostName;
        }

        public SheetRoute build() {
            return new SheetRoute(this);
        }
    }
}
