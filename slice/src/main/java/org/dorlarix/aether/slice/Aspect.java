package org.dorlarix.aether.slice;

/// Decorates a slice instance.
///
/// @param <T> The slice interface
@FunctionalInterface
public interface Aspect<T> {
    /// Returns the instance wrapped by this aspect.
    T apply(T instance);
}
