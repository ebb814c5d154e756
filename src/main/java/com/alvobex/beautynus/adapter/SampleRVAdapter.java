/*
 * Shows sample-shop items as rows where the user picks how many of each to exchange. The
 * constructor splits the given items once into single items and sets, and selectedType decides
 * which of the two lists the rows come from. onBindViewHolder fills each recycled row and wires
 * its minus, plus and checkbox controls. Those controls change the item's selectQuantity in place
 * and post the matching change in exchange points on RxBus. Each row also shows premium headers,
 * brand-specific limit text and backgrounds, and a sold-out state that comes from comparing the
 * brand's purchase total with a threshold; getCouponList later turns the quantities of the shown
 * list into a request payload.
 */
package com.alvobex.beautynus.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.bus.EventModel;
import com.garnolor.mvvm.bus.RxBus;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.SampleList;
import com.alvobex.beautynus.api.SampleShopTPObject;
import com.alvobex.beautynus.api.model.PremLimitModel;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVGImageView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Keeps both lists for its whole life. Switching type only changes which list positions map to, so
 * quantities picked in one list are still there after switching away and back.
 */
public class SampleRVAdapter extends RecyclerView.Adapter<SampleRVAdapter.SampleRVViewHolder> {

    public Context context;

    /**
     * Holds items whose setYn is exactly "N". Any other value, null included, puts the item in
     * setItems.
     */
    public ArrayList<SampleList> singleItems = new ArrayList<>();
    public ArrayList<SampleList> setItems = new ArrayList<>();

    /**
     * Assigned during binding. The plus handler reads it, which works because a row's button can
     * only be clicked after that row was bound.
     */
    public PrefData prefData;

    public String brandCode;
    /**
     * Per-brand premium limits held as strings. When this is null, the limit label keeps its old
     * text and the premium sold-out check throws, which falls back to showing the item as
     * available.
     */
    public PremLimitModel premLimit;

    /**
     * The value "단품" selects singleItems and any other value, null included, selects setItems.
     * getItem, getCurrentList and getItemCount all follow this same rule.
     */
    public String selectedType;

    /**
     * Per-brand purchase totals as comma-formatted strings. The commas are stripped before the
     * totals are parsed in the sold-out check.
     */
    public SampleShopTPObject priceInfo;

    public SampleRVAdapter(Context context, ArrayList<SampleList> allItems, String brandCode, PremLimitModel premLimit, String selectedType, SampleShopTPObject priceInfo) {

        this.context = context;

        this.brandCode = brandCode;
        this.premLimit = premLimit;

        this.selectedType = selectedType;

        this.priceInfo = priceInfo;


        for (SampleList item : allItems) {
            if ("N".equals(item.getSetYn())) {
                singleItems.add(item);
            } else {
                setItems.add(item);
            }
        }

    }

    /**
     * Adds one only when the new count stays within exchangeMaxCnt and the stored exchange_point
     * covers the cost of one unit; it then updates the text, checks the box and posts the positive
     * cost. Example: a set with setDeductionCnt "3", exchangeMaxCnt "2", quantity 1 and 5 points
     * goes to 2 and posts +3, and a third press fails because 3 exceeds 2.
     */
    private void increaseQuantity(SampleList sampleList, @NonNull SampleRVAdapter.SampleRVViewHolder holder, View view){
        int currentQuantity = sampleList.getSelectQuantity();
        int newQuantity = currentQuantity + 1;

        int pointExchange;

        // Only sets with a non-empty deduction count cost more than one point per unit. Single
        // items, and sets with no deduction count, cost 1.
        if("Y".equals(sampleList.getSetYn()) && !StringUtil.isEmpty(sampleList.getSetDeductionCnt())) {
            pointExchange = Integer.parseInt(sampleList.getSetDeductionCnt());
        } else {
            pointExchange = 1;
        }

        // An empty exchangeMaxCnt gives a limit of 0, so the item can never be increased.
        int limit = StringUtil.isEmpty(sampleList.getExchangeMaxCnt()) ? 0 : Integer.parseInt(sampleList.getExchangeMaxCnt());
        // Reads the balance as stored. This method does not write it back, so each press is
        // checked against the same stored value.
        int point = prefData.getInt("exchange_point", 0);

        if (newQuantity <= limit && point >= pointExchange) {
            getCouponQuantity(holder).setText(String.valueOf(newQuantity));
            sampleList.setSelectQuantity(newQuantity);
            // Checking the box fires the checkbox listener with isChecked true, which only sets
            // the tag, so no second event is posted.
            getCouponCheckBox(holder).setChecked(true);
            //조건 만족 시 selectedQuantity 증가
            RxBus.getDefault().post(new EventModel("SampleShop_coupon_quantity", pointExchange));
        }
    }

    /**
     * Positions index the list chosen by selectedType, so a position is only valid below
     * getItemCount for the same type.
     */
    public final SampleList getItem(int position) {
        return "단품".equals(selectedType) ? singleItems.get(position) : setItems.get(position);
    }

    public final ArrayList<SampleList> getCurrentList() {
        return "단품".equals(selectedType) ? singleItems : setItems;
    }

    /**
     * Builds the request body from the shown list only, with one object per item whose quantity is
     * positive, holding its seq and the quantity as requestCouponCnt. Example: quantities 0, 2 and
     * 1 give two entries. An empty list, or a list with nothing selected, gives an empty array.
     */
    public JsonArray getCouponList() {
        JsonArray couponArray = new JsonArray();
        ArrayList<SampleList> currentList = getCurrentList();

        for (SampleList item : currentList) {
            if (item.getSelectQuantity() > 0) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("seq", item.getSeq());
                jsonObject.addProperty("requestCouponCnt", item.getSelectQuantity());
                couponArray.add(jsonObject);
            }
        }

        return couponArray;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return "단품".equals(selectedType) ? singleItems.size() : setItems.size();
    }

    /**
     * Only selectedType changes here; brandCode, premLimit and priceInfo keep their constructor
     * values. Every row is then redrawn against the newly chosen list.
     */
    public void updateListAndBrand(String selectedType) {

        this.selectedType = selectedType;
        notifyDataSetChanged();
    }

    /**
     * All listeners are reattached on each bind and capture this position's sampleList, so clicks
     * act on the item the row shows now, not on one it showed before recycling.
     */
    @Override
    public void onBindViewHolder(@NonNull final SampleRVAdapter.SampleRVViewHolder holder, int position) {

        final SampleList sampleList = getItem(position);

        prefData = PrefData.getInstance(this.context);

        getCouponQuantity(holder).setText(String.valueOf(sampleList.getSelectQuantity()));

        // This count is used only for the row's label. The handlers work out the point cost again
        // themselves, each time they run.
        int coponDecreaseCnt = StringUtil.isEmpty(sampleList.getSetDeductionCnt()) ? 0 : Integer.parseInt(sampleList.getSetDeductionCnt());
        // 세트일때 보여줌
        int maxCnt = StringUtil.isEmpty(sampleList.getExchangeMaxCnt()) ? 0 : Integer.parseInt(sampleList.getExchangeMaxCnt());
        if ("Y".equals(sampleList.getSetYn())) {
            getDescLimit(holder).setText("*1개당 샘플교환개수 " + coponDecreaseCnt + "개 차감");
        } else {
            // 단품
            getDescLimit(holder).setText("*최대 " + maxCnt + "개 까지");
        }

        // Steps down to zero and does nothing below that, posting -pointExchange for each step.
        // When the count reaches 0, the quantity is stored before the box is unchecked, so the
        // checkbox listener reads 0 and posts 0. Example: a set costing 3 at quantity 1 posts -3,
        // then the uncheck posts 0.
        getMinusButton(holder).setOnClickListener(view -> {
            int pointExchange;
            if("Y".equals(sampleList.getSetYn()) && !StringUtil.isEmpty(sampleList.getSetDeductionCnt())) {
                pointExchange = Integer.parseInt(sampleList.getSetDeductionCnt());
            } else {
                pointExchange = 1;
            }

            int currentQuantity = sampleList.getSelectQuantity();
            int newQuantity = currentQuantity - 1;

            if (newQuantity >= 0) {
                getCouponQuantity(holder).setText(String.valueOf(newQuantity));
                sampleList.setSelectQuantity(newQuantity);

                if (newQuantity == 0) {
                    getCouponCheckBox(holder).setChecked(false);
                }

                //backtrackquantity
                RxBus.getDefault().post(new EventModel("SampleShop_coupon_quantity", -pointExchange));
            }
        });

        // A recycled holder still carries the previous item's listener
        getCouponCheckBox(holder).setOnCheckedChangeListener(null);
        // Restores the checked state from the stored quantity while no listener is attached, so
        // binding itself posts no event.
        getCouponCheckBox(holder).setChecked(sampleList.getSelectQuantity() > 0);
        // Unchecking refunds the whole selection at once. Example: quantity 2 of a set costing 3
        // posts -6 and resets the quantity to 0. Checking by hand only records the tag, and the
        // quantity stays unchanged until plus is pressed.
        getCouponCheckBox(holder).setOnCheckedChangeListener((buttonView, isChecked) -> {

            getCouponCheckBox(holder).setTag(isChecked);

            int pointExchange;
            if ("Y".equals(sampleList.getSetYn()) && !StringUtil.isEmpty(sampleList.getSetDeductionCnt())) {
                pointExchange = Integer.parseInt(sampleList.getSetDeductionCnt());
            } else {
                pointExchange = 1;
            }

            if (!isChecked) {
                int selectedQuantity = sampleList.getSelectQuantity();

                //backtrackquantity
                RxBus.getDefault().post(new EventModel("SampleShop_coupon_quantity", -selectedQuantity * pointExchange));
                getCouponQuantity(holder).setText(String.valueOf(0));
                sampleList.setSelectQuantity(0);
            }
        });

        getPlusButton(holder).setOnClickListener(view -> increaseQuantity(sampleList, holder, view));

        // Tablets get larger fixed text sizes and resized controls. Phones keep the sizes from the
        // layout.
        if (ScreenUtils.isTabletDevice(this.context)) {

            getSampleName(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            getDescLimit(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            getCouponQuantity(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            ScreenUtils.setResolutionResize(this.context, getCouponCheckBox(holder).getLayoutParams(), 12);
            ScreenUtils.setResolutionResize(this.context, getMinusButton(holder).getLayoutParams(), 17);
            ScreenUtils.setResolutionResize(this.context, getPlusButton(holder).getLayoutParams(), 17);

            ScreenUtils.setResolutionHeight(this.context, getPremiumLayout(holder).getLayoutParams(), 30);

            getLimitTitle(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            getLimitText(holder).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);

            ScreenUtils.setResolutionWidth(this.context, getSoldOutIcon(holder).getLayoutParams(), 55);
            ScreenUtils.setChangeDpRectSize(this.context, getMdPickIcon(holder).getLayoutParams(), 45);

            ((ConstraintLayout.LayoutParams) getCouponContents(holder).getLayoutParams()).leftMargin = ScreenUtils.convertDpToPixel(context, 40);
        }

        // MD PICK
        try {
            // A premium header appears only on the first premium item of a run: at position 0, or
            // when the previous item is not premium. The previous item is looked up only for a
            // premium item past position 0, because both tests start with the premium check and
            // the first one succeeds at position 0.
            if (("Y".equals(sampleList.getPremiumYn()) && position == 0) || ("Y".equals(sampleList.getPremiumYn()) && !"Y".equals(getItem(position - 1).getPremiumYn()))) {
                getPremiumLayout(holder).setVisibility(View.VISIBLE);
            } else {
                getPremiumLayout(holder).setVisibility(View.GONE);
            }
            if ("Y".equals(sampleList.getMdRecommendYn())) {
                getMdPickIcon(holder).setVisibility(View.VISIBLE);
            } else {
                getMdPickIcon(holder).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure in the block above hides the header and leaves the MD pick icon as it
            // was.
            getPremiumLayout(holder).setVisibility(View.GONE);
            e.printStackTrace();
        }

        // Each of the four brand codes picks its own premium limit for the label and its own row
        // background. Any other code leaves both as they were set for the item this holder showed
        // before.
        switch (brandCode) {
            case "CD001001":
                if (premLimit !=null) {
                    getLimitText(holder).setText("(" + premLimit.sPreLimit + "만원 이상 구매)");
                }
                getItemLayout(holder).setBackground(context.getResources().getDrawable(R.drawable.sample_item_bg_sul));
                break;
            case "CD001002":
                if (premLimit !=null) {
                    getLimitText(holder).setText("(" + premLimit.hPreLimit + "만원 이상 구매)");
                }
                getItemLayout(holder).setBackground(context.getResources().getDrawable(R.drawable.sample_item_bg_hera));
                break;
            case "CD001003":
                if (premLimit !=null) {
                    getLimitText(holder).setText("(" + premLimit.aPreLimit + "만원 이상 구매)");
                }
                getItemLayout(holder).setBackground(context.getResources().getDrawable(R.drawable.sample_item_bg_amore));
                break;
            case "CD001004":
                if (premLimit !=null) {
                    getLimitText(holder).setText("(" + premLimit.pPreLimit + "만원 이상 구매)");
                }
                getItemLayout(holder).setBackground(context.getResources().getDrawable(R.drawable.sample_item_bg_pri));
                break;
        }

        // Runs after the brand switch, so premium items replace the brand background with
        // premium_bg.
        if ("Y".equals(sampleList.getPremiumYn())) {
            getCouponCheckBox(holder).setBackgroundResource(R.drawable.selector_sampleshop_prim_checkbox);
            getItemLayout(holder).setBackground(context.getResources().getDrawable(R.drawable.premium_bg));
            getMinusButton(holder).setImageResource(R.drawable.icon_minus_prim);
            getPlusButton(holder).setImageResource(R.drawable.icon_plus_prim);
        } else {
            getMinusButton(holder).setImageResource(R.drawable.icon_minus);
            getPlusButton(holder).setImageResource(R.drawable.icon_plus);
            getCouponCheckBox(holder).setBackgroundResource(R.drawable.selector_sampleshop_checkbox);
        }

        // A useYn of "Y" leads to the price check below. Any other value shows the soldout icon,
        // hides the quantity controls and greys the checkbox.
        if ("Y".equals(sampleList.getUseYn())) {
            getSoldOutIcon(holder).setVisibility(View.GONE);
            getModifyLayout(holder).setVisibility(View.VISIBLE);
            getCouponCheckBox(holder).setBackgroundResource(R.drawable.selector_sampleshop_checkbox);

            //품절
            boolean isSoldOut = false;
            try {

                // 1. 프리미엄 상품인 경우 기준 금액 체크
                if ("Y".equals(sampleList.getPremiumYn())) {
                    switch (brandCode) {
                        case "CD001001":
                            isSoldOut = Integer.parseInt(priceInfo.getPriceSul().replace(",", "")) < Integer.parseInt(premLimit.sPreLimit) * 10000;
                            break;
                        case "CD001002":
                            isSoldOut = Integer.parseInt(priceInfo.getPriceHera().replace(",", "")) < Integer.parseInt(premLimit.hPreLimit) * 10000;
                            break;
                        case "CD001003":
                            isSoldOut = Integer.parseInt(priceInfo.getPriceAP().replace(",", "")) < Integer.parseInt(premLimit.aPreLimit) * 10000;
                            break;
                        case "CD001004":
                            isSoldOut = Integer.parseInt(priceInfo.getPricePri().replace(",", "")) < Integer.parseInt(premLimit.pPreLimit) * 10000;
                            break;
                    }
                } else {
                    // 2. 일반 상품인 경우 무조건 10만원 기준
                    int minimumPrice = 100000; // 기본값 100,000
                    switch (brandCode) {
                        case "CD001001":
                            isSoldOut = Integer.parseInt(priceInfo.getPriceSul().replace(",", "")) < minimumPrice;
                            break;
                        case "CD001002":
                            isSoldOut = Integer.parseInt(priceInfo.getPriceHera().replace(",", "")) < minimumPrice;
                            break;
                        case "CD001003":
                            isSoldOut = Integer.parseInt(priceInfo.getPriceAP().replace(",", "")) < minimumPrice;
                            break;
                        case "CD001004":
                            isSoldOut = Integer.parseInt(priceInfo.getPricePri().replace(",", "")) < minimumPrice;
                            break;
                    }
                }
            } catch (Exception e) {
                // Any parse failure, or a null price or limit, ends up here and marks the item as
                // available.
                e.printStackTrace();
                isSoldOut = false;
            }

            // 3. 결과에 따라 처리
            if (isSoldOut) {
                // Premium and normal items use different empty icons. Both cases hide the quantity
                // controls and grey the checkbox.
                if ("Y".equals(sampleList.getPremiumYn())) {
                    getSoldOutIcon(holder).setImageAsset("premium_empty.svg");
                } else {
                    getSoldOutIcon(holder).setImageAsset("normal_empty.svg");
                }
                getSoldOutIcon(holder).setVisibility(View.VISIBLE);
                getModifyLayout(holder).setVisibility(View.GONE);
                getCouponCheckBox(holder).setBackgroundResource(R.drawable.shape_checkbox_disable);
            } else {
                getSoldOutIcon(holder).setVisibility(View.GONE);
                getModifyLayout(holder).setVisibility(View.VISIBLE);
                getCouponCheckBox(holder).setBackgroundResource(R.drawable.selector_sampleshop_checkbox);
            }
        } else {
            getSoldOutIcon(holder).setImageAsset("soldout_icon.svg");
            getSoldOutIcon(holder).setVisibility(View.VISIBLE);
            getModifyLayout(holder).setVisibility(View.GONE);
            getCouponCheckBox(holder).setBackgroundResource(R.drawable.shape_checkbox_disable);
        }

        // The buy-availability row gets a 5dp top gap only while the icon above it is showing, and
        // no gap otherwise.
        if (getSoldOutIcon(holder).getVisibility() == View.VISIBLE) {
            ((LinearLayout.LayoutParams) getEnableBuyLayout(holder).getLayoutParams()).topMargin = ScreenUtils.convertDpToPixel(context, 5);
        } else {
            ((LinearLayout.LayoutParams) getEnableBuyLayout(holder).getLayoutParams()).topMargin = ScreenUtils.convertDpToPixel(context, 0);
        }
        // Shown only while the stored login state is true.
        if (prefData.getPREF_LOGIN_STATE()) {
            getEnableBuyLayout(holder).setVisibility(View.VISIBLE);
        } else {
            getEnableBuyLayout(holder).setVisibility(View.GONE);
        }

        getSampleName(holder).setText(sampleList.getProductNm());

        try {
            // A failed image load is only logged, and the rest of the row stays bound.
            Glide.with(context)
                    .load(sampleList.getThumbImg())
                    .into(getSampleImage(holder));
        } catch (Exception e) {
            BALog.e(e.toString());
        }

    }

    @NonNull
    @Override
    public SampleRVAdapter.SampleRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.item_gift_sample, parent, false);
        return new SampleRVViewHolder(view);
    }

    /**
     * Looks up each row view once per inflated layout. The field couponQuantity holds
     * tv_limit_title and is returned by getLimitTitle. couponQuantityView holds tv_coupon_quantity
     * and is returned by getCouponQuantity, which the quantity handlers update.
     */
    public class SampleRVViewHolder extends RecyclerView.ViewHolder {
        public TextView couponQuantity;
        public TextView descLimit;
        public ConstraintLayout itemLayout;
        public TextView sampleName;
        public ImageView sampleImage;
        public SVGImageView soldOutIcon;
        public View modifyLayout;
        public LinearLayout enableBuyLayout;
        public CheckBox couponCheckBox;
        public TextView limitText;
        public LinearLayout premiumLayout;
        public ImageView minusButton;
        public ImageView plusButton;
        public TextView couponQuantityView;
        public LinearLayout couponContents;
        public ImageView mdPickIcon;


        public SampleRVViewHolder(@NonNull View itemView) {
            super(itemView);

            couponQuantity = itemView.findViewById(R.id.tv_limit_title);
            descLimit = itemView.findViewById(R.id.tv_desc_limit);
            itemLayout = itemView.findViewById(R.id.cl_item_sample);
            sampleName = itemView.findViewById(R.id.actv_sample_name);
            sampleImage = itemView.findViewById(R.id.iv_sample);
            soldOutIcon = itemView.findViewById(R.id.iv_soldout);
            mdPickIcon = itemView.findViewById(R.id.iv_mdpick);
            modifyLayout = itemView.findViewById(R.id.ly_modifyPrd);
            enableBuyLayout = itemView.findViewById(R.id.ly_enable_buy);
            couponCheckBox = itemView.findViewById(R.id.cb_coupon);
            limitText = itemView.findViewById(R.id.tv_limit);
            premiumLayout = itemView.findViewById(R.id.ly_premium);
            minusButton = itemView.findViewById(R.id.iv_minus);
            plusButton = itemView.findViewById(R.id.iv_plus);
            couponQuantityView = itemView.findViewById(R.id.tv_coupon_quantity);
            couponContents = itemView.findViewById(R.id.ly_coupon_contents);
        }
    }

        /**
         * These static accessors return the cached holder fields and do no lookup. The adapter
         * reaches every row view through them.
         */
        public static TextView getLimitTitle(SampleRVViewHolder holder) {
            return holder.couponQuantity;
        }

        public static TextView getCouponQuantity(SampleRVViewHolder holder) {
            return holder.couponQuantityView;
        }

        public static TextView getDescLimit(SampleRVViewHolder holder) {
            return holder.descLimit;
        }

        public static ImageView getMdPickIcon(SampleRVViewHolder holder) {
            return holder.mdPickIcon;
        }

        public static ConstraintLayout getItemLayout(SampleRVViewHolder holder) {
            return holder.itemLayout;
        }

        public static View getModifyLayout(SampleRVAdapter.SampleRVViewHolder holder) {
            return holder.modifyLayout;
        }

        public static TextView getSampleName(SampleRVViewHolder holder) {
            return holder.sampleName;
        }

        public static ImageView getSampleImage(SampleRVViewHolder holder) {
            return holder.sampleImage;
        }

        public static SVGImageView getSoldOutIcon(SampleRVViewHolder holder) {
            return holder.soldOutIcon;
        }

        public static LinearLayout getEnableBuyLayout(SampleRVViewHolder holder) {
            return holder.enableBuyLayout;
        }

        public static CheckBox getCouponCheckBox(SampleRVViewHolder holder) {
            return holder.couponCheckBox;
        }

        public static TextView getLimitText(SampleRVViewHolder holder) {
            return holder.limitText;
        }

        public static LinearLayout getPremiumLayout(SampleRVViewHolder holder) {
            return holder.premiumLayout;
        }

        public static ImageView getMinusButton(SampleRVViewHolder holder) {
            return holder.minusButton;
        }

        public static ImageView getPlusButton(SampleRVViewHolder holder) {
            return holder.plusButton;
        }

        public static LinearLayout getCouponContents(SampleRVViewHolder holder) {
            return holder.couponContents;
        }

}
