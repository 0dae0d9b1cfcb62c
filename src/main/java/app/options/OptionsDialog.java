package app.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welsatec.marketplace.R;

import java.util.List;

import app.cart.holder.DiffAdapter;
import app.databinding.OptionListBinding3;
import app.listener.ItemClickListener;
import app.model.OptionModel;
import app.shared.SharedViewModel;
import app.ui.adapter.OptionItemDelegate;
import ui.text.OptionClick;

/**
 * The activity's options sheet: lists the rows a screen put in SharedViewModel.options and posts
 * the picked row (its id and position) on SharedViewModel.optionClicks; the screen that opened it
 * closes it by its tag. The pickers
 * (country, category, currency, product option, sort, folder, account menu) are this sheet under their
 * own names.
 */
public class OptionsDialog extends BottomSheetDialogFragment implements ItemClickListener {
    public SharedViewModel viewModel;
    public List<OptionModel> options;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OptionListBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_option_dialog, container, false, null);
        viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        DiffAdapter<OptionModel> adapter = new DiffAdapter<>();
        adapter.registerRenderer(new OptionItemDelegate(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        viewModel.options.observe(getViewLifecycleOwner(), list -> {
            options = list;
            adapter.submitList(list);
        });
        return binding.getRoot();
    }

    @Override
    public void onItemClick(int viewId, int position) {
        viewModel.optionClicks.setValue(new OptionClick(options.get(position).id, position));
    }
}
