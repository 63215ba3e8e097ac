package analytics2

typealias LogSettings = HceCallManager
