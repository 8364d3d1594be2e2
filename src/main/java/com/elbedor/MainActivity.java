/*
 * Shows the menu layout and, when a button handler runs, starts the chosen screen inside this
 * group's LocalActivityManager and adds that screen's window view on top of the menu in the
 * content frame.
 */
package com.elbedor;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Launcher: a menu whose buttons lay the content screens over it.
 */
public class MainActivity extends ActivityGroup {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	public void stoppingTypesAction(View v) {
		show(StoppingTypesActivity.class);
	}

	public void turnsTypesAction(View v) {
		show(TurnsTypesActivity.class);
	}

	public void warningsAction(View v) {
		show(WarningsActivity.class);
	}

	private void show(Class<?> screen) {
		// The class name is the activity id, so reopening a screen that is still held returns the
		// same instance rather than a new one.
		View view = getLocalActivityManager().startActivity(screen.getName(), new Intent(this, screen)).getDecorView();
		((ViewGroup) findViewById(android.R.id.content)).addView(view);
	}
}
