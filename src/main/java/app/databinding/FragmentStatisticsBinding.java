/*
 * Concrete binding that fills a statistics screen from a ShopStatisticsViewModel. setListData
 * stores the model and sets dirty bit 0x8, and onFieldChange sets a narrower bit when one of the
 * model's three observable fields fires: state, period or stats. Later, executeBindings snapshots
 * and clears dirtyFlags under the binding's monitor. It re-reads only the parts whose bits are set
 * and pushes text and visibility into the views. Three ClickHandler instances route clicks from
 * the two icons and the action layout through onClick to the model's onClick, passing the clicked
 * view's id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

public final class FragmentStatisticsBinding extends app.databinding.ImageListBinding implements callback.ClickHandler.Listener {

    /**
     * Views that have an id but no binding expression; mapBindings puts the statistics list at
     * index 10 of the bindings array, and the constructor hands it on as the RecyclerView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statistics_list, 10);
    }
    // views
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView countView;
    public final android.widget.TextView priceView;
    /**
     * Shown only while the load state reports an error; see executeBindings.
     */
    public final android.widget.RelativeLayout chartContainer;
    // listeners
    public final callback.ClickHandler mboundView1android;
    public final callback.ClickHandler mboundView2mboundView0;
    public final callback.ClickHandler mboundView3android;

    // dirty flag
    public long dirtyFlags = -1L;

    /**
     * Asks mapBindings for 11 slots: the tagged views land at indexes 0 to 9, and the id-only
     * statistics list lands at 10.
     */
    public FragmentStatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }
    private FragmentStatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views at indexes 4, 2, 10 and 9. leftIcon, rightIcon and
        // actionLayout, used below, are superclass fields, so this call must run before they are
        // touched.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Each mapped view's binding tag is cleared once the view has been located through it.
        this.mboundView1.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.countView = (android.widget.TextView) bindings[6];
        this.countView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[7];
        this.priceView.setTag(null);
        this.chartContainer = (android.widget.RelativeLayout) bindings[8];
        this.chartContainer.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.actionLayout.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mboundView1android = new callback.ClickHandler(this, 2);
        // Each handler carries the id that onClick switches on: leftIcon's handler has 2,
        // actionLayout's has 3 and rightIcon's has 1.
        mboundView2mboundView0 = new callback.ClickHandler(this, 3);
        mboundView3android = new callback.ClickHandler(this, 1);
        synchronized(this) {
                // This overwrites the -1 from the field initializer with bit 0x10 alone. That bit
                // attaches the click listeners, and it is inside masks 0x19, 0x1a and 0x1c, so the
                // first pass also reads state, period and stats.
                dirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, whether from a setter or a field change not yet bound, counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListData(app.profile.ShopStatisticsViewModel ListData) {
        this.stats = ListData;
        synchronized(this) {
            // Bit 0x8 is inside all three section masks, so replacing the model makes the next
            // pass re-read and re-register state, period and stats.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 for
        // stats.state, 1 for stats.period, 2 for stats.stats. Returning true lets ViewDataBinding
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatsState((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeStatsPeriod((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeStatsStats((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatsState(androidx.databinding.ObservableField StatsState, int fieldId) {
        // ObservableField reports a new value with field id 0, so only that id sets state bit 0x1;
        // any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsPeriod(androidx.databinding.ObservableField StatsPeriod, int fieldId) {
        // Same rule for period, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsStats(androidx.databinding.ObservableField StatsStats, int fieldId) {
        // Same rule for the stats field, which sets bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringValueOfStatsStatsGetValueCount = null;
        java.lang.String stringValueOfStatsStatsGetValueSubtitle = null;
        java.lang.String statsPeriodGetValue = null;
        java.math.BigDecimal statsStatsGetValuePrice = null;
        java.lang.String statsStatsGetValueCurrency = null;
        java.lang.Long statsStatsGetValueCount = null;
        java.lang.Long statsStatsGetValueSubtitle = null;
        app.payment.PriceInfo statsStatsGetValue = null;
        app.model.bookmark.LoadState statsStateGetValue = null;
        boolean statsStateGetValueHasError = false;
        boolean statsStateGetValueLoading = false;
        boolean statsStateGetValueCompleted = false;
        boolean statsStateGetValueCompletedOrEmpty = false;
        int statsStateGetValueHasErrorViewVISIBLEViewGONE = 0;
        int statsStateGetValueLoadingViewVISIBLEViewGONE = 0;
        int statsStateGetValueCompletedOrEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField statsState = null;
        androidx.databinding.ObservableField statsPeriod = null;
        androidx.databinding.ObservableField statsStats = null;
        app.profile.ShopStatisticsViewModel stats = this.stats;

        // 0x1f covers every input bit from 0x1 to 0x10. The branch bits from 0x20 up are only ever
        // added to this local copy.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 means state changed (0x1), a new model (0x8) or the first pass (0x10). For
                // example, a state change alone gives 0x1 & 0x19 nonzero, while 0x1 & 0x1a and 0x1
                // & 0x1c are zero, so period and stats are not re-read.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read stats.state
                        statsState = (stats != null) ? stats.state : null;

                    // updateRegistration moves slot 0's listener to the current ObservableField,
                    // or drops it when stats is null, so onFieldChange keeps following the live
                    // field.
                    updateRegistration(0, statsState);


                        // read stats.state.value
                        statsStateGetValue = (statsState != null) ? (app.model.bookmark.LoadState) statsState.get() : null;

                        // With no state value, all three flags stay false, which later hides the
                        // error, loading and content views.
                        if (statsStateGetValue != null) {
                            // read stats.state.completed
                            statsStateGetValueCompleted = statsStateGetValue.completed;
                            // read stats.state.hasError
                            statsStateGetValueHasError = statsStateGetValue.hasError;
                            // read stats.state.loading
                            statsStateGetValueLoading = statsStateGetValue.loading;
                        }
                    // 0x200 marks the not-completed branch, which the block after this section
                    // uses to decide whether to read empty.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(statsStateGetValueCompleted) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(statsStateGetValueHasError) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(statsStateGetValueLoading) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read stats.state.hasError ? View.VISIBLE : View.GONE
                    statsStateGetValueHasErrorViewVISIBLEViewGONE = ((statsStateGetValueHasError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read stats.state.loading ? View.VISIBLE : View.GONE
                    statsStateGetValueLoadingViewVISIBLEViewGONE = ((statsStateGetValueLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1a means period changed (0x2), a new model or the first pass.
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read stats.period
                        statsPeriod = (stats != null) ? stats.period : null;

                    // Slot 1 follows stats.period the same way slot 0 follows state.
                    updateRegistration(1, statsPeriod);


                        // read stats.period.value
                        statsPeriodGetValue = (statsPeriod != null) ? (java.lang.String) statsPeriod.get() : null;
                }
                // 0x1c means the stats field changed (0x4), a new model or the first pass; it
                // re-registers slot 2.
                if ((dirtyFlags & 0x1cL) != 0) {


                        // read stats.stats
                        statsStats = (stats != null) ? stats.stats : null;

                    updateRegistration(2, statsStats);


                        // read stats.stats.value
                        statsStatsGetValue = (statsStats != null) ? (app.payment.PriceInfo) statsStats.get() : null;

                        if (statsStatsGetValue != null) {
                            // read stats.stats.value.price
                            statsStatsGetValuePrice = statsStatsGetValue.price;
                            // read stats.stats.value.count
                            statsStatsGetValueCount = statsStatsGetValue.count;
                            // read stats.stats.value.subtitle
                            statsStatsGetValueSubtitle = statsStatsGetValue.subtitle;
                            // read stats.stats.value.currency
                            statsStatsGetValueCurrency = statsStatsGetValue.currency;
                        }


                        // read String.valueOf(stats.stats.value.count), a missing count shows as 0
                        stringValueOfStatsStatsGetValueCount = java.lang.String.valueOf(ViewDataBinding.safeUnbox(statsStatsGetValueCount));


                        // read String.valueOf(stats.stats.value.subtitle), a missing value shows as 0
                        stringValueOfStatsStatsGetValueSubtitle = java.lang.String.valueOf(ViewDataBinding.safeUnbox(statsStatsGetValueSubtitle));
                }
        }
        // 0x200 is set only when completed is false, so empty is read only then.
        if ((dirtyFlags & 0x200L) != 0) {

                // read stats.state.empty, only when not completed
                statsStateGetValueCompletedOrEmpty = (statsStateGetValue != null) ? statsStateGetValue.empty : false;
        }
        // The result is completed or else empty. For example, completed false with empty true
        // gives VISIBLE for mboundView1, completed false with empty false gives GONE, and
        // completed true gives VISIBLE whatever empty holds.
        if ((dirtyFlags & 0x19L) != 0) {

                // read stats.state.completed ? true : stats.state.empty
                if (statsStateGetValueCompleted) {
                    statsStateGetValueCompletedOrEmpty = true;
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(statsStateGetValueCompletedOrEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read stats.state.completed ? true : stats.state.empty ? View.VISIBLE : View.GONE
                statsStateGetValueCompletedOrEmptyViewVISIBLEViewGONE = ((statsStateGetValueCompletedOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the constructor sets bit 0x10 in this class, so the click listeners are attached
        // once, on the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.leftIcon.setOnClickListener(mboundView1android);
            this.rightIcon.setOnClickListener(mboundView3android);
            this.actionLayout.setOnClickListener(mboundView2mboundView0);
        }
        // The three visibilities are independent. With hasError and loading both true,
        // chartContainer and actionLayout are both VISIBLE, and mboundView1 depends only on
        // completed or empty.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(statsStateGetValueCompletedOrEmptyViewVISIBLEViewGONE);
            this.chartContainer.setVisibility(statsStateGetValueHasErrorViewVISIBLEViewGONE);
            this.actionLayout.setVisibility(statsStateGetValueLoadingViewVISIBLEViewGONE);
        }
        // titleView receives the period string as stored.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, statsPeriodGetValue);
        }
        // Count and subtitle are Long values turned into text, with null shown as 0. Price and
        // currency go together to setPrice.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, stringValueOfStatsStatsGetValueSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, stringValueOfStatsStatsGetValueCount);
            app.common.ImageBindings.setPrice(this.priceView, statsStatsGetValuePrice, statsStatsGetValueCurrency, null);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // callbackArg_0 is the id of the handler that fired. Every case calls stats.onClick with
        // the clicked view's id when both the model and the view are present; otherwise the click
        // is dropped.
        switch(callbackArg_0) {
            // Id 2 is the handler on leftIcon.
            case 2: {
                // stats
                app.profile.ShopStatisticsViewModel stats = this.stats;
                // stats != null
                boolean statsJavaLangObjectNull = false;



                statsJavaLangObjectNull = (stats) != (null);
                if (statsJavaLangObjectNull) {



                    if(callbackArg_1 != null) {
                        stats.onClick(callbackArg_1.getId());
                    }
                }
                break;
            }
            // Id 3 is the handler on actionLayout.
            case 3: {
                // stats
                app.profile.ShopStatisticsViewModel stats = this.stats;
                // stats != null
                boolean statsJavaLangObjectNull = false;



                statsJavaLangObjectNull = (stats) != (null);
                if (statsJavaLangObjectNull) {



                    if(callbackArg_1 != null) {
                        callbackArg_1.getId();
                        stats.onClick(callbackArg_1.getId());
                    }
                }
                break;
            }
            // Id 1 is the handler on rightIcon.
            case 1: {
                // stats != null
                boolean statsJavaLangObjectNull = false;
                // stats
                app.profile.ShopStatisticsViewModel stats = this.stats;



                statsJavaLangObjectNull = (stats) != (null);
                if (statsJavaLangObjectNull) {


                    if(callbackArg_1 != null) {
                        stats.onClick(callbackArg_1.getId());
                    }
                }
                break;
            }
        }
    }
}
