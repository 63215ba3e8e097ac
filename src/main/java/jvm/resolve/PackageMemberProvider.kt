/*
 * Describes lazy member lookup for an owner descriptor, with each call made under a LazyContext.
 * Functions, properties and nested classes each have two methods. One lists their names. The other
 * is an add method that takes one name and a mutable result collection supplied by the caller.
 */
package jvm.resolve

import annotations.lazy.LazyContext
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.ValueDescriptor
import names.ProtoNames

interface PackageMemberProvider {
    fun getFunctionNames(context: LazyContext, owner: ValueDescriptor): List<ProtoNames>

    fun addFunctions(context: LazyContext,
                     owner: ValueDescriptor,
                     name: ProtoNames,
                     result: MutableCollection<DeclarationDescriptor>)

    fun getPropertyNames(context: LazyContext, owner: ValueDescriptor): List<ProtoNames>

    fun addProperties(context: LazyContext,
                      owner: ValueDescriptor,
                      name: ProtoNames,
                      result: MutableCollection<DeclarationDescriptor>)

    fun getNestedClassNames(context: LazyContext, owner: ValueDescriptor): List<ProtoNames>

    fun addNestedClasses(context: LazyContext,
                         owner: ValueDescriptor, name: ProtoNames,
                         result: MutableList<ValueDescriptor>)

    /**
     * Constructors take no name: they are requested for the whole class at once.
     */
    fun addConstructors(context: LazyContext,
                        klass: ValueDescriptor,
                        result: MutableList<ConstructorDescriptor>)

    companion object {
        // A provider built from an empty list and shared through the companion.
        val EMPTY: ListPackageMemberProvider = ListPackageMemberProvider(emptyList())
    }
}
