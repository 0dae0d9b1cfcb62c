/*
 * Shows a long snackbar saying blocked or unblocked, chosen by the flag, in white text on a black
 * background over the activity's layout view.
 */
package ui.text;

import android.content.res.Resources;
import android.widget.TextView;

import com.welsatec.marketplace.R;
import com.google.android.material.snackbar.Snackbar;

public final class BlockStatusSnackbar {
	public static void show(final androidx.appcompat.app.AppCompatActivity activity, final boolean blocked) {
		final Resources resources = activity.getResources();

		final String message = resources.getString(blocked ? R.string.blocked : R.string.unblocked);
		final int textColor = resources.getColor(android.R.color.white);

		// The activity must contain a view with the layout id for the snackbar to find its parent.
		final Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.layout), message, Snackbar.LENGTH_LONG);

		// snackbar_text is the Material library's id for the message view inside the snackbar's
		// own view.
		final TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
		textView.setTextColor(textColor);

		snackbar.getView().setBackgroundColor(resources.getColor(android.R.color.black));
		snackbar.show();
	}
}
