package paging

typealias PageSize = pagination.PageSize
