/*
 * Wraps one NetworkEvent as a timestamped event and turns it into a protobuf payload on request.
 * getPayload copies each field of the event into a NetworkEventProto builder and nests the built
 * message in a CustomErrorProto. Optional maps, byte arrays and the key id are set only when they
 * are non-null. equals and hashCode look only at the wrapped event.
 */
package app.telemetry;

import java.util.Map;

import analysis.network.NetworkEvent;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkSrEvent extends TimestampedEvent {

  @androidx.annotation.NonNull public final NetworkEvent event;

  public NetworkSrEvent(@androidx.annotation.NonNull NetworkEvent networkEvent) {
    super();
    Intrinsics.checkNotNullParameter(networkEvent, "event");
    this.event = networkEvent;
    // The event's own timestamp becomes the base timestamp, so ordering by timestamp follows the
    // time the network event was recorded.
    this.timestamp = networkEvent.timestampMs;
  }

  @Override
  @androidx.annotation.NonNull
  public final CustomErrorProto getPayload() {
    // This outer message only carries the nested network event; no other field of it is set here.
    CustomErrorProto.Builder builder = CustomErrorProto.newBuilder();
    Intrinsics.checkNotNullExpressionValue(builder, "newBuilder()");
    Intrinsics.checkNotNullParameter(builder, "builder");
    NetworkEventProto.Builder eventBuilder = NetworkEventProto.newBuilder();
    Intrinsics.checkNotNullExpressionValue(eventBuilder, "newBuilder()");
    Intrinsics.checkNotNullParameter(eventBuilder, "builder");
    NetworkEvent eventData = this.event;
    eventBuilder.setTimestampMs(eventData.timestampMs);
    String httpMethod = eventData.httpMethod;
    // httpMethod and source have to be non-null, because the null checks throw before the setter
    // is reached. url, statusCode and the two times are passed to their setters with no check
    // here.
    Intrinsics.checkNotNullParameter(httpMethod, "value");
    eventBuilder.setHttpMethod(httpMethod);
    eventBuilder.setUrl(eventData.url);
    eventBuilder.setStatusCode(eventData.statusCode);
    eventBuilder.setRequestTime(eventData.requestTime);
    eventBuilder.setResponseTime(eventData.responseTime);
    String source = eventData.source;
    Intrinsics.checkNotNullParameter(source, "value");
    eventBuilder.setSource(source);
    Map<String, String> standardRequestHeaders = eventData.standardRequestHeaders;
    // A null header map leaves that map field empty. A non-null map is merged in entry by entry
    // through putAll.
    if (standardRequestHeaders != null) {
      Map standardRequestHeadersMap = eventBuilder.getStandardRequestHeadersMap();
      Intrinsics.checkNotNullExpressionValue(standardRequestHeadersMap, "_builder.getStandardRequestHeadersMap()");
      Intrinsics.checkNotNullParameter(new MapWrapper<>(standardRequestHeadersMap), "<this>");
      Intrinsics.checkNotNullParameter(standardRequestHeaders, "map");
      eventBuilder.putAllStandardRequestHeaders(standardRequestHeaders);
    }
    Map<String, String> standardResponseHeaders = eventData.standardResponseHeaders;
    if (standardResponseHeaders != null) {
      Map standardResponseHeadersMap = eventBuilder.getStandardResponseHeadersMap();
      Intrinsics.checkNotNullExpressionValue(standardResponseHeadersMap, "_builder.getStandardResponseHeadersMap()");
      Intrinsics.checkNotNullParameter(new MapWrapper<>(standardResponseHeadersMap), "<this>");
      Intrinsics.checkNotNullParameter(standardResponseHeaders, "map");
      eventBuilder.putAllStandardResponseHeaders(standardResponseHeaders);
    }
    byte[] customRequestHeaders = eventData.customRequestHeaders;
    // Each optional byte array covers its full range, offset 0 to length. An empty array still
    // reaches the setter, while a null one leaves the field unset.
    if (customRequestHeaders != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(customRequestHeaders, 0, customRequestHeaders.length);
      Intrinsics.checkNotNullExpressionValue(bytes, "copyFrom(it)");
      Intrinsics.checkNotNullParameter(bytes, "value");
      eventBuilder.setCustomRequestHeaders(bytes);
    }
    byte[] customResponseHeaders = eventData.customResponseHeaders;
    if (customResponseHeaders != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(customResponseHeaders, 0, customResponseHeaders.length);
      Intrinsics.checkNotNullExpressionValue(bytes, "copyFrom(it)");
      Intrinsics.checkNotNullParameter(bytes, "value");
      eventBuilder.setCustomResponseHeaders(bytes);
    }
    byte[] queryParameters = eventData.queryParameters;
    if (queryParameters != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(queryParameters, 0, queryParameters.length);
      Intrinsics.checkNotNullExpressionValue(bytes, "copyFrom(it)");
      Intrinsics.checkNotNullParameter(bytes, "value");
      eventBuilder.setQueryParameters(bytes);
    }
    byte[] initializationVector = eventData.initializationVector;
    // The initialization vector, the encrypted symmetric key and the key id below go through the
    // same null-guarded path as the bodies and header blobs.
    if (initializationVector != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(initializationVector, 0, initializationVector.length);
      Intrinsics.checkNotNullExpressionValue(bytes, "copyFrom(it)");
      Intrinsics.checkNotNullParameter(bytes, "value");
      eventBuilder.setInitializationVector(bytes);
    }
    byte[] requestBody = eventData.requestBody;
    if (requestBody != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(requestBody, 0, requestBody.length);
      Intrinsics.checkNotNullExpressionValue(bytes, "copyFrom(it)");
      Intrinsics.checkNotNullParameter(bytes, "value");
      eventBuilder.setRequestBody(bytes);
    }
    byte[] responseBody = eventData.responseBody;
    if (responseBody != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(responseBody, 0, responseBody.length);
      Intrinsics.checkNotNullExpressionValue(bytes, "copyFrom(it)");
      Intrinsics.checkNotNullParameter(bytes, "value");
      eventBuilder.setResponseBody(bytes);
    }
    byte[] encryptedSymmetricKey = eventData.encryptedSymmetricKey;
    if (encryptedSymmetricKey != null) {
      ReportMemberListener.Bytes bytes =
          ReportMemberListener.copyFrom(encryptedSymmetricKey, 0, encryptedSymmetricKey.length);
      Intrinsics.checkNotNullExpressionValue(bytes, "copyFrom(it)");
      Intrinsics.checkNotNullParameter(bytes, "value");
      eventBuilder.setEncryptedSymmetricKey(bytes);
    }
    Long encryptionPublicKeyId = eventData.encryptionPublicKeyId;
    // The key id is a boxed Long and is unboxed only after the null check, because unboxing null
    // would throw.
    if (encryptionPublicKeyId != null) {
      eventBuilder.setEncryptionPublicKeyId(encryptionPublicKeyId.longValue());
    }
    // The inner message is built first and then set on the outer builder, which is built last.
    NetworkEventProto networkEventProto = eventBuilder.build();
    Intrinsics.checkNotNullExpressionValue(networkEventProto, "_builder.build()");
    NetworkEventProto networkEvent = networkEventProto;
    Intrinsics.checkNotNullParameter(networkEvent, "value");
    builder.setNetworkEvent(networkEvent);
    CustomErrorProto customErrorProto = builder.build();
    Intrinsics.checkNotNullExpressionValue(customErrorProto, "_builder.build()");
    return customErrorProto;
  }

  @Override
  public final boolean equals(@androidx.annotation.Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NetworkSrEvent)) {
      return false;
    }
    NetworkSrEvent networkSrEvent = (NetworkSrEvent) obj;
    // The timestamp is not compared, but it always comes from the event in the constructor, so
    // equal events also have equal timestamps.
    return Intrinsics.areEqual(this.event, networkSrEvent.event);
  }

  @Override
  public final int hashCode() {
    // The hash comes from the same single field that equals compares, which keeps the two
    // consistent.
    return this.event.hashCode();
  }

  @Override
  @androidx.annotation.NonNull
  public final String toString() {
    return "NetworkSrEvent(event=" + this.event + ")";
  }
}
