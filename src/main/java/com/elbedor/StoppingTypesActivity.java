/*
 * Screen that only shows the stopping-types layout and takes all its behaviour from
 * RollInLineActivity.
 */
package com.elbedor;

import android.os.Bundle;

public class StoppingTypesActivity extends RollInLineActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stopping_types);
	}
}
