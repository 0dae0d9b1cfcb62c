/*
 * Abstract binding base that only exposes the media list view and reserves no observable slots in
 * the ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.mvvm.view.adapter.base.MediaRecyclerView;

public abstract class MediaRecyclerBaseBinding extends ViewDataBinding {

    public final MediaRecyclerView mediaList;

    public MediaRecyclerBaseBinding(Object _bindingComponent, View _root, MediaRecyclerView mediaList) {
        super(_bindingComponent, _root, 0);
        this.mediaList = mediaList;
    }
}
