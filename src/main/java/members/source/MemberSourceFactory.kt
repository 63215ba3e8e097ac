package members.source

import members.stream.MemberFlow

/**
 * Factory interface for a [MemberSource].
 */
interface MemberSourceFactory {
    /**
     * Create an instance of a [MemberSource].
     */
    fun create(params: MemberFlow): MemberSource
}
