/*
 * Holds a repeated list of MFile messages as Wire field 1. Both public constructors route the list
 * through immutableCopyOf, with null used for the default. The Builder takes its list through
 * copyOf, and build() reaches the private constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 文件列表
 */
public final class MFileList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MFile> DEFAULT_FILE = immutableCopyOf(null);

	@ProtoField(tag = 1, messageType = MFile.class, label = Message.Label.REPEATED)
	public List<MFile> file;

	public MFileList() {
		this.file = immutableCopyOf(null);
	}

	public MFileList(List<MFile> file) {
		this.file = immutableCopyOf(file);
	}

	private MFileList(Builder builder) {
		this(builder.file);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MFileList))
			return false;
		return equals(file, ((MFileList) o).file);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0)
			hashCode = result = file != null ? file.hashCode() : 1;
		return result;
	}

	public static final class Builder extends Message.Builder<MFileList> {

		private static final long serialVersionUID = 1L;

		public List<MFile> file;

		public Builder() {
		}

		public Builder(MFileList message) {
			super(message);
			if (message == null)
				return;
			this.file = MFileList.copyOf(message.file);
		}

		@Override
		public MFileList build() {
			return new MFileList(this);
		}
	}

}
