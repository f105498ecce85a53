/*
 * Gson-mapped result of one file upload; only file is publicly readable, yet the generated equals,
 * hashCode and toString still cover all three fields.
 */
package tech.lorririx.android.core.repositories.networking.upload

import com.google.gson.annotations.SerializedName

data class UploadResponse(
    @SerializedName("file") var file: String? = null,
    @SerializedName("original_filename") private var originalFilename: String? = null,
    @SerializedName("param") private var param: String? = null)
