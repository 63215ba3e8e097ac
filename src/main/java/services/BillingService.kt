package services

/** The vertical visibilities service, under the name the profile capture's view model provider gives it. */
typealias BillingService = api.endpoints.VerticalVisibilityApi
