/*
 * Declares picture upload and deletion plus three verification calls: a token getter, a keys
 * getter and a post of a JsonPictureVerification. An upload passes the file together with a
 * PhotoType and a PhotoOrigin and returns JsonPictures.
 */
package api.endpoints

import api.response.ApiResponse
import pictures.PhotoOrigin
import deletephoto2.PhotoType
import java.io.File
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.pictures.JsonPictureVerification
import net.jalvivia.android.api.xl.models.pictures.JsonPictureVerificationResponse
import net.jalvivia.android.api.xl.models.pictures.JsonPictures
import net.jalvivia.android.api.xl.models.pictures.JsonVerificationProfileKeys
import net.jalvivia.android.api.xl.models.pictures.JsonVerificationProfileToken

/**
 * Api to upload and manage pictures.
 */
interface PictureApi {

    @Throws(XlException::class)
    fun uploadPicture(file: File, type: PhotoType,
            origin: PhotoOrigin): ApiResponse<JsonPictures>

    /**
     * Only deletePicture also declares InterruptedException, so Java callers must handle both
     * checked exceptions here.
     */
    @Throws(XlException::class, InterruptedException::class)
    fun deletePicture(id: String): ApiResponse<Void>

    @Throws(XlException::class)
    fun pictureVerificationToken(): ApiResponse<JsonVerificationProfileToken>

    @Throws(XlException::class)
    fun postPictureVerification(pictureVerification: JsonPictureVerification): ApiResponse<JsonPictureVerificationResponse>

    @Throws(XlException::class)
    fun pictureVerificationKeys(): ApiResponse<JsonVerificationProfileKeys>

    /**
     * FILE, TYPE and ORIGIN spell the names of uploadPicture's parameters file, type and origin.
     */
    companion object Constants {
        const val FILE = "file"
        const val TYPE = "type"
        const val ORIGIN = "origin"
    }
}
