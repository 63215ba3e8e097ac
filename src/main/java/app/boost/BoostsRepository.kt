package app.boost

interface BoostsRepository {

    fun load(): BoostState
}
