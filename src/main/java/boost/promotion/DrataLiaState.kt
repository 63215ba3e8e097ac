package boost.promotion

typealias DrataLiaState = BoostPromotionState
