/*
 * Shows one image from the fragment arguments by copying its URL into the activity-scoped
 * ActionItem model and binding that model to the layout.
 */
package app.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welsatec.marketplace.R;

import app.chat.ActionItem;
import app.databinding.ImageButtonBaseBinding;
import app.dto.ProductClickDelegate;

public class MessageImageFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageButtonBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_image, container,
                false, null);

        // The arguments must contain a ProductClickDelegate under its canonical class name;
        // otherwise reading imageUrl throws NullPointerException.
        var pair =
                (ProductClickDelegate)
                        getArguments().get(ProductClickDelegate.class.getCanonicalName());
        // ActionItem is obtained from the requireActivity() provider rather than this fragment, so its image
        // value outlives this view.
        var model = new ViewModelProvider(requireActivity())
                .get(ActionItem.class);
        // The model is shared across the activity, so this overwrites any image set by an earlier
        // instance of this fragment.
        model.image.set(pair.imageUrl);
        binding.setPendingItem(model);

        return binding.getRoot();
    }

}
