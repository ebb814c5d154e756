/*
 * Shows a web page of comments for one item, chosen by the "reviewSeq" and "category" extras, and
 * a separately fetched comment count in the header. onCreate reads the extras and binds the views.
 * onResume builds the comments URL, configures the WebView and starts the count request, so both
 * are rebuilt each time the screen resumes. Pages call back into the app by navigating to
 * "toapp:::"-prefixed URLs, which open write, edit or report screens after a login check.
 * JavaScript alert and confirm calls are shown as native dialogs, and a progress indicator covers
 * page loads and the count request.
 */
package com.alvobex.beautynus.screen.webview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.CommentsCntObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.write.ReportActivity;
import com.alvobex.beautynus.screen.write.WriteActivity;
import com.alvobex.beautynus.screen.write.WriteEditActivity;
import com.alvobex.beautynus.screen.write.WritePictureActivity;
import com.alvobex.beautynus.screen.write.WritePictureEditActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CommentsActivity extends BaseAppCompatActivity implements View.OnClickListener {

	public TextView titleView;
	
	public Context mContext;

	public ButtonWrap btnClose;
	
	public WebView wvComments;
	public TextView tvCommentsCount;
	public CommentsCntObject commentsCntObject;
	
    /**
     * Empty defaults stay in place when reading the extras throws, so the category comparisons
     * below still have a non-null string to work with.
     */
    public String reviewSeq = "";
    public String category = "";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
        // Performance-monitor render markers bracket this lifecycle step, as they do in onResume
        // and onStart.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comments);

        try{
            final Intent intent = getIntent();

            // Any exception here, such as a missing extras bundle, is swallowed and the fields
            // keep their previous values.
            reviewSeq 	=	intent.getExtras().getString("reviewSeq");
            category = intent.getExtras().getString("category");
        }catch (Exception e){

        }

		// Runs after the extras are read, because setFindById uses category to choose the title.
		setFindById();
		setClickEvent();
		setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try{			
			// A failure while destroying the WebView is ignored.
			wvComments.destroy();
		}catch(Exception e){}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
	}
	
	@Override
	public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		
		String commentsUrl = "";
		
		// Only PRC sends the id as reviewSeq; every other category sends it as contentSeq, and the
		// BTC, EVC and fallback branches build the same string. For example, category "BTC" with
		// id "12" gives AppBCTComment +
		// "?commentCategory=BTC&contentSeq=12&ucstmId=...&encUcstmid=...".
		if(category.equals("PRC")){
			commentsUrl = Common.AppBCTComment+"?commentCategory="+category+"&reviewSeq="+reviewSeq
	               +"&ucstmId="+prefData.getPREF_UCSTMID()+"&encUcstmid="+prefData.getPREF_ENCUCSTMID();
		}else if(category.equals("BTC")){
			commentsUrl = Common.AppBCTComment+"?commentCategory="+category+"&contentSeq="+reviewSeq
	               +"&ucstmId="+prefData.getPREF_UCSTMID()+"&encUcstmid="+prefData.getPREF_ENCUCSTMID();
		}else if(category.equals("EVC")){
			commentsUrl = Common.AppBCTComment+"?commentCategory="+category+"&contentSeq="+reviewSeq
	               +"&ucstmId="+prefData.getPREF_UCSTMID()+"&encUcstmid="+prefData.getPREF_ENCUCSTMID();
		}else{
			commentsUrl = Common.AppBCTComment+"?commentCategory="+category+"&contentSeq="+reviewSeq
	               +"&ucstmId="+prefData.getPREF_UCSTMID()+"&encUcstmid="+prefData.getPREF_ENCUCSTMID();
		}
        // This runs on every resume, so the page and the count are reloaded after returning from a
        // write, edit or report screen.
        initWebView(this.wvComments, commentsUrl);
        loadCommentCount();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}	
	
    /**
     * Uses an AsyncTask. The progress indicator is shown on the UI thread, the JSON is fetched and
     * parsed off it, and the count or an error toast is applied back on the UI thread. The result
     * is stored in the shared commentsCntObject field between the background and UI steps.
     */
    public final void loadCommentCount() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            public Void doInBackground(Void... args) {
                try {
                    String jsonData;
                    String test = "";
                    // PRC queries AppReviewCommentsCnt with reviewSeq; every other category
                    // queries AppCommentsCnt with contentSeq, and both of those branches are
                    // identical.
                    if(category.equals("PRC")){
                        test = Common.AppReviewCommentsCnt+
                                "?reviewSeq="+reviewSeq+"&commentCategory="+category;
                        jsonData = ReadURL.getJsonData(test);
                    }else{
                        if(category.equals("BTC") || category.equals("EVC"))
                        {
                            test = Common.AppCommentsCnt+
                                    "?contentSeq="+reviewSeq+"&commentCategory="+category;
                            jsonData = ReadURL.getJsonData(test);
                        }
                        else
                        {
                            test = Common.AppCommentsCnt+
                                    "?contentSeq="+reviewSeq+"&commentCategory="+category;
                            jsonData = ReadURL.getJsonData(test);
                        }

                    }
                    // When no JSON comes back, commentsCntObject keeps its earlier value, which is
                    // null before any successful load.
                    if (jsonData != null) {
                        Gson gson = new GsonBuilder().create();
                        commentsCntObject = gson.fromJson(jsonData, CommentsCntObject.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                try{
                    hideProgress();
                    // A null object or a null result code makes this switch throw; the catch below
                    // prints the error and leaves the count text unchanged.
                    switch(commentsCntObject.getResultCode()){
                        case "200":
                            tvCommentsCount.setText(commentsCntObject.getCommentCnt());
                            break;
                        default:
                            // Any result code other than "200" shows a short error toast instead
                            // of updating the count.
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }.execute();
    }
	
	@Override
	public void setClickEvent() {
		super.setClickEvent();	
		this.btnClose.setOnClickListener(this);		
	}			
	
	@Override
	public void setFindById() {
		super.setFindById();
		// The activity itself, used as the context by the inner WebView clients and the count
		// task.
		this.mContext = this;
		
		this.btnClose			= (ButtonWrap) findViewById(R.id.bt_2depth_head_comments_close);
		this.tvCommentsCount 	= (TextView) findViewById(R.id.tv_2depth_head_comments2_count);
		this.titleView 	= (TextView) findViewById(R.id.tv_2depth_head_comments2_title);

		// APC and MUC get a fixed title text; other categories keep the title from the layout.
		if(category.equals("APC") || category.equals("MUC"))
			titleView.setText("기대평/후기");
		
		this.wvComments = (WebView) findViewById(R.id.wv_comments);
	}	
	
	@Override
	public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}
	
	@Override
	public void setListener() {	
		super.setListener();								
	}

	@Override
	public void onBackPressed() {
		// Closes the screen through finishActivity instead of the default back handling.
		finishActivity();
	}
	
	@Override
	public void finishActivity() {
		finish();
	}	
	
	/*********************************************************
	 ************************** WebView Process Area		
	 *********************************************************/
    @Override
    public void initWebView(WebView webView, String url) {
        // The clients are set after the base setup, so these are the ones in effect for URL
        // handling and JS dialogs.
        super.initWebView(webView, url);

		webView.setWebViewClient(new UrlOverrideWebViewClient());
		webView.setWebChromeClient(new JsDialogChromeClient());
    }
	
	public class UrlOverrideWebViewClient extends WebViewClient {

		// Pages send app commands as "toapp:::<command>:::<target>:::..." URLs
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){
			// Splitting on ":::" puts the command at index 1 and the target at index 2, with ids
			// after them. For example, "toapp:::AppViewMove:::ReviewEdit:::x:::57" gives
			// [1]="AppViewMove", [2]="ReviewEdit" and [4]="57".
			final String[] sendData = url.split(":::");
			BALog.d("should url : "+url);
			// The prefix check ignores case, but the command and target comparisons below are
			// case-sensitive.
			if(url.toLowerCase().startsWith("toapp")) {
				if (sendData[1].equals("AppViewMove")) {
					if (sendData[2].equals("ReviewCommentWrite") || sendData[2].equals("ContentReviewWrite")) {

						// Each app action requires login; otherwise the login page opens with the
						// REQUEST_RESULT_LOGIN_OK request code.
						if (prefData.getPREF_LOGIN_STATE()) {
							Intent intent =  null;
							// PRC, BTC and EVC open WriteActivity with the id as reviewSeq. Other
							// categories open WritePictureActivity with the id as contentSeq and
							// empty product and brand codes.
							if(category.equals("PRC")||category.equals("BTC")||category.equals("EVC")){
								intent = new Intent(mContext, WriteActivity.class);
								intent.putExtra("reviewSeq", sendData[4]);
								intent.putExtra("category",category);
							}
							else
							{
								intent = new Intent(mContext, WritePictureActivity.class);
								intent.putExtra("category",category);
								intent.putExtra("productCd","");
								intent.putExtra("brandCd", "");
								intent.putExtra("contentSeq", sendData[4]);
							}
							startActivity(intent);

							overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
						} else {
							CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
						}
					} else if (sendData[2].equals("SubViewClose")) {
						// Calls onResume directly to rebuild the URL and reload both the page and
						// the count.
						onResume();
					}else if (sendData[2].equals("Shingo")) {
						if (prefData.getPREF_LOGIN_STATE()) {
							try{
								Intent intent = new Intent(mContext, ReportActivity.class);
								// The report target takes the review id from index 3 and adds
								// regId only when a non-empty index 4 exists. Any failure while
								// starting the report screen is swallowed.
								intent.putExtra("reviewSeq",sendData[3]);

								if(sendData.length > 4 && !StringUtil.isEmpty(sendData[4]))
									intent.putExtra("regId", sendData[4]);

								startActivity(intent);
							}catch(Exception e){

							}
						} else {
							CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
						}
					}
					else if (sendData[2].equals("ReviewEdit")) {
						if (prefData.getPREF_LOGIN_STATE()) {
							Intent intent =  null;

							// Editing follows the same category split as writing, but the picture
							// editor receives the category under the "type" key.
							if(category.equals("PRC")||category.equals("BTC")||category.equals("EVC")){
								intent = new Intent(mContext, WriteEditActivity.class);
								intent.putExtra("reviewSeq", sendData[4]);
								intent.putExtra("category",category);
							}
							else
							{
								intent = new Intent(mContext, WritePictureEditActivity.class);
								intent.putExtra("reviewSeq", sendData[4]);
								intent.putExtra("type",category);
							}

							startActivity(intent);

							overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
						} else {
							CommonUtils.moveToLoginPage((Activity)  mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
						}
					}
				}
			}else{
				// Returning true below cancels the WebView's own navigation, so ordinary URLs must
				// be loaded here explicitly to stay in this view.
				view.loadUrl(url);
			}
               
            // Always reports the URL as handled, so "toapp" URLs never navigate the page.
            return true;
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
			showProgress();
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
			hideProgress();
		}

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            // Hides the progress indicator as soon as the new page is first drawn; onPageFinished
            // hides it again when loading ends.
            hideProgress();
        }
	}
	
	public class JsDialogChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            try{
                new AlertDialog.Builder(mContext)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .create()
                        .show();
            }catch(Exception e){}
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            try{
                new AlertDialog.Builder(mContext)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                })
                        .create()
                        .show();
            }catch(Exception e){}
            return true;
        }
    } 	

	
	@Override
	public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/webview/CommentsActivity", "onClick");
		// Only the close button is handled; clicks on other view ids do nothing.
		switch(v.getId()){
		case R.id.bt_2depth_head_comments_close:
			finishActivity();
			break;
		}
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/webview/CommentsActivity", "onClick");
    }
}
