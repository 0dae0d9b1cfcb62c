/*
 * Binds a listing form with three links. The title EditText is two-way bound to model.title. An
 * attached product fills a footer with its preview, name and price. model.loading switches between
 * the progress bar and the image container plus header. setModel and observable changes set bits
 * in dirtyFlags and request a rebind, and executeBindings takes the bits under the lock and
 * updates only the groups whose bits are set. Clicks on the body, footer, image container and
 * header all go through onClick to model.onClick with the clicked view's id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.item.ProductModel;
import app.player.model.ListingViewModel;
import app.player.model.NewListingViewModel;
import com.welsatec.marketplace.R;

    public final class ListingFormBinding extends MainBarBinding implements ClickHandler.Listener {

        /**
         * Sends the header, textarea and image_list ids to slots 10 to 12 of the 13-slot array
         * that mapBindings fills; slots 0 to 9 come from binding tags.
         */
        public static final SparseIntArray viewIds = new SparseIntArray();
        /**
         * Each handler carries a source id (3, 1 or 2) that onClick switches on. They are built
         * once in the constructor and attached in the first bind.
         */
        public final ClickHandler clickListenerDone;
        public final ClickHandler clickListenerAdd;
        public final ClickHandler clickListenerRemove;
        public final ProgressBar progressBar;
        public final ImageView imageView;
        public final TextView titleView;
        public final TextView priceView;
        public final EditText inputEdit;
        // Writes the edited text back into the model's title.
        public InverseBindingListener textWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The current text is dropped if the model or its title field is null. Otherwise
                // title.set marks 0x1 through onChangeModelTitle, so the next bind passes the same
                // text back to inputEdit.
                String latest = TextViewBindingAdapter.getTextString(inputEdit);
                ListingViewModel viewModel = model;
                if ((viewModel != null) ? true : false) {
                    ObservableField<String> title = viewModel.title;
                    if ((title != null) ? true : false) {
                        title.set(latest);
                    }
                }
            }
        };
        /**
         * Bits 0x1 to 0x10 mean: title, attachedProduct, loading, new model and first bind. Higher
         * bits are set only inside executeBindings, to steer which product properties get read.
         */
        public long dirtyFlags = -1L;

        static {
            viewIds.put(R.id.header, 10);
            viewIds.put(R.id.textarea, 11);
            viewIds.put(R.id.image_list, 12);
        }

        public ListingFormBinding(DataBindingComponent component, View view) {
            this(component, view, ViewDataBinding.mapBindings(component, view, 13, viewIds));
        }

        private ListingFormBinding(DataBindingComponent component, View view, Object[] bindings) {
            // The superclass receives slots 9, 1, 4, 12 and 3. The fields cleared and wired below,
            // such as frameAddListingBody and imageContainer, belong to it.
            super(component, view, (LinearLayout) bindings[9], (ImageButton) bindings[1],
                    (LinearLayout) bindings[4], (RecyclerView) bindings[12], (ImageButton) bindings[3]);
            // The header and textarea are looked up only as locals and get no values or listeners.
            LinearLayout header = (LinearLayout) bindings[10];
            ScrollView textarea = (ScrollView) bindings[11];
            this.frameAddListingBody.setTag(null);
            this.imageContainer.setTag(null);
            this.frameAddListingFooter.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            this.progressBar = (ProgressBar) bindings[2];
            this.progressBar.setTag(null);
            this.imageView = (ImageView) bindings[5];
            this.imageView.setTag(null);
            this.titleView = (TextView) bindings[6];
            this.titleView.setTag(null);
            this.priceView = (TextView) bindings[7];
            this.priceView.setTag(null);
            this.inputEdit = (EditText) bindings[8];
            this.inputEdit.setTag(null);
            this.frameAddListingHeader.setTag(null);
            // Lets DataBindingUtil.getBinding find this binding from the root view.
            view.setTag(R.id.dataBinding, this);
            clickListenerDone = new ClickHandler(this, 3);
            clickListenerAdd = new ClickHandler(this, 1);
            clickListenerRemove = new ClickHandler(this, 2);
            synchronized (this) {
                // 0x10 falls inside every mask used in executeBindings (0x1f, 0x19, 0x1a, 0x1c),
                // so the first bind attaches the listeners and sets every value.
                dirtyFlags = 0x10L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
            // The slots match the updateRegistration calls in executeBindings: 0 is title, 1 is
            // attachedProduct and 2 is loading.
            switch (localFieldId) {
                case 0:
                    return onChangeModelTitle((ObservableField) object, fieldId);
                case 1:
                    return onChangeModelAttachedProduct((ObservableField) object, fieldId);
                case 2:
                    return onChangeModelLoading((ObservableBoolean) object, fieldId);
            }
            return false;
        }

        private boolean onChangeModelTitle(ObservableField title, int fieldId) {
            // Only field id 0, the whole-value change an observable set reports, marks the title
            // dirty.
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        private boolean onChangeModelAttachedProduct(ObservableField attachedProduct, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

        private boolean onChangeModelLoading(ObservableBoolean property, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            // Taking and zeroing the flags under the lock means an edit or model change that
            // arrives mid-bind sets new bits and triggers another pass.
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            ListingViewModel model = this.model;
            String modelTitle = null;
            ProductModel modelAttachedProduct = null;
            boolean modelAttachedProductNotNull = false;
            int drawableVisibility = 0;
            int modelLoadingViewVisibility = 0;
            int modelLoadingProgressVisibility = 0;

            // 0x1f matches any of the five trigger bits; the inner masks then narrow the work to
            // the groups affected.
            if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 is title, new model or first bind.
                if ((dirtyFlags & 0x19L) != 0) {
                    // read model.title
                    ObservableField modelTitleField = model != null ? model.title : null;
                    // Re-registers slot 0 on the current model's title. A null model registers
                    // null, so the old title is no longer observed.
                    updateRegistration(0, modelTitleField);
                    if (modelTitleField != null) {
                        // read model.title.get()
                        modelTitle = (String) modelTitleField.get();
                    }
                }
                // 0x1a is attached product, new model or first bind.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read model.attachedProduct
                    ObservableField modelAttachedProductField = model != null ? model.attachedProduct : null;
                    updateRegistration(1, modelAttachedProductField);
                    if (modelAttachedProductField != null) {
                        // read model.attachedProduct.get()
                        modelAttachedProduct = (ProductModel) modelAttachedProductField.get();
                    }

                    // read model.attachedProduct.get() == null
                    boolean modelAttachedProductNull = (modelAttachedProduct) == (null);
                    modelAttachedProductNotNull = !modelAttachedProductNull;
                    // Example: a null product sets 0x1000 and the 0x20/0x80/0x200/0x2000 branch.
                    // That leaves 0x40, 0x100, 0x400 and 0x4000 clear, so none of the product's
                    // properties are read below.
                    if (modelAttachedProductNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }

                    if (modelAttachedProductNotNull) {
                        // These bits gate the later reads of name (0x40), preview (0x100), price
                        // (0x400) and currency code (0x4000).
                        dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x2000L;
                    }

                    // read model.attachedProduct.get() == null ? View.GONE : View.VISIBLE
                    drawableVisibility = (modelAttachedProductNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                // 0x1c is loading, new model or first bind.
                if ((dirtyFlags & 0x1cL) != 0) {
                    // read model.loading
                    ObservableBoolean modelLoading = model != null ? model.loading : null;
                    updateRegistration(2, modelLoading);
                    // read model.loading.get()
                    boolean modelLoadingGet = modelLoading != null ? modelLoading.get() : false;
                    // While loading, the image container and header are GONE and the progress bar
                    // is VISIBLE; otherwise it is the reverse, so one group shows at a time.
                    if (modelLoadingGet) {
                        dirtyFlags |= 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x20000L;
                    }

                    // read model.loading.get() ? View.GONE : View.VISIBLE
                    modelLoadingViewVisibility = (modelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read model.loading.get() ? View.VISIBLE : View.GONE
                    modelLoadingProgressVisibility = (modelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            }

            // Each property is read only when its bit was set above for a non-null product; for
            // example, price needs 0x400.
            Double modelAttachedProductPrice = ((dirtyFlags & 0x400L) != 0 && modelAttachedProduct != null)
                    ? modelAttachedProduct.price : null;
            String modelAttachedProductCurrencyCode = ((dirtyFlags & 0x4000L) != 0 && modelAttachedProduct != null)
                    ? modelAttachedProduct.currencyCode : null;
            String modelAttachedProductName = ((dirtyFlags & 0x40L) != 0 && modelAttachedProduct != null)
                    ? modelAttachedProduct.name : null;
            String modelAttachedProductPreview = ((dirtyFlags & 0x100L) != 0 && modelAttachedProduct != null)
                    ? modelAttachedProduct.preview : null;
            if ((dirtyFlags & 0x1aL) != 0) {
                // without an attached product: empty texts, no price and "EUR"
                if (!modelAttachedProductNotNull) {
                    // Example: with no product, name and preview become "", price becomes null and
                    // the currency code becomes "EUR" before they go to the views.
                    modelAttachedProductName = "";
                    modelAttachedProductPreview = "";
                    modelAttachedProductPrice = null;
                    modelAttachedProductCurrencyCode = "EUR";
                }
            } else {
                // When 0x1a is clear these values stay null, and they are not applied, because the
                // product views update under the same mask.
                modelAttachedProductPreview = null;
                modelAttachedProductName = null;
                modelAttachedProductPrice = null;
                modelAttachedProductCurrencyCode = null;
            }

            // Listeners and the text watcher are attached only on the first bind, so a new model
            // does not re-attach them.
            if ((dirtyFlags & 0x10L) != 0) {
                this.frameAddListingBody.setOnClickListener(clickListenerDone);
                this.imageContainer.setOnClickListener(clickListenerAdd);
                // The inverse listener carries user edits back into model.title.
                TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, textWatcher);
                this.frameAddListingHeader.setOnClickListener(clickListenerRemove);
                // The footer showing the attached product removes it (delete_attached_product).
                this.frameAddListingFooter.setOnClickListener(clickListenerDone);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                this.imageContainer.setVisibility(modelLoadingViewVisibility);
                this.progressBar.setVisibility(modelLoadingProgressVisibility);
                this.frameAddListingHeader.setVisibility(modelLoadingViewVisibility);
            }
            // The footer is GONE when there is no product, yet the image, name and price views are
            // still given the empty values.
            if ((dirtyFlags & 0x1aL) != 0) {
                this.frameAddListingFooter.setVisibility(drawableVisibility);
                ImageBindings.loadCropped(this.imageView, modelAttachedProductPreview);
                TextViewBindingAdapter.setText(this.titleView, modelAttachedProductName);
                ImageBindings.setPrice(this.priceView, modelAttachedProductPrice, modelAttachedProductCurrencyCode, null);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // Example: after setModel with a title of "Bike", the next bind writes "Bike" into
                // inputEdit.
                TextViewBindingAdapter.setText(this.inputEdit, modelTitle);
            }
        }

        @Override
        public void setModel(NewListingViewModel Model) {
            this.model = Model;
            synchronized (this) {
                // The setter marks 0x8, reports the change under property id 1 and schedules a
                // rebind; the views update on the next executeBindings.
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }

        @Override
        public void onClick(int sourceId, android.view.View callbackArg_0) {
            // All three cases run the same steps: when a model and a view are present,
            // model.onClick receives view.getId(). The view id, not the source id, tells the model
            // which control was pressed; tapping frameAddListingFooter (source 3), for example,
            // passes the footer's id.
            switch (sourceId) {
                case 3: {
                    // model != null
                    boolean modelJavaLangObjectNull = false;
                    // model
                    ListingViewModel model = this.model;


                    modelJavaLangObjectNull = (model) != (null);
                    // With no model set, the click is ignored.
                    if (modelJavaLangObjectNull) {


                        if (callbackArg_0 != null) {
                            // callbackArg_0.getId()
                            int callbackArg0GetId = callbackArg_0.getId();
                            // model.onClick(callbackArg_0.getId())
                            model.onClick(callbackArg0GetId);
                        }
                    }
                    break;
                }
                case 1: {
                    // model != null
                    boolean modelJavaLangObjectNull = false;
                    // model
                    ListingViewModel model = this.model;


                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        if (callbackArg_0 != null) {
                            // callbackArg_0.getId()
                            int callbackArg0GetId = callbackArg_0.getId();
                            // model.onClick(callbackArg_0.getId())
                            model.onClick(callbackArg0GetId);
                        }
                    }
                    break;
                }
                case 2: {
                    // model != null
                    boolean modelJavaLangObjectNull = false;
                    // model
                    ListingViewModel model = this.model;


                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        if (callbackArg_0 != null) {
                            // callbackArg_0.getId()
                            int callbackArg0GetId = callbackArg_0.getId();
                            // model.onClick(callbackArg_0.getId())
                            model.onClick(callbackArg0GetId);
                        }
                    }
                    break;
                }
            }
        }
    }
