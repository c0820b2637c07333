package org.dorlarix.aether.slice;

import org.dorlarix.lang.Unit;

/**
 * Provides aspect implementations for slice methods.
 */
public interface DynamicAspectConfig {
    /**
     * Check if logging is enabled for this slice.
     */
    boolean isLoggingEnabled();

    /**
     * Check if metrics are enabled for this slice.
     */
    boolean isMetricsEnabled();

    /**
     * Get aspect for slice instance.
     */
    <T> Aspect<T> aspectFor(Class<T> iface);

    /**
     * Enable or disable logging.
     */
    Unit enableLogging(boolean enabled);

    /**
     * Enable or disable metrics.
     */
    Unit enableMetrics(boolean enabled);

    /**
     * Factory method.
     */
    static DynamicAspectConfig dynamicAspectConfig() {
        // Delegates to the default implementation, so callers obtain a config through the
        // interface without naming the implementing class.
        return DefaultDynamicAspectConfig.defaultDynamicAspectConfig();
    }
}
