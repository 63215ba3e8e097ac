package about.legal.core

typealias AboutLegalPresenter = settings.about.links.AboutLinksContract
