/*
 * Shows the category list in a bottom sheet and passes the chosen category back to the screen that
 * opened it. The sheet inflates the option list layout, tints the progress spinner black, and
 * fills a vertical RecyclerView whose DiffAdapter draws each row through CategoryItemDelegate,
 * bound to a LiveSelectionViewModel scoped to this fragment. The categories come from the
 * activity-scoped CategoryViewModel. A picked position is written back into that model's
 * selectedCategory, which FilterFragment observes.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.cart.holder.DiffAdapter;
import app.databinding.OptionListBinding;
import app.filter.LiveSelectionViewModel;
import app.shared.CategoryViewModel;
import app.ui.adapter.CategoryItemDelegate;
import resources.ColorResolver;
import ui.gallery.ChangeObserver;

public class CategoriesBottomSheet extends BottomSheetDialogFragment {
    public static final int INITIAL = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OptionListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories_dialog, container, false, null);
        ProgressBar progressBar = binding.progressBar;
        // SRC_ATOP keeps the spinner drawable's own shape and alpha and paints it in the resolved
        // black.
        progressBar.getIndeterminateDrawable().setColorFilter(ColorResolver.getColor(progressBar.getContext(), android.R.color.black), PorterDuff.Mode.SRC_ATOP);
        FragmentActivity activity = requireActivity();
        // This model is scoped to the activity, so it is the same instance FilterFragment uses to
        // fill categories and to read selectedCategory.
        CategoryViewModel addSortViewModel = new ViewModelProvider(activity).get(CategoryViewModel.class);
        // This model is scoped to the fragment, so each sheet has its own selection state, which
        // is dropped along with the fragment.
        LiveSelectionViewModel optionsViewModel = new ViewModelProvider(this).get(LiveSelectionViewModel.class);
        binding.setOptions(optionsViewModel);
        RecyclerView optionList = binding.optionList;
        DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new CategoryItemDelegate(optionsViewModel));
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        optionList.setLayoutManager(manager);
        optionList.setAdapter(adapter);
        // ObserverForwarder kind 0 casts each emitted position to Integer and sets it on the
        // shared selectedCategory. The observer is bound to the view lifecycle, so it stops when
        // the sheet's view is destroyed.
        optionsViewModel.position.observe(getViewLifecycleOwner(), new ObserverForwarder(addSortViewModel.selectedCategory, 0));
        addSortViewModel.categories.observe(getViewLifecycleOwner(), new ChangeObserver(optionsViewModel, adapter, 1));
        return binding.getRoot();

    }

}
