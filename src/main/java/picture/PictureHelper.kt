package picture

typealias PictureHelper = pictures.PictureHelper
