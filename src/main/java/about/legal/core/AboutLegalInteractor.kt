package about.legal.core

/**
 * Loads the about screen's links and hands them to its presenter.
 */
interface AboutLegalInteractor {
    fun load()
}

class AboutLegalInteractorImpl(
    private val dataSource: AboutLegalDataSource,
    private val presenter: AboutLegalPresenter
) : AboutLegalInteractor {
    override fun load() = presenter.display(dataSource.getLinks())
}
