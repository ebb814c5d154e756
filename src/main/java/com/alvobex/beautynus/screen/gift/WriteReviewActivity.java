/*
 * Lets the member write a new review or edit an existing one for a shop product, then sends it.
 * initParam reads the extras. initData sets the button labels, wires three photo slots with pick
 * and delete, counts typed characters and, in edit mode, loads the stored review into the form.
 * Each picked photo is copied into the cache directory and kept in images by slot. sendReview
 * validates rating, text and terms, then queues the modify or insert call with those files and
 * closes with RESULT_OK on code "200".
 */
package com.alvobex.beautynus.screen.gift;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APICall;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.DetailReviewObject;
import com.alvobex.beautynus.api.call.CallReviewData;
import com.alvobex.beautynus.api.call.CallReviewInsertData;
import com.alvobex.beautynus.api.call.CallReviewModifyData;
import com.alvobex.beautynus.api.model.BaseDataModel;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.databinding.ActivityWriteReviewBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.bumptech.glide.Glide;
import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes (reviewType "NEW") or edits (reviewType "EDIT" with reviewSeq) the review of a gift or
 * premium shop product (productSeq, shopType, category "MRV"): star rating, text and up to three
 * photos. An edit first loads the review; the terms must be agreed before sending.
 */
public class WriteReviewActivity extends BaseActivity<ActivityWriteReviewBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * The limit is shown in the counter and checked in sendReview, but it is not enforced while
     * typing.
     */
    public static final int MAX_LENGTH = 1000;

    public String productSeq = "", category = "", reviewType = "", reviewSeq = "", shopType = "";
    /**
     * One entry per photo slot, 0 to 2. Null means no new file for that slot, and the whole array
     * is passed to the send call.
     */
    public final File[] images = new File[3];
    /**
     * The slot whose picker is open, so onActivityResult knows where the result belongs.
     */
    private int pickSlot;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_write_review;
    }

    @Override
    public int initVariableId() {
        return com.alvobex.beautynus.BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        productSeq = valueOf(intent.getStringExtra("productSeq"));
        category = valueOf(intent.getStringExtra("category"));
        reviewType = valueOf(intent.getStringExtra("reviewType"));
        reviewSeq = valueOf(intent.getStringExtra("reviewSeq"));
        shopType = valueOf(intent.getStringExtra("shopType"));
    }

    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    public boolean isEdit() {
        // Any reviewType other than "EDIT", an empty one included, means a new review.
        return "EDIT".equals(reviewType);
    }

    @Override
    public void initData() {
        super.initData();
        binding.btnBack.setText("닫기");
        binding.btnWrite.setText(isEdit() ? "수정" : "등록");
        binding.btnBack.setOnClickListener(this);
        binding.btnWrite.setOnClickListener(this);
        binding.tvReviewTermsDetail.setText("리뷰 약관 보기");
        binding.tvReviewTermsDetail.setOnClickListener(this);
        // The slot views and delete buttons are matched by index, so the delete for slot i clears
        // the same entry of images that picking for slot i fills.
        ImageView[] slots = {binding.ivSavePic00, binding.ivSavePic01, binding.ivSavePic02};
        ImageView[] deletes = {binding.ivDelPic00, binding.ivDelPic01, binding.ivDelPic02};
        for (int i = 0; i < 3; i++) {
            final int slot = i;
            slots[i].setOnClickListener(v -> pickImage(slot));
            deletes[i].setOnClickListener(v -> setImage(slot, null));
        }
        binding.tvEdCnt.setText("0/" + MAX_LENGTH);
        binding.etWriteTxt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Shows the current length against the limit, e.g. "12/1000". Longer text is still
                // accepted here and rejected only when sending.
                binding.tvEdCnt.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        if (isEdit()) loadReview();
    }

    public void loadReview() {
        showProgressDialog();
        APICallRuller.getInstance().addCall(new CallReviewData(mContext, reviewSeq, new ActionResponseListener<DetailReviewObject>() {
            @Override
            public void onResponse(DetailReviewObject review) {
                dismissProgressDialog();
                // A missing or non-"200" response leaves the form blank and shows no message.
                if (review == null || !"200".equals(review.getResultCode())) return;
                binding.etWriteTxt.setText(review.getContent());
                try {
                    // A star point that isn't a number leaves the rating bar unchanged instead of
                    // failing the load.
                    binding.rbWriteStar.setRating(Float.parseFloat(review.getStarPoint()));
                } catch (Exception ignored) {
                }
                String[] paths = {review.getImagePath1(), review.getImagePath2(), review.getImagePath3()};
                ImageView[] slots = {binding.ivSavePic00, binding.ivSavePic01, binding.ivSavePic02};
                // Stored pictures are only drawn into their slots and images stays null for them,
                // so a send carries a file only for a slot picked again.
                for (int i = 0; i < 3; i++) {
                    if (!TextUtils.isEmpty(paths[i])) Glide.with(WriteReviewActivity.this).load(paths[i]).into(slots[i]);
                }
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    public void pickImage(int slot) {
        pickSlot = slot;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request codes 100 to 102 encode the slot.
        startActivityForResult(intent, 100 + slot);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, empty results and results whose request code doesn't match the
        // slot last opened.
        if (resultCode != RESULT_OK || data == null || data.getData() == null || requestCode != 100 + pickSlot) return;
        setImage(pickSlot, copyToCache(data.getData(), pickSlot));
    }

    /** The picked image copied to a file, as the multipart upload needs one; null if it can't be read. */
    public File copyToCache(Uri uri, int slot) {
        // The name includes the slot and the current time, so repeated picks write to new files.
        File file = new File(getCacheDir(), "review_" + slot + "_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    public void setImage(int slot, File file) {
        images[slot] = file;
        ImageView[] slots = {binding.ivSavePic00, binding.ivSavePic01, binding.ivSavePic02};
        // A null file, from delete or a failed copy, clears both the entry and the picture.
        if (file == null) slots[slot].setImageDrawable(null);
        else Glide.with(this).load(file).into(slots[slot]);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        } else if (v == binding.tvReviewTermsDetail) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Common.AppExperienceReviewTerms)));
        } else if (v == binding.btnWrite) {
            sendReview();
        }
    }

    public void sendReview() {
        String content = binding.etWriteTxt.getText().toString().trim();
        // The rating is truncated, so 3.5 stars are sent as "3".
        String starPoint = String.valueOf((int) binding.rbWriteStar.getRating());
        String message = null;
        // The checks run in order and only the first failing one is shown: rating below one star,
        // empty text after trimming, text over MAX_LENGTH, terms not agreed.
        if (binding.rbWriteStar.getRating() < 1) message = "별점을 선택해주세요.";
        else if (TextUtils.isEmpty(content)) message = "내용을 입력해주세요.";
        else if (content.length() > MAX_LENGTH) message = "내용은 " + MAX_LENGTH + "자까지 입력할 수 있습니다.";
        else if (!binding.cbAgreeTerms.isChecked()) message = "리뷰 약관에 동의해주세요.";
        if (message != null) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            return;
        }
        // A shopType starting with "G" sends "G"; anything else, an empty one included, sends "P".
        String serviceType = shopType.startsWith("G") ? "G" : "P";
        ActionResponseListener<BaseDataModel> listener = new ActionResponseListener<BaseDataModel>() {
            @Override
            public void onResponse(BaseDataModel response) {
                dismissProgressDialog();
                // Only "200" counts as success: the caller gets RESULT_OK and the screen closes.
                // Otherwise the screen stays open with the server message or the generic error.
                if (response != null && "200".equals(response.resultCode)) {
                    Toast.makeText(mContext, isEdit() ? "리뷰가 수정되었습니다." : "리뷰가 등록되었습니다.", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    String msg = response == null || TextUtils.isEmpty(response.resultMsg) ? getString(R.string.str_error_msg_500) : response.resultMsg;
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
                Toast.makeText(mContext, getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
            }
        };
        // An edit sends reviewSeq to the modify call. A new review sends category, productSeq and
        // the stored member name to the insert call. Both get the rating, text and photo files.
        APICall call = isEdit()
                ? new CallReviewModifyData(mContext, "", serviceType, content, reviewSeq, starPoint, images, listener)
                : new CallReviewInsertData(mContext, "", serviceType, category, productSeq, content,
                PrefData.getInstance(mContext).getPREF_NAME(), starPoint, images, listener);
        showProgressDialog();
        APICallRuller.getInstance().addCall(call);
        APICallRuller.getInstance().runNext();
    }
}
