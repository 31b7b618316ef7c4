/*
 * Runs a bottom popup for writing a comment with @mentions. showPopupWindow stores the target
 * comment and user, and clears the field only when the comment id changes. The text watcher and
 * cursor listener keep textInput and the send button colour current, and call onAtClick when the
 * cursor sits right after a trailing '@'. The host then fills the list through updateRecents, and
 * a picked friend replaces that '@' with a mention. submit turns the user tags into "U_@nick" text
 * plus MentionedUser entries, and dismiss hands the current draft back.
 */
package com.app.base.window

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.KTextWatcher
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.R
import com.app.base.mention.edit.MentionEditText
import com.app.base.utils.setRoundCornerSize
import com.app.base.widget.dialog.TipsManager
import com.pelredex.common.ui.round.RoundTextView
import com.google.android.material.imageview.ShapeableImageView

import java.util.regex.Pattern

import javax.inject.Inject

import timber.log.Timber

class CommentInputPopup @Inject constructor(private val context: Context) :
    BaseBottomEnterBottomExitWindow(context) {
    private lateinit var rvRecentAt: RecyclerView
    private lateinit var llAlone: LinearLayout
    private lateinit var etComment: MentionEditText
    private lateinit var btnSend: RoundTextView
    var listener: OnActionListener? = null
    /**
     * Draft reported to onDismiss; it becomes empty whenever the field empties, including after
     * submit clears it.
     */
    private var textInput: CharSequence = ""
    /**
     * For a tag like <user id="12" nick="Bo"/>, regEx matches the whole tag, idRegEx captures 12
     * and nickRegEx captures Bo.
     */
    private val regEx = "<user[^>]*/>"
    private val idRegEx = "id=\"(\\d+)\""
    private val nickRegEx = "nick=\"([^\"]+)\""

    /**
     * Compared in showPopupWindow, so reopening for the same comment keeps the typed draft.
     */
    private var commentId = ""
    private var userId = ""
    private var hintStr = ""

    /**
     * An item with an empty sourceUserId is the "view more" entry, so it calls viewAll instead of
     * inserting a mention.
     */
    private val mAdapter = FriendsAdapter(context) {
        rvRecentAt.gone()
        if (it.sourceUserId.isEmpty()) {
            listener?.viewAll()
        } else {
            //@某人
            addAtUser(it)
        }
    }

    init {
        setContentView(R.layout.app_base_popup_comment)
        setKeyboardAdaptive(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        rvRecentAt = contentView.findViewById(R.id.rvRecentAt)
        llAlone = contentView.findViewById(R.id.llAlone)
        etComment = contentView.findViewById(R.id.etComment)
        btnSend = contentView.findViewById(R.id.btnSend)
        setAutoShowKeyboard(etComment, true)
        btnSend.onDebouncedClick { submit() }

        // After half a second, puts the cursor at textInput's length.
        etComment.postDelayed({ etComment.setSelection(textInput.length) }, 500L)

        etComment.addTextChangedListener(KTextWatcher().apply {
            afterTextChanged {
                val isEmpty = TextUtils.isEmpty(it)
                if (isEmpty) {
                    mAdapter.clear()
                    hideFriends()
                    textInput = ""
                    btnSend.changeColor(R.color.button_border_white)
                } else {
                    val lastChar = it.toString().lastOrNull()
                    val cursorLeft = etComment.selectionStart
                    val cursorRight = etComment.selectionEnd
                    val length = it!!.length
                    Timber.e("lastChar:$lastChar,start:$cursorLeft,end:$cursorRight,length:$length")
                    // A trailing '@' leaves the list alone; opening it is left to the cursor
                    // listener through onAtClick.
                    if (lastChar != '@') hideFriends()
                    // textInput follows the current text, and is reset when the text becomes empty.
                    textInput = it
                    btnSend.changeColor(R.color.colorAccent)
                }
            }
        })

        rvRecentAt.adapter = mAdapter
        etComment.hint = hintStr

        // Only a cursor at the very end behind an '@' starts a mention. For "hi @" (length 4), a
        // cursor at 4 calls onAtClick and a cursor at 2 hides the list.
        etComment.setOnCursorMovedListener { selStart, selEnd ->
            Timber.e("onCursorMoved,selStart:$selStart,selEnd:$selEnd")
            // This branch also keeps the else branch from reading this[length - 1] on an empty
            // text, since selStart then is at least 1.
            if (selStart == 0) {
                hideFriends()
            } else {
                etComment.text?.apply {
                    if (selStart < length) {
                        hideFriends()
                    } else {
                        val lastChar = this[length - 1]
                        if (lastChar != '@') {
                            //最后一个字符不是@符号，隐藏@界面
                            hideFriends()
                            return@setOnCursorMovedListener
                        }
                        //队首位置或选中结尾，检测到@符号，开始@
                        listener?.onAtClick()
                    }
                }
            }
        }
    }

    /**
     * Scrolls back to the top so the next time the list is shown it starts at the first friend.
     */
    private fun hideFriends(hideEmpty: Boolean = true) {
        rvRecentAt.gone()
        if (hideEmpty) {
            llAlone.gone()
        }
        rvRecentAt.scrollToPosition(0)
    }

    /**
     * commentId and userId are copied into every MentionedUser that submit builds.
     */
    fun showPopupWindow(commentId: String, userId: String, hintStr: String = "") {
        super.showPopupWindow()
        if (!TextUtils.equals(commentId, this.commentId)){
            etComment.setText("")
        }
        this.commentId = commentId
        this.userId = userId
        this.hintStr = hintStr
        etComment.hint = hintStr
        Timber.e("this:$this,etComment:$etComment")
    }


    override fun dismiss() {
        super.dismiss()
        // The listener receives the current text of the field.
        listener?.onDismiss(textInput)
    }

    /**
     * An empty list shows the llAlone view in place of the RecyclerView.
     */
    fun updateRecents(newList: List<SimpleFriend>) {
        mAdapter.replaceAll(newList)
        if (newList.isEmpty()) {
            llAlone.visible()
            rvRecentAt.gone()
        } else {
            llAlone.gone()
            rvRecentAt.visible()
        }
    }

    /**
     * A collapsed cursor at the end means the '@' the user just typed is the last character, so it
     * is deleted before the mention is inserted. For example, "hi @" becomes "hi " and then gets
     * the mention.
     */
    fun addAtUser(friend: SimpleFriend) {
        Timber.e("atFriend:${friend.nickname}")
        val selStart = etComment.selectionStart
        val selEnd = etComment.selectionEnd
        etComment.text?.apply {
            if (selStart == selEnd && selEnd == length) {
                //插入@从选定结尾，且input的@符号已自动插入，需要删除
                delete(selEnd - 1, selEnd)
            }
        }
        etComment.insert(friend)
    }

    /**
     * The matcher scans the original content while newContent is rewritten. For hey <user id="7"
     * nick="Al"/>, the result is "hey U_@Al" with one MentionedUser(commentId, "Al", "7", userId).
     * A repeated identical tag adds another entry, and its replace is then a no-op.
     */
    fun submit() {
        val content = etComment.formatCharSequence.toString()
        val atUsers: MutableList<MentionedUser> = mutableListOf()
        if (content.isNotEmpty()) {
            var newContent = content
            val matcher = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE).matcher(content)
            val idPattern = Pattern.compile(idRegEx)
            val nickPattern = Pattern.compile(nickRegEx)
            while (matcher.find()) {
                val userTag = matcher.group()
                Timber.e("userTag:$userTag")
                val idMatcher = idPattern.matcher(userTag)
                val nickMatcher = nickPattern.matcher(userTag)
                val atId = if (idMatcher.find()) idMatcher.group(1) ?: "" else ""
                // The nick is escaped in the tag (UserConvert), so it is unescaped here.
                val atNick = (if (nickMatcher.find()) nickMatcher.group(1) ?: "" else "")
                    .replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
                // A tag missing its id or nick still becomes "U_@..." text but yields no
                // MentionedUser.
                if (atId.isNotEmpty() && atNick.isNotEmpty()) {
                    atUsers.add(MentionedUser(commentId, atNick, atId, userId))
                }
                newContent = newContent.replace(userTag, "U_@$atNick")
            }
            Timber.i("content=$content")
            // Clearing the field fires the text watcher, which resets textInput to empty before
            // onSend runs.
            etComment.setText("")
            etComment.clearFocus()
            listener?.onSend(newContent, atUsers)
        } else {
            TipsManager.showMessage("请输入评论内容")
        }
    }


    class FriendsAdapter(
        context: Context,
        private val onSelected: (SimpleFriend) -> Unit,
    ) : RecyclerAdapter<SimpleFriend, KtViewHolder>(context) {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
            val view = inflater.inflate(R.layout.app_base_item_friend, parent, false)
            return KtViewHolder(view)
        }

        /**
         * The click listener is set again on every bind, so it always delivers the item currently
         * bound to that row.
         */
        override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
            getItem(position)?.let {
                viewHolder.containerView.findViewById<ShapeableImageView>(R.id.sivAvatar)
                    .setRoundCornerSize(Sizes.dp2px(18F))
                if (it.sourceUserId.isEmpty()) {
                    viewHolder.containerView.findViewById<ShapeableImageView>(R.id.sivAvatar)
                        .setImageResource(R.drawable.app_base_ic_more_friend)
                    viewHolder.containerView.findViewById<TextView>(R.id.tvNickname)
                        .text = Resources.getString(R.string.app_base_view_more)
                } else {
                    ImageLoaderFactory.getImageLoader()
                        .display(
                            viewHolder.containerView.findViewById<ImageView>(R.id.sivAvatar),
                            it.photo
                        )
                    viewHolder.containerView.findViewById<TextView>(R.id.tvNickname)
                        .text = it.nickname
                }
                viewHolder.itemView.onDebouncedClick { _ ->
                    onSelected.invoke(it)
                }
            }
        }
    }

    /**
     * viewAll comes from the "view more" item, onAtClick from a trailing '@' at the cursor, onSend
     * from submit, and onDismiss from dismiss with the draft.
     */
    interface OnActionListener {
        fun viewAll()
        fun onAtClick()
        fun onSend(content: CharSequence, atUsers: List<MentionedUser>)
        fun onDismiss(content: CharSequence)
    }
}
