/*
 * Server endpoint that receives subscription purchase tokens to restore them.
 */
package net.jalvivia.android.payment.lib.restore

import retrofit2.Response

interface RestoreService {
    suspend fun postRestore(body: PostRestoreBody): Response<Unit>
}
