package tech.lorririx.android.core.app

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class StormAppGlideModule : AppGlideModule()
