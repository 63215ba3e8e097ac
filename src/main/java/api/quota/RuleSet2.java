/*
 * Holds an ordered, repeated list of Rule2 messages as a protobuf-lite message, together with its
 * builder. Every parse entry point hands the shared default instance to GeneratedMessageLite as
 * the prototype, and dynamicMethod answers the runtime's requests for the parser, builder, schema
 * and fresh instances. The builder changes its private instance only after copyOnWrite, going
 * through the static *Of accessors into the instance mutators. Those mutators that edit the list
 * in place first call ensureRulesMutable, so the shared immutable empty list is swapped for a
 * modifiable copy before any change.
 */
package api.quota;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class RuleSet2 extends GeneratedMessageLite<RuleSet2, RuleSet2.RuleSetBuilder> implements RuleSetOrBuilder2 {

    /**
     * Shared prototype for parsing, builders and equality with the empty message; it is created
     * once in the static block and never mutated.
     */
    private static final RuleSet2 DEFAULT_INSTANCE;
    public static final int RULES_FIELD_NUMBER = 1;
    /**
     * Volatile so the double-checked locking in GET_PARSER publishes a fully built parser to other
     * threads.
     */
    private static volatile Parser<RuleSet2> PARSER;
    /**
     * Never null: holds either the immutable empty list or a modifiable copy made by
     * ensureRulesMutable.
     */
    private Internal.ProtobufList<Rule2> rules_;

    static {
        RuleSet2 defaultInstance = new RuleSet2();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering lets the protobuf runtime look up this default by class, for example when
        // building the schema or parsing nested messages.
        GeneratedMessageLite.registerDefaultInstance(RuleSet2.class, defaultInstance);
    }

    public RuleSet2() {
        // Starts from the shared immutable empty list so an unmodified message allocates no list
        // of its own.
        rules_ = ProtobufArrayList.emptyList();
    }

    // Static accessors through which the builder mutates its instance.
    public static void removeRuleOf(RuleSet2 instance, int rule)
    {
        // An out-of-range index throws from the list's remove, after the list may already have
        // been copied.
        instance.removeRuleAt(rule);
    }

    public static RuleSet2 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static RuleSetBuilder newBuilder()
    {
        return (RuleSetBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The builder starts from a copy of the given message's contents, so later builder edits do
     * not alter the source message.
     */
    public static RuleSetBuilder createBuilderFrom(RuleSet2 from)
    {
        return (RuleSetBuilder)((RuleSetBuilder)DEFAULT_INSTANCE.createBuilder(from));
    }

    public static RuleSet2 parseFromStream(InputStream is)
        throws IOException
    {
        return GeneratedMessageLite.Zh(DEFAULT_INSTANCE, is);
    }

    public static RuleSet2 parseFromStreamWithRegistry(InputStream is, ExtensionRegistryLite extensionRegistryLite)
        throws IOException
    {
        return GeneratedMessageLite.ai(DEFAULT_INSTANCE, is, extensionRegistryLite);
    }

    public static RuleSet2 parseFromByteString(ByteString data)
        throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RuleSet2 parseFromByteStringWithRegistry(ByteString data, ExtensionRegistryLite extensionRegistryLite)
        throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static RuleSet2 parseFromCodedStream(CodedInputStream input)
        throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RuleSet2 parseFromCodedStreamWithRegistry(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
        throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RuleSet2 parseDelimitedFromStream(InputStream inputStream)
        throws IOException
    {
        return GeneratedMessageLite.fi(DEFAULT_INSTANCE, inputStream);
    }

    public static RuleSet2 parseDelimitedFromStreamWithRegistry(InputStream inputStream, ExtensionRegistryLite registry)
        throws IOException
    {
        return GeneratedMessageLite.gi(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static RuleSet2 parseFromByteBuffer(ByteBuffer data)
        throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RuleSet2 parseFromByteBufferWithRegistry(ByteBuffer data, ExtensionRegistryLite registry)
        throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static RuleSet2 parseFromBytes(byte[] data)
        throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RuleSet2 parseFromBytesWithRegistry(byte[] data, ExtensionRegistryLite registry)
        throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    /**
     * Returns the same lazily created parser that GET_PARSER hands out.
     */
    public static Parser<RuleSet2> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static RuleSet2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setRuleOf(RuleSet2 instance, int rule, Rule2 value)
    {
        instance.setRule(rule, value);
    }

    public static void addRuleOf(RuleSet2 instance, Rule2 rule)
    {
        instance.addRule(rule);
    }

    public static void insertRuleOf(RuleSet2 instance, int rule, Rule2 value)
    {
        instance.insertRule(rule, value);
    }

    public static void addAllRulesOf(RuleSet2 instance, Iterable iterable)
    {
        instance.addAllRules(iterable);
    }

    public static void clearRulesOf(RuleSet2 instance)
    {
        instance.clearRules();
    }

    public final void addAllRules(Iterable<? extends Rule2> iterable) {
        // The copy has to happen before addAll because the current list may be the shared
        // immutable empty list.
        ensureRulesMutable();
        AbstractMessageLite.Builder.addAll(iterable, rules_);
    }

    public final void insertRule(int index, Rule2 rule) {
        // Calling getClass on the argument throws NullPointerException for a null rule before the
        // list is touched.
        rule.getClass();
        ensureRulesMutable();
        rules_.add(index, rule);
    }

    public final void addRule(Rule2 rule) {
        rule.getClass();
        ensureRulesMutable();
        rules_.add(rule);
    }

    public final void clearRules() {
        // Replacing the list instead of emptying it in place needs no mutable copy; the next add
        // will copy again.
        rules_ = ProtobufArrayList.emptyList();
    }

    public final void ensureRulesMutable() {
        Internal.ProtobufList<Rule2> rules = this.rules_;
        // Copies only when needed. After clearRules, for example, the first addRule finds an
        // unmodifiable list, installs a modifiable copy, then appends to it, and later adds reuse
        // that copy.
        if (!rules.isModifiable()) {
            rules_ = GeneratedMessageLite.mutableCopy(rules);
        }
    }

    public final void removeRuleAt(int index) {
        ensureRulesMutable();
        rules_.remove(index);
    }

    public final void setRule(int index, Rule2 rule) {
        rule.getClass();
        ensureRulesMutable();
        rules_.set(index, rule);
    }

    @Override
    public Rule2 getRules(int index) {
        return rules_.get(index);
    }

    @Override
    public int getRulesCount() {
        return rules_.size();
    }

    @Override
    public List<Rule2> getRulesList() {
        // Returns the backing list itself, with no copy, so callers see later changes made through
        // this instance.
        return rules_;
    }

    public BackendRuleOrBuilder getRulesOrBuilder(int index) {
        return rules_.get(index);
    }

    public List<? extends BackendRuleOrBuilder> getRulesOrBuilderList() {
        return rules_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            default: {
                throw new UnsupportedOperationException();
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // The message has no required fields, so it always reports itself as initialized
                // and memoization has nothing to store.
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                // Pairs the backing member name with its element class so the runtime can read and
                // write rules_ as a repeated message field.
                Object[] arrobject = new Object[]{"rules_", Rule2.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", arrobject);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The first read is unlocked for speed. The second read inside the lock stops two
                // threads that both saw null from each creating a parser.
                Parser<RuleSet2> parser = PARSER;
                if (parser == null) {
                    synchronized (RuleSet2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case NEW_BUILDER: {
                return new RuleSetBuilder();
            }
            case NEW_MUTABLE_INSTANCE:
        }
        // NEW_MUTABLE_INSTANCE has no body of its own and leaves the switch to reach this line,
        // which returns a new empty message.
        return new RuleSet2();
    }

    public static final class RuleSetBuilder extends GeneratedMessageLite.Builder<RuleSet2, RuleSetBuilder> implements RuleSetOrBuilder2
    {

        @Override
        public Rule2 getRules(int index)
        {
            // Reads go straight to the current instance without copyOnWrite, since they change
            // nothing.
            return ((RuleSet2)instance).getRules(index);
        }

        @Override
        public int getRulesCount()
        {
            return ((RuleSet2)instance).getRulesCount();
        }

        @Override
        public List<Rule2> getRulesList()
        {
            // Wrapped as unmodifiable so callers cannot change the instance's list while bypassing
            // copyOnWrite, which would also alter messages already built from it.
            return Collections.unmodifiableList(((RuleSet2)instance).getRulesList());
        }

        public RuleSetBuilder addAllRules(Iterable<? extends Rule2> values)
        {
            // copyOnWrite gives the builder its own instance before the change, so messages
            // returned by earlier build calls stay unchanged.
            copyOnWrite();
            addAllRulesOf(instance, values);
            return this;
        }

        public RuleSetBuilder addRule(int index, Rule2.RuleBuilder builderForValue)
        {
            copyOnWrite();
            // The nested builder is built immediately, so later changes to that builder do not
            // reach the rule stored here.
            insertRuleOf(instance, index, (Rule2)builderForValue.build());
            return this;
        }

        public RuleSetBuilder addRule(int index, Rule2 value)
        {
            copyOnWrite();
            insertRuleOf(instance, index, value);
            return this;
        }

        public RuleSetBuilder addRule(Rule2.RuleBuilder builderForValue)
        {
            copyOnWrite();
            addRuleOf(instance, (Rule2)builderForValue.build());
            return this;
        }

        public RuleSetBuilder addRule(Rule2 value)
        {
            copyOnWrite();
            addRuleOf(instance, value);
            return this;
        }

        public RuleSetBuilder clearRules()
        {
            copyOnWrite();
            clearRulesOf(instance);
            return this;
        }

        public RuleSetBuilder removeRule(int index)
        {
            copyOnWrite();
            // Like the other mutators, this returns the builder so calls can be chained; an
            // invalid index throws instead.
            removeRuleOf(instance, index);
            return this;
        }

        public RuleSetBuilder setRule(int index, Rule2.RuleBuilder builderForValue)
        {
            copyOnWrite();
            setRuleOf(instance, index, (Rule2)builderForValue.build());
            return this;
        }

        public RuleSetBuilder setRule(int index, Rule2 value)
        {
            copyOnWrite();
            setRuleOf(instance, index, value);
            return this;
        }

        public RuleSetBuilder()
        {
            // Starts on the shared default. The first mutation's copyOnWrite swaps in a private
            // mutable instance, so the default itself is never edited.
            super(RuleSet2.defaultInstance());
        }
    }

}
