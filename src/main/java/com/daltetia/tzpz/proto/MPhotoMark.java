/*
 * Wire protobuf message for a watermark. It holds an image reference (id, fileId, fileName) plus
 * text settings: the words and their area, color, size and alpha, all carried as strings. It is
 * built directly from eight arguments or through its Builder, whose build hands the same eight
 * fields to that constructor and records the builder. equals compares all eight fields, and
 * hashCode folds them in field order and caches the result.
 */
package com.daltetia.tzpz.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MPhotoMark extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_FILEID = "";
	public static final String DEFAULT_FILENAME = "";
	public static final String DEFAULT_WORDS = "";
	public static final String DEFAULT_WORDSAREA = "";
	public static final String DEFAULT_WORDSCOLOR = "";
	public static final String DEFAULT_WORDSSIZE = "";
	public static final String DEFAULT_WORDSALPHA = "";

	/**
	 * Tags 1 to 3 match MPhotoFrame's id, fileId and fileName tags.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String fileId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String fileName;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String words; // 文字

	/**
	 * Position, color, size and alpha are carried as text, not as numeric types.
	 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String wordsArea; // 文字位置

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String wordsColor; // 文字颜色

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String wordsSize; // 文字大小

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String wordsAlpha; // 透明度

	public MPhotoMark(String id, String fileId, String fileName, String words,
			String wordsArea, String wordsColor, String wordsSize,
			String wordsAlpha) {
		// Fields have no initializer, so a null argument leaves its field null; none of the
		// DEFAULT_ constants is assigned.
		this.id = id == null ? this.id : id;
		this.fileId = fileId == null ? this.fileId : fileId;
		this.fileName = fileName == null ? this.fileName : fileName;
		this.words = words == null ? this.words : words;
		this.wordsArea = wordsArea == null ? this.wordsArea : wordsArea;
		this.wordsColor = wordsColor == null ? this.wordsColor : wordsColor;
		this.wordsSize = wordsSize == null ? this.wordsSize : wordsSize;
		this.wordsAlpha = wordsAlpha == null ? this.wordsAlpha : wordsAlpha;
	}

	public MPhotoMark() {
	}

	private MPhotoMark(Builder builder) {
		this(builder.id, builder.fileId, builder.fileName, builder.words,
				builder.wordsArea, builder.wordsColor, builder.wordsSize,
				builder.wordsAlpha);
		// setBuilder runs only after all eight fields have been set from the builder.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MPhotoMark))
			return false;
		MPhotoMark other = (MPhotoMark) o;
		return equals(id, other.id) && equals(fileId, other.fileId)
				&& equals(fileName, other.fileName)
				&& equals(words, other.words)
				&& equals(wordsArea, other.wordsArea)
				&& equals(wordsColor, other.wordsColor)
				&& equals(wordsSize, other.wordsSize)
				&& equals(wordsAlpha, other.wordsAlpha);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero means not yet computed; each null field adds 0, and the running total is multiplied
		// by 37 before each later field. For example, id "a" alone gives 97 times 37 to the
		// seventh power, wrapped by int overflow.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (fileId != null ? fileId.hashCode() : 0);
			result = result * 37 + (fileName != null ? fileName.hashCode() : 0);
			result = result * 37 + (words != null ? words.hashCode() : 0);
			result = result * 37
					+ (wordsArea != null ? wordsArea.hashCode() : 0);
			result = result * 37
					+ (wordsColor != null ? wordsColor.hashCode() : 0);
			result = result * 37
					+ (wordsSize != null ? wordsSize.hashCode() : 0);
			result = result * 37
					+ (wordsAlpha != null ? wordsAlpha.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MPhotoMark> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String fileId;
		public String fileName;
		public String words;
		public String wordsArea;
		public String wordsColor;
		public String wordsSize;
		public String wordsAlpha;

		public Builder() {
		}

		public Builder(MPhotoMark message) {
			super(message);
			// A null message yields an empty builder with every field null.
			if (message == null)
				return;
			this.id = message.id;
			this.fileId = message.fileId;
			this.fileName = message.fileName;
			this.words = message.words;
			this.wordsArea = message.wordsArea;
			this.wordsColor = message.wordsColor;
			this.wordsSize = message.wordsSize;
			this.wordsAlpha = message.wordsAlpha;
		}

		@Override
		public MPhotoMark build() {
			return new MPhotoMark(this);
		}
	}

}
