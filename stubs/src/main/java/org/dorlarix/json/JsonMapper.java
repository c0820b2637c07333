// Small stand-in for the library type org.dorlarix.json.JsonMapper: the project only names it, so it
// holds no member.
package org.dorlarix.json;

/// Maps objects to and from JSON.
public interface JsonMapper {}
