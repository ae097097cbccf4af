/*
 * Wire protocol-buffer message with nineteen fields under tags 1 to 19: eighteen strings and the
 * INT32 field type. Instances come from the no-argument constructor, the full constructor or the
 * nested Builder, whose build path feeds the full constructor and then hands the builder to the
 * Wire base class. Only type has an initial value, 0, and the full constructor keeps it when null
 * is passed, so type is non-null in every instance until the public field is assigned. Equality
 * and the cached hash cover all nineteen fields in declaration order.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 后台用户vo
 */
public final class SUser extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_ACCOUNT = "";
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_HEADIMG = "";
	public static final String DEFAULT_ENDTIME = "";
	/**
	 * The only default actually used: it initializes the type field below, while the string
	 * defaults are assigned nowhere here, so unset strings stay null.
	 */
	public static final Integer DEFAULT_TYPE = 0;
	public static final String DEFAULT_FIRMNAME = "";
	public static final String DEFAULT_FIRMADDRESS = "";
	public static final String DEFAULT_FIRMCONTACT = "";
	public static final String DEFAULT_FIRMTEL = "";
	public static final String DEFAULT_INVITECODE = "";
	public static final String DEFAULT_FRAMEID = "";
	public static final String DEFAULT_MARKID = "";
	public static final String DEFAULT_WORDS = "";
	public static final String DEFAULT_WORDSAREA = "";
	public static final String DEFAULT_WORDSCOLOR = "";
	public static final String DEFAULT_WORDSSIZE = "";
	public static final String DEFAULT_WORDSALPHA = "";
	public static final String DEFAULT_SIZE = "";

	/**
	 * id
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;

	/**
	 * 用户名
	 */
	@ProtoField(tag = 2, type = STRING)
	public String account;

	/**
	 * 昵称
	 */
	@ProtoField(tag = 3, type = STRING)
	public String nickName;

	/**
	 * 头像地址
	 */
	@ProtoField(tag = 4, type = STRING)
	public String headImg;

	/**
	 * 会员截至日期
	 */
	@ProtoField(tag = 5, type = STRING)
	public String endTime;

	/**
	 * 用户类型
	 */
	@ProtoField(tag = 6, type = INT32)
	public Integer type = DEFAULT_TYPE;

	/**
	 * 公司名称
	 */
	@ProtoField(tag = 7, type = STRING)
	public String firmName;

	/**
	 * 公司地址
	 */
	@ProtoField(tag = 8, type = STRING)
	public String firmAddress;

	/**
	 * 公司联系人
	 */
	@ProtoField(tag = 9, type = STRING)
	public String firmContact;

	/**
	 * 公司电话
	 */
	@ProtoField(tag = 10, type = STRING)
	public String firmTel;

	/**
	 * 邀请码
	 */
	@ProtoField(tag = 11, type = STRING)
	public String inviteCode;

	/**
	 * 我的相框id
	 */
	@ProtoField(tag = 12, type = STRING)
	public String frameId;

	/**
	 * 我的水印id
	 */
	@ProtoField(tag = 13, type = STRING)
	public String markId;

	/**
	 * 我的自定义水印
	 */
	@ProtoField(tag = 14, type = STRING)
	public String words;

	/**
	 * Tags 15 to 19 follow the same rule as the rest: the tag number is what the wire format
	 * records, so changing or reusing one breaks reading data written with the old number.
	 */
	@ProtoField(tag = 15, type = STRING)
	public String wordsArea;

	@ProtoField(tag = 16, type = STRING)
	public String wordsColor;

	@ProtoField(tag = 17, type = STRING)
	public String wordsSize;

	@ProtoField(tag = 18, type = STRING)
	public String wordsAlpha;

	@ProtoField(tag = 19, type = STRING)
	public String size;

	public SUser() {
	}

	/**
	 * Arguments come in tag order, 1 to 19; since most are String, swapping two neighbouring
	 * arguments still compiles and stores values in the wrong fields.
	 */
	public SUser(String id, String account, String nickName, String headImg,
			String endTime, Integer type, String firmName, String firmAddress,
			String firmContact, String firmTel, String inviteCode,
			String frameId, String markId, String words, String wordsArea,
			String wordsColor, String wordsSize, String wordsAlpha, String size) {
		this.id = id;
		this.account = account;
		this.nickName = nickName;
		this.headImg = headImg;
		this.endTime = endTime;
		// a null type keeps the default
		this.type = type == null ? this.type : type;
		this.firmName = firmName;
		this.firmAddress = firmAddress;
		this.firmContact = firmContact;
		this.firmTel = firmTel;
		this.inviteCode = inviteCode;
		this.frameId = frameId;
		this.markId = markId;
		this.words = words;
		this.wordsArea = wordsArea;
		this.wordsColor = wordsColor;
		this.wordsSize = wordsSize;
		this.wordsAlpha = wordsAlpha;
		this.size = size;
	}

	/**
	 * Goes through the full constructor so the null-type rule applies to built messages too, then
	 * attaches the builder.
	 */
	private SUser(Builder builder) {
		this(builder.id, builder.account, builder.nickName, builder.headImg,
				builder.endTime, builder.type, builder.firmName,
				builder.firmAddress, builder.firmContact, builder.firmTel,
				builder.inviteCode, builder.frameId, builder.markId,
				builder.words, builder.wordsArea, builder.wordsColor,
				builder.wordsSize, builder.wordsAlpha, builder.size);
		// Copies the builder's unknown fields onto the message through the Wire base class.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SUser))
			return false;
		SUser o = (SUser) obj;
		// Uses the null-safe static equals from Message; a type passed as null and one passed as 0
		// both end up 0, so such instances compare equal.
		return equals(id, o.id) && equals(account, o.account)
				&& equals(nickName, o.nickName) && equals(headImg, o.headImg)
				&& equals(endTime, o.endTime) && equals(type, o.type)
				&& equals(firmName, o.firmName)
				&& equals(firmAddress, o.firmAddress)
				&& equals(firmContact, o.firmContact)
				&& equals(firmTel, o.firmTel)
				&& equals(inviteCode, o.inviteCode)
				&& equals(frameId, o.frameId) && equals(markId, o.markId)
				&& equals(words, o.words) && equals(wordsArea, o.wordsArea)
				&& equals(wordsColor, o.wordsColor)
				&& equals(wordsSize, o.wordsSize)
				&& equals(wordsAlpha, o.wordsAlpha) && equals(size, o.size);
	}

	@Override
	public int hashCode() {
		// A result of 0 counts as not yet cached; new SUser() has type 0, whose hash is 0, and
		// every other field null, so its hash is 0 and is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (account != null ? account.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
			// Constructors never leave type null, but the check still covers a null assigned to
			// the public field.
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (firmName != null ? firmName.hashCode() : 0);
			result = result * 37
					+ (firmAddress != null ? firmAddress.hashCode() : 0);
			result = result * 37
					+ (firmContact != null ? firmContact.hashCode() : 0);
			result = result * 37 + (firmTel != null ? firmTel.hashCode() : 0);
			result = result * 37
					+ (inviteCode != null ? inviteCode.hashCode() : 0);
			result = result * 37 + (frameId != null ? frameId.hashCode() : 0);
			result = result * 37 + (markId != null ? markId.hashCode() : 0);
			result = result * 37 + (words != null ? words.hashCode() : 0);
			result = result * 37
					+ (wordsArea != null ? wordsArea.hashCode() : 0);
			result = result * 37
					+ (wordsColor != null ? wordsColor.hashCode() : 0);
			result = result * 37
					+ (wordsSize != null ? wordsSize.hashCode() : 0);
			result = result * 37
					+ (wordsAlpha != null ? wordsAlpha.hashCode() : 0);
			result = result * 37 + (size != null ? size.hashCode() : 0);
			// The cache is not cleared when a public field changes later, so fields should be
			// settled before the first hashCode call.
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable staging object for SUser; build() can be called many times, each call making a new
	 * message.
	 */
	public static final class Builder extends Message.Builder<SUser> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String account;
		public String nickName;
		public String headImg;
		public String endTime;
		/**
		 * Unlike SUser.type this starts null, so new Builder().build() ends with type 0, not null.
		 */
		public Integer type;
		public String firmName;
		public String firmAddress;
		public String firmContact;
		public String firmTel;
		public String inviteCode;
		public String frameId;
		public String markId;
		public String words;
		public String wordsArea;
		public String wordsColor;
		public String wordsSize;
		public String wordsAlpha;
		public String size;

		public Builder() {
		}

		/**
		 * super(message) runs first; a null message yields a builder with every field null, and
		 * otherwise field references are copied, so a copy of new SUser() gets type 0 rather than
		 * null.
		 */
		public Builder(SUser message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.account = message.account;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.endTime = message.endTime;
			this.type = message.type;
			this.firmName = message.firmName;
			this.firmAddress = message.firmAddress;
			this.firmContact = message.firmContact;
			this.firmTel = message.firmTel;
			this.inviteCode = message.inviteCode;
			this.frameId = message.frameId;
			this.markId = message.markId;
			this.words = message.words;
			this.wordsArea = message.wordsArea;
			this.wordsColor = message.wordsColor;
			this.wordsSize = message.wordsSize;
			this.wordsAlpha = message.wordsAlpha;
			this.size = message.size;
		}

		/**
		 * Each call makes a new SUser from the builder's current fields, so later builder changes
		 * do not reach messages already built.
		 */
		@Override
		public SUser build() {
			return new SUser(this);
		}
	}

}
