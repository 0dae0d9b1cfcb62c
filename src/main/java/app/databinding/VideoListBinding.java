/*
 * Declares a video list with a progress bar and the Integer and Boolean slots for max, progress
 * and loading. A concrete subclass turns those values into bar settings in its setters and its
 * bind pass. The 0 passed to the base constructor means no observable fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

public abstract class VideoListBinding extends ViewDataBinding {

    public final VideoRecyclerView contentList;

    public final ProgressBar progressBar;
    public Integer mMax;
    public Integer mProgress;
    public Boolean mLoading;


    public VideoListBinding(Object bindingComponent, View root, VideoRecyclerView contentList, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.contentList = contentList;
        this.progressBar = progressBar;
    }

    public abstract void setMax(Integer max);

    public abstract void setLoading(Boolean loading);

    public abstract void setProgress(Integer progress);

}
