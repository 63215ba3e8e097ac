package distance

/**
 * Chosen by LocaleDistanceCalculator.getUnit from the locale country.
 */
enum class DistanceUnit {
    /**
     * Used in most cultures.
     */
    KM,

    /**
     * Used if the country of the Locale is US, GB, LR or MM.
     */
    MILES
}
