/*
 * Stores an object in the private "base64" SharedPreferences file by serializing it with Java
 * serialization, Base64-encoding the bytes and saving the text under the given key. ReaderObject
 * reverses those steps: it reads the string, decodes it and deserializes it. Both methods swallow
 * every exception, so a failure is silent.
 */
package com.daltetia.tzpz.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ShareParefenceObject {
	/**
	 * The object must be Serializable; otherwise writeObject throws and nothing is stored.
	 */
	public static void SaveObject(Context context, Object obj, String key) {// 把对象保存到share
		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;
		try {
			// 创建字节输出流对象
			baos = new ByteArrayOutputStream();
			// 创建对象输出流，并封装字节流
			oos = new ObjectOutputStream(baos);
			// 将对象写入字节流
			oos.writeObject(obj);
			// 将字节流编码成base64的字符窜
			SharedPreferences preferences = context.getSharedPreferences(
					"base64", Context.MODE_PRIVATE);
			SharedPreferences.Editor et = preferences.edit();
			String productBase64 = new String(Base64.encode(baos
					.toByteArray(), Base64.DEFAULT));
			et.putString(key, productBase64);
			// The write is committed synchronously before the method returns, so a ReaderObject
			// call right after sees it.
			et.commit();
			oos.close();
		} catch (Exception e) {
		}
	}

	/**
	 * A missing key, bad Base64 or a failed deserialization all end in the empty catch, which
	 * leaves obj null, so callers must check for null and cast the result.
	 */
	public static Object ReaderObject(Context context, String key) {// 把对象从share里面获取
		Object obj = null;
		ByteArrayInputStream bais = null;
		ObjectInputStream ois = null;
		try {
			SharedPreferences preferences = context.getSharedPreferences(
					"base64", Context.MODE_PRIVATE);
			String base64Product = preferences.getString(key, "");
			// 读取字节
			byte[] base64 = Base64.decode(base64Product.getBytes(),
					Base64.DEFAULT);
			// 封装到字节流
			bais = new ByteArrayInputStream(base64);
			// 再次封装
			ois = new ObjectInputStream(bais);
			// 读取对象
			obj = ois.readObject();
			ois.close();
		} catch (Exception e) {
		}
		return obj;
	}
}
