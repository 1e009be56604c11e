package com.seltevex.paysbasweather;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Grid adapter holding seven fixed cells, each showing a snapshot of one of the day layouts.
 */
public class DayImageAdapter extends BaseAdapter  {
	
	final MainActivity homeActivity;	// reference to the enclosing instance
    private Activity host;				// activity used to create the image views
    public Integer[] imageIds = null;   // reference to the array of images to be used

    /** 
     * Constructor for the class
     * 
     * @param homeActivity	the activity that owns the day layouts
     * @param host			activity to be used for the grid image display
     * @param imageIds		array of ints that refer to images (used to get the images)
     */
    public DayImageAdapter(MainActivity homeActivity, MainActivity host, Integer[] imageIds) 
    {
    	this.homeActivity = homeActivity;
    	this.host = host;
    	this.imageIds = imageIds;   
    }
    
	/**
	 * The count is fixed at 7, so imageIds must have at least seven entries or getView throws.
	 */
	public int getCount() {
		return 7;
	}
	
	public Object getItem(int position) {
		return null;
	} 
	
	public long getItemId(int position) {
		return 0;
	}  
	
	/**
	 * A new ImageView is created on every call and convertView is never reused.
	 */
	public View getView(int position, View convertView, ViewGroup parent) 
	{	    
	    ImageView imageView = new ImageView(host);

        // This resource is only a placeholder, because every position from 0 to 6 replaces it with
        // the captured layout bitmap below.
        imageView.setImageResource(imageIds[position]);
	    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	    // Cell size is 100 by 120 pixels, not dp.
	    imageView.setLayoutParams(new AbsListView.LayoutParams(100, 120));

	    switch(position) {
	    
	    	// Positions 0 to 6 map to day1Layout through day7Layout, and each layout must exist in
	    	// the current activity for the capture to work.
	    	case 0:
	    	 	RelativeLayout layout = (RelativeLayout) homeActivity.appModel.getActivity().findViewById(R.id.day1Layout);
	    	 	imageView.setImageBitmap(homeActivity.captureView(layout));
	    	 	break;
	    	case 1:
	    	 	RelativeLayout layout2 = (RelativeLayout) homeActivity.appModel.getActivity().findViewById(R.id.day2Layout);
	    	 	imageView.setImageBitmap(homeActivity.captureView(layout2));
	    	 	break;
	    	case 2:
       	 		RelativeLayout layout3 = (RelativeLayout) homeActivity.appModel.getActivity().findViewById(R.id.day3Layout);
       	 		imageView.setImageBitmap(homeActivity.captureView(layout3));
       	 		break;
	    	case 3:
       	 		RelativeLayout layout4 = (RelativeLayout) homeActivity.appModel.getActivity().findViewById(R.id.day4Layout);
       	 		imageView.setImageBitmap(homeActivity.captureView(layout4));
       	 		break;
	    	case 4:
       	 		RelativeLayout layout5 = (RelativeLayout) homeActivity.appModel.getActivity().findViewById(R.id.day5Layout);
       	 		imageView.setImageBitmap(homeActivity.captureView(layout5));
       	 		break;
	    	case 5:
       	 		RelativeLayout layout6 = (RelativeLayout) homeActivity.appModel.getActivity().findViewById(R.id.day6Layout);
       	 		imageView.setImageBitmap(homeActivity.captureView(layout6));
       	 		break;
	    	case 6:
       	 		RelativeLayout layout7 = (RelativeLayout) homeActivity.appModel.getActivity().findViewById(R.id.day7Layout);
       	 		imageView.setImageBitmap(homeActivity.captureView(layout7));
       	 		break;
	    }

	    return imageView;
	}
}
