/*
 * Gallery screen that shows device files in a three-column grid and sends the chosen files back to
 * the activity's selection. It takes a local file view model, built from the TransitionOptions
 * passed in the arguments, and two activity-scoped view models, then wires observers among them.
 * File loading starts only once read-storage permission is granted: right away, after the
 * permission result, or on each resume. If the app should show a rationale, selection is turned
 * off instead of asking.
 */
package ui.gallery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activity.ActivityPermissions;
import app.cart.holder.DiffAdapter;
import app.callbacks.LiveDataObserver;
import app.databinding.HeaderImagesBindingBase;
import app.factory.ServiceViewModelFactory;
import app.ui.adapter.GalleryFileAdapter;
import bookmark.AdapterObserver;
import content.ContextPermissions;
import filepicker.FilePickerViewModel;
import app.shared.SharedViewModel;
import picker.SelectionViewModel;
import dto.TransitionOptions;

import com.welsatec.marketplace.R;

public class GalleryFragment extends Fragment {

    /**
     * Used three ways: as the ChangeObserver mode (0), as the base of the permission request code
     * (0+1=1) and as the index into grantResults.
     */
    public final static int INITIAL_TAB = 0;
    /**
     * Assigned in onCreateView; the permission callbacks and onResume read it, so they assume the
     * view has been created.
     */
    public FilePickerViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        HeaderImagesBindingBase binding = (HeaderImagesBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false, null);
        // The arguments must carry a TransitionOptions stored under its canonical class name.
        TransitionOptions vmStore = (TransitionOptions) getArguments().get(TransitionOptions.class.getCanonicalName());
        ServiceViewModelFactory f = new ServiceViewModelFactory(requireActivity().getApplication(), vmStore);

        // The factory-built view model is scoped to this fragment, so it does not outlive the
        // fragment.
        binding.setViewModel(viewModel = new ViewModelProvider(getViewModelStore(), f).get(FilePickerViewModel.class));

        // These two view models come from requireActivity() without the factory, unlike viewModel, which comes
        // from getViewModelStore() with it.
        SelectionViewModel parentVm = new ViewModelProvider(requireActivity()).get(SelectionViewModel.class);
        SharedViewModel pickerViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        RecyclerView recyclerView = binding.recyclerView;
        DiffAdapter adapter = new DiffAdapter<>();
        adapter.registerRenderer(new GalleryFileAdapter(viewModel));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Observers use the view lifecycle, so they detach when the view is destroyed, even if the
        // fragment is kept.
        viewModel.currentFiles.observe(getViewLifecycleOwner(), new AdapterObserver(adapter, 1));
        // Chosen folders are forwarded to the shared picker's items.
        viewModel.selectedFolders.observe(getViewLifecycleOwner(), new ListObserver(pickerViewModel, 0));
        pickerViewModel.state.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 3));
        // Mode 0 copies the selected files into the parent selection whenever a save event fires.
        viewModel.saveEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, parentVm, INITIAL_TAB));
        // check permission
        if (ContextPermissions.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // When the rationale should be shown, no request is made; selection stays disabled
            // until a later resume finds the permission granted.
            if (ActivityPermissions.shouldShowRationale(requireActivity())) {
                viewModel.canSelect.set(false);
            } else {
                ActivityPermissions.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, INITIAL_TAB + 1);
            }

        } else {
            viewModel.startLoading();
        }

        return binding.getRoot();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == INITIAL_TAB + 1) {
            // An empty result, as after an interrupted request, counts as a denial; index 0 holds
            // the single permission that was requested.
            if (grantResults.length <= 0 || grantResults[INITIAL_TAB] != PackageManager.PERMISSION_GRANTED) {
                viewModel.canSelect.set(false);
            } else {
                viewModel.startLoading();
                viewModel.canSelect.set(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking on every resume covers a permission granted while this screen was in the
        // background.
        if (ContextPermissions.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            viewModel.startLoading();
            viewModel.canSelect.set(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

}
