package org.dorlarix.aether.dht;

import org.dorlarix.consensus.NodeId;
import org.dorlarix.consensus.ProtocolMessage;
import org.dorlarix.messaging.StreamType;

/// Notifications exchanged between nodes over the DHT stream.
public sealed interface DHTNotification extends ProtocolMessage {
    @Override
    default StreamType streamType() {
        return StreamType.DHT;
    }

    /// Notification to store a key/value pair.
    record Put(NodeId sender, byte[] key, byte[] value) implements DHTNotification {
        /**
         * Clones both arrays so later changes to the caller's buffers can't alter the record; a
         * null key or value throws here.
         */
        public Put {
            key = key.clone();
            value = value.clone();
        }
    }

    /// Notification to remove a key.
    record Removed(NodeId sender, byte[] key) implements DHTNotification {
        /**
         * Same defensive copy of the key as in Put.
         */
        public Removed {
            key = key.clone();
        }
    }
}
