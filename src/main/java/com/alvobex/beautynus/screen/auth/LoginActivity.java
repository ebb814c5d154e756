/*
 * Signs a user in, either with the id and password typed into the two inputs or through
 * KakaoSyncActivity, and turns the server's reply into saved preferences and the next screen. Both
 * paths add a request to APICallRuller with a listener and then call runNext. A 200 reply leads
 * either to BeautyAngelAcitivity or to startStoreCheck, whose own reply picks between
 * login200Proc, a join-store alert and closing the screen. prefData is the shared state: initParam
 * clears it, the responses fill it and initData reads the last user id from it, so initParam has
 * to have run before initData. The remaining fields carry sync settings from requestKakaoSync to
 * startKakaoSync, and the cleaned input from submitLogin to requestLogin.
 */
package com.alvobex.beautynus.screen.auth;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.LoginObject;
import com.alvobex.beautynus.api.StoreCheckItem;
import com.alvobex.beautynus.api.StoreCheckObject;
import com.alvobex.beautynus.api.call.CallKaKaoSync;
import com.alvobex.beautynus.api.call.CallStoreCheckData;
import com.alvobex.beautynus.api.call.CallUserData;
import com.alvobex.beautynus.api.model.KakaoSyncModel;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.databinding.ActivityLoginBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.angel.BeautyAngelAcitivity;
import com.alvobex.beautynus.screen.intro.JoinProcessStoreActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.DateUtil;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 로그인 화면
 *
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, BaseViewModel> implements View.OnClickListener {

	/**
	 * Latest login reply from requestLogin or requestUserData. login200Proc reads it after the
	 * store check, so it must already be set when startStoreCheck runs.
	 */
	public LoginObject loginObject;
	public PrefData	prefData;
	/**
	 * Stays null until requestKakaoSync gets a reply; while it is null the kakao button click does
	 * nothing.
	 */
	public String		kakaoSyncUri	= null;
	public String		clientSecret;
	public String		redirectUri;
	public String		clientId;
	/**
	 * Set by submitLogin with all whitespace removed, encrypted by requestLogin before sending,
	 * and blanked by clearInputs when the screen is destroyed.
	 */
	public String		loginId;
	public String		password;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Each lifecycle override wraps its super call between startRender and endRender with the
		// same state key, so the agent measures just that step.
		String state = ActivityRenderData.CREATED;
		IMQAMpmAgent.getInstance().startRender(this, state);
		super.onCreate(savedInstanceState);
		IMQAMpmAgent.getInstance().endRender(this, state);
	}

	@Override
	public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_login;
	}

	@Override
	public int initVariableId() {
		return 1;
	}

	@Override
	public void initData() {
		super.initData();

		// Pressing Done or Enter on the password field runs the same validate-then-submit path as
		// the login button.
		binding.etLoginInput2.setImeOptions(EditorInfo.IME_ACTION_DONE);
		binding.etLoginInput2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				try {
					if (actionId == EditorInfo.IME_ACTION_DONE || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
						if (checkLoginInput()) {


							submitLogin();

						}

						// Returns true whenever Done or Enter was seen, even when validation
						// failed, so the key event counts as handled in both cases.
						return true;
					}
				}catch (Exception e) {
					e.printStackTrace();
				}

				return false;
			}
		});

		//자동로그인 지속형 안드로이드는 default true
		binding.cbLoginAuto.setChecked(true);

		// Prefills the id field with the id saved by an earlier successful login; requestLogin and
		// login200Proc write that value.
		if(!prefData.getPREF_LAST_USER_ID().equals("")) {
			binding.etLoginInput1.setText(prefData.getPREF_LAST_USER_ID());
		}

		binding.bt2depthHeadBack.setOnClickListener(this);
		binding.btLoginPhone.setOnClickListener(this);
		binding.btLoginKakao.setOnClickListener(this);
		binding.btLoginGo.setOnClickListener(this);
		binding.tvLoginIdSearch.setOnClickListener(this);
		binding.tvLoginPwSearch.setOnClickListener(this);
		binding.tvLoginReg.setOnClickListener(this);

		// Only on tablets are the logo width, the dp text sizes and the heights of the input rows
		// and buttons raised; phones keep the layout values.
		if (ScreenUtils.isTabletDevice(mContext)) {
			ScreenUtils.setResolutionWidth(mContext, binding.ivBi.getLayoutParams(), 75);

			binding.tvDes00.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			binding.tvLoginIdSearch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			binding.tvLoginPwSearch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			binding.tvLoginReg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			binding.tvLine00.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			binding.tvLine01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			binding.cbLoginAuto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			binding.btLoginGo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			binding.btLoginPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			binding.tvKakao.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			binding.etLoginInput1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
			binding.etLoginInput2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);

			ScreenUtils.setResolutionHeight(mContext, binding.lyId.getLayoutParams(), 30);
			ScreenUtils.setResolutionHeight(mContext, binding.lyPw.getLayoutParams(), 30);
			ScreenUtils.setResolutionHeight(mContext, binding.btLoginGo.getLayoutParams(), 25);
			ScreenUtils.setResolutionHeight(mContext, binding.btLoginPhone.getLayoutParams(), 25);
			ScreenUtils.setResolutionHeight(mContext, binding.btLoginKakao.getLayoutParams(), 25);
		}

		//카카오 sync 가져오기
		requestKakaoSync();

	}

	@Override
	public void initParam() {
		super.initParam();
		TrackingHelper.logScreen("뷰티엔젤>로그인", "login");

		// prefData is assigned here and is then used by initData and by every response handler in
		// this class.
		prefData = PrefData.getInstance(this);
		// Clearing the session key and resetting PREF_IS_KAKAO to N makes each visit start signed
		// out. onActivityResult sets the flag back to Y only after a successful sync.
		prefData.setPREF_SESSIONKEY("");
		prefData.putString("PREF_IS_KAKAO", "N");
	}

	//카카오 동기화 정보 가져오기
	public final void requestKakaoSync() {

		// The progress dialog is dismissed in both onFailure and onResponse, so the dialog closes
		// on either reply.
		showProgressDialog();

		APICallRuller.getInstance().addCall(new CallKaKaoSync(mContext, new ActionResponseListener<KakaoSyncModel>() {

			@Override public void onFailure() {
				dismissProgressDialog();
			}

			@Override public void onResponse(KakaoSyncModel resultData) {
				dismissProgressDialog();
				try {

					// The four values are kept in fields for startKakaoSync. The kakao button is
					// made visible only when a valid uri came back, so a failure or an empty uri
					// leaves it as the layout set it.
					kakaoSyncUri = resultData.getKakaoSyncUri();
					clientSecret = resultData.client_secret;
					redirectUri = resultData.redirect_uri;
					clientId = resultData.client_id;

					if (StringUtil.isValidString(kakaoSyncUri))
						binding.btLoginKakao.setVisibility(View.VISIBLE);

				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}));

		// The call is added first and runNext is issued after it; each request method in this
		// class uses this same pair.
		APICallRuller.getInstance().runNext();
	}

	/**
	 * kakao 동기화 핸들러
	 *
	 * @param activities activity
	 * @param uri        스킴
	 */
	public final void startKakaoSync(Activity activities, String uri) {
		// Passes the sync uri under the extra key a, plus the client settings, to
		// KakaoSyncActivity. Request code 2000 is the value onActivityResult matches to recognise
		// the reply.
		Intent intent = new Intent(activities, KakaoSyncActivity.class);
		intent.putExtra("a", uri);
		intent.putExtra("client_secret", clientSecret);
		intent.putExtra("redirect_uri", redirectUri);
		intent.putExtra("client_id", clientId);
		activities.startActivityForResult(intent, 2000);


	}

	/**
	 * 카카오 로그인
	 */
	public final void requestUserData() {


		// Used after a successful sync. Unlike requestLogin it sends no id or password, and it
		// saves the ids, name and session key only when they are non-empty, so empty fields leave
		// earlier saved values in place.
		showProgressDialog();

		APICallRuller.getInstance().addCall(new CallUserData(mContext, new ActionResponseListener<LoginObject>() {

			@Override
			public void onFailure() {
				dismissProgressDialog();
			}

			@Override
			public void onResponse(LoginObject resultData) {

				loginObject = resultData;

				try {


					dismissProgressDialog();

					if(!TextUtils.isEmpty(loginObject.getUcstmId())) {
						prefData.setPREF_UCSTMID(loginObject.getUcstmId());
					}

					if(!TextUtils.isEmpty(loginObject.getEncUcstmId())) {
						prefData.setPREF_ENCUCSTMID(loginObject.getEncUcstmId());
					}

					if(!TextUtils.isEmpty(loginObject.getCiNo())) {
						prefData.setPREF_CI_NO(loginObject.getCiNo());
					}

					if(!TextUtils.isEmpty(loginObject.getUserName())) {
						prefData.setPREF_NAME(loginObject.getUserName());
					}

					if(!TextUtils.isEmpty(loginObject.getSessionkey())) {
						prefData.setPREF_SESSIONKEY(loginObject.getSessionkey());
					}

					// Handles the same result codes as requestLogin, with three differences: the
					// angel id comes from the reply rather than the id field, 406 always passes
					// auto as true, and the default case keeps the saved user id.
					switch (loginObject.getResultCode()) {

						case "200":
							BALog.d("@@@@@@@@@@@@@@@@ ..... loginactivity .... 성공 ");
							// A 200 for an angel account turns auto login off and replaces the
							// whole task with BeautyAngelAcitivity, so back cannot return here.
							// Any other account goes on to startStoreCheck.
							if ("Y".equals(loginObject.getAngelFlag())) {
								prefData.setPREF_SETTING_AUTO_LOGIN("N");
								Intent intent = new Intent(mContext, BeautyAngelAcitivity.class);
								intent.putExtra("shopCd", loginObject.getShopCd());
								intent.putExtra("brandCd", loginObject.getBrandCd());
								String id = StringUtil.fromHtml(loginObject.getUserId());
								intent.putExtra("loginId", id);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
							} else {
								startStoreCheck();

							}
							break;

						// Code 300 clears the saved user id and shows a non-cancelable dialog. OK
						// opens an external page through ACTION_VIEW, and cancel only closes the
						// dialog.
						case "300":
							prefData.setPREF_USER_ID("");
							new AlertDialog.Builder(mContext)
									.setMessage(R.string.str_check_dormant_account)
									.setCancelable(false)
									.setPositiveButton(android.R.string.ok,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int whichButton) {
													dialog.dismiss();

													Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
															"https://www.points-portal.example/header/login.do"));

													startActivity(intent);
												}
											}
									)
									.setNegativeButton(android.R.string.cancel,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int whichButton) {
													dialog.dismiss();
												}
											}
									)
									.create().show();
							break;

						// Codes 400, 402 and 411 each clear the saved user id and show their own
						// message, leaving the user on this screen to retry.
						case "400":
							prefData.setPREF_USER_ID("");
							Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_400), Toast.LENGTH_SHORT).show();
							break;

						case "402":
							prefData.setPREF_USER_ID("");
							Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_402), Toast.LENGTH_SHORT).show();
							break;

						// Code 406 opens AccessTermsActivity on top of this screen without
						// finishing it.
						case "406":
							Intent intent = new Intent(mContext, AccessTermsActivity.class);
							intent.putExtra("auto", true);
							startActivity(intent);
							overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
							break;

						case "411":
							prefData.setPREF_USER_ID("");
							Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_411), Toast.LENGTH_SHORT).show();
							break;

						default:

							Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
							break;
					}
				}catch (Exception e) {
					e.printStackTrace();
				}



			}
		}));

		APICallRuller.getInstance().runNext();


	}

	// 아이디/비밀번호 로그인 요청
	public final void requestLogin() {

		// Reads loginId and password, which submitLogin must have set just before. It encrypts
		// each with AndroidUtil.encrypt and sends Y or N from the auto-login checkbox.
		showProgressDialog();

		APICallRuller.getInstance()
				.addCall(new CallUserData(mContext, AndroidUtil.encrypt(loginId), AndroidUtil.encrypt(password),
						binding.cbLoginAuto.isChecked() ? "Y" : "N", new ActionResponseListener<LoginObject>() {

					@Override
					public void onFailure() {
						dismissProgressDialog();
					}

					@Override
					public void onResponse(LoginObject resultData) {

						// A null reply is skipped entirely: no preferences are written and no
						// screen changes.
						if(resultData != null) {
							loginObject = resultData;

							try {

								dismissProgressDialog();
								// Brand, profile, contact and consent fields are written for every
								// result code before the switch, so even a failing code overwrites
								// them. The failing cases then clear only the user id.
								prefData.setPREF_MY_BRAND(CommonUtils.changeBrandCd(loginObject.getMainBrandCd()));
								prefData.setPREF_VIEW_BRAND(CommonUtils.changeBrandCd(loginObject.getMainBrandCd()));
								prefData.setPREF_LOGIN_TYPE("B");
								prefData.setPREF_MEMBERSHIP_GRADE(loginObject.getMembershipGrade());
								prefData.setPREF_TEL_1(loginObject.getUserTel1());
								prefData.setPREF_TEL_2(loginObject.getUserTel2());
								prefData.setPREF_TEL_3(loginObject.getUserTel3());
								prefData.setPREF_BEAUTYPOINT(loginObject.getUserPoint());
								prefData.setPREF_USER_ID(loginObject.getUserId());
								prefData.setPREF_LAST_USER_ID(loginObject.getUserId());
								prefData.setPREF_NAME(loginObject.getUserName());
								prefData.setPREF_BIRTH(loginObject.getUserBirth());
								prefData.setPREF_PROFILE(loginObject.getUserProfile());
								prefData.setPREF_UCSTMID(loginObject.getUcstmId());
								if(!TextUtils.isEmpty(loginObject.getEncUcstmId())) {
									prefData.setPREF_ENCUCSTMID(loginObject.getEncUcstmId());
								}
								prefData.setPREF_CI_NO(loginObject.getCiNo());
								prefData.setPREF_SESSIONKEY(loginObject.getSessionkey());
								prefData.setPREF_AGREE_1(loginObject.getAgree());
								prefData.setPREF_AGREE_2(loginObject.getAgree1());
								prefData.setPREF_AGREE_3(loginObject.getAgree2());
								prefData.setPREF_AGREE_4(loginObject.getAgree3());

								//푸쉬 쌓인 정보 --

								if (!TextUtils.isEmpty(loginObject.getAgree5())) {
									// The normal-push flag is only ever switched on here. An empty
									// value or any value other than Y leaves the saved flag
									// unchanged.
									if ("Y".equals(loginObject.getAgree5())) {
										prefData.setPREF_APP_NORMAL_PUSH("Y");
									}
								}

								if(!TextUtils.isEmpty(loginObject.getAdPushAlert())){
									prefData.setPREF_ADPUSHALERT(loginObject.getAdPushAlert());
								}

								// A non-empty ad push date both turns PREF_APP_AD_PUSH on and
								// saves the date. An empty date keeps what was saved before.
								if(!TextUtils.isEmpty(loginObject.getAdPushDate())) {
									prefData.setPREF_APP_AD_PUSH("Y");
									prefData.setPREF_ADPUSHDATE(loginObject.getAdPushDate());
								}

								switch (loginObject.getResultCode()) {

									case "200":
										BALog.d("@@@@@@@@@@@@@@@@ ..... loginactivity .... 성공 ");
										if ("Y".equals(loginObject.getAngelFlag())) {
											prefData.setPREF_SETTING_AUTO_LOGIN("N");
											Intent intent = new Intent(mContext, BeautyAngelAcitivity.class);
											intent.putExtra("shopCd", loginObject.getShopCd());
											intent.putExtra("brandCd", loginObject.getBrandCd());
											// The angel screen gets the id as typed in the field,
											// not the id from the reply.
											String id = StringUtil.fromHtml(binding.etLoginInput1.getText().toString());
											intent.putExtra("loginId", id);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
											startActivity(intent);
										} else {
											startStoreCheck();

										}
										break;

									case "300":
										prefData.setPREF_USER_ID("");
										new AlertDialog.Builder(mContext)
												.setMessage(R.string.str_check_dormant_account)
												.setCancelable(false)
												.setPositiveButton(android.R.string.ok,
														new DialogInterface.OnClickListener() {
															public void onClick(DialogInterface dialog, int whichButton) {
																dialog.dismiss();

																Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
																		"https://www.points-portal.example/header/login.do"));

																startActivity(intent);
															}
														}
												)
												.setNegativeButton(android.R.string.cancel,
														new DialogInterface.OnClickListener() {
															public void onClick(DialogInterface dialog, int whichButton) {
																dialog.dismiss();
															}
														}
												)
												.create().show();
										break;

									case "400":
										prefData.setPREF_USER_ID("");
										Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_400), Toast.LENGTH_SHORT).show();
										break;

									case "402":
										prefData.setPREF_USER_ID("");
										Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_402), Toast.LENGTH_SHORT).show();
										break;

									case "406":
										// Here the auto extra follows the checkbox, while
										// requestUserData always passes true.
										boolean auto = binding.cbLoginAuto.isChecked();
										Intent intent = new Intent(mContext, AccessTermsActivity.class);
										intent.putExtra("auto", auto);
										startActivity(intent);
										overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
										break;

									case "411":
										prefData.setPREF_USER_ID("");
										Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_411), Toast.LENGTH_SHORT).show();
										break;

									default:
										// Unknown codes also clear the saved user id before the
										// generic error is shown.
										prefData.setPREF_USER_ID("");
										Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
										break;
								}
							}catch (Exception e) {
							}
						}


					}
				}));

		APICallRuller.getInstance().runNext();


	}

	// 매장 등록 여부 확인
	public final void startStoreCheck() {

		// Reached only after a 200 for a non-angel account. The reply says whether the user has a
		// registered store, and that decides whether login completes.
		showProgressDialog();
		APICallRuller.getInstance().addCall(new CallStoreCheckData(mContext, new ActionResponseListener<StoreCheckObject>() {

			@Override public void onFailure() {
				dismissProgressDialog();
			}

			@Override public void onResponse(StoreCheckObject resultData) {
				try {
					dismissProgressDialog();

				// The checkbox is read now so that the join-store alert can forward it to
				// JoinProcessStoreActivity.
				boolean auto = binding.cbLoginAuto.isChecked();

				switch (resultData.getResultCode()) {

					case "200":

						// Each item holds one brand's Y/N/C flag with that brand's shop code and
						// name. Their order decides which match wins in the loop below.
						ArrayList<StoreCheckItem> checkList = new ArrayList<>();

						checkList.add(new StoreCheckItem(resultData.getSulwhasoo(), resultData.getSuShopCd(), resultData.getSuShopNm()));
						checkList.add(new StoreCheckItem(resultData.getHera(), resultData.getHeShopCd(), resultData.getHeShopNm()));
						checkList.add(new StoreCheckItem(resultData.getAp(), resultData.getApShopCd(), resultData.getApShopNm()));
						checkList.add(new StoreCheckItem(resultData.getPrimera(), resultData.getPrShopCd(), resultData.getPrShopNm()));

						//대리점 코드가 존재할경우
						String checkStr;

						// A partner id saves the store name, id and brand and makes Y the default;
						// without one the default is N. For example, if the partner id equals the
						// second item's shop code and that item's flag is C, checkStr becomes C
						// and the close-store alert shows, even though the store was saved.
						if (StringUtil.isEmpty(resultData.getPrtnrId())) {
							checkStr = "N";
						} else {
							prefData.setPREF_MYSTORE(resultData.getPrtnrNm());
							prefData.setPREF_MYSTORE_CD(resultData.getPrtnrId());
							prefData.setPREF_MYSTORE_BRAND(resultData.getPrtnrBrandCd());
							checkStr = "Y";
						}

						// A null partner id matches no brand, so checkStr keeps its value. A
						// match against a brand shop code replaces checkStr with that brand's
						// Y/N/C flag; with several matches the last brand in list order wins.
						for (StoreCheckItem item : checkList) {
							if (resultData.getPrtnrId() != null && resultData.getPrtnrId().equals(item.getCheckCode())) {
								checkStr = item.getCheckYNC();
							}
						}

						// A null flag from a matched item makes this String switch throw a
						// NullPointerException. The catch below then shows the generic error and
						// finishes the screen.
						switch (checkStr) {
							case "Y":

								login200Proc();
								break;

							case "N":

								// The user's saved name is formatted into the message. Both N and
								// C send the user to JoinProcessStoreActivity with flag login_200
								// and back disabled.
								String msg0 = String.format(getResources().getString(R.string.str_alert_empty_store), prefData.getPREF_NAME());

								showJoinProcessAlert(LoginActivity.this,msg0, "login_200",false,   auto);

								break;

							case "C":

								String msg1 = String.format(getResources().getString(R.string.str_alert_close_store), prefData.getPREF_NAME());

								showJoinProcessAlert(LoginActivity.this,   msg1, "login_200",false,  auto);

								break;

							default:
								// An unrecognised flag, like a 400 or any other reply code, ends
								// this screen after showing a message.
								Toast.makeText(mContext, getResources().getString(R.string.str_summember_29), Toast.LENGTH_SHORT).show();
								finish();
								break;

						}
						break;

					case "400":
						Toast.makeText(mContext, getResources().getString(R.string.str_summember_29), Toast.LENGTH_SHORT).show();
						finish();
						break;

					default:
						Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
						finish();
						break;
				}
			}catch (Exception e) {
					// Any exception in this handler, including one caused by a null reply, shows
					// the generic error and finishes the screen. The login handlers above only
					// print or ignore their exceptions.
					Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		}));

		APICallRuller.getInstance().runNext();
	}



	/**
	 * Completes login after the store check. It records auto login with a date when the box is
	 * ticked, copies the reply into prefData and closes the screen.
	 */
	public final void login200Proc() {

		boolean autoCheck = binding.cbLoginAuto.isChecked();
		if (autoCheck) {
			prefData.setPREF_SETTING_AUTO_LOGIN("Y");

			// The stored date has eight digits. A value with dots loses them, so a ten-character
			// dotted date becomes eight digits. A value still shorter than eight characters is
			// replaced by today's date formatted as yyyyMMdd.
			String date = DateUtil.getCurrentDate();
			if (date.contains(".")) date = date.replace(".", "");
			if (date.length() < 8) {
				Calendar cal = new GregorianCalendar(Locale.KOREA);
				cal.setTime(new Date());
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				date = sdf.format(cal.getTime());
			}

			prefData.setPREF_SETTING_AUTO_LOGIN_DATE(date);
		}

		// An empty main brand code falls back to CD001001, which changeBrandCd maps to its default
		// name. This uses the local changeBrandCd, while requestLogin uses
		// CommonUtils.changeBrandCd.
		if (!TextUtils.isEmpty(loginObject.getMainBrandCd())) {
			prefData.setPREF_MY_BRAND(changeBrandCd(loginObject.getMainBrandCd()));
			prefData.setPREF_VIEW_BRAND(changeBrandCd(loginObject.getMainBrandCd()));
		} else {
			prefData.setPREF_VIEW_BRAND(changeBrandCd("CD001001"));
			prefData.setPREF_MY_BRAND(changeBrandCd("CD001001"));
		}

		// These writes repeat the ones in requestLogin. On the sync path they are the first time
		// these fields are saved, since requestUserData stores only ids, name and session key.
		prefData.setPREF_LOGIN_TYPE("B");
		prefData.setPREF_MEMBERSHIP_GRADE(loginObject.getMembershipGrade());
		prefData.setPREF_TEL_1(loginObject.getUserTel1());
		prefData.setPREF_TEL_2(loginObject.getUserTel2());
		prefData.setPREF_TEL_3(loginObject.getUserTel3());
		prefData.setPREF_BEAUTYPOINT(loginObject.getUserPoint());
		prefData.setPREF_USER_ID(loginObject.getUserId());
		prefData.setPREF_LAST_USER_ID(loginObject.getUserId());
		prefData.setPREF_NAME(loginObject.getUserName());
		prefData.setPREF_BIRTH(loginObject.getUserBirth());
		prefData.setPREF_PROFILE(loginObject.getUserProfile());
		prefData.setPREF_UCSTMID(loginObject.getUcstmId());
		if(!TextUtils.isEmpty(loginObject.getEncUcstmId())) {
			prefData.setPREF_ENCUCSTMID(loginObject.getEncUcstmId());
		}
		// The session key is not written here; requestLogin or requestUserData has already stored
		// it.
		prefData.setPREF_CI_NO(loginObject.getCiNo());
		prefData.setPREF_AGREE_1(loginObject.getAgree());
		prefData.setPREF_AGREE_2(loginObject.getAgree1());
		prefData.setPREF_AGREE_3(loginObject.getAgree2());
		prefData.setPREF_AGREE_4(loginObject.getAgree3());

		//푸쉬 쌓인 정보 --

		if (!TextUtils.isEmpty(loginObject.getAgree5())) {
			if ("Y".equals(loginObject.getAgree5())) {
				prefData.setPREF_APP_NORMAL_PUSH("Y");
			}
		}

		if(!TextUtils.isEmpty(loginObject.getAdPushAlert())){
			prefData.setPREF_ADPUSHALERT(loginObject.getAdPushAlert());
		}

		if(!TextUtils.isEmpty(loginObject.getAdPushDate())) {
			prefData.setPREF_APP_AD_PUSH("Y");
			prefData.setPREF_ADPUSHDATE(loginObject.getAdPushDate());
		}

		// The badge check runs before finish, and finish hands control back to whatever screen is
		// beneath this one.
		AndroidUtil.checkUserBadgeTime(this);
		finish();
	}

	@Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Only request code 2000 with result 2001 from KakaoSyncActivity is acted on: it sets
			// PREF_IS_KAKAO to Y and then fetches the user with requestUserData. Any other result
			// leaves the screen as it is.
			case 2000:
				switch (resultCode) {
					case 2001:  //성공
					{
						prefData.putString("PREF_IS_KAKAO", "Y");
						Log.e("reqAutoLogin" ,"kakao 로그인 성공");
						requestUserData();
						break;
					}

				}
		}
	}

	@Override public void onResume() {
		String state = ActivityRenderData.RESUMED;
		IMQAMpmAgent.getInstance().startRender(this, state);
		super.onResume();
		IMQAMpmAgent.getInstance().endRender(this, state);
	}

	@Override public void onStart() {
		String state = ActivityRenderData.STARTED;
		IMQAMpmAgent.getInstance().startRender(this, state);
		super.onStart();
		IMQAMpmAgent.getInstance().endRender(this, state);
	}

	@Override
	public void onClick(View v) {
		// Each click is timed between startEvent and endEvent, using the same class path and
		// method name.
		IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/auth/LoginActivity","onClick");
		switch (v.getId()) {

			case R.id.bt_2depth_head_back:
			{
				finish();
			}
			break;

			case R.id.bt_login_go:

				// The button and the Done key share checkLoginInput followed by submitLogin.
				if(checkLoginInput())
					submitLogin();
			{

			}
			break;

			case R.id.bt_login_kakao:
				// Nothing happens until requestKakaoSync has stored a uri.
				if(kakaoSyncUri != null) {
					startKakaoSync(mActivity, kakaoSyncUri);
				}

			{

			}
			break;


			case R.id.tv_login_id_search:
				// The find-id, find-password and register links each open AuthFindWebActivity with
				// a different url constant from Common.
				startActivity(new Intent(mContext, AuthFindWebActivity.class).putExtra("mUrl", Common.LoginFindID));
			{

			}
			break;


			case R.id.tv_login_pw_search:
				startActivity(new Intent(mContext, AuthFindWebActivity.class).putExtra("mUrl", Common.LoginFindPW));
			{

			}
			break;


			case R.id.tv_login_reg:
				startActivity(new Intent(mContext, AuthFindWebActivity.class).putExtra("mUrl", Common.LoginReg));
			{

			}
			break;

			case R.id.bt_login_phone:

				// The positive button opens PersonConfirmInfoActivity with autoLoginYn set to Y or
				// N from the checkbox. The negative button only closes the dialog, leaving the
				// user on id login.
				new AlertDialog.Builder(mContext)
						.setTitle(mContext.getResources().getString(R.string.str_notification_history_title))
						.setMessage(mContext.getResources().getString(R.string.str_login_phone_popup_msg))
						.setCancelable(false)
						.setPositiveButton(R.string.str_login_phone_popup_phone,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {

										String auto = binding.cbLoginAuto.isChecked() ? "Y" : "N";
										Intent intent = new Intent(getApplicationContext(), PersonConfirmInfoActivity.class);
										intent.putExtra("autoLoginYn", auto);
										startActivity(intent);
										overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
									}
								}
						)
						.setNegativeButton(R.string.str_login_phone_popup_id,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {

									}
								}
						)
						.create().show();

				break;

		}
		IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/auth/LoginActivity","onClick");
	}

	/**
	 * 인풋 체크
	 *
	 * @return
	 */
	public final Boolean checkLoginInput() {

		// The id is checked before the password, so when both are empty only the id message
		// appears. The byte length of the trimmed text is tested, so input made only of spaces
		// counts as empty.
		boolean isValidate = false;

		String mId = StringUtil.fromHtml(binding.etLoginInput1.getText().toString());
		String mPw = StringUtil.fromHtml(binding.etLoginInput2.getText().toString());

		if (mId.trim().getBytes().length <= 0) {
			Toast.makeText(mContext, "아이디를 입력해주세요.", Toast.LENGTH_SHORT).show();
		}else if (mPw.trim().getBytes().length <= 0) {

			Toast.makeText(mContext, "비밀번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
		}else {
			isValidate = true;
		}

		return isValidate;
	}

	/**
	 * 로그인 입력 초기화
	 */
	public final void clearInputs() {
		// Runs from onDestroy, so the typed id and password and the fields holding them do not
		// outlive the screen. The try keeps a failure here from escaping onDestroy.
		try {
			binding.etLoginInput1.setText("");
			binding.etLoginInput2.setText("");
			loginId = "";
			password = "";
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void submitLogin() {

		// Removes every whitespace character, not only those at the ends, so a password typed as
		// "ab cd" is sent as "abcd". checkLoginInput trims only the ends. requestLogin depends on
		// these fields being set before it is called.
		loginId = StringUtil.fromHtml(binding.etLoginInput1.getText().toString());
		loginId = Pattern.compile("\\s").matcher(loginId).replaceAll("");
		password = StringUtil.fromHtml(binding.etLoginInput2.getText().toString());
		password = Pattern.compile("\\s").matcher(password).replaceAll("");

		requestLogin();


	}

	/**
	 * 브랜드 변경
	 *
	 * @param sample 샘플
	 * @return 변경
	 */
	public String changeBrandCd(String sample) {
		// Maps brand codes to names: CD001002 hera, CD001003 alvobex, CD001004 primera; any
		// other value, null included, gives "sulwhasoo".
		String brand = "sulwhasoo";
		if ("CD001002".equals(sample)) {
			brand = "hera";
		} else if ("CD001003".equals(sample)) {
			brand = "alvobex";
		} else if ("CD001004".equals(sample)) {
			brand = "primera";
		}

		return brand;
	}

	/**
	 * 키보드 내리기
	 */
	public void downKeyboard() {
		// Uses the id field's window token to hide the soft keyboard.
		InputMethodManager immHide = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		immHide.hideSoftInputFromWindow(binding.etLoginInput1.getWindowToken(), 0);
	}

	/**
	 * TouchEvent
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		event.getAction();
		return super.onTouchEvent(event);
	}

	/**
	 * 액티비티 종료
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The inputs are cleared after the base class has finished its own teardown.
		this.clearInputs();
	}

	public final void showJoinProcessAlert(Context context,  String message, String flag  , boolean backYn, boolean autoLogin) {

		// The single button starts JoinProcessStoreActivity with backYn, mFlag and auto, then
		// dismisses the dialog; this screen stays open underneath. overridePendingTransition
		// applies to this activity, whatever context is passed in.
		AndroidUtil.showAlert(context, message, "확인", new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {

				Intent intent = new Intent(context, JoinProcessStoreActivity.class);
				intent.putExtra("backYn", backYn);
				intent.putExtra("mFlag", flag);
				intent.putExtra("auto", autoLogin);
				context.startActivity(intent);
				overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);

				dialog.dismiss();

			}
		});
	}
}
