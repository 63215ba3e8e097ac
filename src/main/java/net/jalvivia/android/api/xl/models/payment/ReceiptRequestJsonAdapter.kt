/*
 * Converts a ReceiptRequest, a JSON object holding one "receipts" value, to and from JSON by
 * handing that value to the Receipt adapter Moshi provides.
 */
package net.jalvivia.android.api.xl.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ReceiptRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceiptRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "receipts"
        )

    /**
     * Looked up from moshi for the Receipt class, so "receipts" is read and written as a single
     * Receipt object.
     */
    private val receiptAdapter: JsonAdapter<Receipt> = moshi.adapter(
        Receipt::class.java,
        emptySet(), "receipts"
    )

    /**
     * The one field is required: a JSON null throws unexpectedNull at once, an absent name throws
     * missingProperty after the object ends, and other names are skipped.
     */
    override fun fromJson(reader: JsonReader): ReceiptRequest {
        var receipts: Receipt? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> receipts =
                    receiptAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "receipts", "receipts", reader
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ReceiptRequest(
            receipts
                ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "receipts",
                    "receipts",
                    reader
                )
        )
    }

    /**
     * A null request throws; writing null needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, receiptRequest: ReceiptRequest?) {
        if (receiptRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("receipts")
        receiptAdapter.toJson(writer, receiptRequest.receipts)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReceiptRequest)"
    }
}
