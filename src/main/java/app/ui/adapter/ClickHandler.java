/*
 * Handles clicks for several row types in one class. The kind fixed at construction picks which
 * owner and data types the click casts to, and what the click does. Three kinds collapse text
 * through an owner's collapseText. One kind reports the clicked view id and row position to a post
 * adapter's callback, and one expands a product description in place.
 */
package app.ui.adapter;

import android.animation.ObjectAnimator;
import android.view.View;

import app.cart.holder.BindingViewHolder2;
import app.cart.holder.VideoViewHolder;
import app.chat.BaseChatViewModel;
import app.databinding.BaseTabBinding;
import app.databinding.BaseVideoPostBinding;
import app.databinding.HeaderBinding;
import app.databinding.TabPagerBinding;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final Object data;
    /**
     * Values 0 to 3 each select a branch, and any other value falls to the chat case; target and
     * data must match the casts of the selected branch.
     */
    public final int kind;

    public ClickHandler(final Object target,
                        final Object data,
                        final int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                AffiliateProgramDelegate rec0 = ((AffiliateProgramDelegate) target);
                BindingViewHolder2<HeaderBinding> ref0 = ((BindingViewHolder2<HeaderBinding>) data);
                HeaderBinding headerBinding = ref0.binding;
                rec0.collapseText(headerBinding.subtitleView, headerBinding.badgeView);
            break;
            case 1:
                DetailedPostAdapter rec1 = ((DetailedPostAdapter) target);
                VideoViewHolder ref1 = ((VideoViewHolder) data);
                // The clicked view's id tells the callback which control was hit; the position is
                // -1 when the holder is no longer bound.
                rec1.callback.onItemClick(view.getId(), ref1.getBindingAdapterPosition());
            break;
            case 2:
                MyAffiliateProgramDelegate rec2 = ((MyAffiliateProgramDelegate) target);
                BindingViewHolder2<BaseTabBinding> ref2 = ((BindingViewHolder2<BaseTabBinding>) data);
                BaseTabBinding tabBinding = ref2.binding;
                rec2.collapseText(tabBinding.tabSubtitle, tabBinding.tabBadge);
            break;
            case 3:
                ProductHeaderDelegate rec3 = ((ProductHeaderDelegate) target);
                VideoViewHolder<BaseVideoPostBinding> ref3 = ((VideoViewHolder<BaseVideoPostBinding>) data);
                BaseVideoPostBinding binding0 = ref3.binding;
                // Expands only when the description has at least five lines, and only once per
                // delegate, because partialBound lives on the delegate and not on the holder.
                if (!rec3.partialBound && (binding0.description.getLineCount() - 5) >= 0) {
                    rec3.partialBound = true;
                    // Given a single value, the animator runs maxLines from its current value up
                    // to the full line count.
                    ObjectAnimator animation = ObjectAnimator.ofInt
                            (binding0.description, "maxLines",
                                    binding0.description.getLineCount());

                    // The duration in milliseconds is the line count minus five, so a 12-line
                    // description animates over 7 ms and a 5-line one over 0 ms.
                    animation.setDuration(binding0.description.getLineCount() - 5)
                            .start();
                    // The expand button is hidden because the text now shows in full.
                    binding0.expandButton.setVisibility(View.GONE);
                }
            break;
            // Every kind not listed above, including negative ones, goes to the chat view model,
            // with data cast to TabPagerBinding.
            default:
                BaseChatViewModel rec4 = ((BaseChatViewModel) target);
                TabPagerBinding ref4 = ((TabPagerBinding) data);
                rec4.collapseText(ref4.textView, ref4.arrowView);
        }
    }
}
