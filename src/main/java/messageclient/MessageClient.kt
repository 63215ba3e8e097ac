/*
 * Sends one fixed GET request for the hello path and turns the HTTP reply into either a normal
 * return or an exception. buildRequest supplies the method, path, empty header and query maps and
 * a null body. send then fills in default Content-Type and Accept headers, resolves the path
 * against basePath, and picks a body encoding from the Content-Type. It executes the call
 * synchronously on the inherited httpClient, wraps the reply in a response object chosen by status
 * class, and maps that object's responseKind to a return or a throw. The base URL is read once
 * from a JVM system property and is shared by every instance built with the default constructor
 * argument.
 */
package messageclient

import app.network.http.errors.RemoteConfig
import app.network.http.errors.ReportRequest
import infrastructure.AppComponent
import infrastructure.CarouselItem
import infrastructure.HttpMethod
import infrastructure.InjectionBinder
import infrastructure.LogContext
import infrastructure.ProfileChildren
import infrastructure.ResponseKind
import infrastructure.Serializer
import infrastructure.StompBrokerHub
import infrastructure.SuccessResponse
import infrastructure.isClientError
import infrastructure.isInformational
import okhttp3.FormBody
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.nio.file.Files

/**
 * Each instance targets the base path passed in. Leaving it out uses the companion's baseUrl, read
 * when the default argument is evaluated at construction.
 */
class MessageClient(basePath: String = MessageClient.baseUrl) : AppComponent(basePath) {
    companion object {
        /**
         * The system property is read only on the first access to baseUrl, so changing it
         * afterwards has no effect in this process. When the property is absent, the built-in
         * default is used.
         */
        private val baseUrlLazy = lazy {
            System.getProperties().getProperty("io.hce.message.baseUrl", "http://localhost")
        }

        @JvmStatic
        val baseUrl: String
            get() {
                return baseUrlLazy.value
            }
    }
    /**
     * HTTP Request: GET {baseUrl}/hello
     *
     * Any response other than a success ends in an exception.
     */
    @Throws(UnsupportedOperationException::class, RemoteConfig::class, ReportRequest::class, IOException::class)
    fun send(){
        
        // Build request and parameters
        val request = buildRequest()

        // Ensure that the baseUrl is valid.
        val httpBaseUrl = basePath.toHttpUrlOrNull()
            ?: throw IllegalStateException("baseUrl is invalid.")

        // create the url
        val builder = httpBaseUrl.newBuilder()
            .addPathSegments(request.path.trim('/'))

        // Each value in a parameter's list becomes its own query pair, so a name mapped to ["a",
        // "b"] is sent as name=a&name=b. An empty list adds nothing for that name.
        for ((name, list) in request.params) {
            for (item in list) {
                builder.addQueryParameter(name, item)
            }
        }

        // The path is trimmed of leading and trailing slashes before being appended, so "/hello"
        // becomes the segment "hello" after whatever path basePath already has. An unparsable
        // basePath has already ended in IllegalStateException above.
        val url = builder.build()

        // check for Content-Type header.  If missing add it
        val contentType = request.headers["Content-Type"]
        // Defaults are written into request.headers itself, so the map returned by buildRequest
        // must be mutable. An empty string counts as missing, so a Content-Type of "" also becomes
        // application/json.
        if (contentType == null || contentType.isEmpty()) {
            request.headers["Content-Type"] = "application/json"
        }

        // check for Accept header.  If missing add it
        val accept = request.headers["Accept"]
        if (accept == null || accept.isEmpty()) {
            request.headers["Accept"] = "application/json"
        }

        // Check for Content-Type and Accept headers.  These are
        // required and must be present.
        val requestHeaders = request.headers
        if ((requestHeaders["Content-Type"] ?: "").isEmpty()) {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }

        if ((requestHeaders["Accept"] ?: "").isEmpty()) {
            throw IllegalStateException("Missing Accept header. This is required.")
        }

        // extract mime type
        val mimeType = (requestHeaders["Content-Type"] as String).substringBefore(";").toLowerCase()

        // build a request builder
        val requestBuilder = when (request.method) {
        // The HTTP method decides how the body is attached. GET, DELETE and OPTIONS never look at
        // request.body. mimeType is the Content-Type with parameters cut off and lowercased, e.g.
        // "Application/JSON; charset=utf-8" gives "application/json". It only matters for the four
        // methods below.
        HttpMethod.GET -> Request.Builder().url(url)
        HttpMethod.DELETE -> Request.Builder().url(url).delete()
        HttpMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        // POST, PATCH, PUT and TRACE build the body with the same when block and differ only in
        // the final builder call. A change to one encoding must be made in all four copies.
        HttpMethod.POST -> Request.Builder()
            .url(url)
            .run {
                val requestBody = run {
                    val body = request.body
                    when {
                        // A File body is tested before the MIME type, so it is streamed as-is
                        // under the request's Content-Type, whatever that type is.
                        body is java.io.File -> body.asRequestBody(mimeType.toMediaTypeOrNull())
                        mimeType == "multipart/form-data" -> {
                            val mb = MultipartBody.Builder().setType(MultipartBody.FORM)
                            // Multipart and form encoding require body to be a Map<String, Any?>.
                            // Any other non-File body, including null, fails this cast and throws
                            // before a network call is made.
                            for ((name, value) in (body as Map<String, Any?>)) {
                                if (value is java.io.File) {
                                    // File values become file parts carrying the file's name and a
                                    // type from mimeTypeOf. Every other value is turned into text
                                    // by encodeValue and sent as a plain field part with no
                                    // content type of its own.
                                    val headers = headersOf("Content-Disposition",
                                        "form-data; name=\"$name\"; filename=\"${value.name}\"")
                                    mb.addPart(headers,
                                        value.asRequestBody(mimeTypeOf(value).toMediaTypeOrNull()))
                                } else {
                                    val headers = headersOf("Content-Disposition", "form-data; name=\"$name\"")
                                    mb.addPart(headers, encodeValue(value).toRequestBody(null))
                                }
                            }
                            mb.build()
                        }
                        // Each map entry becomes one name=value pair. FormBody does the URL
                        // encoding and gives the body its form content type.
                        mimeType == "application/x-www-form-urlencoded" -> {
                            val formBuilder = FormBody.Builder()
                            for ((name, value) in (body as Map<String, Any?>)) {
                                formBuilder.add(name, encodeValue(value))
                            }
                            formBuilder.build()
                        }
                        
                        // Moshi's adapter for Any serializes the body by its runtime type, so
                        // maps, lists, strings, numbers and booleans need no dedicated adapter.
                        mimeType == "application/json" -> {
                            Serializer.moshi.adapter(Any::class.java).toJson(body).toRequestBody(mimeType.toMediaTypeOrNull())
                        }
                        // XML and every type not matched above, such as text/plain, end in
                        // UnsupportedOperationException before the request is sent.
                        mimeType == "application/xml" -> {
                            throw UnsupportedOperationException("xml not currently supported.")
                        }
                        else -> {
                            throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                        }
                    }
                }
                post(requestBody)
            }
        HttpMethod.PATCH -> Request.Builder()
            .url(url)
            .run {
                val requestBody = run {
                    val body = request.body
                    when {
                        body is java.io.File -> body.asRequestBody(mimeType.toMediaTypeOrNull())
                        mimeType == "multipart/form-data" -> {
                            val mb = MultipartBody.Builder().setType(MultipartBody.FORM)
                            for ((name, value) in (body as Map<String, Any?>)) {
                                if (value is java.io.File) {
                                    val headers = headersOf("Content-Disposition",
                                        "form-data; name=\"$name\"; filename=\"${value.name}\"")
                                    mb.addPart(headers,
                                        value.asRequestBody(mimeTypeOf(value).toMediaTypeOrNull()))
                                } else {
                                    val headers = headersOf("Content-Disposition", "form-data; name=\"$name\"")
                                    mb.addPart(headers, encodeValue(value).toRequestBody(null))
                                }
                            }
                            mb.build()
                        }
                        mimeType == "application/x-www-form-urlencoded" -> {
                            val formBuilder = FormBody.Builder()
                            for ((name, value) in (body as Map<String, Any?>)) {
                                formBuilder.add(name, encodeValue(value))
                            }
                            formBuilder.build()
                        }
                        
                        mimeType == "application/json" -> {
                            Serializer.moshi.adapter(Any::class.java).toJson(body).toRequestBody(mimeType.toMediaTypeOrNull())
                        }
                        mimeType == "application/xml" -> {
                            throw UnsupportedOperationException("xml not currently supported.")
                        }
                        else -> {
                            throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                        }
                    }
                }
                patch(requestBody)
            }
        HttpMethod.PUT -> Request.Builder()
            .url(url)
            .run {
                val requestBody = run {
                    val body = request.body
                    when {
                        body is java.io.File -> body.asRequestBody(mimeType.toMediaTypeOrNull())
                        mimeType == "multipart/form-data" -> {
                            val mb = MultipartBody.Builder().setType(MultipartBody.FORM)
                            for ((name, value) in (body as Map<String, Any?>)) {
                                if (value is java.io.File) {
                                    val headers = headersOf("Content-Disposition",
                                        "form-data; name=\"$name\"; filename=\"${value.name}\"")
                                    mb.addPart(headers,
                                        value.asRequestBody(mimeTypeOf(value).toMediaTypeOrNull()))
                                } else {
                                    val headers = headersOf("Content-Disposition", "form-data; name=\"$name\"")
                                    mb.addPart(headers, encodeValue(value).toRequestBody(null))
                                }
                            }
                            mb.build()
                        }
                        mimeType == "application/x-www-form-urlencoded" -> {
                            val formBuilder = FormBody.Builder()
                            for ((name, value) in (body as Map<String, Any?>)) {
                                formBuilder.add(name, encodeValue(value))
                            }
                            formBuilder.build()
                        }
                        
                        mimeType == "application/json" -> {
                            Serializer.moshi.adapter(Any::class.java).toJson(body).toRequestBody(mimeType.toMediaTypeOrNull())
                        }
                        mimeType == "application/xml" -> {
                            throw UnsupportedOperationException("xml not currently supported.")
                        }
                        else -> {
                            throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                        }
                    }
                }
                put(requestBody)
            }
        HttpMethod.TRACE -> Request.Builder()
            .url(url)
            .run {
                val requestBody = run {
                    val body = request.body
                    when {
                        body is java.io.File -> body.asRequestBody(mimeType.toMediaTypeOrNull())
                        mimeType == "multipart/form-data" -> {
                            val mb = MultipartBody.Builder().setType(MultipartBody.FORM)
                            for ((name, value) in (body as Map<String, Any?>)) {
                                if (value is java.io.File) {
                                    val headers = headersOf("Content-Disposition",
                                        "form-data; name=\"$name\"; filename=\"${value.name}\"")
                                    mb.addPart(headers,
                                        value.asRequestBody(mimeTypeOf(value).toMediaTypeOrNull()))
                                } else {
                                    val headers = headersOf("Content-Disposition", "form-data; name=\"$name\"")
                                    mb.addPart(headers, encodeValue(value).toRequestBody(null))
                                }
                            }
                            mb.build()
                        }
                        mimeType == "application/x-www-form-urlencoded" -> {
                            val formBuilder = FormBody.Builder()
                            for ((name, value) in (body as Map<String, Any?>)) {
                                formBuilder.add(name, encodeValue(value))
                            }
                            formBuilder.build()
                        }
                        
                        mimeType == "application/json" -> {
                            Serializer.moshi.adapter(Any::class.java).toJson(body).toRequestBody(mimeType.toMediaTypeOrNull())
                        }
                        mimeType == "application/xml" -> {
                            throw UnsupportedOperationException("xml not currently supported.")
                        }
                        else -> {
                            throw UnsupportedOperationException("requestBody currently only supports JSON body and File body.")
                        }
                    }
                }
                method("TRACE", requestBody)
            }
        }

        // Every entry, including the defaults filled in above, is added with addHeader, which
        // appends rather than replaces.
        for ((name, value) in requestHeaders) {
            requestBuilder.addHeader(name, value)
        }

        // make the request to the server
        val okHttpResponse = httpClient
            .newCall(requestBuilder.build())
            .execute()

        // Only the redirect branch uses this lowercased media type, to decide whether its body can
        // be parsed. It is null when the reply has no Content-Type header. The execute call above
        // blocks the calling thread and throws IOException when the exchange fails.
        val contentType2 = okHttpResponse.header("Content-Type")?.substringBefore(";")?.toLowerCase()

        // The first matching status test decides the wrapper type. OkHttp's isSuccessful covers
        // codes 200 to 299, and isRedirect covers 300, 301, 302, 303, 307 and 308. A code such as
        // 304 matches neither and falls through to the last branch.
        val response =  when {
            // Success and informational bodies are closed unread, which frees the connection. send
            // returns Unit, so reply content is never handed back to the caller.
            okHttpResponse.isSuccessful -> SuccessResponse(
                okHttpResponse.code,
                okHttpResponse.headers.toMultimap()).also { okHttpResponse.body?.close() }
            okHttpResponse.isInformational() -> StompBrokerHub(
                okHttpResponse.message,
                okHttpResponse.code,
                okHttpResponse.headers.toMultimap()).also { okHttpResponse.body?.close() }
            okHttpResponse.isRedirect -> InjectionBinder(
                okHttpResponse.body?.let { responseBody ->
                    // the body can be read only once
                    val bodyString = responseBody.string()
                    // The body is read once with string(), which also closes it. An empty body
                    // gives null and a JSON body is parsed by Moshi into generic values. Any other
                    // non-empty body throws UnsupportedOperationException here, before the
                    // responseKind check below.
                    when {
                        
                        bodyString.isNotEmpty() -> {
                            when {
                                Any::class.java == java.io.File::class.java -> {
                                    // Create a temporary placeholder for the File
                                    Files.createTempFile("tmp.example.message", null)
                                        .toFile().apply {
                                            deleteOnExit()
                                            val writer = BufferedWriter(FileWriter(this))
                                            writer.write(bodyString)
                                            writer.close()
                                        }
                                }
                                // After parameters are removed, the type must equal
                                // application/json exactly, so application/problem+json is not
                                // parsed.
                                contentType2 == "application/json" -> {
                                    Serializer.moshi.adapter(Any::class.java).fromJson(bodyString)
                                }
                                else -> throw UnsupportedOperationException("responseBody currently only supports JSON body.")
                            }
                        }
                        else -> null
                    }
                },
                okHttpResponse.code,
                okHttpResponse.headers.toMultimap()
            )
            else -> {
                // Every remaining code reads the body into a string, which also closes it.
                // isClientError picks LogContext and anything else becomes CarouselItem; the casts
                // in the final when rely on this split.
                okHttpResponse.body?.run {
                    when {
                        okHttpResponse.isClientError() -> LogContext(
                            okHttpResponse.message,
                            string(),
                            okHttpResponse.code,
                            okHttpResponse.headers.toMultimap()
                        )
                        else -> CarouselItem(
                            okHttpResponse.message,
                            string(),
                            okHttpResponse.code,
                            okHttpResponse.headers.toMultimap())
                    }
                } ?: run {
                    // When the reply has no body, the same split is made with a null body string.
                    when {
                        okHttpResponse.isClientError() -> LogContext(
                            okHttpResponse.message,
                            null,
                            okHttpResponse.code,
                            okHttpResponse.headers.toMultimap()
                        )
                        else -> CarouselItem(
                            okHttpResponse.message,
                            null,
                            okHttpResponse.code,
                            okHttpResponse.headers.toMultimap())
                    }
                }
            }
        }

        // Only the wrapper's responseKind is checked here. Informational and redirection replies
        // are rejected even though their bodies were already handled above, and a success simply
        // returns.
        when (response.responseKind) {
            ResponseKind.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseKind.Success -> {}
            ResponseKind.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseKind.ClientError -> {
                // The cast works only if a client-error kind comes from the LogContext built
                // above; any other class would raise ClassCastException instead of RemoteConfig.
                // Example: a 404 with message "Not Found" gives "Client error : 404 Not Found",
                // and a null message leaves a trailing space.
                with(response as LogContext) {
                    throw RemoteConfig("Client error : $statusCode ${message ?: ""}", statusCode, response)
                }
            }
            ResponseKind.ServerError -> {
                // The same cast rule holds for CarouselItem. A 503 with message "Service
                // Unavailable" throws ReportRequest with "Server error : 503 Service Unavailable",
                // carrying the status code and the wrapper with its body string.
                with(response as CarouselItem) {
                    throw ReportRequest("Server error : $statusCode ${message ?: ""}", statusCode, response)
                }
            }
        }
    }

    /**
     * Always describes the same call: GET on /hello with no query parameters and a null body.
     * Because it is a GET, send skips body encoding entirely.
     */
    fun buildRequest(
    ): ProfileChildren {

        val params = mutableMapOf<String, List<String>>()

        // New mutable maps are made on each call, so the default headers send writes into them
        // never carry over to a later request.
        val headers = mutableMapOf<String, String>()

        return ProfileChildren(
                method = HttpMethod.GET,
                path = "/hello",
                headers = headers,
                params = params,
                body = null
        )
    }


}
