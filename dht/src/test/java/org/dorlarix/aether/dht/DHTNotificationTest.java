package org.dorlarix.aether.dht;

import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.Test;

import org.dorlarix.consensus.NodeId;
import org.dorlarix.messaging.StreamType;
import org.dorlarix.serialization.SliceCodec;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class DHTNotificationTest {
    @Test
    void putAndRemovedRoundTripThroughTheCodec() {
        var codec = SliceCodec.sliceCodec(DhtCodecs.CODECS);
        var buf = Unpooled.buffer();
        codec.write(buf, new DHTNotification.Put(new NodeId("node-1"), new byte[] {1, 2}, new byte[] {3}));
        codec.write(buf, new DHTNotification.Removed(new NodeId("node-2"), new byte[] {4}));

        var put = (DHTNotification.Put) codec.read(buf);
        var removed = (DHTNotification.Removed) codec.read(buf);
        assertEquals(new NodeId("node-1"), put.sender());
        assertArrayEquals(new byte[] {1, 2}, put.key());
        assertArrayEquals(new byte[] {3}, put.value());
        assertEquals(new NodeId("node-2"), removed.sender());
        assertArrayEquals(new byte[] {4}, removed.key());
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void notificationsKeepCopiesOfTheirArraysAndTravelOnTheDhtStream() {
        byte[] key = {1};
        byte[] value = {2};
        var put = new DHTNotification.Put(new NodeId("n"), key, value);
        var removed = new DHTNotification.Removed(new NodeId("n"), key);
        key[0] = 9;
        value[0] = 9;
        assertArrayEquals(new byte[] {1}, put.key());
        assertArrayEquals(new byte[] {2}, put.value());
        assertArrayEquals(new byte[] {1}, removed.key());
        assertEquals(StreamType.DHT, put.streamType());
        assertEquals(StreamType.DHT, removed.streamType());
    }
}
