/*
 * Inflates the option-dialog layout through DataBindingUtil under Robolectric and checks that
 * binding the root view again returns the same binding object. It also checks that the
 * recyclerView field is the optionList view in the inflated tree. It then flips the source's
 * loading flag to show that the progress bar only changes once the main looper is idled.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welsatec.marketplace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import viewmodel.DataSource;

/** A real layout bound by its app binding; an observable change reaches the view on the next main-loop pass. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {

    @Test
    public void optionDialogShowsProgressWhileItsSourceLoads() {
        // through the app's DataBinderMapperImpl, which maps the root tag "layout/fragment_option_dialog_0"
        OptionListBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.fragment_option_dialog, null, false);
        View root = binding.getRoot();
        assertSame(binding, DataBindingUtil.bind(root));
        assertSame(root.findViewById(R.id.optionList), binding.recyclerView);

        DataSource source = new DataSource();
        source.loading.set(true);
        binding.setDataSource(source);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, binding.loadingBar.getVisibility());

        // The binding does not rebind inside set(false); it queues the update on the main loop, so
        // the bar stays VISIBLE until the looper is idled below.
        source.loading.set(false);
        assertEquals(View.VISIBLE, binding.loadingBar.getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, binding.loadingBar.getVisibility());
    }
}
