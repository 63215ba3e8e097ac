package response

typealias Response<T> = api.response.Response2<T>
