/*
 * Encodes AuthorizationRole for SliceCodec as a compact integer of its ordinal, under one tag
 * derived from the enum's qualified name; decoding looks the number up in values(), passing
 * UNKNOWN as the fallback.
 */
package org.dorlarix.aether.http.handler.security;

import io.netty.buffer.ByteBuf;

import org.dorlarix.serialization.SliceCodec;

@SuppressWarnings("JBCT-SEAL-01")
public interface AuthorizationRoleCodec {
    int TAG = SliceCodec.deterministicTag("org.dorlarix.aether.http.handler.security.AuthorizationRole");

    SliceCodec.TypeCodec<AuthorizationRole> CODEC = new SliceCodec.TypeCodec<>(
        AuthorizationRole.class,
        TAG,
        AuthorizationRoleCodec::tagOf,
        (codec, buf, value) -> writeBody(codec, buf, value),
        AuthorizationRoleCodec::readBody);

    /**
     * Every role shares the single TAG.
     */
    private static int tagOf(AuthorizationRole value) {
        return TAG;
    }

    static void writeBody(SliceCodec codec, ByteBuf buf, AuthorizationRole value) {
        // Wire values follow declaration order, so reordering constants changes decoded roles.
        SliceCodec.writeCompact(buf, value.ordinal());
    }

    static AuthorizationRole readBody(SliceCodec codec, ByteBuf buf) {
        return SliceCodec.readEnum(buf, AuthorizationRole.values(), AuthorizationRole.UNKNOWN);
    }
}
