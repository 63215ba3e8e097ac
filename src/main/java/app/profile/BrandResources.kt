package app.profile

typealias BrandResources = brand.BrandResources
