package org.dorlarix.aether.slice;

import org.dorlarix.lang.Cause;

/// Errors that can occur when using SliceRuntime.
public sealed interface SliceRuntimeError extends Cause {
    /// Error indicating SliceInvoker is not configured.
    enum InvokerNotConfigured implements SliceRuntimeError {
        /**
         * A single stateless constant, so every not-configured failure shares one instance and
         * compares equal.
         */
        INSTANCE;

        @Override
        public String message() {
            return "SliceInvoker not configured. This typically means the slice is being used outside of the Aether runtime.";
        }
    }
}
