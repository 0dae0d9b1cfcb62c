/*
 * Holds the views of a shop detail header with a tab strip and a ViewPager, plus a ShopModel
 * profile and a ShopDetailViewModel tab model that subclasses set. Most views can be reached under
 * two or three field names, all pointing at the same widget, so code that uses either naming acts
 * on the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.model.ShopModel;
import app.model.tab.ShopDetailViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final LinearLayout actionLayout;

  public final ImageView avatarView;

  public final TextView countView;

  public final ImageView imageView;

  public final LinearLayout infoLayout;

  public final ImageButton menuButton;

  public final TextView nameView;

  public final TextView ratingView;

  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  public final TextView linkView;

  public final TextView statusView;

  // The same views under the names the shop header binds them by: logo, subscribers block
  // (page), about text, website (share), subscribe (back), open dialogue (message), more menu
  // (follow) and try again (report); the about text and the view_more arrow also fold together.
  public final ImageView logoImage;

  public final LinearLayout pageButton;

  public final TextView aboutText;

  public final TextView shareButton;

  public final TextView backButton;

  public final TextView messageButton;

  public final TextView followButton;

  public final LinearLayout reportButton;

  /**
   * textView and aboutText hold the same TextView as nameView, so text set through any of the
   * three replaces the others.
   */
  public final TextView textView;

  public final ImageView arrowView;

  public ShopDetailViewModel tabModel;
  
  public ShopModel profile;

  public TabPagerBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, ImageButton paramImageButton, TextView paramTextView3, ImageView paramImageView1, TextView paramTextView4, LinearLayout paramLinearLayout1, TabLayout paramTabLayout, LinearLayout paramLinearLayout2, ImageView paramImageView2, ViewPager paramViewPager, TextView paramTextView5) {
    // Reserves three local observable slots for subclass registrations.
    super(paramObject, paramView, 3);
    this.nameView = paramTextView1;
    this.ratingView = paramTextView2;
    this.menuButton = paramImageButton;
    this.statusView = paramTextView3;
    this.avatarView = paramImageView1;
    this.countView = paramTextView4;
    this.infoLayout = paramLinearLayout1;
    this.tabLayout = paramTabLayout;
    this.actionLayout = paramLinearLayout2;
    this.imageView = paramImageView2;
    this.viewPager = paramViewPager;
    this.linkView = paramTextView5;
    // avatarView doubles as logoImage, and infoLayout as pageButton. nameView doubles as both
    // aboutText and textView. linkView is shareButton, statusView is backButton, countView is
    // messageButton and ratingView is followButton. actionLayout is reportButton and imageView is
    // arrowView. menuButton, tabLayout and viewPager have one name each.
    this.logoImage = paramImageView1;
    this.pageButton = paramLinearLayout1;
    this.aboutText = paramTextView1;
    this.shareButton = paramTextView5;
    this.backButton = paramTextView3;
    this.messageButton = paramTextView4;
    this.followButton = paramTextView2;
    this.reportButton = paramLinearLayout2;
    this.textView = paramTextView1;
    this.arrowView = paramImageView2;
  }

  public abstract void setProfile(ShopModel paramShopModel);

  public abstract void setTabModel(ShopDetailViewModel paramShopDetailViewModel);
}
