// Small stand-in for the library type org.dorlarix.lang.Promise, holding only the members that the
// project's code, its example and its tests call.
package org.dorlarix.lang;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/// A [Result] that arrives later; the waiting is handed on to [CompletableFuture].
public final class Promise<T> {
    private final CompletableFuture<Result<T>> future;

    private Promise(CompletableFuture<Result<T>> future) {
        this.future = future;
    }

    /// Runs the task on a thread of its own; the promise resolves with the task's result.
    public static <T> Promise<T> promise(Supplier<Result<T>> task) {
        return new Promise<>(CompletableFuture.supplyAsync(task, Thread::startVirtualThread));
    }

    /// Waits for the result.
    public Result<T> await() {
        return future.join();
    }
}
