// Small stand-in for the library type org.dorlarix.lang.Option, holding only the members that the
// project's code, its example and its tests call.
package org.dorlarix.lang;

/// A value that may be absent.
public sealed interface Option<T> {
    record Some<T>(T value) implements Option<T> {}

    record None<T>() implements Option<T> {}

    /// Some for a non-null value, None for null.
    static <T> Option<T> option(T value) {
        return value == null ? new None<>() : new Some<>(value);
    }

    /// The value as a success, or a failure with the given cause when absent.
    default Result<T> toResult(Cause cause) {
        return this instanceof Some<T>(T value) ? Result.success(value) : Result.failure(cause);
    }
}
