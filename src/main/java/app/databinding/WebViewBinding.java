/*
 * Shows or hides a container according to a web state's observable loading flag. setWebState
 * stores the model and sets a dirty bit. executeBindings reads webState.loading, registers it as
 * local observable 0 so later changes reach onFieldChange, and sets the container's visibility. A
 * change to loading sets its own bit, and the next bind repeats the same read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.FacebookSignInViewModel;

public final class WebViewBinding extends RelativeLayoutBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The web view's id comes from another library's resource class and fills slot 2 of the
        // bindings array.
        VIEW_IDS.put(com.vk.sdk.api.R.id.webView, 2);
    }

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, VIEW_IDS));
    }

    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RelativeLayout) bindings[1]
        );
        WebView webView = (WebView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.container.setTag(null);
        root.setTag(com.welsatec.marketplace.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setWebState(FacebookSignInViewModel webState) {
        this.mWebState = webState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWebStateLoading0((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWebStateLoading0(androidx.databinding.ObservableBoolean object, int fieldId) {
        // fieldId 0 is the notice an ObservableBoolean sends when its value is set, so only that
        // notice marks the loading bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.databinding.ObservableBoolean webStateLoading = null;
        FacebookSignInViewModel webState = mWebState;
        int containerVisibility = 0;
        // 0x7 covers the loading bit, the webState bit and the initial-bind bit, so a replaced
        // model, a change to loading or the first bind each recompute the visibility.
        long loadingFlags = dirtyFlags & 0x7L;
        if (loadingFlags != 0L) {
            if (webState != null) {
                webStateLoading = webState.loading;
            }
            // Registering a null observable drops any earlier registration for slot 0, so a
            // cleared web state stops sending changes in.
            updateRegistration(0, webStateLoading);
            boolean webStateLoadingGet;
            if (webStateLoading != null) {
                webStateLoadingGet = webStateLoading.get();
            } else {
                // With no web state or no loading field, the value counts as false, which hides
                // the container.
                webStateLoadingGet = false;
            }
            if (loadingFlags != 0L) {
                if (webStateLoadingGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // the container is only shown while loading
            if (!webStateLoadingGet) {
                containerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
    }
    // dirty flag bits: 0x1L webState.loading, 0x2L webState, 0x4L initial bind
    public long mDirtyFlags = -1L;
}
