// Stand-in for the framework's list card: one item of a given type that builds its own view.
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;

public abstract class Card<T> {
    public int type;

    public abstract View getView(Context context, View contentView);
}
