/*
 * Wire protocol-buffer message with five string fields under tags 1 to 5, built either directly
 * through its constructors or through the nested Builder; equality and hashing cover exactly these
 * five fields.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 消息
 */
public final class MNews extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * These defaults are not assigned to the fields, so a field that was never set stays null
	 * rather than empty.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_IMG = "";
	public static final String DEFAULT_CREATETIME = "";
	public static final String DEFAULT_URL = "";

	/**
	 * 消息id
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;

	/**
	 * 消息标题
	 */
	@ProtoField(tag = 2, type = STRING)
	public String title;

	/**
	 * 消息图片地址
	 */
	@ProtoField(tag = 3, type = STRING)
	public String img;

	/**
	 * 消息发布时间
	 */
	@ProtoField(tag = 4, type = STRING)
	public String createTime;

	/**
	 * 消息相关地址
	 */
	@ProtoField(tag = 5, type = STRING)
	public String url;

	public MNews(String id, String title, String img, String createTime,
			String url) {
		this.id = id;
		this.title = title;
		this.img = img;
		this.createTime = createTime;
		this.url = url;
	}

	public MNews() {
	}

	private MNews(Builder builder) {
		this(builder.id, builder.title, builder.img, builder.createTime,
				builder.url);
		// Hands the builder to the Wire base class, which copies the builder's unknown fields onto
		// the message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MNews))
			return false;
		MNews o = (MNews) obj;
		return equals(id, o.id) && equals(title, o.title)
				&& equals(img, o.img) && equals(createTime, o.createTime)
				&& equals(url, o.url);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; for
		// id "a" and the rest null it is 97*37*37*37*37 = 181793617. A later change to a public
		// field does not reset the cache, so set fields before the first call.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37
					+ (createTime != null ? createTime.hashCode() : 0);
			result = result * 37 + (url != null ? url.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MNews> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String img;
		public String createTime;
		public String url;

		public Builder() {
		}

		public Builder(MNews message) {
			super(message);
			// super(message) runs before this check, so a null message gives an empty builder.
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.img = message.img;
			this.createTime = message.createTime;
			this.url = message.url;
		}

		@Override
		public MNews build() {
			return new MNews(this);
		}
	}

}
