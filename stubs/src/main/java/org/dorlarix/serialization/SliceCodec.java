// Small stand-in for the library type org.dorlarix.serialization.SliceCodec, holding only the
// members that the project's code, its example and its tests call.
package org.dorlarix.serialization;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

/// Tag-based binary codec: each value is a compact tag, then its body. Strings, Integers, null,
/// byte arrays, lists, sets and maps have the codec's own tags; any other value goes through the
/// [TypeCodec] registered for its class.
public final class SliceCodec {
    private static final int NULL = 1;
    private static final int BYTES = 2;
    private static final int LIST = 3;
    private static final int SET = 4;
    private static final int MAP = 5;
    private static final int INT = 13;
    private static final int STRING = 17;
    /// Tags below this one are the codec's own; [#deterministicTag] never gives one of them.
    private static final int FIRST_TYPE_TAG = 32;

    private final Map<Class<?>, TypeCodec<?>> byClass = new HashMap<>();
    private final Map<Integer, TypeCodec<?>> byTag = new HashMap<>();

    /// Writes the body of a value of type T.
    @FunctionalInterface
    public interface Writer<T> {
        void write(SliceCodec codec, ByteBuf buf, T value);
    }

    /// How one type is tagged, written and read.
    public record TypeCodec<T>(Class<T> type,
                               int tag,
                               ToIntFunction<T> tagOf,
                               Writer<T> writer,
                               BiFunction<SliceCodec, ByteBuf, T> reader) {}

    private SliceCodec() {}

    /// A codec that knows the types of the given codec lists.
    @SafeVarargs
    public static SliceCodec sliceCodec(List<TypeCodec<?>>... codecLists) {
        var codec = new SliceCodec();
        for (var list : codecLists) {
            for (var typeCodec : list) {
                codec.byClass.put(typeCodec.type(), typeCodec);
                codec.byTag.put(typeCodec.tag(), typeCodec);
            }
        }
        return codec;
    }

    /// The same tag for the same name in every run: FNV-1a over the name's UTF-8 bytes, moved past
    /// the codec's own tags.
    public static int deterministicTag(String name) {
        int hash = 0x811c9dc5;
        for (byte b : name.getBytes(StandardCharsets.UTF_8)) {
            hash = (hash ^ (b & 0xff)) * 0x01000193;
        }
        return FIRST_TYPE_TAG + Integer.remainderUnsigned(hash, (1 << 28) - FIRST_TYPE_TAG);
    }

    /// Variable-length int, 7 bits a byte, low bits first.
    public static void writeCompact(ByteBuf buf, int value) {
        while ((value & ~0x7f) != 0) {
            buf.writeByte((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    public static int readCompact(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
    }

    public static void writeString(ByteBuf buf, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeCompact(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    public static String readString(ByteBuf buf) {
        return buf.readCharSequence(readCompact(buf), StandardCharsets.UTF_8).toString();
    }

    /// Reads a compact ordinal; one outside `values` gives the fallback.
    public static <E extends Enum<E>> E readEnum(ByteBuf buf, E[] values, E fallback) {
        int ordinal = readCompact(buf);
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : fallback;
    }

    public void write(ByteBuf buf, Object value) {
        switch (value) {
            case null -> writeCompact(buf, NULL);
            case String s -> {
                writeCompact(buf, STRING);
                writeString(buf, s);
            }
            case Integer i -> {
                writeCompact(buf, INT);
                buf.writeInt(i);
            }
            case byte[] bytes -> {
                writeCompact(buf, BYTES);
                writeCompact(buf, bytes.length);
                buf.writeBytes(bytes);
            }
            case List<?> list -> writeAll(buf, LIST, list);
            case Set<?> set -> writeAll(buf, SET, set);
            case Map<?, ?> map -> {
                writeCompact(buf, MAP);
                writeCompact(buf, map.size());
                map.forEach((k, v) -> {
                    write(buf, k);
                    write(buf, v);
                });
            }
            default -> writeTyped(buf, value);
        }
    }

    public Object read(ByteBuf buf) {
        int tag = readCompact(buf);
        return switch (tag) {
            case NULL -> null;
            case STRING -> readString(buf);
            case INT -> buf.readInt();
            case BYTES -> {
                var bytes = new byte[readCompact(buf)];
                buf.readBytes(bytes);
                yield bytes;
            }
            case LIST -> readAll(buf, new ArrayList<>());
            case SET -> readAll(buf, new LinkedHashSet<>());
            case MAP -> {
                int size = readCompact(buf);
                var map = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(read(buf), read(buf));
                }
                yield map;
            }
            default -> {
                var codec = byTag.get(tag);
                if (codec == null) {
                    throw new IllegalArgumentException("No codec registered for tag " + tag);
                }
                yield codec.reader().apply(this, buf);
            }
        };
    }

    private void writeAll(ByteBuf buf, int tag, Collection<?> values) {
        writeCompact(buf, tag);
        writeCompact(buf, values.size());
        values.forEach(value -> write(buf, value));
    }

    private <C extends Collection<Object>> C readAll(ByteBuf buf, C values) {
        int size = readCompact(buf);
        for (int i = 0; i < size; i++) {
            values.add(read(buf));
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private <T> void writeTyped(ByteBuf buf, T value) {
        var codec = (TypeCodec<T>) byClass.get(value.getClass());
        if (codec == null) {
            throw new IllegalArgumentException("No codec registered for " + value.getClass().getName());
        }
        writeCompact(buf, codec.tagOf().applyAsInt(value));
        codec.writer().write(this, buf, value);
    }
}
