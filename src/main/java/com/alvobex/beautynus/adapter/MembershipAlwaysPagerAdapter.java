/*
 * Supplies the pages of a ViewPager, one per membership banner in the items list, each an inflated
 * image filled by Glide from the item's banner URL. Tapping a banner logs a tracking event and,
 * when the stored login state is true, opens PublicWebviewActivity on the membership event detail
 * page for that item's event sequence and the stored customer id. When logged out it only writes
 * an error log. The items list and the PrefData singleton are shared with the caller, and
 * getItemPosition forces every page to be rebuilt on notifyDataSetChanged.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.MembershipAlwaysList;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.BALog;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class MembershipAlwaysPagerAdapter extends PagerAdapter {

    public LayoutInflater inflater;
    /**
     * Held by reference, and getCount and instantiateItem read it on each call, so changes the
     * caller makes show up after notifyDataSetChanged.
     */
    public ArrayList<MembershipAlwaysList> items;
    public PrefData prefData;
    public Activity activity = null;

    public MembershipAlwaysPagerAdapter(Activity activity,ArrayList<MembershipAlwaysList> items) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.items = items;
        prefData = PrefData.getInstance(activity);

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so after notifyDataSetChanged the
        // ViewPager destroys and re-creates all pages and picks up any list change.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null root; the view is attached to the container only at the end of this
        // method.
        View view = inflater.inflate(R.layout.item_membership_always,null);
        ImageView ivMembershipAlways = (ImageView)view.findViewById(R.id.iv_membership_always);
        final MembershipAlwaysList item = items.get(position);

        // Exceptions thrown while starting the Glide load are logged, so the page is still added,
        // just without an image.
        try{
            Glide.with(activity).load(item.getBannerImg()).into(ivMembershipAlways);
        }catch(Exception e){
            BALog.e(e.toString());
        }
        ivMembershipAlways.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start and end events bracket the whole handler, so both the logged-in and
                // logged-out branches are measured.
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/adapter/MembershipAlwaysPagerAdapter$1", "onClick");
                TrackingHelper.logEvent("뷰티엔젤>멤버십" , "membership", "멤버십", "하단메뉴",item.getEventSeq());
                if(prefData.getPREF_LOGIN_STATE()){
                    Intent intent = new Intent(activity,PublicWebviewActivity.class);
                    // With eventSeq 12 the URL becomes the detail base, then
                    // "?eventSeq=12&ucstmId=", then the stored id; values are appended as they
                    // are, without encoding.
                    intent.putExtra("url", Common.AppMembershipEventDetail + "?eventSeq=" + item.getEventSeq() +"&ucstmId=" + prefData.getPREF_UCSTMID());
                    intent.putExtra("view_type", "WV_TYPE_MEMBERSHIP_EVENT");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                }else{
                    BALog.e("멤버십이벤트 비로그인");
                }
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/adapter/MembershipAlwaysPagerAdapter$1", "onClick");
            }
        });
        // The inflated view is itself returned as the page key, which is why isViewFromObject
        // compares by identity and destroyItem casts the key back to a View.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {

    }
}
