/*
 * Shows a long snackbar reporting connectivity. A true status picks the internet_ok message and
 * green, and false picks internet_error and red. It adds an ok action handled by a ClickHandler
 * built from the snackbar and 1, then shows the message in that status color on a black
 * background.
 */
package ui.text;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welsatec.marketplace.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class InternetStatusSnackbar {
	public static void showInternetStatus(final boolean status, final androidx.appcompat.app.AppCompatActivity activity) {
		final Resources resources = activity.getResources();

		// Defaults are the offline values; a true status overwrites both.
		String message = resources.getString(R.string.internet_error);
		int background = resources.getColor(R.color.colorRed);

		if (status) {
			message = resources.getString(R.string.internet_ok);
			background = resources.getColor(R.color.colorGreen);
		}

		final Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.layout), message, Snackbar.LENGTH_LONG);

		final int textColor = resources.getColor(android.R.color.white);
		((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(textColor);

		final CharSequence text = resources.getString(R.string.ok);
		final View.OnClickListener listener = new app.affiliate.ui.ClickHandler(snackbar, 1);
		final Button actionView = ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();

		// If the ok string resolves to empty, the button is hidden and both its listener and the
		// snackbar action are cleared.
		if (!TextUtils.isEmpty(text)) {
			snackbar.setAction(text, listener);
			actionView.setVisibility(View.VISIBLE);
			actionView.setText(text);
		}
		else {
			actionView.setVisibility(View.GONE);
			actionView.setOnClickListener(null);
			snackbar.setAction(null, null);
		}

		final TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
		textView.setTextColor(background);

		snackbar.getView().setBackgroundColor(resources.getColor(android.R.color.black));
		snackbar.show();
	}
}
