/*
 * A protobuf-lite message that holds two optional Endpoint values, low and high; a field counts as
 * present only while it is non-null. Instance setters, mergers and clearers change the fields
 * directly. Matching static wrappers take the message as their first argument so that the nested
 * Builder can route each change through them onto its b after calling Hh(). Getters never return
 * null and return Endpoint's default instance for an absent field. The parse entry points pass
 * DEFAULT_INSTANCE and the input to GeneratedMessageLite static helpers, and dynamicMethod answers
 * the runtime's requests for instances, builders and a lazily created shared parser.
 */
package app.calberia;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pp.Endpoint;

public final class ValueRange extends GeneratedMessageLite<ValueRange, ValueRange.Builder> implements ValueRangeOrBuilder {
    /**
     * Wire field numbers: low is field 1 and high is field 2.
     */
    public static final int LOW_FIELD_NUMBER = 1;
    public static final int HIGH_FIELD_NUMBER = 2;
    /**
     * Shared prototype, created once in the static block and returned by both getDefaultInstance
     * and defaultInstance.
     */
    private static final ValueRange DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ValueRange();
        // Registered when the class loads, so it is in place before any parse or builder call
        // reaches GeneratedMessageLite.
        GeneratedMessageLite.registerDefaultInstance(ValueRange.class, DEFAULT_INSTANCE);
    }
    /**
     * Created lazily in dynamicMethod under GET_PARSER; it is volatile so that a thread seeing it
     * non-null also sees a fully built parser.
     */
    private static volatile Parser<ValueRange> PARSER;
    /**
     * Null means the field is absent; hasHigh and hasLow test exactly that, while the getters
     * substitute Endpoint's default instance.
     */
    private Endpoint high_;
    private Endpoint low_;

    /**
     * Static wrappers like this one let the Builder apply a change to its b; each only forwards to
     * the instance method of the same name.
     */
    public static void clearHigh(ValueRange valueRange) {

        valueRange.clearHigh();

    }

    public static ValueRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Casts the result of ph() on the default instance; newBuilderFrom does the same with qh
        // and a starting message.
        return (Builder) DEFAULT_INSTANCE.ph();
    }

    public static Builder newBuilderFrom(ValueRange valueRange) {
        return (Builder) DEFAULT_INSTANCE.qh(valueRange);
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE together with the input, and the registry if
     * one is given, to a GeneratedMessageLite static method and returns its result.
     */
    public static ValueRange parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.Zh(DEFAULT_INSTANCE, inputStream);
    }

    public static ValueRange parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.ai(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ValueRange parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.bi(DEFAULT_INSTANCE, byteString);
    }

    public static ValueRange parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ci(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ValueRange parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.di(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ValueRange parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.ei(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ValueRange parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.fi(DEFAULT_INSTANCE, inputStream);
    }

    public static ValueRange parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.gi(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ValueRange parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.hi(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ValueRange parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ii(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ValueRange parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ji(DEFAULT_INSTANCE, bytes);
    }

    public static ValueRange parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ki(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    /**
     * This is the same object that dynamicMethod hands out for GET_PARSER.
     */
    public static Parser<ValueRange> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ValueRange defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLow(ValueRange valueRange, Endpoint endpoint) {

        valueRange.setLow(endpoint);

    }

    public static void mergeLow(ValueRange valueRange, Endpoint endpoint) {

        valueRange.mergeLow(endpoint);

    }

    public static void clearLow(ValueRange valueRange) {

        valueRange.clearLow();

    }

    public static void setHigh(ValueRange valueRange, Endpoint endpoint) {

        valueRange.setHigh(endpoint);

    }

    public static void mergeHigh(ValueRange valueRange, Endpoint endpoint) {

        valueRange.mergeHigh(endpoint);

    }

    /**
     * Clearing resets the field to null, so hasHigh turns false and getHigh falls back to
     * Endpoint's default instance.
     */
    public final void clearHigh() {
        this.high_ = null;
    }

    public final void clearLow() {
        this.low_ = null;
    }

    public final void mergeHigh(Endpoint endpoint) {
        // getClass() throws a NullPointerException for a null argument before any field changes.
        endpoint.getClass();
        Endpoint current = this.high_;
        // The default check compares references: an absent field or the shared default is simply
        // replaced, so mergeHigh(e) on a fresh range leaves high_ == e.
        if (current == null || current == Endpoint.getDefaultInstance()) {
            this.high_ = endpoint;
        } else {
            // Otherwise a new Endpoint is built from Endpoint.newBuilder over the current value,
            // then Mh with the argument, then buildPartial; the field is replaced rather than
            // changed in place.
            this.high_ = Endpoint.newBuilder(this.high_).Mh(endpoint).buildPartial();
        }
    }

    /**
     * Follows the same rules as mergeHigh, applied to low_.
     */
    public final void mergeLow(Endpoint endpoint) {
        endpoint.getClass();
        Endpoint current = this.low_;
        if (current == null || current == Endpoint.getDefaultInstance()) {
            this.low_ = endpoint;
        } else {
            this.low_ = Endpoint.newBuilder(this.low_).Mh(endpoint).buildPartial();
        }
    }

    @Override // app.calberia.ValueRangeOrBuilder
    public boolean hasHigh() {
        return this.high_ != null;
    }

    /**
     * Stores the argument reference directly after the null check, with no merge into an earlier
     * value.
     */
    public final void setHigh(Endpoint endpoint) {
        endpoint.getClass();
        this.high_ = endpoint;
    }

    @Override // app.calberia.ValueRangeOrBuilder
    public Endpoint getLow() {
        Endpoint endpoint = this.low_;
        // Never returns null, so callers must use hasLow rather than a null test to learn whether
        // low was set.
        return endpoint == null ? Endpoint.getDefaultInstance() : endpoint;
    }

    public final void setLow(Endpoint endpoint) {
        endpoint.getClass();
        this.low_ = endpoint;
    }

    @Override // app.calberia.ValueRangeOrBuilder
    public Endpoint getHigh() {
        Endpoint endpoint = this.high_;
        return endpoint == null ? Endpoint.getDefaultInstance() : endpoint;
    }

    @Override // app.calberia.ValueRangeOrBuilder
    public boolean hasLow() {
        return this.low_ != null;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ValueRange();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "high_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read is the fast path, and the
                // re-read inside the lock keeps two racing threads from each creating a parser.
                Parser<ValueRange> parser = PARSER;
                if (parser == null) {
                    synchronized (ValueRange.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized; the matching SET request is accepted
                // and ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Every mutator calls Hh() first and then routes through the static ValueRange helper on b;
     * getters read b directly without calling Hh().
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ValueRange, ValueRange.Builder> implements ValueRangeOrBuilder {
        public Builder() {
            // Starts from the shared default instance.
            super(ValueRange.defaultInstance());
        }

        public Builder clearHigh() {
            Hh();
            ValueRange.clearHigh(b);
            return this;
        }

        public Builder clearLow() {
            Hh();
            ValueRange.clearLow(b);
            return this;
        }

        public Builder mergeHigh(Endpoint endpoint) {
            Hh();
            ValueRange.mergeHigh(b, endpoint);
            return this;
        }

        @Override // app.calberia.ValueRangeOrBuilder
        public boolean hasHigh() {
            return b.hasHigh();
        }

        public Builder mergeLow(Endpoint endpoint) {
            Hh();
            ValueRange.mergeLow(b, endpoint);
            return this;
        }

        public Builder setHigh(Endpoint endpoint) {
            Hh();
            ValueRange.setHigh(b, endpoint);
            return this;
        }

        @Override // app.calberia.ValueRangeOrBuilder
        public Endpoint getLow() {
            return b.getLow();
        }

        public Builder setLow(Endpoint endpoint) {
            Hh();
            ValueRange.setLow(b, endpoint);
            return this;
        }

        @Override // app.calberia.ValueRangeOrBuilder
        public Endpoint getHigh() {
            return b.getHigh();
        }

        @Override // app.calberia.ValueRangeOrBuilder
        public boolean hasLow() {
            return b.hasLow();
        }

        /**
         * Calls build() on the given Endpoint.Builder and stores the result as setHigh(Endpoint)
         * would.
         */
        public Builder setHigh(Endpoint.Builder builder) {
            Hh();
            ValueRange.setHigh(b, builder.build());
            return this;
        }

        /**
         * Works like the Endpoint.Builder overload of setHigh, but for low.
         */
        public Builder setLow(Endpoint.Builder builder) {
            Hh();
            ValueRange.setLow(b, builder.build());
            return this;
        }
    }

}
