// Stand-in for the framework's title bar: a plain full-width container that a screen fills with
// its own bar.
package com.mdx.framework.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionBar extends LinearLayout {
    public ActionBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
