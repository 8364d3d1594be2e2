/*
 * Warnings screen whose two buttons open VideoPlayer with fixed clip names instead of a view tag.
 * The rest of its behaviour comes from RollInLineActivity.
 */
package com.elbedor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class WarningsActivity extends RollInLineActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warnings);
	}

	public void protectiveGearAction(View v) {
		Intent myIntent = new Intent(getBaseContext(), VideoPlayer.class);
		// Must match a raw resource name, or VideoPlayer resolves it to id 0.
		myIntent.putExtra("video", "protective_gear");
		startActivityForResult(myIntent, 0);

	}

	public void safetyWarningsAction(View v) {
		Intent myIntent = new Intent(getBaseContext(), VideoPlayer.class);
		myIntent.putExtra("video", "safety_warnings");
		startActivityForResult(myIntent, 0);
	}

}
