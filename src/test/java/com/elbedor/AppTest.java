/*
 * Robolectric tests that drive the real MainActivity. JUnit makes a fresh instance, and with it a
 * set-up menu, for each test. Tests click menu buttons through open(), read the embedded screen
 * from the local activity manager, and check the intents started and the lines logged under
 * "Flurry".
 */
package com.elbedor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.*;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.NoSdkSandbox.class)
public class AppTest {

	/** The host's part: LocalActivityManager needs it at sdk 35. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Answering false for every intent lets the local activity manager treat each screen
			// as an ordinary activity.
			return false;
		}
	}

	ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
	MainActivity main = app.get();
	/**
	 * Child 0 is the menu layout. Each embedded screen's decor view is appended after it.
	 */
	ViewGroup content = main.findViewById(android.R.id.content);

	/** Clicks menu button i and returns the screen that it embeds. */
	RollInLineActivity open(int i) {
		((ViewGroup) content.getChildAt(0)).getChildAt(i).performClick();
		// The cast holds only while every menu screen extends RollInLineActivity.
		return (RollInLineActivity) main.getLocalActivityManager().getCurrentActivity();
	}

	Intent started() {
		// Takes the next intent off the shadow's queue, so each call sees a different started
		// intent.
		return shadowOf(main).getNextStartedActivity();
	}

	static String flurryLog() {
		// Joining with newlines lets a whole session be compared as one string.
		return ShadowLog.getLogsForTag("Flurry").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
	}

	@Test
	public void menuOpensEachScreenEmbeddedAndFinishShowsMenuAgain() {
		// The order must match the buttons' order in the menu layout.
		Class<?>[] screens = {StoppingTypesActivity.class, TurnsTypesActivity.class, WarningsActivity.class};
		for (int i = 0; i < 3; i++) {
			RollInLineActivity screen = open(i);
			assertEquals(screens[i], screen.getClass());
			assertSame(screen.getWindow().getDecorView(), content.getChildAt(1));
			screen.finish();
			// Finishing a screen must remove its view, leaving only the menu.
			assertEquals(1, content.getChildCount());
			// Reopening finds the same instance, because the id is reused.
			assertSame(screen, open(i));
			screen.finish();
		}
	}

	@Test
	public void screenLogsItsLoadAndEndsSessionOnStop() {
		open(1);
		// Stopping the host must reach the embedded screen, which ends its session.
		app.pause().stop();
		assertEquals("start TurnsTypesActivity\nscreen_loaded {screen=TurnsTypesActivity}\nend TurnsTypesActivity", flurryLog());
	}

	@Test
	public void videoButtonPlaysItsVideoFullScreenInLandscapeUntilItEnds() {
		// The button's tag "stopping" is also the video name sent to the player.
		open(0).getWindow().getDecorView().findViewWithTag("stopping").performClick();
		Intent intent = started();
		assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
		// Clearing the log leaves only the player's own entries for the check below.
		ShadowLog.clear();
		ActivityController<VideoPlayer> player = Robolectric.buildActivity(VideoPlayer.class, intent).setup();
		VideoPlayer activity = player.get();
		ShadowVideoView video = shadowOf(activity.video);
		assertEquals("android.resource://com.elbedor/" + R.raw.stopping, video.getVideoURIString());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals("start VideoPlayer\nplay_video {filename=stopping}", flurryLog());
		player.pause();
		assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
		// Stop followed by restart is expected to resume playback.
		player.stop().restart();
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		// Completion closes the player.
		video.getOnCompletionListener().onCompletion(null);
		assertTrue(activity.isFinishing());
		// An unknown name gives resource id 0, shown as the URI ending "/0".
		activity = Robolectric.buildActivity(VideoPlayer.class, new Intent().putExtra("video", "unknown")).setup().get();
		assertEquals("android.resource://com.elbedor/0", shadowOf(activity.video).getVideoURIString());
	}

	@Test
	public void warningsButtonsOpenTheirOwnVideos() {
		WarningsActivity warnings = (WarningsActivity) open(2);
		warnings.protectiveGearAction(null);
		assertEquals("protective_gear", started().getStringExtra("video"));
		warnings.safetyWarningsAction(null);
		assertEquals("safety_warnings", started().getStringExtra("video"));
	}

	@Test
	public void fullVersionOfferOnParentOpensMarket() {
		RollInLineActivity screen = open(0);
		// fullAction builds its dialog for the parent activity, so the parent is set first.
		shadowOf(screen).setParent(main);
		screen.fullAction(null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.full_version_text_plain), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work that the positive button posted before the market intent is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.rollinline_en", started().getDataString());
	}
}
