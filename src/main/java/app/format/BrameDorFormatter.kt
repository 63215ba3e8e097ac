package app.format

import profileverified.BrameDorMapper
import profileverified.BrameDorMapperImpl
import profileverified.BrameDorResult

/**
 * The edit-profile screen's names for the verified-profile mapper and its result.
 */
typealias BrameDorFormatter = BrameDorMapper

typealias BrameDorFormatterImpl = BrameDorMapperImpl

typealias BrameDorViewData = BrameDorResult
