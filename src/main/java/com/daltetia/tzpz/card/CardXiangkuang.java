/*
 * Card form of the same MPhotoFrame row, which binds the public item field into a Xiangkuang view.
 */
package com.daltetia.tzpz.card;

import static com.daltetia.tzpz.commons.CardIDS.CARDID_XIANGKUANG;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.tzpz.item.Xiangkuang;
import com.daltetia.tzpz.proto.MPhotoFrame;

public class CardXiangkuang extends Card<MPhotoFrame> {
	public CardXiangkuang() {
		// The type is set to CARDID_XIANGKUANG (8001) so that the framework can tell this kind of
		// card apart.
		this.type = CARDID_XIANGKUANG;
	}

	/**
	 * Must be assigned before getView runs, because getView passes it straight to set.
	 */
	public MPhotoFrame item;

	@Override
	public View getView(Context context, View contentView) {
		// No parent is passed when inflating here, unlike in the adapter, and a view that is
		// passed in is reused as it is.
		if (contentView == null) {
			contentView = Xiangkuang.getView(context, null);
		}
		Xiangkuang mXiangkuang = (Xiangkuang) contentView.getTag();
		mXiangkuang.set(item);
		return contentView;
	}
}
