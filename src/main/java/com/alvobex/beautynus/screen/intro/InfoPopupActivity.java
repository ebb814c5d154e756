/*
 * Shows a popup carousel of images passed in as the "popupList" parcelable extra, with a page
 * counter and a close button. setFindById reads the list, binds the views and calls setUpPager,
 * which attaches PopupPagerAdapter. With more than one page the pager's timer advances pages on
 * its own; with exactly one, swiping is locked. onStart and onStop start and stop that timer under
 * the same more-than-one check, while CustomPageChangeListener keeps the counter in step with the
 * selected page. The close button ends the whole task and the process rather than only this
 * screen.
 */
package com.alvobex.beautynus.screen.intro;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.PopupListObject;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.LoopViewPager;
import com.bumptech.glide.Glide;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class InfoPopupActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Replaced in setFindById by the list from the intent; its size drives the timer, the paging
     * lock and the counter total.
     */
    public ArrayList<PopupListObject> popupList = new ArrayList<>();
    public ButtonWrap        closeButton;
    public LoopViewPager     pager;
    public TextView          pageIndicator;
    /**
     * Zero-based index of the selected page as reported by the pager; the counter shows this value
     * plus one.
     */
    public int               currentPage = 0;

    /**********************************************************************************************
     * system method
     **********************************************************************************************/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_popup);
        TrackingHelper.logScreen("뷰티엔젤>팝업", "main popup");

        // setFindById must run before setClickEvent, because it assigns closeButton, which
        // setClickEvent uses; it also builds the pager.
        setFindById();
        setClickEvent();
        setListener();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);

        super.onResume();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {

        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);

        super.onStart();
        // The timer restarts only for multi-page lists, since a single page has nothing to rotate
        // to; this matches the stop in onStop.
        if(popupList.size() > 1){
            pager.startTimer();
        }

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(popupList.size() > 1){
            pager.stopTimer();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**********************************************************************************************
     * control method
     **********************************************************************************************/
    @Override
    public void finishActivity(){
        super.finishActivity();
    }

    /**********************************************************************************************
     * view pager adapter
     **********************************************************************************************/
    public class PopupPagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;
        public Activity       activity = null;
        public ArrayList<PopupListObject> items;

        public PopupPagerAdapter(Activity context, ArrayList<PopupListObject> items) {
            inflater = LayoutInflater.from(context);
            this.activity = context;
            this.items    = items;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View arg0) {}

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            // Each page inflates a fresh view with no parent and then attaches it to the
            // container. The view itself is returned as the page key, which is the identity
            // isViewFromObject checks.
            view = inflater.inflate(R.layout.fragment_popup_page, null);
            ImageView image = (ImageView) view.findViewById(R.id.iv_fragment_popup);
            try{
                // Glide loads the image into the ImageView. Any exception while starting the load,
                // such as a bad index, is printed, and the page is still added without a loaded
                // image.
                Glide.with(activity).load(items.get(position).getImagePath()).into(image);
            }catch (Exception e){
                e.printStackTrace();
            }
            container.addView(view,0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {}

        @Override
        public void startUpdate(View arg0) {}

        /**
         * Replaces the list reference only; the pager sees the change on its next
         * notifyDataSetChanged.
         */
        public void setData(ArrayList<PopupListObject> items){
            this.items = items;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged rebuilds
            // all pages instead of keeping them.
            return POSITION_NONE;
        }
    }

    /**********************************************************************************************
     * view initialize
     **********************************************************************************************/
    @Override
    public void setClickEvent() {
        super.setClickEvent();
        closeButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {

        super.setFindById();
        try{
            // If reading the extra throws, the assignment is skipped and popupList keeps its empty
            // initial list.
            popupList = getIntent().getParcelableArrayListExtra("popupList");
        }catch(Exception e){
            e.printStackTrace();
        }

        closeButton = (ButtonWrap) findViewById(R.id.bt_activity_popup_close);
        pager       = (LoopViewPager) findViewById(R.id.lp_activity_popup);
        pageIndicator = (TextView) findViewById(R.id.tv_fragment_popup_page);

        // Registered before the adapter is attached, so it is in place for every later page
        // change.
        pager.setOnPageChangeListener(new CustomPageChangeListener());
        setUpPager();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**********************************************************************************************
     * listener
     **********************************************************************************************/
    private class CustomPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int arg0) {}

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}

        @Override
        public void onPageSelected(int arg0) {
            currentPage = arg0;
            // Example: selecting position 2 in a list of 5 shows "3 / 5".
            pageIndicator.setText(""+(currentPage + 1) + " / " + popupList.size());
        }
    }

    /**********************************************************************************************
     * listener
     **********************************************************************************************/
    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/intro/InfoPopupActivity", "onClick");

        switch (view.getId()) {
            case R.id.bt_activity_popup_close:

                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity. System.exit(0) then ends the process, so closing the popup
                // quits the app instead of returning to an earlier screen.
                ActivityCompat.finishAffinity(this);
                System.exit(0);
                break;
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/intro/InfoPopupActivity", "onClick");
    }

    /**********************************************************************************************
     * etc
     **********************************************************************************************/
    public final void setUpPager(){
        PopupPagerAdapter myAdapter = new PopupPagerAdapter(this,popupList);
        pager.setAdapter(myAdapter);
        // More than one page starts auto-advancing, and exactly one locks swiping so the single
        // image stays in place; an empty list gets neither.
        if(popupList.size() > 1){
            pager.startTimer();
        }else if(popupList.size() == 1){
            pager.setPagingEnabled(false);
        }
        // The counter is set here because the listener updates it only on later page changes.
        pageIndicator.setText("1 / " + popupList.size());
    }


}
