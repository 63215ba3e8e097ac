package boost.presentation

typealias BoostViewModelFactory = draleno.DraleNoViewModelFactory
