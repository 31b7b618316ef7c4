package com.app.base.widget.dialog

/** What the share sheet shares: set shareContent before a platform is tapped. */
class ShareDialogBuilder {
    lateinit var shareContent: ShareContent
}

typealias ShareDialogBuilderHandler = ShareDialogBuilder.() -> Unit
