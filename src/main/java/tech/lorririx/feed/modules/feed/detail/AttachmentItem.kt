/*
 * Wraps one Media, which the attachment adapter binds each row through.
 */
package tech.lorririx.feed.modules.feed.detail

import tech.lorririx.android.core.feed.Media

class AttachmentItem(val item: Media)
