/*
 * Screen that only shows the turns-types layout and takes all its behaviour from
 * RollInLineActivity.
 */
package com.elbedor;

import android.os.Bundle;

public class TurnsTypesActivity extends RollInLineActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.turns_types);
	}
}
