// Small stand-in for the library type org.dorlarix.consensus.ProtocolMessage, holding only the
// members that the project's code, its example and its tests call.
package org.dorlarix.consensus;

import org.dorlarix.messaging.StreamType;

/// A message exchanged between nodes.
public interface ProtocolMessage {
    StreamType streamType();
}
