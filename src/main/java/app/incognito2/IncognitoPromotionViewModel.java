package app.incognito2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.endpoints.IncognitoService;
import api.response.ApiFactory;

import app.callback.IncognitoPromotionUseCase;
import app.util.pair.ValueConsumer;

import core.events.EventSinkAdapter;
import core.events.IncognitoPromotionState;

import eligibility.EligibilityChecker;

import incognito.repository2.IncognitoRepositoryImpl;

import net.jalvivia.android.activities.lists.incognito.promotion.get.core.IncognitoPromotionChecker;
import net.jalvivia.android.activities.lists.incognito.promotion.get.core.IncognitoRepository;

/**
 * Holds the promotion state and the use case that writes into it; views observe state, never the
 * mutable field.
 */
public class IncognitoPromotionViewModel {

    public final MutableLiveData<IncognitoPromotionState> mutableState = new MutableLiveData<>();

    /**
     * The same object as mutableState, exposed under the read-only LiveData type so observers
     * cannot post values themselves.
     */
    public final LiveData<IncognitoPromotionState> state = mutableState;

    public final IncognitoPromotionUseCase promotionUseCase;

    /**
     * Initializes an instance of {@code IncognitoPromotionViewModel} with a repository built from
     * the specified {@code apiFactory} and {@code eligibilityChecker}.
     *
     * @param apiFactory         the {@code ApiFactory} used to create the {@code IncognitoService}
     * @param eligibilityChecker the {@code EligibilityChecker} passed to the repository
     */
    public IncognitoPromotionViewModel(ApiFactory apiFactory,
                                       EligibilityChecker eligibilityChecker) {
        // The repository is built here rather than injected, so each view model gets its own
        // service instance from the factory.
        IncognitoRepository repository = new IncognitoRepositoryImpl(
                eligibilityChecker, apiFactory.create(IncognitoService.class)
        );

        // The method reference hands the use case a sink that forwards every computed state into
        // mutableState, which must already be initialised; field initialisers run before this
        // constructor body, so it is.
        this.promotionUseCase = createPromotionUseCase(repository, mutableState::postValue);
    }

    /**
     * Returns the use case that publishes its results to {@link #state}.
     *
     * @return the {@code Incognito} feature promotion use case
     */
    public IncognitoPromotionUseCase getPromotionUseCase() {
        return promotionUseCase;
    }

    public final IncognitoPromotionUseCase createPromotionUseCase(IncognitoRepository repository,
                                                                  ValueConsumer<IncognitoPromotionState> eventSink) {
        // The checker reports results only through the adapter, so state is the only channel
        // through which callers see them.
        return new IncognitoPromotionChecker(
                repository, new EventSinkAdapter(eventSink)
        );
    }
}
