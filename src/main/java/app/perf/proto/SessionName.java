/*
 * Defines a protobuf-lite message carrying one string field, name_, along with its builder.
 * Parsing and newBuilder() both begin from the shared DEFAULT_INSTANCE that the static block
 * creates and registers. The protobuf runtime works with the class through dynamicMethod, which
 * returns new instances, builders, field metadata and a lazily created parser. Builder setters
 * make a private copy with copyOnWrite() and then reach the instance setters through the static
 * helpers at the end.
 */
package app.perf.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SessionName extends
    GeneratedMessageLite<
        SessionName, SessionName.SessionNameBuilder> implements
    SessionNameOrBuilder {
  /**
   * clearName restores whatever the default instance holds, and that instance is produced by this
   * constructor.
   */
  public SessionName() {
    name_ = "";
  }
  /**
   * Field number 1; as a length-delimited field its wire tag is (1 << 3) | 2 = 10.
   */
  public static final int NAME_FIELD_NUMBER = 1;
  private String name_;
  /**
   * @return The name.
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * @return The bytes for name.
   */
  @Override
  public com.google.protobuf.ByteString getNameBytes() {
    // Produces a new ByteString per call; for example "über" is 4 characters but 5 bytes, as ü
    // takes two bytes in UTF-8.
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * @param value The name to set.
   */
  public final void setName(
      String value) {
    // A null value throws NullPointerException here, so name_ keeps its old value and can never be
    // set to null by this method.
    value.getClass();

    name_ = value;
  }
  /**
   * Resets the name to its default value.
   */
  public final void clearName() {

    name_ = getDefaultInstance().getName();
  }
  /**
   * @param value The bytes for name to set.
   */
  public final void setNameBytes(
      com.google.protobuf.ByteString value) {
    // Throws IllegalArgumentException on bytes that are not valid UTF-8, without changing name_;
    // valid bytes are decoded, so getNameBytes gives back the same bytes.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  /**
   * Every parseFrom overload delegates to GeneratedMessageLite.parseFrom with DEFAULT_INSTANCE as
   * the prototype, some with an extension registry, and malformed input throws instead of yielding
   * a partial message.
   */
  public static SessionName parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SessionName parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionName parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SessionName parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionName parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SessionName parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionName parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SessionName parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length first and then only that many bytes, so messages written back to back
   * can be read one at a time.
   */
  public static SessionName parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SessionName parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SessionName parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SessionName parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * The prototype overload starts the builder from the given message's field values instead of the
   * defaults.
   */
  public static SessionNameBuilder newBuilder() {
    return
        DEFAULT_INSTANCE.createBuilder();
  }
  public static SessionNameBuilder newBuilder(SessionName prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Builder for {@link SessionName}.
   */
  public static final class SessionNameBuilder extends
      GeneratedMessageLite.Builder<
          SessionName, SessionNameBuilder> implements
      SessionNameOrBuilder {
    // Construct using SessionName.newBuilder()
    public SessionNameBuilder() {
      // Starts by sharing the default instance; the first setter call replaces it with a private
      // copy.
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The name.
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * @return The bytes for name.
     */
    @Override
    public com.google.protobuf.ByteString getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public SessionNameBuilder setName(
        String value) {
      // copyOnWrite runs first so the edit goes to the builder's own copy and never to
      // DEFAULT_INSTANCE or a message build() has already returned.
      copyOnWrite();
      SessionName.setName(instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public SessionNameBuilder clearName() {
      copyOnWrite();
      // Same copy-before-write order as setName.
      SessionName.clearName(instance);
      return this;
    }
    /**
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public SessionNameBuilder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      SessionName.setNameBytes(instance, value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Cases all return, so none fall through; any MethodToInvoke not handled here ends at the
    // UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SessionName();
      }
      case NEW_BUILDER: {
        return new SessionNameBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // Gives the runtime name_ as the only field, paired with DEFAULT_INSTANCE.
          Object[] objects = new Object[] {
            "name_",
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
        // Double-checked locking on the volatile PARSER: an unlocked read first, then a re-read
        // under the class lock, so racing threads create just one parser.
        Parser<SessionName> parser = PARSER;
        if (parser == null) {
          synchronized (SessionName.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always 1, so every instance is reported initialized without examining fields.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // No memo is stored, so the argument is ignored.
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SessionName DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    SessionName defaultInstance = new SessionName();
    // Registers the default instance under this class; static initialization ends before any
    // static method here can read DEFAULT_INSTANCE.
    GeneratedMessageLite.registerDefaultInstance(
            SessionName.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  /**
   * @return the defaultInstance.
   */
  public static SessionName getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Remains null until the first GET_PARSER request sets it.
   */
  private static volatile Parser<SessionName> PARSER;

  /**
   * @return the parser.
   */
  public static Parser<SessionName> parser() {
    // getParserForType goes through the GET_PARSER case, creating the parser on the first call and
    // reusing it afterwards.
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * The builder uses these on its private copy; they only forward to the instance setters.
   */
  public static void setName(SessionName instance, String name) {
    instance.setName(name);
  }

  public static void clearName(SessionName instance) {
    instance.clearName();
  }

  public static void setNameBytes(SessionName instance, com.google.protobuf.ByteString name) {
    instance.setNameBytes(name);
  }

  public static SessionName getDefaultInstanceInternal() {
    return DEFAULT_INSTANCE;
  }
}
