/*
 * Wraps a string array for a ListView whose rows come from list_singte, each row being the
 * TextView that ArrayAdapter builds plus an icon taken from the parallel imgid array.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * menu's row adapter: each row of list_singte shows imgid[position] beside web[position].
 */
public class CustomList extends ArrayAdapter<String> {
	private final Integer[] imgid;

	public CustomList(Activity context, String[] web, Integer[] imgid) {
		super(context, R.layout.list_singte, web);
		this.imgid = imgid;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TextView satir = (TextView) super.getView(position, view, parent);
		// The icon goes left of the text at its own size; imgid must be at least as long as web,
		// since position runs over every entry of web.
		satir.setCompoundDrawablesWithIntrinsicBounds(imgid[position], 0, 0, 0);
		return satir;
	}
}
