/*
 * Property annotation holding extra names, exposed in serial descriptors through @SerialInfo.
 */
package app.placeholder2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialInfo

@SerialInfo
@Target(AnnotationTarget.PROPERTY)
@ExperimentalSerializationApi
annotation class NameList(vararg val names: String)
