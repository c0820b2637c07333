/*
 * Gathers both DHT notification type codecs into one immutable list and declares no required
 * types.
 */
package org.dorlarix.aether.dht;

import java.util.List;
import java.util.Set;

import org.dorlarix.serialization.SliceCodec;

public interface DhtCodecs {
    List<SliceCodec.TypeCodec<?>> CODECS = List.of(
        DHTNotification_PutCodec.CODEC,
        DHTNotification_RemovedCodec.CODEC
    );

    Set<Class<?>> REQUIRED_TYPES = Set.of();
}
