/*
 * Turns a possibly null parsed entity into a Show or Hidden result.
 */
package profileverified

import app.parse.profileref.BrameDorEntity

interface BrameDorMapper {
    fun map(brameDorEntity: BrameDorEntity?): BrameDorResult
}
