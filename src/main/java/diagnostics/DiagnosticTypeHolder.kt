package diagnostics

import descriptors.Descriptor

/**
 * Key that carries the [ActiveDiagnostic] type.
 */
val typeToken: Descriptor.DataKey<ActiveDiagnostic> =
  object : Descriptor.DataKey<ActiveDiagnostic>(){}
