/*
 * Shows a long snackbar with the report_sent message, in white text on a black background,
 * anchored on the activity's layout view.
 */
package ui.text;

import android.content.res.Resources;
import android.widget.TextView;

import com.welsatec.marketplace.R;
import com.google.android.material.snackbar.Snackbar;

public final class ReportSentSnackbar {
	public static void show(final androidx.appcompat.app.AppCompatActivity activity) {
		final Resources resources = activity.getResources();

		final String message = resources.getString(R.string.report_sent);
		final int textColor = resources.getColor(android.R.color.white);

		// The activity must contain a view with the layout id for the snackbar to attach to.
		final Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.layout), message, Snackbar.LENGTH_LONG);

		final TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
		textView.setTextColor(textColor);

		snackbar.getView().setBackgroundColor(resources.getColor(android.R.color.black));
		snackbar.show();
	}
}
