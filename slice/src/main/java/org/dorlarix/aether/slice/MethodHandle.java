package org.dorlarix.aether.slice;

import org.dorlarix.lang.Promise;
import org.dorlarix.lang.Unit;

/// Type-safe handle for invoking a specific slice method.
///
/// @param <R> Response type
/// @param <T> Request type
///
/// Obtained via [SliceInvokerFacade#methodHandle].
/// Provides compile-time type safety for slice invocations.
public interface MethodHandle<R, T> {
    /// Invoke the slice method and return its response.
    Promise<R> invoke(T request);

    /// Invoke the slice method asynchronously without waiting for response.
    /// Message is sent but no response is expected (invoke-and-forget pattern).
    Promise<Unit> fireAndForget(T request);

    /// Get the artifact coordinate this handle invokes.
    String artifactCoordinate();

    /// Get the method name this handle invokes.
    MethodName methodName();
}
