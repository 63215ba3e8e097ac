package app.telemetry;

import java.util.Map;

import analysis.network.NetworkEvent;

import xt.k0_2;

/**
 * Wraps one captured network event for session replay; its timestamp is taken from the event so
 * ordering follows capture time, not wrapping time.
 */
public final class NetworkSrEvent extends TimestampedEvent {

  @if1.l_2 public final NetworkEvent event;

  public NetworkSrEvent(@if1.l_2 NetworkEvent networkEvent) {
    super();
    k0_2.p(networkEvent, "event");
    this.event = networkEvent;
    this.timestamp = networkEvent.timestampMs;
  }

  /**
   * Builds a custom error payload that carries the network event as a nested message; every call
   * builds a new payload.
   */
  @Override
  @if1.l_2
  public final CustomErrorProto getPayload() {
    CustomErrorProto.Builder builder = CustomErrorProto.newBuilder();
    k0_2.o(builder, "newBuilder()");
    k0_2.p(builder, "builder");
    NetworkEventProto.Builder eventBuilder = NetworkEventProto.newBuilder();
    k0_2.o(eventBuilder, "newBuilder()");
    k0_2.p(eventBuilder, "builder");
    NetworkEvent eventData = this.event;
    eventBuilder.setTimestampMs(eventData.timestampMs);
    // The method and source are required, so a null here fails the check before the builder is
    // touched.
    String httpMethod = eventData.httpMethod;
    k0_2.p(httpMethod, "value");
    eventBuilder.setHttpMethod(httpMethod);
    eventBuilder.setUrl(eventData.url);
    eventBuilder.setStatusCode(eventData.statusCode);
    eventBuilder.setRequestTime(eventData.requestTime);
    eventBuilder.setResponseTime(eventData.responseTime);
    String source = eventData.source;
    k0_2.p(source, "value");
    eventBuilder.setSource(source);
    Map<String, String> standardRequestHeaders = eventData.standardRequestHeaders;
    // Header maps and byte fields are optional: a null leaves the proto field unset, while an
    // empty map or array is still written.
    if (standardRequestHeaders != null) {
      Map standardRequestHeadersMap = eventBuilder.getStandardRequestHeadersMap();
      k0_2.o(standardRequestHeadersMap, "_builder.getStandardRequestHeadersMap()");
      k0_2.p(new MapWrapper<>(standardRequestHeadersMap), "<this>");
      k0_2.p(standardRequestHeaders, "map");
      eventBuilder.putAllStandardRequestHeaders(standardRequestHeaders);
    }
    Map<String, String> standardResponseHeaders = eventData.standardResponseHeaders;
    if (standardResponseHeaders != null) {
      Map standardResponseHeadersMap = eventBuilder.getStandardResponseHeadersMap();
      k0_2.o(standardResponseHeadersMap, "_builder.getStandardResponseHeadersMap()");
      k0_2.p(new MapWrapper<>(standardResponseHeadersMap), "<this>");
      k0_2.p(standardResponseHeaders, "map");
      eventBuilder.putAllStandardResponseHeaders(standardResponseHeaders);
    }
    byte[] customRequestHeaders = eventData.customRequestHeaders;
    if (customRequestHeaders != null) {
      // The full array is copied, so later changes to the event's array do not reach the payload.
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(customRequestHeaders, 0, customRequestHeaders.length);
      k0_2.o(bytes, "copyFrom(it)");
      k0_2.p(bytes, "value");
      eventBuilder.setCustomRequestHeaders(bytes);
    }
    byte[] customResponseHeaders = eventData.customResponseHeaders;
    if (customResponseHeaders != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(customResponseHeaders, 0, customResponseHeaders.length);
      k0_2.o(bytes, "copyFrom(it)");
      k0_2.p(bytes, "value");
      eventBuilder.setCustomResponseHeaders(bytes);
    }
    byte[] queryParameters = eventData.queryParameters;
    if (queryParameters != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(queryParameters, 0, queryParameters.length);
      k0_2.o(bytes, "copyFrom(it)");
      k0_2.p(bytes, "value");
      eventBuilder.setQueryParameters(bytes);
    }
    byte[] initializationVector = eventData.initializationVector;
    if (initializationVector != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(initializationVector, 0, initializationVector.length);
      k0_2.o(bytes, "copyFrom(it)");
      k0_2.p(bytes, "value");
      eventBuilder.setInitializationVector(bytes);
    }
    byte[] requestBody = eventData.requestBody;
    if (requestBody != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(requestBody, 0, requestBody.length);
      k0_2.o(bytes, "copyFrom(it)");
      k0_2.p(bytes, "value");
      eventBuilder.setRequestBody(bytes);
    }
    byte[] responseBody = eventData.responseBody;
    if (responseBody != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(responseBody, 0, responseBody.length);
      k0_2.o(bytes, "copyFrom(it)");
      k0_2.p(bytes, "value");
      eventBuilder.setResponseBody(bytes);
    }
    byte[] encryptedSymmetricKey = eventData.encryptedSymmetricKey;
    if (encryptedSymmetricKey != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(encryptedSymmetricKey, 0, encryptedSymmetricKey.length);
      k0_2.o(bytes, "copyFrom(it)");
      k0_2.p(bytes, "value");
      eventBuilder.setEncryptedSymmetricKey(bytes);
    }
    // The key id is boxed so that a missing id stays unset instead of being sent as zero.
    Long encryptionPublicKeyId = eventData.encryptionPublicKeyId;
    if (encryptionPublicKeyId != null) {
      eventBuilder.setEncryptionPublicKeyId(encryptionPublicKeyId.longValue());
    }
    NetworkEventProto networkEventProto = eventBuilder.build();
    k0_2.o(networkEventProto, "_builder.build()");
    NetworkEventProto networkEvent = networkEventProto;
    k0_2.p(networkEvent, "value");
    builder.setNetworkEvent(networkEvent);
    CustomErrorProto customErrorProto = builder.build();
    k0_2.o(customErrorProto, "_builder.build()");
    return customErrorProto;
  }

  /**
   * Equality and hash depend only on the wrapped event, not on the inherited timestamp.
   */
  @Override
  public final boolean equals(@if1.m_2 Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NetworkSrEvent)) {
      return false;
    }
    NetworkSrEvent networkSrEvent = (NetworkSrEvent) obj;
    return k0_2.g(this.event, networkSrEvent.event);
  }

  @Override
  public final int hashCode() {
    return this.event.hashCode();
  }

  @Override
  @if1.l_2
  public final String toString() {
    return "NetworkSrEvent(event=" + this.event + ")";
  }
}
