/*
 * Converts a SecurityContext to bytes and back. The principal and authorization role are written
 * inline as each codec's compact tag followed by its body. Roles and claims are dispatched through
 * the general SliceCodec, and readBody reads the same four parts in the same order.
 */
package org.dorlarix.aether.http.handler.security;

import io.netty.buffer.ByteBuf;

import java.util.Map;
import java.util.Set;

import org.dorlarix.serialization.SliceCodec;

/// Pure Java slice codec for SecurityContext.
/// Principal and AuthorizationRole are written as tag + body by their codecs;
/// roles and claims are delegated to the [SliceCodec].
public interface SecurityContextCodec {
    int TAG = SliceCodec.deterministicTag("org.dorlarix.aether.http.handler.security.SecurityContext");

    SliceCodec.TypeCodec<SecurityContext> CODEC = new SliceCodec.TypeCodec<>(SecurityContext.class,
                                                                             TAG,
                                                                             _ -> TAG,
                                                                             (c, b, v) -> writeBody(c, b, v),
                                                                             SecurityContextCodec::readBody);

    static void writeBody(SliceCodec c, ByteBuf b, SecurityContext v) {
        // The principal must be non-null, as PrincipalCodec.writeBody reads its value.
        SliceCodec.writeCompact(b, PrincipalCodec.TAG);
        PrincipalCodec.writeBody(c, b, v.principal());
        c.write(b, v.roles());
        c.write(b, v.claims());
        SliceCodec.writeCompact(b, AuthorizationRoleCodec.TAG);
        AuthorizationRoleCodec.writeBody(c, b, v.authorizationRole());
    }

    @SuppressWarnings("unchecked")
    static SecurityContext readBody(SliceCodec c, ByteBuf b) {
        // Both compact tags are read only to advance the buffer and are never compared with the
        // expected TAG.
        SliceCodec.readCompact(b);
        var principal = PrincipalCodec.readBody(c, b);
        // The unchecked casts verify only Set and Map, not their element types.
        var roles = (Set<Role>) c.read(b);
        var claims = (Map<String, String>) c.read(b);
        SliceCodec.readCompact(b);
        var authorizationRole = AuthorizationRoleCodec.readBody(c, b);
        return new SecurityContext(principal, roles, claims, authorizationRole);
    }
}
