package io.prideza.core.network.response;

/**
 * Generic envelope for API responses: a payload of type T, a numeric code and a message.
 */
public class BaseResponse<T> {
	private T data;
	private int code;
	private String message;

	public final int code() {
		return code;
	}

	public final T data() {
		return data;
	}

	/**
	 * Returns "" when the message is absent, so callers never get null here. data() can still
	 * return null.
	 */
	public final String message() {
		String message = this.message;
		if (message == null) {
			message = "";
		}
		return message;
	}
}
