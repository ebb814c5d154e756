/*
 * Supplies ViewPager pages for main-screen event banners, one page per item, each holding an image
 * loaded with Glide. A tap on a page either shows the item's coupon message or routes on the
 * item's event type code to a roulette, event detail, stamp, member or experience screen. Every
 * listed code sends a logged-out user to login first; the fallback branch opens event detail
 * without that check. getItemPosition always answers POSITION_NONE, so after setData replaces the
 * list and the caller notifies the adapter, every page is rebuilt rather than reused. Pages are
 * matched to their objects by identity, because instantiateItem returns the view itself.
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
import com.alvobex.beautynus.api.MainContentsEventObject;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.frequency.StampAPActivity;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.main.event.EventRouletteActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity;
import com.alvobex.beautynus.screen.membership.SumMemberActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class MainEventPagerAdapter extends PagerAdapter {

	public LayoutInflater inflater;
	public ArrayList<MainContentsEventObject> items;
	public Activity activity = null;
	/**
	 * Login state is read from this at tap time, so a login that happens after construction is
	 * seen by later taps.
	 */
	public PrefData prefData;

	public MainEventPagerAdapter(Activity activity, ArrayList<MainContentsEventObject> items) {
		this.inflater 	= LayoutInflater.from(activity);
		this.activity 	= activity;
		this.items 	= items;
		this.prefData = PrefData.getInstance(activity);
	}

	/**
	 * POSITION_NONE tells ViewPager that no existing page is still valid, so on
	 * notifyDataSetChanged it destroys and re-instantiates all pages.
	 */
	@Override public int getItemPosition(Object ob) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Inflated without a parent; the view is attached to the container further down, after it
		// has been filled.
		View view = inflater.inflate( R.layout.item_main_event_big , null);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_main_event);
		FrameLayout flMainEvent = (FrameLayout) view.findViewById(R.id.fl_main_event);
		try {
			// With a null image path the page gets no image and no click listener, but it is still
			// added below.
			String mainPagerContents = this.items.get(position).getImagePath();
			if(mainPagerContents != null) {
				Glide.with(this.activity).load(mainPagerContents).fitCenter()
						.into(imageView);
				// The tag is built from the position, for example iv_main_event2 for the third
				// page, so the image can be found by tag.
				imageView.setTag("iv_main_event" + position);
				// The listener reads items and position when it is tapped, not when it is bound;
				// because items is the field, a list swapped in by setData is the one consulted.
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						IMQAMpmAgent.getInstance()
								.startEvent("com/alvobex/beautynus/adapter/MainEventPagerAdapter$1", "onClick");
						// A coupon message that StringUtil accepts takes priority over all
						// routing: the alert is shown and no screen opens.
						if(StringUtil.isValidString(items.get(position).getCouponSold())){
							// 안내 메세지 표시
							AndroidUtil.showAlert(activity, items.get(position).getCouponSold());
						}else{
							// The type code is compared null-tolerant here, as in the "AS", "SM",
							// "ASM" and "EP" checks below.
							if("RG".equals(items.get(position).getEventGbn())) {
								// A logged-out user is sent to the login page and the roulette is
								// not opened.
								if(!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								}else{
									Intent intent = new Intent(activity, EventRouletteActivity.class);
									intent.putExtra("eventSeq", items.get(position).getEventSeq());
									// The literal code matching this branch is passed on, so RG
									// and R2 reach the same activity and differ only by this
									// extra.
									intent.putExtra("eventGbn", "RG");
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter,R.anim.anim_start_exit);
								}
							}else if("R2".equals(items.get(position).getEventGbn())) {
								if(!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								}else{
									Intent intent = new Intent(activity, EventRouletteActivity.class);
									intent.putExtra("eventSeq", items.get(position).getEventSeq());
									intent.putExtra("eventGbn", "R2");
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
								}
							}else if("AT".equals(items.get(position).getEventGbn())) {
								if(!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								}else{
									// AT and AP take identical paths; the category extra carries
									// which code it was.
									Intent intent = new Intent(activity, EventDetailActivity.class);
									intent.putExtra("eventSeq", items.get(position).getEventSeq());
									intent.putExtra("commentYn", items.get(position).getCommentYn());
									intent.putExtra("category", items.get(position).getEventGbn());
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter,R.anim.anim_start_exit);
								}
							}else if("AP".equals(items.get(position).getEventGbn())) {
								if(!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								}else{
									Intent intent = new Intent(activity, EventDetailActivity.class);
									intent.putExtra("eventSeq", items.get(position).getEventSeq());
									intent.putExtra("commentYn", items.get(position).getCommentYn());
									intent.putExtra("category", items.get(position).getEventGbn());
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter,R.anim.anim_start_exit);
								}
							}
							else if("SS".equals(items.get(position).getEventGbn())
									|| "HS".equals(items.get(position).getEventGbn())
									|| "PS".equals(items.get(position).getEventGbn())
									|| "AS".equals(items.get(position).getEventGbn())
									) {
								if(!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								}else{
									Intent intent = new Intent(activity, StampAPActivity.class);

									String EVENT_TYPE = "";
									// Only SS, HS, PS or AS reach this point, so getEventGbn is
									// not null here and the final else means AS.
									if(items.get(position).getEventGbn().equals("SS")){
										EVENT_TYPE = "BRAND_TYPE_SUL";
									}else if(items.get(position).getEventGbn().equals("HS")){
										EVENT_TYPE = "BRAND_TYPE_Hera";
									}else if(items.get(position).getEventGbn().equals("PS")){
										EVENT_TYPE = "BRAND_TYPE_PRIMERA";
									}else{
										EVENT_TYPE = "B_Alvobex";
									}
									intent.putExtra("BRAND_TYPE", EVENT_TYPE);

									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter,R.anim.anim_start_exit);
								}
							}else if ("SM".equals(items.get(position).getEventGbn())
									|| "ASM".equals(items.get(position).getEventGbn())) {
								// The condition is written the other way round from the branches
								// above, but the rule is the same: logged in opens the screen,
								// otherwise login.
								if(prefData.getPREF_LOGIN_STATE()) {
									Intent intent = new Intent(activity, SumMemberActivity.class);
									intent.putExtra("eventGbn", items.get(position).getEventGbn());
									intent.putExtra("eventSeq", items.get(position).getEventSeq());
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter,R.anim.anim_start_exit);

								}else{
									CommonUtils.moveToLoginPage(activity);
								}
							} else if ("EP".equals(items.get(position).getEventGbn())) { // 체험단 신청
								if(prefData.getPREF_LOGIN_STATE()) {
									// Unlike the event detail branches, no category extra is sent
									// here.
									Intent intent = new Intent(activity, ExperienceDetailActivity.class);
									intent.putExtra("eventSeq", items.get(position).getEventSeq());
									intent.putExtra("commentYn", items.get(position).getCommentYn());
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter,R.anim.anim_start_exit);

								}else{
									CommonUtils.moveToLoginPage(activity);
								}
							}else{
								// Any other code, null included, opens event detail without a
								// login check, with the raw code passed as category.
								Intent intent = new Intent(activity, EventDetailActivity.class);
								intent.putExtra("eventSeq", items.get(position).getEventSeq());
								intent.putExtra("commentYn", items.get(position).getCommentYn());
								intent.putExtra("category", items.get(position).getEventGbn());
								activity.startActivity(intent);
								activity.overridePendingTransition(R.anim.anim_start_enter,R.anim.anim_start_exit);
							}
						}
						// Reached after every branch, including the alert, so each start is
						// matched by an end.
						IMQAMpmAgent.getInstance()
								.endEvent("com/alvobex/beautynus/adapter/MainEventPagerAdapter$1", "onClick");
					}
				});
			}

		} catch (Exception e) {
		}

		// Runs even when loading failed above, since the catch swallows the error, so every
		// position yields a page; index 0 inserts it at the front of the container's children.
		container.addView(view, 0);
		// Tags the page by position, for example event0, so it can be looked up with
		// findViewWithTag.
		view.setTag("event"+position);
		return view;

	}

	@Override
	public int getCount() {
		// The count follows the current list, so a list passed to setData changes it once the
		// adapter is notified; items must not be null.
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		// instantiateItem returns the page view itself, so a plain identity check matches a page
		// to its object.
		return view == o;
	}

	/**
	 * Removes the view returned by instantiateItem; the container is cast to ViewPager, so this
	 * adapter must be attached to one.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {}

	@Override
	public void startUpdate(View container) {}

	public void parallaxView(View view, int position, int offset) {	}

	/**
	 * Only the reference is swapped; pages change after the caller notifies the adapter, and the
	 * POSITION_NONE answer then rebuilds all of them.
	 */
	public void setData(ArrayList<MainContentsEventObject> items) {
		this.items = items;
	}
}
