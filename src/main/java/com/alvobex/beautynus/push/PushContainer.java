/*
 * An activity that hands a push message's "linkUrl" extra to whichever app handles viewing that
 * URI, then closes itself. The super calls in onCreate, onStart and onResume are each wrapped in
 * startRender and endRender calls on the IMQAMpmAgent singleton, tagged with the matching
 * lifecycle stage.
 */
package com.alvobex.beautynus.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class PushContainer extends AppCompatActivity {
	private String TAG = this.getClass().getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}
	@Override
	public void onStart() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();

		String urlKey = "linkUrl";
		Intent recentIntent = getIntent();
		String intentURL = recentIntent.getStringExtra(urlKey);
		// Only a present extra triggers the hand-off; without one this activity stays open, and
		// onCreate sets no layout for it.
		if (intentURL != null) {
			Intent openURL = new Intent(Intent.ACTION_VIEW);
			openURL.setData(Uri.parse(intentURL));
			openURL.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(openURL);
			// finish() only schedules the close, so the STARTED end mark below still runs.
			finish();
		}
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}
	@Override
	public void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
		 }
	@Override
	public void onPause() { super.onPause();}
	@Override
	public void onRestart() {super.onRestart();}
}
