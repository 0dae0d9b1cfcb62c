/*
 * Sets up the product share screen. The product and shop ids from the ShareArgs argument build a
 * fragment-scoped AffiliateShareViewModel, and its shareEvent is handled by a ChangeObserver that
 * holds both this fragment and the view model.
 */
package app.affiliate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welsatec.marketplace.R;

import app.databinding.SearchInputBinding;
import dto.ShareArgs;
import app.factory.PairViewModelFactory;
import ui.gallery.ChangeObserver;
import app.util.AppUtils;
import app.profile.AffiliateShareViewModel;

public class ShareProductFragment extends Fragment {
    public SearchInputBinding binding;

    public ShareProductFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedState) {
        this.binding = (SearchInputBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_affiliate_program_product_share, viewGroup, false, null);
        // Requires arguments that contain a ShareArgs under its canonical class name; otherwise
        // this line or the next throws a NullPointerException.
        final ShareArgs args = (ShareArgs) getArguments().get(ShareArgs.class.getCanonicalName());
        final AffiliateShareViewModel viewModel = new ViewModelProvider(getViewModelStore(), new PairViewModelFactory(args.productId, args.shopId)).get(AffiliateShareViewModel.class);
        this.binding.setViewModel(viewModel);
        viewModel.shareEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, viewModel, 6));
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState) {
        // Done in onViewCreated, after onCreateView has assigned binding, so searchInput exists
        // when the keyboard is requested.
        AppUtils.showKeyboard(this, this.binding.searchInput);
    }
}
