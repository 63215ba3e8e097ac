package inputcleaner

typealias InputTextCleaner = textcleaner.InputTextCleaner

typealias DefaultInputTextCleaner = textcleaner.InputTextCleaner
