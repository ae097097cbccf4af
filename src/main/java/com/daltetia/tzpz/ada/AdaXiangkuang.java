/*
 * Adapts a list of MPhotoFrame items for a list view by binding each one to a reusable Xiangkuang
 * row view.
 */
package com.daltetia.tzpz.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.tzpz.item.Xiangkuang;
import com.daltetia.tzpz.proto.MPhotoFrame;

import java.util.List;

public class AdaXiangkuang extends MAdapter<MPhotoFrame> {

	public AdaXiangkuang(Context context, List<MPhotoFrame> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MPhotoFrame item = get(position);
		// A new row is created only when there is no recycled view; otherwise the old view is
		// reused and rebound. The cast on the next step assumes the view's tag holds a Xiangkuang.
		if (convertView == null) {
			convertView = Xiangkuang.getView(getContext(), parent);
		}
		Xiangkuang mXiangkuang = (Xiangkuang) convertView.getTag();
		mXiangkuang.set(item);
		return convertView;
	}
}
