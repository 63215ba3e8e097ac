/*
 * Single entry point; the interactor's execute activates the repository, then reports through the
 * presenter.
 */
package dratalia

interface DrataLiaUseCase {

    fun execute()

}
