/*
 * Turns an Android layout resource id, plus the root view inflated from that layout, into the
 * matching data binding object, and turns a layout tag string back into its resource id.
 * INTERNAL_LAYOUT_ID_LOOKUP first maps an R.layout id to a dense local number from 1 to 116.
 * getDataBinder then checks the root view's tag and builds the binding for that number, handing
 * numbers above 100 to getDataBinderAbove100. getLayoutId answers the reverse question from
 * InnerLayoutIdLookup.sKeys. Both tables are filled by static initializers before first use and
 * are only read by the methods here, while collectDependencies supplies one more mapper from the
 * androidx base adapters package.
 */
package com.welsatec.marketplace;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActionButtonsBinding2;
import app.databinding.ActionCardBinding;
import app.databinding.ActivitySignUpBinding;
import app.databinding.AffiliateListBinding;
import app.databinding.AffiliateProgramBindingImpl;
import app.databinding.BookmarkListBinding;
import app.databinding.CartBinding;
import app.databinding.CartItemBinding;
import app.databinding.CartListBinding;
import app.databinding.CartListBinding2;
import app.databinding.ChapterItemBinding;
import app.databinding.ClickableImageBinding;
import app.databinding.ClickableItemBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.ColorOptionBinding;
import app.databinding.ContentListBinding;
import app.databinding.CurrencySettingsBinding;
import app.databinding.DialogBinding;
import app.databinding.DialogButtonsBinding;
import app.databinding.EmptyRefreshBinding;
import app.databinding.FavoriteItemBinding;
import app.databinding.FilterFormBinding;
import app.databinding.ForbiddenBinding;
import app.databinding.FormFieldBinding;
import app.databinding.FragmentCartOrderBinding;
import app.databinding.FragmentEditPostBinding;
import app.databinding.FragmentMediaPostsBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentStatisticsBinding;
import app.databinding.HeaderImagesBinding;
import app.databinding.HeaderListBinding;
import app.databinding.HeaderListFragmentBinding;
import app.databinding.HorizontalPostsBinding2;
import app.databinding.ItemCardBinding;
import app.databinding.ItemRowBinding;
import app.databinding.ItemVideoBinding;
import app.databinding.LinearLayoutClickBinding;
import app.databinding.ListItemBinding;
import app.databinding.ListingFormBinding;
import app.databinding.LoadingBinding;
import app.databinding.MainTabsBinding;
import app.databinding.MediaListBinding;
import app.databinding.MessageItemBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.NestedVideoRefreshBinding;
import app.databinding.OfferPriceBinding;
import app.databinding.OptionListBinding2;
import app.databinding.OptionListBinding3;
import app.databinding.OptionListBindingImpl;
import app.databinding.OrderDetailBinding;
import app.databinding.OrderDetailBinding2;
import app.databinding.OrderDetailBinding3;
import app.databinding.OrderItemBinding;
import app.databinding.OrderItemBinding2;
import app.databinding.OrderItemBinding3;
import app.databinding.PostDetailBinding2;
import app.databinding.PostHeaderBinding;
import app.databinding.PostListBinding;
import app.databinding.PostListBinding2;
import app.databinding.PreviewBinding;
import app.databinding.PriceBinding;
import app.databinding.ProductCardBinding2;
import app.databinding.ProductDetailBinding;
import app.databinding.ProductDetailBinding2;
import app.databinding.ProductDetailBinding3;
import app.databinding.ProductFooterBinding;
import app.databinding.ProductHeaderBinding;
import app.databinding.ProductItemBinding;
import app.databinding.ProductItemBinding3;
import app.databinding.ProductItemBinding4;
import app.databinding.ProductItemBinding5;
import app.databinding.ProductItemBinding6;
import app.databinding.ProductItemViewBinding;
import app.databinding.ProductListBinding;
import app.databinding.ProductListBinding2;
import app.databinding.ProductOptionsBinding;
import app.databinding.ProductVideoListBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileSettingsBinding;
import app.databinding.ProgressBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.ProgressListBinding;
import app.databinding.PurchaseItemBinding;
import app.databinding.QuantityBinding;
import app.databinding.RatingItemBinding;
import app.databinding.ReviewFormBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchInputBindingImpl;
import app.databinding.SearchListBinding;
import app.databinding.SearchTabsBinding2;
import app.databinding.ShopInfoBinding;
import app.databinding.ShopListBinding;
import app.databinding.ShopListBinding2;
import app.databinding.SignUpBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SubscriptionHeaderBinding;
import app.databinding.TabsBinding;
import app.databinding.TabsBinding2;
import app.databinding.TaggedLayoutBinding;
import app.databinding.ThumbnailGalleryBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.TitleTextBinding;
import app.databinding.TitleTextBinding2;
import app.databinding.ToolbarButtonsBinding;
import app.databinding.ToolbarCloseBinding;
import app.databinding.UserListBinding;
import app.databinding.UserProfileBinding;
import app.databinding.VideoBinding;
import app.databinding.VideoListBinding2;
import app.databinding.VideoPostBinding;
import app.databinding.VideoPostBinding2;
import app.databinding.VideoPreviewBinding;
import app.databinding.VideoPreviewBinding2;
import app.databinding.WebViewBinding;

/**
 * Serves 116 single-root layouts, and four pieces must agree for each one: a LAYOUT_ constant, a
 * put into INTERNAL_LAYOUT_ID_LOOKUP, a put into InnerLayoutIdLookup.sKeys, and a switch case in
 * the block its number falls into. If the first table lacks a layout, getDataBinder returns null
 * for it. If only the case is missing, the tag check is skipped and null comes back too. If sKeys
 * lacks the tag, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads any result above 0 as a layout handled here, so a layout given 0 could
   * never be dispatched.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSIGNIN = 2;

  private static final int LAYOUT_ACTIVITYSIGNINFACEBOOK = 3;

  private static final int LAYOUT_ACTIVITYSIGNINVK = 4;

  private static final int LAYOUT_ACTIVITYSIGNUP = 5;

  private static final int LAYOUT_FRAGMENTADDPOST = 6;

  private static final int LAYOUT_FRAGMENTAFFILIATEPROGRAM = 7;

  private static final int LAYOUT_FRAGMENTAFFILIATEPROGRAMPRODUCTSHARE = 8;

  private static final int LAYOUT_FRAGMENTAFFILIATEPROGRAMS = 9;

  private static final int LAYOUT_FRAGMENTAFFILIATEPROGRAMSSTATISTICS = 10;

  private static final int LAYOUT_FRAGMENTAUTHCARTORDER = 11;

  private static final int LAYOUT_FRAGMENTAUTHDIALOGS = 12;

  private static final int LAYOUT_FRAGMENTAUTHPROFILE = 13;

  private static final int LAYOUT_FRAGMENTAVAILABLEAFFILIATEPROGRAMS = 14;

  private static final int LAYOUT_FRAGMENTBOOKMARK = 15;

  private static final int LAYOUT_FRAGMENTCAROUSEL = 16;

  private static final int LAYOUT_FRAGMENTCART = 17;

  private static final int LAYOUT_FRAGMENTCARTORDER = 18;

  private static final int LAYOUT_FRAGMENTCARTS = 19;

  private static final int LAYOUT_FRAGMENTCATEGORIESDIALOG = 20;

  private static final int LAYOUT_FRAGMENTDETAILEDPOSTS = 21;

  private static final int LAYOUT_FRAGMENTDIALOG = 22;

  private static final int LAYOUT_FRAGMENTDIALOGS = 23;

  private static final int LAYOUT_FRAGMENTEDITPOST = 24;

  private static final int LAYOUT_FRAGMENTFILTER = 25;

  private static final int LAYOUT_FRAGMENTFORBIDDEN = 26;

  private static final int LAYOUT_FRAGMENTGALLERY = 27;

  private static final int LAYOUT_FRAGMENTHASHTAGPOSTS = 28;

  private static final int LAYOUT_FRAGMENTHOME = 29;

  private static final int LAYOUT_FRAGMENTLIKEDPOSTS = 30;

  private static final int LAYOUT_FRAGMENTMEDIAPOSTS = 31;

  private static final int LAYOUT_FRAGMENTMESSAGEIMAGE = 32;

  private static final int LAYOUT_FRAGMENTMYAFFILIATEPROGRAMS = 33;

  private static final int LAYOUT_FRAGMENTNEWPOSTS = 34;

  private static final int LAYOUT_FRAGMENTOFFERPRICEDIALOG = 35;

  private static final int LAYOUT_FRAGMENTOPTIONDIALOG = 36;

  private static final int LAYOUT_FRAGMENTORDER = 37;

  private static final int LAYOUT_FRAGMENTORDERS = 38;

  private static final int LAYOUT_FRAGMENTPOST = 39;

  private static final int LAYOUT_FRAGMENTPOSTS = 40;

  private static final int LAYOUT_FRAGMENTPRODUCT = 41;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 42;

  private static final int LAYOUT_FRAGMENTPROFILE = 43;

  private static final int LAYOUT_FRAGMENTPROFILEMENU = 44;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONPOSTS = 45;

  private static final int LAYOUT_FRAGMENTREVIEW = 46;

  private static final int LAYOUT_FRAGMENTSEARCH = 47;

  private static final int LAYOUT_FRAGMENTSEARCHHASHTAG = 48;

  private static final int LAYOUT_FRAGMENTSEARCHOPTION = 49;

  /**
   * Local number 50 is the last one in the first block: (50 - 1) / 50 = 0, so
   * fragment_search_product is served by the first switch in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 50;

  /**
   * Local number 51 starts the second block: (51 - 1) / 50 = 1. Moving a layout across this
   * boundary means moving its case to the other switch, because each switch only lists the numbers
   * of its own block.
   */
  private static final int LAYOUT_FRAGMENTSEARCHSHOP = 51;

  private static final int LAYOUT_FRAGMENTSEARCHUSER = 52;

  private static final int LAYOUT_FRAGMENTSETTINGS = 53;

  private static final int LAYOUT_FRAGMENTSHOP = 54;

  private static final int LAYOUT_FRAGMENTSHOPINFO = 55;

  private static final int LAYOUT_FRAGMENTSHOPPOSTS = 56;

  private static final int LAYOUT_FRAGMENTSHOPPRODUCTS = 57;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 58;

  private static final int LAYOUT_FRAGMENTTESTSEARCH = 59;

  private static final int LAYOUT_FRAGMENTUSER = 60;

  private static final int LAYOUT_ITEMACCOUNT = 61;

  private static final int LAYOUT_ITEMAFFILIATEPROGRAM = 62;

  private static final int LAYOUT_ITEMAFFILIATEPROGRAMPRODUCT = 63;

  private static final int LAYOUT_ITEMAFFILIATEPROGRAMSHOPDAILYSTATISTICS = 64;

  private static final int LAYOUT_ITEMATTACHEDFILE = 65;

  private static final int LAYOUT_ITEMATTACHEDIMAGE = 66;

  private static final int LAYOUT_ITEMATTACHEDPRODUCT = 67;

  private static final int LAYOUT_ITEMCART = 68;

  private static final int LAYOUT_ITEMCARTPRODUCT = 69;

  private static final int LAYOUT_ITEMCARTPRODUCTOPIONTEXT = 70;

  private static final int LAYOUT_ITEMCARTPRODUCTOPTIONSWITCH = 71;

  private static final int LAYOUT_ITEMCARTPRODUCTWITHOPTIONS = 72;

  private static final int LAYOUT_ITEMCARTPRODUCTWITHOUTOPTIONS = 73;

  private static final int LAYOUT_ITEMCATEGORY = 74;

  private static final int LAYOUT_ITEMCOMMENT = 75;

  private static final int LAYOUT_ITEMDATE = 76;

  private static final int LAYOUT_ITEMDETAILEDPOST = 77;

  private static final int LAYOUT_ITEMDIALOG = 78;

  private static final int LAYOUT_ITEMERROR = 79;

  private static final int LAYOUT_ITEMGALLERYFILE = 80;

  private static final int LAYOUT_ITEMHORIZONTALVIDEOSMALLPOST = 81;

  private static final int LAYOUT_ITEMHORIZONTALVIDEOSMALLPRODUCT = 82;

  private static final int LAYOUT_ITEMIMAGE = 83;

  private static final int LAYOUT_ITEMMEDIA = 84;

  private static final int LAYOUT_ITEMMEDIAPOST = 85;

  private static final int LAYOUT_ITEMMESSAGEIMAGEGRAY = 86;

  private static final int LAYOUT_ITEMMESSAGEIMAGELIGHT = 87;

  private static final int LAYOUT_ITEMMESSAGETEXTGRAY = 88;

  private static final int LAYOUT_ITEMMESSAGETEXTLIGHT = 89;

  private static final int LAYOUT_ITEMMYAFFILIATEPROGRAM = 90;

  private static final int LAYOUT_ITEMNEWSHOP = 91;

  private static final int LAYOUT_ITEMNEWSHOPSSECTION = 92;

  private static final int LAYOUT_ITEMOPTION = 93;

  private static final int LAYOUT_ITEMORDER = 94;

  private static final int LAYOUT_ITEMORDERPRODUCT = 95;

  private static final int LAYOUT_ITEMORDERPRODUCTOPTIONSWITCH = 96;

  private static final int LAYOUT_ITEMORDERPRODUCTOPTIONTEXT = 97;

  private static final int LAYOUT_ITEMORDERPRODUCTWITHOPTIONS = 98;

  private static final int LAYOUT_ITEMORDERPRODUCTWITHOUTOPTIONS = 99;

  /**
   * Local number 100 is the last of the second block, since (100 - 1) / 50 = 1. So item_post is
   * handled by the second switch and not by getDataBinderAbove100, even though its number is
   * round.
   */
  private static final int LAYOUT_ITEMPOST = 100;

  /**
   * Local number 101 starts the third block: (101 - 1) / 50 = 2, which sends item_post_header and
   * every layout after it to getDataBinderAbove100.
   */
  private static final int LAYOUT_ITEMPOSTHEADER = 101;

  private static final int LAYOUT_ITEMPRODUCT = 102;

  private static final int LAYOUT_ITEMPRODUCTHEADER = 103;

  private static final int LAYOUT_ITEMPRODUCTOPTION = 104;

  private static final int LAYOUT_ITEMPRODUCTOPTIONVALUE = 105;

  private static final int LAYOUT_ITEMPRODUCTSSECTION = 106;

  private static final int LAYOUT_ITEMPROGRESS = 107;

  private static final int LAYOUT_ITEMPROGRESSLIGHT = 108;

  private static final int LAYOUT_ITEMRECOMMENDATIONSHOP = 109;

  private static final int LAYOUT_ITEMRECOMMENDEDSHOPSSECTION = 110;

  private static final int LAYOUT_ITEMREVIEW = 111;

  private static final int LAYOUT_ITEMSHOP = 112;

  private static final int LAYOUT_ITEMSMALLPRODUCT = 113;

  private static final int LAYOUT_ITEMUSER = 114;

  private static final int LAYOUT_ITEMVIDEO = 115;

  /**
   * 116 is the highest local number and also the initial capacity given to both lookup tables. The
   * constants run from 1 to 116 with no gaps or repeats, so each number in that range names
   * exactly one layout.
   */
  private static final int LAYOUT_ITEMVIDEOPOSTSSECTION = 116;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so with 116 entries a lookup needs at most
   * about seven comparisons and boxes no Integer.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  static {
    // Runs once when the class is initialized, so the table is full before any instance method can
    // read it. Each put pairs a resource id with the constant for the same layout. Insertion order
    // does not matter because SparseIntArray orders entries by key, and a repeated key would keep
    // only the last value put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_facebook, LAYOUT_ACTIVITYSIGNINFACEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_vk, LAYOUT_ACTIVITYSIGNINVK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_post, LAYOUT_FRAGMENTADDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affiliate_program, LAYOUT_FRAGMENTAFFILIATEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affiliate_program_product_share, LAYOUT_FRAGMENTAFFILIATEPROGRAMPRODUCTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affiliate_programs, LAYOUT_FRAGMENTAFFILIATEPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affiliate_programs_statistics, LAYOUT_FRAGMENTAFFILIATEPROGRAMSSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_cart_order, LAYOUT_FRAGMENTAUTHCARTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_dialogs, LAYOUT_FRAGMENTAUTHDIALOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_profile, LAYOUT_FRAGMENTAUTHPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_available_affiliate_programs, LAYOUT_FRAGMENTAVAILABLEAFFILIATEPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmark, LAYOUT_FRAGMENTBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carousel, LAYOUT_FRAGMENTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_order, LAYOUT_FRAGMENTCARTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carts, LAYOUT_FRAGMENTCARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories_dialog, LAYOUT_FRAGMENTCATEGORIESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detailed_posts, LAYOUT_FRAGMENTDETAILEDPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog, LAYOUT_FRAGMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialogs, LAYOUT_FRAGMENTDIALOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_post, LAYOUT_FRAGMENTEDITPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forbidden, LAYOUT_FRAGMENTFORBIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hashtag_posts, LAYOUT_FRAGMENTHASHTAGPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_liked_posts, LAYOUT_FRAGMENTLIKEDPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_posts, LAYOUT_FRAGMENTMEDIAPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_image, LAYOUT_FRAGMENTMESSAGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_affiliate_programs, LAYOUT_FRAGMENTMYAFFILIATEPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_posts, LAYOUT_FRAGMENTNEWPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_price_dialog, LAYOUT_FRAGMENTOFFERPRICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_option_dialog, LAYOUT_FRAGMENTOPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_posts, LAYOUT_FRAGMENTPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_menu, LAYOUT_FRAGMENTPROFILEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendation_posts, LAYOUT_FRAGMENTRECOMMENDATIONPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, LAYOUT_FRAGMENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_hashtag, LAYOUT_FRAGMENTSEARCHHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_option, LAYOUT_FRAGMENTSEARCHOPTION);
    // The 50th put. Every put after this one maps to a number that the first switch in
    // getDataBinder does not handle.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_product, LAYOUT_FRAGMENTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_shop, LAYOUT_FRAGMENTSEARCHSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_user, LAYOUT_FRAGMENTSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_info, LAYOUT_FRAGMENTSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_posts, LAYOUT_FRAGMENTSHOPPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_products, LAYOUT_FRAGMENTSHOPPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_search, LAYOUT_FRAGMENTTESTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_affiliate_program, LAYOUT_ITEMAFFILIATEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_affiliate_program_product, LAYOUT_ITEMAFFILIATEPROGRAMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_affiliate_program_shop_daily_statistics, LAYOUT_ITEMAFFILIATEPROGRAMSHOPDAILYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attached_file, LAYOUT_ITEMATTACHEDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attached_image, LAYOUT_ITEMATTACHEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attached_product, LAYOUT_ITEMATTACHEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product, LAYOUT_ITEMCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product_opion_text, LAYOUT_ITEMCARTPRODUCTOPIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product_option_switch, LAYOUT_ITEMCARTPRODUCTOPTIONSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product_with_options, LAYOUT_ITEMCARTPRODUCTWITHOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product_without_options, LAYOUT_ITEMCARTPRODUCTWITHOUTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detailed_post, LAYOUT_ITEMDETAILEDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog, LAYOUT_ITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error, LAYOUT_ITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_file, LAYOUT_ITEMGALLERYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_video_small_post, LAYOUT_ITEMHORIZONTALVIDEOSMALLPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_video_small_product, LAYOUT_ITEMHORIZONTALVIDEOSMALLPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media, LAYOUT_ITEMMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_post, LAYOUT_ITEMMEDIAPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_image_gray, LAYOUT_ITEMMESSAGEIMAGEGRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_image_light, LAYOUT_ITEMMESSAGEIMAGELIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_text_gray, LAYOUT_ITEMMESSAGETEXTGRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_text_light, LAYOUT_ITEMMESSAGETEXTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_affiliate_program, LAYOUT_ITEMMYAFFILIATEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_shop, LAYOUT_ITEMNEWSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_shops_section, LAYOUT_ITEMNEWSHOPSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option, LAYOUT_ITEMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product_option_switch, LAYOUT_ITEMORDERPRODUCTOPTIONSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product_option_text, LAYOUT_ITEMORDERPRODUCTOPTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product_with_options, LAYOUT_ITEMORDERPRODUCTWITHOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product_without_options, LAYOUT_ITEMORDERPRODUCTWITHOUTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post, LAYOUT_ITEMPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_header, LAYOUT_ITEMPOSTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_header, LAYOUT_ITEMPRODUCTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_option, LAYOUT_ITEMPRODUCTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_option_value, LAYOUT_ITEMPRODUCTOPTIONVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_products_section, LAYOUT_ITEMPRODUCTSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress, LAYOUT_ITEMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress_light, LAYOUT_ITEMPROGRESSLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendation_shop, LAYOUT_ITEMRECOMMENDATIONSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommended_shops_section, LAYOUT_ITEMRECOMMENDEDSHOPSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review, LAYOUT_ITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop, LAYOUT_ITEMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_product, LAYOUT_ITEMSMALLPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    // Last of the 116 puts, which fits within the capacity passed to the SparseIntArray
    // constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_posts_section, LAYOUT_ITEMVIDEOPOSTSSECTION);
  }

  /**
   * Builds a new binding object for a view inflated from a single-root layout, or returns null
   * when layoutId is not one of the 116 handled here. It maps the id to a local number, requires a
   * tag on the view, and picks one of three blocks by that number. The case for the number then
   * compares the tag text before calling the binding's constructor. Trace: R.layout.fragment_cart
   * maps to 17, (17 - 1) / 50 = 0, and the case returns a CartBinding only when the tag equals
   * layout/fragment_cart_0. Nothing is cached, so each call builds a fresh binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layoutId absent from the table comes back as 0. That skips the whole body, including the
    // tag check, and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. So an untagged view
      // paired with an unknown layoutId gives null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout whose root view has no tag cannot be matched to any case. The call
        // stops here with an unchecked RuntimeException before any binding is built.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // With integer division, the numbers 1 to 50 fall in block 0, 51 to 100 in block 1, and 101
      // to 150 in block 2. Since the constants stop at 116, block 2 only sees 101 to 116. The
      // three ifs test blocks 0, 1 and 2 in that order, and each branch returns, so at most one of
      // them runs.
      if(block == 0) {
        // Lists only the constants from 1 to 50, and each of them has a case. Each case block
        // either returns a binding or throws, so control never falls from one case into the next.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYMAIN: {
            // equals is called on the string literal, so a tag that is some non-String object just
            // fails the comparison instead of causing a ClassCastException, and the throw below
            // then reports it. The _0 suffix is part of the expected text, so a tag that differs
            // only in that suffix is rejected.
            if ("layout/activity_main_0".equals(tag)) {
              return new ToolbarButtonsBinding(component, view);
            }
            // Reached when the view has a tag but not the one for activity_main, which means the
            // view and the requested layoutId disagree. The message is built by string
            // concatenation, which calls the tag's toString, so the received value shows up in the
            // exception text.
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          // Every case that follows has the same shape as the first. It matches the exact tag
          // text, builds the binding from the same component and view passed in, and otherwise
          // throws IllegalArgumentException naming the layout. The binding class for a layout is
          // fixed only by its case, so its name need not echo the layout name; activity_sign_in
          // builds a SignUpBinding.
          case  LAYOUT_ACTIVITYSIGNIN: {
            if ("layout/activity_sign_in_0".equals(tag)) {
              return new SignUpBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSIGNINFACEBOOK: {
            if ("layout/activity_sign_in_facebook_0".equals(tag)) {
              return new WebViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sign_in_facebook is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSIGNINVK: {
            if ("layout/activity_sign_in_vk_0".equals(tag)) {
              return new ProgressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sign_in_vk is invalid. Received: " + tag);
          }
          // Local number 5, block (5 - 1) / 50 = 0. component is handed to the constructor
          // unchanged; this method neither reads it nor checks it for null.
          case  LAYOUT_ACTIVITYSIGNUP: {
            if ("layout/activity_sign_up_0".equals(tag)) {
              return new ActivitySignUpBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
          }
          // Local number 6. The cases appear in numeric order, but a switch matches by value, so
          // the order here only makes the list easier to read and does not affect which case runs.
          case  LAYOUT_FRAGMENTADDPOST: {
            if ("layout/fragment_add_post_0".equals(tag)) {
              return new ListingFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_post is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAFFILIATEPROGRAM: {
            if ("layout/fragment_affiliate_program_0".equals(tag)) {
              return new OrderDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_affiliate_program is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAFFILIATEPROGRAMPRODUCTSHARE: {
            if ("layout/fragment_affiliate_program_product_share_0".equals(tag)) {
              return new SearchInputBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_affiliate_program_product_share is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAFFILIATEPROGRAMS: {
            if ("layout/fragment_affiliate_programs_0".equals(tag)) {
              return new TabsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_affiliate_programs is invalid. Received: " + tag);
          }
          // fragment_affiliate_programs_statistics maps to 10, so (10 - 1) / 50 = 0. The
          // comparison covers the whole string, so the similar tag
          // layout/fragment_affiliate_programs_0, which belongs to number 9, is rejected here and
          // triggers the throw below.
          case  LAYOUT_FRAGMENTAFFILIATEPROGRAMSSTATISTICS: {
            if ("layout/fragment_affiliate_programs_statistics_0".equals(tag)) {
              return new FragmentStatisticsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_affiliate_programs_statistics is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAUTHCARTORDER: {
            if ("layout/fragment_auth_cart_order_0".equals(tag)) {
              return new TabsBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_cart_order is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAUTHDIALOGS: {
            if ("layout/fragment_auth_dialogs_0".equals(tag)) {
              return new DialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_dialogs is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAUTHPROFILE: {
            if ("layout/fragment_auth_profile_0".equals(tag)) {
              return new ProfileBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auth_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAVAILABLEAFFILIATEPROGRAMS: {
            if ("layout/fragment_available_affiliate_programs_0".equals(tag)) {
              return new AffiliateListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_available_affiliate_programs is invalid. Received: " + tag);
          }
          // fragment_bookmark is number 15. The layout name inside the exception message is fixed
          // text and does not come from the constant or the tag. Renaming a layout therefore means
          // editing the tag literal, the message, and the matching sKeys entry together.
          case  LAYOUT_FRAGMENTBOOKMARK: {
            if ("layout/fragment_bookmark_0".equals(tag)) {
              return new BookmarkListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bookmark is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCAROUSEL: {
            if ("layout/fragment_carousel_0".equals(tag)) {
              return new ProgressListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_carousel is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCART: {
            if ("layout/fragment_cart_0".equals(tag)) {
              return new CartBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
          }
          // fragment_cart_order is 18, right after fragment_cart at 17. The two tags share their
          // start and differ only in the _order part, and only an exact match selects
          // FragmentCartOrderBinding.
          case  LAYOUT_FRAGMENTCARTORDER: {
            if ("layout/fragment_cart_order_0".equals(tag)) {
              return new FragmentCartOrderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cart_order is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCARTS: {
            if ("layout/fragment_carts_0".equals(tag)) {
              return new CartListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_carts is invalid. Received: " + tag);
          }
          // The same view object goes to the constructor that this method read the tag from. No
          // inflation happens here: the view must already have been inflated from the layout that
          // matches layoutId.
          case  LAYOUT_FRAGMENTCATEGORIESDIALOG: {
            if ("layout/fragment_categories_dialog_0".equals(tag)) {
              return new OptionListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_categories_dialog is invalid. Received: " + tag);
          }
          // Number 21, block 0. Returning here ends the call at once, so for numbers 1 to 50 the
          // block tests after this switch are never reached.
          case  LAYOUT_FRAGMENTDETAILEDPOSTS: {
            if ("layout/fragment_detailed_posts_0".equals(tag)) {
              return new NestedVideoRefreshBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_detailed_posts is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDIALOG: {
            if ("layout/fragment_dialog_0".equals(tag)) {
              return new OrderDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDIALOGS: {
            if ("layout/fragment_dialogs_0".equals(tag)) {
              return new ForbiddenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dialogs is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITPOST: {
            if ("layout/fragment_edit_post_0".equals(tag)) {
              return new FragmentEditPostBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_post is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFILTER: {
            if ("layout/fragment_filter_0".equals(tag)) {
              return new FilterFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
          }
          // fragment_forbidden is number 26 and builds DialogButtonsBinding. Which class serves
          // which layout is decided only by these cases, so check here before changing a binding
          // class or a layout.
          case  LAYOUT_FRAGMENTFORBIDDEN: {
            if ("layout/fragment_forbidden_0".equals(tag)) {
              return new DialogButtonsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_forbidden is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGALLERY: {
            if ("layout/fragment_gallery_0".equals(tag)) {
              return new HeaderImagesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHASHTAGPOSTS: {
            if ("layout/fragment_hashtag_posts_0".equals(tag)) {
              return new PostListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_hashtag_posts is invalid. Received: " + tag);
          }
          // fragment_home is number 29: (29 - 1) / 50 = 0. The tag checked is the one on the view
          // passed in, so that view must be the root of the layout, not one of its children.
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new VideoListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIKEDPOSTS: {
            if ("layout/fragment_liked_posts_0".equals(tag)) {
              return new PostHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_liked_posts is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMEDIAPOSTS: {
            if ("layout/fragment_media_posts_0".equals(tag)) {
              return new FragmentMediaPostsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_media_posts is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMESSAGEIMAGE: {
            if ("layout/fragment_message_image_0".equals(tag)) {
              return new ToolbarCloseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_message_image is invalid. Received: " + tag);
          }
          // Number 33 builds AffiliateProgramBindingImpl directly. Callers only see the declared
          // return type ViewDataBinding and must cast if they need the concrete class.
          case  LAYOUT_FRAGMENTMYAFFILIATEPROGRAMS: {
            if ("layout/fragment_my_affiliate_programs_0".equals(tag)) {
              return new AffiliateProgramBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_affiliate_programs is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWPOSTS: {
            if ("layout/fragment_new_posts_0".equals(tag)) {
              return new EmptyRefreshBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_posts is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTOFFERPRICEDIALOG: {
            if ("layout/fragment_offer_price_dialog_0".equals(tag)) {
              return new OfferPriceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_offer_price_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTOPTIONDIALOG: {
            if ("layout/fragment_option_dialog_0".equals(tag)) {
              return new OptionListBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_option_dialog is invalid. Received: " + tag);
          }
          // fragment_order is 37 and fragment_orders is 38, and their tags differ by one letter.
          // Because equals needs the whole string, layout/fragment_orders_0 arriving with the id
          // for 37 leads to the throw below, not to the binding for 38.
          case  LAYOUT_FRAGMENTORDER: {
            if ("layout/fragment_order_0".equals(tag)) {
              return new OrderDetailBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTORDERS: {
            if ("layout/fragment_orders_0".equals(tag)) {
              return new CartListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOST: {
            if ("layout/fragment_post_0".equals(tag)) {
              return new PostDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOSTS: {
            if ("layout/fragment_posts_0".equals(tag)) {
              return new MainTabsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_posts is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPRODUCT: {
            if ("layout/fragment_product_0".equals(tag)) {
              return new ProductFooterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPRODUCTS: {
            if ("layout/fragment_products_0".equals(tag)) {
              return new HorizontalPostsBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILE: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new CurrencySettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          // fragment_profile_menu is 44 and sits next to fragment_profile at 43. The tag
          // layout/fragment_profile_0 passed with the id for 44 fails here, because the two
          // layouts are told apart by layoutId first and by tag second.
          case  LAYOUT_FRAGMENTPROFILEMENU: {
            if ("layout/fragment_profile_menu_0".equals(tag)) {
              return new ProfileSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECOMMENDATIONPOSTS: {
            if ("layout/fragment_recommendation_posts_0".equals(tag)) {
              return new MediaListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recommendation_posts is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREVIEW: {
            if ("layout/fragment_review_0".equals(tag)) {
              return new ReviewFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEARCH: {
            if ("layout/fragment_search_0".equals(tag)) {
              return new SearchTabsBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEARCHHASHTAG: {
            if ("layout/fragment_search_hashtag_0".equals(tag)) {
              return new ShopListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_hashtag is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEARCHOPTION: {
            if ("layout/fragment_search_option_0".equals(tag)) {
              return new SearchListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_option is invalid. Received: " + tag);
          }
          // fragment_search_product is 50, the last case of this switch. Number 51 would land in
          // block 1 because (51 - 1) / 50 = 1.
          case  LAYOUT_FRAGMENTSEARCHPRODUCT: {
            if ("layout/fragment_search_product_0".equals(tag)) {
              return new SearchBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_product is invalid. Received: " + tag);
          }
        }
        // Only a number from 1 to 50 without a case would reach this line. All 50 have cases, so a
        // handled layout never gets here, but the method still needs a value after the switch.
        return null;
      }
      // Block 1 holds the numbers 51 to 100, from fragment_search_shop through item_post, and each
      // of them has a case below.
      if(block == 1) {
        switch(localizedLayoutId) {
          // First case of block 1: fragment_search_shop maps to 51, and (51 - 1) / 50 = 1. The tag
          // is still known to be non-null here, because the null check runs before the block
          // tests.
          case  LAYOUT_FRAGMENTSEARCHSHOP: {
            if ("layout/fragment_search_shop_0".equals(tag)) {
              return new ShopListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_shop is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEARCHUSER: {
            if ("layout/fragment_search_user_0".equals(tag)) {
              return new UserListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSETTINGS: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new FragmentSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHOP: {
            if ("layout/fragment_shop_0".equals(tag)) {
              return new ProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHOPINFO: {
            if ("layout/fragment_shop_info_0".equals(tag)) {
              return new ProductItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shop_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHOPPOSTS: {
            if ("layout/fragment_shop_posts_0".equals(tag)) {
              return new PostListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shop_posts is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHOPPRODUCTS: {
            if ("layout/fragment_shop_products_0".equals(tag)) {
              return new ProductListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shop_products is invalid. Received: " + tag);
          }
          // fragment_subscriptions is 58, block (58 - 1) / 50 = 1. Like every case, it builds a
          // new binding on each call; binding the same view twice gives two separate objects.
          case  LAYOUT_FRAGMENTSUBSCRIPTIONS: {
            if ("layout/fragment_subscriptions_0".equals(tag)) {
              return new SubscriptionHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTESTSEARCH: {
            if ("layout/fragment_test_search_0".equals(tag)) {
              return new SearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_test_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSER: {
            if ("layout/fragment_user_0".equals(tag)) {
              return new UserProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
          }
          // item_account is 61, the first item_ layout. List-item layouts go through exactly the
          // same tag check as the activity and fragment layouts above.
          case  LAYOUT_ITEMACCOUNT: {
            if ("layout/item_account_0".equals(tag)) {
              return new ClickableTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMAFFILIATEPROGRAM: {
            if ("layout/item_affiliate_program_0".equals(tag)) {
              return new ProductDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_affiliate_program is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMAFFILIATEPROGRAMPRODUCT: {
            if ("layout/item_affiliate_program_product_0".equals(tag)) {
              return new ProductItemBinding6(component, view);
            }
            throw new IllegalArgumentException("The tag for item_affiliate_program_product is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMAFFILIATEPROGRAMSHOPDAILYSTATISTICS: {
            if ("layout/item_affiliate_program_shop_daily_statistics_0".equals(tag)) {
              return new PurchaseItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_affiliate_program_shop_daily_statistics is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMATTACHEDFILE: {
            if ("layout/item_attached_file_0".equals(tag)) {
              return new ActionButtonsBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_attached_file is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMATTACHEDIMAGE: {
            if ("layout/item_attached_image_0".equals(tag)) {
              return new ProgressItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_attached_image is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMATTACHEDPRODUCT: {
            if ("layout/item_attached_product_0".equals(tag)) {
              return new ItemCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_attached_product is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCART: {
            if ("layout/item_cart_0".equals(tag)) {
              return new ProductHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
          }
          // item_cart_product is 69. Its tag shares a start with the tags for 70 to 73, and only
          // exact string equality decides which case accepts a view.
          case  LAYOUT_ITEMCARTPRODUCT: {
            if ("layout/item_cart_product_0".equals(tag)) {
              return new CartItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cart_product is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCARTPRODUCTOPIONTEXT: {
            if ("layout/item_cart_product_opion_text_0".equals(tag)) {
              return new FormFieldBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cart_product_opion_text is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCARTPRODUCTOPTIONSWITCH: {
            if ("layout/item_cart_product_option_switch_0".equals(tag)) {
              return new ProductItemViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cart_product_option_switch is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCARTPRODUCTWITHOPTIONS: {
            if ("layout/item_cart_product_with_options_0".equals(tag)) {
              return new ProductItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cart_product_with_options is invalid. Received: " + tag);
          }
          // Number 73, block (73 - 1) / 50 = 1. A view carrying the tag of the with_options
          // variant, number 72, fails here even though both layouts concern cart products.
          case  LAYOUT_ITEMCARTPRODUCTWITHOUTOPTIONS: {
            if ("layout/item_cart_product_without_options_0".equals(tag)) {
              return new QuantityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cart_product_without_options is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCATEGORY: {
            if ("layout/item_category_0".equals(tag)) {
              return new ItemRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMMENT: {
            if ("layout/item_comment_0".equals(tag)) {
              return new ListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDATE: {
            if ("layout/item_date_0".equals(tag)) {
              return new TitleTextBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDETAILEDPOST: {
            if ("layout/item_detailed_post_0".equals(tag)) {
              return new VideoPostBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_detailed_post is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDIALOG: {
            if ("layout/item_dialog_0".equals(tag)) {
              return new OrderItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMERROR: {
            if ("layout/item_error_0".equals(tag)) {
              return new LinearLayoutClickBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_error is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGALLERYFILE: {
            if ("layout/item_gallery_file_0".equals(tag)) {
              return new ActionCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gallery_file is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHORIZONTALVIDEOSMALLPOST: {
            if ("layout/item_horizontal_video_small_post_0".equals(tag)) {
              return new VideoPreviewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_horizontal_video_small_post is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHORIZONTALVIDEOSMALLPRODUCT: {
            if ("layout/item_horizontal_video_small_product_0".equals(tag)) {
              return new VideoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_horizontal_video_small_product is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMIMAGE: {
            if ("layout/item_image_0".equals(tag)) {
              return new ClickableImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMEDIA: {
            if ("layout/item_media_0".equals(tag)) {
              return new VideoPreviewBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMEDIAPOST: {
            if ("layout/item_media_post_0".equals(tag)) {
              return new FavoriteItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_media_post is invalid. Received: " + tag);
          }
          // item_message_image_gray is 86 and item_message_image_light is 87. The two layouts
          // build different binding classes, so a view from one layout cannot be bound with the
          // other layout's id.
          case  LAYOUT_ITEMMESSAGEIMAGEGRAY: {
            if ("layout/item_message_image_gray_0".equals(tag)) {
              return new MessageItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_message_image_gray is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMESSAGEIMAGELIGHT: {
            if ("layout/item_message_image_light_0".equals(tag)) {
              return new ProductItemBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for item_message_image_light is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMESSAGETEXTGRAY: {
            if ("layout/item_message_text_gray_0".equals(tag)) {
              return new MessageItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_message_text_gray is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMESSAGETEXTLIGHT: {
            if ("layout/item_message_text_light_0".equals(tag)) {
              return new ChapterItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_message_text_light is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYAFFILIATEPROGRAM: {
            if ("layout/item_my_affiliate_program_0".equals(tag)) {
              return new ShopInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_my_affiliate_program is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNEWSHOP: {
            if ("layout/item_new_shop_0".equals(tag)) {
              return new ClickableItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_shop is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNEWSHOPSSECTION: {
            if ("layout/item_new_shops_section_0".equals(tag)) {
              return new HeaderListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_shops_section is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMOPTION: {
            if ("layout/item_option_0".equals(tag)) {
              return new TitleTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
          }
          // item_order is 94, block (94 - 1) / 50 = 1. The exception text repeats the expected
          // layout name, so a failed match can be traced back to this case from the message alone.
          case  LAYOUT_ITEMORDER: {
            if ("layout/item_order_0".equals(tag)) {
              return new ProductListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERPRODUCT: {
            if ("layout/item_order_product_0".equals(tag)) {
              return new ProductDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERPRODUCTOPTIONSWITCH: {
            if ("layout/item_order_product_option_switch_0".equals(tag)) {
              return new PriceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_order_product_option_switch is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERPRODUCTOPTIONTEXT: {
            if ("layout/item_order_product_option_text_0".equals(tag)) {
              return new TitleSubtitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_order_product_option_text is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERPRODUCTWITHOPTIONS: {
            if ("layout/item_order_product_with_options_0".equals(tag)) {
              return new OptionListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_order_product_with_options is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERPRODUCTWITHOUTOPTIONS: {
            if ("layout/item_order_product_without_options_0".equals(tag)) {
              return new OrderItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_order_product_without_options is invalid. Received: " + tag);
          }
          // item_post is 100 and the last case in block 1: (100 - 1) / 50 = 1.
          case  LAYOUT_ITEMPOST: {
            if ("layout/item_post_0".equals(tag)) {
              return new ThumbnailGalleryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
          }
        }
        // Reached only for a number from 51 to 100 without a case. Every number in that range has
        // one, so handled layouts do not hit this line.
        return null;
      }
      if(block == 2) {
        // Numbers 101 to 116 are handed on with the tag already checked for null, so on this path
        // getDataBinderAbove100 only ever sees non-null tags.
        return getDataBinderAbove100(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutId is not in the table, or when a local number's block is above 2, which
    // no current constant produces.
    return null;
  }

  // Creates the bindings for the layouts numbered 101 to 116.
  public final ViewDataBinding getDataBinderAbove100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The method is public and can be called without going through getDataBinder. In that case a
    // null tag fails every equals test and leads to IllegalArgumentException with Received: null,
    // rather than the RuntimeException thrown there. Any number outside 101 to 116, including 1 to
    // 100, goes to default and returns null.
    switch(localizedLayoutId) {
      // item_post_header is 101: (101 - 1) / 50 = 2. The case labels use the same constants as
      // getDataBinder, so the numbering is shared by all three switches.
      case  LAYOUT_ITEMPOSTHEADER: {
        if ("layout/item_post_header_0".equals(tag)) {
          return new ProductItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCT: {
        if ("layout/item_product_0".equals(tag)) {
          return new VideoPostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTHEADER: {
        if ("layout/item_product_header_0".equals(tag)) {
          return new ProductDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTOPTION: {
        if ("layout/item_product_option_0".equals(tag)) {
          return new ProductOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTOPTIONVALUE: {
        if ("layout/item_product_option_value_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_option_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTSSECTION: {
        if ("layout/item_products_section_0".equals(tag)) {
          return new ContentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_products_section is invalid. Received: " + tag);
      }
      // item_progress is 107 and item_progress_light is 108. Each is matched by its own full tag,
      // so the light variant's view is rejected under the id for 107.
      case  LAYOUT_ITEMPROGRESS: {
        if ("layout/item_progress_0".equals(tag)) {
          return new TaggedLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROGRESSLIGHT: {
        if ("layout/item_progress_light_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_progress_light is invalid. Received: " + tag);
      }
      // item_recommendation_shop is 109, and the section layout that follows is 110. Both are
      // checked only here, never in the first two switches.
      case  LAYOUT_ITEMRECOMMENDATIONSHOP: {
        if ("layout/item_recommendation_shop_0".equals(tag)) {
          return new OrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendation_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDEDSHOPSSECTION: {
        if ("layout/item_recommended_shops_section_0".equals(tag)) {
          return new HeaderListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommended_shops_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEW: {
        if ("layout/item_review_0".equals(tag)) {
          return new RatingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOP: {
        if ("layout/item_shop_0".equals(tag)) {
          return new ProductCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMALLPRODUCT: {
        if ("layout/item_small_product_0".equals(tag)) {
          return new ColorOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSER: {
        if ("layout/item_user_0".equals(tag)) {
          return new ItemVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEO: {
        if ("layout/item_video_0".equals(tag)) {
          return new PreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      // item_video_posts_section is 116, the highest local number, so this is the last case of all
      // three switches.
      case  LAYOUT_ITEMVIDEOPOSTSSECTION: {
        if ("layout/item_video_posts_section_0".equals(tag)) {
          return new ProductVideoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_posts_section is invalid. Received: " + tag);
      }
      // Covers every number that has no case here, which makes the method return null instead of
      // throwing for ids it does not own.
      default:
        return null;
    }
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the base adapters
   * mapper; the ArrayList is sized 1 to match. Listing it here lets the data binding library also
   * consult that mapper for layouts this one does not resolve.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Multi-root variant. It returns null for an empty array, and for a layout handled here it
   * requires the first view to have a tag and then still returns null, since none of the 116
   * layouts has a case in this method. Only views[0] is examined and the other views are ignored.
   * A null array fails at views.length with a NullPointerException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before indexing views[0], which would otherwise throw ArrayIndexOutOfBoundsException
    // on an empty array.
    if(views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: unknown ids give 0 and skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // An untagged first view of a handled layout is reported the same way as in the
        // single-view method, with the same message.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method never builds a binding.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Returns 0 for a null tag and for any
   * string that is not one of the 116 keys. For example, layout/item_cart_0 gives
   * R.layout.item_cart, while plain item_cart without the prefix and suffix gives 0. The result is
   * a resource id, not a local number, so it can be passed back to getDataBinder as layoutId.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The null test runs before sKeys is touched, so a null tag is answered without initializing
    // InnerLayoutIdLookup. HashMap accepts a null key, but none is stored, so skipping the lookup
    // returns the same 0.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys first initializes InnerLayoutIdLookup, so its static block runs on the first
    // call that gets past the null test.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for a missing key, and unboxing that null directly would throw
    // NullPointerException. So the null becomes 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag table in its own nested class, so by Java's class initialization rules its 116
   * puts run only when sKeys is first read, not when DataBinderMapperImpl itself is loaded.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings such as layout/item_cart_0, and values are R.layout ids. With the
     * default load factor of 0.75, the requested capacity of 116 becomes a 128-slot table with a
     * resize threshold of 96. The table therefore doubles to 256 once during the 116 puts; lookups
     * behave the same either way.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Each tag here must be exactly the string compared in the matching case of getDataBinder or
      // getDataBinderAbove100. If the two differed, getLayoutId would find a layout whose binding
      // the tag check then rejects.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_in_facebook_0", R.layout.activity_sign_in_facebook);
      sKeys.put("layout/activity_sign_in_vk_0", R.layout.activity_sign_in_vk);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/fragment_add_post_0", R.layout.fragment_add_post);
      sKeys.put("layout/fragment_affiliate_program_0", R.layout.fragment_affiliate_program);
      sKeys.put("layout/fragment_affiliate_program_product_share_0", R.layout.fragment_affiliate_program_product_share);
      sKeys.put("layout/fragment_affiliate_programs_0", R.layout.fragment_affiliate_programs);
      sKeys.put("layout/fragment_affiliate_programs_statistics_0", R.layout.fragment_affiliate_programs_statistics);
      sKeys.put("layout/fragment_auth_cart_order_0", R.layout.fragment_auth_cart_order);
      sKeys.put("layout/fragment_auth_dialogs_0", R.layout.fragment_auth_dialogs);
      sKeys.put("layout/fragment_auth_profile_0", R.layout.fragment_auth_profile);
      sKeys.put("layout/fragment_available_affiliate_programs_0", R.layout.fragment_available_affiliate_programs);
      sKeys.put("layout/fragment_bookmark_0", R.layout.fragment_bookmark);
      sKeys.put("layout/fragment_carousel_0", R.layout.fragment_carousel);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_cart_order_0", R.layout.fragment_cart_order);
      sKeys.put("layout/fragment_carts_0", R.layout.fragment_carts);
      sKeys.put("layout/fragment_categories_dialog_0", R.layout.fragment_categories_dialog);
      sKeys.put("layout/fragment_detailed_posts_0", R.layout.fragment_detailed_posts);
      sKeys.put("layout/fragment_dialog_0", R.layout.fragment_dialog);
      sKeys.put("layout/fragment_dialogs_0", R.layout.fragment_dialogs);
      sKeys.put("layout/fragment_edit_post_0", R.layout.fragment_edit_post);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_forbidden_0", R.layout.fragment_forbidden);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_hashtag_posts_0", R.layout.fragment_hashtag_posts);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_liked_posts_0", R.layout.fragment_liked_posts);
      sKeys.put("layout/fragment_media_posts_0", R.layout.fragment_media_posts);
      sKeys.put("layout/fragment_message_image_0", R.layout.fragment_message_image);
      sKeys.put("layout/fragment_my_affiliate_programs_0", R.layout.fragment_my_affiliate_programs);
      sKeys.put("layout/fragment_new_posts_0", R.layout.fragment_new_posts);
      sKeys.put("layout/fragment_offer_price_dialog_0", R.layout.fragment_offer_price_dialog);
      sKeys.put("layout/fragment_option_dialog_0", R.layout.fragment_option_dialog);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_orders_0", R.layout.fragment_orders);
      sKeys.put("layout/fragment_post_0", R.layout.fragment_post);
      sKeys.put("layout/fragment_posts_0", R.layout.fragment_posts);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_menu_0", R.layout.fragment_profile_menu);
      sKeys.put("layout/fragment_recommendation_posts_0", R.layout.fragment_recommendation_posts);
      sKeys.put("layout/fragment_review_0", R.layout.fragment_review);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_hashtag_0", R.layout.fragment_search_hashtag);
      sKeys.put("layout/fragment_search_option_0", R.layout.fragment_search_option);
      sKeys.put("layout/fragment_search_product_0", R.layout.fragment_search_product);
      sKeys.put("layout/fragment_search_shop_0", R.layout.fragment_search_shop);
      sKeys.put("layout/fragment_search_user_0", R.layout.fragment_search_user);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_info_0", R.layout.fragment_shop_info);
      sKeys.put("layout/fragment_shop_posts_0", R.layout.fragment_shop_posts);
      sKeys.put("layout/fragment_shop_products_0", R.layout.fragment_shop_products);
      sKeys.put("layout/fragment_subscriptions_0", R.layout.fragment_subscriptions);
      sKeys.put("layout/fragment_test_search_0", R.layout.fragment_test_search);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/item_account_0", R.layout.item_account);
      sKeys.put("layout/item_affiliate_program_0", R.layout.item_affiliate_program);
      sKeys.put("layout/item_affiliate_program_product_0", R.layout.item_affiliate_program_product);
      sKeys.put("layout/item_affiliate_program_shop_daily_statistics_0", R.layout.item_affiliate_program_shop_daily_statistics);
      sKeys.put("layout/item_attached_file_0", R.layout.item_attached_file);
      sKeys.put("layout/item_attached_image_0", R.layout.item_attached_image);
      sKeys.put("layout/item_attached_product_0", R.layout.item_attached_product);
      sKeys.put("layout/item_cart_0", R.layout.item_cart);
      sKeys.put("layout/item_cart_product_0", R.layout.item_cart_product);
      sKeys.put("layout/item_cart_product_opion_text_0", R.layout.item_cart_product_opion_text);
      sKeys.put("layout/item_cart_product_option_switch_0", R.layout.item_cart_product_option_switch);
      sKeys.put("layout/item_cart_product_with_options_0", R.layout.item_cart_product_with_options);
      sKeys.put("layout/item_cart_product_without_options_0", R.layout.item_cart_product_without_options);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_date_0", R.layout.item_date);
      sKeys.put("layout/item_detailed_post_0", R.layout.item_detailed_post);
      sKeys.put("layout/item_dialog_0", R.layout.item_dialog);
      sKeys.put("layout/item_error_0", R.layout.item_error);
      sKeys.put("layout/item_gallery_file_0", R.layout.item_gallery_file);
      sKeys.put("layout/item_horizontal_video_small_post_0", R.layout.item_horizontal_video_small_post);
      sKeys.put("layout/item_horizontal_video_small_product_0", R.layout.item_horizontal_video_small_product);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_media_0", R.layout.item_media);
      sKeys.put("layout/item_media_post_0", R.layout.item_media_post);
      sKeys.put("layout/item_message_image_gray_0", R.layout.item_message_image_gray);
      sKeys.put("layout/item_message_image_light_0", R.layout.item_message_image_light);
      sKeys.put("layout/item_message_text_gray_0", R.layout.item_message_text_gray);
      sKeys.put("layout/item_message_text_light_0", R.layout.item_message_text_light);
      sKeys.put("layout/item_my_affiliate_program_0", R.layout.item_my_affiliate_program);
      sKeys.put("layout/item_new_shop_0", R.layout.item_new_shop);
      sKeys.put("layout/item_new_shops_section_0", R.layout.item_new_shops_section);
      sKeys.put("layout/item_option_0", R.layout.item_option);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_product_0", R.layout.item_order_product);
      sKeys.put("layout/item_order_product_option_switch_0", R.layout.item_order_product_option_switch);
      sKeys.put("layout/item_order_product_option_text_0", R.layout.item_order_product_option_text);
      sKeys.put("layout/item_order_product_with_options_0", R.layout.item_order_product_with_options);
      sKeys.put("layout/item_order_product_without_options_0", R.layout.item_order_product_without_options);
      sKeys.put("layout/item_post_0", R.layout.item_post);
      sKeys.put("layout/item_post_header_0", R.layout.item_post_header);
      sKeys.put("layout/item_product_0", R.layout.item_product);
      sKeys.put("layout/item_product_header_0", R.layout.item_product_header);
      sKeys.put("layout/item_product_option_0", R.layout.item_product_option);
      sKeys.put("layout/item_product_option_value_0", R.layout.item_product_option_value);
      sKeys.put("layout/item_products_section_0", R.layout.item_products_section);
      sKeys.put("layout/item_progress_0", R.layout.item_progress);
      sKeys.put("layout/item_progress_light_0", R.layout.item_progress_light);
      sKeys.put("layout/item_recommendation_shop_0", R.layout.item_recommendation_shop);
      sKeys.put("layout/item_recommended_shops_section_0", R.layout.item_recommended_shops_section);
      sKeys.put("layout/item_review_0", R.layout.item_review);
      sKeys.put("layout/item_shop_0", R.layout.item_shop);
      sKeys.put("layout/item_small_product_0", R.layout.item_small_product);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      // Last of the 116 entries. Tags are unique keys, so a repeated tag would quietly replace the
      // earlier resource id instead of adding a second entry.
      sKeys.put("layout/item_video_posts_section_0", R.layout.item_video_posts_section);
    }
  }
}
