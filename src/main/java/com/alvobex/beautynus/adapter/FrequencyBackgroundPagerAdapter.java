/*
 * Builds one animated background page per frequency item for a ViewPager. instantiateItem picks a
 * layout from the item's brand code, sizes the shadow (and, on tablets, the first sprite), then
 * starts an endlessly repeating keyframe animation on the second sprite, and also on the third for
 * the primera code. Brand codes are compared against string resources on each call, so the
 * constructor's context must stay usable while pages are built. Because getItemPosition returns
 * POSITION_NONE, setData makes the pager rebuild every page, which restarts the animations.
 * getAnimator and both getRandom methods are static and use no instance state.
 */
package com.alvobex.beautynus.adapter;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.model.MainData_Frequency_item;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FrequencyBackgroundPagerAdapter extends PagerAdapter {
    /**
     * Read by position in instantiateItem and sized in getCount, so it must be non-null. setData
     * replaces it as a whole.
     */
    public List<MainData_Frequency_item> items;
    public Context context = null;
    public LayoutInflater inflater;


    public FrequencyBackgroundPagerAdapter(Context context, List<MainData_Frequency_item> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale after notifyDataSetChanged, so the
        // pager destroys and re-instantiates all of them instead of keeping any.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Fallback for a brand code that matches none of the four branches. It is the same layout
        // as the explicit hera branch.
        int layoutResId = R.layout.layout_main_frequency_background_h;
        String brandCode;
        // brandCd must be non-null, because equals is called on it here and again in
        // startBrandAnimation.
        brandCode = items.get(position).brandCd;

        if(brandCode.equals(context.getString(R.string.str_brand_code_sulwhasoo))) {
            layoutResId = R.layout.layout_main_frequency_background_s;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_hera))) {
            layoutResId = R.layout.layout_main_frequency_background_h;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_ap))) {
            layoutResId = R.layout.layout_main_frequency_background_a;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_primera))) {
            layoutResId = R.layout.layout_main_frequency_background_p;
        }

        // Inflated without a parent, so layout attributes on the XML root are not applied. The
        // pager supplies its own params when the view is added.
        View view = inflater.inflate(layoutResId, null);

        // The tag lets other code find the page with findViewWithTag. For example, position 2
        // gives "frequency_background2".
        view.setTag("frequency_background" + position);
        View shadowView = view.findViewById(R.id.layout_shadow_bg);
        ViewGroup.LayoutParams vlp = shadowView.getLayoutParams();
        // The shadow's existing LayoutParams object is passed in with 162. It is changed before
        // the view is attached, so the result takes effect on first layout.
        ScreenUtils.setResolutionWidth(context, vlp, 162);

        ImageView spriteImageViewS1 = view.findViewById(R.id.iv_main_frequency_sprite_1);
        ImageView spriteImageViewS2 = view.findViewById(R.id.iv_main_frequency_sprite_2);
        ImageView spriteImageViewS3 = view.findViewById(R.id.iv_main_frequency_sprite_3);
        ImageView spriteImageViewS4 = view.findViewById(R.id.iv_main_frequency_sprite_4);

        // Only the hera page dims its second sprite, to 75% opacity.
        if(brandCode.equals(context.getString(R.string.str_brand_code_hera)))
            spriteImageViewS2.setAlpha(0.75f);

        if(ScreenUtils.isTabletDevice(context)) {
            ViewGroup.LayoutParams lp = spriteImageViewS1.getLayoutParams();
            ScreenUtils.setResolutionHeight(context, lp, 200);
        }

        // The second sprite always uses the isRotaion=true variant. The third sprite is animated
        // only for primera and uses the false variant, which flips the signs and scale chosen in
        // startBrandAnimation.
        startBrandAnimation(spriteImageViewS2, brandCode, true);

        if(brandCode.equals(context.getString(R.string.str_brand_code_primera))) {
            startBrandAnimation(spriteImageViewS3, brandCode, false);
        }

        container.addView(view, 0);
        // The returned view is also the page key, which is why isViewFromObject compares by
        // identity.
        return view;
    }

    @Override
    public void destroyItem(View pager, int position, Object view) {
        ((ViewPager) pager).removeView((View)view);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void startUpdate(View arg0) {

    }

    @Override
    public void finishUpdate(View arg0) {

    }

    public void setData(ArrayList<MainData_Frequency_item> itemsData) {
        // The list is swapped and the pager is told to refresh.
        items = itemsData;
        notifyDataSetChanged();
    }

    public static ObjectAnimator getAnimator(View view, int duration) {
        view.clearAnimation();
        // An even duration gives direction 1 and an odd one gives -1, e.g. 3 % 2 = 1 → 1 - 2 = -1.
        // For a negative odd duration, Java's remainder is -1, which gives 3.
        int direction = 1 - (duration % 2) * 2;

        // duration also scales the motion. For example, with duration 2 (direction 1), Y peaks at
        // -160 at the quarter and +40 at three quarters, and rotation reaches 720 degrees per
        // cycle. X stays within ±80 whatever the duration.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofKeyframe(
                        View.TRANSLATION_X,
                        Keyframe.ofFloat(0.0f, 0.0f),
                        Keyframe.ofFloat(0.25f, 80 * direction),
                        Keyframe.ofFloat(0.5f, 0.0f),
                        Keyframe.ofFloat(0.75f, -80 * direction),
                        Keyframe.ofFloat(1.0f, 0.0f)
                ),
                PropertyValuesHolder.ofKeyframe(
                        View.TRANSLATION_Y,
                        Keyframe.ofFloat(0.0f, 0.0f),
                        Keyframe.ofFloat(0.25f, 80 * duration * direction * -1),
                        Keyframe.ofFloat(0.5f, 0.0f),
                        Keyframe.ofFloat(0.75f, 20 * duration * direction),
                        Keyframe.ofFloat(1.0f, 0.0f)
                ),
                PropertyValuesHolder.ofKeyframe(
                        View.ROTATION,
                        Keyframe.ofFloat(0.0f, 0.0f),
                        Keyframe.ofFloat(0.25f, 90 * duration * direction),
                        Keyframe.ofFloat(0.5f, 180 * duration * direction),
                        Keyframe.ofFloat(0.75f, 270 * duration * direction),
                        Keyframe.ofFloat(1.0f, 360 * duration * direction)
                )
        );

        // The cycle length grows with the same factor, e.g. 2 → 56000 ms. A duration of 0 gives a
        // zero-length animation.
        animator.setDuration(28000 * duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);

        return animator;
    }

    public static int getRandom(int min, int max) {
        // For max > min the result lies in [min, max). For example, min 2 and max 5 gives
        // floor(r*3 + 2), so 2, 3 or 4. Each value is logged through BALog.e.
        int ran = (int) Math.floor(Math.random() * (max - min) + min);
        BALog.e("getRandom2:::ran:::" + ran);
        return ran;
    }

    public static int getRandom() {
        // floor(r*4) is 0..3, so the result is 4, 5, 6 or 7.
        int ran = (int) Math.floor(Math.random() * 4) + 4;
        BALog.e("getRandom1:::ran:::" + ran);
        return ran;
    }

    public final void startBrandAnimation(View bg, String brandCode, boolean isRotaion) {
        int directionH = 1;
        int directionV = 1;
        float degree = 1.0f;
        // clearAnimation only stops a legacy view Animation. An ObjectAnimator already running on
        // this view is not cancelled by it.
        bg.clearAnimation();

        // Each branch sets signs and a scale factor. An unknown brand code keeps 1, 1 and 1.0.
        int duration = 0;
        if(brandCode.equals(context.getString(R.string.str_brand_code_sulwhasoo))) {
            directionH = isRotaion ? 1 : -1;
            directionV = -1;
            degree = isRotaion ? 0.4f : -1.0f;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_hera))) {
            directionH = -1;
            directionV = isRotaion ? -1 : 1;
            degree = isRotaion ? -1.0f : 1.0f;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_ap))) {
            directionH = isRotaion ? 1 : -1;
            directionV = isRotaion ? 1 : -1;
            degree = isRotaion ? 0.4f : 1.0f;
        } else if(brandCode.equals(context.getString(R.string.str_brand_code_primera))) {
            directionH = isRotaion ? 1 : -1;
            directionV = isRotaion ? -1 : 1;
            degree = isRotaion ? 0.4f : 0.7f;
        }

        // Only hera moves horizontally, swinging to 60*directionH = -60 at mid-cycle. Every other
        // brand keeps X at 0.
        PropertyValuesHolder property1 = PropertyValuesHolder.ofKeyframe(
                View.TRANSLATION_X,
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(0.5f, brandCode.equals(context.getString(R.string.str_brand_code_hera)) ? (60 * directionH) : 0.0f),
                Keyframe.ofFloat(1.0f, 0.0f)
        );

        // Hera drops or rises by 300: with isRotaion true, directionV is -1, giving -300. Other
        // brands move by -40*degree, e.g. sulwhasoo with isRotaion true gives degree 0.4 → -16,
        // and primera with false gives 0.7 → -28.
        PropertyValuesHolder property2 = PropertyValuesHolder.ofKeyframe(
                View.TRANSLATION_Y,
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(0.5f, brandCode.equals(context.getString(R.string.str_brand_code_hera)) ?
                                                                (300 * directionV) : -1.0f * (40.0f * degree)),
                Keyframe.ofFloat(1.0f, 0.0f)
        );

        // The rotation peak is 45*degree for hera and 25*degree otherwise. For example, hera with
        // isRotaion true gives -45 degrees, and sulwhasoo with false gives -25.
        PropertyValuesHolder property3 = PropertyValuesHolder.ofKeyframe(
                View.ROTATION,
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(0.5f, (brandCode.equals(context.getString(R.string.str_brand_code_hera)) ? 45 : 25) * degree),
                Keyframe.ofFloat(1.0f, 0.0f)
        );

        // Hera's cycle lasts 34 s and the others last 13 s. Every property returns to 0 at the
        // last keyframe, so each repeat starts where the last ended.
        duration = brandCode.equals(context.getString(R.string.str_brand_code_hera)) ? 34000 : 13000;

        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(
                bg,
                property1,
                property2,
                property3
        );

        animator1.setDuration(duration);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.start();
    }
}
