/*
 * Registers a Glide loader, ahead of the defaults, that rewrites http image URLs through
 * BaseRepository.backendUrl before fetching them as GlideUrl streams.
 */
package tech.lorririx.android.core.app

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import tech.lorririx.android.core.repositories.BaseRepository

@GlideModule
class StormAppGlideModule : AppGlideModule() {

    /**
     * Image URLs go to backend.url too, when that is set, as every other request does.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // prepend puts this factory ahead of the built-in String loaders, so it is tried first for
        // matching models.
        registry.prepend(String::class.java, InputStream::class.java, object : ModelLoaderFactory<String, InputStream> {
            override fun build(factory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
                // Delegates the actual fetch to whichever GlideUrl-to-InputStream loader the
                // registry already holds.
                val urlLoader = factory.build(GlideUrl::class.java, InputStream::class.java)
                return object : ModelLoader<String, InputStream> {
                    override fun buildLoadData(model: String, width: Int, height: Int, options: Options) =
                            urlLoader.buildLoadData(GlideUrl(BaseRepository.backendUrl(model)), width, height, options)

                    // Claims a model only when the backend.url system property is set and the
                    // string starts with http; otherwise Glide falls through to its other String
                    // loaders.
                    override fun handles(model: String) =
                            System.getProperty("backend.url") != null && model.startsWith("http")
                }
            }

            override fun teardown() {}
        })
    }
}
