/*
 * Gson model of one feed response: the status code and success flag, the paging fields, the total
 * count, and the FeedItem results, which may be null.
 */
package tech.lorririx.feed.repositories.networking.feed.response

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.feed.FeedItem

data class FetchFeedResponse(
        @SerializedName("status_code")  var statusCode: Int,
        @SerializedName("success")      var success:    Boolean,
        @SerializedName("results")      var results:    List<FeedItem>?,
        @SerializedName("per_page")     var perPage:    Int,
        @SerializedName("page")         var page:       Int,
        @SerializedName("count")        var count:      Int)
