package org.dorlarix.aether.http.handler.security;

import java.util.Map;
import java.util.Set;

/// Who sent a request and what they may do.
public record SecurityContext(Principal principal,
                              Set<Role> roles,
                              Map<String, String> claims,
                              AuthorizationRole authorizationRole) {}
