package org.dorlarix.aether.http.handler;

import org.dorlarix.aether.slice.SliceInvokerFacade;

/// Factory interface for creating [HttpRequestHandler] slices.
public interface HttpRequestHandlerFactory {
    /// Create an HttpRequestHandler with the given invoker facade.
    HttpRequestHandler create(SliceInvokerFacade invoker);
}
