package tech.lorririx.grid.squares

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.R
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.repositories.CompanyRepository
import tech.lorririx.android.core.repositories.UserRepository
import tech.lorririx.grid.repositories.GridRepository
import tech.lorririx.grid.square.Square
import tech.lorririx.grid.square.SquareCategory

class GridViewModel : BaseFragmentViewModel() {

  companion object

  //whether the full list is currently being loaded
  var loading = false

  private var gridRepository = GridRepository
  private var accountRepository = UserRepository

  var categories = emptyList<SquareCategory>()

  //triggers a loading screen
  var showLoading = PublishSubject.create<Marker>()
  var showEmptyError = PublishSubject.create<Marker>()
  var showError = PublishSubject.create<Marker>()
  //boolean to indicate whether we are loading or not
  private val loadingStatus = BehaviorSubject.create<Boolean>()
  //boolean to indicate whether the search has any results
  val hasResults = PublishSubject.create<Boolean>()
  //the list of visible list items
  val visibleItems: BehaviorSubject<List<Any>> = BehaviorSubject.createDefault(emptyList())
  //the full list of items
  private val itemsSubject: BehaviorSubject<List<Any>> = BehaviorSubject.createDefault(emptyList())

  ///////////////////////////////////////////////////////////
  // Search
  ///////////////////////////////////////////////////////////

  //stores the current search term
  val adapterSearchWord: BehaviorSubject<String> = BehaviorSubject.createDefault("")

  val searchQueryEvents: PublishSubject<String> = PublishSubject.create()

  ///////////////////////////////////////////////////////////
  // Item cell interactions
  ///////////////////////////////////////////////////////////
  val itemSelectEvents = PublishSubject.create<Marker>()
  val itemClickEvents = PublishSubject.create<Marker>()
  val categoryClickEvents = PublishSubject.create<Marker>()

  ///////////////////////////////////////////////////////////
  // User information
  ///////////////////////////////////////////////////////////
  val userName = BehaviorSubject.create<String>()

  // No load reports its error here: a failed load shows the empty-error state, or keeps the squares.
  val errorMessage = PublishSubject.create<String>()

  val companyLogoUrl = BehaviorSubject.create<String>()

  ///////////////////////////////////////////////////////////
  // Public interface
  ///////////////////////////////////////////////////////////

  fun search(searchQuery:String) {
    val newList = ArrayList<Any>()

    adapterSearchWord.onNext(searchQuery)

    // Runs synchronously on the caller's thread, so visibleItems is updated before search()
    // returns.
    Observable.fromArray(categories)
      .flatMapIterable{it}
      .subscribeBy(
        onComplete = {
          visibleItems.onNext(newList)
          if (loading) {
            // While the first load is still running, an empty list means loading, not no results.
            showLoading.onNext(Marker)
          } else {
            if (searchQuery.isNotEmpty()) {
              hasResults.onNext(newList.isNotEmpty())
            } else {
              // An empty query never reports no results, even if the grid has no categories.
              hasResults.onNext(true)
            }
          }
        },
        onNext = {category ->

          val matchingSquares = category.squares.orEmpty().filter {
            // An empty query matches every square, so every category that has squares is shown.
            it.name.orEmpty().contains(searchQuery, ignoreCase = true)
          }
          if (matchingSquares.isNotEmpty()) {
            // A "Footer" string separates category groups. Two matching categories give [cat1,
            // squares..., "Footer", cat2, squares...], with nothing before the first group or
            // after the last.
            if (newList.isNotEmpty()) newList.add("Footer")
            newList.add(category)
            newList.addAll(matchingSquares)
          }
        }
      )

  }

  override fun start() {
    //populate the user name
    accountRepository.getUser()?.let { user ->
      user.firstName?.let { userName.onNext(it) }
    }
    CompanyRepository.company?.logo?.let { companyLogoUrl.onNext(it) }
  }

  override fun resume() {
    // Reloads the grid on every resume.
    loadGrid()
  }

  ///////////////////////////////////////////////////////////
  // Helpers
  ///////////////////////////////////////////////////////////

  fun loadGrid() {
    //the Observable that we're going to use to create the call to the API
    val apiGet = AsyncSubject.create<List<SquareCategory>>()

    // AsyncSubject keeps the final value or error, so the result is not lost if the request
    // finishes before itemInserter subscribes below. With no stored user, no request is made and
    // apiGet never emits.
    AppPrefs.getUser()?.let { user ->
      //load the API call with data
      gridRepository.repositoryApi.getGrid(user.companyId.orEmpty(), user.userId.orEmpty())
        .subscribeOn(Schedulers.io())
        .subscribeBy(
          //replace the failure with a generic error message
          onError = {
            apiGet.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
          },
          onSuccess = {
            val gridResult = it.results!!.first()
            apiGet.onNext(gridResult.categories!!)
            apiGet.onComplete()
          }
        )
    }

    //get the list of items from the server
    val itemInserter = apiGet
      //classify this as a loading operation
      .doOnSubscribe {
        // Only an empty screen gets the loading indicator. A reload over existing items shows
        // none.
        if (visibleItems.value!!.isEmpty()) {
          showLoading.onNext(Marker)
          loading = true
        }
      }
      .doOnNext {
        // Cleared before the subscriber's onNext calls search(), so search reports results instead
        // of loading.
        loading = false
      }
      .doOnError {
        loading = false
      }

    itemInserter.subscribeBy(
      onNext = {

        val categories = it.sortedBy { it.displayOrderId }
        categories.forEach {
          val squares = arrayListOf<Square>()
          if (it.squares.orEmpty().isNotEmpty()){
            // A sorted copy replaces the category's squares in place. Categories with no squares
            // keep their original list.
            val sortedSquares = it.squares!!.sortedBy { it.displayOrderId }
            squares.addAll(sortedSquares)
            it.squares = squares
          }
        }

        this.categories = categories

        //put the items in the visible list
        search(adapterSearchWord.value!!)

      },
      //or error with a marker
      onError = {
        //if nothing is visible yet, show an empty error, otherwise a general error
        if (visibleItems.value!!.isEmpty()) {
          showEmptyError.onNext(Marker)
        } else {
          //indicate that we have an error
          showError.onNext(Marker)
        }
      }
    )
  }

}
