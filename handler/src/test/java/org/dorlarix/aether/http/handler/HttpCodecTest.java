package org.dorlarix.aether.http.handler;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import org.dorlarix.aether.http.handler.security.AuthorizationRole;
import org.dorlarix.aether.http.handler.security.Principal;
import org.dorlarix.aether.http.handler.security.Role;
import org.dorlarix.aether.http.handler.security.SecurityCodecs;
import org.dorlarix.aether.http.handler.security.SecurityContext;
import org.dorlarix.serialization.SliceCodec;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class HttpCodecTest {
    private final SliceCodec codec = SliceCodec.sliceCodec(HandlerCodecs.CODECS, SecurityCodecs.CODECS);

    @Test
    void requestAndResponseRoundTrip() {
        var security = new SecurityContext(new Principal("alice"),
                                           Set.of(new Role("reader"), new Role("writer")),
                                           Map.of("tenant", "acme"),
                                           AuthorizationRole.OPERATOR);
        var request = new HttpRequestContext("/items", "POST",
                                             Map.of("page", List.of("1"), "tag", List.of("a", "b")),
                                             Map.of("Accept", List.of("text/plain"), "X-Trace", List.of("t1")),
                                             new byte[] {7, 8}, "req-1", security);
        var response = new HttpResponseData(201, Map.of("Location", "/items/1"), new byte[] {5});
        var buf = Unpooled.buffer();
        codec.write(buf, request);
        codec.write(buf, response);

        var readRequest = (HttpRequestContext) codec.read(buf);
        assertEquals("/items", readRequest.path());
        assertEquals("POST", readRequest.method());
        assertEquals(request.queryParams(), readRequest.queryParams());
        assertEquals(request.headers(), readRequest.headers());
        assertArrayEquals(new byte[] {7, 8}, readRequest.body());
        assertEquals("req-1", readRequest.requestId());
        assertEquals(security, readRequest.security());

        var readResponse = (HttpResponseData) codec.read(buf);
        assertEquals(201, readResponse.statusCode());
        assertEquals(response.headers(), readResponse.headers());
        assertArrayEquals(new byte[] {5}, readResponse.body());
        assertEquals(0, buf.readableBytes());
    }
}
