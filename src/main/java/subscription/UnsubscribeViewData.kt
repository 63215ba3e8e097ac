package subscription

typealias UnsubscribeViewData = unsubscribe.Unsubscribe
