/*
 * A clickable hashtag span that hands the listener the tag text without its leading # and draws no
 * underline.
 */
package ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.List;

public final class HashtagSpan extends ClickableSpan {
	public HashtagSpan(HashtagText.OnHashtagClickListener hashtagListener, String string, List<Integer> positions, int last) {
		this.hashtagListener = hashtagListener;
		this.string = string;
		this.positions = positions;
		this.last = last;
	}

	@Override
	public void onClick(final View view) {
		// positions holds start and end offsets in turn, so last must be the index of a start. For
		// example, with positions [4, 9] and last 0, the result is string.substring(5, 9), which
		// skips the # at offset 4.
		hashtagListener.onHashtagClick(string.substring(positions.get(last) + 1, positions.get(last + 1)));
	}

	@Override
	public void updateDrawState(final TextPaint textPaint) {
		textPaint.setUnderlineText(false);
	}

	public final HashtagText.OnHashtagClickListener hashtagListener;
	public final String string;
	public final List<Integer> positions;

	public final int last;
}
