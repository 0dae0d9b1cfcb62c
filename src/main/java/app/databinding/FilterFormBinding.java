/*
 * Two-way binding between a filter form and a FilterViewModel. The constructor maps 17 views,
 * creates nine click handlers and marks everything dirty. executeBindings then reads twelve
 * observable fields, subscribes each in its own slot, writes text, colors and visibility into the
 * views, and on the first pass attaches the click handlers and three text watchers. A change in
 * one field sets that field's bit through onFieldChange, so only its section reruns, while typed
 * text flows back through the inverse listeners into priceFrom, priceTo and query. Clicks reach
 * the model's onClick with the clicked view's id.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.filter.FilterViewModel;

import com.welsatec.marketplace.R;

/**
 * Implements ClickHandler.Listener so that each ClickHandler created in the constructor calls back
 * into onClick with its own id.
 */
public final class FilterFormBinding extends BaseContentBinding implements ClickHandler.Listener {
    // callback impls
    public final androidx.databinding.InverseBindingListener fromPriceinputti = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.priceFrom.get()
            //         is viewModel.priceFrom.set((java.lang.String) callbackArg_0)
            java.lang.String priceFromAndroidTextValueString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            // viewModel
            FilterViewModel viewModel = mData;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.priceFrom != null
            boolean viewModelPriceFromJavaLangObjectNull = false;
            // viewModel.priceFrom
            androidx.databinding.ObservableField<String> viewModelPriceFrom = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPriceFrom = viewModel.priceFrom;

                viewModelPriceFromJavaLangObjectNull = (viewModelPriceFrom) != (null);
                if (viewModelPriceFromJavaLangObjectNull) {

                    // Setting the field fires slot 8, so the next pass writes the same text back
                    // into mboundView14. The setText adapter leaves a view alone when its text is
                    // unchanged, which keeps the cursor in place and stops the round trip from
                    // looping.
                    viewModelPriceFrom.set(((java.lang.String) (priceFromAndroidTextValueString)));
                }
            }
        }
    };
    /**
     * Same pattern as the price-from listener, copying mboundView16 into viewModel.priceTo, which
     * is observed in slot 5.
     */
    public final androidx.databinding.InverseBindingListener toPriceinputti = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.priceTo.get()
            //         is viewModel.priceTo.set((java.lang.String) callbackArg_0)
            java.lang.String priceToAndroidTextValueString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            // viewModel.priceTo != null
            boolean viewModelPriceToJavaLangObjectNull = false;
            // viewModel
            FilterViewModel viewModel = mData;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.priceTo
            androidx.databinding.ObservableField<String> viewModelPriceTo = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPriceTo = viewModel.priceTo;

                viewModelPriceToJavaLangObjectNull = (viewModelPriceTo) != (null);
                if (viewModelPriceToJavaLangObjectNull) {

                    viewModelPriceTo.set(((java.lang.String) (priceToAndroidTextValueString)));
                }
            }
        }
    };
    /**
     * Same pattern again, copying mboundView5 into viewModel.query, which is observed in slot 1.
     */
    public final androidx.databinding.InverseBindingListener querytiViewModelQuery = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.query.get()
            //         is viewModel.query.set((java.lang.String) callbackArg_0)
            java.lang.String queryTiViewModelQueryGetAndroidTextValueString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.query
            androidx.databinding.ObservableField<String> viewModelQuery = null;
            // viewModel
            FilterViewModel viewModel = mData;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.query != null
            boolean viewModelQueryJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelQuery = viewModel.query;

                viewModelQueryJavaLangObjectNull = (viewModelQuery) != (null);
                if (viewModelQueryJavaLangObjectNull) {

                    viewModelQuery.set(((java.lang.String) (queryTiViewModelQueryGetAndroidTextValueString)));
                }
            }
        }
    };
    // isDirty flag value
    public long mDirtyFlags = -1L;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView11;
    public final android.widget.EditText mboundView14;
    public final android.widget.TextView mboundView15;
    public final android.widget.EditText mboundView16;
    public final android.widget.TextView mboundView2;
    /**
     * Each ClickHandler carries a fixed id from 1 to 9. onClick uses that id only to decide
     * whether the click proceeds.
     */
    public final ClickHandler mCallback23;
    public final ClickHandler mCallback31;
    public final ClickHandler mCallback27;
    public final ClickHandler mCallback24;
    public final ClickHandler mCallback28;
    public final ClickHandler mCallback29;
    public final ClickHandler mCallback25;
    public final ClickHandler mCallback30;
    public final ClickHandler mCallback26;
    public final android.widget.TextView title;
    public final LinearLayout categoryButton;
    public final ImageButton mboundView6;
    public final LinearLayout countryButton;
    public final ImageButton mboundView8;
    public final TextView domesticDeliveryLabel;
    public final TextView freeWorldwideDeliveryLabel;
    public final TextView handmadeLabel;
    public final TextView submitButton;
    public final EditText mboundView5;
    /**
     * The bound model, null until setData is called. Every read in executeBindings and every
     * listener checks for null before touching it.
     */
    public FilterViewModel mData;

    public FilterFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The id table is null, so all 17 slots are filled from views that carry binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null));
    }

    private FilterFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives ten of the views. The assignments that follow alias its fields
        // under the names this class binds to.
        super(bindingComponent, root, (TextView) bindings[16], (LinearLayout) bindings[7], (LinearLayout) bindings[10],
                (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[15], (EditText) bindings[1],
                (ImageButton) bindings[9], (ImageButton) bindings[12], (TextView) bindings[6]);
        this.title = titleText;
        this.categoryButton = categoriesContainer;
        this.mboundView6 = clearButton;
        this.countryButton = countriesContainer;
        this.mboundView8 = applyButton;
        this.domesticDeliveryLabel = countriesLabel;
        this.freeWorldwideDeliveryLabel = priceLabel;
        this.handmadeLabel = categoriesLabel;
        this.submitButton = applyLabel;
        this.mboundView5 = queryInput;
        // Clears the binding tags that mapBindings used to locate each view, leaving each view's
        // tag free.
        this.submitButton.setTag(null);
        this.categoryButton.setTag(null);
        this.countryButton.setTag(null);
        this.domesticDeliveryLabel.setTag(null);
        this.freeWorldwideDeliveryLabel.setTag(null);
        this.handmadeLabel.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[2];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[3];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[4];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.EditText) bindings[5];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[8];
        this.mboundView2.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView8.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback23 = new ClickHandler(this, 1);
        // Ids 1 to 9 end up, through the attachments in executeBindings, on title, categoryButton,
        // mboundView6, countryButton, mboundView8, freeWorldwideDeliveryLabel,
        // domesticDeliveryLabel, handmadeLabel and submitButton, in that order.
        mCallback31 = new ClickHandler(this, 9);
        mCallback27 = new ClickHandler(this, 5);
        mCallback24 = new ClickHandler(this, 2);
        mCallback28 = new ClickHandler(this, 6);
        mCallback29 = new ClickHandler(this, 7);
        mCallback25 = new ClickHandler(this, 3);
        mCallback30 = new ClickHandler(this, 8);
        mCallback26 = new ClickHandler(this, 4);
        // invalidate all
        synchronized(this) {
            // 8192 is 0x2000, the full-rebind bit. Every section mask includes it, so the first
            // pass fills all views and also attaches the listeners.
            mDirtyFlags = 8192L;
        }
        // then we allow binding to actually start updating
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock, so bits set by field changes during
        // this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterViewModel viewModel = mData;
        int viewModelIsHandmadeTextColor = 0;
        boolean viewModelCategoryTextJavaLangObjectNull = false;
        java.lang.String viewModelCountryTextGet = null;
        boolean viewModelCountryTextJavaLangObjectNull = false;
        java.lang.String viewModelPriceFromGet = null;
        java.lang.String viewModelPriceToGet = null;
        int viewModelHasDomesticTextColor = 0;
        java.lang.String priceToCurrencyText = null;
        int viewModelHasWorldwideTextColor = 0;
        java.lang.String priceFromCurrencyText = null;
        int viewModelIsCurrencySelectedVisibility = 0;
        int viewModelHasCountryFieldVisibility = 0;
        java.lang.String viewModelCategoryTextGet = null;
        int viewModelHasCategoryVisibility = 0;
        java.lang.String viewModelQueryGet = null;

        // Bit map: 0x1 hasCategory, 0x2 query, 0x4 isHandmade, 0x8 isCurrencySelected, 0x10
        // currency, 0x20 priceTo, 0x40 categoryText, 0x80 hasDomestic, 0x100 priceFrom, 0x200
        // hasCountryField, 0x400 hasWorldwide, 0x800 countryText, 0x1000 model replaced, 0x2000
        // full rebind. Each section tests its own bit plus 0x3000. Example: a query change alone
        // (0x2) matches only the 0x3002 sections, so only mboundView5 is rewritten.
        if ((dirtyFlags & 0x3fffL) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasCategory = null;
                boolean viewModelHasCategoryGet = false;
                if (viewModel != null) {
                    // read viewModel.hasCategory
                    viewModelHasCategory = viewModel.hasCategory;
                }
                // Slot numbers passed to updateRegistration match the cases in onFieldChange. With
                // a null model the slot is given null, so no field is observed there.
                updateRegistration(0, viewModelHasCategory);
                if (viewModelHasCategory != null) {
                    // read viewModel.hasCategory.get()
                    viewModelHasCategoryGet = viewModelHasCategory.get();
                }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelHasCategoryGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read viewModel.hasCategory.get() ? View.VISIBLE : View.GONE
                viewModelHasCategoryVisibility = viewModelHasCategoryGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.databinding.ObservableField viewModelQuery = null;
                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = viewModel.query;
                }
                updateRegistration(1, viewModelQuery);
                if (viewModelQuery != null) {
                    // read viewModel.query.get()
                    viewModelQueryGet = (java.lang.String) viewModelQuery.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsHandmade = null;
                boolean viewModelIsHandmadeGet = false;
                if (viewModel != null) {
                    // read viewModel.isHandmade
                    viewModelIsHandmade = viewModel.isHandmade;
                }
                updateRegistration(2, viewModelIsHandmade);
                if (viewModelIsHandmade != null) {
                    // read viewModel.isHandmade.get()
                    viewModelIsHandmadeGet = viewModelIsHandmade.get();
                }
                if((dirtyFlags & 0x3004L) != 0) {
                    if(viewModelIsHandmadeGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.isHandmade.get() ? @android:color/black : @color/colorHint
                viewModelIsHandmadeTextColor = viewModelIsHandmadeGet ? ViewDataBinding.getColorFromResource(handmadeLabel, android.R.color.black) : ViewDataBinding.getColorFromResource(handmadeLabel, R.color.colorHint);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsCurrencySelected = null;
                boolean viewModelIsCurrencySelectedGet = false;
                if (viewModel != null) {
                    // read viewModel.isCurrencySelected
                    viewModelIsCurrencySelected = viewModel.isCurrencySelected;
                }
                updateRegistration(3, viewModelIsCurrencySelected);
                if (viewModelIsCurrencySelected != null) {
                    // read viewModel.isCurrencySelected.get()
                    viewModelIsCurrencySelectedGet = viewModelIsCurrencySelected.get();
                }
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelIsCurrencySelectedGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read viewModel.isCurrencySelected.get() ? View.GONE : View.VISIBLE
                viewModelIsCurrencySelectedVisibility = viewModelIsCurrencySelectedGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                androidx.databinding.ObservableField viewModelCurrency = null;
                java.lang.String viewModelCurrencyGet = null;
                if (viewModel != null) {
                    // read viewModel.currency
                    viewModelCurrency = viewModel.currency;
                }
                updateRegistration(4, viewModelCurrency);
                if (viewModelCurrency != null) {
                    // read viewModel.currency.get()
                    viewModelCurrencyGet = (java.lang.String) viewModelCurrency.get();
                }
                // Both price captions are formatted from string resources with the currency value
                // as the argument. That value is null when the model or field is missing.
                priceToCurrencyText = mboundView15.getResources().getString(R.string.price_to_currency, viewModelCurrencyGet);
                priceFromCurrencyText = mboundView11.getResources().getString(R.string.price_from_currency, viewModelCurrencyGet);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                androidx.databinding.ObservableField viewModelPriceTo = null;
                if (viewModel != null) {
                    // read viewModel.priceTo
                    viewModelPriceTo = viewModel.priceTo;
                }
                updateRegistration(5, viewModelPriceTo);
                if (viewModelPriceTo != null) {
                    // read viewModel.priceTo.get()
                    viewModelPriceToGet = (java.lang.String) viewModelPriceTo.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.ObservableField viewModelCategoryText = null;
                if (viewModel != null) {
                    // read viewModel.categoryText
                    viewModelCategoryText = viewModel.categoryText;
                }
                updateRegistration(6, viewModelCategoryText);
                if (viewModelCategoryText != null) {
                    // read viewModel.categoryText.get()
                    viewModelCategoryTextGet = (java.lang.String) viewModelCategoryText.get();
                }
                // read viewModel.categoryText.get() == null
                viewModelCategoryTextJavaLangObjectNull = viewModelCategoryTextGet == null;
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewModelCategoryTextJavaLangObjectNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasDomestic = null;
                boolean viewModelHasDomesticGet = false;
                if (viewModel != null) {
                    // read viewModel.hasDomestic
                    viewModelHasDomestic = viewModel.hasDomestic;
                }
                updateRegistration(7, viewModelHasDomestic);
                if (viewModelHasDomestic != null) {
                    // read viewModel.hasDomestic.get()
                    viewModelHasDomesticGet = viewModelHasDomestic.get();
                }
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelHasDomesticGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read viewModel.hasDomestic.get() ? @android:color/black : @color/colorHint
                viewModelHasDomesticTextColor = ViewDataBinding.getColorFromResource(domesticDeliveryLabel, viewModelHasDomesticGet ? android.R.color.black : R.color.colorHint);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.databinding.ObservableField viewModelPriceFrom = null;
                if (viewModel != null) {
                    // read viewModel.priceFrom
                    viewModelPriceFrom = viewModel.priceFrom;
                }
                updateRegistration(8, viewModelPriceFrom);
                if (viewModelPriceFrom != null) {
                    // read viewModel.priceFrom.get()
                    viewModelPriceFromGet = (java.lang.String) viewModelPriceFrom.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasCountryField = null;
                boolean viewModelHasCountryFieldGet = false;
                if (viewModel != null) {
                    // read viewModel.hasCountryField
                    viewModelHasCountryField = viewModel.hasCountryField;
                }
                updateRegistration(9, viewModelHasCountryField);
                if (viewModelHasCountryField != null) {
                    // read viewModel.hasCountryField.get()
                    viewModelHasCountryFieldGet = viewModelHasCountryField.get();
                }
                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewModelHasCountryFieldGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read viewModel.hasCountryField.get() ? View.VISIBLE : View.GONE
                viewModelHasCountryFieldVisibility = viewModelHasCountryFieldGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasWorldwide = null;
                boolean viewModelHasWorldwideGet = false;
                if (viewModel != null) {
                    // read viewModel.hasWorldwide
                    viewModelHasWorldwide = viewModel.hasWorldwide;
                }
                updateRegistration(10, viewModelHasWorldwide);
                if (viewModelHasWorldwide != null) {
                    // read viewModel.hasWorldwide.get()
                    viewModelHasWorldwideGet = viewModelHasWorldwide.get();
                }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelHasWorldwideGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read viewModel.hasWorldwide.get() ? @android:color/black : @color/colorHint
                viewModelHasWorldwideTextColor = ViewDataBinding.getColorFromResource(freeWorldwideDeliveryLabel, viewModelHasWorldwideGet ? android.R.color.black : R.color.colorHint);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                androidx.databinding.ObservableField viewModelCountryText = null;
                if (viewModel != null) {
                    // read viewModel.countryText
                    viewModelCountryText = viewModel.countryText;
                }
                updateRegistration(11, viewModelCountryText);
                if (viewModelCountryText != null) {
                    // read viewModel.countryText.get()
                    viewModelCountryTextGet = (java.lang.String) viewModelCountryText.get();
                }
                // read viewModel.countryText.get() == null
                viewModelCountryTextJavaLangObjectNull = viewModelCountryTextGet == null;
                if((dirtyFlags & 0x3800L) != 0) {
                    if(viewModelCountryTextJavaLangObjectNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x3800L) != 0) {
            // read viewModel.countryText.get() == null ? @string/anywhere : viewModel.countryText.get()
            if (viewModelCountryTextJavaLangObjectNull) {
                // A null country text shows the anywhere resource in mboundView1. Any non-null
                // value, even an empty one, is shown unchanged.
                viewModelCountryTextGet = mboundView1.getResources().getString(R.string.anywhere);
            }
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // read viewModel.categoryText.get() == null ? @string/all_category : viewModel.categoryText.get()
            if (viewModelCategoryTextJavaLangObjectNull) {
                // A null category text shows the all_category resource in mboundView2, following
                // the same rule.
                viewModelCategoryTextGet = mboundView2.getResources().getString(R.string.all_category);
            }
        }

        if ((dirtyFlags & 0x2000L) != 0) {
            // Listeners and text watchers are attached only on passes that carry 0x2000, because
            // the handler objects are final and never change.
            this.submitButton.setOnClickListener(mCallback31);
            this.categoryButton.setOnClickListener(mCallback24);
            this.countryButton.setOnClickListener(mCallback26);
            this.domesticDeliveryLabel.setOnClickListener(mCallback29);
            this.freeWorldwideDeliveryLabel.setOnClickListener(mCallback28);
            this.handmadeLabel.setOnClickListener(mCallback30);
            // Each watcher routes edits of its EditText into the matching inverse listener defined
            // at the top of the class.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, null, fromPriceinputti);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, null, toPriceinputti);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, querytiViewModelQuery);
            this.mboundView6.setOnClickListener(mCallback25);
            this.mboundView8.setOnClickListener(mCallback27);
            this.title.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // Text colors are written only when their own field or the model changed.
            this.domesticDeliveryLabel.setTextColor(viewModelHasDomesticTextColor);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.freeWorldwideDeliveryLabel.setTextColor(viewModelHasWorldwideTextColor);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.handmadeLabel.setTextColor(viewModelIsHandmadeTextColor);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // Shows either the model's country text or the fallback chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCountryTextGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // Both captions depend only on currency, so they are updated together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, priceFromCurrencyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, priceToCurrencyText);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelPriceFromGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelPriceToGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCategoryTextGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelQueryGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // hasCategory true shows mboundView6; false or a missing model hides it.
            this.mboundView6.setVisibility(viewModelHasCategoryVisibility);
            // Its frame, which holds its word, shows and hides with it.
            ((View) this.mboundView6.getParent()).setVisibility(viewModelHasCategoryVisibility);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // Same rule for mboundView8, driven by hasCountryField.
            this.mboundView8.setVisibility(viewModelHasCountryFieldVisibility);
            // Its frame, which holds its word, shows and hides with it.
            ((View) this.mboundView8.getParent()).setVisibility(viewModelHasCountryFieldVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // Uses the inverted visibility computed from isCurrencySelected.
            this.title.setVisibility(viewModelIsCurrencySelectedVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasCategory((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelQuery((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelIsHandmade((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsCurrencySelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCurrency((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelPriceTo((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelCategoryText((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelHasDomestic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPriceFrom((androidx.databinding.ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelHasCountryField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelHasWorldwide((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelCountryText((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasCategory(androidx.databinding.ObservableBoolean ViewModelHasCategory, int fieldId) {
        // Only fieldId 0, the whole-value notification an observable field sends on set, marks the
        // bit; other ids are ignored. Marking 0x1 reruns the hasCategory section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuery(androidx.databinding.ObservableField ViewModelQuery, int fieldId) {
        // Marking 0x2 reruns the query section and rewrites mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHandmade(androidx.databinding.ObservableBoolean ViewModelIsHandmade, int fieldId) {
        // Marking 0x4 recomputes handmadeLabel's color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCurrencySelected(androidx.databinding.ObservableBoolean ViewModelIsCurrencySelected, int fieldId) {
        // Marking 0x8 recomputes title's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrency(androidx.databinding.ObservableField ViewModelCurrency, int fieldId) {
        // Marking 0x10 reformats both price captions.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceTo(androidx.databinding.ObservableField ViewModelPriceTo, int fieldId) {
        // Marking 0x20 rewrites mboundView16 from priceTo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryText(androidx.databinding.ObservableField ViewModelCategoryText, int fieldId) {
        // Marking 0x40 rewrites mboundView2, including the null fallback.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDomestic(androidx.databinding.ObservableBoolean ViewModelHasDomestic, int fieldId) {
        // Marking 0x80 recomputes domesticDeliveryLabel's color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceFrom(androidx.databinding.ObservableField ViewModelPriceFrom, int fieldId) {
        // Marking 0x100 rewrites mboundView14 from priceFrom.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCountryField(androidx.databinding.ObservableBoolean ViewModelHasCountryField, int fieldId) {
        // Marking 0x200 recomputes the visibility of mboundView8 and its parent.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasWorldwide(androidx.databinding.ObservableBoolean ViewModelHasWorldwide, int fieldId) {
        // Marking 0x400 recomputes freeWorldwideDeliveryLabel's color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryText(androidx.databinding.ObservableField ViewModelCountryText, int fieldId) {
        // Marking 0x800 rewrites mboundView1, including the null fallback.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any dirty bit remains, including the full-rebind bit the constructor
        // sets before the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setData(FilterViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x1000 is in every section mask, so replacing the model reruns all twelve reads and
            // re-subscribes each slot to the new model's fields. Listeners are not reattached,
            // because 0x2000 is not set.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        FilterViewModel viewModel;
        // For every id from 1 to 9 the same check runs: with no model or no view the click is
        // dropped. Otherwise the handler id plays no further part, and the model receives the
        // clicked view's own resource id. Example: a tap on submitButton arrives as id 9 and calls
        // viewModel.onClick with submitButton's id.
        switch(id) {
                case 1:
                    viewModel = mData;
                    if ((viewModel != null) && (view != null)) {
                        break;
                    }
                    return;
                case 2:
                    viewModel = mData;
                    if ((viewModel != null) && (view != null)) {
                        break;
                    }
                    return;
                case 3:
                    viewModel = mData;
                    if ((viewModel != null) && (view != null)) {
                        break;
                    }
                    return;
                case 4:
                    viewModel = mData;
                    if ((viewModel != null) && (view != null)) {
                        break;
                    }
                    return;
                case 5:
                    viewModel = mData;
                    if ((viewModel != null) && (view != null)) {
                        break;
                    }
                    return;
                case 6:
                    viewModel = mData;
                    if ((viewModel != null) && (view != null)) {
                        break;
                    }
                    return;
                case 7:
                    viewModel = mData;
                    if ((viewModel != null) && (view != null)) {
                        break;
                    }
                    return;
                case 8:
                    viewModel = mData;
                    if ((viewModel != null) && (view != null)) {
                        break;
                    }
                    return;
                case 9:
                    viewModel = mData;
                    if ((viewModel != null) && (view != null)) {
                        break;
                    }
                    return;
                default:
                    // Ids outside 1 to 9 are ignored.
                    return;
        }
        viewModel.onClick(view.getId());
    }
}
