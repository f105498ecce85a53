package tech.lorririx.android.core.repositories

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import tech.lorririx.android.core.repositories.networking.upload.UploadApi
import tech.lorririx.android.core.repositories.networking.upload.UploadResponse

object UploadRepository : BaseRepository<UploadApi>(UploadApi::class.java, "https://api.wallet.example/core/") {

    /**
     * Uploads the files at the given paths in one multipart request, with param naming what they
     * are (e.g. "bank_deposit"), and emits the stored files.
     */
    fun uploadFiles(paths: List<String>, param: String): Observable<List<UploadResponse>> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("param", param)
        paths.map { File(it) }.forEach {
            body.addFormDataPart("files[]", it.name, RequestBody.create(MediaType.parse("image/*"), it))
        }
        return repositoryApi.uploadFile(body.build())
                .map { it.results.orEmpty() }
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
