package org.dorlarix.aether.example;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dorlarix.aether.dht.DHTNotification;
import org.dorlarix.aether.dht.DhtCodecs;
import org.dorlarix.aether.http.handler.HandlerCodecs;
import org.dorlarix.aether.http.handler.HttpRequestContext;
import org.dorlarix.aether.http.handler.security.AuthorizationRole;
import org.dorlarix.aether.http.handler.security.Principal;
import org.dorlarix.aether.http.handler.security.Role;
import org.dorlarix.aether.http.handler.security.SecurityCodecs;
import org.dorlarix.aether.http.handler.security.SecurityContext;
import org.dorlarix.consensus.NodeId;
import org.dorlarix.serialization.SliceCodec;

/// Writes a DHT notification and an HTTP request through the slice codec, reads them back and
/// prints them, then checks a role.
public final class Example {
    private Example() {}

    public static void main(String[] args) {
        var codec = SliceCodec.sliceCodec(DhtCodecs.CODECS, HandlerCodecs.CODECS, SecurityCodecs.CODECS);
        var buf = Unpooled.buffer();
        var security = new SecurityContext(new Principal("alice"),
                                           Set.of(new Role("deployer")),
                                           Map.of("team", "core"),
                                           AuthorizationRole.OPERATOR);
        codec.write(buf, new DHTNotification.Put(new NodeId("node-1"), bytes("greeting"), bytes("hello")));
        codec.write(buf, new HttpRequestContext("/orders", "GET", Map.of("page", List.of("2")),
                                                Map.of("Accept", List.of("application/json")),
                                                new byte[0], "req-42", security));

        var put = (DHTNotification.Put) codec.read(buf);
        System.out.println("Put from " + put.sender().id() + ": " + text(put.key()) + " = " + text(put.value()));
        var request = (HttpRequestContext) codec.read(buf);
        System.out.println("Request " + request.requestId() + ": " + request.method() + " " + request.path()
                           + " query=" + request.queryParams() + " headers=" + request.headers()
                           + " body=" + request.body().length + " bytes security=" + request.security());
        System.out.println("OPERATOR passes a VIEWER check: " + AuthorizationRole.OPERATOR.hasAccess(AuthorizationRole.VIEWER));
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
