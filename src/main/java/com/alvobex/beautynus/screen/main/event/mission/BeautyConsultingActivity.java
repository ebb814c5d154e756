/*
 * Shows a weather-based mission screen: it loads three images from preference URLs, finds the
 * device location, turns it into area names, asks the server for the weather there, and lets a
 * logged-in user start the mission. Location fixes go from LocationManager into
 * AddressLocationListener, which writes latLng, addressText, adminArea, locality and thoroughfare
 * on the activity. updateLocation reads those fields right after calling the listener and passes
 * them to loadWeather. When location is off, not permitted or unknown, a fixed default area and
 * coordinates feed the same call. The weather reply stores missionSeq, which requestMissionPlay
 * later sends; its reply either shows a points dialog or opens MyMissionResultActivity.
 */
package com.alvobex.beautynus.screen.main.event.mission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.BeautyMissionObject;
import com.alvobex.beautynus.api.BeautyMissionPlay;
import com.alvobex.beautynus.api.call.CallBeautyMissionData;
import com.alvobex.beautynus.api.call.CallBeautyMissionPlay;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.databinding.ActivityBeautyConsultingBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BtnOneAlertDialog;
import com.alvobex.beautynus.utils.CustomPermissionDialog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class BeautyConsultingActivity extends BaseActivity<ActivityBeautyConsultingBinding, BaseViewModel> implements View.OnClickListener{
    /**
     * Set in initParam; read for image URLs, the login state and the location-use flag that
     * updateLocation checks.
     */
    public PrefData prefData;

    // 위치 정보
    public LocationManager locationManager;
    /**
     * Replaced after a permission result, and set to null by the listener itself after repeated
     * geocoding failures.
     */
    public AddressLocationListener locationListener;
    /**
     * Chosen only among enabled providers that fit criteria, so it is null when none is enabled;
     * updateLocation then neither requests updates nor loads weather.
     */
    public String bestProvider;
    public Criteria criteria;
    /**
     * Reset to this placeholder on every fix, so it stays the placeholder when geocoding returns
     * no address or throws.
     */
    public String addressText = "No address found";
    /**
     * String forms of the coordinates sent to the server, taken from latLng or from the fixed
     * defaults.
     */
    public String latitude, longitude;
    /**
     * Written by onLocationChanged before geocoding, so updateLocation can read it even when
     * geocoding fails.
     */
    public LatLng latLng;
    /**
     * Area names from the geocoder or the defaults; any of them may be null, which the weather
     * request sends as an empty string.
     */
    public String adminArea, locality, thoroughfare;
    /**
     * Counts geocoding IOExceptions; because the check uses post-increment, the values seen are 0,
     * 1, then 2, so updates are removed on the third failure.
     */
    public int geocodeFailCount = 0;

    /**
     * Taken from any weather response regardless of its result code; it stays null until the first
     * response arrives.
     */
    public String missionSeq;
    /**
     * Kept in a field so the confirm button's listener can dismiss the same dialog.
     */
    public BtnOneAlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The monitoring agent's start and end calls bracket each super lifecycle call so the time
        // spent in it is recorded.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_beauty_consulting;
    }

    @Override
    public void initParam() {
        super.initParam();
        TrackingHelper.logScreen("뷰티엔젤>뷰티미션", "event");
        // initData, the click handler and the location code all read prefData.
        prefData = PrefData.getInstance(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.topView.tv2depthHead.setText(getString(R.string.str_beauty_consulting_title));
        ScreenUtils.setResolutionHeight(mContext, binding.ivCheckbg.getLayoutParams(), 600);
        ScreenUtils.setResolutionHeight(mContext, binding.ivFooter.getLayoutParams(), 115);
        binding.btnGoCheck.setOnClickListener(this);

        // 화면 이미지
        try {
            String headerImg = prefData.getString("PREF_ACHECK_BODY");
            String buttonImg = prefData.getString("PREF_ACHECK_BTN");
            String footerImg = prefData.getString("PREF_ACHECK_FOOTER");
            // thumbnail(0.1f) first shows a copy at 10% of the target size, and dontTransform
            // keeps Glide from cropping or scaling the image.
            Glide.with(mContext).load(headerImg).thumbnail(0.1f).dontAnimate().dontTransform().into(binding.ivCheckbg);
            Glide.with(mContext).load(buttonImg).thumbnail(0.5f).dontAnimate().dontTransform().into(binding.btnGoCheck);
            Glide.with(mContext).load(footerImg).thumbnail(0.5f).dontAnimate().dontTransform().into(binding.ivFooter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 위치 정보
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setBearingRequired(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setCostAllowed(true);
        bestProvider = locationManager.getBestProvider(criteria, true);
        locationListener = new AddressLocationListener();

        // From API 23 location needs a runtime grant, so the permission path runs first; older
        // versions go straight to updateLocation.
        if(Build.VERSION.SDK_INT >= 23) {
            checkLocationPermission();
        } else {
            updateLocation();
        }
        binding.topView.bt2depthHeadBack.setOnClickListener(this::closeScreen);
    }

    private void closeScreen(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The agent's start and end event calls bracket the whole click handling.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/event/mission/BeautyConsultingActivity", "onClick");
        switch (v.getId()) {
            case R.id.btn_goCheck:
                // Only a logged-in user can start the mission; others are sent to the login page
                // with the login request code.
                if (prefData.getPREF_LOGIN_STATE()) {
                    requestMissionPlay();
                } else {
                    CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
                }
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/event/mission/BeautyConsultingActivity", "onClick");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // removeUpdates throws on a null listener, which can happen once repeated geocoding
            // failures have cleared it, so the call is wrapped.
            locationManager.removeUpdates(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void checkLocationPermission() {
        // Only fine location is checked; the dialog cannot be cancelled, so the user must press
        // OK, which fires the system request with code 1009.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                    .setTitle(getString(R.string.str_title))
                    .setMessage(getString(R.string.str_security_location_txt_2))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 즉시 요청.
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1009);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            updateLocation();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1009 matches the code sent from checkLocationPermission, and only one permission is
        // requested, so grantResults[0] is its result.
        if(requestCode == 1009) {
            // Granted: the "Y" flag is stored first because updateLocation only requests updates
            // when it is "Y", then manager, criteria and provider are rebuilt since the enabled
            // providers may have changed.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prefData.setPREF_SETTING_LOCATION_USE("Y");
                locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setBearingRequired(true);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                criteria.setCostAllowed(true);
                bestProvider = locationManager.getBestProvider(criteria, true);
                Location location = null;
                if (bestProvider != null) {
                    try {
                        location = locationManager.getLastKnownLocation(bestProvider);
                    } catch (SecurityException e) {
                        BALog.e("PERMISSION_EXCEPTIONPERMISSION_NOT_GRANTED");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                locationListener = new AddressLocationListener();
                if (location != null) {
                    // Feeding the last known fix to the new listener fills the address fields
                    // before updateLocation runs.
                    locationListener.onLocationChanged(location);
                }
                updateLocation();
            } else {
                // Denied: the same setup runs, but getLastKnownLocation throws SecurityException
                // without the grant, so location stays null; the stored flag is not changed here.
                locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setBearingRequired(true);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                criteria.setCostAllowed(true);
                bestProvider = locationManager.getBestProvider(criteria, true);
                Location location = null;
                if(bestProvider != null) {
                    try {
                        location = locationManager.getLastKnownLocation(bestProvider);
                    } catch(SecurityException e) {
                        BALog.e("PERMISSION_EXCEPTIONPERMISSION_NOT_GRANTED");
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                locationListener = new AddressLocationListener();
                if (location != null) {
                    locationListener.onLocationChanged(location);
                }
                updateLocation();
                try {
                    // After the location attempt, a dialog tells the user that the mission is
                    // based on the weather at their location.
                    String title = "뷰티미션은 현재 위치의 날씨를 기반으로 제공됩니다.";
                    String titleSub = "'위치'에 대한";
                    CustomPermissionDialog dialog = new CustomPermissionDialog(mContext, title, titleSub);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 위치 정보 업데이트
    public final void updateLocation() {
        // Three cases fall back to the default area: GPS disabled, the location flag not "Y", or
        // no fix at all; GPS_PROVIDER is checked even if bestProvider is another provider.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if("Y".equals(prefData.getPREF_SETTING_LOCATION_USE())) {
                if(bestProvider != null) {
                    // The provider is chosen again because enabled providers may have changed
                    // since initData.
                    bestProvider = locationManager.getBestProvider(criteria, true);
                    try {
                        // Updates arrive at most every 600 ms or after 1 metre; later fixes only
                        // refresh the fields through the listener and do not reload the weather.
                        locationManager.requestLocationUpdates(bestProvider, 600L, 1f, locationListener);
                    } catch(SecurityException e) {
                        BALog.e("PERMISSION_EXCEPTIONPERMISSION_NOT_GRANTED");
                    } catch(Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // If the chosen provider has no cached fix, the last GPS fix is tried.
                        Location location = locationManager.getLastKnownLocation(bestProvider);
                        if(location == null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        }

                        if (location != null) {
                            // This synchronous call must come first: it sets latLng and the area
                            // fields that the next lines read; if geocoding throws, the area
                            // fields keep their earlier values.
                            locationListener.onLocationChanged(location);
                            latitude = String.valueOf(latLng.latitude);
                            longitude = String.valueOf(latLng.longitude);
                            binding.tvGeocode.setText(addressText);
                            loadWeather(adminArea, locality, thoroughfare, latitude, longitude);
                        } else {
                            // No cached fix from either provider: a fixed default area and
                            // coordinates are shown and sent instead.
                            binding.tvGeocode.setText("서울특별시 종로구 관철동");
                            adminArea = "서울특별시";
                            locality = "종로구";
                            thoroughfare = "관철동";
                            latitude = String.valueOf(37.561125);
                            longitude = String.valueOf(126.983634);
                            loadWeather(adminArea, locality, thoroughfare, latitude, longitude);
                        }
                    } catch(SecurityException e) {
                        BALog.e("PERMISSION_EXCEPTIONPERMISSION_NOT_GRANTED");
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Location use was not approved in preferences, so the same defaults are used.
                binding.tvGeocode.setText("서울특별시 종로구 관철동");
                adminArea = "서울특별시";
                locality = "종로구";
                thoroughfare = "관철동";
                latitude = String.valueOf(37.561125);
                longitude = String.valueOf(126.983634);
                loadWeather(adminArea, locality, thoroughfare, latitude, longitude);
            }
        } else {
            binding.tvGeocode.setText("서울특별시 종로구 관철동");
            adminArea = "서울특별시";
            locality = "종로구";
            thoroughfare = "관철동";
            latitude = String.valueOf(37.561125);
            longitude = String.valueOf(126.983634);
            loadWeather(adminArea, locality, thoroughfare, latitude, longitude);
        }
    }

    // 위치 정보 리스너
    public class AddressLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // Set before geocoding so the coordinates are valid even when the geocoder throws.
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            addressText = "No address found";
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Korean locale makes the returned area names Korean; getFromLocation blocks on the
            // network on whichever thread calls this method.
            Geocoder gc = new Geocoder(getApplicationContext(), Locale.KOREAN);
            try {
                // Asks for one result; an empty list leaves every field but latLng and addressText
                // untouched.
                List<Address> addresses = gc.getFromLocation(latitude, longitude, 1);
                StringBuilder sb = new StringBuilder();
                if(addresses.size() > 0) {
                    Address address = addresses.get(0);
                    // Appends lines with an index below getMaxAddressLineIndex; with a max index
                    // of 0 nothing is appended and the text comes only from the parts added below.
                    for(int idx = 0; idx < address.getMaxAddressLineIndex(); idx++) {
                        sb.append(address.getAddressLine(idx)).append("\n");
                    }

                    adminArea = address.getAdminArea();
                    locality = address.getLocality();
                    // The display text prefers the sub-locality and falls back to the locality:
                    // admin area A, sub-locality B, thoroughfare C gives "A B C " with a trailing
                    // space.
                    if(StringUtil.isValidString(address.getSubLocality())) {
                        sb.append(address.getAdminArea()).append( " ");
                        sb.append( address.getSubLocality()).append( " ");
                    } else {
                        sb.append(address.getAdminArea()).append( " ");
                        sb.append( address.getLocality()).append( " ");
                    }
                    sb.append(address.getThoroughfare()).append( " ");

                    // This branch only runs when the locality is blank. It keeps the admin area
                    // and switches locality to the sub-locality.
                    if(!StringUtil.isValidString(locality)) {
                        adminArea = address.getAdminArea();
                        locality = address.getSubLocality();
                    }
                    // May be null when the address has no street part; the weather request then
                    // sends it as an empty string.
                    thoroughfare = address.getThoroughfare();
                    addressText = sb.toString();
                }
            } catch(IOException e) {
                // On the third failure the updates stop and the field is cleared; the catch
                // swallows any error from removeUpdates.
                if(geocodeFailCount++ > 1) {
                    try {
                        locationManager.removeUpdates(locationListener);
                        locationListener = null;
                    } catch(Exception ex) {
                    }
                }

                e.printStackTrace();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Opens the system location settings whenever a registered provider is disabled.
            Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(i);
        }

        @Override
        public void onProviderEnabled(String provider) {}

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    }

    // 날씨 아이콘
    public final int weatherIconId(String weatherType) {
        // Maps server weather codes "1" to "7" to icons; any other code returns 0, which clears
        // the background, and a null code throws, which onResponse catches by hiding the weather
        // layout.
        int resId = 0;

        switch (weatherType) {
            case "1":
                resId = R.mipmap.weather_icon_sunny;
                break;
            case "2":
                resId = R.mipmap.weather_icon_cloudy;
                break;
            case "3":
                resId = R.mipmap.weather_icon_overcast;
                break;
            case "4":
                resId = R.mipmap.weather_icon_hazy;
                break;
            case "5":
                resId = R.mipmap.weather_icon_rainy;
                break;
            case "6":
                resId = R.mipmap.weather_icon_sleety;
                break;
            case "7":
                resId = R.mipmap.weather_icon_snowy;
                break;
            default:
                break;
        }

        return resId;
    }

    //##############################################
    // 서버 콜 :: 날씨 가져오기
    //##############################################
    public final void loadWeather(String adminArea, String locality, String thoroughfare, String latitude, String longitude) {
        // The progress dialog is dismissed in both callbacks, so every request ends with it
        // closed.
        showProgressDialog();
        APICallRuller apiCallRuller = APICallRuller.getInstance();
        // Area names are URL-encoded, coordinates go unchanged, and the login state is sent as "Y"
        // or "N".
        CallBeautyMissionData beautyMissionData = new CallBeautyMissionData(
                mContext
                , MissionEncodingUTF8(adminArea)
                , MissionEncodingUTF8(locality)
                , MissionEncodingUTF8(thoroughfare)
                , latitude
                , longitude
                , prefData.getPREF_LOGIN_STATE() ? "Y": "N"
                , new ActionResponseListener<BeautyMissionObject>() {
            @Override
            public void onFailure() {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(BeautyMissionObject data) {
                dismissProgressDialog();

                if(data != null) {
                    try {
                        // Stored before the result code is checked, so even a "400" reply sets the
                        // sequence used by requestMissionPlay.
                        missionSeq = data.getSeq();
                        // "200" shows the weather, "400" hides it, and any other code leaves the
                        // layout as it was.
                        switch (data.getResultCode()) {
                            case "200":
                                // The temperature string is cleaned before parsing; a bad number
                                // throws and hides the layout, and "%.0f" rounds, so 12.6 shows as
                                // "13".
                                float tempF = Float.parseFloat(StringUtil.chkValidNumberStrTrim(data.getTemp()));
                                binding.tvBeautyConsultingTempNum.setText(String.format("%.0f", tempF));
                                binding.tvBeautyConsultingWeather.setText(data.getWeNm());
                                binding.ivBeautyConsultingWeather.setBackgroundResource(weatherIconId(data.getWeCd()));
                                binding.layoutWeather.setVisibility(View.VISIBLE);
                                break;
                            case "400":
                                binding.layoutWeather.setVisibility(View.GONE);
                                break;
                        }
                    } catch (Exception e) {
                        binding.layoutWeather.setVisibility(View.GONE);
                    }
                } else {
                    binding.layoutWeather.setVisibility(View.GONE);
                }
            }
        });
        // The call is queued first and runRunNext-style dispatch follows; runNext starts the
        // queued calls, so the order of these two lines matters.
        apiCallRuller.addCall(beautyMissionData);
        APICallRuller.getInstance().runNext();
    }

    //##############################################
    // 서버 콜 :: 미션 실행
    // 200 : 미션 성공, 그 외 : 결과 화면으로 이동
    //##############################################
    public final void requestMissionPlay() {
        // Sends missionSeq from the last weather reply; a null reply only closes the progress
        // dialog.
        showProgressDialog();
        APICallRuller apiCallRuller = APICallRuller.getInstance();
        apiCallRuller.addCall(new CallBeautyMissionPlay(
                mContext
                , missionSeq
                , new ActionResponseListener<BeautyMissionPlay>() {
            @Override
            public void onFailure() {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(BeautyMissionPlay data) {
                dismissProgressDialog();
                if(data != null) {
                    try {
                        // Success shows the points dialog, which opens the result screen after
                        // confirmation; any other code opens the result screen at once.
                        switch (data.getResultCode()) {
                            case "200": // 미션 성공
                                showPointDialog();
                                break;
                            default: // 실패 -> 뷰티미션 결과화면으로
                                Intent goResultMission = new Intent(mContext, MyMissionResultActivity.class);
                                startActivity(goResultMission);
                                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    //##############################################
    // 뷰티미션 > 10 포인트 적립 다이얼로그
    //##############################################
    public final void showPointDialog() {
        // Dismisses through the alertDialog field, so the field must hold this dialog when the
        // button is pressed.
        View.OnClickListener alertDialogListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/event/mission/BeautyConsultingActivity$4", "onClick");
                alertDialog.dismiss();
                Intent goResultMission = new Intent(mContext, MyMissionResultActivity.class);
                startActivity(goResultMission);
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/event/mission/BeautyConsultingActivity$4", "onClick");
            }
        };
        // The message tells the user that 10 beauty points were credited.
        alertDialog = new BtnOneAlertDialog(this,
                "뷰티포인트 10점이 \n적립되었습니다.",
                getString(R.string.str_confirm_alert), alertDialogListener);
        alertDialog.show();
    }

    /** The address parts the weather request sends, URL-encoded in UTF-8. */
    private String MissionEncodingUTF8(String str) {
        // Null becomes an empty string, so the request always carries a value; otherwise "A B"
        // encodes as "A+B".
        if (str == null) {
            return "";
        }
        try {
            return java.net.URLEncoder.encode(str, "utf-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return str;
        }
    }
}
