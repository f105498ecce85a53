/*
 * Retrofit declaration of the category-tree request, returned as a single RxJava result.
 */
package tech.lorririx.store.repositories.networking.category

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import tech.lorririx.android.core.category.Category

interface StoreCategoryApi {

    /**
     * By default rootCategoryId is 2, and a null depth leaves that query parameter out.
     */
    @GET("V1/categories")
    fun getCategories(
            @Query("rootCategoryId") rootCategoryId: Int = 2,
            @Query("depth") depth: Int? = null
    ): Single<ArrayList<Category>>
}
