package org.dorlarix.aether.slice;

import org.dorlarix.aether.slice.SliceRuntimeError.InvokerNotConfigured;
import org.dorlarix.lang.Option;
import org.dorlarix.lang.Result;

import static org.dorlarix.lang.Option.option;

/// Runtime context for accessing Aether services from within slices.
///
/// Provides static access to slice invocation capabilities. The actual
/// [SliceInvokerFacade] implementation is supplied via [#setSliceInvoker].
public final class SliceRuntime {
    /**
     * Volatile so an invoker set on one thread is visible to slices reading it on other threads;
     * null means not configured.
     */
    private static volatile SliceInvokerFacade sliceInvoker;

    private SliceRuntime() {}

    /// Get the current SliceInvoker.
    ///
    /// @return Result containing SliceInvoker or SliceRuntimeError.InvokerNotConfigured
    public static Result<SliceInvokerFacade> getSliceInvoker() {
        // A null field becomes the InvokerNotConfigured failure instead of an exception.
        return option(sliceInvoker).toResult(InvokerNotConfigured.INSTANCE);
    }

    /// Get the current SliceInvoker as Option.
    ///
    /// @return Option containing SliceInvoker if configured, empty otherwise
    public static Option<SliceInvokerFacade> trySliceInvoker() {
        return option(sliceInvoker);
    }

    /// Configure the SliceInvoker for the current runtime.
    ///
    /// @param invoker The SliceInvoker implementation to use
    public static void setSliceInvoker(SliceInvokerFacade invoker) {
        // Replaces any earlier invoker; passing null acts like clear().
        sliceInvoker = invoker;
    }

    /// Clear the SliceInvoker.
    public static void clear() {
        sliceInvoker = null;
    }
}
