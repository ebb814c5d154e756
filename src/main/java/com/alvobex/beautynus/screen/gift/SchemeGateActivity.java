/*
 * Acts as a pass-through screen for an incoming link. It copies the link's type, param, param2 and
 * param3 query values into extras and forwards them to MainActivity when the shared main-state
 * flag is set, or to IntroActivity otherwise. The routing runs inside onCreate through
 * routeSchemeIntent. The gate finishes itself before starting the next screen, so it does not
 * remain in the back stack. Each lifecycle callback is wrapped in the agent's start and end render
 * calls.
 */
package com.alvobex.beautynus.screen.gift;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.intro.IntroActivity;
import com.alvobex.beautynus.screen.main.MainActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.MainStateSingleton;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class SchemeGateActivity extends Activity {

	/**********************************************************************************************
	 * system method
	 **********************************************************************************************/
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// The render markers bracket all of onCreate, including routing, so time spent choosing
		// and starting the next screen is counted in the CREATED measurement.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scheme_gate);

		routeSchemeIntent();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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

	@Override
	public void onBackPressed() {
		// Passing 0, 0 to overridePendingTransition turns off the exit animation, so leaving the
		// gate shows no transition.
		finish();
		overridePendingTransition(0, 0);
	}

	/**********************************************************************************************
	 * internal method
	 **********************************************************************************************/
	public final void routeSchemeIntent(){
		if( getIntent() != null ){

			Intent schemeIntent;
			Uri intentUri;
			String type = "";
			String param1 = "";
			String param2 = "";
			String param3 = "";

			// getQueryParameter returns null for a missing key, so absent values are passed on as
			// null extras. If reading the URI throws, for example when the intent carries no data,
			// the exception is only logged and no screen is started.
			try {
				intentUri = getIntent().getData();
				type = intentUri.getQueryParameter("type");
				param1 = intentUri.getQueryParameter("param");
				param2 = intentUri.getQueryParameter("param2");
				param3 = intentUri.getQueryParameter("param3");

				// A true flag sends the link to MainActivity and a false one to IntroActivity;
				// both receive the same four extras.
				if(MainStateSingleton.getInstance().getMainYN()) {
					finish();
					schemeIntent = new Intent(SchemeGateActivity.this, MainActivity.class);
					schemeIntent.putExtra("type", type);
					schemeIntent.putExtra("param",param1);
					schemeIntent.putExtra("param2",param2);
					schemeIntent.putExtra("param3",param3);
					// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target, clears
					// the activities above it and hands these extras to it. NEW_TASK lets the
					// start succeed from a task opened by an outside link.
					schemeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(schemeIntent);
				}else{
					finish();
					schemeIntent = new Intent(SchemeGateActivity.this, IntroActivity.class);
					schemeIntent.putExtra("type", type);
					schemeIntent.putExtra("param",param1);
					schemeIntent.putExtra("param2",param2);
					schemeIntent.putExtra("param3",param3);
					schemeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(schemeIntent);
				}
			}catch (Exception e){
				BALog.e(e.toString());
			}
		}else{
			// With no intent, the same flag picks the target, but no extras are added.
			if(MainStateSingleton.getInstance().getMainYN()) {
				finish();
				Intent intent = new Intent(SchemeGateActivity.this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
						Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}else{
				finish();
				Intent intent = new Intent(SchemeGateActivity.this, IntroActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
						Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		}
	}
}
