package registration

typealias RegistrationState = events.RegistrationState
