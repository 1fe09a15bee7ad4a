/*
 * Shows each MAINMENU entry as a single text row, with a left-hand image found by a resource name
 * built from the entry's id, and one chosen row drawn in a highlight colour. getView keeps a
 * MainMenuViewHolder in each row's tag, so findViewById runs only when a row is first inflated and
 * recycled rows reuse it. setmHighlightPosition only stores the position and does not redraw any
 * rows.
 */
package com.cylaren.supplications.custom.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylaren.supplications.R;
import com.cylaren.supplications.db.MAINMENU;
import com.cylaren.supplications.util.ScreenSize;

import java.util.List;

public class MainMenuCustomAdapter extends ArrayAdapter<MAINMENU>{
	
	private List<MAINMENU> mDataListArray;
	private Activity context ;
	private LayoutInflater inflator;
	/**
	 * -1 matches no list position, so no row is highlighted until a position is set.
	 */
	private int mHighlightPosition = -1;
	
	public MainMenuCustomAdapter(Activity context , List<MAINMENU> mDataList){
		super(context, R.layout.activity_main,mDataList );
		this.mDataListArray = mDataList;
		this.context = context;
		inflator=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	public View getView(int position , View convertview , ViewGroup parent){
		MainMenuViewHolder holder=null;
	    View row=convertview;
	    
	    final MAINMENU mMainSupCat = mDataListArray.get(position);
	    
	    if (row==null) {
	        row=inflator.inflate(R.layout.main_menu_item, null);
	        holder=new MainMenuViewHolder();
	        holder.mMenuItemTextView = (TextView)row.findViewById(R.id.mainMenuItemTextView);
	        
	        row.setTag(holder);
	    } else  {
	        holder=(MainMenuViewHolder)row.getTag();
	    }
	    
	   if(mMainSupCat != null){
		   
		   // For an entry with id 3 the name is "homescreen_list_image_3"; getIdentifier returns 0
		   // when no drawable has that name.
		   String imageName = "homescreen_list_image_"+mMainSupCat.getId();
		   int drawableImageResId =context.getResources().getIdentifier(imageName ,"drawable", context.getPackageName() );
		   
		   holder.mMenuItemTextView.setText(mMainSupCat.getName());
		   
		   Drawable img = getContext().getResources().getDrawable( drawableImageResId );
		   holder.mMenuItemTextView.setCompoundDrawablesWithIntrinsicBounds( img, null, null, null);
		   // Integer division gives the gap between image and text, so a WIDTH_FACTOR of 95 gives
		   // 9.
		   holder.mMenuItemTextView.setCompoundDrawablePadding(ScreenSize.WIDTH_FACTOR/10);
		   
		   // Both branches set a colour because a recycled row would otherwise keep the colour of
		   // the item it showed before.
		   if(mHighlightPosition == position){
			   holder.mMenuItemTextView.setTextColor(this.context.getResources().getColor(R.color.main_list_color));
		   }else{
			   holder.mMenuItemTextView.setTextColor(Color.BLACK);
		   }
	   }
	   
	   return row;
	}
	
	public void setmHighlightPosition(int mHighlightPosition) {
		this.mHighlightPosition = mHighlightPosition;
	}
}
