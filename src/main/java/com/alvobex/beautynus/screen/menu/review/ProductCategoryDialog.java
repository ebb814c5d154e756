/*
 * Picks product categories in two levels and reports the choice through a Result. The constructor
 * copies the caller's current selection; onCreate wires reset and apply and starts loadCategories,
 * which fetches the list off the main thread and then calls showCategories. showCategories
 * rebuilds both levels from cateList, category1Code and category2Codes, so every change of
 * selection edits those fields and redraws. Apply hands a copy of the chosen codes to the Result
 * and dismisses the dialog.
 */
package com.alvobex.beautynus.screen.menu.review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.ProductCategoryListObject;
import com.alvobex.beautynus.api.ProductCategoryObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseDialog;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

/**
 * Product category picker: one first-level category (or "전체", code "") and any of its
 * second-level categories. Apply hands the first-level code and name and the chosen second-level
 * codes to the screen's callback; the current selection is shown checked when the dialog opens.
 */
public class ProductCategoryDialog extends BaseDialog {

    /**
     * Common shape behind the three public constructors; each adapts its screen's callback to this
     * by method reference.
     */
    interface Result {
        void done(String category1Code, String category1Name, ArrayList<String> category2Codes);
    }

    public RadioGroup category1Group;
    public LinearLayout category2Layout;
    /**
     * Holds both levels in one flat list; it stays empty if loading fails, so only the "전체" entry
     * is shown.
     */
    public ArrayList<ProductCategoryObject> cateList = new ArrayList<>();
    /**
     * Never null after construction; "" stands for the "전체" entry.
     */
    public String category1Code;
    /**
     * The dialog's own copy, so check-box edits do not touch the caller's list before apply.
     */
    public ArrayList<String> category2Codes;
    private final Result result;

    public ProductCategoryDialog(Context context, String category1Code, ArrayList<String> category2Codes, ProductInfoReviewActivity.AlertDialogCallback callback) {
        // The cast gives the method reference the Result type, which selects the package-private
        // constructor below.
        this(context, category1Code, category2Codes, (Result) callback::alertDialogCallback);
    }

    public ProductCategoryDialog(Context context, String category1Code, ArrayList<String> category2Codes, ProductInfoListFragment.AlertDialogCallback callback) {
        this(context, category1Code, category2Codes, (Result) callback::alertDialogCallback);
    }

    public ProductCategoryDialog(Context context, String category1Code, ArrayList<String> category2Codes, ProductInfoSearchResultActivity.AlertDialogCallback callback) {
        this(context, category1Code, category2Codes, (Result) callback::alertDialogCallback);
    }

    ProductCategoryDialog(Context context, String category1Code, ArrayList<String> category2Codes, Result result) {
        super(context, R.style.Theme_RecommendedProductDialog);
        // A null code becomes "", so showCategories can call isEmpty and equals on it without
        // checks.
        this.category1Code = category1Code == null ? "" : category1Code;
        this.category2Codes = category2Codes == null ? new ArrayList<>() : new ArrayList<>(category2Codes);
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_category);
        category1Group = findViewById(R.id.rg_product_category1);
        category2Layout = findViewById(R.id.ll_product_category2);
        // Reset only changes the on-screen choice; nothing reaches the caller until apply is
        // pressed.
        findViewById(R.id.bt_product_category_reset).setOnClickListener(v -> {
            category1Code = "";
            category2Codes.clear();
            showCategories();
        });
        findViewById(R.id.bt_product_category_apply).setOnClickListener(v -> {
            // The name is looked up in cateList, so the "전체" entry or an unknown code gives "".
            result.done(category1Code, getCategoryName(category1Code), new ArrayList<>(category2Codes));
            dismiss();
        });
        // Until the response arrives both groups are empty; the radios appear in onPostExecute.
        loadCategories();
    }

    /** Name of a category code, "" for none or an unknown code. */
    public String getCategoryName(String code) {
        for (ProductCategoryObject item : cateList) {
            // The first match wins; entries with a null code are skipped.
            if (item.categoryCd != null && item.categoryCd.equals(code)) return item.categoryNm;
        }
        return "";
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadCategories() {
        new AsyncTask<Void, Void, ProductCategoryListObject>() {
            @Override
            public void onPreExecute() {
                showProgress();
            }

            @Override
            public ProductCategoryListObject doInBackground(Void... params) {
                try {
                    // Runs on the background thread; any exception, including a JSON parse error,
                    // turns into null.
                    String data = ReadURL.getJsonData(Common.AppProductCateList);
                    return new GsonBuilder().create().fromJson(data, ProductCategoryListObject.class);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(ProductCategoryListObject object) {
                hideProgress();
                // Only a "200" result with a list replaces cateList; otherwise the current list
                // stays and the dialog is still drawn.
                if (object != null && "200".equals(object.resultCode) && object.cateList != null) {
                    cateList = object.cateList;
                }
                showCategories();
            }
        }.execute();
    }

    /** First-level categories (nLevel 1) as radio buttons, the chosen one's children as check boxes. */
    public void showCategories() {
        // Detached so that clearing and re-adding buttons, and the setChecked in addCategory1,
        // cannot fire it and redraw recursively.
        category1Group.setOnCheckedChangeListener(null);
        category1Group.removeAllViews();
        addCategory1("", "전체");
        for (ProductCategoryObject item : cateList) {
            if ("1".equals(item.nLevel)) addCategory1(item.categoryCd, item.categoryNm);
        }
        category1Group.setOnCheckedChangeListener((group, checkedId) -> {
            // The tag holds the category code; second-level choices are cleared because they
            // belong to the previous first level.
            category1Code = (String) group.findViewById(checkedId).getTag();
            category2Codes.clear();
            showCategories();
        });
        category2Layout.removeAllViews();
        for (ProductCategoryObject item : cateList) {
            // Children are matched by parent code, so "전체" shows none; with category1Code "A",
            // only non-level-1 items whose ucategoryCd is "A" appear.
            if (!"1".equals(item.nLevel) && !category1Code.isEmpty() && category1Code.equals(item.ucategoryCd)) {
                CheckBox box = new CheckBox(getContext());
                box.setText(item.categoryNm);
                // Restores the earlier check state, which keeps the current selection visible
                // after a redraw or on opening.
                box.setChecked(category2Codes.contains(item.categoryCd));
                box.setOnCheckedChangeListener((b, checked) -> {
                    // Removing first and then adding keeps each code at most once in the list.
                    category2Codes.remove(item.categoryCd);
                    if (checked) category2Codes.add(item.categoryCd);
                });
                category2Layout.addView(box);
            }
        }
    }

    private void addCategory1(String code, String name) {
        RadioButton button = new RadioButton(getContext());
        // Ids follow the position in the group: "전체" gets 1, the first level-1 category 2, and so
        // on, so each id is unique within the group.
        button.setId(category1Group.getChildCount() + 1);
        button.setTag(code);
        button.setText(name);
        category1Group.addView(button);
        // Checked after addView so the group records it as its checked button.
        if (code.equals(category1Code)) button.setChecked(true);
    }
}
