/*
 * Runs a set of account HTTP endpoints through a Retrofit-generated Service and exposes them as
 * the AccountApi and AccountStateApi operations, each returning a Response2. Every public method
 * follows the same path. It takes a Retrofit from the injected provider and executes the matching
 * Service call synchronously. On a 2xx status it returns the status code, the decoded body and the
 * header multimap. On any other status it decodes a non-empty error body as XLResultErrors through
 * a logging converter and attaches a generic Throwable picked from the status class. IOException
 * and RuntimeException raised inside the try, including during the lazy creation of the Service,
 * are rethrown wrapped in XlException. The only shared state is that Service, which is built once
 * and reused by all calls.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.AccountApi
import api.response.BodyErrorLogger
import api.response.LoggingConverter
import api.response.NetworkErrorLogger
import api.response.Response2
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.account.AccountSettings
import net.jalvivia.android.api.xl.models.account.JsonAccountResponse
import net.jalvivia.android.api.xl.models.account.JsonExternalId
import net.jalvivia.android.api.xl.models.account.UserInfoAccountResponse
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts
import net.jalvivia.android.api.xl.models.apixl.accounts.PasswordChange
import net.jalvivia.android.api.xl.models.apixl.accounts.me.abtests.JsonAbTests
import net.jalvivia.android.api.xl.models.apixl.accounts.optins.JsonOptins
import net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery.PasswordRecovery
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMembers
import net.jalvivia.android.api.xl.models.zalviza.JsonContactInformation
import net.jalvivia.android.api.xl.models.subscription.JsonSubscriptionResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import endpoints.AccountStateApi

/**
 * The constructor takes a function rather than a Retrofit instance. The function is invoked at the
 * start of every request, and once more inside the lazy initializer to build the Service. Each
 * returned instance is asked for converters for XLResultErrors and for the method's response type,
 * and Retrofit throws IllegalArgumentException when none of its converter factories supports a
 * type.
 */
class RetrofitAccountService(
    retrofit: () -> Retrofit
) : AccountApi, AccountStateApi {

    /**
     * The provider's result is never cached here. Each method calls it again, so the converters
     * come from whatever instance it returns at that moment, while the Service stays bound to the
     * instance returned when it was first built.
     */
    private val retrofitProvider = retrofit

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls create a single
     * Service. If create throws, the lazy stays uninitialized and the next access retries with a
     * fresh provider call. Retrofit's create rejects anything that is not an interface and returns
     * a proxy that parses each annotated method on its first invocation.
     */
    private val serviceLazy = lazy { retrofitProvider().create(Service::class.java) }
    /**
     * The first read of service happens inside a method's try block, and that read triggers the
     * lazy creation. As a result, a failure while building the Service reaches the caller as
     * XlException.
     */
    private val service: Service by serviceLazy

    /**
     * Sends a PasswordChange with PUT to /accounts/me/password and, on a 2xx status, returns the
     * JsonAccessTokens decoded from the response.
     */
    override fun changePassword(body: PasswordChange): Response2<JsonAccessTokens> {
        // This call sits before the try block, so an exception thrown by the provider itself
        // propagates as is rather than being wrapped in XlException.
        val retrofit = retrofitProvider()
        return try {
            // execute runs the request synchronously and blocks the calling thread until a
            // response or an IOException arrives. On Android's main thread this raises
            // NetworkOnMainThreadException, which the RuntimeException catch below wraps.
            val response = service.putMyPassword(body).execute()
            // isSuccessful holds for codes 200 through 299. For example, 200 and 204 take this
            // branch, while 401 or 302 take the else branch.
            if (response.isSuccessful) {
                // Uses the three-argument form with code, decoded body and headers, leaving out
                // the error and Throwable positions that the failure branch fills.
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // responseBodyConverter walks the Retrofit's converter factories in order and
                // returns the first one that handles the type. An empty annotation array is passed
                // because no annotations qualify the type. An unsupported type throws
                // IllegalArgumentException, which is caught below.
                val resultType = retrofit.responseBodyConverter<JsonAccessTokens>(
                    JsonAccessTokens::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                // This is the decoder that actually reads the error body. Its result is cast to
                // XLResultErrors when it is placed into the Response2.
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                // Error bodies go through this wrapper, which pairs the XLResultErrors converter
                // with NetworkErrorLogger.
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                // Five-argument form for non-2xx responses: the code, a null body, the headers,
                // the decoded XLResultErrors or null, and a Throwable chosen by status class. For
                // example, 409 gives "Client error" and 502 gives "Server error".
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // ResponseBody.contentLength returns -1 when the length is unknown, so
                        // only a body declared as 0 bytes is skipped. A chunked body of unknown
                        // size still reaches the converter. If decoding it throws, the call ends
                        // in XlException instead of returning a Response2.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // Network failures, timeouts and read errors raised by a converter arrive here as
            // IOException.
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Covers IllegalArgumentException from converter lookup, failed casts and other
            // unchecked failures raised while executing or decoding. Errors that are not
            // Exceptions are not caught.
            throw XlException(e)
        }
    }

    /**
     * Creates accounts with POST /accounts and returns the Accounts the server sends back. For a
     * 204 or 205 reply, Retrofit skips the converter and the body in the result is null even
     * though the status is a success.
     */
    override fun postAccounts(accounts: Accounts): Response2<Accounts> {
        val retrofit = retrofitProvider()
        return try {
            // Each Service method returns a new Call, and a Call can be executed only once, so
            // this call is never reused across invocations.
            val response = service.postAccounts(accounts).execute()
            // A 201 reply takes this branch, and the Accounts decoded by the Retrofit's converter
            // is passed through unchanged.
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The lookup uses the same Accounts type the Service call declares, so it resolves
                // through the same converter factory that decoded the success body.
                val resultType = retrofit.responseBodyConverter<Accounts>(
                    Accounts::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                // Every method in this class decodes its errors as XLResultErrors, whatever its
                // success type is.
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                // Status mapping: 400 to 499 gets a "Client error" Throwable and 500 to 599 gets a
                // "Server error" Throwable. Any non-2xx status outside these ranges, such as 3xx,
                // carries a null Throwable. For example, code 503 yields "Server error", while code
                // 404 yields "Client error".
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // Example: a 400 whose error body declares Content-Length 0 yields a
                        // Response2 with a null error object but still carries a "Client error"
                        // Throwable.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // The original IOException is passed to XlException so the cause is not lost.
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Exceptions raised by a converter while decoding the error body also end up here,
            // after the response has already been received.
            throw XlException(e)
        }
    }

    /**
     * Posts an Accounts to /accounts/validations. validateAccountFields and validateBirthdate use
     * the same path and differ only in body type and in whether a 2xx body is decoded. Here a 2xx
     * returns an Accounts.
     */
    override fun validateAccounts(accounts: Accounts): Response2<Accounts> {
        val retrofit = retrofitProvider()
        return try {
            // The request body is serialized by the Retrofit's request converter for Accounts
            // before sending. A serialization failure surfaces from execute and is wrapped like
            // any other failure.
            val response = service.validateAccounts(accounts).execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                val resultType = retrofit.responseBodyConverter<Accounts>(
                    Accounts::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                // This lookup runs on every failed call, so a Retrofit without a factory for
                // XLResultErrors turns each error response into an XlException.
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                // The same wrapper is built again for each failed call; nothing is shared between
                // calls except the Service.
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                // The body position is always null here; a caller reads the fourth and fifth
                // positions to learn why the validation failed.
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // The converter runs only when the body is present and not declared empty.
                        // Either of those cases leaves the error position null.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Both catch blocks rethrow, so this method returns a Response2 only when a response
            // arrived and, if it had an error body, that body decoded without throwing.
            throw XlException(e)
        }
    }

    /**
     * Reads the account settings with GET /accounts/settings. No request body is sent, and the
     * result type matches what putAccountSettings sends to the same path.
     */
    override fun getAccountSettings(): Response2<AccountSettings> {
        val retrofit = retrofitProvider()
        return try {
            // The first call to any method reaches this service property and builds the Service;
            // later calls reuse it.
            val response = service.getAccountSettings().execute()
            // Because isSuccessful depends on the status alone, a 200 whose body fails to decode
            // does not reach this branch. It throws from execute and becomes XlException.
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The converter is looked up by AccountSettings::class.java, a raw class, so
                // generic type information is not involved in the lookup.
                val resultType = retrofit.responseBodyConverter<AccountSettings>(
                    AccountSettings::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                // The error converter comes from the Retrofit fetched at the start of this call,
                // not from the one the Service was built with.
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                // The Throwable is set only for 4xx and for 5xx.
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // The two chained safe calls yield null for a missing error body or a
                        // zero-length one, and invoke the converter only otherwise.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // A dropped connection during the GET ends here, so callers see no Response2 and no
            // status code for that attempt.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Writes the account settings with PUT /accounts/settings. The success result is typed Void,
     * so its body is null.
     */
    override fun putAccountSettings(accountSettings: AccountSettings): Response2<Void> {
        val retrofit = retrofitProvider()
        return try {
            // The AccountSettings argument becomes the JSON request body through the Retrofit's
            // request converter.
            val response = service.putAccountSettings(accountSettings).execute()
            if (response.isSuccessful) {
                // For Call<Void>, Retrofit's built-in Void converter discards the payload, so
                // response.body() here is null even for a 200 with content.
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // Void needs no JSON factory. Retrofit registers its built-in converters ahead of
                // the user-supplied factories, and they handle Void, so this lookup succeeds
                // whatever else is registered.
                val resultType = retrofit.responseBodyConverter<Void>(
                    Void::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // An error reply to this PUT can still carry an XLResultErrors, even
                        // though a successful reply carries no body.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Unchecked exceptions are wrapped just like I/O failures, so the caller cannot tell
            // the two apart without inspecting the cause.
            throw XlException(e)
        }
    }

    /**
     * Fetches the opt-in preferences with GET /accounts/optins as JsonOptins. putOptins sends the
     * same type back to the same path.
     */
    override fun getOptins(): Response2<JsonOptins> {
        val retrofit = retrofitProvider()
        return try {
            // The request is sent with no body and no extra headers beyond what the Retrofit's
            // client adds.
            val response = service.getOptins().execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // Same converter lookup as the other methods, parameterized with JsonOptins.
                val resultType = retrofit.responseBodyConverter<JsonOptins>(
                    JsonOptins::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                // The Response2 type parameter stays JsonOptins even though the body position
                // holds null on this path.
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // Example: a 500 with a non-empty JSON error body gives a decoded
                        // XLResultErrors alongside a "Server error" Throwable.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Converter lookup failures are IllegalArgumentException and land here rather than in
            // the IOException catch.
            throw XlException(e)
        }
    }

    /**
     * Sends the given JsonOptins with PUT /accounts/optins. The reply body is not decoded.
     */
    override fun putOptins(optins: JsonOptins): Response2<Void> {
        val retrofit = retrofitProvider()
        return try {
            // Serialization of JsonOptins happens while the request is being built, before
            // anything is sent over the network.
            val response = service.putOptins(optins).execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The Void lookup resolves to Retrofit's built-in converter, as in the other
                // Void-typed methods.
                val resultType = retrofit.responseBodyConverter<Void>(
                    Void::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // A 204 or another 2xx never reaches this check. It applies only to
                        // non-2xx replies.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // Because execute is synchronous, this exception is thrown on the caller's thread.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Starts password recovery by sending a PasswordRecovery with POST
     * /accounts/password_recovery. Success carries no decoded body.
     */
    override fun postPasswordRecovery(body: PasswordRecovery): Response2<Void> {
        val retrofit = retrofitProvider()
        return try {
            // No request state is kept between calls, so sending the same PasswordRecovery twice
            // issues two independent requests.
            val response = service.postPasswordRecovery(body).execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The success type is Void, so only the error converter below does real decoding.
                val resultType = retrofit.responseBodyConverter<Void>(
                    Void::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                // For a 404 the result carries "Client error", and any parsed XLResultErrors from
                // the body sits in the fourth position.
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // The check relies on the declared Content-Length. A body sent with an
                        // unknown length is handed to the converter even if it turns out to be
                        // empty.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // A timeout during this POST surfaces as an IOException subtype and is wrapped here.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Reads the account's A/B test assignments with GET /accounts/me/abtests as JsonAbTests.
     */
    override fun getAbTests(): Response2<JsonAbTests> {
        val retrofit = retrofitProvider()
        return try {
            // Calls that run before the Service exists trigger its lazy creation here, inside the
            // try.
            val response = service.getAbTests().execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // JsonAbTests must be supported by one of the Retrofit's converter factories, or
                // this line throws IllegalArgumentException.
                val resultType = retrofit.responseBodyConverter<JsonAbTests>(
                    JsonAbTests::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // Example: a 401 with Content-Length 0 returns code 401, a null error
                        // object and a "Client error" Throwable.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Unchecked failures from decoding the JsonAbTests success body also reach this catch.
            throw XlException(e)
        }
    }

    /**
     * Reads subscriptions with the Service method getSubscriptions, which issues GET
     * /subscriptions, and returns them as JsonSubscriptionResponse.
     */
    override fun getSubscription(): Response2<JsonSubscriptionResponse> {
        val retrofit = retrofitProvider()
        return try {
            // The public name here is singular while the Service method and path are plural; both
            // refer to the same single request.
            val response = service.getSubscriptions().execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The lookup uses JsonSubscriptionResponse::class.java, the same type the Service
                // call declares for success.
                val resultType = retrofit.responseBodyConverter<JsonSubscriptionResponse>(
                    JsonSubscriptionResponse::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // Only an error body declared as zero-length is dropped; any other body is
                        // passed to the logging converter for decoding.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // Wrapping keeps the checked IOException from reaching callers in its raw form.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Fetches the external identifier with GET /account/externalid/google and returns it as
     * JsonExternalId.
     */
    override fun getExternalId(): Response2<JsonExternalId> {
        val retrofit = retrofitProvider()
        return try {
            // The path is fixed in the Service annotation, so this method takes no parameter to
            // choose a different provider.
            val response = service.getExternalId().execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The converter for JsonExternalId is looked up on each failure, so each failed
                // call repeats the factory search.
                val resultType = retrofit.responseBodyConverter<JsonExternalId>(
                    JsonExternalId::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // Example: a 503 with a decoded error body returns code 503, the
                        // XLResultErrors and a "Server error" Throwable.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // A failed cast of the converted error body to XLResultErrors would be a
            // RuntimeException and is wrapped here.
            throw XlException(e)
        }
    }

    /**
     * Asks for the validation email again through the Service method postResendEmail. The POST
     * carries no body.
     */
    override fun resendValidationEmail(): Response2<Void> {
        // The Retrofit is fetched before the request, so the provider runs even when the call ends
        // up succeeding.
        val retrofit = retrofitProvider()
        return try {
            // A 2xx reply yields a Response2 with a null body, because the Service declares
            // Call<Void>.
            val response = service.postResendEmail().execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The Void converter lookup needs no registered factory, so it cannot fail for
                // lack of one.
                val resultType = retrofit.responseBodyConverter<Void>(
                    Void::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // An error reply here can carry the same XLResultErrors structure as every
                        // other endpoint in this class.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // An I/O failure while sending the empty POST is reported as XlException.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Reads contact details with GET /account/contact_information as JsonContactInformation, the
     * same type putContactInformation sends back.
     */
    override fun getContactInformation(): Response2<JsonContactInformation> {
        val retrofit = retrofitProvider()
        return try {
            // The GET goes under /account rather than /accounts, matching the Service annotation.
            val response = service.getContactInformation().execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // Uses the same type that the success branch receives through the Service call's
                // own converter.
                val resultType = retrofit.responseBodyConverter<JsonContactInformation>(
                    JsonContactInformation::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // Example: a 422 with a non-empty error body gives the decoded errors and
                        // a "Client error" Throwable.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Any converter lookup failure on this path reaches callers as XlException, with the
            // original exception as its cause.
            throw XlException(e)
        }
    }

    /**
     * Sends JsonContactInformation with PUT /account/contact_information. This is the only Service
     * method with an explicit Content-Type header.
     */
    override fun putContactInformation(body: JsonContactInformation): Response2<Void> {
        val retrofit = retrofitProvider()
        return try {
            // Retrofit replaces the converter-supplied media type of the request body with the
            // Content-Type from the @Headers annotation.
            val response = service.putContactInformation(body).execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The success type is Void, so only the status code and headers carry information
                // on success.
                val resultType = retrofit.responseBodyConverter<Void>(
                    Void::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // The zero-length check reads the Content-Length the server declared, not
                        // the number of bytes actually received.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // The header override has no effect on exception handling; failures are wrapped
            // exactly as in the other methods.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Reads the current account with GET /accounts/me as JsonAccountResponse. putMeAccount and
     * validateAccountFields reuse the same type.
     */
    override fun getMeAccount(): Response2<JsonAccountResponse> {
        val retrofit = retrofitProvider()
        return try {
            // The Service method shares the public method's name and maps one-to-one to it.
            val response = service.getMeAccount().execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The lookup matches the type decoded on success, so both paths depend on a
                // factory for JsonAccountResponse.
                val resultType = retrofit.responseBodyConverter<JsonAccountResponse>(
                    JsonAccountResponse::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                // The whole error-body expression sits on one line here but follows the same
                // skip-if-zero-length-then-convert rule as the multi-line forms.
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let { if (it.contentLength() == 0L) null else it }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // A read timeout while fetching the account arrives here and is wrapped.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Reads the account with GET /account, the singular path, as UserInfoAccountResponse.
     * getMeAccount uses /accounts/me with a different type.
     */
    override fun getUserInfoAccount(): Response2<UserInfoAccountResponse> {
        val retrofit = retrofitProvider()
        return try {
            // Each invocation creates and executes a fresh Call against the single shared Service.
            val response = service.getUserInfoAccount().execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // UserInfoAccountResponse must be decodable by the Retrofit returned by the
                // provider at this moment.
                val resultType = retrofit.responseBodyConverter<UserInfoAccountResponse>(
                    UserInfoAccountResponse::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // The lambda passes the non-empty body straight to the logging converter.
                        // A null result position means no body or a zero-length body.
                        if (it.contentLength() == 0L) null else it
                    }?.let {logErrorResponseConverter.convert(it) as XLResultErrors},
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Unchecked exceptions from the cast or the converter are wrapped the same way as in
            // every other method.
            throw XlException(e)
        }
    }

    /**
     * Updates the account with PUT /accounts/me, sending a JsonAccountResponse and decoding the
     * same type from a 2xx reply.
     */
    override fun putMeAccount(body: JsonAccountResponse): Response2<JsonAccountResponse> {
        val retrofit = retrofitProvider()
        return try {
            // The request body and the success body use the same model type, so a single factory
            // must both write and read it.
            val response = service.putMeAccount(body).execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // This lookup mirrors the success type, so it fails in the same cases the success
                // decoding would.
                val resultType = retrofit.responseBodyConverter<JsonAccountResponse>(
                    JsonAccountResponse::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // Example: a 400 with a JSON error body returns the parsed XLResultErrors,
                        // a null body and a "Client error" Throwable.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // No retry happens after a failure; the exception goes straight back to the caller.
            throw XlException(e)
        }
    }

    /**
     * Updates the account with PUT /account, sending and receiving a UserInfoAccountResponse.
     */
    override fun putUserInfoAccount(body: UserInfoAccountResponse): Response2<UserInfoAccountResponse> {
        val retrofit = retrofitProvider()
        return try {
            // The body is serialized with the same type that the reply is decoded into on success.
            val response = service.putUserInfoAccount(body).execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The converter lookup uses the Retrofit fetched at the start of this call, like
                // every other method.
                val resultType = retrofit.responseBodyConverter<UserInfoAccountResponse>(
                    UserInfoAccountResponse::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // A missing or zero-length error body leaves the fourth position null
                        // while the status code is still reported.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Errors that are not Exceptions pass through uncaught, since only IOException and
            // RuntimeException are handled.
            throw XlException(e)
        }
    }

    /**
     * Posts a JsonAccountResponse to /accounts/validations and does not decode the reply body.
     * validateAccounts posts an Accounts to the same path and decodes one.
     */
    override fun validateAccountFields(accounts: JsonAccountResponse): Response2<Void> {
        val retrofit = retrofitProvider()
        return try {
            // The server receives a JsonAccountResponse body here instead of the Accounts body
            // sent by validateAccounts.
            val response = service.validateAccountFields(accounts).execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // On this path, a validation rejection is reported through the error position
                // rather than through a success body.
                val resultType = retrofit.responseBodyConverter<Void>(
                    Void::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // Example: a 422 listing invalid fields returns them as XLResultErrors,
                        // provided the body is not declared empty.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // A thrown exception here means no validation verdict was obtained for the submitted
            // fields.
            throw XlException(e)
        }
    }

    /**
     * Posts JsonMutableMembers to /accounts/validations and ignores any 2xx body. It is the third
     * method that targets that path.
     */
    override fun validateBirthdate(members: JsonMutableMembers): Response2<Void> {
        val retrofit = retrofitProvider()
        return try {
            // The request body type is JsonMutableMembers, so a factory able to serialize it must
            // be registered.
            val response = service.validateBirthdate(members).execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The Void converter comes from Retrofit's built-in set, so only the error
                // converter depends on the registered factories.
                val resultType = retrofit.responseBodyConverter<Void>(
                    Void::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // A 4xx reply gives "Client error", and any decoded XLResultErrors goes
                        // into the fourth position.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Wrapping covers both request serialization and response decoding failures for this
            // call.
            throw XlException(e)
        }
    }

    /**
     * Calls the Service method completeIxleNor, which sends PATCH
     * /account/profile_capture/complete with no body, and returns Response2<Void>.
     */
    override fun completeIxleNor(): Response2<Void> {
        val retrofit = retrofitProvider()
        return try {
            // The PATCH is executed synchronously like every other request in this class.
            val response = service.completeIxleNor().execute()
            if (response.isSuccessful) {
                Response2(
                    response.code(),
                    response.body(),
                    response.headers().toMultimap()
                )
            } else {
                // The Void lookup needs no registered factory, as in the other bodiless-success
                // methods.
                val resultType = retrofit.responseBodyConverter<Void>(
                    Void::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logBodyResponseConverter = LoggingConverter(resultType, BodyErrorLogger)
                val errorType = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                val logErrorResponseConverter = LoggingConverter(errorType, NetworkErrorLogger)
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()?.let {
                        // Example: a 500 with Content-Length 0 returns code 500, a null error
                        // object and a "Server error" Throwable.
                        if (it.contentLength() == 0L) null else it
                    }?.let { logErrorResponseConverter.convert(it) as XLResultErrors },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            // This is the last handler of its kind; every public method ends with the same two
            // wrapping catches.
            throw XlException(e)
        }
    }

    /**
     * Retrofit builds this interface's implementation in the lazy initializer. Each method's
     * annotation sets the HTTP verb and path, and its Call type argument sets the success
     * converter.
     */
    interface Service {
        /**
         * Paths starting with "/" resolve against the host root of the Retrofit base URL, so any
         * path segment in the base URL is dropped.
         */
        @PUT("/accounts/me/password")
        fun putMyPassword(@Body body: PasswordChange): Call<JsonAccessTokens>

        /**
         * The Accounts argument is serialized as the request body, and the reply is decoded as
         * Accounts.
         */
        @POST("/accounts")
        fun postAccounts(@Body body: Accounts): Call<Accounts>

        /**
         * This path also appears on validateAccountFields and validateBirthdate with different
         * body types.
         */
        @POST("/accounts/validations")
        fun validateAccounts(@Body body: Accounts): Call<Accounts>

        @GET("/accounts/settings")
        fun getAccountSettings(): Call<AccountSettings>

        @PUT("/accounts/settings")
        fun putAccountSettings(@Body body: AccountSettings): Call<Void>

        @GET("/accounts/me")
        fun getMeAccount(): Call<JsonAccountResponse>

        @PUT("/accounts/me")
        fun putMeAccount(@Body body: JsonAccountResponse): Call<JsonAccountResponse>

        /**
         * "/account" and "/accounts" are distinct paths; this one and its PUT counterpart use the
         * singular form.
         */
        @GET("/account")
        fun getUserInfoAccount(): Call<UserInfoAccountResponse>

        @PUT("/account")
        fun putUserInfoAccount(@Body body: UserInfoAccountResponse): Call<UserInfoAccountResponse>

        /**
         * The same POST path as validateAccounts, but it sends a JsonAccountResponse and declares
         * Void so no body is decoded.
         */
        @POST("/accounts/validations")
        fun validateAccountFields(@Body body: JsonAccountResponse): Call<Void>

        /**
         * The same POST path again, this time with a JsonMutableMembers body.
         */
        @POST("/accounts/validations")
        fun validateBirthdate(@Body body: JsonMutableMembers): Call<Void>

        @GET("/accounts/optins")
        fun getOptins(): Call<JsonOptins>

        @PUT("/accounts/optins")
        fun putOptins(@Body body: JsonOptins): Call<Void>

        @POST("/accounts/password_recovery")
        fun postPasswordRecovery(@Body body: PasswordRecovery): Call<Void>

        @GET("/accounts/me/abtests")
        fun getAbTests(): Call<JsonAbTests>

        @GET("/subscriptions")
        fun getSubscriptions(): Call<JsonSubscriptionResponse>

        /**
         * The path is a literal with no parameters.
         */
        @GET("/account/externalid/google")
        fun getExternalId(): Call<JsonExternalId>

        @POST("/account/email/validation_request")
        fun postResendEmail(): Call<Void>

        @GET("/account/contact_information")
        fun getContactInformation(): Call<JsonContactInformation>

        /**
         * This header makes Retrofit override the request body's media type with the value given
         * here.
         */
        @Headers("Content-Type: application/json")
        @PUT("/account/contact_information")
        fun putContactInformation(@Body body: JsonContactInformation): Call<Void>

        @PATCH("/account/profile_capture/complete")
        fun completeIxleNor(): Call<Void>
    }
}
