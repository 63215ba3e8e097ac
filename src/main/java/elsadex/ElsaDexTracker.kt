package elsadex

interface ElsaDexTracker {

    /**
     * Receives the card's label and the promo state type the close applies to.
     */
    fun onBannerClose(label: String, state: String)

    fun onPhotoNotValid()

    fun onBannerDisplay(label: String)

    fun onBannerTap(label: String)

    fun onBuyClick()

    fun onNoPhoto()

    fun onActivateClick()

}
