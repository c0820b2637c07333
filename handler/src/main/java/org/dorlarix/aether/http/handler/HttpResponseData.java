package org.dorlarix.aether.http.handler;

import java.util.Map;

/// An HTTP response as a slice produces it.
public record HttpResponseData(int statusCode, Map<String, String> headers, byte[] body) {}
