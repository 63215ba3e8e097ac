package net.jalvivia.android.api.xl

typealias ApiResponse<T> = api.response.Response2<T>
