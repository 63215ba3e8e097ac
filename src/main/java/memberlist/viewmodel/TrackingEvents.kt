package memberlist.viewmodel

/**
 * Groups string constants into nested objects, each read by constant name.
 */
internal object TrackingEvents
{
	object WhoLikesMeEvents
	{
		const val WHO_LIKES_ME = "WhoLikesMe"
	}
	
	object LayerEvents
	{
		const val LAYER_DISPLAY = "Layer_display"
		const val LAYER_TAP = "Layer_tap"
	}
}
