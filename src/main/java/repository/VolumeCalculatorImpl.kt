/*
 * Combines two participant-list snapshots. mergeParticipants reconciles the entries and bumps the
 * loudest speaker. On a date change, moveModeratorFirst and rankedNames reorder the list and every
 * score decays. The class keeps no state, so scores carry forward only through the oldValue that
 * is passed in.
 */
package repository

import videoroom.participants.VideoRoomParticipant
import videoroom.participants.VideoRoomParticipantInfo
import videoroom.participants.VideoRoomParticipantList

class VolumeCalculatorImpl : VolumeCalculator {

    override fun calculate(
        oldValue: VideoRoomParticipantList,
        newValue: VideoRoomParticipantList,
    ): VideoRoomParticipantList {
        val oldParticipants = oldValue.info.participants
        val newParticipants = newValue.info.participants
        val mergedParticipants = mergeParticipants(oldParticipants, newParticipants)
        // A new date reorders the participants and decays their scores
        return if (oldValue.date != newValue.date) {
            // Ranking uses the merged scores before decay. A score of 5 becomes 2.0 after
            // multiplying by 0.4.
            val updatedParticipants = moveModeratorFirst(mergedParticipants).map { participant ->
                participant.copy(volumeScore = ATTENUATION_FACTOR * participant.volumeScore)
            }
            VideoRoomParticipantList(
                date = newValue.date,
                info = VideoRoomParticipantInfo(
                    participants = updatedParticipants,
                    isModeratorConnected = newValue.info.isModeratorConnected,
                )
            )
        } else {
            // On the same date the merge order is kept and the scores are not decayed.
            VideoRoomParticipantList(
                date = newValue.date,
                info = VideoRoomParticipantInfo(
                    participants = mergedParticipants,
                    isModeratorConnected = newValue.info.isModeratorConnected,
                )
            )
        }
    }

    fun mergeParticipants(
        oldParticipants: List<VideoRoomParticipant>,
        newParticipants: List<VideoRoomParticipant>,
    ): MutableList<VideoRoomParticipant> {
        // Old entries missing from the new list are dropped. Kept entries stay in old order and
        // take every field not copied below, such as isLocal, from the old entry.
        val retainedParticipants = oldParticipants.mapNotNull { oldParticipant ->
            newParticipants.firstOrNull { it.sessionUserId == oldParticipant.sessionUserId }
                ?.let { newParticipant ->
                    val averageVolumeScore =
                        (newParticipant.volumeAverage + oldParticipant.volumeAverage) / 2
                    oldParticipant.copy(
                        videoEnabled = newParticipant.videoEnabled,
                        audioEnabled = newParticipant.audioEnabled,
                        isMutedByMe = newParticipant.isMutedByMe,
                        isBlockedByMe = newParticipant.isBlockedByMe,
                        volumeAverage = averageVolumeScore,
                        volumeScore = newParticipant.volumeScore,
                        canReceiveInteractionsFromMe = newParticipant.canReceiveInteractionsFromMe,
                        isSelected = newParticipant.isSelected,
                        isLiked = newParticipant.isLiked,
                        isBelleVo = newParticipant.isBelleVo
                    )
                }
        }.toMutableList()

        // Newcomers are appended in new-list order, after all retained entries.
        newParticipants.forEach { newParticipant ->
            if (oldParticipants.none { it.sessionUserId == newParticipant.sessionUserId }) {
                retainedParticipants.add(newParticipant)
            }
        }

        // The loudest non-local participant above the threshold gets a score bump
        retainedParticipants
            .filterNot(VideoRoomParticipant::isLocal)
            .maxByOrNull(VideoRoomParticipant::volumeAverage)
            ?.takeIf { participant -> participant.volumeAverage > MAX_LEVEL }
            ?.also { participant ->
                val index = retainedParticipants.indexOf(participant)
                // The bump needs an average strictly above MAX_LEVEL, so 80 gets none and 81 gets
                // +1. An empty or all-local list bumps nobody.
                retainedParticipants[index] =
                    participant.copy(volumeScore = participant.volumeScore + 1)
            }
        return retainedParticipants
    }

    /**
     * For ordering only, video-enabled scores are multiplied by BOOST_FACTOR. Video on with 2.0
     * ranks as 2.8, above video off with 2.5. The boosted copies are discarded, and the stable
     * sort keeps ties in input order.
     */
    fun rankedNames(participants: List<VideoRoomParticipant>): List<String> =
        participants
            .map { participant ->
                if (participant.videoEnabled) {
                    participant.copy(volumeScore = BOOST_FACTOR * participant.volumeScore)
                } else {
                    participant
                }
            }
            .sortedWith(DescendingVolumeComparator())
            .map(VideoRoomParticipant::sessionUserId)

    fun moveModeratorFirst(
        participants: List<VideoRoomParticipant>,
    ): List<VideoRoomParticipant> {
        // Maps each ranked ID back to the first original entry with that ID, so the scores stay
        // unboosted.
        val sortedParticipants = rankedNames(participants).mapNotNull { name ->
            participants.firstOrNull { it.sessionUserId == name }
        }.toMutableList()
        // The first entry whose isLocal is true moves to index 0, and the rest keep their ranked
        // order.
        val moderator = sortedParticipants.firstOrNull { it.isLocal == true }
        if (moderator != null) {
            sortedParticipants.remove(moderator)
            sortedParticipants.add(0, moderator)
        }
        return sortedParticipants
    }

    /**
     * Puts higher volumeScore first by comparing p2 against p1.
     */
    private class DescendingVolumeComparator : Comparator<VideoRoomParticipant> {
        override fun compare(p1: VideoRoomParticipant, p2: VideoRoomParticipant): Int =
            p2.volumeScore compareTo p1.volumeScore
    }

    companion object {
        /**
         * The threshold is compared against the averaged volumeAverage, not the score.
         */
        const val MAX_LEVEL = 80
        const val BOOST_FACTOR = 1.4F
        const val ATTENUATION_FACTOR = 0.4F
    }
}
