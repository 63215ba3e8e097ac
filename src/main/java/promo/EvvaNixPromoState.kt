package promo

internal typealias EvvaNixPromoState = fenberix.EvvaNixPromoState
