/*
 * Lists membership partners as rows of a name and a round profile picture, choosing per row
 * whether to show the FROM or the TO side of an entry. The literal 없음 marks absent names, ids and
 * photo paths. On it, onBindViewHolder falls back from name to id and from photo to a default
 * image, and loads real photos through imageViewCircle.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.SumMemberList;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;

public class SumMemberShipAdapter extends RecyclerView.Adapter<SumMemberShipAdapter.MyHolder> {

    public Context context;
    public ArrayList<SumMemberList> memberList;

    public SumMemberShipAdapter(Context context, ArrayList<SumMemberList> memberList) {
        this.context = context;
        this.memberList = memberList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sum_membership_item, null);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    /**
     * Returns an empty string for null or empty input, the first two characters when the input is
     * longer than two, and the input itself otherwise; abcd gives ab, and ab stays ab.
     */
    public String getChangeID(String data) {
        String str = data;

        String temp = "";

        if(str == null || "".equals(str)){
            temp = "";
        }else{
            if(str.length() > 2){
                temp = str.substring(0, 2);
                for(int i=2;i<str.length();i++){
                    temp = temp + "";
                }
            }else{
                temp = str;
            }
        }

        return temp;
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    /**
     * Glide shows the default image while loading and on failure; once the bitmap is ready, it is
     * wrapped in a circular drawable that replaces the square one set by the superclass call.
     * Exceptions thrown while building the request are printed, and the view is left as it was.
     */
    public void imageViewCircle(String imagePath, ImageView imageView) {
        try {
            Glide.with(context).load(imagePath)
                .asBitmap()
                .centerCrop().placeholder(R.mipmap.sum_default).error(R.mipmap.sum_default).into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        super.onResourceReady(resource, animation);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCircular(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A TOID of 없음 means the row shows the FROM side; otherwise it shows the TO side, each
        // using the name when present and the id when the name is 없음.
        if ("없음".equals(memberList.get(position).getTOID())) {
            String name = "";

            if ("없음".equals(memberList.get(position).getFROMNM())) {
                name = StringUtil.getChangeName(memberList.get(position).getFROMID());
            } else {
                name = StringUtil.getChangeName(memberList.get(position).getFROMNM());
            }

            holder.nameView.setText(name);

            String fromPath = memberList.get(position).getFROMPROFILE();

            // Path 없음 sets the default image, while an empty path sets nothing, so a recycled
            // holder keeps the picture it showed before.
            if ("없음".equals(fromPath)) {
                holder.profileImage.setImageResource(R.mipmap.sum_default);
            } else if (!"".equals(fromPath)) {
                imageViewCircle(fromPath, holder.profileImage);
            }
        } else {
            String name = "";

            if ("없음".equals(memberList.get(position).getTONM())) {
                name = StringUtil.getChangeName(memberList.get(position).getTOID());
            } else {
                name = StringUtil.getChangeName(memberList.get(position).getTONM());
            }

            holder.nameView.setText(name);

            String toPath = memberList.get(position).getTOPROFILE();

            if ("없음".equals(toPath)) {
                holder.profileImage.setImageResource(R.mipmap.sum_default);
            } else if (!"".equals(toPath)) {
                imageViewCircle(toPath, holder.profileImage);
            }
        }
    }

    /**
     * Caches the two views a row binds, looked up in the inflated item layout.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        public ImageView profileImage;
        public TextView nameView;

        public MyHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.iv_sum_member_profile_1);
            nameView = itemView.findViewById(R.id.tv_sum_member_name_1);
        }
    }
}
