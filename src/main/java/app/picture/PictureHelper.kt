package app.picture

typealias PictureHelper = pictures.PictureHelper
