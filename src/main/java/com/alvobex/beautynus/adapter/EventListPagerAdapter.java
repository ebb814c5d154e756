/*
 * A ViewPager adapter that turns a list of event banners into image pages and sends a tap on a
 * banner to the screen for its event type. instantiateItem inflates one page per position, loads
 * the banner image with Glide, and attaches a click listener that reads the list again when
 * tapped. getCount reports Integer.MAX_VALUE whenever there are two or more events, and positions
 * are folded back onto the list with a modulo, so the pager can keep scrolling in either
 * direction. getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.EventList;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.frequency.StampAPActivity;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.main.event.EventRouletteActivity;
import com.alvobex.beautynus.screen.main.event.mission.BeautyConsultingActivity;
import com.alvobex.beautynus.screen.main.event.mission.EventCardGameActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceDetailActivity;
import com.alvobex.beautynus.screen.membership.SumMemberActivity;
import com.alvobex.beautynus.screen.menu.mypage.MyPageActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class EventListPagerAdapter extends PagerAdapter {
	public LayoutInflater inflater;
	/**
	 * Click listeners read this field when the tap happens, not when the page is built, so a list
	 * swapped in through setData is what an existing page's click resolves against.
	 */
	public ArrayList<EventList> eventList;
	public Activity activity = null;
	public PrefData prefData;

	/**
	 * Constructor of {@code EventListPagerAdapter}
     */
	public EventListPagerAdapter(Activity activity,ArrayList<EventList> eventList){
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.eventList = eventList;
		prefData = PrefData.getInstance(activity);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Maps a virtual pager position onto a real list element; with 3 events, position 7 gives
		// index 1. getCount returns 0 for an empty list, so this modulo never divides by zero.
		final int index = position % eventList.size();
		View view = null;
		// Inflated without a parent; the page is attached to the pager by the addView call after
		// the try block.
		view = inflater.inflate(R.layout.item_main_event, null);
		ImageView ivEvent = (ImageView) view.findViewById(R.id.iv_main_event);

		try {
			String imagePath = eventList.get(index).getImagePath();
			if (imagePath != null) {
				// thumbnail(0.5f) shows a half-size version while the full image loads, and
				// dontTransform and dontAnimate keep the image as decoded without a fade.
				Glide.with(activity).load(imagePath).thumbnail(0.5f).dontTransform().dontAnimate().into(ivEvent);

				// The listener is attached only when an image path exists, so an event with no
				// image shows a page that does nothing when tapped.
				ivEvent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The handler body runs between this start mark and the matching end mark
						// at the bottom, so the monitoring agent can time the click.
						IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/EventListPagerAdapter$1", "onClick");
						// A non-empty couponSold message takes priority: it is shown as an alert
						// and no screen is opened, whatever the event type.
						if(StringUtil.isValidString(eventList.get(index).getCouponSold())) {
							AndroidUtil.showAlert(activity, eventList.get(index).getCouponSold());
						} else {
							// The tap is logged for tracking only when the host is MyPageActivity;
							// other hosts navigate without logging.
							if (activity instanceof MyPageActivity) {
								TrackingHelper.logEvent("뷰티엔젤>MY PAGE", "mypage", "MY PAGE", "지금 참여 가능한 이벤트", eventList.get(index).getEventGbn());
							}

							// Each branch compares with the literal first, so a null event type
							// is tolerated.
							if("RG".equals(eventList.get(index).getEventGbn())){
								// Every typed branch below follows the same pattern: a logged-out
								// user goes to the login page, and a logged-in user gets the
								// target screen with the shared enter and exit animation.
								if (!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								} else {
									Intent intent = new Intent(activity, EventRouletteActivity.class);
									intent.putExtra("eventSeq", eventList.get(index).getEventSeq());
									// RG and R2 open the same roulette screen and differ only in
									// the eventGbn extra passed to it.
									intent.putExtra("eventGbn", "RG");
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
								}

							} else if("R2".equals(eventList.get(index).getEventGbn())){
								if (!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								} else {
									Intent intent = new Intent(activity, EventRouletteActivity.class);
									intent.putExtra("eventSeq", eventList.get(index).getEventSeq());
									intent.putExtra("eventGbn", "R2");
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
								}

							} else if("AT".equals(eventList.get(index).getEventGbn())){
								if (prefData.getPREF_LOGIN_STATE()) {
									// AT and AP open the detail screen with the event sequence,
									// the comment flag and the event type as its category.
									Intent intent = new Intent(activity, EventDetailActivity.class);
									intent.putExtra("eventSeq", eventList.get(index).getEventSeq());
									intent.putExtra("commentYn", eventList.get(index).getCommentYn());
									intent.putExtra("category", eventList.get(index).getEventGbn());
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
								} else {
									CommonUtils.moveToLoginPage(activity);
								}
							} else if("AP".equals(eventList.get(index).getEventGbn())){
								if (!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								} else {
									Intent intent = new Intent(activity, EventDetailActivity.class);
									intent.putExtra("eventSeq", eventList.get(index).getEventSeq());
									intent.putExtra("commentYn", eventList.get(index).getCommentYn());
									intent.putExtra("category", eventList.get(index).getEventGbn());
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
								}


							} else if("SS".equals(eventList.get(index).getEventGbn())){
								if(!prefData.getPREF_LOGIN_STATE()) {

									CommonUtils.moveToLoginPage(activity);

								} else {

									// Each stamp branch (SS, HS, PS, AS, ES) opens StampAPActivity
									// and differs only in the BRAND_TYPE extra it passes.
									Intent intent = new Intent(activity, StampAPActivity.class);
									intent.putExtra("BRAND_TYPE", "BRAND_TYPE_SUL");
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);

								}
							} else if("HS".equals(eventList.get(index).getEventGbn())){
								if(!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								} else {
									Intent intent = new Intent(activity, StampAPActivity.class);
									intent.putExtra("BRAND_TYPE", "BRAND_TYPE_Hera");
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
								}
							} else if("PS".equals(eventList.get(index).getEventGbn())) {
								if(!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								} else {
									Intent intent = new Intent(activity, StampAPActivity.class);
									intent.putExtra("BRAND_TYPE", "BRAND_TYPE_PRIMERA");
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
								}
							} else if("AS".equals(eventList.get(index).getEventGbn())) {
								if(!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								} else {

									Intent intent = new Intent(activity, StampAPActivity.class);
									intent.putExtra("BRAND_TYPE", "B_Alvobex");
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
								}
							} else if("ES".equals(eventList.get(index).getEventGbn())) {
								if(!prefData.getPREF_LOGIN_STATE()) {
									CommonUtils.moveToLoginPage(activity);
								} else {

									Intent intent = new Intent(activity, StampAPActivity.class);
									intent.putExtra("BRAND_TYPE", "BRAND_TYPE_Etc");
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
								}
							} else if(("SM").equals(eventList.get(index).getEventGbn()) || ("ASM").equals(eventList.get(index).getEventGbn())) {
								if(prefData.getPREF_LOGIN_STATE()) {
									Intent intent = new Intent(activity, SumMemberActivity.class);
									intent.putExtra("eventGbn", eventList.get(index).getEventGbn());
									intent.putExtra("eventSeq", eventList.get(index).getEventSeq());
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
								} else {
									CommonUtils.moveToLoginPage(activity);
								}
							} else if(("EP").equals(eventList.get(index).getEventGbn())) {
								if (prefData.getPREF_LOGIN_STATE()) {
									// EP goes to the experience detail screen, which gets the
									// sequence and comment flag but no category extra.
									Intent intent = new Intent(activity, ExperienceDetailActivity.class);
									intent.putExtra("eventSeq", eventList.get(index).getEventSeq());
									intent.putExtra("commentYn", eventList.get(index).getCommentYn());
									activity.startActivity(intent);
									activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
								} else {
									CommonUtils.moveToLoginPage(activity);
								}
							} else if("MS".equals(eventList.get(index).getPostGbn())) {
								if(prefData.getPREF_LOGIN_STATE()) {
									if("AC".equals(eventList.get(index).getEventGbn())) {
										Intent intent = new Intent(activity, BeautyConsultingActivity.class);
										activity.startActivity(intent);
									} else if("CG".equals(eventList.get(index).getEventGbn())) {
										Intent intent = new Intent(activity, EventCardGameActivity.class);
										activity.startActivity(intent);
									}
								} else {
									CommonUtils.moveToLoginPage(activity);
								}
							}
						else {
										// The fallback for every remaining event type opens the
										// generic detail screen without checking the login state.
										Intent intent = new Intent(activity, EventDetailActivity.class);
										intent.putExtra("eventSeq", eventList.get(index).getEventSeq());
										intent.putExtra("commentYn", eventList.get(index).getCommentYn());
										intent.putExtra("category", eventList.get(index).getEventGbn());
										activity.startActivity(intent);
										activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
							}

						}
						IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/EventListPagerAdapter$1", "onClick");
					}
				});
			}
		} catch(Exception e) {

		}
		
		// Index 0 inserts the page at the front of the container's children. The ViewPager
		// positions pages by their item data, not by child order.
		container.addView(view, 0);
		((View) view).setTag("event" + index);
		return view;
	}
	

	/**
	 * Removes the page built by instantiateItem; the cast assumes the container passed in is the
	 * ViewPager.
	 */
	@Override
    public void destroyItem(View container, int position, Object object) {     
		((ViewPager) container).removeView((View)object);
	}

	@Override
	public void startUpdate(View container) {
		
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public boolean isViewFromObject(View contentView, Object object) {
		// A page's key object is its own View, because instantiateItem returns the View it added.
		return contentView == object;
	}


	@Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages,
        // so new banner data shows up even at positions already on screen.
        return POSITION_NONE;
	}

	/**
	 * Left empty, so the pager keeps no adapter state across a saved-state restore.
	 */
	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	/**
	 * Swaps the list without notifying the pager; pages change only after notifyDataSetChanged is
	 * called.
	 */
	public void setData(ArrayList<EventList> eventList) {
		this.eventList = eventList;
	}
	
	/**
	 * Has an empty body; calling it has no effect.
	 */
	public void parallaxView(View v, int position, int positionOffset) {
		
	}



	@Override
	public int getCount() {
		// One event yields a single fixed page with no wrap-around. Two or more yield
		// Integer.MAX_VALUE, and instantiateItem folds each position back onto the list.
		if(CommonUtils.isListEmpty(eventList)) return 0;
		if(eventList.size()==1){
			return eventList.size();
		}
		return Integer.MAX_VALUE; // 무한 스크롤
	}
}
