package net.api.errors

typealias ServiceException2 = rtc.stacktrace.error.ServiceException
