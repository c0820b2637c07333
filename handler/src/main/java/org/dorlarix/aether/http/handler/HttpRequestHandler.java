package org.dorlarix.aether.http.handler;

import java.util.List;

import org.dorlarix.lang.Promise;

/// Handler that processes HTTP requests and returns responses.
public interface HttpRequestHandler {
    /// Handle an HTTP request and produce a response.
    Promise<HttpResponseData> handle(HttpRequestContext context);

    /// Get the list of routes this handler serves.
    List<HttpRouteDefinition> routes();
}
