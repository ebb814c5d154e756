/*
 * Shows and edits a user's address on a screen where the user must first agree to data collection.
 * onCreate binds the views, wires the click handlers and calls loadAddressInfo, whose response
 * fills two address sets (the ec and ba fields) and ticks one of the two consent checkboxes. The
 * search button opens SearchAddressActivity with request code 3333, and onActivityResult writes
 * the chosen zip and base address back into the ba fields and the edit boxes. Saving checks the
 * three boxes and then calls updateAddress; choosing disagree clears the boxes and sends
 * updatePrivacy("N"). Each request is added to the APICallRuller singleton and run with runNext,
 * with showProgress before it and hideProgress in both callbacks.
 */
package com.alvobex.beautynus.screen.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.AddUpdateAddressObject;
import com.alvobex.beautynus.api.AddressMainObject;
import com.alvobex.beautynus.api.AddressPrivacyObject;
import com.alvobex.beautynus.api.call.CallAddressInfoData;
import com.alvobex.beautynus.api.call.CallAddressPrivacyData;
import com.alvobex.beautynus.api.call.CallAddressUpdateData;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.AndroidUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

public class AddressActivity extends BaseAppCompatActivity {
	public EditText zipEdit;
	public EditText addr1Edit;
	public EditText addr2Edit;

	/**
	 * agreeCheck and disagreeCheck are kept mutually exclusive by hand in the layout click
	 * handlers; they are not a RadioGroup.
	 */
	public CheckBox agreeCheck;
	public CheckBox disagreeCheck;
	public LinearLayout agreeLayout;
	public LinearLayout disagreeLayout;
	public LinearLayout addUpdateLayout;
	public Button searchButton;
	public View closeView;

	/**
	 * Address set read from the server response. It is only offered to the user, when all three
	 * values are non-null and non-empty, after they tick agree.
	 */
	public String ecZipcode;
	public String ecAddr1;
	public String ecAddr2;

	/**
	 * Address set shown on screen when consent is "Y". A search result overwrites baZipcode and
	 * baAddr1, but never baAddr2.
	 */
	public String baZipcode;
	public String baAddr1;
	public String baAddr2;

	/**
	 * Set to this in onCreate before any request is made, because the API calls, toasts and
	 * dialogs all use it.
	 */
	public Context context;



	//주소 및 개인 정보 동의 여부를 불러 옴( 주소 )
	public final void loadAddressInfo(){
		// The request carries only the customer id taken from prefData.
		showProgress();
		HashMap<String,String> param = new HashMap<>();
		param.put("ucstmId", prefData.getPREF_UCSTMID());

		CallAddressInfoData callMainData = new CallAddressInfoData(context, param, new ActionResponseListener<AddressMainObject>() {
			@Override
			public void onFailure() {
				hideProgress();
			}

			@Override
			public void onResponse(AddressMainObject _data) {
				hideProgress();
				try{
					hideProgress();
					AddressMainObject curData = _data;
					boolean okFlag = true;
					String resultCode = _data.getResultCode();
					// okFlag starts true and only "200" clears it, so it marks failure. For
					// example, "200" stores the values and "500" shows the error toast. A null
					// result code throws in the switch, and the catch below prints it.
					switch(resultCode){
						case "200" :
							okFlag = false;
							break;
					}
					if(okFlag){
						//오류처리
						Toast.makeText(context,getResources().getString(R.string.str_event_roulette_error),Toast.LENGTH_SHORT).show();
					}else{
						ecZipcode = curData.getEcZipcode();
						ecAddr1 = curData.getEcAddr1();
						ecAddr2 = curData.getEcAddr2();

						baZipcode = curData.getBaZipcode();
						baAddr1 = curData.getBaAddr1();
						baAddr2 = curData.getBaAddr2();


						// Only the exact string "Y" counts as agreement. Any other value,
						// including null, ticks disagree and leaves the boxes empty.
						if("Y".equals(curData.getPrivacyApplyYn())) {
							agreeCheck.setChecked(true);
							fillAddressFields(baZipcode,baAddr1,baAddr2);
						} else{
							disagreeCheck.setChecked(true);
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		APICallRuller.getInstance().addCall(callMainData);
		APICallRuller.getInstance().runNext();
	}

	//개인 정보 수집 동의 여부 업데이트
	public final void updatePrivacy(String _yn){
		// Callers in this class pass only "N", from the disagree confirmation.
		showProgress();
		HashMap<String,String> param = new HashMap<>();
		param.put("ucstmId", prefData.getPREF_UCSTMID());
		param.put("privacyApplyYn",_yn);

		CallAddressPrivacyData callMainData = new CallAddressPrivacyData(context, param, new ActionResponseListener<AddressPrivacyObject>() {
			@Override
			public void onFailure() {
				hideProgress();
			}

			@Override
			public void onResponse(AddressPrivacyObject _data) {
				hideProgress();
				try {
					hideProgress();
					boolean okFlag = true;
					String resultCode = _data.getResultCode();
					switch (resultCode) {
						case "200":
							okFlag = false;
							break;
					}
					// On success nothing further happens; the screen has already been cleared by
					// the caller before this request was sent.
					if (okFlag) {
						//오류처리
						Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		APICallRuller.getInstance().addCall(callMainData);
		APICallRuller.getInstance().runNext();
	}

	/**
	 * Sends the current box contents rather than the ba fields, so whatever the user typed into
	 * the detail box is saved.
	 */
	public final void updateAddress(){
		showProgress();
		HashMap<String,String> param = new HashMap<>();
		param.put("ucstmId", prefData.getPREF_UCSTMID());
		param.put("addr1",addr1Edit.getText().toString());
		param.put("addr2",addr2Edit.getText().toString());
		param.put("zipcode",zipEdit.getText().toString());

		CallAddressUpdateData callMainData = new CallAddressUpdateData(context, param, new ActionResponseListener<AddUpdateAddressObject>() {
			@Override
			public void onFailure() {
				hideProgress();
			}

			@Override
			public void onResponse(AddUpdateAddressObject _data) {
				hideProgress();
				try {
					hideProgress();
					boolean okFlag = true;
					String resultCode = _data.getResultCode();
					switch (resultCode) {
						case "200":
							okFlag = false;
							break;
					}
					// Failure leaves the screen open for another try. Success closes the activity
					// once the dialog button is pressed.
					if (okFlag) {
						// 처리 실패
						AndroidUtil.showAlert(context,getResources().getString(R.string.add_address_update_fail),"확인",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
									}
								});
					} else {
						// 처리 완료
						AndroidUtil.showAlert(context,getResources().getString(R.string.add_address_update_ok),"확인",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										finish();
										dialog.dismiss();
									}
								});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		APICallRuller.getInstance().addCall(callMainData);
		APICallRuller.getInstance().runNext();
	}


	/**
	 * Sets the three edit boxes. It is used both for server data and for search results.
	 */
	public final void fillAddressFields(String _zip, String _adr1, String _adr2){
		zipEdit.setText(_zip);
		addr1Edit.setText(_adr1);
		addr2Edit.setText(_adr2);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			// 3333 matches the request code that the search button passes to
			// startActivityForResult.
			case 3333:
				if (resultCode == RESULT_OK) {
					if (data != null) {
						baZipcode = data.getStringExtra("addresszip");
						baAddr1 = data.getStringExtra("address");
						// baAddr2 still holds the value from loadAddressInfo at this point, so the
						// detail box is cleared right after being filled. The user must then type
						// a new detail address for the new base address.
						fillAddressFields(baZipcode,baAddr1,baAddr2);
						addr2Edit.setText("");
						addr2Edit.setFocusableInTouchMode(true);
						addr2Edit.setHint("상세주소를 입력해주세요.");
					}
				}

				break;
		}
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		// context must be set before loadAddressInfo and before any click handler runs.
		// setFindById must run before setClickEvent, which dereferences the view fields.
		context = this;
		setFindById();
		setClickEvent();
		setListener();

		// Runs on every creation, so a recreated activity fetches the address again and overwrites
		// anything typed.
		loadAddressInfo();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void setClickEvent() {
		super.setClickEvent();
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/AddressActivity$1","onClick");
				// Searching is only allowed while the agree box is ticked; otherwise an alert
				// explains why.
				if(agreeCheck.isChecked()){
					Intent i = new Intent(context, SearchAddressActivity.class);
					startActivityForResult(i,3333);
				} else {
					AndroidUtil.showAlert(context,getResources().getString(R.string.not_reservation),"확인",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							});
				}
				IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/AddressActivity$1","onClick");
			}
		});

		agreeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/AddressActivity$2","onClick");
				// Clearing disagree first keeps the two boxes exclusive even when agree was
				// already ticked, in which case nothing else happens.
				disagreeCheck.setChecked(false);
				if (!agreeCheck.isChecked()) {
					agreeCheck.setChecked(true);
					// The recent address is offered only if all three ec values are non-null and
					// non-empty. "Yes" copies them into the boxes; "No" leaves the boxes as they
					// are.
					if(!"".equals(ecZipcode) && ecZipcode != null &&
							!"".equals(ecAddr1) && ecAddr1 != null &&
							!"".equals(ecAddr2) && ecAddr2 != null){
						// 최근 예약 주소 데이터가 있음.
						AndroidUtil.showAlert(context,
								getResources().getString(R.string.load_address_data)+ ecZipcode + "\n" + ecAddr1 + "\n" + ecAddr2,
								"예",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										fillAddressFields(ecZipcode,ecAddr1,ecAddr2);
										dialog.dismiss();
									}
								},
								"아니오",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
									}
								});
					}

				}
				IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/AddressActivity$2","onClick");
			}
		});
		disagreeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/AddressActivity$3","onClick");
				// Agree is cleared at once, before the dialog. Choosing "No" in the dialog only
				// dismisses it, so disagree stays ticked and the boxes keep their text.
				agreeCheck.setChecked(false);
				if (!disagreeCheck.isChecked()) {
					// 미동의시 예약정보 삭제 문구노출
					disagreeCheck.setChecked(true);
					AndroidUtil.showAlert(context,getResources().getString(R.string.reservation_disagree),"예",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// 미동의시 예약정보 삭제 처리
									zipEdit.setText("");
									addr1Edit.setText("");
									addr2Edit.setText("");
									updatePrivacy("N");
									dialog.dismiss();
								}
							},"아니오",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							});
				}
				IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/AddressActivity$3","onClick");
			}
		});

		addUpdateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/AddressActivity$4","onClick");
				// Zip and base address are checked before the detail address, so the user sees
				// only one missing-field alert at a time.
				if("".equals(zipEdit.getText().toString()) || zipEdit.getText() == null
						|| "".equals(addr1Edit.getText().toString()) || addr1Edit.getText() == null){
					// 주소정보 필요.
					AndroidUtil.showAlert(context,getResources().getString(R.string.add_address_not_data),"확인",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							});
				} else {
					// All three boxes must be non-empty before updateAddress runs.
					if("".equals(addr2Edit.getText().toString()) || addr2Edit.getText() == null){
						AndroidUtil.showAlert(context,getResources().getString(R.string.add_detail_address),"확인",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
									}
								});
					} else{
						updateAddress();

					}
				}

				IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/AddressActivity$4","onClick");
			}
		});

		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/AddressActivity$5","onClick");
				// Closes without saving; unsaved edits in the boxes are lost.
				finish();
				IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/AddressActivity$5","onClick");
			}
		});
	}

	@Override
	public void setFindById() {
		super.setFindById();
		// The casts assume these ids in activity_address are of the matching widget types; a
		// mismatch throws ClassCastException here.
		zipEdit = (EditText)findViewById(R.id.address_zip);
		addr1Edit = (EditText)findViewById(R.id.address_1);
		addr2Edit = (EditText)findViewById(R.id.address_2);

		agreeCheck = (CheckBox)findViewById(R.id.agree);
		disagreeCheck = (CheckBox)findViewById(R.id.disagree);
		agreeLayout = (LinearLayout)findViewById(R.id.ll_agree);
		disagreeLayout = (LinearLayout)findViewById(R.id.ll_disagree);
		addUpdateLayout = (LinearLayout)findViewById(R.id.add_update_address);
		searchButton = (Button)findViewById(R.id.search_address);
		closeView = (View)findViewById(R.id.close);

	}

	@Override
	public void setListener() {
		// Adds no listeners of its own; all handlers are attached in setClickEvent.
		super.setListener();

	}

	@Override
	public void onResume() {
		// Each lifecycle override wraps the super call in paired start and end render calls on the
		// agent, using the same stage constant for both.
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
}
