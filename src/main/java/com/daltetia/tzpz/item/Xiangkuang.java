/*
 * Inflates the item_xiangkuang layout, attaches a Xiangkuang holder to it as the view tag, and
 * binds an MPhotoFrame to the holder's image view. getView builds the view and its holder
 * together. set then either shows a bundled drawable or loads the frame's fileId into the image
 * view. getFile returns the cached large image for the last bound id.
 */
package com.daltetia.tzpz.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.cache.ImageStoreCacheManage;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tzpz.R;
import com.daltetia.tzpz.proto.MPhotoFrame;

import java.io.File;

public class Xiangkuang extends BaseItem {
	private String imgId;
	public com.mdx.framework.widget.MImageView item_xiangkuang;

	public File getFile() {
		return ImageStoreCacheManage.getBig(imgId, -1, -1);
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_xiangkuang, null);
		convertView.setTag(new Xiangkuang(convertView));
		return convertView;
	}

	public Xiangkuang(View contentView) {
		this.contentview = contentView;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);

		findVMethod();
	}

	private void findVMethod() {
		item_xiangkuang = (MImageView) contentview
				.findViewById(R.id.item_xiangkuang);
	}

	public void set(MPhotoFrame item) {
		// The literal "0x01" fileId shows the local bt_yuan drawable instead of a loaded image; a
		// null fileId throws here.
		if (item.fileId.equals("0x01")) {
			imgId = item.fileId;
			item_xiangkuang.setImageResource(R.drawable.bt_yuan);
		}else {
			imgId = item.fileId;
			item_xiangkuang.setImageResource(0);
			item_xiangkuang.setObj(imgId, 1000, 1000);
		}
	}
}
