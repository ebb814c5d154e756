/*
 * Renders a list of notification records as RecyclerView rows and turns a tap on a row into
 * navigation. onBindViewHolder picks a brand icon and label from the push type and brand code,
 * toggles the header and footer strips by position, and stores the position as the row's tag. The
 * click listener reads that tag back and routes on link type, then on app view code and event
 * type, to a detail screen, a browser, the gift shop or the login page. Preference data loaded in
 * onCreateViewHolder is shared by the click routing, the gift-shop gate and the popup dialog. Each
 * click is wrapped in a start/end event pair for the monitoring agent, and that pair is closed on
 * every exit path.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.NotificationListObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.gift.GiftShopGateActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsDetailActivity;
import com.alvobex.beautynus.screen.main.coupon.MyCouponActivity;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.main.event.EventRouletteActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity;
import com.alvobex.beautynus.screen.membership.MembershipActivity;
import com.alvobex.beautynus.screen.menu.NoticeActivity;
import com.alvobex.beautynus.screen.menu.NotificationDetailActivity;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.BtnOneImgDialog;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public class NotificationHistoryRecyclerAdapter extends RecyclerView.Adapter<NotificationHistoryRecyclerAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so the caller must notify the adapter after changing it;
     * getItemCount and the click handler both read it live.
     */
    private List<NotificationListObject> notifications;
    private Activity activity;
    /**
     * Replaced on every showPopupImage call, so dismissPopup always closes the dialog created
     * last.
     */
    private BtnOneImgDialog popupDialog;
    /**
     * Null until onCreateViewHolder runs; every method that reads preferences relies on at least
     * one holder having been created first.
     */
    private PrefData prefData;

    /**
     * Caches the row's child views once at creation, so onBindViewHolder only sets values when a
     * holder is recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public LinearLayout topLayout, bottomLayout;
        public ImageView brandImage;
        public TextView brandName, titleText, messageText, dateText;
        public ImageView arrowImage;

        public ViewHolder(View v, Activity activity) {
            super(v);

            itemLayout = (RelativeLayout) v.findViewById(R.id.li_item_notification_layout);
            topLayout = (LinearLayout) v.findViewById(R.id.item_notification_history_top);
            bottomLayout = (LinearLayout) v.findViewById(R.id.item_notification_history_bottom);

            brandImage = (ImageView) v.findViewById(R.id.iv_item_notification_brand);
            brandName = (TextView) v.findViewById(R.id.tv_item_notification_brand);
            titleText = (TextView) v.findViewById(R.id.tv_item_notification_title);
            messageText = (TextView) v.findViewById(R.id.tv_item_notification_message);
            dateText = (TextView) v.findViewById(R.id.tv_item_notification_date);
            arrowImage = (ImageView) v.findViewById(R.id.iv_item_notification_history_arrow);
        }
    }

    public NotificationHistoryRecyclerAdapter(List<NotificationListObject> notificationList, Activity activity) {
        this.notifications = notificationList;
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; the dialog's single button just closes the current popupDialog.
     */
    private void dismissPopup(View view) {
        popupDialog.dismiss();
    }
    /**
     * Builds a one-button image dialog from the image preference (empty when unset) and the given
     * message. Any exception during construction or show is printed and swallowed, so the caller
     * gets no signal when the popup does not appear.
     */
    public final void showPopupImage(String errMsg) {
        try {
            View.OnClickListener click = v -> dismissPopup(v);
            popupDialog = new BtnOneImgDialog(this.activity, prefData.getString("PREFERENCE_KEY_ENABLE_POP_IMG",""), errMsg, click);
            popupDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each brand check compares a literal against the stored view brand, so a null preference
     * yields false rather than an exception.
     */
    public Boolean isBrandAlvobex() {
        return "alvobex".equals(prefData.getPREF_VIEW_BRAND());
    }
    public Boolean isBrandPrimera() {
        return "primera".equals(prefData.getPREF_VIEW_BRAND());
    }
    public Boolean isBrandHera() {
        return "hera".equals(prefData.getPREF_VIEW_BRAND());
    }
    public Boolean isBrandSulwhasoo() {
        return "sulwhasoo".equals(prefData.getPREF_VIEW_BRAND());
    }
    /**
     * True whenever the stored store value is anything but the empty string, including null, since
     * "".equals(null) is false.
     */
    public Boolean isStoreYN() {
        return !"".equals(prefData.getPREF_MYSTORE());
    }

    /**
     * Opens the gift shop only when the PREFERENCE_KEY_ENABLE_GIFTSHOP flag is exactly Y.
     * Otherwise a popup shows the stored message, or a built-in Korean notice when none is saved.
     * The screen opens with no transition animation.
     */
    public void openGiftShop(){

        if ("Y".equals(prefData.getString("PREFERENCE_KEY_ENABLE_GIFTSHOP"))) {
            Intent intent = new Intent(this.activity, GiftShopGateActivity.class);
            this.activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }else {
            showPopupImage(prefData.getString("PREFERENCE_KEY_ENABLE_GIFTSHOP_MSG", "프로모션 기간이 아닙니다."));
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assigned on every holder creation; this is where prefData first becomes non-null for the
        // click handler and helpers.
        this.prefData = PrefData.getInstance(this.activity);

        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_history, parent, false);

        ViewHolder vh = new ViewHolder(v, activity);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The first row shows the top strip and the last row shows the bottom strip. With a single
        // item, position 0 is also the last, and the first branch wins, so only the top strip
        // shows.
        if (position == 0) {
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.GONE);
        } else if (position == notifications.size() - 1) {
            holder.topLayout.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            holder.topLayout.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.GONE);
        }

        // These defaults stay when the push type is null or unknown, or when it is O with a null
        // or unrecognized brand code.
        int imgRes = R.mipmap.alarm_list_beautyangel_icon;
        holder.brandName.setText("뷰티엔젤");

        // Push type O selects by brand code (SU, HE, AP, PR). G and M have fixed icons whatever
        // the brand code.
        if(notifications.get(position).getPushAplyGbn() != null){
            if("O".equals(notifications.get(position).getPushAplyGbn())){
                if(notifications.get(position).getBrandCd() != null){
                    if(notifications.get(position).getBrandCd().equals("SU")) {
                        imgRes = R.mipmap.brandprofile_img_sulwhasoo;
                        holder.brandName.setText("설화수");
                    }else if(notifications.get(position).getBrandCd().equals("HE")) {
                        imgRes = R.mipmap.brandprofile_img_hera;
                        holder.brandName.setText("헤라");
                    }else if(notifications.get(position).getBrandCd().equals("AP")) {
                        imgRes = R.mipmap.brandprofile_img_ap;
                        holder.brandName.setText("아모레퍼시픽");
                    }else if(notifications.get(position).getBrandCd().equals("PR")) {
                        imgRes = R.mipmap.brandprofile_img_primera;
                        holder.brandName.setText("프리메라");
                    }
                }
            }else if("G".equals(notifications.get(position).getPushAplyGbn())){
                imgRes = R.mipmap.alarm_list_gift_shop_icon;
                holder.brandName.setText("기프트샵");
            }else if("M".equals(notifications.get(position).getPushAplyGbn())){
                imgRes = R.mipmap.alarm_list_membership_icon;
                holder.brandName.setText("멤버십");
            }
        }

        holder.brandImage.setImageResource(imgRes);

        // Every field is set on each bind because holders are recycled and would otherwise keep
        // the previous row's values.
        holder.titleText.setText(notifications.get(position).getPushTitle());
        holder.messageText.setText(notifications.get(position).getPushContent());
        holder.dateText.setText(notifications.get(position).getSendDate());

        // Link type N has no destination, so the arrow hint is hidden; any other type shows it.
        if (notifications.get(position).getLinkType().equals("N")) {
            holder.arrowImage.setVisibility(View.GONE);
        } else {
            holder.arrowImage.setVisibility(View.VISIBLE);
        }

        // Rebinding overwrites the tag, so a recycled holder's listener reads the position of the
        // row it currently shows.
        holder.itemLayout.setTag(position);

        // A new listener replaces the previous one on each bind; it finds its row through the
        // view's tag.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every return below calls endEvent with the same names, so each click yields
                // exactly one start/end pair.
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");

                // Read from the tag set at bind time; this local shadows the bind method's
                // parameter.
                final int position = Integer.parseInt(v.getTag().toString());

                // Logged before any navigation or login check, so taps that end in a login
                // redirect are counted too.
                TrackingHelper.logEvent(
                        "뷰티엔젤>알림",   // Action Name
                        "alert",                // 컴포넌트 보고 별 정의 Action Type
                        "알림",                    // 카테고리
                        notifications.get(position).getPushTitle(),        // 라벨명
                        notifications.get(position).getLinkType()     // 설명

                );

                // Link type A opens the in-app detail screen, which loads the link URL.
                if ("A".equals(notifications.get(position).getLinkType())) {
                    Intent intent = new Intent(activity, NotificationDetailActivity.class);
                    intent.putExtra("url", notifications.get(position).getLinkUrl());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);

                } else if ("U".equals(notifications.get(position).getLinkType())) {
                    String url = notifications.get(position).getLinkUrl();

                    if (!url.contains("http")) {
                        url = "http://" +url;
                    }
                    // ACTION_VIEW with no target class lets the system choose a browser or another
                    // handler for the URL.
                    Uri webpage = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(webpage);
                    activity.startActivity(intent);

                } else if ("V".equals(notifications.get(position).getLinkType())) {
                    // Link type V routes by app view code; each branch either sets intent or
                    // redirects and returns early.
                    Intent intent = null;
                    // getAppViewCd() and getEventGbn() are compared literal-first, so a null in
                    // either is tolerated.
                    if ("E".equals(notifications.get(position).getAppViewCd())) {                    //이벤트 페이지 체크

                        // RG and R2 both open the roulette screen and differ only in the eventGbn
                        // extra; both need a login.
                        if("RG".equals(notifications.get(position).getEventGbn())) { //원더 룰렛일 경우

                            // A logged-out user is sent to the login page and no event screen
                            // opens; endEvent runs before the early return.
                            if (!prefData.getPREF_LOGIN_STATE()) {
                                CommonUtils.moveToLoginPage(activity);
                                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");
                                return;
                            }

                            intent = new Intent(activity, EventRouletteActivity.class);
                            intent.putExtra("eventSeq", notifications.get(position).getAppViewSeq());
                            intent.putExtra("eventGbn", "RG");

                        } else if("R2".equals(notifications.get(position).getEventGbn())) { //원더 룰렛일 경우

                            if (!prefData.getPREF_LOGIN_STATE()) {
                                CommonUtils.moveToLoginPage(activity);
                                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");
                                return;
                            }

                            intent = new Intent(activity, EventRouletteActivity.class);
                            intent.putExtra("eventSeq", notifications.get(position).getAppViewSeq());
                            intent.putExtra("eventGbn", "R2");

                        }else if("AT".equals(notifications.get(position).getEventGbn())) {

                            if (!prefData.getPREF_LOGIN_STATE()) {
                                CommonUtils.moveToLoginPage(activity);
                                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");
                                return;
                            }

                            intent = new Intent(activity, EventDetailActivity.class);
                            intent.putExtra("eventSeq", notifications.get(position).getAppViewSeq());
                            intent.putExtra("commentYn", notifications.get(position).getCommentYn());
                            intent.putExtra("category",notifications.get(position).getEventGbn());

                        }else if("AP".equals(notifications.get(position).getEventGbn())) {

                            if (!prefData.getPREF_LOGIN_STATE()) {
                                CommonUtils.moveToLoginPage(activity);
                                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");
                                return;
                            }

                            intent = new Intent(activity, EventDetailActivity.class);
                            intent.putExtra("eventSeq", notifications.get(position).getAppViewSeq());
                            intent.putExtra("commentYn", notifications.get(position).getCommentYn());
                            intent.putExtra("category",notifications.get(position).getEventGbn());

                        }else if("EP".equals(notifications.get(position).getEventGbn())) { //체험단 증정응모

                            if (!prefData.getPREF_LOGIN_STATE()) {
                                CommonUtils.moveToLoginPage(activity);
                                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");
                                return;
                            }

                            // EP opens the experience detail screen with the same three extras the
                            // event screens receive.
                            intent = new Intent(activity, ExperienceDetailActivity.class);
                            intent.putExtra("eventSeq", notifications.get(position).getAppViewSeq());
                            intent.putExtra("commentYn", notifications.get(position).getCommentYn());
                            intent.putExtra("category",notifications.get(position).getEventGbn());

                        }else { //원더 이벤트 일반 처리

                            intent = new Intent(activity, EventDetailActivity.class);
                            intent.putExtra("eventSeq", notifications.get(position).getAppViewSeq());
                            intent.putExtra("commentYn", notifications.get(position).getCommentYn());
                            intent.putExtra("category",notifications.get(position).getEventGbn());

                        }

                    } else if ("B".equals(notifications.get(position).getAppViewCd())) {     // 뷰티콘텐츠 상세 페이지
                        // Coupon content requires a login first. With or without a coupon, the
                        // detail screen receives the same extras: seq, a fixed title resource, and
                        // the category, brand and content fields.
                        if ("Y".equals(notifications.get(position).getCouponYn())) {
                            if(!prefData.getPREF_LOGIN_STATE()){
                                CommonUtils.moveToLoginPage(activity);
                                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");
                                return;
                            }
                            if(isStoreYN()){
                                intent = new Intent(activity, BeautyContentsDetailActivity.class);
                                intent.putExtra("seq", notifications.get(position).getAppViewSeq());
                                intent.putExtra("title",activity.getResources().getString(R.string.str_push_inner_app));
                                intent.putExtra("categoryNm", notifications.get(position).getCategoryNm());
                                intent.putExtra("brandNm", notifications.get(position).getBrandNm());
                                intent.putExtra("ContentGbn", notifications.get(position).getContentGbn());
                            }else{
                                intent = new Intent(activity, BeautyContentsDetailActivity.class);
                                intent.putExtra("seq", notifications.get(position).getAppViewSeq());
                                intent.putExtra("title",activity.getResources().getString(R.string.str_push_inner_app));
                                intent.putExtra("categoryNm", notifications.get(position).getCategoryNm());
                                intent.putExtra("brandNm", notifications.get(position).getBrandNm());
                                intent.putExtra("ContentGbn", notifications.get(position).getContentGbn());
                            }
                        } else {
                            intent = new Intent(activity, BeautyContentsDetailActivity.class);
                            intent.putExtra("seq", notifications.get(position).getAppViewSeq());
                            intent.putExtra("title",activity.getResources().getString(R.string.str_push_inner_app));
                            intent.putExtra("categoryNm", notifications.get(position).getCategoryNm());
                            intent.putExtra("brandNm", notifications.get(position).getBrandNm());
                            intent.putExtra("ContentGbn", notifications.get(position).getContentGbn());
                        }
                    } else if ("N".equals(notifications.get(position).getAppViewCd())) {                    //공지사항 페이지 이동
                        intent = new Intent(activity, NoticeActivity.class);
                    } else if ("BL".equals(notifications.get(position).getAppViewCd())) {                    //뷰티 콘텐츠 페이지로 이동
                          intent = new Intent(activity, BeautyContentsActivity.class);
                    } else if ("C".equals(notifications.get(position).getAppViewCd())) {                    //쿠폰함 페이지로 이동
                        if(!prefData.getPREF_LOGIN_STATE()){
                            CommonUtils.moveToLoginPage(activity);
                            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");
                            return;
                        }
                        intent = new Intent(activity, MyCouponActivity.class);
                    } else if("G".equals(notifications.get(position).getAppViewCd())){
                        openGiftShop();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");
                        return;
                    } else if("M".equals(notifications.get(position).getAppViewCd())){
                        if(!prefData.getPREF_LOGIN_STATE()){
                            CommonUtils.moveToLoginPage(activity);
                            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");
                            return;
                        }
                        intent = new Intent(activity, MembershipActivity.class);
                    } else if("MW".equals(notifications.get(position).getAppViewCd()) || "MB".equals(notifications.get(position).getAppViewCd())){
                        if(!prefData.getPREF_LOGIN_STATE()){
                            CommonUtils.moveToLoginPage(activity);
                            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");
                            return;
                        }
                        intent = new Intent(activity, PublicWebviewActivity.class);
                        intent.putExtra("url", Common.AppMembershipEventDetail+"?eventSeq="+notifications.get(position).getAppViewSeq()+"&ucstmId="+prefData.getPREF_UCSTMID());
                        intent.putExtra("view_type", "WV_TYPE_MEMBERSHIP_EVENT");
                    }

                    // an unknown view code leaves no screen to open
                    if (intent != null) {
                        activity.startActivity(intent);
                        activity.overridePendingTransition(0, 0);
                    }

                } else if ("N".equals(notifications.get(position).getLinkType())) {    //링크 이동 없음
                    if("G".equals(notifications.get(position).getPushAplyGbn())) {
                        openGiftShop();
                    }else if("M".equals(notifications.get(position).getPushAplyGbn())){
                        // Either the membership screen or the login page opens, and then the
                        // hosting activity finishes; this is the only branch that closes it.
                        if(prefData.getPREF_LOGIN_STATE()){
                            activity.startActivity(new Intent(activity, MembershipActivity.class));
                        }else{
                            CommonUtils.moveToLoginPage(activity);
                        }
                        activity.overridePendingTransition(0, 0);
                        activity.finish();
                    }
                }
                // Reached by every path that did not return early, including unknown link types.
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/NotificationHistoryRecyclerAdapter$1", "onClick");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so the count follows changes to it once the adapter is
        // notified.
        return notifications.size();
    }
}
