/*
 * Declares protobuf-lite extension fields on the Kotlin metadata messages, plus a method that
 * registers all of them. Each field pairs a containing message type with an extension field number
 * and a wire type; ten carry repeated Annotation messages, one a single int32 and one a single
 * Annotation.Argument.Value. A parser exposes these fields only if registerAllExtensions was first
 * applied to the ExtensionRegistryLite it is given.
 */
package app.proto2;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

import metadata.ProtoBuf;

public final class ProtoExtensions {

	/**
	 * A singular int32 at field number 151 on Package; 0 is the value returned when the field is
	 * absent.
	 */
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Integer> counterExtension =
			GeneratedMessageLite.newSingularGeneratedExtension(
			ProtoBuf.Package.getDefaultInstance(),
			0,
			null,
			null,
			151,
			WireFormat.FieldType.INT32,
			Integer.class);
	/**
	 * The repeated-extension arguments, in order: containing type, element default instance, enum
	 * map (null because the elements are messages), field number, wire type, packed flag (false,
	 * since message fields cannot be packed) and element class.
	 */
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> listExtension =
			GeneratedMessageLite.newRepeatedGeneratedExtension(
			ProtoBuf.Class.getDefaultInstance(),
			ProtoBuf.Annotation.getDefaultInstance(),
			null,
			150,
			WireFormat.FieldType.MESSAGE,
			false,
			ProtoBuf.Annotation.class);
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> ratingExtension =
			GeneratedMessageLite.newRepeatedGeneratedExtension(
			ProtoBuf.Constructor.getDefaultInstance(),
			ProtoBuf.Annotation.defaultInstance,
			null,
			150,
			WireFormat.FieldType.MESSAGE,
			false,
			ProtoBuf.Annotation.class);
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> sectionExtension =
			GeneratedMessageLite.newRepeatedGeneratedExtension(
			ProtoBuf.Function.getDefaultInstance(),
			ProtoBuf.Annotation.defaultInstance,
			null,
			150,
			WireFormat.FieldType.MESSAGE,
			false,
			ProtoBuf.Annotation.class);
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> itemExtension =
			GeneratedMessageLite.newRepeatedGeneratedExtension(
			ProtoBuf.Property.getDefaultInstance(),
			ProtoBuf.Annotation.defaultInstance,
			null,
			150,
			WireFormat.FieldType.MESSAGE,
			false,
			ProtoBuf.Annotation.class);
	/**
	 * Property carries four extensions, at 150, 151, 152 and 153. The numbers must stay distinct
	 * per containing type because the registry looks an extension up by containing type and
	 * number. Reusing 150 across different types, as these declarations do, is allowed.
	 */
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> firstItemExtension =
			GeneratedMessageLite.newRepeatedGeneratedExtension(
			ProtoBuf.Property.defaultInstance,
			ProtoBuf.Annotation.defaultInstance,
			null,
			152,
			WireFormat.FieldType.MESSAGE,
			false,
			ProtoBuf.Annotation.class);
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> secondItemExtension =
			GeneratedMessageLite.newRepeatedGeneratedExtension(
			ProtoBuf.Property.defaultInstance,
			ProtoBuf.Annotation.defaultInstance,
			null,
			153,
			WireFormat.FieldType.MESSAGE,
			false,
			ProtoBuf.Annotation.class);
	/**
	 * A singular message extension: the first instance argument is the default returned when the
	 * field is absent, and the second tells the parser which message type to build from the bytes.
	 */
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> nestedExtension =
			GeneratedMessageLite.newSingularGeneratedExtension(
			ProtoBuf.Property.defaultInstance,
			ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
			ProtoBuf.Annotation.Argument.Value.defaultInstance,
			null,
			151,
			WireFormat.FieldType.MESSAGE,
			ProtoBuf.Annotation.Argument.Value.class);
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> groupExtension =
			GeneratedMessageLite.newRepeatedGeneratedExtension(
			ProtoBuf.EnumEntry.getDefaultInstance(),
			ProtoBuf.Annotation.defaultInstance,
			null,
			150,
			WireFormat.FieldType.MESSAGE,
			false,
			ProtoBuf.Annotation.class);
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> tagExtension =
			GeneratedMessageLite.newRepeatedGeneratedExtension(
			ProtoBuf.ValueParameter.getDefaultInstance(),
			ProtoBuf.Annotation.defaultInstance,
			null,
			150,
			WireFormat.FieldType.MESSAGE,
			false,
			ProtoBuf.Annotation.class);
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> nodeExtension =
			GeneratedMessageLite.newRepeatedGeneratedExtension(
			ProtoBuf.Type.getDefaultInstance(),
			ProtoBuf.Annotation.defaultInstance,
			null,
			150,
			WireFormat.FieldType.MESSAGE,
			false,
			ProtoBuf.Annotation.class);
	public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> blockExtension =
			GeneratedMessageLite.newRepeatedGeneratedExtension(
			ProtoBuf.TypeParameter.getDefaultInstance(),
			ProtoBuf.Annotation.defaultInstance,
			null,
			150,
			WireFormat.FieldType.MESSAGE,
			false,
			ProtoBuf.Annotation.class);

	/**
	 * The order of registration does not affect lookup, because each add is keyed by containing
	 * type and field number. Class initialization has already built every field before this body
	 * can run.
	 */
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
		registry.add(counterExtension);
		registry.add(listExtension);
		registry.add(ratingExtension);
		registry.add(sectionExtension);
		registry.add(itemExtension);
		registry.add(firstItemExtension);
		registry.add(secondItemExtension);
		registry.add(nestedExtension);
		registry.add(groupExtension);
		registry.add(tagExtension);
		registry.add(nodeExtension);
		registry.add(blockExtension);
	}
}
