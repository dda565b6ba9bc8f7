package app.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flags.ResponseMapper
import app.rx.mappers.ArticleRepository
import app.util3.AppUtils
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import models.CinemaSectionsData
import models.MovieSearch
import models.MoviesState
import models.MovieShowtimesState
import preferences.MovieDetailsResponse
import preferences.MovieDetailsResponse.MovieDetailsPayload
import preferences.PreferenceResult
import rx.DisposableUtils
import rx.applyObservableSchedulersRetry
import timber.log.Timber

/**
 * Holds screen state for movie details. Request subscriptions are kept in disposables, so clearing
 * them ends all pending work.
 */
class MovieDetailsViewModel(private val movieRepository: ArticleRepository) : ViewModel() {
    val disposables: CompositeDisposable = CompositeDisposable()
    val dates = MutableLiveData<CinemaSectionsData>()
    val movieData = MutableLiveData<MoviesState>()
    var movieDetails = MutableLiveData<MovieShowtimesState>()
    val error = MutableLiveData<Throwable>()
    var discoverError = MutableLiveData<Throwable>()
    var cinemaPreferences = MutableLiveData<MovieDetailsResponse>()
    val preferenceResult = MutableLiveData<PreferenceResult?>()
    var selectedFilter:String = "ALL"
    val movieFilters = MutableLiveData<MovieSearch>()
    var selectedIndex: Int = 0
    var searchDisposable: Disposable? = null
    val saveError = MutableLiveData<Throwable>()

    /**
     * Stops pending requests so their handlers no longer write to LiveData after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * The response body is dropped. The callback runs only on success, and errors are only logged.
     */
    fun addMovieToFavorites(movieId: String, callback: () -> Unit) {
        DisposableUtils.add(disposables, movieRepository.feedApi.addMovieToFavorites(movieId)
                .flatMapCompletable { Completable.complete() }
                .compose(AppUtils.applyCompletableSchedulers())
                .subscribe(Action { callback() }, Consumer { th -> Timber.e(th) }))
    }

    fun removeMovieFromFavorites(movieId: String, callback: () -> Unit) {
        DisposableUtils.add(disposables, movieRepository.feedApi.removeMovieFromFavorites(movieId)
                .flatMapCompletable { Completable.complete() }
                .compose(AppUtils.applyCompletableSchedulers())
                .subscribe(Action { callback() }, Consumer { th -> Timber.e(th) }))
    }

    /**
     * Retries up to three times before the error reaches saveError. Any success posts ADD_SUCCESS
     * whatever the response holds.
     */
    fun addCinemaPreference(movieDetailsPayload: MovieDetailsPayload?) {
        DisposableUtils.add(disposables, movieRepository.userService.addCinemaPreference(movieRepository.store.userId, movieDetailsPayload)
                .applyObservableSchedulersRetry(3)
                .subscribe(Consumer { preferenceResult.value = PreferenceResult(PreferenceResult.Status.ADD_SUCCESS) }, Consumer { error -> saveError.value = error }))
    }

    /**
     * Parameters default to empty strings, not null. Success only resets error to null, and
     * failures post to discoverError.
     */
    fun loadDiscoverMovies(date: String? = "", cinemaId: String? = "", genre: String? = "", language: String? = "") {
        DisposableUtils.add(disposables, movieRepository.feedApi.getDiscoverMovie(date = date, cinemaId = cinemaId, genre = genre, language = language)
                .map(ResponseMapper.SELFCARE_RESPONSE)
                .applyObservableSchedulersRetry(3)
                .subscribe(Consumer { data -> error.value = null}, Consumer(this.discoverError::postValue)))
    }

    /**
     * Disposes only a live search. The reference stays set afterwards.
     */
    fun cancelPreviousSearch() {
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            Timber.i("Cancelling previous search")
            searchDisposable?.dispose()
        }
    }

    fun loadCinemaPreferences() {
        DisposableUtils.add(disposables, movieRepository.userService.getCinemaPreferences(movieRepository.store.userId)
                .applyObservableSchedulersRetry(3)
                .subscribe(Consumer { response -> cinemaPreferences.value = response }, Consumer { th -> error.value = th }))
    }

    fun updateShowtimeState(movieId: String?, isDateSelected: Boolean) {
        // Flags matching items in place. dates is not reassigned, so its observers are not
        // notified.
        dates.value?.sections?.forEach { value: CinemaSectionsData.MoviesGridSection ->
            value.items?.filter { it.getMovieId() == movieId }
                    ?.forEach {
                        it.isSelected = isDateSelected
                    }
        }
    }

    data class MovieDayFiltersData(
            val filterValue:String,
            val time: Long,
            val showMonthName:Boolean)

    fun getSelectedShowDate(): MovieShowtimesState.ShowDay? {
        /**
         * Returns null when there are no show days. selectedIndex must stay below the showDays
         * size, or get throws.
         */
        if (movieDetails.value?.showDays.isNullOrEmpty().not()) {
            return movieDetails.value?.showDays?.get(selectedIndex)
        }
        return null
    }

    // Starts from an empty name list when no preferences are loaded yet
    fun getCinemaPreferences(): List<String>? {
        if (cinemaPreferences.value?.payload?.cast?.names == null) {
            // setValue must run on the main thread. It notifies observers of cinemaPreferences
            // with the empty list.
            cinemaPreferences.value = MovieDetailsResponse(MovieDetailsPayload(
                    MovieDetailsPayload.MovieDetailsCast(ArrayList())))
        }
        return cinemaPreferences.value?.payload?.cast?.names
    }
}
