/*
 * Wire protobuf message for a photo frame with string fields id, fileId and fileName, built
 * directly or through its Builder. Builder.build passes the builder's fields to the constructor,
 * which then records the builder. equals compares all three fields, and hashCode caches its result
 * in the inherited hashCode field.
 */
package com.daltetia.tzpz.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 相框
 *
 */
public final class MPhotoFrame extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_FILEID = "";
	public static final String DEFAULT_FILENAME = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String fileId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String fileName;

	public MPhotoFrame(String id, String fileId, String fileName) {
		// Fields have no initializer, so a null argument leaves the field null; the DEFAULT_
		// constants are not applied here.
		this.id = id == null ? this.id : id;
		this.fileId = fileId == null ? this.fileId : fileId;
		this.fileName = fileName == null ? this.fileName : fileName;
	}

	public MPhotoFrame() {
	}

	private MPhotoFrame(Builder builder) {
		this(builder.id, builder.fileId, builder.fileName);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MPhotoFrame))
			return false;
		MPhotoFrame other = (MPhotoFrame) o;
		return equals(id, other.id) && equals(fileId, other.fileId) && equals(fileName, other.fileName);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero marks an uncomputed hash, so a set of fields whose hash really is 0 is recomputed
		// on each call.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (fileId != null ? fileId.hashCode() : 0);
			result = result * 37 + (fileName != null ? fileName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MPhotoFrame> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String fileId;
		public String fileName;

		public Builder() {
		}

		public Builder(MPhotoFrame message) {
			super(message);
			// A null message gives an empty builder with all fields null.
			if (message == null)
				return;
			this.id = message.id;
			this.fileId = message.fileId;
			this.fileName = message.fileName;
		}

		@Override
		public MPhotoFrame build() {
			return new MPhotoFrame(this);
		}
	}

}
