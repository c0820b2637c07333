package org.dorlarix.aether.http.handler.security;

/// A named role granted to a principal.
public record Role(String value) {}
