package advertising

import advertising.hinter.HinterFactory

typealias AdvertisingHinterFactory = HinterFactory
