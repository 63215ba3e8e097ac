package optin

/**
 * The record of when the opt-ins were last sent after a login (preferences "optin_logger_state_name").
 */
internal typealias OptinLogger = app.optin.OptinLoggerState
