/*
 * Loads one conversation's details from the repository and sends the outcome to a single listener
 * callback. A member with a status goes to onMemberLoaded, a non-empty message list goes to
 * onResult, and an empty or null one goes to onInterestsLoaded. Both payloads share cards from
 * buildInformationCards and read data from createMarkAsReadData.
 */
package conversation2

import net.jalvivia.android.inbox.messages.core.ConversationException

class ConversationInteractorImpl(private val conversationDetailsRepository: ConversationDetailsRepository,
                                 private val presenter: ConversationListener
) : ConversationLoader {


    override fun loadConversation(aboId: String,
                                  forceRefresh: Boolean,
                                  hasExchangedGalbeZa: Boolean) {
        try {

            // Destructuring follows ConversationDetails' declaration order, not property names.
            val (rights, messages, member, interestsMemberMe, interests, harassmentRole, isMemberTyping,
                    hasReadReceiptRights) = conversationDetailsRepository.getConversationDetails(aboId, forceRefresh)


            // When hasNoStatus is false, the call stops here and passes just the member, so no
            // cards or read data are built.
            if (!member.hasNoStatus) {
                return presenter.onMemberLoaded(member)
            }

            // A null list counts as empty and takes the interests branch.
            if (messages != null && messages.isNotEmpty()) {
                return presenter.onResult(
                    ConversationData(
                        messages = messages,
                        member = member,
                        memberMe = interestsMemberMe,
                        markAsReadData = createMarkAsReadData(rights, messages, member),
                        informationCards = buildInformationCards(
                            rights,
                            harassmentRole,
                            hasExchangedGalbeZa
                        ),
                        quotasRemaining = rights.quotas?.remaining,
                        displayInput = rights.hasNoCannotWriteReasons,
                        isMemberTyping = isMemberTyping,
                        hasReadReceiptRights = hasReadReceiptRights

                    )
                )
            } else {
                // hasExchangedGalbeZa is not passed here, so SUPER_MESSAGE_ALREADY never appears
                // when there are no messages.
                return presenter.onInterestsLoaded(
                    InterestsData(
                        interests = interests,
                        member = member,
                        memberMe = interestsMemberMe,
                        markAsReadData = createMarkAsReadData(rights, messages, member),
                        informationCards = buildInformationCards(rights, harassmentRole),
                        quotasRemaining = rights.quotas?.remaining,
                        displayInput = rights.hasNoCannotWriteReasons
                    )
                )
            }
        } catch (exception: ConversationException) {
            // Only ConversationException is caught; other exceptions from the repository or the
            // listener reach the caller.
            return presenter.onFailure(exception)
        }
    }

    /**
     * Cards come in a fixed order: SUPER_MESSAGE_ALREADY, harassment role, FTI, at most one block
     * card, then a quota card. Example: hasExchangedGalbeZa true, role HARASSED, fti false, no
     * write reasons, and quotas needed with none remaining gives [SUPER_MESSAGE_ALREADY, HARASSED,
     * QUOTAS_REACHED].
     */
    internal fun buildInformationCards(rights: Rights,
                              harassmentRole: HarassmentRole?,
                              hasExchangedGalbeZa: Boolean = false): List<MemberRestriction> {
        val items = ArrayList<MemberRestriction>()

        if (hasExchangedGalbeZa) {
            items.add(MemberRestriction.SUPER_MESSAGE_ALREADY)
        }
        if (harassmentRole != null) {
            when (harassmentRole) {
                HarassmentRole.HARASSER -> items.add(MemberRestriction.HARASSER)
                HarassmentRole.HARASSED -> items.add(MemberRestriction.HARASSED)
            }
        }

        if (rights.fti) {
            items.add(MemberRestriction.FTI)
        }

        // The else-if chain keeps only the highest-priority reason. With DECLINED and
        // FILTERED_PHOTO both present, only DECLINED is added, and if no listed reason matches, no
        // block card appears.
        if (! rights.hasNoCannotWriteReasons) {
            if (hasRestriction(rights, BlockReason.BLOCKED_BY_ME)) {
                items.add(MemberRestriction.BLOCKED_BY_ME)
            } else if (hasRestriction(rights, BlockReason.BLOCKED_BY_OTHER)) {
                items.add(MemberRestriction.BLOCKED_BY_OTHER)
            } else if (hasRestriction(rights, BlockReason.DECLINED)) {
                items.add(MemberRestriction.DECLINED)
            } else if (hasRestriction(rights, BlockReason.FILTERED_CRITERIA)) {
                items.add(MemberRestriction.FILTERED_CRITERIA)
            } else if (hasRestriction(rights, BlockReason.FILTERED_PHOTO)) {
                items.add(MemberRestriction.FILTERED_PHOTO)
            } else if (hasRestriction(rights, BlockReason.UNAUTHORIZED)) {
                // UNAUTHORIZED is the one reason whose card has a different name.
                items.add(MemberRestriction.PAYMENT)
            }
        }

        // A null quotas object counts as not needed, so no quota card is added.
        if (rights.quotas?.needed ?: false) {
            if (rights.quotas?.hasRemaining ?: false) {
                items.add(MemberRestriction.QUOTAS)
            } else {
                items.add(MemberRestriction.QUOTAS_REACHED)
            }
        }

        return items
    }

    private fun hasRestriction(rights: Rights, reason: BlockReason): Boolean {
        return rights.cannotWriteReasons.contains(reason)
    }

    /**
     * Returns null when there is nothing to mark, a MUTUAL result, or the newest message's thread
     * and id. If no message was sent by member.aboId, the safe call yields null, which is not
     * READ, so the newest message is still marked.
     */
    private fun createMarkAsReadData(rights: Rights,
                                     messages: List<Message2>?,
                                     member: ConversationMember): MarkAsReadData? {
        // If canRead is false, or the list is empty and member.isMutual is true, control falls
        // through to the MUTUAL result.
        if (rights.canRead) {
            if (!messages.isNullOrEmpty() || !member.isMutual) {
                // An empty list with a non-mutual member leaves nothing to mark.
                if (messages.isNullOrEmpty()) {
                    return null
                } else if (messages.firstOrNull { it.sender == member.aboId }?.receiptStatus == ReceiptStatus.READ) {
                    return null
                } else {
                    // The newest message (the list's first) supplies both the thread id and the
                    // message id to mark.
                    val messageThreadId = messages.first().threadId
                    return MarkAsReadData(member.aboId, messageThreadId, messages.first().id)
                }
            }
        }
        return MarkAsReadData(member.aboId, MUTUAL)
    }

    companion object {
        /**
         * Sent as the second argument, where the three-argument form takes the thread id.
         */
        private const val MUTUAL = "mutual"

    }
}
