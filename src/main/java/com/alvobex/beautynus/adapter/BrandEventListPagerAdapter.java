/*
 * Feeds a ViewPager with one banner page per entry in eventList. instantiateItem inflates a page
 * and loads the event's image with Glide. When an image path exists, it also attaches a click
 * handler that routes by the event's couponSold and eventGbn fields to an alert, the login page or
 * one of several activities. The page view itself is the key object, so isViewFromObject compares
 * identity and destroyItem removes that same view. Because getItemPosition answers POSITION_NONE,
 * every notifyDataSetChanged rebuilds all pages, which is how a list swapped in through setData
 * becomes visible. The context must be an Activity for the click routes to work.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.BrandData_EventList;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class BrandEventListPagerAdapter extends PagerAdapter
{
    /**
     * Read when a page is built and again when it is clicked; listeners index it by their captured
     * position, so a later click reads whatever list setData installed last.
     */
    public List<BrandData_EventList> eventList;
    public LayoutInflater            inflater;
    /**
     * Used for Glide loads, alerts and starting activities; every click route casts it to
     * Activity, so an Activity must be passed in.
     */
    public Context                   context      = null;
    /**
     * Login state is read from these preferences on each click rather than cached, so logging in
     * after a page was built takes effect on its next click.
     */
    public PrefData                  prefData;

    public BrandEventListPagerAdapter(Context context, List<BrandData_EventList> eventList) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.eventList = eventList;
        this.prefData = PrefData.getInstance(context);
    }


    /**
     * Swaps the list reference without notifying the pager; callers call notifyDataSetChanged
     * afterwards so getCount and the rebuilt pages reflect the new data.
     */
    public void setData(ArrayList<BrandData_EventList> data) {
        this.eventList = data;
    }


    @Override
    public int getCount() {
        // 데이터 리스트의 개수를 반환
        return eventList.size();
    }


    public void parallaxView(View view, int pos, int tran) {

    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page as its key, so identity comparison is enough.
        return view == object;
    }


    @Override
    public int getItemPosition(Object object) {
        // Marks every page as stale, so notifyDataSetChanged destroys and re-instantiates each
        // live page instead of keeping old views; with three pages attached, a refresh rebuilds
        // all three from the current list.
        return POSITION_NONE;
    }

    @Override
    public void startUpdate(View container) {
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null parent, so the layout root's layout_ attributes are not applied;
        // the page only gets layout params when it is added to the container below.
        View view = inflater.inflate(R.layout.item_main_event, null);

        final ImageView imageview_banner = (ImageView) view.findViewById(R.id.iv_main_event);

        // Any exception while binding is swallowed; the page is still added and returned, just
        // without an image or click handler.
        try {
            String gitImagePath = eventList.get(position).imagePath;
            // Only pages with a non-empty image path get an image and a click handler; others stay
            // blank and unclickable.
            if (!StringUtil.isEmpty(gitImagePath)) {
                Log.e("gitImagePath",gitImagePath);
                // Case-insensitive substring check, so a path ending in "banner.GIF" or containing
                // ".gif?" both take the animated path.
                if (gitImagePath.toLowerCase().contains(".gif")) {
                    // asGif decodes the file as an animated GIF, and SOURCE caches the original
                    // downloaded data rather than transformed results.
                    Glide.with(context).load(gitImagePath).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageview_banner);
                } else {
                    // Static images show a preview at 10% of full resolution first, with no
                    // crossfade and no transformation applied for the target view.
                    Glide.with(context).load(gitImagePath).thumbnail(0.1f).dontAnimate().dontTransform().into(imageview_banner);
                }

                imageview_banner.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // The start and end markers use the same key so the agent can measure this
                        // click's handling as one event.
                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/adapter/BrandEventListPagerAdapter$1", "onClick");

                        // A non-empty couponSold message takes precedence over every event type:
                        // the alert shows its text and no screen opens.
                        if (StringUtil.isValidString(eventList.get(position).couponSold)) {
                            AndroidUtil.showAlert(context, eventList.get(position).couponSold);
                        } else {
                            // Roulette event
                            if ("RG".equals(eventList.get(position).eventGbn)) {
                                // Not logged in: go to the login page instead of opening the
                                // roulette.
                                if (!prefData.getPREF_LOGIN_STATE()) {
                                    CommonUtils.moveToLoginPage((Activity)context);
                                } else {
                                    Intent rouletteIntent = new Intent(context, EventRouletteActivity.class);

                                    rouletteIntent.putExtra("eventSeq", eventList.get(position).eventSeq);
                                    // The R2 branch below opens the same roulette screen and
                                    // differs only in this eventGbn extra.
                                    rouletteIntent.putExtra("eventGbn", "RG");
                                    context.startActivity(rouletteIntent);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                }
                            } // Roulette event
                            else if ("R2".equals(eventList.get(position).eventGbn)) {
                                if (!prefData.getPREF_LOGIN_STATE()) {
                                    CommonUtils.moveToLoginPage((Activity)context);
                                } else {
                                    Intent rouletteIntent = new Intent(context, EventRouletteActivity.class);

                                    rouletteIntent.putExtra("eventSeq", eventList.get(position).eventSeq);
                                    rouletteIntent.putExtra("eventGbn", "R2");
                                    context.startActivity(rouletteIntent);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                }
                            }
                            else if ("AT".equals(eventList.get(position).eventGbn)) {
                                // AT and AP open the same detail screen as unmatched codes, but
                                // only after the login check; category carries the code through.
                                if (prefData.getPREF_LOGIN_STATE()) {
                                    Intent intent = new Intent(context, EventDetailActivity.class);

                                    intent.putExtra("eventSeq", eventList.get(position).eventSeq);
                                    intent.putExtra("commentYn", eventList.get(position).commentYn);
                                    intent.putExtra("category", eventList.get(position).eventGbn);
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                } else {
                                    CommonUtils.moveToLoginPage((Activity)context);
                                }
                            }
                            else if ("AP".equals(eventList.get(position).eventGbn)) {
                                if (prefData.getPREF_LOGIN_STATE()) {
                                    Intent intent = new Intent(context, EventDetailActivity.class);

                                    intent.putExtra("eventSeq", eventList.get(position).eventSeq);
                                    intent.putExtra("commentYn", eventList.get(position).commentYn);
                                    intent.putExtra("category", eventList.get(position).eventGbn);
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                } else {
                                    CommonUtils.moveToLoginPage((Activity)context);
                                }
                            } // Brand stamp
                            else if ("SS".equals(eventList.get(position).eventGbn)) {
                                // The four brand stamp codes SS, HS, PS and AS all open
                                // StampAPActivity and differ only in the BRAND_TYPE extra; no
                                // event sequence is sent, so the stamp screen is chosen by brand
                                // alone.
                                if (prefData.getPREF_LOGIN_STATE()) {
                                    Intent intent = new Intent(context, StampAPActivity.class);

                                    intent.putExtra("BRAND_TYPE", "BRAND_TYPE_SUL");
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                } else {
                                    CommonUtils.moveToLoginPage((Activity)context);
                                }
                            } // Brand stamp
                            else if ("HS".equals(eventList.get(position).eventGbn)) {
                                if (prefData.getPREF_LOGIN_STATE()) {
                                    Intent intent = new Intent(context, StampAPActivity.class);

                                    intent.putExtra("BRAND_TYPE", "BRAND_TYPE_Hera");
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                } else {
                                    CommonUtils.moveToLoginPage((Activity)context);
                                }
                            } // Brand stamp
                            else if ("PS".equals(eventList.get(position).eventGbn)) {
                                if (prefData.getPREF_LOGIN_STATE()) {
                                    Intent intent = new Intent(context, StampAPActivity.class);

                                    intent.putExtra("BRAND_TYPE", "BRAND_TYPE_PRIMERA");
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                } else {
                                    CommonUtils.moveToLoginPage((Activity)context);
                                }
                            } // Brand stamp
                            else if ("AS".equals(eventList.get(position).eventGbn)) {
                                if (prefData.getPREF_LOGIN_STATE()) {
                                    Intent intent = new Intent(context, StampAPActivity.class);

                                    intent.putExtra("BRAND_TYPE", "B_Alvobex");
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                } else {
                                    CommonUtils.moveToLoginPage((Activity)context);
                                }
                            }
                            else if ("SM".equals(eventList.get(position).eventGbn) || "ASM".equals(eventList.get(position).eventGbn)) {
                                if (prefData.getPREF_LOGIN_STATE()) {
                                    Intent summitIntent = new Intent(context, SumMemberActivity.class);

                                    summitIntent.putExtra("eventGbn", eventList.get(position).eventGbn);
                                    summitIntent.putExtra("eventSeq", eventList.get(position).eventSeq);
                                    context.startActivity(summitIntent);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                } else {
                                    CommonUtils.moveToLoginPage((Activity)context);
                                }
                            } else if ("EP".equals(eventList.get(position).eventGbn)) {
                                // Unlike the detail screen routes, no category extra is sent here.
                                if (prefData.getPREF_LOGIN_STATE()) {
                                    Intent intent = new Intent(context, ExperienceDetailActivity.class);

                                    intent.putExtra("eventSeq", eventList.get(position).eventSeq);
                                    intent.putExtra("commentYn", eventList.get(position).commentYn);
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                } else {
                                    CommonUtils.moveToLoginPage((Activity)context);
                                }
                            } // other events
                            else {
                                // Fallback for any other code, including a null eventGbn since
                                // every equals check above returns false for it: opens the detail
                                // screen with no login check.
                                Intent intent = new Intent(context, EventDetailActivity.class);

                                intent.putExtra("eventSeq", eventList.get(position).eventSeq);
                                intent.putExtra("commentYn", eventList.get(position).commentYn);
                                intent.putExtra("category", eventList.get(position).eventGbn);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                            }
                        }

                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/adapter/BrandEventListPagerAdapter$1", "onClick");
                    }
                });
            }

        } catch (Exception e) {
            // ignored
        }

        // Index 0 inserts the page ahead of the container's existing children.
        container.addView(view, 0);
        // A tag such as "event3" for position 3 lets a page be found later with findViewWithTag.
        view.setTag("event" + position);
        return view;
    }


    /**
     * Removes the view that instantiateItem returned as the key; the cast requires the container
     * to be a ViewPager.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }


    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
