package feature.recover

/**
 * Outcome of a password recovery request: ElneTor when the recovery mail was requested, Failed
 * otherwise.
 */
sealed class CarouselItem {
    object ElneTor : CarouselItem()
    object Failed : CarouselItem()
}
