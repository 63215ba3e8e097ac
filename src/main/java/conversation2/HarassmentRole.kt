package conversation2

/**
 * Role avec le(s) harcèlement non signalé, ou signalé du côté MEMBER_ME (la côté signalé étant bloqué)
 */
enum class HarassmentRole {
    /**
     * Each constant names which side harassed, and so whose interests get the information card.
     */
    HARASSER, // MEMBER_ME a harcelé : Information card sur l'interests de member_me
    HARASSED // MEMBER a harcelé : Information card sur l'interests du member
}
