/*
 * Encodes and decodes Put notifications for SliceCodec, under a tag derived from the record's
 * fully qualified name so every node computes the same value. writeBody emits the sender's NodeId
 * tag and body, then key and value through the general codec; readBody must consume fields in
 * exactly that order.
 */
package org.dorlarix.aether.dht;

import io.netty.buffer.ByteBuf;

import org.dorlarix.consensus.NodeId;
import org.dorlarix.consensus.NodeIdCodec;
import org.dorlarix.serialization.SliceCodec;

public interface DHTNotification_PutCodec {
    int TAG = SliceCodec.deterministicTag("org.dorlarix.aether.dht.DHTNotification.Put");
    SliceCodec.TypeCodec<DHTNotification.Put> CODEC = new SliceCodec.TypeCodec<>(DHTNotification.Put.class,
            TAG,
            put -> TAG,
            DHTNotification_PutCodec::writeBody,
            DHTNotification_PutCodec::readBody);

    static void writeBody(SliceCodec codec, ByteBuf buf, DHTNotification.Put value) {
        SliceCodec.writeCompact(buf, NodeIdCodec.TAG);
        NodeIdCodec.writeBody(codec, buf, value.sender());
        codec.write(buf, value.key());
        codec.write(buf, value.value());
    }

    static DHTNotification.Put readBody(SliceCodec codec, ByteBuf buf) {
        // Skip the sender's type tag
        SliceCodec.readCompact(buf);
        NodeId sender = NodeIdCodec.readBody(codec, buf);
        // A decoded object that is not a byte array fails here with ClassCastException.
        byte[] key = (byte[]) codec.read(buf);
        byte[] value = (byte[]) codec.read(buf);
        return new DHTNotification.Put(sender, key, value);
    }
}
