/*
 * Manages document downloads into a Documents folder under external storage. DownloadFileAction
 * streams a response body into a file there and pushes the file into a BehaviorSubject, while
 * DownloadErrorHandler forwards a failed request's error. Both remove the download's key from
 * activeDownloads, the shared list of downloads in progress.
 */
package tech.lorririx.android.core.repositories

import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody

object DocumentsRepository : BaseRepository<FileApi>(FileApi::class.java, "https://api.vendor.example/core/", false) {

  private val TAG = DocumentsRepository::class.java.simpleName
  /**
   * Every read calls ensureDocumentsFolder, so the folder is created again if it was removed.
   */
  val documentsFolder: String
    get() = ensureDocumentsFolder()
  var activeDownloads: MutableList<String> = ArrayList()

  fun ensureDocumentsFolder(): String {
    val docsFolder = File(Environment.getExternalStorageDirectory().toString() + "/Documents")
    if (!docsFolder.exists()) {
      docsFolder.mkdir()
    }

    return docsFolder.path
  }

  class DownloadFileAction(
      private val fileName: String,
      private val subject: io.reactivex.subjects.BehaviorSubject<File>,
      private val key: String
  ) : (ResponseBody) -> Unit {
    override fun invoke(responseBody: ResponseBody) {
      var theFile: File? = null
      var outputStream: FileOutputStream? = null
      try {
        // also captures the File so the catch block can delete a partly written file.
        outputStream = FileOutputStream(File(File(DocumentsRepository.documentsFolder), fileName).also { theFile = it })
        val inputStream = responseBody.byteStream()
        val buffer = ByteArray(1024)
        var length = inputStream.read(buffer)
        // read returns -1 at end of stream, which ends the loop; data is copied 1024 bytes at a
        // time.
        while (length > 0) {
          outputStream.write(buffer, 0, length)
          length = inputStream.read(buffer)
        }
        outputStream.flush()
        outputStream.close()
        inputStream.close()
        subject.onNext(theFile!!)
      } catch (e: Exception) {
        e.printStackTrace()
        runCatching { outputStream?.close() }
        responseBody.close()
        theFile?.delete()
        subject.onError(e)
      } finally {
        DocumentsRepository.activeDownloads.remove(key)
        subject.onComplete()
      }
    }
  }

  /**
   * Removes the key and emits the error; this handler writes and deletes no file.
   */
  class DownloadErrorHandler(private val key: String, private val subject: io.reactivex.subjects.BehaviorSubject<File>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
      DocumentsRepository.activeDownloads.remove(key)
      subject.onError(e)
    }

  }

}
