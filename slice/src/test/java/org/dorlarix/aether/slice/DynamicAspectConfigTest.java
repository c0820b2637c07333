package org.dorlarix.aether.slice;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DynamicAspectConfigTest {
    public interface Greeter {
        String greet(String name);
    }

    @Test
    void switchesStartOffAndToggle() {
        var config = DynamicAspectConfig.dynamicAspectConfig();
        assertFalse(config.isLoggingEnabled());
        assertFalse(config.isMetricsEnabled());
        config.enableLogging(true);
        config.enableMetrics(true);
        assertTrue(config.isLoggingEnabled());
        assertTrue(config.isMetricsEnabled());
        config.enableLogging(false);
        config.enableMetrics(false);
        assertFalse(config.isLoggingEnabled());
        assertFalse(config.isMetricsEnabled());
    }

    @Test
    void wrappedInstancePassesOnResultsAndExceptions() {
        var config = DynamicAspectConfig.dynamicAspectConfig();
        var failure = new IllegalStateException("no name");
        Greeter greeter = config.aspectFor(Greeter.class).apply(name -> {
            if (name.isEmpty()) {
                throw failure;
            }
            return "Hello, " + name;
        });
        config.enableLogging(true);
        config.enableMetrics(true);

        assertEquals("Hello, Ada", greeter.greet("Ada"));
        assertSame(failure, assertThrows(IllegalStateException.class, () -> greeter.greet("")));
    }
}
