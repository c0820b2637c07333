package org.dorlarix.aether.slice;

import org.dorlarix.lang.Promise;
import org.dorlarix.lang.Result;

/**
 * The deprecated invoke can only report failure through its Promise; methodHandle returns a failed
 * Result when the method is not found, before any request is sent.
 */
public interface SliceInvokerFacade {
    /**
     * Invoke a slice method using string-based lookup.
     *
     * @deprecated Use {@link #methodHandle} for type-safe invocation.
     */
    @Deprecated
    <R> Promise<R> invoke(String artifact, String method, Object request, Class<R> responseType);

    /**
     * Get a type-safe handle for a specific slice method.
     *
     * @param artifact  Artifact coordinate
     * @param method    Method name
     * @param requestType  Request type class
     * @param responseType Response type class
     * @return Result with MethodHandle if method found, error otherwise
     */
    <R, T> Result<MethodHandle<R, T>> methodHandle(String artifact,
                                                   String method,
                                                   Class<T> requestType,
                                                   Class<R> responseType);
}
