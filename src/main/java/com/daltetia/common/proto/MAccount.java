/*
 * Holds a user id and a verify string as Wire protobuf fields 1 and 2. The Builder copies both
 * fields, and build() goes through the private constructor, where setBuilder carries the builder's
 * state onto the message. equals compares both fields with Message's null-tolerant helper, and
 * hashCode caches its result in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 账号
 */
public final class MAccount extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_VERIFY = "";

	/**
	 * 用户id
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;

	/**
	 * 验证码
	 */
	@ProtoField(tag = 2, type = STRING)
	public String verify;

	public MAccount(String id, String verify) {
		this.id = id;
		this.verify = verify;
	}

	public MAccount() {
	}

	private MAccount(Builder builder) {
		this(builder.id, builder.verify);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MAccount))
			return false;
		MAccount o = (MAccount) obj;
		return equals(id, o.id) && equals(verify, o.verify);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			// Example: id "a" (hash 97) with a null verify gives 97 * 37 + 0 = 3589; a result of
			// 0, as when both are null, is recomputed on each call.
			result = result * 37 + (verify != null ? verify.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MAccount> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String verify;

		public Builder() {
		}

		public Builder(MAccount message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.verify = message.verify;
		}

		@Override
		public MAccount build() {
			return new MAccount(this);
		}
	}

}
