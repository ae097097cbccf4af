/*
 * Wraps one file's bytes as Wire field 1 of type BYTES. The Builder copies the ByteString
 * reference, and build() routes through the private constructor so that setBuilder can carry the
 * builder's state onto the message.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Datatype.BYTES;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * 文件
 */
public final class MFile extends Message {

	private static final long serialVersionUID = 1L;

	public static final ByteString DEFAULT_FILE = ByteString.EMPTY;

	/**
	 * 文件内容
	 */
	@ProtoField(tag = 1, type = BYTES)
	public ByteString file;

	public MFile(ByteString file) {
		this.file = file;
	}

	public MFile() {
	}

	private MFile(Builder builder) {
		this(builder.file);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MFile))
			return false;
		return equals(file, ((MFile) obj).file);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null file, or content whose hash is 0, leaves the cache at 0, so the hash is
			// worked out again on each call.
			result = file != null ? file.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MFile> {

		private static final long serialVersionUID = 1L;

		public ByteString file;

		public Builder() {
		}

		public Builder(MFile message) {
			super(message);
			if (message == null)
				return;
			this.file = message.file;
		}

		@Override
		public MFile build() {
			return new MFile(this);
		}
	}

}
