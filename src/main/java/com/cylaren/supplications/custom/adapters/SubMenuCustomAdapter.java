/*
 * Shows each SUBMENU entry as a row with a motif image, name, favourite star and a count of its
 * DETAIL records. getView reuses recycled rows through a SubMenuViewHolder kept in the row tag,
 * then sets padding, margin, star, name colour and count on every bind. The highlighted position
 * is shared state read during each bind, and the setter does not redraw rows itself.
 */
package com.cylaren.supplications.custom.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.cylaren.supplications.R;
import com.cylaren.supplications.db.SUBMENU;
import com.cylaren.supplications.util.ScreenSize;
import com.google.analytics.tracking.android.Log;

import java.util.List;

public class SubMenuCustomAdapter extends ArrayAdapter<SUBMENU> {
	
	private List<SUBMENU> mDataListArray;
	private LayoutInflater inflator;
	/**
	 * -1 matches no position, so no name is highlighted until a position is set.
	 */
	private int mHighlightPosition = -1;

	public SubMenuCustomAdapter(Activity context , List<SUBMENU> mDataList){
		super(context, R.layout.activity_main,mDataList );
		this.mDataListArray = mDataList;
		inflator=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		SubMenuViewHolder holder=null;
	    View row=convertView;
	    final SUBMENU mData = mDataListArray.get(position);
	    if (row==null) {
	        row=inflator.inflate(R.layout.sub_menu_list_item, null);
	        holder=new SubMenuViewHolder();
	        holder.mSubMenuItemMotifImageView=(ImageView)row.findViewById(R.id.subMenuItemMotifImageView);
	        holder.mSubMenuItemNameTextView =(TextView)row.findViewById(R.id.subMenuItemNameTextView);
	        holder.mSubMenuItemFavoriteImageView =(ImageView)row.findViewById(R.id.subMenuItemBookmarkImageView);
	        holder.mSubMenuItemCountTextView =(TextView)row.findViewById(R.id.subMenuCountTextView);
	        
	        row.setTag(holder);
	    } else {
	        holder=(SubMenuViewHolder)row.getTag();
	    }
	    
	    // AQuery wraps the row here only to set the motif image's margin.
	    AQuery aq = new AQuery(row);
	    
	    // Integer division: a HEIGHT_FACTOR of 75 gives 7, used as top and bottom row padding and
	    // as the image's left margin.
	    int padding = ScreenSize.HEIGHT_FACTOR/10;
	    row.setPadding(0, padding, 0, padding);
	    
	    aq.id(holder.mSubMenuItemMotifImageView).margin(padding,
				0, 0, 0);
	    if( mData != null ){
	    	
	    	// getFavorite returns a Boolean; a null favourite shows the empty star. The star is set
	    	// in both branches because rows are recycled.
	    	if (Boolean.TRUE.equals(mData.getFavorite()))
			{
	    		holder.mSubMenuItemFavoriteImageView.setImageResource(R.drawable.active_star);
	    		mData.setFavorite(true);
			} 
	    	else
			{
			holder.mSubMenuItemFavoriteImageView.setImageResource(R.drawable.default_star);
			}
	    	 
	    	holder.mSubMenuItemNameTextView.setText( mData.getName());
	    	
	    	// Both branches set a colour because recycled rows keep the text colour of their
	    	// previous item.
	    	if(getmHighlightPosition() == position){
	    	
	    		holder.mSubMenuItemNameTextView.setTextColor(Color.parseColor("#AF6701"));
	    	}else{
	    		holder.mSubMenuItemNameTextView.setTextColor(Color.BLACK);
	    	}
	    	
	    	if(  mData.getDetails() != null ){
	    		  
	    		// getDetails queries DETAILDao on its first call and caches the list until
	    		// resetDetails is called. It throws DaoException when the entity has no session.
	    		holder.mSubMenuItemCountTextView.setText(mData.getDetails().size()+"");
	    		Log.i("details are equal to null .....");
	    	  }
	    	else
	    	{
	    		Log.i("details are equal to null .....");
	    	}
	    }
	    
	    return row;
	}

	public int getmHighlightPosition() {
		return mHighlightPosition;
	}

	public void setmHighlightPosition(int mHighlightPosition) {
		this.mHighlightPosition = mHighlightPosition;
	}
	
}
