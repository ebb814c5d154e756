/*
 * Shows one store's details (opening-hours text, phone number, address) and its position on an
 * embedded Google map, and lets the user open the phone dialer. The store codes come from the host
 * activity's intent, or from saved preferences when the intent has none, and a queued API call
 * fetches the details. The map and the response arrive asynchronously and in either order, so both
 * onMapReady and the response handler apply the camera and marker. Whichever of them runs second
 * does the drawing. The response also posts the brand names and URLs from the two link lists on
 * RxBus for other screens to pick up.
 */
package com.alvobex.beautynus.screen.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garnolor.mvvm.bus.EventModel;
import com.garnolor.mvvm.bus.RxBus;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.KakaoObject;
import com.alvobex.beautynus.api.NaverObject;
import com.alvobex.beautynus.api.StoreInfoObject;
import com.alvobex.beautynus.api.call.CallStoreInfoData;
import com.alvobex.beautynus.screen.base.BaseFragment;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.CustomNestedScrollView;
import com.alvobex.beautynus.utils.CustomPermissionDialog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class StoreInfoPageFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback {
    public TextView businessView, callView, addressView;
    public ImageView phoneIcon;
    public CustomNestedScrollView scrollView;

    public RelativeLayout mapLayout;

    /**
     * Shared between onMapReady and the API response: map is set when the map is ready, while
     * cameraPosition and markerOptions are set when store data arrives.
     */
    public GoogleMap map;
    public LatLng position;
    public CameraPosition cameraPosition;
    public MarkerOptions markerOptions;
    /**
     * onRequestPermissionsResult acts only on results that carry this request code.
     */
    private static final int PERMISSION_CALL = 100;   // 전화 권한 코드
    /**
     * Filled from the store response and flattened into brand-name and URL lists that are posted
     * on RxBus.
     */
    public ArrayList<KakaoObject> kakaoList;
    public ArrayList<NaverObject> naverList;

    public ButtonWrap callButton;
    /**
     * The "" default is replaced in onCreate by the intent extra, which can be null; loadStoreInfo
     * treats null and empty alike and falls back to prefData.
     */
    public String brandCode = "";
    public String shopCode = "";
    public ImageView transparentImage;
    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getActivity().getIntent();
        brandCode = intent.getStringExtra("brandCd");
        shopCode = intent.getStringExtra("shopCd");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            // The inflated view is kept across view recreation so that inflation happens only
            // once; onDestroyView detaches it from its old parent so it can be returned again.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_store_info_page, container, false);
            }

            BALog.d("############# 매장정보 보러가기^매장정보");
            // getMapAsync later calls onMapReady on this fragment; if the child map fragment is
            // not found, the cast call throws and is caught here, so the map simply never appears.
            try {
                ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fl_store_info_page_map)).getMapAsync(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // setFindById must run first, because setClickEvent and setListener use the callButton
            // and transparentImage fields it assigns; it also starts loadStoreInfo, so the store
            // data is reloaded each time the view is recreated.
            setFindById(rootView);
            setClickEvent(rootView);
            setListener(rootView);
        } catch (Exception e) {
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // The performance agent's start and end calls bracket the handler so it is timed as one
        // event.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/beautynus/screen/store/StoreInfoPageFragment", "onClick");
        if (view.getId() == R.id.bt_store_info_call) {
            dialPhone();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/store/StoreInfoPageFragment", "onClick");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, reusing rootView in a later onCreateView would fail, because a view can
        // have only one parent.
        if (rootView != null) {
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(rootView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // Draws only when the store response arrived before the map; otherwise the response
        // handler draws once it runs.
        if (cameraPosition != null && markerOptions != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            map.addMarker(markerOptions);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_CALL) {
            // A granted call permission goes straight to the dialer; a denial shows a dialog
            // telling the user the phone permission is needed.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialPhone();
            } else {

                CustomPermissionDialog customPermissionDialog = new CustomPermissionDialog(getContext(), "통화 기능 사용 시", "'전화'");
                customPermissionDialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.logEvent("뷰티엔젤>나의매장", "mystore", "나의매장", "상단메뉴", "매장정보");
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in without placing the call, so it needs
     * no call permission; if callView is still empty, the dialer opens with no number.
     */
    public final void dialPhone() {
        Uri uri = Uri.parse("tel:" + callView.getText().toString());
        startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    @Override
    public void setClickEvent(View parent) {
        super.setClickEvent(parent);
        callButton.setOnClickListener(this);
    }

    @Override
    public void setFindById(View parent) {
        super.setFindById(parent);
        mapLayout = parent.findViewById(R.id.ly_map);
        ScreenUtils.setResolutionHeight(mContext, mapLayout.getLayoutParams(), 320, 214);

        TextView businessTitle = parent.findViewById(R.id.tv_store_info_business_title);

        TextView callTitle = parent.findViewById(R.id.tv_store_info_call_title);

        TextView addressTitle = parent.findViewById(R.id.tv_store_info_address_title);


        businessView = parent.findViewById(R.id.tv_store_info_business);

        callView = parent.findViewById(R.id.tv_store_info_call);

        addressView = parent.findViewById(R.id.tv_store_info_address);

        phoneIcon = parent.findViewById(R.id.iv_store_info_page_phone);
        transparentImage = parent.findViewById(R.id.transparent_image);
        callButton = parent.findViewById(R.id.bt_store_info_call);
        scrollView = parent.findViewById(R.id.nsv_store_info);

        // Runs after all view fields are assigned, because the response handler writes into
        // businessView, callView and addressView.
        loadStoreInfo();

    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener(View parent) {
        super.setListener(parent);

        // The transparent image lies over the map: on DOWN and MOVE the scroll view is told not to
        // steal the gesture, so the map can be dragged; UP lets the scroll view intercept again.
        transparentImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/screen/store/StoreInfoPageFragment$1", "onTouch");

                // Each branch ends the performance event before it returns, since every branch
                // leaves the method.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:

                        // Allow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        IMQAMpmAgent.getInstance()
                                .endEvent("com/alvobex/beautynus/screen/store/StoreInfoPageFragment$1", "onTouch");
                        return true;
                    case MotionEvent.ACTION_DOWN:

                        // Disallow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        // Let the touch pass through the transparent view
                        IMQAMpmAgent.getInstance()
                                .endEvent("com/alvobex/beautynus/screen/store/StoreInfoPageFragment$1", "onTouch");
                        return false;

                    // Returns false, as DOWN does, so the move reaches the map below while the
                    // scroll view stays blocked from intercepting.
                    case MotionEvent.ACTION_MOVE:

                        scrollView.requestDisallowInterceptTouchEvent(true);
                        IMQAMpmAgent.getInstance()
                                .endEvent("com/alvobex/beautynus/screen/store/StoreInfoPageFragment$1", "onTouch");
                    return false;

                    // Other actions are consumed without changing the scroll view's interception
                    // state.
                    default:
                        IMQAMpmAgent.getInstance()
                                .endEvent("com/alvobex/beautynus/screen/store/StoreInfoPageFragment$1", "onTouch");
                        return true;
                }
            }
        });
    }

    /**
     * Resolves the store codes, queues a CallStoreInfoData request and starts the queue; the
     * results are applied in the listener below.
     */
    public final void loadStoreInfo() {
        showProgress();

        if (TextUtils.isEmpty(brandCode)) {
            brandCode = prefData.getBrandCd();
        }
        if (TextUtils.isEmpty(shopCode)) {
            shopCode = prefData.getShopCd();
        }
        showProgress();
        // addCall only queues the request on APICallRuller; runNext at the end of this method is
        // what starts it.
        APICallRuller.getInstance().addCall(new CallStoreInfoData(getContext(), brandCode, shopCode, new ActionResponseListener<StoreInfoObject>() {
            @Override
            public void onFailure() {
                hideProgress();
            }

            @Override
            public void onResponse(StoreInfoObject response) {
                hideProgress();
                // A null response ends the wait with no change to the screen.
                if (response == null) {
                    hideProgress();
                    return;
                }
                try {
                    // Only "200" fills the screen and "400" shows a toast; any other code just
                    // hides the progress indicator.
                    switch (response.getResultCode()) {
                        case "200":

                            // Segments separated by ":::" become separate lines, e.g. "A:::B:::C"
                            // becomes "A\nB\nC"; if getSimpleComment returns null, the outer catch
                            // skips the rest of this case and no views are filled.
                            String[] simpleComment = response.getSimpleComment().split(":::");
                            String sComment = null;

                            for (int i = 0; i < simpleComment.length; i++) {
                                if (i == 0) {
                                    sComment = simpleComment[i];
                                } else {
                                    sComment = sComment + "\n" + simpleComment[i];
                                }
                            }

                            // A null list makes the for-each below throw; the outer catch then
                            // skips the posts and view updates that follow.
                            kakaoList = response.getKakaoUrlList();
                            naverList = response.getNaverUrlList();

                            ArrayList<String> kakaoBrands = new ArrayList<>();
                            ArrayList<String> kakaoUrls = new ArrayList<>();
                            for (KakaoObject data : kakaoList) {
                                kakaoBrands.add(data.brandNm);
                                kakaoUrls.add(data.kakaoUrl);
                            }

                            ArrayList<String> navertBrands = new ArrayList<>();
                            ArrayList<String> naverUrls = new ArrayList<>();
                            for (NaverObject data : naverList) {
                                navertBrands.add(data.brandNm);
                                naverUrls.add(data.naverUrl);
                            }

                            // Each list is sent as its toString form, e.g. "[X, Y]", under the
                            // given key; the name and URL lists keep the same order, so index i of
                            // each refers to the same entry.
                            RxBus.getDefault().post(new EventModel("kakaoBrand", kakaoBrands.toString()));
                            RxBus.getDefault().post(new EventModel("naverBrand", navertBrands.toString()));
                            RxBus.getDefault().post(new EventModel("kakaoUrl", kakaoUrls.toString()));
                            RxBus.getDefault().post(new EventModel("naverUrl", naverUrls.toString()));

                            businessView.setText(sComment);

                            // callView's text is what dialPhone later puts after "tel:".
                            callView.setText(response.getAccountTel());

                            addressView.setText(response.getAddress());

                            // Coordinates arrive as strings; a non-numeric value makes parseDouble
                            // throw, and the outer catch then skips the map, after the text views
                            // have already been filled.
                            position = new LatLng(Double.parseDouble(response.getxCordnat()), Double.parseDouble(response.getyCordnat()));
                            cameraPosition = new CameraPosition.Builder()
                                    .target(position)
                                    .zoom(16)        // Sets the zoom
                                    .build();

                            markerOptions = new MarkerOptions()
                                    .position(position)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_poi)); // 마커 이미지

                            // The map arrives asynchronously through onMapReady. If the response
                            // comes first, map is still null, and the marker and camera move are
                            // skipped through this catch; onMapReady applies them once it arrives.
                            try {
                                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                map.addMarker(markerOptions);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "400":
                            // Uses the string resource str_event_roulette_error as the toast
                            // message for this result code.
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;

                    }
                } catch (Exception e) {
                }
                // Runs on every path that reaches the end of the handler, including after the
                // catch, so the progress indicator is always cleared.
                hideProgress();
            }
        }));
        APICallRuller.getInstance().runNext();
    }
}
