/*
 * Downloads an image off the main thread, then posts a notification with it. The caller passes
 * execute four strings: title, text, action and image URL; doInBackground stores the first three
 * in fields and returns the decoded bitmap, which onPostExecute hands to showNotification on the
 * main thread. The action picks the intent action SplashActivity starts with when the notification
 * is tapped, and the bitmap fills the expanded custom layout.
 */
package com.seltevex.paysbasweather;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.RemoteViews;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

class NotificationImageTask extends AsyncTask<String, Integer, Object>
{
	// the service that started this task
	final GCMIntentService service;
	String title;
	String text;
	String action;
	Context context;

	
	public NotificationImageTask(GCMIntentService gcmIntentService, Context context) {
		super();
		this.service = gcmIntentService;	
		this.context = context;	// the context of the application that is being used for the NotificationManager
	}
	
	
	    
	@Override
    protected Object doInBackground(String... params) 
	{
		return downloadBitmap(params);
    }
    
	@Override
    protected void onPostExecute(Object result) 
	{
		// A null result, from a bad URL, a failed download or undecodable data, is passed on
		// unchanged.
		Bitmap bitmap = (Bitmap) result;
		
		showNotification(bitmap);
    }
    
    protected Bitmap downloadBitmap(String... params) 
    {
        // params needs at least four entries; with fewer, the reads below throw
        // ArrayIndexOutOfBoundsException outside the try block.
        Bitmap bitmap = null;
        
        // The first string will be the title
        title = params[0];
        
        // The second string will be the text
        text = params[1];
        
        // The third string determines what action to take (if any) when the notification is pressed
        action = params[2];
        
        // The fourth string is the url of the image
        String imageUrl = params[3];
        
		// Only MalformedURLException and IOException are caught, and either leaves bitmap null;
		// decodeStream itself returns null for data it cannot decode.
		try {
			URL url = new URL(imageUrl);
			InputStream stream = url.openStream();
			bitmap = BitmapFactory.decodeStream(stream);
			stream.close();
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        
        return bitmap;
    }
    
	protected void showNotification(Bitmap bitmap)
    {
    	super.onPostExecute(bitmap);
    	
    	try 
    	{
    	    RemoteViews remoteView = new RemoteViews(service.getPackageName(), R.layout.notificationview);
    	    remoteView.setImageViewBitmap(R.id.notification_image, bitmap);
    	    
    	    Intent resultIntent = new Intent(service, SplashActivity.class);
    	    
    	    // Only the three known action strings are copied onto the intent; any other value,
    	    // null included, becomes DEFAULT_NOTIFICATION_INTENT, and equals is called on the
    	    // literal so a null action does not throw.
    	    if("OPEN_ALERT_FRAGMENT_ACTION".equals(action))
    	    {
    	    	resultIntent.setAction("OPEN_ALERT_FRAGMENT_ACTION");
    	    }
    	    else if("OPEN_DETAILED_FORECAST_FRAGMENT_ACTION".equals(action))
    	    {
    	    	resultIntent.setAction("OPEN_DETAILED_FORECAST_FRAGMENT_ACTION");
    	    }
    	    else if("OPEN_LOCAL_NEWS_FRAGMENT_ACTION".equals(action))
    	    {
    	    	resultIntent.setAction("OPEN_LOCAL_NEWS_FRAGMENT_ACTION");
    	    }
    	    else
    	    {
    	    	resultIntent.setAction("DEFAULT_NOTIFICATION_INTENT");
    	    }
    	    
    	    TaskStackBuilder stackBuilder = TaskStackBuilder.create(service);
    	    // Adds the parent activities declared for SplashActivity in the manifest, so Back from
    	    // it follows that chain.
    	    stackBuilder.addParentStack(SplashActivity.class);
    	    stackBuilder.addNextIntent(resultIntent);
    	    PendingIntent resultPendingIntent =
    	            stackBuilder.getPendingIntent(
    	                0,
    	                PendingIntent.FLAG_UPDATE_CURRENT
    	            );
    	    
    	    // setAutoCancel removes the notification once the user taps it.
    	    android.support.v4.app.NotificationCompat.Builder builder =
    	            new android.support.v4.app.NotificationCompat.Builder(service).setSmallIcon(R.drawable.logo_icon)
	    	 			.setAutoCancel(true)
	    	 			.setContentIntent(resultPendingIntent)
	    	 			.setContentText(text)
	    	 			.setContentTitle(title);
		
    	    Notification notification = builder.build();
    	    
            //add the custom view to the notification itself
    	    notification.bigContentView = remoteView;
    		
    	    NotificationManager mNotifyManager =
                    (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
    	    // A fixed id, so each notification posted here replaces the previous one still
    	    // showing.
    	    int id = 1;
    	    mNotifyManager.notify(id, notification);
    	} 
    	catch (Exception e) 
    	{
    	    // A failure before notify is only printed, and no notification is posted.
    	    e.printStackTrace();
    	}
    }
}
