/*
 * Converts between dp and pixels and resizes layout params so that sizes designed for a
 * 360-unit-wide layout scale to the current screen width. Most resize helpers read the width from
 * getScreenWidth and convert both the design value and the 360 baseline with convertDpToPixel.
 * They then compute screenWidth * value / baseline in integer math, so display density cancels out
 * apart from rounding. The setters only write width or height on the LayoutParams passed in and
 * call nothing else, so the change shows once the view is laid out again. A separate group of
 * methods measures the physical screen diagonal in inches to tell tablets from phones.
 */
package com.alvobex.beautynus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class ScreenUtils {

    /**
     * Fills a fresh DisplayMetrics from the default display and returns its pixel width; every
     * 360-based scaling helper below depends on this value.
     */
    public static int getScreenWidth(Context a_pContext) {
        WindowManager pWindowManager = null;
        pWindowManager = (WindowManager) a_pContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics pMetrics = new DisplayMetrics();
        pWindowManager.getDefaultDisplay().getMetrics(pMetrics);

        return pMetrics.widthPixels;
    }

    /**
     * Same lookup as getScreenWidth but returns the pixel height; isTabS3 compares it against one
     * exact value.
     */
    public static int getScreenHeight(Context a_pContext) {
        WindowManager pWindowManager = null;
        pWindowManager = (WindowManager) a_pContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics pMetrics = new DisplayMetrics();
        pWindowManager.getDefaultDisplay().getMetrics(pMetrics);

        return pMetrics.heightPixels;
    }

    // 노티바 높이
    public static int getStatusBarHeight(Context a_pContext) {
        // Looks up the framework's status_bar_height dimension by name; getIdentifier yields 0
        // when no such resource exists, and then the method returns 0 instead of reading a
        // dimension.
        int iResourceId = a_pContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int iResult = 0;
        if (iResourceId > 0) {
            iResult = a_pContext.getResources().getDimensionPixelSize(iResourceId);
        }
        return iResult;
    }

    // Dp 를 픽셀로 변환 - ex) ScreenUtils.convertDpToPixel(this, 8) > 8dp 를 픽셀로 변환
    public static int convertDpToPixel(Context a_pContext, int a_iDp) {
        Resources r = a_pContext.getResources();
        // applyDimension multiplies the dp value by the display density and Math.round picks the
        // nearest whole pixel, e.g. 8dp at density 2.75 is exactly 22px.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, a_iDp, r.getDisplayMetrics()));
        return px;
    }

    // 360 기준 값을 현재 화면 넓이에 맞게 변환 - ex) ScreenUtils.getResolutionWidth(this, 180) > 180 을 360 기준으로 변환
    public static int getResolutionWidth(Context a_pContext, int a_iPx) {
        int imageWidth = a_iPx;
        int imageDefWidth = 360;

        int displayWidth = getScreenWidth(a_pContext);
        // Both operands go through convertDpToPixel, so density mostly cancels: on a 1080px screen
        // at density 3, an input of 180 gives 1080 * 540 / 1080 = 540, half the screen width.
        // Integer division drops any remainder.
        int newImageWidth = displayWidth * convertDpToPixel(a_pContext, imageWidth) / convertDpToPixel(a_pContext, imageDefWidth);
        return newImageWidth;
    }

    // 높이를 조절한다 - ex) ScreenUtils.setResolutionHeight(this, mainImg.getLayoutParams(), 360, 269); > mainImg : ImageView, 360 : 기본 가로 사이즈, 269 : 가로 360일때 세로 사이즈
    public static void setResolutionHeight(Context a_pContext, ViewGroup.LayoutParams a_pViewGroup, int a_iW, int a_iH) {
        int displayWidth = getScreenWidth(a_pContext);
        // Keeps the a_iW:a_iH ratio while the width spans the full screen, e.g. 360 and 269 on a
        // 1080px screen at density 3 give 1080 * 807 / 1080 = 807px. a_iW must convert to a
        // non-zero pixel count, or the integer division throws ArithmeticException.
        int newImageHeight = (int) (displayWidth * convertDpToPixel(a_pContext, a_iH) / convertDpToPixel(a_pContext, a_iW));
        a_pViewGroup.height = newImageHeight;
    }

    // 높이를 조절한다
    public static void setResolutionParallaxHeight(Context a_pContext, ScrollParallaxImageView a_pViewGroup, int a_iW, int a_iH) {
        int displayWidth = getScreenWidth(a_pContext);
        int newImageHeight = (int) (displayWidth * convertDpToPixel(a_pContext, a_iH) / convertDpToPixel(a_pContext, a_iW));

        // Writes through the view's own layout params, so the view must already have params
        // attached.
        a_pViewGroup.getLayoutParams().height = newImageHeight;

        // The parallax style gets a width 86dp narrower than the screen and a height 150dp taller
        // than the scaled image; these offsets are plain dp and do not follow the 360 baseline.
        int displayWidth1 = getScreenWidth(a_pContext) - convertDpToPixel(a_pContext, 86);
        a_pViewGroup.setParallaxStyles(new VerticalMovingStyle(displayWidth1, newImageHeight + convertDpToPixel(a_pContext, 150)));
    }

    // 높이를 조절한다 - ex) ScreenUtils.setResolutionRectangle(this, mainImg.getLayoutParams(), 208); > mainImg : ImageView, 208 : 360 기준 세로 208 로 변경
    public static void setResolutionRectangle(Context a_pContext, ViewGroup.LayoutParams a_pViewGroup, int a_iW) {
        int imageHeight = a_iW;
        int imageDefWidth = 360;
        int displayWidth = getScreenWidth(a_pContext);
        // Same formula as getResolutionWidth, but the result goes to height, so a value of 208
        // becomes 208/360 of the screen width in pixels.
        int newImageHeight = displayWidth * convertDpToPixel(a_pContext, imageHeight) / convertDpToPixel(a_pContext, imageDefWidth);
        a_pViewGroup.height = newImageHeight;
    }

    /**
     * 입력한 사이즈로 디바이스에 맞게 크기 조절 한다
     * 사용 방법 - setResolutionResize(context, tv_title.getLayoutParams(), 354, 19)
     */
    public static void setResolutionResize(Context a_pContext, ViewGroup.LayoutParams a_pViewGroup, int a_iW, int a_iH) {
        int imageWidth = a_iW, imageHeight = a_iH;
        int imageDefWidth = 360;
        int displayWidth = getScreenWidth(a_pContext);
        // Both dimensions are scaled by the screen width, not the height, so the box keeps its
        // design proportions on any aspect ratio, e.g. 354 by 19 on a 1080px screen at density 3
        // becomes 1062 by 57px.
        int newImageWidth = displayWidth * convertDpToPixel(a_pContext, imageWidth) / convertDpToPixel(a_pContext, imageDefWidth);
        int newImageHeight = displayWidth * convertDpToPixel(a_pContext, imageHeight) / convertDpToPixel(a_pContext, imageDefWidth);

        a_pViewGroup.width = newImageWidth;
        a_pViewGroup.height = newImageHeight;
    }

    /**
     * 입력한 사이즈의 정사각형으로 setResolutionResize 한다 (아이콘)
     */
    public static void setResolutionResize(Context a_pContext, ViewGroup.LayoutParams a_pViewGroup, int a_iSize) {
        // Passes the same value for width and height, so the result is always a square.
        setResolutionResize(a_pContext, a_pViewGroup, a_iSize, a_iSize);
    }

    /**
     * 리소스 환경의 사이즈에 따른 width 변경
     */
    public static void setResolutionWidth(Context a_pContext, ViewGroup.LayoutParams a_pViewGroup, int a_iValue) {
        int imageWidth = a_iValue;
        int imageDefWidth = 360;
        int displayWidth = getScreenWidth(a_pContext);
        // Only width is written; the existing height on the params is left untouched.
        int newImageWidth = displayWidth * convertDpToPixel(a_pContext, imageWidth) / convertDpToPixel(a_pContext, imageDefWidth);
        a_pViewGroup.width = newImageWidth;
    }

    /**
     * 리소스 환경의 사이즈에 따른 height 변경
     */
    public static void setResolutionHeight(Context a_pContext, ViewGroup.LayoutParams a_pViewGroup, int a_iValue) {
        int imageHeight = a_iValue;
        int imageDefWidth = 360;
        int displayWidth = getScreenWidth(a_pContext);
        // Only height is written, and the value is still taken as a fraction of a 360-unit width,
        // not of the screen height.
        int newImageWidth = displayWidth * convertDpToPixel(a_pContext, imageHeight) / convertDpToPixel(a_pContext, imageDefWidth);
        a_pViewGroup.height = newImageWidth;
    }

    /**
     * 리소스 환경의 사이즈에 따른 크기 리턴
     */
    public static int setResolutionHeight(Context a_pContext, int a_iValue) {
        int imageHeight = a_iValue;
        int imageDefWidth = 360;
        int displayWidth = getScreenWidth(a_pContext);
        // Despite the setter-style name, nothing is written; the scaled pixel value is only
        // computed and returned for the caller to use.
        int newImageWidth = displayWidth * convertDpToPixel(a_pContext, imageHeight) / convertDpToPixel(a_pContext, imageDefWidth);
        return newImageWidth;
    }

    /**
     * 입력한 사이즈로 사각형으로 크기 조절 한다
     * 사용 방법 - setChangeDpRectSize(this, mainImg.getLayoutParams(), 16)  > mainImg dp 사이즈로 width, height 조절
     */
    public static void setChangeDpRectSize(Context a_pContext, ViewGroup.LayoutParams a_pViewGroup, int a_iDp) {
        // Plain dp conversion with no 360-based scaling, so the size stays the same in dp on every
        // screen.
        a_pViewGroup.width = convertDpToPixel(a_pContext, a_iDp);
        a_pViewGroup.height = convertDpToPixel(a_pContext, a_iDp);
    }

    /**
     * 입력한 사이즈로 크기 조절 한다
     * 사용 방법 - setChangeDpSize(this, tv_title.getLayoutParams(), 354, 19) tv_title dp 사이즈로 width, height 지정
     */
    public static void setChangeDpSize(Context a_pContext, ViewGroup.LayoutParams a_pViewGroup, int a_iW, int a_iH) {
        // Width and height are converted separately, each rounded on its own.
        a_pViewGroup.width = convertDpToPixel(a_pContext, a_iW);
        a_pViewGroup.height = convertDpToPixel(a_pContext, a_iH);
    }

    /**
     * Float overload of the int version with the same rounding; an int argument still binds to the
     * int overload by Java's overload rules.
     */
    public static int convertDpToPixel(Context a_pContext, float a_fDp) {
        Resources r = a_pContext.getResources();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, a_fDp, r.getDisplayMetrics()));
        return px;
    }

    public static float convertDpToFloatPixel(Context a_pContext, float a_fDp) {
        Resources r = a_pContext.getResources();
        // Skips rounding, so 1.5dp at density 2.75 stays 4.125px.
        float  px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, a_fDp, r.getDisplayMetrics());
        return px;
    }

    public static float convertPixelsToDp(Context a_pContext, float a_fPx) {
        Resources resources = a_pContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Divides by densityDpi relative to the 160 dpi baseline: at 480 dpi the factor is 3, so
        // 300px gives 100dp.
        float fDp = a_fPx / (metrics.densityDpi / 160f);
        return fDp;
    }

    // 숫자(8dp)-영문(8dp)-그 외(12dp) 구별하여 텍스트 넓이 리턴
    public static int getCheckTypeWidth(Context pContext,String a_sText) {

        int iSize = 0;

        // Estimates text width from a fixed cost per character instead of measuring rendered text,
        // e.g. "AB12" plus one Hangul syllable costs four 8dp units and one 12dp unit. Each
        // character is converted and rounded on its own, so at density 2.75 every 8dp character
        // adds 22px. An empty string returns 0; a null string throws.
        for(int i=0; i< a_sText.length();i++)
        {
            char c = a_sText.charAt(i);
            if(c >= '0' && c <= '9')
            {
                //숫자
                iSize += ScreenUtils.convertDpToPixel(pContext, 8);
            }
            else if(c >= 'A' && c <= 'z')
            {
                //알파벳
                iSize += ScreenUtils.convertDpToPixel(pContext, 8);
            }
            else
            {
                // 그 외 (한글 등)
                iSize += ScreenUtils.convertDpToPixel(pContext, 12);
            }
        }

        return iSize;
    }

    public static boolean isTabletDevice(Context pContext)
    {

        // A null context returns false; any non-null context must be an Activity, because the cast
        // below is unchecked.
        if(pContext == null) return false;

        Display display = ((Activity) pContext).getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();

        display.getMetrics(metrics);

        // Pixels divided by the physical dots per inch on each axis give the screen size in
        // inches.
        float fWidth = metrics.widthPixels / metrics.xdpi;
        float fHeight = metrics.heightPixels / metrics.ydpi;

        // 화면 대각선 길이(인치) 반올림
        int iSize = (int) (Math.sqrt(fWidth*fWidth + fHeight*fHeight) + 0.5);
        // Adding 0.5 before truncation rounds the diagonal to whole inches: 1200x1920 at 240 dpi
        // is 5 by 8 inches, about 9.43 diagonally, so iSize is 9 and the device counts as a
        // tablet. Any device whose model name contains "SM-F" is reported as not a tablet,
        // whatever its size.
        if (iSize >= 7 && !Build.MODEL.contains("SM-F")) // 갤럭시 폴드의 경우 일반폰과 동일한 디바이스로 설정
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static boolean isSmallTabletDevice(Context pContext)
    {

        if(pContext == null) return false;

        Display display = ((Activity) pContext).getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();

        display.getMetrics(metrics);

        float fWidth = metrics.widthPixels / metrics.xdpi;
        float fHeight = metrics.heightPixels / metrics.ydpi;

        int iSize = (int) (Math.sqrt(fWidth*fWidth + fHeight*fHeight) + 0.5);
        // Same measurement as isTabletDevice but with no model exclusion, and only rounded
        // diagonals from 7 to 9 pass, so a 10-inch device is a tablet there but returns false
        // here.
        if (iSize >= 7 && iSize < 10 ) return true;
        else return false;
    }

    public static boolean isTabS3(Context pContext)
    {
        // Needs both the tablet check and a screen height of exactly 2048 pixels; any other height
        // returns false.
        if(isTabletDevice(pContext) && getScreenHeight( pContext ) == 2048)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
