// Small stand-in for the library type org.dorlarix.consensus.NodeId, holding only the members that
// the project's code, its example and its tests call.
package org.dorlarix.consensus;

/// Identity of a cluster node.
public record NodeId(String id) {}
