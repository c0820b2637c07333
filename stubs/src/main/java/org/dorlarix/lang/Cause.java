// Small stand-in for the library type org.dorlarix.lang.Cause, holding only the members that the
// project's code, its example and its tests call.
package org.dorlarix.lang;

/// Why an operation failed.
public interface Cause {
    String message();

    /// A cause that carries only its message.
    static Cause cause(String message) {
        return () -> message;
    }
}
