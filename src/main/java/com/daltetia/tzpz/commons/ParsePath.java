/*
 * Turns a content, document or file Uri into a filesystem path. Document Uris are matched by
 * provider authority and id prefix. Media and download ids go through a query of the _data column,
 * and any case that does not match gives null.
 */
package com.daltetia.tzpz.commons;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class ParsePath {

	/**
	 * File path of a uri returned by the system picker, or null when it cannot be resolved.
	 */
	public static String getPath(Context context, Uri uri) {
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String id = DocumentsContract.getDocumentId(uri);
			String authority = uri.getAuthority();
			// Example: id "primary:DCIM/a.jpg" gives the external storage directory followed by
			// "/DCIM/a.jpg".
			if ("com.android.externalstorage.documents".equals(authority)) {
				// id is "primary:rel/path"
				if (id.startsWith("primary:"))
					return Environment.getExternalStorageDirectory() + "/" + id.substring("primary:".length());
			} else if ("com.android.providers.media.documents".equals(authority)) {
				// id is "image:123"
				if (id.startsWith("image:"))
					return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?",
							new String[] { id.substring("image:".length()) });
			} else if ("com.android.providers.downloads.documents".equals(authority)) {
				// Only an all-digit id reaches Long.parseLong, so a non-numeric id returns null
				// instead of throwing NumberFormatException.
				if (id.matches("\\d+"))
					return getDataColumn(context, ContentUris.withAppendedId(
							Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null, null);
			}
			// Reached by other authorities and by ids without the expected prefix.
			return null;
		}
		// Scheme checks ignore case, so "CONTENT" and "File" match too.
		if ("content".equalsIgnoreCase(uri.getScheme()))
			return getDataColumn(context, uri, null, null);
		if ("file".equalsIgnoreCase(uri.getScheme()))
			return uri.getPath();
		return null;
	}

	private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		// Try-with-resources closes the cursor; when query returns null, close is skipped.
		try (Cursor cursor = context.getContentResolver().query(uri, new String[] { "_data" }, selection,
				selectionArgs, null)) {
			if (cursor == null || !cursor.moveToFirst())
				return null;
			int index = cursor.getColumnIndex("_data");
			// A provider without a _data column gives index -1 and so null.
			return index < 0 ? null : cursor.getString(index);
		}
	}
}
