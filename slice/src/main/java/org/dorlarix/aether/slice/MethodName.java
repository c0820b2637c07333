package org.dorlarix.aether.slice;

/// Name of a slice method.
public record MethodName(String name) {}
