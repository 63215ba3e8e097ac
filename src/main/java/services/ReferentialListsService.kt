package services

typealias ReferentialListsService = api.endpoints.RefListApi
