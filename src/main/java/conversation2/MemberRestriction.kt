package conversation2

/**
 * Restriction du membre visé par la conversation (member).
 */
enum class MemberRestriction {
    /**
     * FILTERED_CRITERIA and FILTERED_PHOTO are kept apart; both may apply at once instead of a
     * combined value.
     */
    FILTERED_CRITERIA, // le profil est filtré : not in criteria
    FILTERED_PHOTO, // ce profil est sans photos ou sa photo n'est pas approuvée
    // on les traite de manière différente par rapport à FILTERED_BOTH le cas où il y a des filtres photo et critères cumulés
    BLOCKED_BY_ME, // on a bloqué ce profil (empeche d'envoyer des messages = quota de messages à 0)
    /**
     * Both blocking directions act like a message quota of zero, so sending is prevented either
     * way.
     */
    BLOCKED_BY_OTHER, // on est bloqué par ce profil (empeche d'envoyer des messages = quota de messages à 0)
    DECLINED, // nous avons décliné l'abonné → si jamais celui-ci nous approche, il peut simplement envoyer des MESSAGES (pas les autres types) (si le premier message ne reçoit pas de réponse, il aura un message indiquant qu'on a déclinépas → s'il maintient son envoi, il peut simplement rebloquer)
    /**
     * Unlike the card restrictions below, this one only hides the input zone.
     */
    QUOTAS_REACHED, // il n'y a pas de carte, mais la zone d'input est juste cachée

    //partie restriction info card
    PAYMENT, // 2e défense possible → utilisé dans le Paywall du message, peentêtre
    /**
     * Constants from PAYMENT on are information-card restrictions, listed in
     * InterestsData.informationCards.
     */
    QUOTAS, // paywall général
    FTI, // first Time Interest, il n'e pas encore chatté avec ce membre
    HARASSER, // mis dans interests (member_me ou member)
    HARASSED, // idem
    /**
     * Set on the interests of whichever member holds the super message.
     */
    SUPER_MESSAGE_ALREADY // mis dans interests (sur celui qui "possède" le super-message)
    // si celui qui a Super Message/A reçu un Super Message, il a également une info card, la même que celle du quotas_reached,
}
