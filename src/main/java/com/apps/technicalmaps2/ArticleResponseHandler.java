/*
 * Fills TechnicalMapsFragment's four title views and four NetworkImageViews from the article feed.
 * For each array element, each title is set from HTML under text1 to text4. Each non-empty image1
 * to image4 URL shows its image, is stored on the fragment and gets a click listener that opens it
 * in ImageActivity, and an empty URL hides the view. Each element writes to the same eight views,
 * so later elements overwrite earlier ones.
 */
package com.apps.technicalmaps2;

import android.text.Html;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArticleResponseHandler implements Response.Listener {
    final TechnicalMapsFragment owner;
    /**
     * The image views are passed in by the fragment; the title views are read through owner.
     */
    private final NetworkImageView image1;
    private final NetworkImageView image2;
    private final NetworkImageView image3;
    private final NetworkImageView image4;

    ArticleResponseHandler(TechnicalMapsFragment owner,
            NetworkImageView image1,NetworkImageView image2,
            NetworkImageView image3,NetworkImageView image4) {
        this.owner = owner;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands over the parsed JSONArray as Object; bindArticles also accepts an array
        // directly.
        bindArticles((JSONArray) response);
    }

    public void bindArticles(JSONArray response) {
        for (int i = 0 ; i < response.length() ; i++) {
            try {
                JSONObject item = response.getJSONObject(i);
                // getString throws JSONException on a missing key, which jumps to the catch and
                // leaves the rest of this element's views unchanged.
                owner.title1.setText(Html.fromHtml(item.getString("text1")));
                if (item.getString("image1") != null && !"".equals(item.getString("image1"))) {
                    image1.setVisibility(View.VISIBLE);
                    // Stored on the fragment because the click listener reads the URL from there
                    // when tapped, so it opens the latest bound image.
                    owner.image1Url = item.getString("image1");
                    image1.setImageUrl(owner.image1Url, owner.imageLoader);
                    // Each bind adds a new listener that replaces the previous one on this view.
                    image1.setOnClickListener(new FirstImageClickListener(this));
                } else {
                    // GONE also removes the view's space from the layout.
                    image1.setVisibility(View.GONE);
                }

                owner.title2.setText(Html.fromHtml(item.getString("text2")));
                if (item.getString("image2") != null && !"".equals(item.getString("image2"))) {
                    image2.setVisibility(View.VISIBLE);
                    owner.image2Url = item.getString("image2");
                    image2.setImageUrl(owner.image2Url, owner.imageLoader);
                    image2.setOnClickListener(new SecondImageClickListener(this));
                } else {
                    image2.setVisibility(View.GONE);
                }

                owner.title3.setText(Html.fromHtml(item.getString("text3")));
                if (item.getString("image3") != null && !"".equals(item.getString("image3"))) {
                    image3.setVisibility(View.VISIBLE);
                    owner.image3Url = item.getString("image3");
                    image3.setImageUrl(owner.image3Url, owner.imageLoader);
                    image3.setOnClickListener(new ThirdImageClickListener(this));
                } else {
                    image3.setVisibility(View.GONE);
                }

                owner.title4.setText(Html.fromHtml(item.getString("text4")));
                if (item.getString("image4") != null && !"".equals(item.getString("image4"))) {
                    image4.setVisibility(View.VISIBLE);
                    owner.image4Url = item.getString("image4");
                    image4.setImageUrl(owner.image4Url, owner.imageLoader);
                    image4.setOnClickListener(new FourthImageClickListener(this));
                } else {
                    image4.setVisibility(View.GONE);
                }

                // The spinner is hidden once an element binds or fails to, and not at all when the
                // array is empty; the fragment has no activity once it was detached.
                if (owner.getActivity() != null)
                    owner.getActivity().setProgressBarIndeterminateVisibility(false);
            } catch (JSONException e) {
                // The loop goes on to the next element after hiding the spinner.
                e.printStackTrace();
                if (owner.getActivity() != null)
                    owner.getActivity().setProgressBarIndeterminateVisibility(false);
            }
        }
    }
}
