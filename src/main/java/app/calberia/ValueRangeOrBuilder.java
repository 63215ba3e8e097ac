/*
 * Read-only view shared by ValueRange and its Builder: presence checks and getters for both
 * endpoints.
 */
package app.calberia;

import com.google.protobuf.MessageLiteOrBuilder;

import pp.Endpoint;

public interface ValueRangeOrBuilder extends MessageLiteOrBuilder {
    boolean hasHigh();

    Endpoint getLow();

    Endpoint getHigh();

    boolean hasLow();
}
