package org.dorlarix.aether.slice;

import java.lang.System.Logger;
import java.lang.System.Logger.Level;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.dorlarix.lang.Unit;

/// [DynamicAspectConfig] whose aspects wrap a slice in a proxy that logs each call and its duration
/// while the switches are on. The switches are read at each call, so they also act on slices
/// wrapped earlier.
final class DefaultDynamicAspectConfig implements DynamicAspectConfig {
    private static final Logger LOG = System.getLogger(DefaultDynamicAspectConfig.class.getName());

    private volatile boolean loggingEnabled;
    private volatile boolean metricsEnabled;

    private DefaultDynamicAspectConfig() {}

    static DefaultDynamicAspectConfig defaultDynamicAspectConfig() {
        return new DefaultDynamicAspectConfig();
    }

    @Override
    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    @Override
    public boolean isMetricsEnabled() {
        return metricsEnabled;
    }

    @Override
    public <T> Aspect<T> aspectFor(Class<T> iface) {
        return instance -> iface.cast(Proxy.newProxyInstance(iface.getClassLoader(),
                                                             new Class<?>[] {iface},
                                                             (_, method, args) -> invoke(instance, method, args)));
    }

    @Override
    public Unit enableLogging(boolean enabled) {
        loggingEnabled = enabled;
        return Unit.UNIT;
    }

    @Override
    public Unit enableMetrics(boolean enabled) {
        metricsEnabled = enabled;
        return Unit.UNIT;
    }

    private Object invoke(Object instance, Method method, Object[] args) throws Throwable {
        var iface = method.getDeclaringClass().getName();
        long start = System.nanoTime();
        try {
            var result = method.invoke(instance, args);
            if (loggingEnabled) {
                LOG.log(Level.INFO, "{0}.{1} returned {2}", iface, method.getName(), result);
            }
            return result;
        } catch (InvocationTargetException e) {
            if (loggingEnabled) {
                LOG.log(Level.INFO, "{0}.{1} threw {2}", iface, method.getName(), e.getCause());
            }
            throw e.getCause();
        } finally {
            if (metricsEnabled) {
                LOG.log(Level.INFO, "{0}.{1} took {2} ns", iface, method.getName(), System.nanoTime() - start);
            }
        }
    }
}
