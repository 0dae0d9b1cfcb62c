/*
 * Routes a click to one of three collapseText calls, chosen by the kind given at construction,
 * which also decides how target and holder are cast. Kinds 0 and 1 unwrap a BindingViewHolder2 to
 * reach the row's binding. Every other kind expects holder to already be a TabPagerBinding.
 */
package app.ui.adapter;

import android.view.View;

import app.chat.BaseChatViewModel;
import app.cart.holder.BindingViewHolder2;
import app.databinding.BaseTabBinding;
import app.databinding.HeaderBinding;
import app.databinding.TabPagerBinding;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object holder;
    /**
     * Selects the branch in onClick; target and holder must match the types that branch casts to,
     * or the click throws ClassCastException.
     */
    public final int kind;

    public ActionClickListener(final Object target,
                               final Object holder,
                               final int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0 -> {
                AffiliateProgramDelegate rec0 = ((AffiliateProgramDelegate) target);
                BindingViewHolder2<HeaderBinding> ref0 = ((BindingViewHolder2<HeaderBinding>) holder);
                HeaderBinding headerBinding = ref0.binding;
                rec0.collapseText(headerBinding.subtitleView, headerBinding.badgeView);
            }
            case 1 -> {
                MyAffiliateProgramDelegate rec1 = ((MyAffiliateProgramDelegate) target);
                BindingViewHolder2<BaseTabBinding> ref1 = ((BindingViewHolder2<BaseTabBinding>) holder);
                BaseTabBinding tabBinding = ref1.binding;
                rec1.collapseText(tabBinding.tabSubtitle, tabBinding.tabBadge);
            }
            // Any kind other than 0 or 1 lands here, so negative values and values from 2 upward
            // all go to the chat view model.
            default -> {
                BaseChatViewModel rec2 = ((BaseChatViewModel) target);
                TabPagerBinding ref2 = ((TabPagerBinding) holder);
                rec2.collapseText(ref2.textView, ref2.arrowView);
            }
        }
    }
}
