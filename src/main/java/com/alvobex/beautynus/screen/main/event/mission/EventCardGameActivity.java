/*
 * Runs a memory card game: eight face-down cards hold four images twice each, a tap flips a card
 * over, matched pairs stay face up, and matching every pair asks the server to award points.
 * initData builds the parallel frontViews/backViews arrays, loads the decorative images, deals the
 * cards through setupCards and setupCard, and then checks with a queued API call whether the user
 * may take part. A tap runs onCardClick, then flip, then (when the flip animation ends)
 * handleCardTap, which reads the CardState tags on the image-side views to decide whether cards
 * stay open, turn back, or trigger the point claim. The shared locked flag is set while a flip
 * animation runs, and onCardClick ignores taps while it is set. Any server result other than
 * success shows an alert whose button closes the screen.
 */
package com.alvobex.beautynus.screen.main.event.mission;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.BeautyMissionPlay;
import com.alvobex.beautynus.api.call.CallBeautyMissionCard;
import com.alvobex.beautynus.api.call.CallBeautyMissionCardCheck;
import com.alvobex.beautynus.databinding.ActivityEventCardBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BtnOneAlertDialog;
import com.alvobex.beautynus.utils.BtnOneImgDialog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class EventCardGameActivity extends BaseActivity<ActivityEventCardBinding, BaseViewModel> {
    /**
     * frontViews hold the face-down side, each loaded with the shared card-back image; backViews
     * hold each card's own image and carry its CardState tag. Index i in both arrays is the same
     * card and becomes CardState.pos.
     */
    public ImageView[] frontViews;
    public ImageView[] backViews;
    public PrefData prefData;
    public int flipDelay = 500; // 뒤집힌 카드를 되돌리기 전 대기 시간(ms)
    /**
     * Set to true by flip when an animation starts and cleared when the flip sequence finishes;
     * onCardClick returns early while it is true.
     */
    public boolean locked = false;
    /**
     * The other face-up, unmatched card found by the latest handleCardTap, or a placeholder with
     * pos -1 when there is none; the delayed turn-back runnable reads this field when it runs.
     */
    public CardState selectedTag;
    /**
     * Kept so showAlertDialog can skip building a second alert while one is already showing.
     */
    public BtnOneAlertDialog alertDialog = null;
    public BtnOneImgDialog imgDialog = null;

    private void dismissImgDialog(View view) {
        imgDialog.dismiss();
    }

    /**
     * Confirm handler for every alert, so dismissing any non-success message also ends the
     * activity.
     */
    private void closeAlertAndExit(View view) {
        alertDialog.dismiss();
        finish();
    }

    /**
     * Tag stored on the image-side views. path is compared to detect a matching pair, isOpened
     * marks a face-up card and isComplete a matched one. The values (-1, "", false, false) are the
     * closed placeholder that flip writes when it turns a card face down.
     */
    public class CardState {

        public boolean isOpened;
        public boolean isComplete;
        public int pos;
        public String path;

        public CardState(int pos, String path, boolean isComplete, boolean isOpened) {
            this.isOpened = isOpened;
            this.pos = pos;
            this.isComplete = isComplete;
            this.path = path;
        }
    }

    /**
     * Swaps every index i with a random index drawn from the whole array, in place, so the
     * returned reference is the same array and callers may ignore it. For length 8, Math.random()
     * in [0,1) times 8 truncates to 0..7, so the index never goes out of range; an empty array is
     * returned unchanged.
     */
    public static String[] shuffle(String[] array) {
        for (int i = 0; i < array.length; ++i) {
            int pos = (int) (Math.random() * array.length);
            String s = array[pos];
            array[pos] = array[i];
            array[i] = s;
        }
        return array;
    }

    /**
     * view is the image side and v is the tapped face-down view, whose tag is the Integer position
     * set by setupCard.
     */
    private void onCardClick(ImageView view, String imgUrl, View v) {
        if (locked)
            return;
        flip(v, view, true);
        // Runs after flip has only started its animation. flip reads this tag in onAnimationEnd,
        // so handleCardTap sees the card as open at its position with its image path.
        view.setTag(new CardState(Integer.parseInt(v.getTag().toString()), imgUrl, false, true));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Returns the value it stores, so callers can use it inline.
     */
    public static boolean setBusy(EventCardGameActivity activity, boolean busy) {
        activity.locked = busy;
        return busy;
    }

    public static boolean handleCardTapStatic(EventCardGameActivity activity, View view, CardState tag) {
        return activity.handleCardTap(view, tag);
    }

    public static int getFlipDelay(EventCardGameActivity activity) {
        return activity.flipDelay;
    }

    public static ImageView[] getBackViews(EventCardGameActivity activity) {
        return activity.backViews;
    }

    public static CardState getSelectedTag(EventCardGameActivity activity) {
        return activity.selectedTag;
    }

    public static ImageView[] getFrontViews(EventCardGameActivity activity) {
        return activity.frontViews;
    }

    public static void showImgPopup(EventCardGameActivity activity, String msg) {
        activity.showImgDialog(msg);
    }

    public static void showAlertPopup(EventCardGameActivity activity, String msg) {
        activity.showAlertDialog(msg);
    }

    // 참여 여부 체크 API
    public final void checkParticipation() {
        // Enqueues the check call and starts the queue with runNext. On a failure or a null
        // response, only the progress dialog is dismissed, and the game stays playable.
        showProgressDialog();

        APICallRuller.getInstance().addCall(new CallBeautyMissionCardCheck(mContext, new ActionResponseListener<BeautyMissionPlay>() {
            @Override
            public void onFailure() {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(BeautyMissionPlay obj) {
                dismissProgressDialog();

                if (obj != null) {
                    try {
                        // Only "200" leaves the game open; every other code, including unknown
                        // ones, shows an alert whose button finishes the activity.
                        switch (obj.getResultCode()) {
                            case "200":
                                break;
                            case "402":
                                showAlertPopup(EventCardGameActivity.this, "이벤트 기간이 아닙니다.");
                                break;
                            case "403":
                                showAlertPopup(EventCardGameActivity.this, "설정되지 않은 매장이 존재합니다. 모든 매장 등록 후 시도해 주세요.");
                                break;
                            case "400":
                                showAlertPopup(EventCardGameActivity.this, "하루에 한번만 참여 가능합니다.");
                                break;
                            default:
                                showAlertPopup(EventCardGameActivity.this, "이벤트에 참여하실 수 없습니다.");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    // 참여 완료 API
    public final void claimMissionPoints() {
        // Called by handleCardTap once the last pair is matched. Unlike checkParticipation, a
        // network failure here also shows an alert, which closes the screen.
        showProgressDialog();

        APICallRuller.getInstance().addCall(new CallBeautyMissionCard(mContext, "20", new ActionResponseListener<BeautyMissionPlay>() {
            @Override
            public void onFailure() {
                showAlertPopup(EventCardGameActivity.this, "이벤트 참여에 실패 하였습니다.");
                dismissProgressDialog();
            }

            @Override
            public void onResponse(BeautyMissionPlay obj) {
                dismissProgressDialog();

                if (obj != null) {
                    try {
                        switch (obj.getResultCode()) {
                            case "200":
                                // Success uses the image popup, whose button only dismisses it, so
                                // the finished board stays on screen; every other code below goes
                                // through the closing alert.
                                showImgPopup(EventCardGameActivity.this, "뷰티포인트 20점이\n적립되었습니다.");
                                break;
                            case "401":
                                showAlertPopup(EventCardGameActivity.this, "포인트 적립이 실패하였습니다.");
                                break;
                            case "402":
                                showAlertPopup(EventCardGameActivity.this, "이벤트 기간이 아닙니다.");
                                break;
                            case "403":
                                showAlertPopup(EventCardGameActivity.this, "설정되지 않은 매장이 존재합니다. 모든 매장 등록 후 시도해 주세요.");
                                break;
                            case "400":
                                showAlertPopup(EventCardGameActivity.this, "하루에 한번만 참여 가능합니다.");
                                break;
                            default:
                                showAlertPopup(EventCardGameActivity.this, "이벤트에 참여하실 수 없습니다.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    public final void setupCards() {
        // Four image URLs from preferences, each placed twice, give eight entries for the eight
        // cards. The loop is bounded by frontViews.length, so it needs initData to have filled
        // both arrays first, with no more than eight views each.
        String src1 = prefData.getString("PREF_MISSION_CARD_PRD00");
        String src2 = prefData.getString("PREF_MISSION_CARD_PRD01");
        String src3 = prefData.getString("PREF_MISSION_CARD_PRD02");
        String src4 = prefData.getString("PREF_MISSION_CARD_PRD03");

        String[] images = new String[]{src1, src2, src3, src4, src1, src2, src3, src4};
        shuffle(images);

        for (int i = 0; i < frontViews.length; i++) {
            setupCard(frontViews[i], backViews[i], images[i], i);
        }
    }

    public final void showImgDialog(String msg) {
        // A request made while the popup is already showing is dropped, not queued.
        if (imgDialog == null || !imgDialog.isShowing()) {
            try {
                imgDialog = new BtnOneImgDialog(this, prefData.getString("PREF_MISSION_CARD_POP_IMG", ""), msg, view -> dismissImgDialog(view));
                imgDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showAlertDialog(String msg) {
        if (alertDialog == null || !alertDialog.isShowing()) {
            try {
                alertDialog = new BtnOneAlertDialog(this, msg, getString(R.string.str_confirm_alert), view -> closeAlertAndExit(view));
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns a card by rotating v1 edge-on, hiding it, then rotating v2 in from the opposite edge;
     * each half takes 250 ms. checkTap is true only for a user tap, which makes handleCardTap run
     * once the card is shown.
     */
    public void flip(View v1, View v2, boolean checkTap) {
        // A non-tap flip is always a turn back to face down, so the image side v1 gets the closed
        // placeholder and stops counting as opened.
        if (!checkTap)
            v1.setTag(new CardState(-1, "", false, false));

        // hide
        v1.animate()
                .scaleY(0.8f)
                .rotationY(90)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {

                        v1.setVisibility(View.GONE);

                        // show
                        v2.setRotationY(-90);
                        v2.setScaleY(0.8f);
                        v2.setVisibility(View.VISIBLE);
                        v2.animate()
                                .scaleY(1f)
                                .rotationY(0)
                                .setDuration(250)
                                .setListener(null);

                        if (checkTap) {
                            CardState clickedTag = (CardState) v2.getTag();

                            // true means the tapped card did not make a pair and must turn back,
                            // so the lock stays on until the delayed runnable turns it back after
                            // flipDelay and releases the lock.
                            if (EventCardGameActivity.handleCardTapStatic(EventCardGameActivity.this, v2, clickedTag)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        flip(v2, v1, false);
                                        EventCardGameActivity.setBusy(EventCardGameActivity.this, false);
                                    }
                                }, EventCardGameActivity.getFlipDelay(EventCardGameActivity.this));

                            } else {
                                // A first card of a pair or a match leaves the tapped card face
                                // up, so taps are allowed again at once.
                                EventCardGameActivity.setBusy(EventCardGameActivity.this, false);
                            }
                        } else {
                            EventCardGameActivity.setBusy(EventCardGameActivity.this, false);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Locks at the start of each flip, including the automatic turn-backs, so
                        // taps during any animation are ignored.
                        EventCardGameActivity.setBusy(EventCardGameActivity.this, true);
                    }
                });
    }

    /**
     * Scans every image-side tag except the tapped one to count open, unmatched cards and matched
     * cards, then decides the outcome. Returns true when the tapped card should be turned back and
     * false when it stays face up.
     */
    public final boolean handleCardTap(View v, CardState clickedTag) {
        int opened = 0;
        selectedTag = new CardState(-1, "", false, false);
        // Starts at 1 so the final check can compare against backViews.length - 1. With 8 cards, 6
        // cards are already complete before the last pair matches, so completes reaches 7, which
        // equals 8 - 1.
        int completes = 1;
        for (int i = 0; i < backViews.length; i++) {

            CardState tag = (CardState) backViews[i].getTag();
            // The tapped card is excluded by position, so it is never counted as its own partner.
            if (tag != null && tag.pos != clickedTag.pos && tag.isOpened && !tag.isComplete) {
                opened++;
                selectedTag = tag;
            }
            if (tag != null && tag.isComplete) {
                completes++;
            }
        }

        // No other card is open, so this is the first card of a pair and it stays up.
        if (opened == 0) {
            return false;
        }

        if (opened == 1 && selectedTag.path.equals(clickedTag.path)) {
            // Both cards of the pair are marked complete and open, so later scans skip them as
            // partners and count them as finished.
            backViews[selectedTag.pos].setTag(new CardState(selectedTag.pos, selectedTag.path, true, true));
            v.setTag(new CardState(clickedTag.pos, clickedTag.path, true, true));

            if (completes == backViews.length - 1) { // 마지막 카드 뒤집었을 때
                claimMissionPoints();
            }

        } else {
            // A mismatch: the other open card is turned back after flipDelay, and returning true
            // turns back the tapped card as well. If more than one card is open, true is still
            // returned, but only the tapped card turns back.
            if (opened == 1) {
                if (selectedTag.pos > -1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            flip(EventCardGameActivity.getBackViews(EventCardGameActivity.this)[EventCardGameActivity.getSelectedTag(EventCardGameActivity.this).pos], EventCardGameActivity.getFrontViews(EventCardGameActivity.this)[EventCardGameActivity.getSelectedTag(EventCardGameActivity.this).pos], false);
                        }
                    }, flipDelay);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Deals one card: view is the face-down side and view2 the image side, both loaded with
     * Picasso, and pos is the index shared by the two arrays.
     */
    public final void setupCard(ImageView view, ImageView view2, String imgUrl, int pos) {
        BALog.e("shuffle : " + imgUrl);
        // When a card is dealt while its image side is visible, it is first turned face down,
        // which also resets its tag to the closed placeholder.
        if (view2.getVisibility() == View.VISIBLE) {
            flip(view2, view, false);
        }

        // Stored as an Integer; onCardClick parses it back through toString to build the CardState
        // position.
        view.setTag(pos);
        view.setOnClickListener(v -> onCardClick(view2, imgUrl, v));
        String back = prefData.getString("PREF_MISSION_CARD_PRD_BACK");
        Picasso.get().load(back).into(view);
        Picasso.get().load(imgUrl).into(view2);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_event_card;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing is recorded around each lifecycle super call, so the measurement covers
        // the base class's work.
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

    /**
     * Order matters here: both view arrays must exist before setupCards indexes them, and the
     * cards are dealt before checkParticipation, whose alerts can close the screen.
     */
    @Override
    public void initData() {
        super.initData();

        frontViews = new ImageView[]{
                binding.ivFront00,
                binding.ivFront01,
                binding.ivFront02,
                binding.ivFront03,
                binding.ivFront04,
                binding.ivFront05,
                binding.ivFront06,
                binding.ivFront07
        };

        backViews = new ImageView[]{
                binding.ivBack00,
                binding.ivBack01,
                binding.ivBack02,
                binding.ivBack03,
                binding.ivBack04,
                binding.ivBack05,
                binding.ivBack06,
                binding.ivBack07
        };

        ScreenUtils.setResolutionWidth(mContext, binding.btnShuffle.getLayoutParams(), 200);

        ScreenUtils.setResolutionWidth(mContext, binding.lyCard00.getLayoutParams(), 70);
        ScreenUtils.setResolutionWidth(mContext, binding.lyCard01.getLayoutParams(), 70);
        ScreenUtils.setResolutionWidth(mContext, binding.lyCard02.getLayoutParams(), 70);
        ScreenUtils.setResolutionWidth(mContext, binding.lyCard03.getLayoutParams(), 70);
        ScreenUtils.setResolutionWidth(mContext, binding.lyCard04.getLayoutParams(), 70);
        ScreenUtils.setResolutionWidth(mContext, binding.lyCard05.getLayoutParams(), 70);
        ScreenUtils.setResolutionWidth(mContext, binding.lyCard06.getLayoutParams(), 70);
        ScreenUtils.setResolutionWidth(mContext, binding.lyCard07.getLayoutParams(), 70);

        ScreenUtils.setResolutionHeight(mContext, binding.lyTPadding.getLayoutParams(), 65);
        ScreenUtils.setResolutionHeight(mContext, binding.lyCPadding.getLayoutParams(), 24);

        ScreenUtils.setResolutionWidth(mContext, binding.btnBack.getLayoutParams(), 11);

        // 이미지 지정
        String topImg = prefData.getString("PREF_MISSION_CARD_TOP");
        String btmImg = prefData.getString("PREF_MISSION_CARD_BOTTOM");
        String ctrImg = prefData.getString("PREF_MISSION_CARD_BOTTOM_TITLE");
        String footerImg = prefData.getString("PREF_MISSION_CARD_FOOTER");

        Glide.with(mContext)
                .load(topImg)
                .thumbnail(0.1f)
                .dontAnimate()
                .dontTransform()
                .into(binding.ivTop);

        Glide.with(mContext)
                .load(btmImg)
                .thumbnail(0.1f)
                .dontAnimate()
                .dontTransform()
                .into(binding.ivBottom);

        Glide.with(mContext)
                .load(ctrImg)
                .thumbnail(0.5f)
                .dontAnimate()
                .dontTransform()
                .into(binding.btnShuffle);

        Glide.with(mContext)
                .load(footerImg)
                .thumbnail(0.5f)
                .dontAnimate()
                .dontTransform()
                .into(binding.ivFooter);

        // Called after the arrays are built, since setupCard indexes them by position.
        setupCards();

        binding.btnBack.setOnClickListener(v -> onBackClick(v));

        // Runs after the board is set up, so a rejected user sees the alert over a ready board and
        // leaves through its button.
        checkParticipation();
    }

    /**
     * Assigns prefData, which initData, setupCards, setupCard and the dialogs all read, so it has
     * to be set before any of them run.
     */
    @Override
    public void initParam() {
        super.initParam();
        TrackingHelper.logScreen("뷰티엔젤>카드게임", "event");
        prefData = PrefData.getInstance(this);
    }
}
