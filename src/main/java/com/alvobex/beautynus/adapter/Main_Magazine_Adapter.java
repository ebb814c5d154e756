/*
 * Lists magazine contents as cards, each with an image, like and view counts, an optional video
 * icon and a colored label chosen from the content type and its brand or category. A tap goes
 * either to a listener the caller supplied or to onContentClick, which reads the position stored
 * in the card's tag. Coupon contents first check login and store setup in PrefData. When a check
 * fails, a dialog offers login or brand joining, and its cancel button still opens the detail
 * screen. Other contents open BeautyContentsDetailActivity directly.
 */
package com.alvobex.beautynus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.BeautyContentsList;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.intro.JoinProcessStoreActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsDetailActivity;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Main_Magazine_Adapter extends RecyclerView.Adapter<Main_Magazine_Adapter.itemViewHolder> {

    /**
     * Replaced by reference in the constructors and setList; the constructor without a list keeps
     * this empty list.
     */
    public List<BeautyContentsList> contents = new ArrayList<>();
    public Context context;
    /**
     * Preferences read by onContentClick and startBrandJoin for the login, store and brand checks.
     */
    public final PrefData prefs;
    /**
     * When set, it replaces onContentClick for every card; it can find the item through the view
     * tag and getData.
     */
    public View.OnClickListener clickListener;

    public class itemViewHolder extends RecyclerView.ViewHolder {
        public View magazineView;
        public View bottomLayout;
        public ImageView image;
        public ImageView videoIcon;
        public TextView label;
        public TextView likeCount;
        public TextView viewCount;

        public itemViewHolder( View itemView ) {
            super( itemView );
            magazineView    = itemView.findViewById( R.id.view_magazine );
            bottomLayout    = itemView.findViewById( R.id.ly_bottom );
            image           = itemView.findViewById( R.id.iv_item_beauty_contents_image );
            label           = itemView.findViewById( R.id.tv_contents_label );
            videoIcon       = itemView.findViewById( R.id.iv_item_beauty_contents_video );
            viewCount       = itemView.findViewById( R.id.tv_item_beauty_contents_view );
            likeCount       = itemView.findViewById( R.id.tv_item_beauty_contents_like );

            // The image is scaled from 111 by 134 and the bottom bar from a width of 111 so they
            // line up; this uses the adapter's context, which onCreateViewHolder sets first.
            ScreenUtils.setResolutionResize(context,image.getLayoutParams(),111,134);

            ScreenUtils.setResolutionWidth(context,bottomLayout.getLayoutParams(),111);
        }
    }

    public Main_Magazine_Adapter(Context context, List<BeautyContentsList> contents) {
        this.context = context;
        prefs = PrefData.getInstance(context);
        this.contents = contents;
    }

    public Main_Magazine_Adapter(Context context, List<BeautyContentsList> contents, View.OnClickListener onClick) {
        this.context = context;
        this.contents = contents;
        prefs = PrefData.getInstance(context);
        this.clickListener = onClick;
    }

    public Main_Magazine_Adapter(Context context, View.OnClickListener onClick) {
        this.context = context;
        prefs = PrefData.getInstance(context);
        this.clickListener = onClick;
    }

    /**
     * Plain lookup without a bounds check; callers pass the position stored in a card's tag.
     */
    public BeautyContentsList getData(final int position){
        return contents.get(position);
    }

    @Override
    public int getItemCount() {
        if( contents == null ) return 0;
        return  contents.size();
    }

    public void setList(List<BeautyContentsList> beauty_list_data){
        try {
            // Clears the old list in place only when it is a different, non-empty object, since
            // clearing the same object would wipe the new data too; the caller that supplied the
            // old list sees it emptied.
            if( this.contents != null && this.contents != beauty_list_data && contents.size() > 0 ) contents.clear();
            this.contents = beauty_list_data;
            notifyDataSetChanged();
        }catch (Exception e){
            // If clear fails, for example on an unmodifiable list, the old list stays, nothing is
            // redrawn, and the exception is only printed.
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public itemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must run before the holder is built, since the inner holder's constructor sizes
        // views with this context. It also switches later Glide calls and click intents to the
        // parent's context.
        context = parent.getContext();
        return new itemViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_home_magazine_contents, null ) );
    }

    @Override
    public void onBindViewHolder(@NonNull final itemViewHolder holder, final int position) {

        final BeautyContentsList content = contents.get( position );

        // If loading fails, the image chosen by CommonUtils.getSaveMainBrand is shown instead;
        // nothing is shown while loading.
        Glide.with(context)
                .load( content.getImagePath() )
                .error(CommonUtils.getSaveMainBrand(context))
                .dontTransform()
                .dontAnimate()
                .into( holder.image );

        // "V" contents show the video icon and a label only for five known brand names, each with
        // a fixed color; other brands leave the label as the recycled holder last had it.
        if( "V".equals( content.getContentGbn() ) ) {
            holder.videoIcon.setVisibility( View.VISIBLE );

            if("설화수".equals( content.getBrandNm())){
                showBrandLabel(content.getBrandNm(), holder.label, "#d27e3b");
            }else if("헤라".equals( content.getBrandNm())){
                showBrandLabel(content.getBrandNm(), holder.label, "#5c276e");
            }else if("ALVOBEX".equals( content.getBrandNm())){
                // The "ALVOBEX" brand is shown under its Korean name rather than the raw
                // value.
                showBrandLabel("아모레퍼시픽", holder.label, "#0b2317");
            }else if("프리메라".equals( content.getBrandNm())){
                showBrandLabel(content.getBrandNm(), holder.label, "#719883");
            }else if("통합".equals( content.getBrandNm())){
                showBrandLabel(content.getBrandNm(), holder.label, "#0b2560");
            }
        }else if("C".equals( content.getContentGbn() )){
            // "C" contents hide the video icon and label only four categories, all in one color,
            // hiding the label otherwise; any other content type changes neither icon nor label.
            holder.videoIcon.setVisibility( View.GONE );

            if("생활".equals( content.getCategoryNm() )||"뷰티".equals( content.getCategoryNm() )||"패션".equals( content.getCategoryNm() ) ||"뷰티it슈".equals( content.getCategoryNm() )){
                showBrandLabel(content.getCategoryNm(), holder.label, "#0b2560");
            }else{
                holder.label.setVisibility( View.GONE );
            }
        }

        // Counts are shown as given, with no fallback for empty values.
        holder.likeCount.setText( content.getLikeCnt() );
        holder.viewCount.setText( content.getViewCnt() );

        if (ScreenUtils.isTabletDevice(context)) {
            holder.likeCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            holder.viewCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
        }

        // Rewritten on each bind so the click handling, shared or supplied, can look up the item
        // by position.
        holder.magazineView.setTag(position);
        if ( this.clickListener == null ) {
            holder.magazineView.setOnClickListener(v -> Main_Magazine_Adapter.this.onContentClick(v));
        } else {
            holder.magazineView.setOnClickListener( this.clickListener );
        }
    }

    /**
     * Makes the label visible every time, so a label hidden for an earlier item reappears;
     * Color.parseColor accepts "#rrggbb" strings like those passed here and throws
     * IllegalArgumentException for a malformed code.
     */
    public final void showBrandLabel(String content, TextView label, String colorCode) {
        label.setVisibility(View.VISIBLE);
        label.setText(content);
        label.setBackgroundColor(Color.parseColor(colorCode));
    }

    public final void onContentClick(final View v) {
        // Unboxes the tag set in onBindViewHolder, so the view must carry an Integer tag.
        final int position = (int)v.getTag();
        // Coupon contents need both login and store setup to open directly. Logged in without a
        // store leads to the brand join dialog; not logged in leads to the login dialog.
        if ( "Y".equals( contents.get( position ).getCouponYn() ) ) {
            if (prefs.getPREF_LOGIN_STATE()) {
                if ( prefs.isStoreYN() ) {
                    Intent intent = new Intent( context, BeautyContentsDetailActivity.class );
                    intent.putExtra("seq", contents.get( position ).getContentSeq());
                    intent.putExtra("title", contents.get( position ).getTitle());
                    intent.putExtra("categoryNm", contents.get( position ).getCategoryNm());
                    intent.putExtra("brandNm", contents.get( position ).getBrandNm());
                    intent.putExtra("ContentGbn", contents.get( position ).getContentGbn());
                    context.startActivity(intent);
                } else {
                    // A failure building or showing the dialog is swallowed, and the tap then does
                    // nothing.
                    try {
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
                                        Intent intent = new Intent( context, BeautyContentsDetailActivity.class );
                                        intent.putExtra("seq", contents.get( position ).getContentSeq());
                                        intent.putExtra("title", contents.get( position ).getTitle());
                                        intent.putExtra("categoryNm", contents.get( position ).getCategoryNm());
                                        intent.putExtra("brandNm", contents.get( position ).getBrandNm());
                                        intent.putExtra("ContentGbn", contents.get( position ).getContentGbn());
                                        context.startActivity(intent);
                                    }
                                }).create().show();
                    }catch (Exception e){
                    }
                }
            }else {
                try {
                    new AlertDialog.Builder(context)
                            .setMessage("로그인 후 영상을 시청하시면 쿠폰이 제공됩니다. 로그인 하시겠습니까?")
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // The context is cast to Activity here, so this path needs an
                                    // Activity context; the request code lets that activity
                                    // receive the login result.
                                    CommonUtils.moveToLoginPage((Activity) context, CommonUtils.REQUEST_RESULT_LOGIN_OK);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                                    intent.putExtra("seq", contents.get(position).getContentSeq());
                                    intent.putExtra("title", contents.get(position).getTitle());
                                    intent.putExtra("categoryNm", contents.get(position).getCategoryNm());
                                    intent.putExtra("brandNm", contents.get(position).getBrandNm());
                                    intent.putExtra("ContentGbn", contents.get(position).getContentGbn());
                                    context.startActivity(intent);
                                }
                            }).create().show();
                }catch (Exception e){
                }
            }
        } else {
            // Any couponYn other than "Y", including null, opens the detail screen right away with
            // sequence, title, category, brand and type.
            Intent intent = new Intent( context, BeautyContentsDetailActivity.class );
            intent.putExtra("seq", contents.get( position ).getContentSeq());
            intent.putExtra("title", contents.get( position ).getTitle());
            intent.putExtra("categoryNm", contents.get( position ).getCategoryNm());
            intent.putExtra("brandNm", contents.get( position ).getBrandNm());
            intent.putExtra("ContentGbn", contents.get( position ).getContentGbn());
            context.startActivity(intent);
        }
    }

    public void startBrandJoin() {
        // Each of the four brand flags yields the same common message; when none is set, msg stays
        // null and the dialog shows no message text.
        String msg = null;
        if (prefs.isBrandSulwhasoo()) {
            msg = context.getString(R.string.str_brand_join_common);
        } else if (prefs.isBrandHera()) {
            msg = context.getString(R.string.str_brand_join_common);
        } else if (prefs.isBrandAlvobex()) {
            msg = context.getString(R.string.str_brand_join_common);
        } else if (prefs.isBrandPrimera()) {
            msg = context.getString(R.string.str_brand_join_common);
        }

        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The join screen is opened with backYn true and mFlag "adapter_event".
                        Intent intent = new Intent( context, JoinProcessStoreActivity.class );
                        intent.putExtra("backYn", true);
                        intent.putExtra("mFlag", "adapter_event");
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).create().show();
    }
}
