/*
 * Sends a like for one article in the background. doInBackground calls sendLike on a worker
 * thread, which form-encodes the article id and the stored user id and posts them to the host's
 * likeUrl. The response's status line is returned. onPostExecute runs on the UI thread and passes
 * it to onLikeComplete, which notifies the article's observers.
 */
package com.apps.articles;

import android.os.AsyncTask;

import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.apps.util.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class LikeArticleTask extends AsyncTask<String, String, String> {

	private ArticleItem article;
	private String result;
	public LikeArticleTask(ArticleItem article){
		this.article = article;
	}

	@Override
	protected void onPreExecute() 
	{

	}

	protected   String sendLike(String... arg) {

		// Triggers onProgressUpdate, which forwards to onProgress, which does nothing.
		publishProgress("");
		try 
		{
			HttpClient httpclient = new DefaultHttpClient();
			WeatherHost userHost = (WeatherHost) ServiceLocator.INSTANCE
					.get(WeatherState.class.getName());
			HttpPost httppost = new HttpPost(
					((WeatherState) userHost).likeUrl);

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("articleid", String
					.valueOf(article.getArticleId())));
			nameValuePairs.add(new BasicNameValuePair("userid", userHost
					.getStoredUserId()));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					"UTF-8"));

			HttpResponse response = httpclient.execute(httppost);
			// Stays null if the request throws; onLikeComplete then notifies no observer.
			result = response.getStatusLine().toString();
			httpclient.getConnectionManager().shutdown();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		return result;
	}
	
	protected void onProgress(String... values) {
		
	}

	/**
	 * Any status line counts here, so a response such as HTTP/1.1 500 still notifies the
	 * observers; only a thrown request leaves result null.
	 */
	protected void onLikeComplete(String result) {

		if (result != null)
			article.notifyObservers();
	}

	@Override
	protected  String doInBackground(String... arg0) {
		return sendLike(arg0);
	}

	@Override
	protected  void onPostExecute(String result) {
		onLikeComplete(result);
	}

	@Override
	protected  void onProgressUpdate(String... values) {
		onProgress(values);
	}
    }
