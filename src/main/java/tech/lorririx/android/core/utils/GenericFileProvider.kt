/*
 * Empty FileProvider subclass; every behaviour is inherited unchanged.
 */
package tech.lorririx.android.core.utils

import android.support.v4.content.FileProvider

class GenericFileProvider : FileProvider()
