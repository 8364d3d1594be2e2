/*
 * Base for the content screens: subclasses set a layout, and this class supplies the click
 * handlers, a store-link dialog and analytics. Video buttons pass their String view tag to
 * VideoPlayer as the clip name, and onStart and onStop bracket one Flurry session for each visible
 * period.
 */
package com.elbedor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class RollInLineActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * The view's tag must be a String naming a raw resource, or the cast throws.
	 */
	public void videoAction(View v) {
		Intent myIntent = new Intent(getBaseContext(), VideoPlayer.class);
		myIntent.putExtra("video", (String) v.getTag());
		startActivityForResult(myIntent, 0);
	}
	
	public void fullAction(View v){
		// The parent activity is the dialog's context, and it is null unless this screen runs
		// embedded in another activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setMessage(R.string.full_version_text_plain)
			   .setCancelable(true)
			   .setPositiveButton(R.string.download_full_version, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=com.rollinline_en"));
					startActivity(intent);
				}
			   });
		
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * super.finish() is never called, so the activity stays alive after this.
	 */
	public void finish(){
		Log.d("RollInLine",this + " finish");
		
		// Detach the decor view instead of finishing the activity
		View view = getWindow().getDecorView();
		((ViewGroup) view.getParent()).removeView(view);
	}
	
	@Override
    protected void onStart() {
       super.onStart();
       Log.d("RollInLine","onStart");
       FlurryAgent.onStartSession(this,"YOUR_FLURRY_API_KEY");
       Map<String, String> eventParams = new HashMap<String, String>();
		// getClass() returns the runtime subclass, so each screen is logged under its own name.
		eventParams.put("screen", this.getClass().getSimpleName());
		FlurryAgent.logEvent("screen_loaded", eventParams);
    }
	
	@Override
	 protected void onStop()
	 {
	  super.onStop();
	  FlurryAgent.onEndSession(this);
	 }
	
}
