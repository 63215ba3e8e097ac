package services

typealias AudioService = api.endpoints.ElneTorApi
