package org.dorlarix.aether.http.adapter;

import org.dorlarix.json.JsonMapper;

/// Factory that creates a {@link SliceRouter} for a specific slice instance.
///
/// @param <T> The slice type this factory handles
public interface SliceRouterFactory<T> {
    /// Returns the slice type this factory can create a router for.
    Class<T> sliceType();

    /// Creates a SliceRouter that dispatches to the given slice instance.
    SliceRouter create(T slice);

    /// Creates a SliceRouter that dispatches to the given slice instance using the given JSON mapper.
    SliceRouter create(T slice, JsonMapper mapper);
}
