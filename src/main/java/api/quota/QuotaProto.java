/*
 * Extension registration hook; its method leaves the supplied registry unchanged.
 */
package api.quota;

import com.google.protobuf.ExtensionRegistryLite;

public final class QuotaProto {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
