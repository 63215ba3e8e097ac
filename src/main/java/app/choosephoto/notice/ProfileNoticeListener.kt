package app.choosephoto.notice

/**
 * Told when the user confirms deleting a photo the notice warned about.
 */
interface ProfileNoticeListener {
    fun onDeleteRequested(id: String)
}
