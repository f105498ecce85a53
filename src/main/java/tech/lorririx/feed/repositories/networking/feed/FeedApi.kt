package tech.lorririx.feed.repositories.networking.feed

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import tech.lorririx.feed.repositories.networking.feed.response.FetchFeedResponse

/**
 * Data Source implementation: Network (HTTP)
 */
interface FeedApi {

    /**
     * Fetches the logged User's Feed Entries.
     */
    @GET("V1/users/feed/entries")
    fun fetchUserFeedEntries(@Query("company_id")     companyId:   String?,
                             @Query("user_id")        userId:      String?,
                             @Query("request_id")     requestId:   String,
                             @Query("feed_entry_id")  feedEntryId: String? = null,
                             @Query("page")           page:        Int?    = null,
                             @Query("per_page")       perPage:     Int?    = null,
                             @Query("date_from")      dateFrom:    Long?   = null,
                             @Query("date_to")        dateTo:      Long?   = null)
            : Single<FetchFeedResponse>

}
