package org.dorlarix.aether.http.handler.security;

/// Authorization roles for access control.
@SuppressWarnings("JBCT-ENUM-01")
public enum AuthorizationRole {
    /// Full administrative access
    ADMIN,
    /// Operational access
    OPERATOR,
    /// Read-only access
    VIEWER,
    /// Unknown or invalid role
    UNKNOWN;
    /// Check if this role has at least the required role's permissions.
    public boolean hasAccess(AuthorizationRole required) {
        if (this == UNKNOWN || required == UNKNOWN) {return false;}
        // Declaration order is privilege order: ADMIN (0) passes a VIEWER (2) check, never the
        // reverse.
        return this.ordinal() <= required.ordinal();
    }
}
