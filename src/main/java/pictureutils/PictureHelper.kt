package pictureutils

typealias PictureHelper = pictures.PictureHelper
