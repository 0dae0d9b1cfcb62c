/*
 * Builds text in which each [bracketed] section becomes a bold, black, clickable link, and removes
 * the brackets. Clicking the i-th link passes links[i] to the listener. Each [ is paired with the
 * first ] after it.
 */
package ui.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

public final class LinkSpanner {
	public interface OnLinkClickListener {
		void onLinkClick(final int position);
	}

	public static SpannableString createLinkedText(final String original, final OnLinkClickListener listener, final Integer... links) {
		// Removes every bracket character, so offsets in the result shift left relative to the
		// original.
		final String unwrappedText = original.replaceAll("([\\[\\]])", "");
		final SpannableString unwrappedSpan = new SpannableString(unwrappedText);

		int currentIndex = original.indexOf("[");

		for (int i = 0; currentIndex != -1; ++i) {
			final int end = original.indexOf("]", currentIndex);
			// Example: for "see [a] and [bc]", the second link has start 12, end 15 and i 1, so
			// its span is 10 to 12, which is "bc" in "see a and bc"; the extra -1 drops this
			// link's own opening bracket.
			final int start = currentIndex;

			// Each earlier link removed two bracket characters from the text
			unwrappedSpan.setSpan(new StyleSpan(Typeface.BOLD), start - (2 * i), end - (2 * i) - 1, 0);
			unwrappedSpan.setSpan(new ForegroundColorSpan(Color.BLACK), start - (2 * i), end - (2 * i) - 1, 0);
			unwrappedSpan.setSpan(new BackgroundColorSpan(Color.WHITE), start - (2 * i), end - (2 * i) - 1, 0);

			// Captured by the span; links needs at least as many entries as there are bracket
			// pairs.
			final int index = i;

			unwrappedSpan.setSpan(new ClickableSpan() {
				@Override
				public void onClick(final View textView) {
					listener.onLinkClick(links[index]);
				}

				@Override
				public void updateDrawState(final TextPaint textPaint) {
					textPaint.setUnderlineText(false);
				}
			}, start - (2 * i), end - (2 * i) - 1, 0);

			// Searching from end resumes after this link's closing bracket; -1 ends the loop.
			currentIndex = original.indexOf("[", end);
		}

		return unwrappedSpan;
	}
}
