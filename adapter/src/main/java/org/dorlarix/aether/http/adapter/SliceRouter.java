package org.dorlarix.aether.http.adapter;

/// Routes HTTP requests to a slice instance; made by a [SliceRouterFactory].
public interface SliceRouter {}
