/*
 * Keeps an order chat screen in step with a BaseChatViewModel. setViewModel stores the model and
 * marks bit 0x400, each of ten observables on it is registered under a local id 0 to 9 with its
 * own bit 0x1 to 0x200, and bit 0x800 forces the first full pass. executeBindings snapshots the
 * bits, recomputes only the values whose mask is hit, then applies text, visibility, padding and
 * an image to the views. Clicks on seven views all return through onClick into
 * viewModel.onMenuAction, and typing in mMessageInput is copied back into viewModel.draftText by
 * mEditTextWatcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.chat.BaseChatViewModel;
import app.common.ImageBindings;

public final class OrderDetailBinding2 extends ListPanelBinding implements ClickHandler.Listener {

    /**
     * Locates views that carry no binding tag by id; message_bar lands in slot 18 of the 19-slot
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * One click handler per clickable view, each built with the sourceId later switched on in
     * onClick.
     */
    public final ClickHandler mCallback6;
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback3;
    public final LinearLayout mActionsLayout;
    public final ClickHandler mCallback7;
    public final EditText mMessageInput;
    public final TextView mOrderStatus;
    public final LinearLayout mSummaryLayout;
    public final ImageView mStatusIcon;
    public final ClickHandler mCallback4;
    public final TextView mTotalPrice;
    public final ClickHandler mCallback5;
    public final ClickHandler mCallback1;
    /**
     * Reverse half of the two-way text binding: attached to mMessageInput on the first pass, it
     * reads the current text and stores it into viewModel.draftText. With no view model or no
     * draftText field the typed text is dropped. The store raises bit 0x1 through the draftText
     * registration, so the next pass writes the same text back, which
     * TextViewBindingAdapter.setText skips when the content is unchanged.
     */
    public InverseBindingListener mEditTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // two-way binding: copy the typed text back into viewModel.draftText
            String viewModelDraftText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(OrderDetailBinding2.this.mMessageInput);
            BaseChatViewModel viewModel = OrderDetailBinding2.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelDraftText1 = viewModel.draftText;
                if (viewModelDraftText1 != null) {
                    viewModelDraftText1.set(viewModelDraftText);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 follow the observables registered with local ids 0 to 9, 0x400 follows
     * setViewModel and 0x800 the initial bind; higher bits are only set on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.message_bar, 18);
    }
    
    public OrderDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 19 slots: index 0 is the root RelativeLayout, indices 1 to 17 hold the views cast below
        // and message_bar arrives at 18 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sViewsWithIds));
    }

    private OrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (ImageButton) bindings[12],
            (LinearLayout) bindings[1],
            (RecyclerView) bindings[10],
            (TextView) bindings[4],
            (RecyclerView) bindings[8],
            (ImageButton) bindings[7],
            (LinearLayout) bindings[2],
            (TextView) bindings[9],
            (ImageButton) bindings[14],
            (LinearLayout) bindings[17],
            (ImageView) bindings[5]);
        LinearLayout messageBar = (LinearLayout) bindings[18];
        // Clear the markers mapBindings matched on to find each view.
        leftButton.setTag(null);
        leftContainer.setTag(null);
        topList.setTag(null);
        titleText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Views held by this class rather than the parent binding; each is stored and then has its
        // marker cleared.
        this.mActionsLayout = (LinearLayout) bindings[11];
        this.mActionsLayout.setTag(null);
        this.mMessageInput = (EditText) bindings[13];
        this.mMessageInput.setTag(null);
        this.mOrderStatus = (TextView) bindings[15];
        this.mOrderStatus.setTag(null);
        this.mSummaryLayout = (LinearLayout) bindings[16];
        this.mSummaryLayout.setTag(null);
        this.mStatusIcon = (ImageView) bindings[3];
        this.mStatusIcon.setTag(null);
        this.mTotalPrice = (TextView) bindings[6];
        this.mTotalPrice.setTag(null);
        bottomList.setTag(null);
        rightButton.setTag(null);
        rightContainer.setTag(null);
        footerText.setTag(null);
        footerButton.setTag(null);
        footerContainer.setTag(null);
        iconView.setTag(null);
        // Lets the binding be looked up later from the root view under R.id.dataBinding.
        root.setTag(com.welsatec.marketplace.R.id.dataBinding, this);
        // The number given to each handler is the sourceId onClick receives; as wired in
        // executeBindings, 1 is leftContainer, 2 rightContainer, 3 rightButton, 4 footerText, 5
        // leftButton, 6 footerButton and 7 footerContainer.
        mCallback2 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 3);
        mCallback7 = new ClickHandler(this, 7);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback1 = new ClickHandler(this, 1);
        synchronized(this) {
                // Replaces the field's initial -1 with the initial-bind bit alone; every section
                // mask below includes 0x800, so the first pass computes and applies everything.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock, so a change arriving while views are updated
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setViewModel runs meanwhile.
        BaseChatViewModel viewModel = mViewModel;
        // Each value keeps its default unless its section runs; the same mask guards both the
        // computation and the matching apply step, so a value is written to its view only in a
        // pass where it was recomputed.
        int viewModelShowErrorViewVISIBLEViewGONE = 0;
        int viewModelShowBannerViewVISIBLEViewGONE = 0;
        int viewModelCanSendViewVISIBLEViewGONE = 0;
        int viewModelHeaderTextNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelName = null;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDraftTextGet = null;
        java.lang.String viewModelSubtitleGet = null;
        int viewModelShowBannerViewGONEViewVISIBLE = 0;
        float padding = 0f;
        java.lang.String viewModelHeaderTextGet = null;
        int viewModelHasPhotosGetViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelShopIdNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelOrderNoFormat = null;

        // 0xfff covers every bit, so this only skips when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {

                // 0xc01 is draftText bit 0x1 plus setViewModel 0x400 plus initial 0x800; the other
                // sections follow the same pattern with their own low bit.
                if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableField viewModelDraftText = null;
                    if (viewModel != null) {
                        // read viewModel.draftText
                        viewModelDraftText = viewModel.draftText;
                    }
                    // Registers the listener under local id 0, or drops it for null, so replacing
                    // the view model stops updates from the old draftText and starts them from the
                    // new one.
                    updateRegistration(0, viewModelDraftText);
                    if (viewModelDraftText != null) {
                        // read viewModel.draftText.get()
                        viewModelDraftTextGet = (java.lang.String) viewModelDraftText.get();
                    }
                }
                // shopId is a plain field, not an observable, so it is refreshed only on
                // setViewModel or the initial pass; changing it alone raises no bit.
                if ((dirtyFlags & 0xc00L) != 0) {
                    java.lang.Long viewModelShopId = null;
                    if (viewModel != null) {
                        // read viewModel.shopId
                        viewModelShopId = viewModel.shopId;
                    }
                    // read viewModel.shopId == null
                    boolean viewModelShopIdNull = (viewModelShopId) == (null);
                    // read @string/order_number
                    viewModelOrderNoFormat = footerText.getResources().getString(R.string.order_number, viewModelShopId);
                    if ((dirtyFlags & 0xc00L) != 0) {
                        if (viewModelShopIdNull) {
                                // These branch bits are recorded only in the local copy;
                                // mDirtyFlags is not touched here.
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // read viewModel.shopId == null ? @dimen/padding_top_without_order : @dimen/padding_top_with_order
                    padding = bottomList.getResources().getDimension(viewModelShopIdNull ? R.dimen.padding_top_without_order : R.dimen.padding_top_with_order);
                    // read viewModel.shopId == null ? View.GONE : View.VISIBLE
                    viewModelShopIdNullViewGONEViewVISIBLE = ((viewModelShopIdNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableBoolean viewModelHasPhotos = null;
                    if (viewModel != null) {
                        // read viewModel.hasPhotos
                        viewModelHasPhotos = viewModel.hasPhotos;
                    }
                    // Local id 1; an absent hasPhotos counts as false, hiding topList.
                    updateRegistration(1, viewModelHasPhotos);
                    boolean viewModelHasPhotosGet = false;
                    if (viewModelHasPhotos != null) {
                        // read viewModel.hasPhotos.get()
                        viewModelHasPhotosGet = viewModelHasPhotos.get();
                    }
                    if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModelHasPhotosGet) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                    // read viewModel.hasPhotos.get() ? View.VISIBLE : View.GONE
                    viewModelHasPhotosGetViewVISIBLEViewGONE = ((viewModelHasPhotosGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableBoolean viewModelCanSend = null;
                    if (viewModel != null) {
                        // read viewModel.canSend
                        viewModelCanSend = viewModel.canSend;
                    }
                    // Local id 2; a missing canSend counts as false, so viewModelCanSendNotGet is
                    // true and iconView is hidden.
                    updateRegistration(2, viewModelCanSend);
                    // read !viewModel.canSend.get()
                    boolean viewModelCanSendNotGet = !(viewModelCanSend != null ? viewModelCanSend.get() : false);
                    if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModelCanSendNotGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                    // read viewModel.canSend.get() ? View.VISIBLE : View.GONE
                    viewModelCanSendViewVISIBLEViewGONE = ((viewModelCanSendNotGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    ObservableField viewModelNameField = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelNameField = viewModel.name;
                    }
                    // Local id 3: the name text for titleText; with no view model or no name the
                    // title is set to null.
                    updateRegistration(3, viewModelNameField);
                    if (viewModelNameField != null) {
                        // read viewModel.name.get()
                        viewModelName = (java.lang.String) viewModelNameField.get();
                    }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    ObservableBoolean viewModelShowLoading = null;
                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                    // Local id 4; mSummaryLayout is shown only while showLoading is true.
                    updateRegistration(4, viewModelShowLoading);
                    boolean viewModelShowLoadingGet = false;
                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }
                    if ((dirtyFlags & 0xc10L) != 0) {
                        if (viewModelShowLoadingGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read viewModel.showLoading.get() ? View.VISIBLE : View.GONE
                    viewModelShowLoadingViewVISIBLEViewGONE = ((viewModelShowLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableBoolean viewModelShowError = null;
                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.showError;
                    }
                    // Local id 5; footerContainer is shown only while showError is true.
                    updateRegistration(5, viewModelShowError);
                    boolean viewModelShowErrorGet = false;
                    if (viewModelShowError != null) {
                        // read viewModel.showError.get()
                        viewModelShowErrorGet = viewModelShowError.get();
                    }
                    if ((dirtyFlags & 0xc20L) != 0) {
                        if (viewModelShowErrorGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.showError.get() ? View.VISIBLE : View.GONE
                    viewModelShowErrorViewVISIBLEViewGONE = ((viewModelShowErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    ObservableField viewModelSubtitle = null;
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    // Local id 6; the subtitle string is what loadCropped receives for
                    // mStatusIcon.
                    updateRegistration(6, viewModelSubtitle);
                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = (java.lang.String) viewModelSubtitle.get();
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableBoolean viewModelIsEmpty = null;
                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty;
                    }
                    // Local id 7; when isEmpty is true rightButton is hidden, and an absent
                    // isEmpty counts as false so the button stays visible.
                    updateRegistration(7, viewModelIsEmpty);
                    boolean viewModelIsEmptyGet = false;
                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.get()
                        viewModelIsEmptyGet = viewModelIsEmpty.get();
                    }
                    if ((dirtyFlags & 0xc80L) != 0) {
                        if (viewModelIsEmptyGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                    // read viewModel.isEmpty.get() ? View.GONE : View.VISIBLE
                    viewModelIsEmptyViewGONEViewVISIBLE = ((viewModelIsEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xd00 is headerText bit 0x100 combined with 0x400 and 0x800, which is why its
                // mask differs in the third hex digit.
                if ((dirtyFlags & 0xd00L) != 0) {
                    ObservableField viewModelHeaderText = null;
                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.headerText;
                    }
                    // Local id 8; a null headerText, or no view model at all, hides mTotalPrice.
                    updateRegistration(8, viewModelHeaderText);
                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.get()
                        viewModelHeaderTextGet = (java.lang.String) viewModelHeaderText.get();
                    }
                    // read viewModel.headerText.get() == null
                    boolean viewModelHeaderTextGetNull = (viewModelHeaderTextGet) == (null);
                    if ((dirtyFlags & 0xd00L) != 0) {
                        if (viewModelHeaderTextGetNull) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                    // read viewModel.headerText.get() == null ? View.GONE : View.VISIBLE
                    viewModelHeaderTextNullViewGONEViewVISIBLE = (viewModelHeaderTextGetNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                // 0xe00 is showBanner bit 0x200 combined with 0x400 and 0x800.
                if ((dirtyFlags & 0xe00L) != 0) {
                    ObservableBoolean viewModelShowBanner = null;
                    if (viewModel != null) {
                        // read viewModel.showBanner
                        viewModelShowBanner = viewModel.showBanner;
                    }
                    // Local id 9; one flag drives two views in opposite ways, so exactly one of
                    // mOrderStatus and mActionsLayout is visible.
                    updateRegistration(9, viewModelShowBanner);
                    boolean viewModelShowBannerGet = false;
                    if (viewModelShowBanner != null) {
                        // read viewModel.showBanner.get()
                        viewModelShowBannerGet = viewModelShowBanner.get();
                    }
                    if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewModelShowBannerGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }



                    // read viewModel.showBanner.get() ? View.VISIBLE : View.GONE
                    viewModelShowBannerViewVISIBLEViewGONE = ((viewModelShowBannerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.showBanner.get()
                    boolean viewModelShowBannerNotGet = !viewModelShowBannerGet;
                    if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewModelShowBannerNotGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read viewModel.showBanner.get() ? View.GONE : View.VISIBLE
                    viewModelShowBannerViewGONEViewVISIBLE = ((viewModelShowBannerNotGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // Click handlers and the text watcher are attached only on the initial pass; they read
        // mViewModel when fired, so a later setViewModel needs no re-wiring.
        if ((dirtyFlags & 0x800L) != 0) {

            this.leftButton.setOnClickListener(mCallback5);
            this.leftContainer.setOnClickListener(mCallback1);
            // Feeds edits in mMessageInput to mEditTextWatcher, the reverse half of the draftText
            // binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mMessageInput, null, mEditTextWatcher);
            this.rightButton.setOnClickListener(mCallback3);
            this.rightContainer.setOnClickListener(mCallback2);
            this.footerText.setOnClickListener(mCallback4);
            this.footerButton.setOnClickListener(mCallback6);
            this.footerContainer.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.topList.setVisibility(viewModelHasPhotosGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelName);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.mActionsLayout.setVisibility(viewModelShowBannerViewGONEViewVISIBLE);
            this.mOrderStatus.setVisibility(viewModelShowBannerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // A null draftText clears the input, so emptying the field in the view model empties
            // it on screen on the next pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMessageInput, viewModelDraftTextGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mSummaryLayout.setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Runs whenever subtitle or the view model changes, including when the subtitle is
            // null.
            ImageBindings.loadCropped(this.mStatusIcon, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTotalPrice, viewModelHeaderTextGet);
            this.mTotalPrice.setVisibility(viewModelHeaderTextNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Only the top padding changes; left, right and bottom are read back from the view so
            // they keep their current values.
            View paddingView = this.bottomList;
            // round to whole pixels; a non-zero dimension never rounds down to zero
            int roundedPadding = (int) (0.5f + padding);
            // For example 3.4 gives (int) 3.9 = 3; 0.3 gives (int) 0.8 = 0, so the fallback yields
            // 1; -0.7 gives (int) -0.2 = 0, and the fallback yields -1.
            int paddingTop = roundedPadding != 0 ? roundedPadding : padding == 0.0f ? 0 : padding > 0.0f ? 1 : -1;
            paddingView.setPadding(paddingView.getPaddingLeft(), paddingTop, paddingView.getPaddingRight(), paddingView.getPaddingBottom());
            // footerText gets the formatted order number and is visible only when shopId is not
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelOrderNoFormat);
            this.footerText.setVisibility(viewModelShopIdNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.rightButton.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
            // Its frame, which holds its word, shows and hides with it.
            ((View) this.rightButton.getParent()).setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.footerContainer.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.iconView.setVisibility(viewModelCanSendViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {


        // sourceId tells which handler fired, yet all seven cases do the same thing: when both the
        // view model and the clicked view are present, they pass the clicked view's own id to
        // onMenuAction, so the view model tells the actions apart by view id.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseChatViewModel viewModel = mViewModel;
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if ((viewModelJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull)) {




                    viewModel.onMenuAction(callbackArg_0.getId());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseChatViewModel viewModel = mViewModel;
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if ((viewModelJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull)) {




                    viewModel.onMenuAction(callbackArg_0.getId());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseChatViewModel viewModel = mViewModel;
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if ((viewModelJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull)) {




                    viewModel.onMenuAction(callbackArg_0.getId());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseChatViewModel viewModel = mViewModel;
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if ((viewModelJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull)) {



                    callbackArg_0.getId();
                    viewModel.onMenuAction(callbackArg_0.getId());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseChatViewModel viewModel = mViewModel;
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if ((viewModelJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull)) {



                    callbackArg_0.getId();
                    viewModel.onMenuAction(callbackArg_0.getId());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseChatViewModel viewModel = mViewModel;
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if ((viewModelJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull)) {



                    callbackArg_0.getId();
                    viewModel.onMenuAction(callbackArg_0.getId());
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseChatViewModel viewModel = mViewModel;
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if ((viewModelJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull)) {



                    callbackArg_0.getId();
                    viewModel.onMenuAction(callbackArg_0.getId());
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings; each case
        // casts to the observable type registered under that index.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDraftText((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelHasPhotos((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCanSend((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelShowLoading((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowError((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelHeaderText((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelShowBanner((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the notification an ObservableField or ObservableBoolean sends when its value
     * is set; only then is the bit raised and true returned, which asks the base class to rebind,
     * and any other id is ignored.
     */
    private boolean onChangeViewModelDraftText(ObservableField ViewModelDraftText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 triggers a new read of hasPhotos and topList visibility.
     */
    private boolean onChangeViewModelHasPhotos(ObservableBoolean ViewModelHasPhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 triggers a new read of canSend and iconView visibility.
     */
    private boolean onChangeViewModelCanSend(ObservableBoolean ViewModelCanSend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 triggers a new read of the name into titleText.
     */
    private boolean onChangeViewModelName(ObservableField ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 triggers a new read of showLoading and mSummaryLayout visibility.
     */
    private boolean onChangeViewModelShowLoading(ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 triggers a new read of showError and footerContainer visibility.
     */
    private boolean onChangeViewModelShowError(ObservableBoolean ViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 triggers a new read of subtitle and reloads mStatusIcon.
     */
    private boolean onChangeViewModelSubtitle(ObservableField ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 triggers a new read of isEmpty and rightButton visibility.
     */
    private boolean onChangeViewModelIsEmpty(ObservableBoolean ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 triggers a new read of headerText into mTotalPrice, text and visibility.
     */
    private boolean onChangeViewModelHeaderText(ObservableField ViewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 triggers a new read of showBanner, swapping mOrderStatus and mActionsLayout.
     */
    private boolean onChangeViewModelShowBanner(ObservableBoolean ViewModelShowBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the initial 0x800 before the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x400, which every section mask includes, so replacing the view model recomputes all
     * values and moves all ten registrations to the new model on the next pass.
     */
    @Override
    public final void setViewModel(BaseChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

}
