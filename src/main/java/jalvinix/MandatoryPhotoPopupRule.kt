package jalvinix

typealias MandatoryPhotoPopupRule = JalviNixPopupRule
