/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for 32
 * layouts of this package, and maps layout tag strings and property ids in both directions.
 * getDataBinder first translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a case
 * number from 1 to 32. It then checks that the root view's tag equals the one string expected for
 * that layout before constructing its binding class. getLayoutId goes the other way through
 * InnerLayoutIdLookup, keyed by those same tag strings, and convertBrIdToString reads
 * InnerBrLookup, whose keys match the BR constants. All three tables are static and filled in
 * static initializers, so they must be changed in step whenever a layout is added or renamed,
 * while collectDependencies names two further mappers.
 */
package com.alvobex.beautynus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.beautynus.databinding.ActivityBeautyConsultingBindingImpl;
import com.alvobex.beautynus.databinding.ActivityBeautyPointProductBindingImpl;
import com.alvobex.beautynus.databinding.ActivityEventBindingImpl;
import com.alvobex.beautynus.databinding.ActivityEventCardBindingImpl;
import com.alvobex.beautynus.databinding.ActivityEventRouletteBindingImpl;
import com.alvobex.beautynus.databinding.ActivityFreeGiftShopBindingImpl;
import com.alvobex.beautynus.databinding.ActivityIntroBindingImpl;
import com.alvobex.beautynus.databinding.ActivityKakaoSyncBindingImpl;
import com.alvobex.beautynus.databinding.ActivityLoginBindingImpl;
import com.alvobex.beautynus.databinding.ActivityMainBindingImpl;
import com.alvobex.beautynus.databinding.ActivityMypageBindingImpl;
import com.alvobex.beautynus.databinding.ActivityNotificationHistoryBindingImpl;
import com.alvobex.beautynus.databinding.ActivityPremiumShopBindingImpl;
import com.alvobex.beautynus.databinding.ActivityProductReviewSearchResultBindingImpl;
import com.alvobex.beautynus.databinding.ActivityProductinfoReviewBindingImpl;
import com.alvobex.beautynus.databinding.ActivityProductinfoSearchResultBindingImpl;
import com.alvobex.beautynus.databinding.ActivityPublicWebviewBindingImpl;
import com.alvobex.beautynus.databinding.ActivityReportBindingImpl;
import com.alvobex.beautynus.databinding.ActivitySampleShopBindingImpl;
import com.alvobex.beautynus.databinding.ActivityStampApBindingImpl;
import com.alvobex.beautynus.databinding.ActivityStoreInfoBindingImpl;
import com.alvobex.beautynus.databinding.ActivityWriteReviewBindingImpl;
import com.alvobex.beautynus.databinding.Include2depthHeadBindingImpl;
import com.alvobex.beautynus.databinding.Include2depthHeadMypageBindingImpl;
import com.alvobex.beautynus.databinding.Include2depthHeadSearchBindingImpl;
import com.alvobex.beautynus.databinding.Include2depthHeadShareBindingImpl;
import com.alvobex.beautynus.databinding.Include2depthHeadStoreInfoBindingImpl;
import com.alvobex.beautynus.databinding.IncludeAppMainBindingImpl;
import com.alvobex.beautynus.databinding.IncludeFreeGiftAllBindingImpl;
import com.alvobex.beautynus.databinding.IncludeFreeGiftExchangeableBindingImpl;
import com.alvobex.beautynus.databinding.IncludeMainNavigationBindingImpl;
import com.alvobex.beautynus.databinding.LayoutPremiumBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table this class reads is a static field filled only in static initializers, so an
 * instance holds no state of its own and each call depends only on its arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as an unmapped layout; the numbers run without gaps to 32 so each switch
   * case stays distinct.
   */
  private static final int LAYOUT_ACTIVITYBEAUTYCONSULTING = 1;

  private static final int LAYOUT_ACTIVITYBEAUTYPOINTPRODUCT = 2;

  private static final int LAYOUT_ACTIVITYEVENT = 3;

  private static final int LAYOUT_ACTIVITYEVENTCARD = 4;

  private static final int LAYOUT_ACTIVITYEVENTROULETTE = 5;

  private static final int LAYOUT_ACTIVITYFREEGIFTSHOP = 6;

  private static final int LAYOUT_ACTIVITYINTRO = 7;

  private static final int LAYOUT_ACTIVITYKAKAOSYNC = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMYPAGE = 11;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONHISTORY = 12;

  private static final int LAYOUT_ACTIVITYPREMIUMSHOP = 13;

  private static final int LAYOUT_ACTIVITYPRODUCTREVIEWSEARCHRESULT = 14;

  private static final int LAYOUT_ACTIVITYPRODUCTINFOREVIEW = 15;

  private static final int LAYOUT_ACTIVITYPRODUCTINFOSEARCHRESULT = 16;

  private static final int LAYOUT_ACTIVITYPUBLICWEBVIEW = 17;

  private static final int LAYOUT_ACTIVITYREPORT = 18;

  private static final int LAYOUT_ACTIVITYSAMPLESHOP = 19;

  private static final int LAYOUT_ACTIVITYSTAMPAP = 20;

  private static final int LAYOUT_ACTIVITYSTOREINFO = 21;

  private static final int LAYOUT_ACTIVITYWRITEREVIEW = 22;

  /**
   * Numbers 23 to 31 cover the include layouts and 32 the premium layout, continuing after the
   * activity layouts with no gap. A new layout needs a fresh number here, a put in the static
   * block below, a switch case in getDataBinder and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_INCLUDE2DEPTHHEAD = 23;

  private static final int LAYOUT_INCLUDE2DEPTHHEADMYPAGE = 24;

  private static final int LAYOUT_INCLUDE2DEPTHHEADSEARCH = 25;

  private static final int LAYOUT_INCLUDE2DEPTHHEADSHARE = 26;

  private static final int LAYOUT_INCLUDE2DEPTHHEADSTOREINFO = 27;

  private static final int LAYOUT_INCLUDEAPPMAIN = 28;

  private static final int LAYOUT_INCLUDEFREEGIFTALL = 29;

  private static final int LAYOUT_INCLUDEFREEGIFTEXCHANGEABLE = 30;

  private static final int LAYOUT_INCLUDEMAINNAVIGATION = 31;

  /**
   * 32 is the highest case number and also the initial capacity given to both lookup tables below;
   * adding entries past it still works, because both table types grow on demand.
   */
  private static final int LAYOUT_LAYOUTPREMIUM = 32;

  /**
   * Keyed by R.layout resource id and valued by the case number above; a resource id absent here
   * yields 0 from get, which makes getDataBinder return null instead of throwing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // The order of these puts does not matter because the keys are distinct resource ids; what
    // matters is that each number matches the switch case that constructs the same layout's
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beauty_consulting, LAYOUT_ACTIVITYBEAUTYCONSULTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beauty_point_product, LAYOUT_ACTIVITYBEAUTYPOINTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event, LAYOUT_ACTIVITYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_card, LAYOUT_ACTIVITYEVENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_roulette, LAYOUT_ACTIVITYEVENTROULETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_gift_shop, LAYOUT_ACTIVITYFREEGIFTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kakao_sync, LAYOUT_ACTIVITYKAKAOSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mypage, LAYOUT_ACTIVITYMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_history, LAYOUT_ACTIVITYNOTIFICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_shop, LAYOUT_ACTIVITYPREMIUMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_review_search_result, LAYOUT_ACTIVITYPRODUCTREVIEWSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_productinfo_review, LAYOUT_ACTIVITYPRODUCTINFOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_productinfo_search_result, LAYOUT_ACTIVITYPRODUCTINFOSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_public_webview, LAYOUT_ACTIVITYPUBLICWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sample_shop, LAYOUT_ACTIVITYSAMPLESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stamp_ap, LAYOUT_ACTIVITYSTAMPAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_info, LAYOUT_ACTIVITYSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_review, LAYOUT_ACTIVITYWRITEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_2depth_head, LAYOUT_INCLUDE2DEPTHHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_2depth_head_mypage, LAYOUT_INCLUDE2DEPTHHEADMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_2depth_head_search, LAYOUT_INCLUDE2DEPTHHEADSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_2depth_head_share, LAYOUT_INCLUDE2DEPTHHEADSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_2depth_head_store_info, LAYOUT_INCLUDE2DEPTHHEADSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_app_main, LAYOUT_INCLUDEAPPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_free_gift_all, LAYOUT_INCLUDEFREEGIFTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_free_gift_exchangeable, LAYOUT_INCLUDEFREEGIFTEXCHANGEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_main_navigation, LAYOUT_INCLUDEMAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_premium, LAYOUT_LAYOUTPREMIUM);
  }

  /**
   * Builds the binding for a layout with a single root view in three steps: resource id to case
   * number, case number to the one accepted tag string, tag match to constructor. Example:
   * layoutId R.layout.activity_main gives 10, the view's tag must equal "layout/activity_main_0",
   * and a new ActivityMainBindingImpl wrapping that view comes back.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table gives 0 here, which skips the whole block, so the method
    // returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of the 32, so views of unmapped
      // layouts are never asked for their tag.
      final Object tag = view.getTag();
      // A mapped layout on an untagged view counts as a hard error rather than a miss, so the
      // caller gets a RuntimeException instead of a null binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. equals is called on the string literal, so a tag that
      // is not a String simply fails the match and reaches the IllegalArgumentException instead of
      // causing a cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBEAUTYCONSULTING: {
          if ("layout/activity_beauty_consulting_0".equals(tag)) {
            return new ActivityBeautyConsultingBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatch shows both the layout that was
          // expected and what the view actually held.
          throw new IllegalArgumentException("The tag for activity_beauty_consulting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEAUTYPOINTPRODUCT: {
          if ("layout/activity_beauty_point_product_0".equals(tag)) {
            return new ActivityBeautyPointProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beauty_point_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENT: {
          if ("layout/activity_event_0".equals(tag)) {
            return new ActivityEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTCARD: {
          if ("layout/activity_event_card_0".equals(tag)) {
            return new ActivityEventCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTROULETTE: {
          if ("layout/activity_event_roulette_0".equals(tag)) {
            return new ActivityEventRouletteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_roulette is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEGIFTSHOP: {
          if ("layout/activity_free_gift_shop_0".equals(tag)) {
            return new ActivityFreeGiftShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_gift_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKAKAOSYNC: {
          if ("layout/activity_kakao_sync_0".equals(tag)) {
            return new ActivityKakaoSyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kakao_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // For layoutId R.layout.activity_main the lookup yields 10 and lands here; a view tagged
        // "layout/activity_event_0" would fail this equals and throw, even though that tag is
        // valid for case 3.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPAGE: {
          if ("layout/activity_mypage_0".equals(tag)) {
            return new ActivityMypageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mypage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONHISTORY: {
          if ("layout/activity_notification_history_0".equals(tag)) {
            return new ActivityNotificationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUMSHOP: {
          if ("layout/activity_premium_shop_0".equals(tag)) {
            return new ActivityPremiumShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTREVIEWSEARCHRESULT: {
          if ("layout/activity_product_review_search_result_0".equals(tag)) {
            return new ActivityProductReviewSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_review_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTINFOREVIEW: {
          if ("layout/activity_productinfo_review_0".equals(tag)) {
            return new ActivityProductinfoReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_productinfo_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTINFOSEARCHRESULT: {
          if ("layout/activity_productinfo_search_result_0".equals(tag)) {
            return new ActivityProductinfoSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_productinfo_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICWEBVIEW: {
          if ("layout/activity_public_webview_0".equals(tag)) {
            return new ActivityPublicWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_public_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMPLESHOP: {
          if ("layout/activity_sample_shop_0".equals(tag)) {
            return new ActivitySampleShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sample_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAMPAP: {
          if ("layout/activity_stamp_ap_0".equals(tag)) {
            return new ActivityStampApBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp_ap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREINFO: {
          if ("layout/activity_store_info_0".equals(tag)) {
            return new ActivityStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEREVIEW: {
          if ("layout/activity_write_review_0".equals(tag)) {
            return new ActivityWriteReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_review is invalid. Received: " + tag);
        }
        // The include layouts follow the same one-tag rule as the activity layouts above, so the
        // root view of each include must carry its own tag as well.
        case  LAYOUT_INCLUDE2DEPTHHEAD: {
          if ("layout/include_2depth_head_0".equals(tag)) {
            return new Include2depthHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_2depth_head is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE2DEPTHHEADMYPAGE: {
          if ("layout/include_2depth_head_mypage_0".equals(tag)) {
            return new Include2depthHeadMypageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_2depth_head_mypage is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE2DEPTHHEADSEARCH: {
          if ("layout/include_2depth_head_search_0".equals(tag)) {
            return new Include2depthHeadSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_2depth_head_search is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE2DEPTHHEADSHARE: {
          if ("layout/include_2depth_head_share_0".equals(tag)) {
            return new Include2depthHeadShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_2depth_head_share is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE2DEPTHHEADSTOREINFO: {
          if ("layout/include_2depth_head_store_info_0".equals(tag)) {
            return new Include2depthHeadStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_2depth_head_store_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEAPPMAIN: {
          if ("layout/include_app_main_0".equals(tag)) {
            return new IncludeAppMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_app_main is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFREEGIFTALL: {
          if ("layout/include_free_gift_all_0".equals(tag)) {
            return new IncludeFreeGiftAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_free_gift_all is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFREEGIFTEXCHANGEABLE: {
          if ("layout/include_free_gift_exchangeable_0".equals(tag)) {
            return new IncludeFreeGiftExchangeableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_free_gift_exchangeable is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAINNAVIGATION: {
          if ("layout/include_main_navigation_0".equals(tag)) {
            return new IncludeMainNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_main_navigation is invalid. Received: " + tag);
        }
        // Last case, number 32. There is no default branch, but every value the lookup can return
        // has a case, so a mapped id never falls through the switch.
        case  LAYOUT_LAYOUTPREMIUM: {
          if ("layout/layout_premium_0".equals(tag)) {
            return new LayoutPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unmapped, because every mapped id either returns a
    // binding or throws above.
    return null;
  }

  /**
   * Variant that takes several root views. For a mapped layout it only checks that the first view
   * carries a tag, then returns null, as no layout in this class has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for any input that
    // passes the tag check.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. Example:
   * "layout/activity_login_0" returns R.layout.activity_login, while null, an unlisted tag or a
   * tag differing in any character returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer an unknown tag gets below, without reaching the map at
    // all.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which would throw NullPointerException if unboxed
    // directly into the int return value, so it is replaced with 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id into its name through InnerBrLookup: 0 gives "_all", 1 gives "viewModel",
   * and any other id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists two further mappers, one from the androidx base adapters package and one from
   * com.garnolor.mvvm, so the data binding runtime can also consult them for layouts and ids
   * missing from these tables. Each call builds new mapper instances and a new list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garnolor.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder for the id-to-name table used by convertBrIdToString. As a nested class it is
   * initialized on first access, when convertBrIdToString first reads sKeys, rather than when the
   * outer class loads. Its keys must match the BR constants, or names would come back for the
   * wrong ids.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 matches BR._all and key 1 matches BR.viewModel. The numbers are written out here
      // rather than read from BR, so changing one side does not change the other.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id table for getLayoutId, initialized on first access like
   * InnerBrLookup. Its keys are the same strings getDataBinder compares against, so a tag renamed
   * in one place must be renamed in the other, or the two methods stop agreeing.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap with capacity 32 starts with a resize threshold of 24 under the default load factor
     * of 0.75, so the 25th of these 32 puts doubles the table to 64.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each entry mirrors one switch case in getDataBinder: the tag string that case accepts on
      // the left, and the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's number on
      // the right.
      sKeys.put("layout/activity_beauty_consulting_0", R.layout.activity_beauty_consulting);
      sKeys.put("layout/activity_beauty_point_product_0", R.layout.activity_beauty_point_product);
      sKeys.put("layout/activity_event_0", R.layout.activity_event);
      sKeys.put("layout/activity_event_card_0", R.layout.activity_event_card);
      sKeys.put("layout/activity_event_roulette_0", R.layout.activity_event_roulette);
      sKeys.put("layout/activity_free_gift_shop_0", R.layout.activity_free_gift_shop);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_kakao_sync_0", R.layout.activity_kakao_sync);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mypage_0", R.layout.activity_mypage);
      sKeys.put("layout/activity_notification_history_0", R.layout.activity_notification_history);
      sKeys.put("layout/activity_premium_shop_0", R.layout.activity_premium_shop);
      sKeys.put("layout/activity_product_review_search_result_0", R.layout.activity_product_review_search_result);
      sKeys.put("layout/activity_productinfo_review_0", R.layout.activity_productinfo_review);
      sKeys.put("layout/activity_productinfo_search_result_0", R.layout.activity_productinfo_search_result);
      sKeys.put("layout/activity_public_webview_0", R.layout.activity_public_webview);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_sample_shop_0", R.layout.activity_sample_shop);
      sKeys.put("layout/activity_stamp_ap_0", R.layout.activity_stamp_ap);
      sKeys.put("layout/activity_store_info_0", R.layout.activity_store_info);
      sKeys.put("layout/activity_write_review_0", R.layout.activity_write_review);
      sKeys.put("layout/include_2depth_head_0", R.layout.include_2depth_head);
      sKeys.put("layout/include_2depth_head_mypage_0", R.layout.include_2depth_head_mypage);
      sKeys.put("layout/include_2depth_head_search_0", R.layout.include_2depth_head_search);
      sKeys.put("layout/include_2depth_head_share_0", R.layout.include_2depth_head_share);
      sKeys.put("layout/include_2depth_head_store_info_0", R.layout.include_2depth_head_store_info);
      sKeys.put("layout/include_app_main_0", R.layout.include_app_main);
      sKeys.put("layout/include_free_gift_all_0", R.layout.include_free_gift_all);
      sKeys.put("layout/include_free_gift_exchangeable_0", R.layout.include_free_gift_exchangeable);
      sKeys.put("layout/include_main_navigation_0", R.layout.include_main_navigation);
      // Last of the 32 entries, matching case 32 in getDataBinder.
      sKeys.put("layout/layout_premium_0", R.layout.layout_premium);
    }
  }
}
