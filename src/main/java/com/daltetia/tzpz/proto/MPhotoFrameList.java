/*
 * Wire protobuf message holding a repeated list of MPhotoFrame entries, built directly or through
 * its Builder. Equality and hashing depend only on that list.
 */
package com.daltetia.tzpz.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MPhotoFrameList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MPhotoFrame> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, messageType = MPhotoFrame.class, label = Message.Label.REPEATED)
	public List<MPhotoFrame> list;

	public MPhotoFrameList() {
		// immutableCopyOf(null) is the same call that produces DEFAULT_LIST.
		this.list = immutableCopyOf(null);
	}

	public MPhotoFrameList(List<MPhotoFrame> list) {
		this.list = immutableCopyOf(list);
	}

	private MPhotoFrameList(Builder builder) {
		// Passes the builder's list through the public constructor, which wraps it with
		// immutableCopyOf.
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MPhotoFrameList))
			return false;
		return equals(list, ((MPhotoFrameList) o).list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A null list hashes to 1, which is nonzero, so the cached value counts as computed on
		// later calls.
		if (result == 0)
			hashCode = result = list != null ? list.hashCode() : 1;
		return result;
	}

	public static final class Builder extends Message.Builder<MPhotoFrameList> {

		private static final long serialVersionUID = 1L;

		public List<MPhotoFrame> list;

		public Builder() {
		}

		public Builder(MPhotoFrameList message) {
			super(message);
			// A null message leaves the builder's list null.
			if (message == null)
				return;
			this.list = MPhotoFrameList.copyOf(message.list);
		}

		@Override
		public MPhotoFrameList build() {
			return new MPhotoFrameList(this);
		}
	}

}
