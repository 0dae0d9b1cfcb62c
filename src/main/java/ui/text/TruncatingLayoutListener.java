/*
 * A one-shot layout listener: once the TextView lays out more than three lines, it cuts the text
 * at the end of the second line and appends "...".
 */
package ui.text;

import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class TruncatingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public TruncatingLayoutListener(final TextView textView) {
		this.textView = textView;
	}

	@Override
	public void onGlobalLayout() {
		// Removing itself first stops the setText below from triggering another truncation on the
		// next layout.
		textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

		if (textView.getLineCount() > 3) {
			final int truncateAt = textView.getLayout().getLineEnd(1);

			final String text = textView.getText().toString();
			// Using the String form drops any spans that were on the text.
			final String truncatedText = text.substring(0, truncateAt) + "...";

			textView.setText(truncatedText);
		}
	}

	public final TextView textView;
}
