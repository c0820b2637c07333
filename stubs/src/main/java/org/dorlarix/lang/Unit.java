// Small stand-in for the library type org.dorlarix.lang.Unit, holding only the members that the
// project's code, its example and its tests call.
package org.dorlarix.lang;

/// The single "no value" result.
public enum Unit {
    UNIT
}
