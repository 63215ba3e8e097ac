package birthdate

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import api.endpoints.AccountApi
import app.birthdate.BirthdatePresenterImpl
import app.birthdate.BirthdateResult
import brand.BrandResources
import java.time.Clock
import kotlin.coroutines.CoroutineContext

class BirthdateRegformModule(
    accountApi: AccountApi,
    resources: Resources,
    clock: Clock,
    brandResources: BrandResources,
    coroutineContext: CoroutineContext
) {

    val viewModel: BirthdateRegformViewModel

    init {
        val liveData = MutableLiveData<BirthdateResult>()
        viewModel = BirthdateRegformViewModel(
            BirthdateRegformRepository(accountApi),
            BirthdatePresenterImpl(liveData::postValue, resources, clock, brandResources),
            liveData,
            coroutineContext
        )
    }
}
