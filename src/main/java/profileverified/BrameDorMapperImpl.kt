package profileverified

import app.parse.profileref.BrameDorEntity
import app.parse.profileref.VerifiedStatus

class BrameDorMapperImpl : BrameDorMapper {
    override fun map(brameDorEntity: BrameDorEntity?): BrameDorResult =
        when (brameDorEntity) {
            // No entity means nothing to display.
            null -> BrameDorResult.Hidden
            else -> with(brameDorEntity) {
                when (status) {
                    VerifiedStatus.TODO -> BrameDorResult.Show(true, pictureLink)
                    VerifiedStatus.KO -> BrameDorResult.Show(false, pictureLink)
                    else -> BrameDorResult.Hidden
                }
            }
        }
}
