/*
 * Holds the movie details screen's state as LiveData, loads it through the repository's API and
 * cache, and applies favorite and preference changes. Each call subscribes an Rx stream, adds its
 * disposable to one shared container, and writes its result to LiveData fields that the fragment
 * observes. Errors go to separate fields: error, discoverError and saveError. The fragment also
 * reads and writes plain fields here, such as the seat-type filter and the index of the selected
 * show day.
 */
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
import app.movies.CinemaSectionsResponse as CinemaSectionsData
import movies.MovieSearch
import app.movies.MoviesState
import app.movies.MovieShowtimesState
import movies.MovieDetailsResponse
import movies.MovieDetailsResponse.MovieDetailsPayload
import preferences.PreferenceResult
import rx.DisposableUtils
import schedulers.applyObservableSchedulersRetry
import timber.log.Timber

class MovieDetailsViewModel(@JvmField val movieRepository: ArticleRepository) : ViewModel() {
    /**
     * Every subscription made here goes into this container, and onCleared clears it so streams
     * stop delivering to a cleared model.
     */
    @JvmField val disposables: CompositeDisposable = CompositeDisposable()
    val dates = MutableLiveData<CinemaSectionsData>()
    val movieData = MutableLiveData<MoviesState>()
    @JvmField var movieDetails = MutableLiveData<MovieShowtimesState>()
    @JvmField val error = MutableLiveData<Throwable>()
    @JvmField var discoverError = MutableLiveData<Throwable>()
    @JvmField var cinemaPreferences = MutableLiveData<MovieDetailsResponse>()
    val preferenceResult = MutableLiveData<PreferenceResult?>()
    var selectedFilter:String = "ALL"
    val movieFilters = MutableLiveData<MovieSearch>()
    /**
     * Index into the showDays of movieDetails used by getSelectedShowDate, so it must stay within
     * that list's bounds.
     */
    @JvmField var selectedIndex: Int = 0
    /**
     * cancelPreviousSearch disposes this handle while it is still active.
     */
    var searchDisposable: Disposable? = null
    @JvmField val saveError = MutableLiveData<Throwable>()

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * The response body is dropped: success becomes completion, so callback runs only on success,
     * and failures are only logged.
     */
    fun addMovieToFavorites(movieId: String, callback: () -> Unit) {
        DisposableUtils.add(disposables, movieRepository.api.addMovieToFavorites(movieId)
                .flatMapCompletable { Completable.complete() }
                .compose(AppUtils.applyCompletableSchedulers())
                .subscribe(Action { callback() }, Consumer { th -> Timber.e(th) }))
    }

    /**
     * Same flow as addMovieToFavorites, using the remove endpoint.
     */
    fun removeMovieFromFavorites(movieId: String, callback: () -> Unit) {
        DisposableUtils.add(disposables, movieRepository.api.removeMovieFromFavorites(movieId)
                .flatMapCompletable { Completable.complete() }
                .compose(AppUtils.applyCompletableSchedulers())
                .subscribe(Action { callback() }, Consumer { th -> Timber.e(th) }))
    }

    /**
     * A null payload, or a null stream from the cache, throws right away at the !! rather than
     * reaching saveError. Each emission sets ADD_SUCCESS, and errors left after
     * applyObservableSchedulersRetry(3) go to saveError.
     */
    fun addCinemaPreference(movieDetailsPayload: MovieDetailsPayload?) {
        DisposableUtils.add(disposables, movieRepository.cache.updateMoviePreferences(movieRepository.store.getUserId(), movieDetailsPayload!!)!!
                .compose(applyObservableSchedulersRetry(3))
                .subscribe(Consumer { preferenceResult.value = PreferenceResult(PreferenceResult.Status.ADD_SUCCESS) }, Consumer { error -> saveError.value = error }))
    }

    /**
     * Parameters default to empty strings, not null. Success sets the sections in dates
     * (LoaderLock case 0) and resets error to null, and failures go to discoverError (ResultConsumer case 0).
     */
    fun loadDiscoverMovies(date: String? = "", cinemaId: String? = "", genre: String? = "", language: String? = "") {
        DisposableUtils.add(disposables, movieRepository.api.getDiscoverMovie(date = date, cinemaId = cinemaId, genre = genre, language = language)
                .map(ResponseMapper.SELFCARE_RESPONSE)
                .compose(applyObservableSchedulersRetry(3))
                .subscribe(Consumer { data -> LoaderLock(this, 0).accept(data); error.value = null}, ResultConsumer(this, 0)))
    }

    /**
     * Does nothing when no search is set or it is already disposed, and it leaves searchDisposable
     * assigned afterwards.
     */
    fun cancelPreviousSearch() {
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            Timber.i("Cancelling previous search")
            searchDisposable?.dispose()
        }
    }

    fun loadCinemaPreferences() {
        // Throws at the !! if the cache returns no stream for the user.
        DisposableUtils.add(disposables, movieRepository.cache.getMoviePreferences(movieRepository.store.getUserId())!!
                .compose(applyObservableSchedulersRetry(3))
                .subscribe(app.callbacks3.DispatchingConsumer(this, 2), app.callbacks6.ResultConsumer(this, 2)))
    }

    /**
     * Marks each movie in the loaded sections whose contentId equals movieId. A null movieId
     * matches only movies with a null contentId, and nothing happens when no sections are loaded.
     */
    fun updateShowtimeState(movieId: String?, isDateSelected: Boolean) {
        dates.value?.sections?.forEach { value: CinemaSectionsData.CinemaSectionList ->
            value.movies?.filter { it.contentId == movieId }
                    ?.forEach {
                        it.selected = isDateSelected
                    }
        }
    }

    data class MovieDayFiltersData(
            val filterValue:String,
            val time: Long,
            val showMonthName:Boolean)

    fun getSelectedShowDate(): MovieShowtimesState.ShowDay? {
        /**
         * Returns null when no details or no show days are loaded. Otherwise it returns the day at
         * selectedIndex, e.g. index 2 of five days gives the third day.
         */
        if (movieDetails.value?.showDays.isNullOrEmpty().not()) {
            return movieDetails.value?.showDays?.get(selectedIndex)
        }
        return null
    }

    // Starts from an empty name list when no preferences are loaded yet
    fun getCinemaPreferences(): List<String>? {
        // If names is null, the whole value is replaced with a response holding an empty
        // ArrayList. Like any LiveData value set, this must run on the main thread.
        if (cinemaPreferences.value?.payload?.cast?.names == null) {
            cinemaPreferences.value = MovieDetailsResponse(MovieDetailsPayload(
                    MovieDetailsPayload.MovieDetailsCast(ArrayList())))
        }
        return cinemaPreferences.value?.payload?.cast?.names
    }

    /** Loads one discover section's movies, for one cinema when [cinemaId] is given, into dates. */
    fun loadMovies(section: String, cinemaId: String?) {
        // A missing result becomes an empty CinemaSectionsData, so dates is still set. Note that
        // loadDiscoverMovies also writes dates.
        DisposableUtils.add(disposables, movieRepository.api.getMovieSection(section, cinemaId)
                .map { it.getResult() ?: CinemaSectionsData() }
                .compose(applyObservableSchedulersRetry(3))
                .subscribe(Consumer { data -> dates.value = data }, DispatchingConsumer(this, 0)))
    }

    /** Loads one movie's details and showtimes into movieDetails. */
    fun loadMovieDetails(movieId: String) {
        // A missing result maps to an empty MovieShowtimesState before StateConsumer receives it.
        DisposableUtils.add(disposables, movieRepository.api.getMovieShowtimes(movieId)
                .map { it.getResult() ?: MovieShowtimesState() }
                .compose(applyObservableSchedulersRetry(3))
                .subscribe(StateConsumer(this, 0), DispatchingConsumer(this, 0)))
    }

    /** The repository searches run against. */
    val moviesRepository: ArticleRepository get() = movieRepository
}
