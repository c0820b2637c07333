// Small stand-in for the library type org.dorlarix.lang.Result, holding only the members that the
// project's code, its example and its tests call.
package org.dorlarix.lang;

/// Either a value or the [Cause] of a failure.
public sealed interface Result<T> {
    record Success<T>(T value) implements Result<T> {}

    record Failure<T>(Cause cause) implements Result<T> {}

    static <T> Result<T> success(T value) {
        return new Success<>(value);
    }

    static <T> Result<T> failure(Cause cause) {
        return new Failure<>(cause);
    }
}
