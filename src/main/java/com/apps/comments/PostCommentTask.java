/*
 * Runs the comment POST off the main thread for CommentsFormActivity. doInBackground reads the
 * form's fields and articleId and stores the server's status line in result. onPostExecute then
 * runs on the main thread and either closes the form or shows a notice, depending on whether
 * result is null.
 */
package com.apps.comments;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.apps.util.ServiceLocator;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.seltevex.paysbasweather.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Posts the form fields as a UTF-8 URL-encoded body to addCommentUrl, then closes the form once
 * the server has answered; when it could not be reached the form stays open with a notice.
 */
class PostCommentTask extends AsyncTask<String, String, String> {
    
    /**
     * Stays null when any step of the request throws; onPostExecute treats null as failure.
     */
    private String result;
    final CommentsFormActivity form;
   
    PostCommentTask(CommentsFormActivity form) {

        this.form = form; 
        
    }

    @Override
    protected void onPreExecute() {

        
    }
    @Override
    protected String doInBackground(String... urls) {
       
        // Triggers onProgressUpdate, which does nothing.
        publishProgress("");
        
        try {
            
            HttpClient httpClient = new DefaultHttpClient();
            WeatherHost wh = (WeatherHost)ServiceLocator.getService(WeatherState.class.getName());
            HttpPost httpPost = new HttpPost(((WeatherState)wh).addCommentUrl);
            List nameValuePairs = new ArrayList(2);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(form);

            // Six pairs are added, so the list grows beyond its initial capacity of 2.
            nameValuePairs.add(new BasicNameValuePair("articleid", form.articleId));
            nameValuePairs.add(new BasicNameValuePair("name", form.nameField.getText().toString()));
            nameValuePairs.add(new BasicNameValuePair("message", form.commentText.getText().toString()));
            nameValuePairs.add(new BasicNameValuePair("title", form.titleField.getText().toString()));
            // May be null when no non-loopback IPv4 address is found.
            nameValuePairs.add(new BasicNameValuePair("ipaddress", CommentsFormActivity.getLocalIpAddress()));
            String usrId = prefs.getString("netherlandsusrid", "netherlandsusrid");
            nameValuePairs.add(new BasicNameValuePair("usrid", usrId));
            // UTF-8 form encoding turns a typed "é" into %C3%A9 and spaces into +.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            // Any status line, for example "HTTP/1.1 200 OK" or one carrying 500, is non-null, so
            // the form closes whatever the status code.
            result = httpClient.execute(httpPost).getStatusLine().toString();
            httpClient.getConnectionManager().shutdown();
            
        } catch (Exception e) {
            
            e.printStackTrace();
            
        }
        return result;
    
    }
   
    @Override
    protected void onProgressUpdate(String... progress) {

        
    }
    @Override
    protected void onPostExecute(String result) {
       
        // Stays open when posting failed, so the typed comment is kept; the toast is made here, on
        // the main thread.
        if (result == null) {
            Toast.makeText(form.getBaseContext(), form.getResources().getString(R.string.serverproblem_string), Toast.LENGTH_SHORT).show();
            return;
        }
        form.finish();
        
    }
}
