/*
 * Feeds a ViewPager with My Page event banners, showing each item's image and sending taps to a
 * screen chosen by the item's event type. getCount and instantiateItem work as a pair: a list of
 * two or more items reports an effectively endless count, and each pager position is folded back
 * onto the list with a modulo. Every page is rebuilt when the data changes, because no page
 * reports a stable position. Taps are timed with IMQA, logged for analytics when the host is
 * MyPageActivity, and for most event types the user must be logged in.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.MyPageEventObject;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.frequency.StampAPActivity;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.main.event.EventRouletteActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity;
import com.alvobex.beautynus.screen.membership.SumMemberActivity;
import com.alvobex.beautynus.screen.menu.mypage.MyPageActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

/**
 * 이벤트 어댑터
 */

public class MyPageEventPagerAdapter extends PagerAdapter {

    /**
     * Built from the host activity in the constructor and used to inflate every page.
     */
    public LayoutInflater inflater;
    /**
     * Used as the Glide context, as the Intent source for every navigation and as the dialog host
     * for the coupon message.
     */
    public Activity activity;
    /**
     * May be replaced by setData; click handlers read it again at tap time, so a tap sees the list
     * that was current when it happened.
     */
    public ArrayList<MyPageEventObject> items;
    /**
     * Singleton preferences object; it is read on each tap to check the login state.
     */
    public PrefData prefData;

    public MyPageEventPagerAdapter(Activity activity, ArrayList<MyPageEventObject> items) {
        super();
        this.activity = null;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.items = items;
        // Fetched once here, so the click handlers need no Context lookup of their own.
        prefData = PrefData.getInstance(activity);
    }

    /**
     * Only swaps the reference. The pager rebuilds its pages only after notifyDataSetChanged, and
     * getItemPosition then forces every page to be recreated.
     */
    public void setData(ArrayList<MyPageEventObject> items) {
        this.items = items;
    }

    /**
     * Returns 0 for a null or empty list and 1 for a single item, which leaves one fixed page. For
     * two or more items it returns Integer.MAX_VALUE, so the user can keep swiping in either
     * direction while instantiateItem wraps positions onto the real list.
     */
    @Override
    public int getCount() {
        if (CommonUtils.isListEmpty(items)) {
            return 0;
        } else if (items.size() == 1) {
            return items.size();
        }

        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the page view itself, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page survives a data change, so after
        // setData and notifyDataSetChanged every visible page is destroyed and inflated again from
        // the new list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int index) {

        // Folds the virtual position onto the real list; for example, with 3 items, position 7
        // gives 7 % 3 = 1, the second item. An empty list gives a count of 0, so the pager never
        // asks for a page in that case.
        final int index2 = index % items.size();

        // Inflated with a null parent, so the root's layout params from XML are not applied; the
        // pager sets its own when the view is added.
        View itemView = inflater.inflate(R.layout.item_main_event, null);

        final ImageView image = (ImageView) itemView.findViewById(R.id.iv_main_event);
        final FrameLayout flEvent = (FrameLayout) itemView.findViewById(R.id.fl_main_event);

        // Any exception while binding is swallowed, and the page is still added, blank and without
        // a click listener.
        try {
            String imagePath = items.get(index2).getImagePath();
            // An item with no image path gets neither an image nor a click listener, so its page
            // cannot be tapped.
            if (imagePath != null) {
                Glide.with(activity).load(imagePath).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens an IMQA performance event for this tap; both exits of the handler,
                        // the coupon early return and the normal end, close it with the matching
                        // endEvent name.
                        IMQAMpmAgent.getInstance()
                                .startEvent("com/alvobex/beautynus/adapter/MyPageEventPagerAdapter$1", "onClick");

                        // 쿠폰소진 경우 메세지 표시
                        if (StringUtil.isValidString(items.get(index2).getCouponSold())) {
                            // A non-empty coupon-sold text blocks navigation: the text is shown as
                            // an alert and the handler stops here, before any tracking or screen
                            // change.
                            AndroidUtil.showAlert(activity, items.get(index2).getCouponSold());
                            IMQAMpmAgent.getInstance()
                                    .endEvent("com/alvobex/beautynus/adapter/MyPageEventPagerAdapter$1", "onClick");
                            return;
                        }

                        // Analytics are logged only when this adapter is hosted by MyPageActivity,
                        // with the item's event type as the final value; navigation below runs for
                        // any host.
                        if(activity instanceof MyPageActivity) {

                            {
                                TrackingHelper.logEvent(
                                        "뷰티엔젤>MY PAGE",
                                        "mypage",
                                        "MY PAGE",
                                        "지금 참여 가능한 미션",
                                        items.get(index2).getEventGbn()
                                );
                            }
                        }
                        // 룰렛배너 클릭시 로그인 상태면 룰렛 화면으로 이동
                        if("RG".equals(items.get(index2).getEventGbn())) {
                            // The RG and R2 branches differ only in the eventGbn extra passed to
                            // the roulette screen. Both send a logged-out user to the login page
                            // instead.
                            if(!prefData.getPREF_LOGIN_STATE()) {
                                CommonUtils.moveToLoginPage(activity);
                            } else {
                                {

                                    Intent intent = new Intent(activity, EventRouletteActivity.class);
                                    intent.putExtra("eventSeq", items.get(index2).getEventSeq());
                                    intent.putExtra("eventGbn", "RG");
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                }
                            }
                        }
                        // R2 룰렛배너 클릭시 로그인 상태면 룰렛 화면으로 이동
                        else if("R2".equals(items.get(index2).getEventGbn())) {
                            if(!prefData.getPREF_LOGIN_STATE()) {

                                CommonUtils.moveToLoginPage(activity);
                            } else {
                                {
                                    Intent intent = new Intent(activity, EventRouletteActivity.class);
                                    intent.putExtra("eventSeq", items.get(index2).getEventSeq());
                                    intent.putExtra("eventGbn", "R2");
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                }

                            }
                        }
                        // AT 배너 클릭시 로그인 상태면 이벤트 상세 화면으로 이동
                        else if("AT".equals(items.get(index2).getEventGbn())) {

                            // Login 체크
                            if(prefData.getPREF_LOGIN_STATE()) {

                                // AT and AP open the same detail screen with eventSeq, commentYn
                                // and the event type as category, but only when the user is logged
                                // in.
                                Intent intent = new Intent(activity, EventDetailActivity.class);
                                intent.putExtra("eventSeq", items.get(index2).getEventSeq());
                                intent.putExtra("commentYn", items.get(index2).getCommentYn());
                                intent.putExtra("category", items.get(index2).getEventGbn());
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                            } else {
                                CommonUtils.moveToLoginPage(activity);
                            }

                        }
                        // AP 배너 클릭시 로그인 상태면 이벤트 상세 화면으로 이동
                        else if("AP".equals(items.get(index2).getEventGbn())) {

                            // Login 체크
                            if(prefData.getPREF_LOGIN_STATE()) {

                                Intent intent = new Intent(activity, EventDetailActivity.class);
                                intent.putExtra("eventSeq", items.get(index2).getEventSeq());
                                intent.putExtra("commentYn", items.get(index2).getCommentYn());
                                intent.putExtra("category", items.get(index2).getEventGbn());
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                            } else {
                                CommonUtils.moveToLoginPage(activity);
                            }
                        }
                        // 브랜드별 스탬프 화면으로 이동
                        else if(
                                "SS".equals(items.get(index2).getEventGbn())) {

                            // Login 체크
                            if(prefData.getPREF_LOGIN_STATE()) {
                                // SS, HS, PS and AS all open StampAPActivity, and the BRAND_TYPE
                                // extra is the only thing that differs between them. A logged-out
                                // user goes to the login page.
                                Intent mIntent = new Intent(activity, StampAPActivity.class);
                                mIntent.putExtra("BRAND_TYPE", "BRAND_TYPE_SUL");
                                activity.startActivity(mIntent);
                                activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                            } else {
                                CommonUtils.moveToLoginPage(activity);
                            }
                        }
                        else if("HS".equals(items.get(index2).getEventGbn())) {

                            // Login 체크
                            if(prefData.getPREF_LOGIN_STATE()) {
                                Intent mIntent = new Intent(activity, StampAPActivity.class);
                                mIntent.putExtra("BRAND_TYPE", "BRAND_TYPE_Hera");
                                activity.startActivity(mIntent);
                                activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                            } else {
                                CommonUtils.moveToLoginPage(activity);
                            }
                        }
                        else if("PS".equals(items.get(index2).getEventGbn())) {

                            // Login 체크
                            if(prefData.getPREF_LOGIN_STATE()) {
                                Intent mIntent = new Intent(activity, StampAPActivity.class);
                                mIntent.putExtra("BRAND_TYPE", "BRAND_TYPE_PRIMERA");
                                activity.startActivity(mIntent);
                                activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                            } else {
                                CommonUtils.moveToLoginPage(activity);
                            }
                        }
                        else if("AS".equals(items.get(index2).getEventGbn())) {

                            // Login 체크
                            if(prefData.getPREF_LOGIN_STATE()) {
                                Intent mIntent = new Intent(activity, StampAPActivity.class);
                                mIntent.putExtra("BRAND_TYPE", "B_Alvobex");
                                activity.startActivity(mIntent);
                                activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                            } else {
                                CommonUtils.moveToLoginPage(activity);
                            }
                        }
                        // 멤버십, 통합멤버십 공통처리
                        else if("SM".equals(items.get(index2).getEventGbn()) ||
                                "ASM".equals(items.get(index2).getEventGbn())) {
                            // SumMemberActivity 화면에서 처리함
                            if(prefData.getPREF_LOGIN_STATE()) {

                                // SM and ASM share one branch. SumMemberActivity receives the
                                // event type, so it can tell the two apart itself.
                                Intent intent = new Intent(activity, SumMemberActivity.class);
                                intent.putExtra("eventGbn", items.get(index2).getEventGbn());
                                intent.putExtra("eventSeq", items.get(index2).getEventSeq());
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                            } else {
                                CommonUtils.moveToLoginPage(activity);
                            }
                        }
                        // EP 배너는 체험 상세 화면으로 이동
                        else if("EP".equals(items.get(index2).getEventGbn())) {

                            // Login 체크
                            if(prefData.getPREF_LOGIN_STATE()) {

                                // Unlike the event detail branches, this sends no category extra,
                                // only eventSeq and commentYn.
                                Intent intent = new Intent(activity, ExperienceDetailActivity.class);
                                intent.putExtra("eventSeq", items.get(index2).getEventSeq());
                                intent.putExtra("commentYn", items.get(index2).getCommentYn());
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                            } else {
                                CommonUtils.moveToLoginPage(activity);
                            }
                        } else {
                            // 그 외 이벤트는 이벤트 상세 화면으로 이동
                            Intent intent = new Intent(activity, EventDetailActivity.class);
                            intent.putExtra("eventSeq", items.get(index2).getEventSeq());
                            intent.putExtra("commentYn", items.get(index2).getCommentYn());
                            intent.putExtra("category", items.get(index2).getEventGbn());
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        }

                        IMQAMpmAgent.getInstance()
                                .endEvent("com/alvobex/beautynus/adapter/MyPageEventPagerAdapter$1", "onClick");
                    }
                });
            }

        } catch (Exception e) {
        }

        // The pager relies on instantiateItem adding the view to the container; the same view is
        // returned as the page key.
        container.addView(itemView, 0);

        // The tag uses the folded index, so with the endless count several pager positions for the
        // same item carry the same tag.
        itemView.setTag("event" + index2);
        return itemView;
    }

    /**
     * Left empty, so nothing happens when a pager update batch finishes.
     */
    @Override
    public void finishUpdate(View arg0) {
    }

    /**
     * Saved pager state is ignored; pages are always rebuilt from items.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public void startUpdate(View arg0) {
    }

    /**
     * Uses the View-typed overload and casts the container to ViewPager, then detaches the page
     * view that instantiateItem added.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }


    /**
     * Has an empty body, so calling it has no effect on the page.
     */
    public void parallaxView(View v, int position, int pagePxWidth) {
    }
}
