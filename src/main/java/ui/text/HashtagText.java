/*
 * Turns the hashtags in a string into styled, clickable spans on a TextView. setHashtagText
 * records each match's start and end, bolds every tag with a HashtagSpan, and covers the plain
 * text around the tags with ListenerSpans so taps there reach the general click listener. It then
 * registers a one-shot layout listener that shortens long text. setClickableHashtags instead
 * colors each tag with colorHashtag on white and makes only the tags clickable. Both return
 * without touching the view when the string is null.
 */
package ui.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.welsatec.marketplace.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HashtagText {
	/**
	 * Matches # followed by one or more letters in any script, digits or underscores; in "go
	 * #café_2!" it matches "#café_2" and stops at "!".
	 */
	private static final String HASHTAG_REGEX = "#[\\p{L}\\d_]+";

	public interface OnHashtagClickListener {
		void onHashtagClick(final String hashtag);
	}

	public static void setHashtagText(final TextView textView, String string, final OnHashtagClickListener hashtagListener, final View.OnClickListener listener) {
		if (string == null) {
			return;
		}

		final SpannableString spannableString = new SpannableString(string);

		final Pattern pattern = Pattern.compile(HASHTAG_REGEX, Pattern.UNICODE_CASE);
		final Matcher matcher = pattern.matcher(string);

		// Filled in match order as start, end pairs, so even indices are starts and odd indices
		// are ends.
		final List<Integer> positions = new ArrayList<>();

		while (matcher.find()) {
			final int start = matcher.start();
			final int end = matcher.end();

			positions.add(start);
			positions.add(end);
		}

		// End offset of the previous tag, where the next stretch of plain text begins.
		int last = 0;
		for (int i = 0; i < positions.size(); i += 2) {
			spannableString.setSpan(new StyleSpan(Typeface.BOLD), positions.get(i), positions.get(i + 1), 0);
			spannableString.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), positions.get(i), positions.get(i + 1), 0);
			spannableString.setSpan(new HashtagSpan(hashtagListener, string, positions, i), positions.get(i), positions.get(i + 1), 0);
			// Covers the plain text from the previous tag's end up to this tag's start. When the
			// string begins with a tag, this span is empty (0 to 0).
			spannableString.setSpan(new ListenerSpan(listener), last, positions.get(i), 0);

			last = positions.get(i + 1);
		}

		// With no tags, the whole view takes the listener directly. Otherwise text after the last
		// tag gets its own span; "#a bc" gives the tag 0–2 and a trailing span 2–5.
		if (positions.isEmpty()) {
			textView.setOnClickListener(listener);
		} else if (last < string.length()) {
			spannableString.setSpan(new ListenerSpan(listener), last, string.length(), 0);
		}

		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setText(spannableString);
		// Truncation waits for the next layout, when the line count is known.
		textView.getViewTreeObserver().addOnGlobalLayoutListener(new TruncatingLayoutListener(textView));
	}

	public static void setClickableHashtags(final TextView textView, final String string, final OnHashtagClickListener listener) {
		if (string == null) {
			return;
		}

		final SpannableString spannableString = new SpannableString(string);

		final Pattern pattern = Pattern.compile(HASHTAG_REGEX, Pattern.UNICODE_CASE);
		final Matcher matcher = pattern.matcher(string);

		while (matcher.find()) {
			final int start = matcher.start();
			final int end = matcher.end();

			final int highlightColor = textView.getResources().getColor(R.color.colorHashtag);

			spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, end, 0);
			spannableString.setSpan(new BackgroundColorSpan(Color.WHITE), start, end, 0);
			// start and end are per-match finals, so each anonymous span reports its own tag.
			spannableString.setSpan(new ClickableSpan() {
				@Override
				public void onClick(final View view) {
					listener.onHashtagClick(string.substring(start + 1, end));
				}

				@Override
				public void updateDrawState(final TextPaint textPaint) {
					textPaint.setUnderlineText(false);
				}
			}, start, end, 0);
		}

		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setText(spannableString);
	}
}
