/*
 * A clickable span that forwards taps to a View.OnClickListener and draws no underline, so
 * stretches of plain text can share one click handler.
 */
package ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ListenerSpan extends ClickableSpan {
	public ListenerSpan(final View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(final View view) {
		listener.onClick(view);
	}

	@Override
	public void updateDrawState(final TextPaint textPaint) {
		textPaint.setUnderlineText(false);
	}

	public final View.OnClickListener listener;
}
