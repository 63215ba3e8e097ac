/*
 * Adds no members to ProtoSupportBase; it only extends that interface.
 */
package app.proto.support;

public interface ProtoLeafBase extends ProtoSupportBase {
}
