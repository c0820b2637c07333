/*
 * Converts a Role to bytes and back as its single string value, preceded by the byte 17 that
 * readBody skips without checking.
 */
package org.dorlarix.aether.http.handler.security;

import io.netty.buffer.ByteBuf;

import org.dorlarix.serialization.SliceCodec;

/// Pure Java slice codec for [Role].
public interface RoleCodec {
    int TAG = SliceCodec.deterministicTag("org.dorlarix.aether.http.handler.security.Role");

    /**
     * The tag function returns the same TAG for every Role value.
     */
    SliceCodec.TypeCodec<Role> CODEC = new SliceCodec.TypeCodec<>(Role.class,
                                                                  TAG,
                                                                  _ -> TAG,
                                                                  (c, b, v) -> writeBody(c, b, v),
                                                                  RoleCodec::readBody);

    static void writeBody(SliceCodec c, ByteBuf b, Role v) {
        b.writeByte(17);
        SliceCodec.writeString(b, v.value());
    }

    static Role readBody(SliceCodec c, ByteBuf b) {
        b.readByte();
        // Reading mirrors writeBody exactly, so the two must change together.
        var value = SliceCodec.readString(b);
        return new Role(value);
    }
}
