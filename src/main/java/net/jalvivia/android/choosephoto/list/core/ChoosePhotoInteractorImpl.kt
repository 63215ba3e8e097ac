package net.jalvivia.android.choosephoto.list.core

import callback.CompletionCallback
import callback.ResultCallback
import app.profile.photo.ProfilePhotoItem as ProfilePhoto

class ChoosePhotoInteractorImpl(
        private val presenter: ResultCallback,
        private val repository: ChoosePhotoRepository
) : CompletionCallback {

    class ItemComparator : Comparator<ProfilePhoto> {

        override fun compare(a: ProfilePhoto, b: ProfilePhoto): Int = compareValues(a.creationDate, b.creationDate)
    }

    /**
     * Fetches and reports synchronously on the calling thread; exactly one of onSuccess or onError
     * is called per call, unless another exception escapes.
     */
    override fun loadPhotos() {
        try {
            val fetchedPhotoList = repository.fetchPhotos()
            // photos is a read-only list, so a sorted copy is reported
            presenter.onSuccess(
                fetchedPhotoList.copy(photos = fetchedPhotoList.photos.sortedWith(ItemComparator()))
            )
        } catch (exception: ChoosePhotoRepository.ChoosePhotoException) {
            presenter.onError(exception)
        }
    }
}
