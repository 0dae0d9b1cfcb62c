/*
 * Shows a long snackbar with the copied string, in white text on a black background, anchored on
 * the activity's layout view.
 */
package ui.text;

import android.content.res.Resources;
import android.widget.TextView;

import com.welsatec.marketplace.R;
import com.google.android.material.snackbar.Snackbar;

public final class CopiedSnackbar {
	public static void show(final androidx.appcompat.app.AppCompatActivity activity) {
		final Resources resources = activity.getResources();

		final String message = resources.getString(R.string.copied);
		final int textColor = resources.getColor(android.R.color.white);

		// The anchor is the view with the layout id, which must exist in this activity.
		final Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.layout), message, Snackbar.LENGTH_LONG);

		final TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
		textView.setTextColor(textColor);

		// Both colors are set before show, so the snackbar first appears already styled.
		snackbar.getView().setBackgroundColor(resources.getColor(android.R.color.black));
		snackbar.show();
	}
}
