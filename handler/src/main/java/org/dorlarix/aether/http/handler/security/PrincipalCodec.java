/*
 * Converts a Principal to bytes and back as its single string value preceded by the byte 17. The
 * tag is computed once from the type name.
 */
package org.dorlarix.aether.http.handler.security;

import io.netty.buffer.ByteBuf;

import org.dorlarix.serialization.SliceCodec;

/// Pure Java slice codec for [Principal].
public interface PrincipalCodec {
    int TAG = SliceCodec.deterministicTag("org.dorlarix.aether.http.handler.security.Principal");

    SliceCodec.TypeCodec<Principal> CODEC = new SliceCodec.TypeCodec<>(Principal.class,
                                                                       TAG,
                                                                       _ -> TAG,
                                                                       (c, b, v) -> writeBody(c, b, v),
                                                                       PrincipalCodec::readBody);

    /**
     * SecurityContextCodec calls writeBody and readBody directly after writing or reading this
     * codec's compact tag.
     */
    static void writeBody(SliceCodec c, ByteBuf b, Principal v) {
        b.writeByte(17);
        SliceCodec.writeString(b, v.value());
    }

    static Principal readBody(SliceCodec c, ByteBuf b) {
        // Reads past the leading byte without verifying it.
        b.readByte();
        var value = SliceCodec.readString(b);
        return new Principal(value);
    }
}
