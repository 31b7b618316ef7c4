/*
 * Runs each request through ProtocolUtils.processHeader before passing it down OkHttp's
 * interceptor chain. Multipart requests are rebuilt part by part and sent as POST: each part loses
 * its Content-Transfer-Encoding header, and parts that are not plain text are sent with an unknown
 * length. All other requests get the current user's token in an X-Access-Token header.
 */
package com.app.base.data.api

import com.app.base.AppContext
import com.app.base.data.models.User
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink

internal class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // This runs before the multipart branch, so both paths carry whatever headers it sets.
        ProtocolUtils.processHeader(builder)
        val multiBody = request.body
        // Multipart requests return here, so they never reach the token header below.
        if (multiBody is MultipartBody) {
            return handMultiPart(multiBody, chain, builder)
        }
        //auth header
        val user: User = AppContext.appDataSource().user()
        // Only the user's second component is used, as the token value.
        val (_, token, _) = user
        return chain.proceed(builder.addHeader("X-Access-Token", token).build())
    }

    /**
     * Rebuilds the multipart body without Content-Transfer-Encoding part headers;
     * parts that are not text/plain are sent without a known length.
     *
     * @param multiBody MultipartBody
     * @param chain Chain
     * @param newBuilder Builder
     * @return Response
     */
    private fun handMultiPart(
        multiBody: MultipartBody,
        chain: Interceptor.Chain,
        newBuilder: Request.Builder,
    ): Response {

        val builder = MultipartBody.Builder()

        for (part in multiBody.parts) {
            // A part with no content type fails this check and goes through stripLength. For
            // example, text/plain; charset=utf-8 matches and keeps its known length.
            if (part.body.contentType()?.let { it.type == "text" && it.subtype == "plain" } == true) {
                builder.addPart(
                    MultipartBody.Part.create(
                        part.headers?.newBuilder()?.removeAll("Content-Transfer-Encoding")?.build(),
                        part.body
                    ))
            } else {
                builder.addPart(
                    MultipartBody.Part.create(
                        part.headers?.newBuilder()?.removeAll("Content-Transfer-Encoding")?.build(),
                        stripLength(part.body)
                    ))
            }
        }

        // This keeps the original multipart type, such as form-data, while the new builder makes
        // its own boundary.
        builder.setType(multiBody.type)

        // The method is set to POST with the rebuilt body, and headers already added to the
        // builder are kept.
        val newMultiRequest: Request = newBuilder.post(builder.build()).build()
        return chain.proceed(newMultiRequest)
    }

    /**
     * The wrapper passes the delegate's type and bytes through unchanged but reports the length as
     * -1.
     */
    private fun stripLength(delegate: RequestBody): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? = delegate.contentType()

            // Unknown length, so the body is streamed
            override fun contentLength(): Long = -1

            override fun writeTo(sink: BufferedSink) {
                delegate.writeTo(sink)
            }
        }
    }
}
