/*
 * Encodes and decodes Removed notifications with a name-derived deterministic tag. The layout is
 * the sender's NodeId tag and body followed by the key through the general codec, and readBody
 * consumes those fields in the same order it was written. The key is read back as a byte array, so
 * any other decoded type throws ClassCastException.
 */
package org.dorlarix.aether.dht;

import io.netty.buffer.ByteBuf;

import org.dorlarix.consensus.NodeId;
import org.dorlarix.consensus.NodeIdCodec;
import org.dorlarix.serialization.SliceCodec;

public interface DHTNotification_RemovedCodec {
    int TAG = SliceCodec.deterministicTag("org.dorlarix.aether.dht.DHTNotification.Removed");
    SliceCodec.TypeCodec<DHTNotification.Removed> CODEC = new SliceCodec.TypeCodec<>(DHTNotification.Removed.class,
            TAG,
            removed -> TAG,
            DHTNotification_RemovedCodec::writeBody,
            DHTNotification_RemovedCodec::readBody);

    static void writeBody(SliceCodec codec, ByteBuf buf, DHTNotification.Removed value) {
        SliceCodec.writeCompact(buf, NodeIdCodec.TAG);
        NodeIdCodec.writeBody(codec, buf, value.sender());
        codec.write(buf, value.key());
    }

    static DHTNotification.Removed readBody(SliceCodec codec, ByteBuf buf) {
        // Skip the sender's type tag
        SliceCodec.readCompact(buf);
        NodeId sender = NodeIdCodec.readBody(codec, buf);
        byte[] key = (byte[]) codec.read(buf);
        return new DHTNotification.Removed(sender, key);
    }
}
