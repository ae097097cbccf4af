package com.daltetia.tzpz.util;

import android.os.Environment;

import com.mdx.framework.Frame;

import java.io.File;

public class FileUtils {

	private static final FileUtils INST = new FileUtils();

	public static FileUtils getInst() {
		return INST;
	}

	/**
	 * 拍照保存目录: the app's external pictures dir (or its internal files dir when external
	 * storage is unavailable) plus "/tzpz", created if absent.
	 */
	public String getPhotoSavedPath() {
		File dir = Frame.CONTEXT.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null)
			dir = Frame.CONTEXT.getFilesDir();
		File path = new File(dir, "tzpz");
		if (!path.exists())
			path.mkdirs();
		return path.getAbsolutePath();
	}
}
