/*
 * Holds an item's view and context; findViewById searches only that view, and onClick does nothing
 * here.
 */
package com.daltetia.tzpz.item;

import android.content.Context;
import android.view.View;

public class BaseItem implements android.view.View.OnClickListener {

	protected View contentview;
	protected Context context;

	@Override
	public void onClick(View v) {
	}

	public View findViewById(int id) {
		return contentview.findViewById(id);
	}

}
