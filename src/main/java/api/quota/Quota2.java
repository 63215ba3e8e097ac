/*
 * A protobuf-lite message holding two ordered repeated fields: quota limits (field 3) and metric
 * rules (field 4). Both lists start as the shared empty list and are swapped for a modifiable copy
 * only on the first write, via the ensure methods. Builder calls copyOnWrite before each change
 * and then delegates to the message's own mutators, so built messages are not altered later.
 * Parsing, builder creation and schema lookup all go through DEFAULT_INSTANCE and dynamicMethod,
 * which also creates the parser lazily.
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

public final class Quota2 extends
    GeneratedMessageLite<
        Quota2, Quota2.Builder> implements
    QuotaOrBuilder {
  /**
   * A new message allocates no list storage; the shared empty lists stay in place until the first
   * write replaces them.
   */
  public Quota2() {
    limits_ = ProtobufArrayList.emptyList();
    metricRules_ = ProtobufArrayList.emptyList();
  }
  /**
   * Tag number that identifies limit entries in the serialized form; changing it breaks reading
   * previously written data.
   */
  public static final int LIMITS_FIELD_NUMBER = 3;
  /**
   * May be unmodifiable (the shared empty list or a list from another instance), so every write
   * must first go through ensureLimitsIsMutable.
   */
  private Internal.ProtobufList<QuotaLimit> limits_;
  @Override
  public List<QuotaLimit> getLimitsList() {
    // Returns the backing list itself, not a copy; the Builder wraps it in an unmodifiable view
    // before handing it out.
    return limits_;
  }
  public List<? extends QuotaLimitOrBuilder>
      getLimitsOrBuilderList() {
    return limits_;
  }
  @Override
  public int getLimitsCount() {
    return limits_.size();
  }
  @Override
  public QuotaLimit getLimits(int index) {
    // Index must be in 0..count-1, otherwise the list throws IndexOutOfBoundsException.
    return limits_.get(index);
  }
  public QuotaLimitOrBuilder getLimitsOrBuilder(
      int index) {
    return limits_.get(index);
  }
  // Swaps in a mutable copy when the current list cannot be modified.
  public final void ensureLimitsIsMutable() {
    Internal.ProtobufList<QuotaLimit> tmp = limits_;
    // A list that is already modifiable is kept as is, so only the first write after construction,
    // clearing or parsing pays for the copy.
    if (!tmp.isModifiable()) {
      limits_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  public final void setLimit(
      int index, QuotaLimit value) {
    // Throws NullPointerException for a null value before the list is touched, so a rejected call
    // leaves the list unchanged.
    value.getClass();
  // Must run before the write: the shared empty list would reject the change.
  ensureLimitsIsMutable();
    limits_.set(index, value);
  }
  public final void addLimit(QuotaLimit value) {
    value.getClass();
  ensureLimitsIsMutable();
    limits_.add(value);
  }
  public final void addLimit(
      int index, QuotaLimit value) {
    value.getClass();
  ensureLimitsIsMutable();
    // Inserts and shifts later entries up; index may be 0..count, e.g. with two entries, add(0, x)
    // puts x first and moves the old ones to 1 and 2.
    limits_.add(index, value);
  }
  public final void addAllLimits(
      Iterable<? extends QuotaLimit> values) {
    ensureLimitsIsMutable();
    // The library helper appends the elements of values in iteration order to the end of the list.
    AbstractMessageLite.Builder.addAll(
        values, limits_);
  }
  public final void clearLimits() {
    // Replaces the reference instead of clearing in place, so a list obtained earlier from
    // getLimitsList keeps its elements.
    limits_ = ProtobufArrayList.emptyList();
  }
  public final void removeLimit(int index) {
    ensureLimitsIsMutable();
    // Later entries shift down by one; an out-of-range index throws.
    limits_.remove(index);
  }

  /**
   * Metric rules mirror the limits handling exactly: same lazy copy, null rejection, index rules
   * and clear-by-replacement.
   */
  public static final int METRIC_RULES_FIELD_NUMBER = 4;
  private Internal.ProtobufList<MetricRule> metricRules_;
  @Override
  public List<MetricRule> getMetricRulesList() {
    return metricRules_;
  }
  public List<? extends MetricRuleOrBuilder>
      getMetricRulesOrBuilderList() {
    return metricRules_;
  }
  @Override
  public int getMetricRulesCount() {
    return metricRules_.size();
  }
  @Override
  public MetricRule getMetricRules(int index) {
    return metricRules_.get(index);
  }
  public MetricRuleOrBuilder getMetricRulesOrBuilder(
      int index) {
    return metricRules_.get(index);
  }
  // Swaps in a mutable copy when the current list cannot be modified.
  public final void ensureMetricRulesIsMutable() {
    Internal.ProtobufList<MetricRule> tmp = metricRules_;
    if (!tmp.isModifiable()) {
      metricRules_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  public final void setMetricRule(
      int index, MetricRule value) {
    value.getClass();
  ensureMetricRulesIsMutable();
    metricRules_.set(index, value);
  }
  public final void addMetricRule(MetricRule value) {
    value.getClass();
  ensureMetricRulesIsMutable();
    metricRules_.add(value);
  }
  public final void addMetricRule(
      int index, MetricRule value) {
    value.getClass();
  ensureMetricRulesIsMutable();
    metricRules_.add(index, value);
  }
  public final void addAllMetricRules(
      Iterable<? extends MetricRule> values) {
    ensureMetricRulesIsMutable();
    AbstractMessageLite.Builder.addAll(
        values, metricRules_);
  }
  public final void clearMetricRules() {
    metricRules_ = ProtobufArrayList.emptyList();
  }
  public final void removeMetricRule(int index) {
    ensureMetricRulesIsMutable();
    metricRules_.remove(index);
  }

  public static Quota2 parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload parses against DEFAULT_INSTANCE and throws
    // InvalidProtocolBufferException on malformed bytes; the registry variants also resolve
    // extensions through the given registry.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quota2 parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Quota2 parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quota2 parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Quota2 parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quota2 parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Quota2 parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Quota2 parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Quota2 parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then that many bytes, so several messages can be read
    // back-to-back from one stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Quota2 parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Quota2 parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Quota2 parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from the empty default instance.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Quota2 prototype) {
    // The builder starts with the prototype's entries; copyOnWrite keeps later builder changes
    // from touching the prototype.
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Each mutator calls copyOnWrite before delegating, so a message already returned by build keeps
   * its contents. Each returns this, so calls can be chained.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          Quota2, Builder> implements
          QuotaOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public List<QuotaLimit> getLimitsList() {
      // The unmodifiable wrapper stops callers from editing the list directly and bypassing
      // copyOnWrite.
      return Collections.unmodifiableList(
          ((Quota2) instance).getLimitsList());
    }
    @Override
    public int getLimitsCount() {
      return ((Quota2) instance).getLimitsCount();
    }
    @Override
    public QuotaLimit getLimits(int index) {
      return ((Quota2) instance).getLimits(index);
    }
    public Builder setLimit(
        int index, QuotaLimit value) {
      copyOnWrite();
      instance.setLimit(index, value);
      return this;
    }
    public Builder setLimit(
        int index, QuotaLimit.Builder builderForValue) {
      copyOnWrite();
      // build() takes a snapshot at call time, so later changes to builderForValue do not reach
      // this list.
      instance.setLimit(index,
          builderForValue.build());
      return this;
    }
    public Builder addLimit(QuotaLimit value) {
      copyOnWrite();
      instance.addLimit(value);
      return this;
    }
    public Builder addLimit(
        int index, QuotaLimit value) {
      copyOnWrite();
      instance.addLimit(index, value);
      return this;
    }
    public Builder addLimit(
        QuotaLimit.Builder builderForValue) {
      copyOnWrite();
      instance.addLimit(builderForValue.build());
      return this;
    }
    public Builder addLimit(
        int index, QuotaLimit.Builder builderForValue) {
      copyOnWrite();
      instance.addLimit(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllLimits(
        Iterable<? extends QuotaLimit> values) {
      copyOnWrite();
      instance.addAllLimits(values);
      return this;
    }
    public Builder clearLimits() {
      copyOnWrite();
      instance.clearLimits();
      return this;
    }
    public Builder removeLimit(int index) {
      copyOnWrite();
      instance.removeLimit(index);
      return this;
    }

    @Override
    public List<MetricRule> getMetricRulesList() {
      return Collections.unmodifiableList(
          ((Quota2) instance).getMetricRulesList());
    }
    @Override
    public int getMetricRulesCount() {
      return ((Quota2) instance).getMetricRulesCount();
    }
    @Override
    public MetricRule getMetricRules(int index) {
      return ((Quota2) instance).getMetricRules(index);
    }
    public Builder setMetricRule(
        int index, MetricRule value) {
      copyOnWrite();
      instance.setMetricRule(index, value);
      return this;
    }
    public Builder setMetricRule(
        int index, MetricRule.Builder builderForValue) {
      copyOnWrite();
      instance.setMetricRule(index,
          builderForValue.build());
      return this;
    }
    public Builder addMetricRule(MetricRule value) {
      copyOnWrite();
      instance.addMetricRule(value);
      return this;
    }
    public Builder addMetricRule(
        int index, MetricRule value) {
      copyOnWrite();
      instance.addMetricRule(index, value);
      return this;
    }
    public Builder addMetricRule(
        MetricRule.Builder builderForValue) {
      copyOnWrite();
      instance.addMetricRule(builderForValue.build());
      return this;
    }
    public Builder addMetricRule(
        int index, MetricRule.Builder builderForValue) {
      copyOnWrite();
      instance.addMetricRule(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllMetricRules(
        Iterable<? extends MetricRule> values) {
      copyOnWrite();
      instance.addAllMetricRules(values);
      return this;
    }
    public Builder clearMetricRules() {
      copyOnWrite();
      instance.clearMetricRules();
      return this;
    }
    public Builder removeMetricRule(int index) {
      copyOnWrite();
      instance.removeMetricRule(index);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Library dispatch point: the library asks for new instances, builders, schema info, the
    // default instance or the parser through these cases.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Quota2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names are looked up by reflection, so renaming limits_ or metricRules_ breaks
          // parsing and serialization; each name is paired with its element class.
          Object[] objects = new Object[] {
            "limits_",
            QuotaLimit.class,
            "metricRules_",
            MetricRule.class,
          };
          String info =
              "";
          return new RawMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so the second read inside the lock sees a
        // parser published by another thread, and at most one is stored.
        Parser<Quota2> parser = PARSER;
        if (parser == null) {
          synchronized (Quota2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Quota2>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports initialized, so build never fails an initialization check for this message.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // Nothing to store, since the initialization answer is fixed.
      return null;
    }
    }
    // Any other method kind is not supported here.
    throw new UnsupportedOperationException();
  }


  /**
   * Shared empty instance used as the parsing and builder template; the static block registers it
   * so the library can find it by class.
   */
  private static final Quota2 DEFAULT_INSTANCE;
  static {
    Quota2 defaultInstance = new Quota2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Quota2.class, defaultInstance);
  }

  public static Quota2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Filled lazily by the GET_PARSER case; stays null until a parser is first requested.
   */
  private static volatile Parser<Quota2> PARSER;

  public static Parser<Quota2> parser() {
    // Reaches the GET_PARSER case of dynamicMethod through the library.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
