/*
 * Gathers the four security type codecs into one list, alongside an empty set of required types.
 */
package org.dorlarix.aether.http.handler.security;

import java.util.List;
import java.util.Set;

import org.dorlarix.serialization.SliceCodec;

/// All slice codecs for the security types.
public interface SecurityCodecs {
    /**
     * A codec added for a new security type must be listed here to become part of this set.
     */
    List<SliceCodec.TypeCodec<?>> CODECS = List.of(AuthorizationRoleCodec.CODEC,
                                                   PrincipalCodec.CODEC,
                                                   RoleCodec.CODEC,
                                                   SecurityContextCodec.CODEC);
    Set<Class<?>> REQUIRED_TYPES = Set.of();
}
