/*
 * Shows a form for writing a comment on one article and hands the sending to PostCommentTask.
 * onCreate binds the three text fields and reads ARTICLE_ID from the starting intent. The menu's
 * send action, or a click routed to onClick, calls send, which starts the task only when the
 * comment text is non-empty. The task reads the fields and articleId directly from this activity
 * and calls getLocalIpAddress, so onCreate must have bound the fields before any send.
 */
package com.apps.comments;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.apps.articles.ArticleApplication;
import com.apps.util.ServiceLocator;
import com.apps.weather2.WeatherHost;
import com.apps.weather2.WeatherState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltevex.paysbasweather.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class CommentsFormActivity extends Activity implements View.OnClickListener {
    
    private AdView adView;
    ImageLoader imageLoader;
    EditText commentText;
    EditText nameField;
    EditText titleField;
    /**
     * Set from the ARTICLE_ID extra in onCreate and stays null if the starting intent lacks it.
     */
    String articleId;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.add_comment_activity_actions, menu);
        return super.onCreateOptionsMenu(menu);
        
    }
    
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home: 
            finish();
            break;
        case R.id.add_comment: 
        	// A menu item has no view to pass; send never reads its argument, so null changes
        	// nothing.
        	send(null);
        	break;
        default:
            break;
        }
        // Returns true for every item, including unhandled ones, so each selection counts as
        // consumed here.
        return true;
    }
    public CommentsFormActivity() {
        
        this.imageLoader = ArticleApplication.getInstance().getImageLoader();
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.mybackactionbar));
        adView = (AdView)findViewById(R.id.adarticle);
        WeatherHost wh = (WeatherHost) ServiceLocator.getService(WeatherState.class.getName());

        // Same rule as the other article screens: with ads disabled the banner is removed from
        // layout and no ad request is built.
        if(!wh.isArticleAdsEnabled()) {

            adView.setVisibility(View.GONE);

        } else {

            // Load an ad request.
            AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("TEST_DEVICE_ID")             // An example device ID
            .build();
            adView.loadAd(adRequest);

        }
        getActionBar().setDisplayHomeAsUpEnabled(true);
        commentText = (EditText)findViewById(R.id.comment_form_text_textfield);
        nameField = (EditText)findViewById(R.id.comment_form_name_textfield);
        titleField = (EditText)findViewById(R.id.comment_form_title_textfield);
        // Read after the fields are bound; it is needed only once send runs.
        articleId = getIntent().getStringExtra("ARTICLE_ID");
        
    }
    public void send(View view) {
        
        // Only the comment body is checked, and it is not trimmed, so a single space (length 1)
        // passes. Name and title may be empty.
        if (commentText.getText().toString().length() > 0) {
            
            // A new task is built on every send because an AsyncTask instance can be executed only
            // once.
            PostCommentTask postTask = new PostCommentTask(this);
            postTask.execute();
            
        } else {
            
            Toast.makeText(getBaseContext(), getResources().getString(R.string.all_fields_required), Toast.LENGTH_SHORT).show();
            
        }
        
    }

    @Override
    public void onClick(View v) {
        
        send(v);
        
    }
    public static String getLocalIpAddress() {
        
        try {
            
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();en.hasMoreElements();) {
                
                final NetworkInterface intf = en.nextElement();
                
                for (Enumeration<InetAddress> enAddr = intf.getInetAddresses(); enAddr.hasMoreElements();) {
                    
                    final InetAddress inetAddress = enAddr.nextElement();
                    
                    if (!inetAddress.isLoopbackAddress()) {
                        
                        if (inetAddress instanceof Inet4Address) {
                            
                            return inetAddress.getHostAddress();
                            
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            
            ex.printStackTrace();
            
        }
        return null;
    }
    
}
