package org.dorlarix.aether.http.handler.security;

import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.Test;

import org.dorlarix.serialization.SliceCodec;

import static org.dorlarix.aether.http.handler.security.AuthorizationRole.ADMIN;
import static org.dorlarix.aether.http.handler.security.AuthorizationRole.UNKNOWN;
import static org.dorlarix.aether.http.handler.security.AuthorizationRole.VIEWER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AuthorizationRoleTest {
    @Test
    void higherRolesPassLowerChecksAndUnknownNeverPasses() {
        assertTrue(ADMIN.hasAccess(VIEWER));
        assertFalse(VIEWER.hasAccess(ADMIN));
        assertFalse(UNKNOWN.hasAccess(VIEWER));
        assertFalse(ADMIN.hasAccess(UNKNOWN));
    }

    @Test
    void ordinalPastTheLastConstantReadsAsUnknown() {
        var buf = Unpooled.buffer();
        SliceCodec.writeCompact(buf, AuthorizationRoleCodec.TAG);
        SliceCodec.writeCompact(buf, AuthorizationRole.values().length);
        assertEquals(UNKNOWN, SliceCodec.sliceCodec(SecurityCodecs.CODECS).read(buf));
    }
}
