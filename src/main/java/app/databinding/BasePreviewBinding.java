/*
 * Abstract binding base for a horizontal preview strip: it keeps the
 * HorizontalVideoPostRecyclerView, a title TextView and the ClickPresenter set through
 * setPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.presenter.ClickPresenter;

import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalVideoPostRecyclerView;

public abstract class BasePreviewBinding extends ViewDataBinding {

    public final static int sLayoutId = 0;
    public final HorizontalVideoPostRecyclerView previewList;
    public final TextView titleText;
    // The name the video posts section impl binds its clickable title by.
    public final TextView moreText;
    public ClickPresenter presenter;

    public BasePreviewBinding(Object _bindingComponent, View _root, HorizontalVideoPostRecyclerView previewList, TextView titleText) {
        // sLayoutId is zero and is passed as the observable local field count, so no local fields
        // are tracked.
        super(_bindingComponent, _root, sLayoutId);
        this.previewList = previewList;
        this.titleText = titleText;
        // moreText is the same TextView object as titleText, so any change made through either
        // name affects that one view.
        this.moreText = titleText;
    }

    public abstract void setPresenter(ClickPresenter presenter);
}
