package com.apps.videos;

import com.apps.articles.ArticleListFragment;

/**
 * The list of videos: the articles of the VIDEOS category, each opened in FragmentDemoActivity.
 */
public class VideosFragment extends ArticleListFragment {

	public VideosFragment() {
		super("VIDEOS");
	}
}
