/*
 * Shows a two-column grid of magazine articles that loads more pages as the user scrolls, can be
 * sorted two ways, and can be searched through an overlay. Three fields hold the shared query
 * state: page, searchKeyword and sortType. selectSortOrder resets the page to 1 and asks for the
 * first page. requestMagazines stores the requested page, and its response callback drops results
 * for any other page, builds a new adapter for page 1 or passes the list to the existing adapter,
 * then moves the page forward. The scroll listener, the sort buttons and performSearch all reach
 * the server through these two methods.
 */
package com.alvobex.beautynus.screen.main.contents;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.Magazine_Adapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.call.CallMainMagazineData;
import com.alvobex.beautynus.api.model.MainData_Magazine;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.view.GridVerticalItemDecoration;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.EndlessRecyclerViewScrollListener;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public class BeautyContentsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public Context context;
    public Magazine_Adapter adapter; // 아티클 어댑터
    public EndlessRecyclerViewScrollListener scrollListener;       // 스크롤 리스너 (무한 스크롤을 위해)
    public EditText searchEditText;
    public LinearLayout searchResultCountLayout;
    public TextView searchCountText;
    public RecyclerView contentsRecyclerView;
    public LinearLayout searchAreaLayout;
    public RelativeLayout searchBackdimLayout;
    public ButtonWrap filter1Button;
    public ButtonWrap filter2Button;
    public TextView filter1Text;
    public TextView filter2Text;
    public ButtonWrap headSearchBackButton;
    public ButtonWrap headSearchButton;
    public ButtonWrap searchCountView;
    public ButtonWrap searchCloseButton;
    public ImageView searchCancelButton;
    public ImageView searchGoButton;
    public TextView headerTitle;
    public FrameLayout searchBlankLayout;
    /**
     * The next page to request. requestMagazines sets it to the page it asks for, an accepted
     * response adds one, and selectSortOrder sets it back to 1.
     */
    public int           page    = 1;                              // 재전송시 사용할 페이지
    /**
     * Sent with every request. closeSearch sets it to empty, and performSearch sets it from the
     * input box.
     */
    public String        searchKeyword = "";                              // 재전송시 사용할 검색어
    /**
     * "D" is matched case-insensitively and selects the first filter. Any other value, such as the
     * "L" set by selectLatestSort, selects the second.
     */
    public String        sortType = "D";                              // 재전송시 사용할 정렬 방식
    /**
     * Applied to the selected filter label, while normalTypeface goes on the other label.
     */
    public Typeface boldTypeface;
    public Typeface normalTypeface;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Wraps the whole creation step between startRender and endRender for the CREATED stage of
        // the IMQA agent.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_contents);

        TrackingHelper.logScreen("뷰티엔젤>매거진", "magazine");

        // Must run first, because setClickEvent and setListener use the views it looks up, and
        // because it starts the first request.
        setFindById();
        setClickEvent();
        setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        headSearchBackButton.setOnClickListener(this);
        headSearchButton.setOnClickListener(this);
        filter1Button.setOnClickListener(this);
        filter2Button.setOnClickListener(this);
        searchBackdimLayout.setOnClickListener(this);
        searchCountView.setOnClickListener(this);
        searchCloseButton.setOnClickListener(this);
        searchCancelButton.setOnClickListener(this);
        searchGoButton.setOnClickListener(this);
    }

    @Override
    public void setListener() {
        super.setListener();

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the box holds text. Clearing the box through
                // the cancel button hides the button again through this watcher.
                if (searchEditText.getText().length() != 0) {
                    searchCancelButton.setVisibility(View.VISIBLE);
                } else {
                    searchCancelButton.setVisibility(View.GONE);
                }
            }
        });

        // Makes the keyboard show a search action, which the listener below turns into a search.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Takes either the keyboard's search action or an Enter key event. Returning true
                // marks the event as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setFindById() {
        super.setFindById();
        context = this;
        boldTypeface = Typeface.DEFAULT_BOLD;
        normalTypeface = Typeface.DEFAULT;
        headSearchBackButton = findViewById(R.id.bt_2depth_head_search_back);
        headSearchButton = findViewById(R.id.bt_2depth_head_search);
        searchCountView = findViewById(R.id.bt_beauty_contents_search_back);
        searchCloseButton = findViewById(R.id.bt_beauty_contents_search_close);
        searchGoButton = findViewById(R.id.bt_search_go);
        headerTitle = findViewById(R.id.tv_2depth_head_search);
        // The header shows a fixed title from resources instead of a search term.
        headerTitle.setText(getString(R.string.str_beauty_contents_title));
        searchCountText = findViewById(R.id.tv_beauty_contents_search_count);
        searchBlankLayout = findViewById(R.id.fl_search_blank);
        contentsRecyclerView = findViewById(R.id.rv_beauty_contents);

        // 아티클 레이아웃 매니저 설정
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        // Two columns, scrolling vertically, in normal order.
        contentsRecyclerView.setLayoutManager(gridLayoutManager);
        contentsRecyclerView.setHasFixedSize(false);
        // Spacing for the two-column grid, with both dp values converted to pixels for this
        // screen.
        contentsRecyclerView.addItemDecoration(new GridVerticalItemDecoration(2, ScreenUtils.convertDpToPixel(context, 12), ScreenUtils.convertDpToPixel(context, 6)));
        // Must be created before selectSortOrder runs at the end of this method, because
        // selectSortOrder calls resetState on it.
        scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            /**
             * 무한스크롤을 위한 함수.
             */
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Uses the activity's own page field rather than the listener's page argument,
                // because only an accepted response moves that field forward. For example, after
                // page 1 is accepted the field is 2, so the next load asks for page 2 with the
                // current sort and keyword.
                if (BeautyContentsActivity.this.page > 0 && totalItemsCount > adapter.getItemCount() -1) {
                    requestMagazines(sortType, BeautyContentsActivity.this.page, searchKeyword);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onCurrentLastIndex(int lastIndex) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {

            }
        };
        // Removes any earlier scroll listeners, so only this one triggers loading.
        contentsRecyclerView.clearOnScrollListeners();
        contentsRecyclerView.addOnScrollListener(scrollListener);

        searchBackdimLayout = findViewById(R.id.search_backdim);
        searchAreaLayout = findViewById(R.id.ll_beauty_contents_search_area);
        searchResultCountLayout = findViewById(R.id.ll_search_result_count);
        searchEditText = findViewById(R.id.et_beauty_contents_search);
        searchCancelButton = findViewById(R.id.bt_search_cancel);
        filter1Button = findViewById(R.id.bt_beauty_contents_filter_1);
        filter2Button = findViewById(R.id.bt_beauty_contents_filter_2);
        filter1Text = findViewById(R.id.tv_beauty_contents_filter_1);
        filter2Text = findViewById(R.id.tv_beauty_contents_filter_2);

        // Runs last because it needs the filter labels and the scroll listener found above, and it
        // starts the first request for page 1 in default order.
        selectSortOrder("D");
    }

    public final void selectSortOrder(String sortType){
        // Kept in the field so later pages from scrolling use the same order.
        this.sortType = sortType;

        // A new order starts again from page 1. Resetting the listener clears its own load-more
        // count so that scrolling works again for the new list.
        page = 1;
        scrollListener.resetState();

        if("D".equalsIgnoreCase(sortType)) {
            filter1Text.setSelected(true);
            filter2Text.setSelected(false);

            filter1Text.setTypeface(boldTypeface);
            filter2Text.setTypeface(normalTypeface);
        } else {
            filter1Text.setSelected(false);
            filter2Text.setSelected(true);

            filter1Text.setTypeface(normalTypeface);
            filter2Text.setTypeface(boldTypeface);
        }

        // Passes the current keyword, so a change of sort keeps an active search.
        requestMagazines(sortType, page, searchKeyword);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);

    }

    public final void clearSearchInput() {
        searchEditText.setText("");

        // The text has just been emptied, so the cancel button always ends up hidden here.
        if(searchEditText.getText().length() != 0){
            searchCancelButton.setVisibility(View.VISIBLE);
        } else {
            searchCancelButton.setVisibility(View.GONE);
        }
        // Puts the overlay back to its state with no search, showing the blank area and hiding the
        // result count.
        searchBlankLayout.setVisibility(View.VISIBLE);
        searchResultCountLayout.setVisibility(View.GONE);
    }

    /**
     * 매거진 목록 데이터를 요청한다.
     * @param order 정렬 방식
     * @param page 요청할 페이지
     * @param search 검색어
     */
    public final void requestMagazines(String order, int page, String search) {
        // 재전송시 사용할 페이지 저장.
        this.page = page;
        // The page field is set before the call. If the call fails it stays at this page, so the
        // next load-more asks for the same page again.
        showProgress();
        // The call is queued on the shared APICallRuller, and runNext starts the queue.
        APICallRuller.getInstance().addCall(
                new CallMainMagazineData(context, order, String.valueOf(page), search,
                        new ActionResponseListener<MainData_Magazine>() {

                            @Override
                            public void onResponse(MainData_Magazine data) {
                                // Hidden before the checks below, so a null or dropped response
                                // still takes the spinner off.
                                hideProgress();
                                if (data == null)
                                    return;
                                // A response for a page other than the one currently expected
                                // belongs to an earlier query and is ignored.
                                if (page != BeautyContentsActivity.this.page)
                                    return;
                                // The item list and the total count come from the same response.
                                List list = data.list;
                                // Shows the total given by the server in the search result count.
                                searchCountText.setText(data.totCnt);

                                // Page 1 builds a new adapter, which replaces the old list after a
                                // change of sort or search. Each row's click handler reads the row
                                // position from the view tag.
                                if(BeautyContentsActivity.this.page == 1) {
                                    adapter = new Magazine_Adapter(context, list, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            onItemClick((Integer) v.getTag());
                                        }
                                    });
                                    contentsRecyclerView.setAdapter(adapter);
                                } else {
                                    // Later pages go to the adapter already built for page 1.
                                    adapter.setList(list);
                                }
                                // Moves to the next page only after a response is accepted. For
                                // example, page 3 accepted makes the field 4.
                                BeautyContentsActivity.this.page ++;
                            }

                            @Override
                            public void onFailure() {
                                hideProgress();
                            }
                        }
                )
        );
        APICallRuller.getInstance().runNext();
    }

    public void onItemClick(int position)
    {
        // 아티클 상세 액티비티를 실행한다.

        if ("Y".equals(adapter.getData(position).getCouponYn())) {
            // Coupon articles open straight away only for a user who is logged in and whose store
            // flag is set. Any other user first gets a dialog.
            if (prefData.getPREF_LOGIN_STATE()) {
                // A logged-in user without the store flag is offered brand join. Cancel still
                // opens the article.
                if (prefData.isStoreYN()) {
                    // The same six extras are built in all four places that open the detail
                    // screen, so a change to one should be made to all of them.
                    Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                    intent.putExtra("seq", adapter.getData(position).getContentSeq());
                    intent.putExtra("title", adapter.getData(position).getTitle());
                    intent.putExtra("categoryNm", adapter.getData(position).getCategoryNm());
                    intent.putExtra("brandNm", adapter.getData(position).getBrandNm());
                    intent.putExtra("ContentGbn", adapter.getData(position).getContentGbn());
                    intent.putExtra("imagePath", adapter.getData(position).getImagePath());
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                } else {
                    try {
                        // The dialog cannot be cancelled by touching outside it, so the user must
                        // choose OK or Cancel.
                        new AlertDialog.Builder(context)
                                .setMessage("브랜드 가입 및 매장설정 후 영상을 시청하시면 쿠폰이 제공됩니다. 지금 설정하시겠습니까?")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int whichButton)
                                    {
                                        startBrandJoin(context);
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener(){
                                    public void onClick(DialogInterface dialog, int whichButton)
                                    {
                                        Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                                        intent.putExtra("seq", adapter.getData(position).getContentSeq());
                                        intent.putExtra("title",adapter.getData(position).getTitle());
                                        intent.putExtra("categoryNm",adapter.getData(position).getCategoryNm());
                                        intent.putExtra("brandNm",adapter.getData(position).getBrandNm());
                                        intent.putExtra("ContentGbn",adapter.getData(position).getContentGbn());
                                        intent.putExtra("imagePath", adapter.getData(position).getImagePath());
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.anim_start_enter ,R.anim.anim_start_exit );
                                    }
                                })
                                .create()
                                .show();
                    }catch (Exception e)
                    {
                        // 다이얼로그를 띄우지 못한 경우 무시한다.
                    }
                }
            } else {
                try {
                    // A logged-out user is offered the login page. Cancel opens the article
                    // without a coupon prompt.
                    new AlertDialog.Builder(context)
                            .setMessage("로그인 후 영상을 시청하시면 쿠폰이 제공됩니다. 로그인 하시겠습니까?")
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    CommonUtils.moveToLoginPage((Activity)context);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
                                    intent.putExtra("seq", adapter.getData(position).getContentSeq());
                                    intent.putExtra("title",adapter.getData(position).getTitle());
                                    intent.putExtra("categoryNm",adapter.getData(position).getCategoryNm());
                                    intent.putExtra("brandNm",adapter.getData(position).getBrandNm());
                                    intent.putExtra("ContentGbn",adapter.getData(position).getContentGbn());
                                    intent.putExtra("imagePath", adapter.getData(position).getImagePath());
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.anim_start_enter ,R.anim.anim_start_exit );
                                }
                            })
                            .create()
                            .show();
                }catch (Exception e)
                {
                    // 다이얼로그를 띄우지 못한 경우 무시한다.
                }
            }

        } else {
            // An article without a coupon opens directly, whatever the login state.
            Intent intent = new Intent(context, BeautyContentsDetailActivity.class);
            intent.putExtra("seq", adapter.getData(position).getContentSeq());
            intent.putExtra("title", adapter.getData(position).getTitle());
            intent.putExtra("categoryNm", adapter.getData(position).getCategoryNm());
            intent.putExtra("brandNm", adapter.getData(position).getBrandNm());
            intent.putExtra("ContentGbn", adapter.getData(position).getContentGbn());
            intent.putExtra("imagePath", adapter.getData(position).getImagePath());
            startActivity(intent);
            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
        }
    }

    /**
     * Hides the overlay and keyboard. It then clears the keyword and reloads page 1 in the current
     * order, so the full list returns.
     */
    public final void closeSearch() {
        searchAreaLayout.setVisibility(View.GONE);
        searchBackdimLayout.setVisibility(View.GONE);
        searchBlankLayout.setVisibility(View.VISIBLE);
        searchResultCountLayout.setVisibility(View.GONE);
        downKeyboard();

        searchKeyword = "";
        selectSortOrder(sortType);
    }

    @Override
    public void onClick(View view) {

        // Every click is bracketed by startEvent and endEvent of the IMQA agent, with the same
        // class path and name.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/contents/BeautyContentsActivity", "onClick");

        // Dispatches on the id of the clicked view. Ids with no case still pass through the event
        // bracket.
        switch (view.getId()) {
            case R.id.bt_beauty_contents_filter_1:
                // Reloads only if the first filter is not already selected, so tapping the current
                // sort sends no request.
                selectDefaultSort();
                break;
            case R.id.bt_beauty_contents_filter_2:
                selectLatestSort();
                break;
            case R.id.bt_2depth_head_search_back:
                // The header back button goes through the base class's finishActivity, while the
                // result count view below calls finish directly.
                finishActivity();
                break;
            case R.id.bt_beauty_contents_search_back:
                finish();
                break;
            case R.id.bt_2depth_head_search:
                // Toggles the search overlay. Both opening and closing go on to clear the input
                // box.
                if (searchBackdimLayout.getVisibility() == View.GONE) {
                    searchBackdimLayout.setVisibility(View.VISIBLE);
                    searchAreaLayout.setVisibility(View.VISIBLE);
                    // The keyboard is shown after a delay, so requestFocus on the next line has
                    // already run when it appears.
                    upKeyboard();
                    searchEditText.requestFocus();
                } else {
                    searchBackdimLayout.setVisibility(View.GONE);
                    searchAreaLayout.setVisibility(View.GONE);
                }
                clearSearchInput();
                break;
            case R.id.bt_search_cancel:
                searchEditText.setText("");
                break;
            case R.id.bt_beauty_contents_search_close:
                closeSearch();
                // These steps repeat what closeSearch has already done. Either way the overlay
                // ends hidden with no keyboard.
                searchAreaLayout.setVisibility(View.GONE);
                searchBackdimLayout.setVisibility(View.GONE);
                downKeyboard();
                break;

            case R.id.bt_search_go:
                performSearch();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/contents/BeautyContentsActivity", "onClick");
    }

    public final void selectLatestSort(){
        // The selected state of the label shows which sort is active, so a request goes out only
        // when the order actually changes.
        if(!filter2Text.isSelected()) {
            selectSortOrder("L");
        }
    }

    public final void selectDefaultSort(){
        if(!filter1Text.isSelected()) {
            selectSortOrder("D");
        }
    }

    public void upKeyboard() {
        // The 100 ms delay lets the click handler finish making the search area visible and
        // focusing the box before the keyboard is asked for.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm =  (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchEditText, 0);
            }
        }, 100);
    }

    public void downKeyboard() {
        InputMethodManager imm =  (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // While the dimmed overlay is showing, Back only hides the search area and leaves the
        // keyword and list as they are. Otherwise the screen closes as usual.
        if (searchBackdimLayout.getVisibility() == View.VISIBLE) {
            searchAreaLayout.setVisibility(View.GONE);
            searchBackdimLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public final void performSearch(){
        // The input is passed through StringUtil.fromHtml before use. The field is overwritten
        // even when the result is empty.
        searchKeyword = StringUtil.fromHtml(searchEditText.getText().toString());
        // An empty keyword shows a message and stops, so no request is sent.
        if(TextUtils.isEmpty(searchKeyword)){
            Toast.makeText(context, "검색어를 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;

        }

        // Shows the result count and hides the blank area and dim layer. The search area itself
        // stays visible.
        searchBlankLayout.setVisibility(View.GONE);
        searchBackdimLayout.setVisibility(View.GONE);
        searchResultCountLayout.setVisibility(View.VISIBLE);

        downKeyboard();
        // Every new search starts from page 1 in default order.
        selectSortOrder("D");

    }

    @Override
    public void onPause() {
        super.onPause();
    }
    }
