package c20

typealias PictureHelper = pictures.PictureHelper
