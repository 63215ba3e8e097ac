package net.jalvivia.android.api.xl.models.zalviza.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPrice(
        val currency_code: String,
        val `public`: Float,
        val member: Float
) {
    /**
     * Prints "public" without backticks, so the text differs from the escaped property name in
     * code.
     */
    override fun toString(): String = "JsonPrice(currency_code=" + currency_code + ", public=" + `public` + ", member=" + member + ")"
}
