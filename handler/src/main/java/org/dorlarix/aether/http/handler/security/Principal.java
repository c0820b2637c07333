package org.dorlarix.aether.http.handler.security;

/// The authenticated identity behind a request.
public record Principal(String value) {}
