/*
 * Five independent on/off flags, one for each notice category.
 */
package com.calsavia.model_core.model

data class MsgNoticeSetting(
    val backlogNotice: Boolean,
    val custNotice: Boolean,
    val guestNotice: Boolean,
    val imChatNotice: Boolean,
    val materialNotice: Boolean
)
