package app.game.steps

sealed class RoomFilter {
    object DefaultVariant : RoomFilter()
    object SecondVariant : RoomFilter()
    object ThirdVariant : RoomFilter()
    object FourthVariant : RoomFilter()
    object FifthVariant : RoomFilter()
}
