/*
 * Converts a Receipt to and from a JSON object named by sku, order_id, purchase_token and
 * products. fromJson collects the four values in any order, skipping unknown names, and builds the
 * Receipt only after the object is closed; toJson writes the same four names back in a fixed
 * order.
 */
package net.jalvivia.android.api.xl.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ReceiptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Receipt>() {
    /**
     * Each name's position here is the index selectName returns and the when in fromJson
     * dispatches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sku",
            "order_id",
            "purchase_token",
            "products"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "sku"
    )

    /**
     * Built from a parameterized type because a plain class cannot carry the String element type;
     * products is decoded and encoded through it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ),
            emptySet(), "products"
        )

    /**
     * All four fields are required. A JSON null throws unexpectedNull as soon as it is read, while
     * a name that never appears leaves its variable null and throws missingProperty when the
     * Receipt is built. A repeated name keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Receipt {
        var sku: String? = null
        var orderId: String? = null
        var purchaseToken: String? = null
        var products: List<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sku =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "sku", "sku", reader
                        )

                1 -> orderId =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "order_id", "order_id", reader
                        )

                2 -> purchaseToken =
                    stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "purchase_token", "purchase_token", reader
                        )

                3 -> products =
                    listOfStringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "products", "products", reader
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Receipt(
            sku
                ?: throw com.squareup.moshi.internal.Util.missingProperty("sku", "sku", reader),
            orderId
                ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "order_id",
                    "order_id",
                    reader
                ),
            purchaseToken
                ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "purchase_token",
                    "purchase_token",
                    reader
                ),
            products
                ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "products",
                    "products",
                    reader
                )
        )
    }

    /**
     * A null Receipt is rejected; writing null needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, receipt: Receipt?) {
        if (receipt == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Properties are camelCase but the JSON names are snake_case, matching the names fromJson
        // reads.
        writer.name("sku")
        stringAdapter.toJson(writer, receipt.sku)
        writer.name("order_id")
        stringAdapter.toJson(writer, receipt.orderId)
        writer.name("purchase_token")
        stringAdapter.toJson(writer, receipt.purchaseToken)
        writer.name("products")
        listOfStringAdapter.toJson(writer, receipt.products)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Receipt)"
    }
}
