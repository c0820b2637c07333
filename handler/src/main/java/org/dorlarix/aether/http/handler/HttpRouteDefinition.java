package org.dorlarix.aether.http.handler;

/// A route an [HttpRequestHandler] serves.
public record HttpRouteDefinition(String method, String path) {}
