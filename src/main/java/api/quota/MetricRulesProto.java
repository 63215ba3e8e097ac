/*
 * Extension registration hook whose method adds nothing to the registry it is given.
 */
package api.quota;

import com.google.protobuf.ExtensionRegistryLite;

public final class MetricRulesProto {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
