/*
 * Holds a request outcome: success carries the data with code 0, and failure carries a code and an
 * error with null data.
 */
package app.concurrent;

/**
 * Data object for a request outcome.
 */

public class Result<T> {

	public final T data;
	public final String message;
	public final Throwable error;
	public final int code;

	@SuppressWarnings("unchecked")
	public static <T> Result<T> success(T data) {
		return new Result<>(Status.SUCCESS, data, 0, "", null);
	}

	public static <T> Result<T> failure(int code, Throwable error) {
		return new Result<>(Status.FAILED, null, code, "", error);
	}

	public Result(Status status, T data, int code, String message,
				   Throwable error) {
		this.data = data;
		// A null message is replaced by an empty string, so message is never null.
		this.message = message == null ? "" : message;
		this.error = error;
		this.code = code;
	}

	public enum Status {
		SUCCESS,
		FAILED
	}

}
