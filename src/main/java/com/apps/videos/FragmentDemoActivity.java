/*
 * Builds a VideoView in code as the whole screen, titles the screen from the ARTICLE_TITLE extra,
 * and plays the ARTICLE_VIDEO address with playback controls.
 */
package com.apps.videos;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video whose address the ARTICLE_VIDEO extra gives, under the article's title.
 */
public class FragmentDemoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("ARTICLE_TITLE"));
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("ARTICLE_VIDEO")));
		// start is called right after setting the URI, so playback begins as soon as the video is
		// ready, with no tap needed.
		videoView.start();
	}
}
