/*
 * Shows a cancellable dialog that pages through a list of popup items, each loaded as an image,
 * and acts on the user's choice for the visible item. The constructor wires three buttons and a
 * looping pager whose adapter maps virtual positions onto real list indexes. The page-change
 * listener keeps currentPage and the "x / n" label in step with the shown page, and sets whether
 * the confirm button is visible. Confirm reads currentPage to pick a link target. The week-show
 * button records today's date under a preference key chosen by popupType and then closes the
 * dialog like the close button.
 */
package com.alvobex.beautynus.screen.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.PopupListObject;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.frequency.StampAPActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsDetailActivity;
import com.alvobex.beautynus.screen.main.coupon.MyCouponActivity;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.main.event.EventRouletteActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity;
import com.alvobex.beautynus.screen.membership.MembershipActivity;
import com.alvobex.beautynus.screen.membership.SumMemberActivity;
import com.alvobex.beautynus.screen.menu.NoticeActivity;
import com.alvobex.beautynus.screen.view.AutoScrollViewPager;
import com.alvobex.beautynus.screen.webview.LinkWebActivity;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Also its own click listener; all three buttons route through onClick, which dispatches on view
 * id.
 */
public class NoticeDialog extends Dialog implements View.OnClickListener {
	public Context context;
    public TextView pageText;
    public Button confirmButton;

    public Button weekShowButton;
    public Button closeButton;

    public PrefData prefData;
    public ArrayList<PopupListObject> popupList;
    public AutoScrollViewPager viewPager;
    /**
     * Zero-based real index into popupList, written by the page listener and read by openLink; it
     * starts at 0 to match the first page.
     */
    public int currentPage = 0;

    /**
     * Selects which preference key the week-show button writes; only three codes map to a key.
     */
    public String popupType;

    public final Activity activity;

    /**
     * Pager adapter that makes a list of more than one item appear endless by reporting a huge
     * count and wrapping positions back into range.
     */
    public class AutoPager extends PagerAdapter {

        public Context context;
        public ArrayList<PopupListObject> items = new ArrayList<PopupListObject>();

        /**
         * Keeps the given list reference, so the adapter and the dialog read the same popupList.
         */
        public AutoPager(Context context, ArrayList<PopupListObject> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // An empty or null list gives zero pages, one item gives a single fixed page, and two
            // or more give Integer.MAX_VALUE virtual pages so swiping never reaches an end.
            if (CommonUtils.isListEmpty(items)) {
                return 0;
            } else {
                if (items.size() == 1) {
                    return items.size();
                } else {
                    return Integer.MAX_VALUE;
                }
            }
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // Map the virtual position onto a real item index so the pager cycles.
            position = position % items.size();
            // Inflates each page without attaching it (attachToRoot false), because the view is
            // added to the container explicitly below.
            final View v = ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_page_notice, container, false);
            // Tags the view with the wrapped real index, not the virtual position; with 3 items,
            // virtual position 7 becomes 7 % 3 = 1.
            v.setTag(position);
            ImageView image = (ImageView) v.findViewById(R.id.large_image);
            final PopupListObject item = items.get(position);
            // Glide loads a tenth-size thumbnail first and skips both transformations and
            // animation; if starting the load throws, the trace is printed and the page is still
            // added, just without an image.
            try {
                //팝업 이미지 처리
                Glide.with(context)
                        .load(item.getImagePath())
                        .thumbnail(0.1f)
                        .dontTransform()
                        .dontAnimate()
                        .into(image);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The pager expects instantiateItem to add the page itself, and destroyItem removes
            // the same view later.
            container.addView(v);

            return v;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE makes the pager rebuild every page whenever the adapter is
            // notified of a change.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // Identity check works because instantiateItem returns the page view itself as its key
            // object.
            return v == o;
        }
    }

    /**
     * Builds the whole dialog at once; popupList must be non-null because its size is read for the
     * page label before anything else checks it.
     */
    public NoticeDialog(Activity activity, ArrayList<PopupListObject> popupList, String popupType) {
        super(activity);
        // The layout must be set before any findViewById call below, or those lookups would return
        // null.
        setContentView(R.layout.dialog_notice);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        prefData = PrefData.getInstance(getContext());
        this.popupList = popupList;
        this.popupType = popupType;
        this.activity = activity;

        // Keeps the activity as the context so openLink can later cast it to Activity when moving
        // to the login page.
        context = activity;

        confirmButton = (Button) findViewById(R.id.bt_activity_popup_confirm);
        weekShowButton = (Button) findViewById(R.id.bt_activity_popup_week_show);
        closeButton = (Button) findViewById(R.id.bt_activity_popup_close);
        pageText = (TextView) findViewById(R.id.tv_fragment_popup_page);

        confirmButton.setOnClickListener(this);
        weekShowButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The label counts from 1 while indexes count from 0; the listener rewrites it as pages
        // change.
        pageText.setText("1 / " + popupList.size());

        viewPager = (AutoScrollViewPager) findViewById(R.id.viewPager);

        viewPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AutoPager adapter = new AutoPager(getContext(), popupList);

        View top = findViewById(R.id.top);

        // The header view and the pager always get the same width value, so both stay the same
        // width on each device type.
        if (ScreenUtils.isTabletDevice(activity)) {
            ScreenUtils.setResolutionWidth(context, top.getLayoutParams(), 252);
            ScreenUtils.setResolutionWidth(context, viewPager.getLayoutParams(), 252);
        } else {
            ScreenUtils.setResolutionWidth(context, top.getLayoutParams(), 282);
            ScreenUtils.setResolutionWidth(context, viewPager.getLayoutParams(), 282);
        }
        
        // Runs after the tablet/phone choice and overrides it, so a device that passes this check
        // ends with 152 whatever the branch above chose.
        if (ScreenUtils.isSmallTabletDevice(activity)) {
            ScreenUtils.setResolutionWidth(context, top.getLayoutParams(), 152);
            ScreenUtils.setResolutionWidth(context, viewPager.getLayoutParams(), 152);
        }

        // The adapter is attached before auto-scroll is configured and started, so scrolling has
        // pages to move through.
        viewPager.setAdapter(adapter);
        viewPager.setInterval(3000L);
        viewPager.setScrollDurationFactor(3.0);
        // Removes any listeners already on the pager, so the one added below is the only one
        // tracking pages.
        viewPager.clearOnPageChangeListeners();
        viewPager.startAutoScroll();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Wraps the virtual position the same way the adapter does; with 3 items, position
                // 4 gives index 1 and the label "2 / 3".
                position = position % (popupList.size());
                currentPage = position;
                pageText.setText((position + 1) + " / " + popupList.size());

                String linkGbn = popupList.get(position).getLinkGbn();
                // The confirm button shows only when the item's link code is non-empty and not
                // "N", since openLink does nothing for those.
                if (StringUtil.isEmpty(linkGbn) || "N".equals(linkGbn)) {
                    confirmButton.setVisibility(View.GONE);
                } else {
                    confirmButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Applies the same visibility rule to the first item directly, so the button is correct
        // before any page change; an empty list skips this and leaves the layout's default.
        if (popupList.size() > 0) {
            String linkGbn = popupList.get(0).getLinkGbn();
            if (StringUtil.isEmpty(linkGbn) || "N".equals(linkGbn)) {
                confirmButton.setVisibility(View.GONE);
            } else {
                confirmButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the current local date as an eight-digit year-month-day string built from the
     * default calendar and format locale.
     */
    public final String getTodayString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Acts on the item at currentPage according to its link code: "B" sends the URL to an external
     * viewer, "V" opens it in LinkWebActivity, "A" opens an in-app screen, and "N" or null does
     * nothing. Any exception, such as no app handling the URI, is printed and swallowed, and the
     * dialog is not dismissed.
     */
    public final void openLink() {
        String linkGbn = "";
        String linkUrl = "";
        try {
            linkGbn = popupList.get(currentPage).getLinkGbn();
            if (linkGbn != null && (!"N".equals(linkGbn))) {
                if ("B".equals(linkGbn)) {
                    linkUrl = popupList.get(currentPage).getLinkUrl();
                    if (linkUrl != null && !"".equals(linkUrl)) {
                        if (!linkUrl.contains("http")) linkUrl = "http://" + linkUrl;
                        Uri uri = Uri.parse(linkUrl);
                        // An implicit ACTION_VIEW intent lets the system pick which installed app
                        // handles the URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        context.startActivity(intent);
                    }

                } else if ("V".equals(linkGbn)) {
                    linkUrl = popupList.get(currentPage).getLinkUrl();
                    if (linkUrl != null && !"".equals(linkUrl)) {
                        if (!linkUrl.contains("http")) linkUrl = "http://" + linkUrl;
                        Intent intent = new Intent(context, LinkWebActivity.class);
                        intent.putExtra("url", linkUrl);
                        context.startActivity(intent);
                    }
                } else if ("A".equals(linkGbn)) {
                    // For in-app links the screen is chosen by appViewCd; a code matching none of
                    // the branches below opens nothing.
                    String appViewCd = popupList.get(currentPage).getAppViewCd();

                    String eventGbn = "";
                    String eventSeq = "";
                    String commentYn = "";
                    if ("E".equals(appViewCd)) {
                        // Null event fields become empty strings so the extras are never null and
                        // the equals checks below are safe.
                        eventGbn = (popupList.get(currentPage).getEventGbn() == null) ? "" : popupList.get(currentPage).getEventGbn();
                        eventSeq = (popupList.get(currentPage).getEventSeq() == null) ? "" : popupList.get(currentPage).getEventSeq();
                        commentYn = (popupList.get(currentPage).getCommentYn() == null) ? "" : popupList.get(currentPage).getCommentYn();

                        // Most event types check the login flag and send a logged-out user to the
                        // login page instead of the target screen; only the final fallback branch
                        // skips this check.
                        if ("RG".equals(eventGbn)) {
                    		if (!prefData.getPREF_LOGIN_STATE()) {
                                CommonUtils.moveToLoginPage((Activity)context);
                            } else {
                                Intent eventIntent = new Intent(context, EventRouletteActivity.class);
                                eventIntent.putExtra("eventSeq", eventSeq);
                                // Both roulette codes open the same screen and differ only in the
                                // eventGbn extra passed to it.
                                eventIntent.putExtra("eventGbn", "RG");
                                context.startActivity(eventIntent);
                            }
                        } else if ("R2".equals(eventGbn)) {
                        	if (!prefData.getPREF_LOGIN_STATE()) {
                        		CommonUtils.moveToLoginPage((Activity)context);
                            } else {
                                Intent eventIntent = new Intent(context, EventRouletteActivity.class);
                                eventIntent.putExtra("eventSeq", eventSeq);
                                eventIntent.putExtra("eventGbn", "R2");
                                context.startActivity(eventIntent);
                            }
                        }  else if ("AT".equals(eventGbn)) {
                        	if (prefData.getPREF_LOGIN_STATE()) {
                                Intent eventIntent = new Intent(context, EventDetailActivity.class);
                                eventIntent.putExtra("eventSeq", eventSeq);
                                eventIntent.putExtra("commentYn", commentYn);
                                eventIntent.putExtra("category", eventGbn);
                                context.startActivity(eventIntent);
                            } else {
                                CommonUtils.moveToLoginPage((Activity)context);
                            }
                         } else if ("AP".equals(eventGbn)) {
                            if (prefData.getPREF_LOGIN_STATE()) {
                                Intent eventIntent = new Intent(context, EventDetailActivity.class);
                                eventIntent.putExtra("eventSeq", eventSeq);
                                eventIntent.putExtra("commentYn", commentYn);
                                eventIntent.putExtra("category", eventGbn);
                                context.startActivity(eventIntent);
                            } else {
                                CommonUtils.moveToLoginPage((Activity)context);
                            }
                        }  else if ("SS".equals(eventGbn)) {
                            // The four stamp codes all open StampAPActivity and differ only in the
                            // BRAND_TYPE extra value.
                            if (prefData.getPREF_LOGIN_STATE()) {
                                Intent eventIntent = new Intent(context, StampAPActivity.class);
                                eventIntent.putExtra("BRAND_TYPE", "BRAND_TYPE_SUL");
                                context.startActivity(eventIntent);
                            } else {
                                CommonUtils.moveToLoginPage((Activity)context);
                            }
                        }  else if ("HS".equals(eventGbn)) {
                            if (prefData.getPREF_LOGIN_STATE()) {
                                Intent eventIntent = new Intent(context, StampAPActivity.class);
                                eventIntent.putExtra("BRAND_TYPE", "BRAND_TYPE_Hera");
                                context.startActivity(eventIntent);
                            } else {
                                CommonUtils.moveToLoginPage((Activity)context);
                            }
                        }  else if ("PS".equals(eventGbn)) {
                            if (prefData.getPREF_LOGIN_STATE()) {
                                Intent eventIntent = new Intent(context, StampAPActivity.class);
                                eventIntent.putExtra("BRAND_TYPE", "BRAND_TYPE_PRIMERA");
                                context.startActivity(eventIntent);
                            } else {
                                CommonUtils.moveToLoginPage((Activity)context);
                            }
                        }  else if ("AS".equals(eventGbn)) {
                            if (prefData.getPREF_LOGIN_STATE()) {
                                Intent eventIntent = new Intent(context, StampAPActivity.class);
                                eventIntent.putExtra("BRAND_TYPE", "B_Alvobex");
                                context.startActivity(eventIntent);
                            } else {
                                CommonUtils.moveToLoginPage((Activity)context);
                            }
                        }  else if ("SM".equals(eventGbn) || "ASM".equals(eventGbn)) {
                            if (prefData.getPREF_LOGIN_STATE()) {
                                Intent eventIntent = new Intent(context, SumMemberActivity.class);
                                eventIntent.putExtra("eventGbn", eventGbn);
                                eventIntent.putExtra("eventSeq", eventSeq);
                                context.startActivity(eventIntent);
                            } else {
                                CommonUtils.moveToLoginPage((Activity)context);
                            }
                        } else if ("EP".equals(eventGbn)) {
                            if (prefData.getPREF_LOGIN_STATE()) {
                                Intent eventIntent = new Intent(context, ExperienceDetailActivity.class);
                                eventIntent.putExtra("eventSeq", eventSeq);
                                eventIntent.putExtra("commentYn", commentYn);
                                context.startActivity(eventIntent);
                            } else {
                                CommonUtils.moveToLoginPage((Activity)context);
                            }
                        }  else {
                            Intent eventIntent = new Intent(context, EventDetailActivity.class);
                            eventIntent.putExtra("eventSeq", eventSeq);
                            eventIntent.putExtra("commentYn", commentYn);
                            eventIntent.putExtra("category", eventGbn);
                            context.startActivity(eventIntent);
                        }

                    } else if ("B".equals(appViewCd)) {
                        // Null content fields are replaced with empty strings before they are
                        // copied into intent extras.
                        String couponYn = popupList.get(currentPage).getCouponYn() == null ? "" : popupList.get(currentPage).getCouponYn();
                        String seq = popupList.get(currentPage).getAppViewSeq() == null ? "" : popupList.get(currentPage).getAppViewSeq();
                        String categoryNm = popupList.get(currentPage).getCategoryNm() == null ? "" : popupList.get(currentPage).getCategoryNm();
                        String brandNm = popupList.get(currentPage).getBrandNm() == null ? "" : popupList.get(currentPage).getBrandNm();
                        String ContentGbn = popupList.get(currentPage).getContentGbn() == null ? "" : popupList.get(currentPage).getContentGbn();

                        Intent beautyDetailIntent;
                        // Only an item flagged "Y" for coupons requires login; the early return
                        // stops the startActivity call below when the user is logged out.
                        if ("Y".equals(couponYn)) {
                            if (!prefData.getPREF_LOGIN_STATE()) {
                                CommonUtils.moveToLoginPage((Activity)context);
                                return;
                            } else {
                                if(isStoreYN()){
                                    beautyDetailIntent = new Intent(context, BeautyContentsDetailActivity.class);
                                    beautyDetailIntent.putExtra("seq", seq);
                                    beautyDetailIntent.putExtra("title", context.getResources().getString(R.string.str_traking_pop_bc));
                                    beautyDetailIntent.putExtra("categoryNm", categoryNm);
                                    beautyDetailIntent.putExtra("brandNm", brandNm);
                                    beautyDetailIntent.putExtra("ContentGbn", ContentGbn);
                                }else {
                                    beautyDetailIntent = new Intent(context, BeautyContentsDetailActivity.class);
                                    beautyDetailIntent.putExtra("seq", seq);
                                    beautyDetailIntent.putExtra("title", context.getResources().getString(R.string.str_traking_pop_bc));
                                    beautyDetailIntent.putExtra("categoryNm", categoryNm);
                                    beautyDetailIntent.putExtra("brandNm", brandNm);
                                    beautyDetailIntent.putExtra("ContentGbn", ContentGbn);
                                }
                            }
                        } else {
                            beautyDetailIntent = new Intent(context, BeautyContentsDetailActivity.class);
                            beautyDetailIntent.putExtra("seq", seq);
                            beautyDetailIntent.putExtra("title", context.getResources().getString(R.string.str_traking_pop_bc));
                            beautyDetailIntent.putExtra("categoryNm", categoryNm);
                            beautyDetailIntent.putExtra("brandNm", brandNm);
                            beautyDetailIntent.putExtra("ContentGbn", ContentGbn);

                        }
                        // Reached on every path that assigned beautyDetailIntent, so the single
                        // start call covers all three branches.
                        context.startActivity(beautyDetailIntent);
                    } else if ("N".equals(appViewCd)) {
                        Intent noticeIntent = new Intent(context, NoticeActivity.class);
                        context.startActivity(noticeIntent);
                    } else if ("BL".equals(appViewCd)) {
                        Intent blIntent = new Intent(context, BeautyContentsActivity.class);
                        context.startActivity(blIntent);
                    } else if ("C".equals(appViewCd)) {
                        // Like several event types, the coupon and membership screens need the
                        // login flag set, otherwise the login page opens.
                        if (prefData.getPREF_LOGIN_STATE()) {
                            Intent couponIntent = new Intent(context, MyCouponActivity.class);
                            context.startActivity(couponIntent);
                        } else {
                            CommonUtils.moveToLoginPage((Activity)context);
                        }

                    } else if ("G".equals(appViewCd)) {
                        Intent giftIntent = new Intent(context, GiftShopGateActivity.class);
                        context.startActivity(giftIntent);
                    } else if ("M".equals(appViewCd)) {
                        if (prefData.getPREF_LOGIN_STATE()) {
                            context.startActivity(new Intent(context, MembershipActivity.class));
                        } else {
                            CommonUtils.moveToLoginPage((Activity)context);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the stored view-brand preference is anything other than the empty string.
     */
    public Boolean isStoreYN() {
        Boolean isStoreBrand = false;
        isStoreBrand = !"".equals(prefData.getPREF_VIEW_BRAND());
        return isStoreBrand;
    }


    @Override
    public void onClick(View v) {
        // Tracking start and end calls bracket every click, including clicks on views that match
        // no case.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/NoticeDialog", "onClick");
        switch (v.getId()) {
            // Confirm runs openLink but deliberately leaves the dialog open.
            case R.id.bt_activity_popup_confirm:
                openLink();
                break;
            case R.id.bt_activity_popup_week_show:
                // Each matching popup type stores today's date under its own key; an unmatched
                // type stores nothing but still falls through to dismiss.
                if ("CD001008".equals(popupType)) {
                    prefData.putString("pref.today.not.display.freeg", getTodayString());
                } else if ("CD001007".equals(popupType)) {
                    prefData.putString("pref.today.not.display.sample", getTodayString());
                } else if ("CD001009".equals(popupType)) {
                    prefData.putString("pref.today.not.display.premium", getTodayString());
                }
                // falls through to dismiss the dialog
            case R.id.bt_activity_popup_close:
                // Both the close and week-show buttons end here, so the dialog closes after any
                // date has been saved.
                dismiss();
                break;
        }
        // Runs after the switch for every id, including the confirm case, which leaves the switch
        // through break.
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/NoticeDialog", "onClick");
    }
}
