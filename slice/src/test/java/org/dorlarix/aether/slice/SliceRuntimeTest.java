package org.dorlarix.aether.slice;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import org.dorlarix.aether.slice.SliceRuntimeError.InvokerNotConfigured;
import org.dorlarix.lang.Option;
import org.dorlarix.lang.Promise;
import org.dorlarix.lang.Result;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SliceRuntimeTest {
    /// Stands in for the invoker the hosting runtime hands in.
    private static final class TestInvoker implements SliceInvokerFacade {
        @Override
        public <R> Promise<R> invoke(String artifact, String method, Object request, Class<R> responseType) {
            return null;
        }

        @Override
        public <R, T> Result<MethodHandle<R, T>> methodHandle(String artifact,
                                                              String method,
                                                              Class<T> requestType,
                                                              Class<R> responseType) {
            return null;
        }
    }

    @AfterEach
    void clear() {
        SliceRuntime.clear();
    }

    @Test
    void invokerIsAvailableOnlyWhileSet() {
        assertEquals(Result.failure(InvokerNotConfigured.INSTANCE), SliceRuntime.getSliceInvoker());
        assertTrue(InvokerNotConfigured.INSTANCE.message().contains("not configured"));

        var invoker = new TestInvoker();
        SliceRuntime.setSliceInvoker(invoker);
        assertEquals(Result.success(invoker), SliceRuntime.getSliceInvoker());
        assertEquals(Option.option(invoker), SliceRuntime.trySliceInvoker());

        SliceRuntime.clear();
        assertEquals(Result.failure(InvokerNotConfigured.INSTANCE), SliceRuntime.getSliceInvoker());
        assertEquals(Option.option(null), SliceRuntime.trySliceInvoker());
    }
}
