/*
 * Binds and unbinds FrgLoading's takePhoto button: inject looks it up by R.id.takePhoto as a
 * required view and casts it, and reset sets the field back to null.
 */
package com.daltetia.tzpz.frg;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.daltetia.tzpz.R;

public class FrgLoading$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.daltetia.tzpz.frg.FrgLoading target, Object source )
	{
		View view;
		view = finder.findRequiredView(source, R.id.takePhoto, "field 'takePhoto'");
		target.takePhoto = (Button) view;
	}

	public static void reset(com.daltetia.tzpz.frg.FrgLoading target)
	{
		target.takePhoto = null;
	}
}
