package app.zalviza.registration

/** The registration screen's name for [PriceFormatter]. */
typealias PriceFormatterImpl = PriceFormatter
