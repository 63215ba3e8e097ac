package app.choosephoto.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.AppRouter
import remoteconfig.RemoteConfigProvider
import bramedor.builder.BrameDorBuilder
import bramedor.ui.BrameDorFragment

class ChoosePhotoFragmentFactory(
    private val remoteConfig: RemoteConfigProvider,
    private val router: AppRouter
) : FragmentFactory() {

    /**
     * Only BrameDorFragment gets constructor arguments; every other class falls back to the
     * default no-argument creation.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = loadFragmentClass(classLoader, className)

        return if (clazz == BrameDorFragment::class.java) {
            createBrameDorFragment()
        } else {
            super.instantiate(classLoader, className)
        }
    }

    /**
     * A new BrameDorBuilder is built for each instance, while remote config and router are shared.
     */
    private fun createBrameDorFragment(): BrameDorFragment {
        return BrameDorFragment(remoteConfig, BrameDorBuilder(), router)
    }
}
