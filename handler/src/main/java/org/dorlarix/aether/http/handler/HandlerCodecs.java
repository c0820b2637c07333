package org.dorlarix.aether.http.handler;

import java.util.List;
import java.util.Set;

import org.dorlarix.serialization.SliceCodec;

/// Codecs for HTTP handler types.
/// Provides serialization for cross-boundary handler types.
public interface HandlerCodecs {
    /**
     * Both codecs must be registered for an HttpRequestContext or HttpResponseData to cross a
     * slice boundary.
     */
    List<SliceCodec.TypeCodec<?>> CODECS = List.of(HttpRequestContextCodec.CODEC, HttpResponseDataCodec.CODEC);
    Set<Class<?>> REQUIRED_TYPES = Set.of();
}
