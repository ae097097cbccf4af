/*
 * Carries one message string as Wire field 1. The Builder copies it, and build() goes through the
 * private constructor, which runs setBuilder after the field is set. equals compares msg with
 * Message's helper, and hashCode caches msg's hash.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 返回结果
 */
public final class MRet extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_MSG = "";

	/**
	 * 返回信息
	 */
	@ProtoField(tag = 1, type = STRING)
	public String msg;

	public MRet(String msg) {
		this.msg = msg;
	}

	public MRet() {
	}

	private MRet(Builder builder) {
		this(builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MRet))
			return false;
		return equals(msg, ((MRet) obj).msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null msg hashes to 0, which the cache treats as unset, so it is recomputed on each
			// call.
			result = msg != null ? msg.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MRet> {

		private static final long serialVersionUID = 1L;

		public String msg;

		public Builder() {
		}

		public Builder(MRet message) {
			super(message);
			if (message == null)
				return;
			this.msg = message.msg;
		}

		@Override
		public MRet build() {
			return new MRet(this);
		}
	}

}
