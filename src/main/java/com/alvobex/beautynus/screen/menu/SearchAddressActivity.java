/*
 * Lets the user search addresses in road-name or lot-number form, page through the results and
 * return one of them to the calling screen. onCreate finds the views, sets the click handlers and
 * the scroll listener, then clicks the road tab to set the starting type. search() resets paging
 * and calls loadPage, whose AsyncTask fetches a JSON page from Common.AppSearchAddress, parses it
 * with Gson into searchResult and appends its rows to addressItems, the list shared with the
 * adapter. The scroll listener asks for further pages, gated by the loading flag and pageNumber.
 * The add button sends the selected row's zip and chosen address back through setResult.
 */
package com.alvobex.beautynus.screen.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.SearchAddressAdapter;
import com.alvobex.beautynus.api.SearchAddressList;
import com.alvobex.beautynus.api.SearchAddressObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.Map;

public class SearchAddressActivity extends BaseAppCompatActivity {

    public Context context;

    public ButtonWrap closeButton;
    public Button searchButton;
    public Button addAddressButton;
    public TextView headTitleText;

    public LinearLayout roadAddressLayout;
    public LinearLayout numberAddressLayout;
    public TextView roadAddressText;
    public TextView numberAddressText;
    public TextView searchResultText;
    public TextView emptyAddressText;
    public TextView infoText;
    public LinearLayout addressDataLayout;

    public EditText searchEdit;
    public RecyclerView addressList;

    /**
     * Either "road" or "number"; it picks both the highlighted tab and which key of a row becomes
     * the returned address.
     */
    public String searchType;
    /**
     * False lets the scroll listener ask for another page; it is true while such a page is being
     * fetched, and after an error or empty reply until search() resets it.
     */
    public boolean loading;
    /**
     * Last page requested, starting at 1; the scroll listener increments it before that page is
     * fetched.
     */
    public int pageNumber;
    /**
     * Parsed reply of the latest request; doInBackground writes it and onPostExecute reads it.
     */
    public SearchAddressList searchResult;
    /** The page request under way; a new search or address type cancels it, so its rows are not shown. */
    public AsyncTask<Void, Void, Void> pageTask;

    public SearchAddressAdapter addressAdapter;
    /**
     * The same list object is given to the adapter and is then cleared and appended in place, so
     * each change must be followed by a notify call on the adapter.
     */
    public ArrayList<SearchAddressObject> addressItems;
    public View subLine;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_address);
        context = this;
        setFindById();
        setClickEvent();
        setListener();

        // 어댑터 등록
        addressItems = new ArrayList<SearchAddressObject>();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false); // 레이아웃 매니저 설정
        addressAdapter = new SearchAddressAdapter(addressItems, (Activity)context);
        addressList.setAdapter(addressAdapter);
        addressList.setLayoutManager(layoutManager);

        pageNumber = 1;
        loading = false;

        // This must come after the adapter is created, because updateSearchTypeUi clears
        // addressItems and calls the adapter; searchType is still null here, so the click sets it
        // to "road".
        roadAddressLayout.performClick();
        headTitleText.setText("주소검색");
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action starts a search; returning false for any other
                // action leaves it to the default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        search();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        roadAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/screen/menu/SearchAddressActivity$2", "onClick");
                // Clicking the tab that is already active does nothing, so the query and the
                // results shown are kept.
                if (!"road".equals(searchType)) {
                    searchType = "road";
                    updateSearchTypeUi();
                }
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/screen/menu/SearchAddressActivity$2", "onClick");
            }
        });

        numberAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/screen/menu/SearchAddressActivity$3", "onClick");
                if (!"number".equals(searchType)) {
                    searchType = "number";
                    updateSearchTypeUi();
                }
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/screen/menu/SearchAddressActivity$3", "onClick");
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/screen/menu/SearchAddressActivity$4", "onClick");
                search();
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/screen/menu/SearchAddressActivity$4", "onClick");
            }
        });

        addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/screen/menu/SearchAddressActivity$5", "onClick");
                // Null when no row is selected; the alert is then shown and the method returns
                // early, so no result is set.
                Map<String, String> item  = addressAdapter.getSelectItem();
                if (item == null) {
                    AndroidUtil.showAlert(context, getResources().getString(R.string.not_selected_address_item), "확인", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/beautynus/screen/menu/SearchAddressActivity$5", "onClick");
                    return;
                }
                Intent intent = new Intent();
                String address = "";
                // The returned address follows the active tab: in the number tab the row's
                // "addressnumber" value is sent, while the zip comes from the same "addresszip"
                // key in both tabs.
                if("road".equals(searchType)) {
                    address = item.get("addressroad");
                } else if("number".equals(searchType)) {
                    address = item.get("addressnumber");
                }
                intent.putExtra("addresszip", item.get("addresszip"));
                intent.putExtra("address", address);

                setResult(Activity.RESULT_OK, intent);
                finish();
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/screen/menu/SearchAddressActivity$5", "onClick");
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/screen/menu/SearchAddressActivity$6", "onClick");
                // Closing returns RESULT_CANCELED with no data, so the caller gets no address.
                setResult(Activity.RESULT_CANCELED);
                finish();
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/screen/menu/SearchAddressActivity$6", "onClick");
            }
        });
    }

    /**
     * Highlights the chosen tab, dims the other and swaps the hint text, then resets everything
     * tied to the old query: the search text, list, result area, add button and any pending
     * request.
     */
    public final void updateSearchTypeUi() {
        if ("road".equals(searchType)) {
            numberAddressLayout.setSelected(false);
            roadAddressLayout.setSelected(true);
            roadAddressText.setTextColor(getResources().getColor(R.color.app_common_txt_333333));
            numberAddressText.setTextColor(getResources().getColor(R.color.app_common_txt_333333_40));
            infoText.setText(R.string.str_search_address_info_road);
        } else if ("number".equals(searchType)) {
            roadAddressLayout.setSelected(false);
            numberAddressLayout.setSelected(true);
            numberAddressText.setTextColor(getResources().getColor(R.color.app_common_txt_333333));
            roadAddressText.setTextColor(getResources().getColor(R.color.app_common_txt_333333_40));
            infoText.setText(R.string.str_search_address_info_number);
        }
        addressDataLayout.setVisibility(View.GONE);
        emptyAddressText.setVisibility(View.GONE);
        searchEdit.setText("");
        addAddressButton.setVisibility(View.GONE);
        addressItems.clear();
        if (pageTask != null) pageTask.cancel(false);
        // Tells the adapter which type is active before the emptied list is redrawn.
        addressAdapter.setSelectedFlag(searchType);
        addressAdapter.notifyDataSetChanged();
    }

    public final void search() {
        // An empty query shows an alert asking for an address and sends no request.
        if (!"".equals(searchEdit.getText().toString()) &&
                searchEdit.getText() != null) {
            // Clearing the list, cancelling the old task and resetting pageNumber and loading make
            // the new query start at page 1, so no row from the earlier query is kept.
            if(addressItems != null) addressItems.clear();
            if (pageTask != null) pageTask.cancel(false);
            pageNumber = 1;
            loading = false;
            loadPage(pageNumber);

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard so the results are not covered once they arrive.
            imm.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
        } else {
            AndroidUtil.showAlert(context, getResources().getString(R.string.add_search_address), "확인", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadPage(final int nPage) {
        // The query is read from the field here on the main thread, before the task starts;
        // doInBackground, which runs off that thread, uses only this final copy.
        final String searchText = EncodingUTF8(searchEdit.getText().toString());
        pageTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                try {
                    // Only the first page shows the progress indicator, so pages loaded while
                    // scrolling appear without it.
                    if (pageNumber == 1) {
                        showProgress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Void doInBackground(Void... params) {
                try {
                    // Example: for the second page the request is Common.AppSearchAddress followed
                    // by "?searchTxt=", the encoded query, "&pageNumber=2".
                    String url = Common.AppSearchAddress + "?searchTxt=" + searchText + "&pageNumber=" + nPage;

                    String json = ReadURL.getJsonData(url);
                    Gson gson = new GsonBuilder().create();
                    searchResult = gson.fromJson(json, SearchAddressList.class);
                } catch (Exception e) {
                    // On any failure the progress is hidden here, and searchResult is cleared so
                    // that no earlier page is shown again.
                    searchResult = null;
                    hideProgress();
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                try {
                    hideProgress();
                    // If doInBackground threw, searchResult is null; that throws here, and the
                    // catch below swallows it, leaving loading unchanged.
                    switch (searchResult.getResultCode()) {
                        case "200":
                            addressDataLayout.setVisibility(View.VISIBLE);
                            addAddressButton.setVisibility(View.VISIBLE);
                            emptyAddressText.setVisibility(View.GONE);
                            // Rows are appended, so each new page extends the list that search()
                            // started empty.
                            addressItems.addAll(searchResult.getCicdedRdnmLdgrAddrTcVo());
                            addressAdapter.notifyDataSetChanged();

                            // Builds the heading as the quoted query in the accent colour followed
                            // by " 검색 결과입니다. " in the normal text colour; each span covers its
                            // whole string and append joins the two.
                            Spannable searchText = new SpannableString("'"+searchEdit.getText().toString()+"'");
                            searchText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_497ae7)),
                                    0, searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            searchResultText.setText(searchText);

                            Spannable subText = new SpannableString(" 검색 결과입니다. ");
                            subText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_common_txt_333333)),
                                    0, subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            searchResultText.append(subText);

                            // Allows the scroll listener to ask for the next page.
                            loading = false;
                            break;
                        // Error codes set loading to true, so scrolling fetches no further pages
                        // until search() resets it; the toast is shown only when the first page
                        // failed.
                        case "400":
                        case "500":
                            if(pageNumber == 1) Toast.makeText(context, "조회가 실패하였습니다.", Toast.LENGTH_SHORT).show();
                            loading = true;
                            break;
                        // "401" on the first page shows the no-result text in place of the list
                        // and hides the add button; on later pages it only stops further paging.
                        case "401":
                            if(pageNumber == 1) {
                                Toast.makeText(context, "검색 결과가 없습니다.", Toast.LENGTH_SHORT).show();
                                addressDataLayout.setVisibility(View.GONE);
                                addAddressButton.setVisibility(View.GONE);
                                emptyAddressText.setVisibility(View.VISIBLE);
                            }
                            loading = true;
                            break;
                        // Any other code changes no view and leaves loading as it was.
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @Override
    public void setFindById() {
        super.setFindById();
        roadAddressLayout = (LinearLayout) findViewById(R.id.ll_road_address);
        numberAddressLayout = (LinearLayout) findViewById(R.id.ll_number_address);
        addressDataLayout = (LinearLayout) findViewById(R.id.ll_address_data);
        roadAddressText = (TextView) findViewById(R.id.tv_road_address);
        numberAddressText = (TextView) findViewById(R.id.tv_number_address);
        headTitleText = (TextView) findViewById(R.id.tv_2depth_head_title);
        searchResultText = (TextView) findViewById(R.id.tv_search);
        emptyAddressText = (TextView) findViewById(R.id.tv_not_address_data);
        infoText = (TextView) findViewById(R.id.tv_reservation1);

        searchEdit = (EditText) findViewById(R.id.et_search_address);
        searchButton = (Button) findViewById(R.id.bt_search_address);
        addAddressButton = (Button) findViewById(R.id.add_address);
        addressList = (RecyclerView) findViewById(R.id.recy_address_list);
        subLine = findViewById(R.id.sub_line);

        closeButton = (ButtonWrap) findViewById(R.id.bt_2depth_head_x_close);
    }

    @Override
    public void setListener() {
        // scrollListener is a field initializer, so it is already set when onCreate calls this
        // method.
        addressList.addOnScrollListener(scrollListener);
        super.setListener();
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

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast holds because onCreate gives this RecyclerView a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager(); // 레이아웃 매니저

            int totalCount = layoutManager.getItemCount(); // 전체 항목 개수
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition(); // 마지막으로 완전히 보이는 항목 위치

            if(totalCount > 0) {
                // Example: with 20 rows, once row 17 is fully visible (17 >= 20 - 3) the next page
                // is requested. findLastCompletelyVisibleItemPosition returns -1 when no row is
                // fully shown, which still passes this test when there are only one or two rows.
                if(lastVisibleItem >= totalCount - 3) { // 끝에서 3개 전에 다음 페이지 로드
                    // onScrolled fires many times during one scroll; loading lets only the first
                    // of those calls start a request, and the flag stays set until that page
                    // succeeds.
                    if(!loading) {
                        pageNumber++;
                        loading = true;
                        loadPage(pageNumber);
                    }
                }
            }
        }
    };
}
