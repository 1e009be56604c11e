/*
 * Opens ImageActivity for the third article image when it is tapped, reading the URL through the
 * handler's fragment at tap time.
 */
package com.apps.technicalmaps2;

import android.content.Intent;
import android.view.View;

import com.apps.articles.ImageActivity;

class ThirdImageClickListener implements View.OnClickListener {
    final ArticleResponseHandler owner;

    ThirdImageClickListener(ArticleResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.owner.getActivity(), ImageActivity.class);
        intent.putExtra("ARTICLE_IMAGE", owner.owner.image3Url);
        // The caption extra is sent empty.
        intent.putExtra("ARTICLE_IMAGE_TEXT", "");
        owner.owner.startActivity(intent);
    }
}
