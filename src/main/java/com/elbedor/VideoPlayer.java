/*
 * Full-screen, landscape player for one bundled clip named by the "video" extra. onCreate resolves
 * that name to a raw resource URI and wires up the controls. onStart logs the clip and resumes
 * playback, onPause and onStop pause it, and the end of the clip finishes the activity.
 */
package com.elbedor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayer extends Activity {

	VideoView video;
	MediaController mediaController;
	/**
	 * Clip name from the intent, kept for the analytics event in onStart.
	 */
	private String param;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before the setContentView call below, or the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_PROGRESS);

		Bundle extras = getIntent().getExtras();

		param = extras.getString("video");
		Log.d("RollInLine", "Open Video: " + param);

		setContentView(R.layout.video);

		video = findViewById(R.id.myvideo);
		mediaController = new MediaController(this);
		mediaController.setAnchorView(video);
		video.setMediaController(mediaController);

		// Looks the name up among raw resources, so "safety_warnings" gives R.raw.safety_warnings.
		// The result is 0 when no such resource exists.
		int resNum = getResources().getIdentifier(param, "raw",
				this.getPackageName());
		
		if (resNum == 0)
			resNum = 0;
		
		Uri video_track = Uri.parse("android.resource://"
				+ getPackageName() + "/" + resNum);

		video.setOnCompletionListener(mOnCompletionListener);
		video.setVideoURI(video_track);

		Log.d("RollInLine", "onCreate");
	}

	protected void onResume() {
		// Locks landscape each time the screen returns to the foreground.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onResume();
	}

	MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			// Closing here returns to the screen that launched the player.
			finish();
		}
	};

	@Override
	public void onPause() {
		try {
			video.pause();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	@Override
	public void onStop() {
		try {
			video.pause();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this,"YOUR_FLURRY_API_KEY");
		Map<String, String> eventParams = new HashMap<String, String>();
		eventParams.put("filename", param);
		FlurryAgent.logEvent("play_video", eventParams);
		try {
			// The position is read before start. A non-zero value means an earlier stop left the
			// clip partway, so playback seeks back there, while a first run at 0 skips the seek.
			int curPos = video.getCurrentPosition();
			video.start();
			if (curPos != 0)
				video.seekTo(video.getCurrentPosition());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
