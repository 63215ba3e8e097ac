package boost

typealias BoostLayer = BoostPopupRule
