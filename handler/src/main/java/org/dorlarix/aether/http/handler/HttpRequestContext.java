package org.dorlarix.aether.http.handler;

import java.util.List;
import java.util.Map;

import org.dorlarix.aether.http.handler.security.SecurityContext;

/// An HTTP request as a slice receives it.
public record HttpRequestContext(String path,
                                 String method,
                                 Map<String, List<String>> queryParams,
                                 Map<String, List<String>> headers,
                                 byte[] body,
                                 String requestId,
                                 SecurityContext security) {}
