/*
 * Binds a list of MainHomeMagazine_item entries into home-screen magazine cards, each with a cover
 * image, a colored brand or category label, a video icon for video content, and like and view
 * counts. onCreateViewHolder stores the parent's context in the shared context field before it
 * builds the holder. The holder constructor and every later bind, dialog and navigation use that
 * field. Tapping a card runs an externally supplied clickListener if one is set. Otherwise it logs
 * a tracking event, checks the login and store state read from PrefData, and then opens
 * BeautyContentsDetailActivity.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.model.MainHomeMagazine_item;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.intro.JoinProcessStoreActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsDetailActivity;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Home_Magazine_Adapter extends RecyclerView.Adapter<Home_Magazine_Adapter.itemViewHolder> {
    /**
     * Read only inside the built-in click handler at tap time, so login or store changes made
     * after a card was bound still take effect.
     */
    public final PrefData prefData;

    public List<MainHomeMagazine_item> items = new ArrayList<>();
    /**
     * When non-null at bind time, this listener replaces the built-in navigation for that card;
     * because it is applied on each bind, assigning it later affects only cards bound afterwards.
     */
    public View.OnClickListener clickListener;
    /**
     * Overwritten by onCreateViewHolder with the RecyclerView's context, which the login path
     * casts to Activity.
     */
    public Context context;

    public Home_Magazine_Adapter(Context context, List<MainHomeMagazine_item> items) {
        this.context = context;
        this.prefData = PrefData.getInstance(context);
        this.items = items;
    }

    /**
     * Not bounds-checked: an index outside 0..size-1 throws, and it fails outright if the list was
     * set to null.
     */
    public MainHomeMagazine_item getData(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setList(null), is reported as empty, so RecyclerView never
        // calls onBindViewHolder against it.
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {
        public View magazineView;          //매거진 뷰
        public View bottomLayout;          //차트, 좋아요, 조회수 부분 레이어

        public ImageView imageView;        // 표지
        public TextView labelView;         // 라벨
        public ImageView videoIcon;        //아이콘
        public TextView viewCountView;     //조회수
        public TextView likeCountView;     //좋아요수

        /**
         * Runs from onCreateViewHolder after the outer context field has been replaced, so
         * ScreenUtils sizes the cover image and bottom bar against the RecyclerView's context once
         * per holder, not on every bind.
         */
        public itemViewHolder(View itemView) {
            super(itemView);

            this.magazineView = itemView.findViewById(R.id.view_magazine);
            bottomLayout = itemView.findViewById(R.id.ly_bottom);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_item_beauty_contents_image);
            this.labelView = (TextView) itemView.findViewById(R.id.tv_contents_label);
            this.videoIcon = (ImageView) itemView.findViewById(R.id.iv_item_beauty_contents_video);
            this.viewCountView = (TextView) itemView.findViewById(R.id.tv_item_beauty_contents_view);
            this.likeCountView = (TextView) itemView.findViewById(R.id.tv_item_beauty_contents_like);


            ScreenUtils.setResolutionResize(context, imageView.getLayoutParams(), 100, 112);
            ScreenUtils.setResolutionWidth(context, bottomLayout.getLayoutParams(), 100);
        }

    }

    /**
     * Replaces the list with data. The old list is cleared first, unless the caller passed the same
     * list object that is already held.
     */
    public void setList(List<MainHomeMagazine_item> data) {
        try {
            if (items != null && items != data && items.size() > 0) {
                items.clear();
            }

            // The new list is held by reference, not copied, so later changes the caller makes to
            // it show up after the next notify; null is accepted and leaves the adapter empty.
            this.items = data;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ItemViewHolder 에 View 설정
     */
    @Override
    public void onBindViewHolder(@NonNull Home_Magazine_Adapter.itemViewHolder itemViewHolder, final int position) {
        MainHomeMagazine_item item = items.get(position);
        // If imagePath fails to load, Glide shows the image from CommonUtils.getSaveMainBrand.
        // dontTransform stops Glide's scale-type crop, and dontAnimate skips the fade so a
        // recycled card switches images at once.
        Glide.with(context).load(item.imagePath).error(CommonUtils.getSaveMainBrand(context)).dontTransform().dontAnimate().into(itemViewHolder.imageView);

        // Content type "V" picks the label from brandNm and "C" picks it from categoryNm; any
        // other type changes neither the video icon nor the label.
        if ("V".equals(item.contentGbn)) {
            itemViewHolder.videoIcon.setVisibility(View.VISIBLE);
            if ("설화수".equals(item.brandNm)) {
                showLabel(item.brandNm, itemViewHolder.labelView, "#d27e3b");
            } else if ("헤라".equals(item.brandNm)) {
                showLabel(item.brandNm, itemViewHolder.labelView, "#5c276e");
            } else if ("ALVOBEX".equals(item.brandNm)) {
                // The brand code "ALVOBEX" is shown with a Korean display name rather than
                // the raw value.
                showLabel("아모레퍼시픽", itemViewHolder.labelView, "#0b2317");
            } else if ("프리메라".equals(item.brandNm)) {
                showLabel(item.brandNm, itemViewHolder.labelView, "#719883");
            } else if ("통합".equals(item.brandNm)) {
                showLabel(item.brandNm, itemViewHolder.labelView, "#0b2560");
            }
        } else if ("C".equals(item.contentGbn)) {
            // Category cards hide the video icon explicitly because the same holders are reused
            // for video and category items.
            itemViewHolder.videoIcon.setVisibility(View.GONE);
            if ("생활".equals(item.categoryNm)) {
                showLabel(item.categoryNm, itemViewHolder.labelView, "#0b2560");
            } else if ("뷰티".equals(item.categoryNm)) {
                showLabel(item.categoryNm, itemViewHolder.labelView, "#0b2560");
            } else if ("패션".equals(item.categoryNm)) {
                showLabel(item.categoryNm, itemViewHolder.labelView, "#0b2560");
            } else if ("뷰티it슈".equals(item.categoryNm)) {
                showLabel(item.categoryNm, itemViewHolder.labelView, "#0b2560");
            } else {
                // Only category items hide the label when nothing matches; the four known
                // categories all share the #0b2560 background.
                itemViewHolder.labelView.setVisibility(View.GONE);
            }
        }

        itemViewHolder.likeCountView.setText(item.likeCnt);
        itemViewHolder.viewCountView.setText(item.viewCnt);

        // Size unit 1 is TypedValue.COMPLEX_UNIT_DIP, so on tablets both counts are drawn at 20dp,
        // while phones keep the size from the layout.
        if (ScreenUtils.isTabletDevice(context)) {
            itemViewHolder.likeCountView.setTextSize(1, 20);
            itemViewHolder.viewCountView.setTextSize(1, 20);
        }

        // The bind-time position is stored on the card and read back at tap time to index items,
        // so a tap acts on whatever item sits at that index in the current list.
        itemViewHolder.magazineView.setTag(position);
        if (clickListener == null) {
            itemViewHolder.magazineView.setOnClickListener(view -> {
                int position1 = (int) view.getTag();
                // Logged on every tap, before any login or store check, with the item's title as
                // the last value.
                TrackingHelper.logEvent("뷰티엔젤>메인",  "main" , "메인화면", "이 달의 메거진 - 소메뉴", items.get(position1).title);
                // Coupon items ("Y") open directly only for a logged-in user whose store is set;
                // all other items open immediately in the else branch at the end.
                if ("Y".equals(items.get(position1).couponYn)) {

                    if (prefData.getPREF_LOGIN_STATE()) {

                        if(prefData.isStoreYN()){
                            // The same five extras, including the capitalized "ContentGbn" key,
                            // are built in four places in this listener; keep the keys identical
                            // in all of them.
                            Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                            intent.putExtra("seq", items.get(position1).contentSeq);
                            intent.putExtra("title", items.get(position1).title);
                            intent.putExtra("categoryNm", items.get(position1).categoryNm);
                            intent.putExtra("brandNm", items.get(position1).brandNm);
                            intent.putExtra("ContentGbn", items.get(position1).contentGbn);
                            context.startActivity(intent);
                        } else {
                            // If building or showing the dialog throws, the exception is dropped
                            // and the tap opens nothing.
                            try {
                                // Not cancelable, so the user must pick: OK goes on to the
                                // brand-join prompt, and Cancel opens the content without setting
                                // up a store.
                                new AlertDialog.Builder(context)
                                        .setMessage("브랜드 가입 및 매장설정 후 영상을 시청하시면 쿠폰이 제공됩니다. 지금 설정하시겠습니까?")
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                startBrandJoin();

                                            }
                                        })
                                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                                                intent.putExtra("seq", items.get(position1).contentSeq);
                                                intent.putExtra("title", items.get(position1).title);
                                                intent.putExtra("categoryNm", items.get(position1).categoryNm);
                                                intent.putExtra("brandNm", items.get(position1).brandNm);
                                                intent.putExtra("ContentGbn", items.get(position1).contentGbn);
                                                context.startActivity(intent);
                                            }
                                        })
                                        .create().show();
                            } catch (Exception e) {
                            }

                        }

                    } else {
                        try {
                            // Same two-choice pattern as the store dialog: OK leaves for the login
                            // page, and Cancel opens the content without logging in.
                            new AlertDialog.Builder(context)
                                    .setMessage("로그인 후 영상을 시청하시면 쿠폰이 제공됩니다. 로그인 하시겠습니까?")
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Requires the adapter's context to be an Activity;
                                            // the cast throws ClassCastException otherwise.
                                            CommonUtils.moveToLoginPage((Activity) context);

                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                                            intent.putExtra("seq", items.get(position1).contentSeq);
                                            intent.putExtra("title", items.get(position1).title);
                                            intent.putExtra("categoryNm", items.get(position1).categoryNm);
                                            intent.putExtra("brandNm", items.get(position1).brandNm);
                                            intent.putExtra("ContentGbn", items.get(position1).contentGbn);
                                            context.startActivity(intent);
                                        }
                                    })
                                    .create().show();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                    intent.putExtra("seq", items.get(position1).contentSeq);
                    intent.putExtra("title", items.get(position1).title);
                    intent.putExtra("categoryNm", items.get(position1).categoryNm);
                    intent.putExtra("brandNm", items.get(position1).brandNm);
                    intent.putExtra("ContentGbn", items.get(position1).contentGbn);
                    context.startActivity(intent);
                }
            });
        } else {
            // With an external listener, none of the tracking, login or coupon logic above runs
            // for this card.
            itemViewHolder.magazineView.setOnClickListener(clickListener);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string; every caller passes
     * a fixed "#rrggbb" literal.
     */
    public final void showLabel(String label, TextView tv, String color) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(label);
        tv.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Reached from the store dialog's OK button, so it stacks a second dialog on top of the tap
     * flow.
     */
    public void startBrandJoin() {
        // Each of the four brand checks picks the same common string; if none of the brand flags
        // is set, msg stays null and the dialog shows only its buttons.
        String msg = null;
        if (prefData.isBrandSulwhasoo()) {
            msg = context.getString(R.string.str_brand_join_common);
        } else if (prefData.isBrandHera()) {
            msg = context.getString(R.string.str_brand_join_common);
        } else if (prefData.isBrandAlvobex()) {
            msg = context.getString(R.string.str_brand_join_common);
        } else if (prefData.isBrandPrimera()) {
            msg = context.getString(R.string.str_brand_join_common);
        }

        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // backYn and the "adapter_event" mFlag are the extras
                        // JoinProcessStoreActivity receives when it is opened from this adapter.
                        Intent intent = new Intent(context, JoinProcessStoreActivity.class);
                        intent.putExtra("backYn", true);
                        intent.putExtra("mFlag", "adapter_event");
                        context.startActivity(intent);


                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel does nothing beyond the dialog's own dismissal, leaving the user on
                    // the current screen.
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .create().show();
    }

    /**
     * ItemViewHolder 생성
     */
    @NonNull
    @Override
    public Home_Magazine_Adapter.itemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced on every holder creation, so the holder constructor and later dialogs use the
        // RecyclerView's own context rather than the one passed to the constructor.
        context = parent.getContext();
        // Inflated with no parent, so the layout params come from the RecyclerView rather than
        // from the item layout root's XML attributes.
        Home_Magazine_Adapter.itemViewHolder holder = new Home_Magazine_Adapter.itemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_magazine_contents, null));
        return holder;
    }
}
