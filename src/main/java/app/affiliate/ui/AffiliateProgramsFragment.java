/*
 * Hosts three affiliate tabs, for available programs, the user's own programs and statistics, in a
 * ViewPager whose tabs are drawn by a TabLayout.
 */
package app.affiliate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welsatec.marketplace.R;
import com.google.android.material.tabs.TabLayout;

import app.databinding.TabPagerBinding2;
import pager.TabsPagerAdapter;

public class AffiliateProgramsFragment extends Fragment {
    public AffiliateProgramsFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        final TabPagerBinding2 binding = (TabPagerBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_affiliate_programs, viewGroup, false, null);
        final TabLayout tabLayout = binding.tabLayout;
        final ViewPager viewPager = binding.viewPager;
        // The child fragment manager keeps the tab fragments nested under this one, so they are
        // saved and destroyed along with it.
        final TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager());
        // The order of the addFragment calls fixes page positions 0, 1 and 2, and with them the
        // tab order.
        adapter.addFragment(new AvailableProgramsFragment(), getString(R.string.affiliate_program_available));
        adapter.addFragment(new MyProgramsFragment(), getString(R.string.affiliate_program_my));
        adapter.addFragment(new StatisticsFragment(), getString(R.string.statistics));
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the TabLayout builds its tabs from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        return binding.getRoot();
    }
}
