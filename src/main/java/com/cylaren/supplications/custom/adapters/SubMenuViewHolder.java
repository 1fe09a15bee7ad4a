/*
 * Holds the four views of a sub menu row, found once when inflated.
 */
package com.cylaren.supplications.custom.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class SubMenuViewHolder {

	public ImageView mSubMenuItemMotifImageView;
	public TextView mSubMenuItemNameTextView;
	public ImageView mSubMenuItemFavoriteImageView;
	public TextView mSubMenuItemCountTextView;

}
