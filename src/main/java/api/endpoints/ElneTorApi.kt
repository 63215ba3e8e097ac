/*
 * Declares calls to upload, link and delete audio prompts. An upload takes a local file with its
 * type and an integer duration and returns JsonElneTor. getAudioLink fetches a link for a given
 * user and type from a GetAudioLink body, while getMyAudioLink needs only an id.
 */
package api.endpoints

import api.response.ApiResponse
import java.io.File
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.GetAudioLink
import net.jalvivia.android.api.xl.models.apixl.members.JsonAudioLink
import net.jalvivia.android.api.xl.models.apixl.members.JsonElneTor

/**
 * Api to upload and manage audio prompts.
 */
interface ElneTorApi {

    @Throws(XlException::class)
    fun uploadElneTor(type: String, duration: Int,
                          file: File): ApiResponse<JsonElneTor>

    @Throws(XlException::class)
    fun getAudioLink(idUser: String, type: String,
                     getAudioLink: GetAudioLink): ApiResponse<JsonAudioLink>

    @Throws(XlException::class)
    fun delete(idVoicePrompt: String): ApiResponse<Void>

    @Throws(XlException::class)
    fun getMyAudioLink(id: String): ApiResponse<JsonAudioLink>

    /**
     * FILE, TYPE and DURATION spell the parameter names of uploadElneTor.
     */
    companion object Constants {
        const val FILE = "file"
        const val TYPE = "type"
        const val DURATION = "duration"
    }
}
