/*
 * Converts an HttpRequestContext to bytes and back, field by field, and readBody must consume
 * exactly the sequence writeBody produces. Strings are written inline, while query parameters,
 * headers and body go through the general SliceCodec. The security context is embedded as its
 * compact tag followed by its body.
 */
package org.dorlarix.aether.http.handler;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Map;

import org.dorlarix.aether.http.handler.security.SecurityContext;
import org.dorlarix.aether.http.handler.security.SecurityContextCodec;
import org.dorlarix.serialization.SliceCodec;

/// Slice codec for [HttpRequestContext].
/// The nested [org.dorlarix.aether.http.handler.security.SecurityContext] is written as
/// the [SecurityContextCodec] tag followed by the body produced by [SecurityContextCodec].
public interface HttpRequestContextCodec {
    int TAG = SliceCodec.deterministicTag("org.dorlarix.aether.http.handler.HttpRequestContext");

    SliceCodec.TypeCodec<HttpRequestContext> CODEC = new SliceCodec.TypeCodec<>(HttpRequestContext.class,
                                                                                TAG,
                                                                                _ -> TAG,
                                                                                (c, b, v) -> writeBody(c, b, v),
                                                                                HttpRequestContextCodec::readBody);

    static void writeBody(SliceCodec c, ByteBuf b, HttpRequestContext v) {
        // Every string here is preceded by the byte 17, which readBody reads and discards without
        // checking it.
        b.writeByte(17);
        SliceCodec.writeString(b, v.path());
        b.writeByte(17);
        SliceCodec.writeString(b, v.method());
        c.write(b, v.queryParams());
        c.write(b, v.headers());
        c.write(b, v.body());
        b.writeByte(17);
        SliceCodec.writeString(b, v.requestId());
        // Because the nested body is written directly, security must not be null, since
        // SecurityContextCodec.writeBody reads its principal.
        SliceCodec.writeCompact(b, SecurityContextCodec.TAG);
        SecurityContextCodec.writeBody(c, b, v.security());
    }

    @SuppressWarnings("unchecked")
    static HttpRequestContext readBody(SliceCodec c, ByteBuf b) {
        b.readByte();
        var path = SliceCodec.readString(b);
        b.readByte();
        var method = SliceCodec.readString(b);
        // The casts check only the raw type, so wrong element types surface later where the maps
        // are used.
        var queryParams = (Map<String, List<String>>) c.read(b);
        var headers = (Map<String, List<String>>) c.read(b);
        var body = (byte[]) c.read(b);
        b.readByte();
        var requestId = SliceCodec.readString(b);
        // The tag is read only to advance the buffer and is not compared with
        // SecurityContextCodec.TAG.
        SliceCodec.readCompact(b);
        SecurityContext security = SecurityContextCodec.readBody(c, b);
        return new HttpRequestContext(path, method, queryParams, headers, body, requestId, security);
    }
}
