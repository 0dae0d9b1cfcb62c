/*
 * Abstract data-binding base that holds a layout's TabLayout and ViewPager. It has no data
 * variables to set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2
  extends ViewDataBinding
{
  public final TabLayout tabLayout;
  public final ViewPager viewPager;
  
  public TabPagerBinding2(Object bindingComponent, View view, TabLayout tabLayout, ViewPager viewPager)
  {
    // Passes zero as the count of local observable fields.
    super(bindingComponent, view, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
