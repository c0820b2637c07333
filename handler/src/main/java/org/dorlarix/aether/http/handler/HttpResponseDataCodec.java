/*
 * Converts an HttpResponseData to bytes and back: a marker byte, then the status code as a fixed
 * four-byte integer, then headers and body through the general SliceCodec, all read back in the
 * same order.
 */
package org.dorlarix.aether.http.handler;

import io.netty.buffer.ByteBuf;

import java.util.Map;

import org.dorlarix.serialization.SliceCodec;

/// Slice codec for [HttpResponseData].
/// Headers and body fields are delegated to the [SliceCodec].
public interface HttpResponseDataCodec {
    int TAG = SliceCodec.deterministicTag("org.dorlarix.aether.http.handler.HttpResponseData");

    SliceCodec.TypeCodec<HttpResponseData> CODEC = new SliceCodec.TypeCodec<>(HttpResponseData.class,
                                                                              TAG,
                                                                              _ -> TAG,
                                                                              (c, b, v) -> writeBody(c, b, v),
                                                                              HttpResponseDataCodec::readBody);

    static void writeBody(SliceCodec c, ByteBuf b, HttpResponseData v) {
        b.writeByte(13);
        // ByteBuf writes ints big-endian in four bytes, so status 200 becomes 00 00 00 C8 whatever
        // its size.
        b.writeInt(v.statusCode());
        c.write(b, v.headers());
        c.write(b, v.body());
    }

    @SuppressWarnings("unchecked")
    static HttpResponseData readBody(SliceCodec c, ByteBuf b) {
        // The byte 13 written first is skipped here without a check.
        b.readByte();
        int statusCode = b.readInt();
        var headers = (Map<String, String>) c.read(b);
        var body = (byte[]) c.read(b);
        return new HttpResponseData(statusCode, headers, body);
    }
}
