// Small stand-in for the library type org.dorlarix.messaging.StreamType, holding only the members
// that the project's code, its example and its tests call.
package org.dorlarix.messaging;

/// The stream a protocol message travels on.
public enum StreamType {
    DHT
}
