/*
 * Caches a main menu row's text view for reuse across recycled rows.
 */
package com.cylaren.supplications.custom.adapters;

import android.widget.TextView;

public class MainMenuViewHolder {
	public TextView mMenuItemTextView;
}
