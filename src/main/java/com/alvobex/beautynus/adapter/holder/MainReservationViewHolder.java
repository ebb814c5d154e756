/*
 * Shows a before/after comparison. Both images are sized to the full screen width, and the before
 * image sits inside a horizontal scroll container whose width the seek bar sets as a percentage of
 * the after image's width, so dragging reveals more or less of it. setLayout starts the split at
 * 50. A tap on the seek bar, judged by how few progress changes the touch produced, and a press of
 * the plus button both call openReservation, which requires the bound context to be a
 * MainActivity.
 */
package com.alvobex.beautynus.adapter.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.MainData_Reservation;
import com.alvobex.beautynus.api.model.MainMergeModel;
import com.alvobex.beautynus.screen.main.MainActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.bumptech.glide.Glide;

public class MainReservationViewHolder extends BaseViewHolder<MainMergeModel<?>> {
    public MainData_Reservation reservation;

    // Counts progress changes during one touch; fewer than two is treated as a tap.
    public static int seekCount = 0;

    public ButtonWrap plusButton;
    public ImageView afterImage;
    public ImageView beforeImage;
    public HorizontalScrollView beforeScroll;
    public SeekBar controlBar;
    public TextView titleView;

    public static MainReservationViewHolder newInstance(ViewGroup parent) {
        View mRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_main_reservation, parent, false);
        return new MainReservationViewHolder(mRootView);
    }

    public MainReservationViewHolder(View mRootViewBase) {
        super(mRootViewBase);
        this.mRootViewBase = mRootViewBase;
        initViews(mRootViewBase);

    }

    public final void initViews(View mRootView) {
        plusButton = (ButtonWrap) mRootView.findViewById(R.id.bt_main_reserv_plus);
        afterImage = (ImageView) mRootView.findViewById(R.id.iv_reserv_after);
        beforeImage = (ImageView) mRootView.findViewById(R.id.iv_reserv_before);
        beforeScroll = (HorizontalScrollView) mRootView.findViewById(R.id.sl_reserv_before);
        titleView = (TextView) mRootView.findViewById(R.id.tv_reserv_title);
        controlBar = (SeekBar) mRootView.findViewById(R.id.bar_reserv_control);

        controlBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change is counted, whether or not it came from the user, and the
                // before-area width follows the new progress at once.
                seekCount++;
                setBeforeWidth(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekCount = 0;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // A touch that produced zero or one progress change counts as a tap and opens the
                // reservation screen. In either case the counter is reset when the next touch
                // starts.
                if (seekCount < 2) {
                    ((MainActivity) mContext).openReservation();
                } else {
                    seekCount = 0;
                }

            }
        });
        plusButton.setOnClickListener(v -> {
            onPlusClicked(v);
        });
    }

    public final void setBeforeWidth(int i) {
        // Until the after image has been measured (measured width 0), the width is estimated as
        // the screen width minus 86dp.
        int width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.convertDpToPixel(mContext, 86);
        RelativeLayout.LayoutParams paramsBeforeScroll = (RelativeLayout.LayoutParams) beforeScroll.getLayoutParams();
        if (afterImage.getMeasuredWidth() != 0)
            width = afterImage.getMeasuredWidth();
        // Multiplying before dividing keeps integer precision: a 1000-px after image at progress
        // 30 gives a 300-px before area, and progress 100 gives the full width.
        paramsBeforeScroll.width = (width * i) / 100;
        beforeScroll.setLayoutParams(paramsBeforeScroll);
    }

    private void onPlusClicked(View v) {
        ((MainActivity) mContext).openReservation();
    }

    public final void setLayout() {

        try {
            // Tablets get a 50dip title; other devices keep the layout's size.
            if (ScreenUtils.isTabletDevice(mContext))
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);

            // Both images get the full screen width, so the clipped before image lines up with the
            // after image.
            ViewGroup.LayoutParams paramsAfter = afterImage.getLayoutParams();
            paramsAfter.width = ScreenUtils.getScreenWidth(mContext);

            ViewGroup.LayoutParams paramsBefore = beforeImage.getLayoutParams();
            paramsBefore.width = ScreenUtils.getScreenWidth(mContext);


            // The placeholder shows while loading; both images load a 10% thumbnail first, with no
            // transform or animation.
            Glide.with(mContext)
                    .load(reservation.before_url)
                    .placeholder(R.drawable.reserv_ph)
                    .thumbnail(0.1f)
                    .dontTransform()
                    .dontAnimate()
                    .into(beforeImage);

            Glide.with(mContext)
                    .load(reservation.after_url)
                    .placeholder(R.drawable.reserv_ph)
                    .thumbnail(0.1f)
                    .dontTransform()
                    .dontAnimate()
                    .into(afterImage);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs even if setup above threw, setting the before area to half the width.
        setBeforeWidth(50);
    }

    @Override
    public void onBindView(Context mContext, MainMergeModel<?> data) {
        this.mContext = mContext;
        if (data != null) {
            // Unchecked cast of the payload to a single reservation; a null model leaves the
            // current views unchanged.
            this.reservation = (MainData_Reservation) data.getData();
            setLayout();
        }
    }

    @Override
    public void onBindView(Context mContext, MainMergeModel<?> data, boolean empty, int position) {

    }
}
