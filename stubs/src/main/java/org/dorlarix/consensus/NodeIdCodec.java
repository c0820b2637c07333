// Small stand-in for the library type org.dorlarix.consensus.NodeIdCodec, holding only the members
// that the project's code, its example and its tests call.
package org.dorlarix.consensus;

import io.netty.buffer.ByteBuf;

import org.dorlarix.serialization.SliceCodec;

/// Slice codec body for [NodeId]: marker byte 17, then the id string.
public interface NodeIdCodec {
    int TAG = SliceCodec.deterministicTag("org.dorlarix.consensus.NodeId");

    static void writeBody(SliceCodec c, ByteBuf b, NodeId v) {
        b.writeByte(17);
        SliceCodec.writeString(b, v.id());
    }

    static NodeId readBody(SliceCodec c, ByteBuf b) {
        b.readByte();
        return new NodeId(SliceCodec.readString(b));
    }
}
