/*
 * Adds no members to ProtoSupport; it only extends that interface.
 */
package app.proto.support;

public interface ProtoLeaf extends ProtoSupport {
}
