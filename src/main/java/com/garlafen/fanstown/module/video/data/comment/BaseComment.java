/*
 * Holds the fields of one video comment, shared by top-level comments and replies, and builds the
 * map sent when replying to it. Subclasses supply the item type and children that the recycler
 * tree adapter reads.
 */
package com.garlafen.fanstown.module.video.data.comment;

import com.android.base.adapter.recycler.TreeInterface;
import com.app.base.AppContext;
import com.app.base.window.MentionedUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

abstract public class BaseComment implements TreeInterface {

    public String id;
    public int residueNum;
    public String type;
    public String content;
    public CharSequence highlightComment;
    public int enamouredNum;
    public boolean isEnamoured;
    public String createTime;
    public String nickName;
    public String photo;
    public int userStatus;
    public int userId;
    public String pid;

    public int sourceUserId;
    public String commentNum;

    public boolean isPidComment;
    public List<MentionedUser> atUsers;
    public String region;

    public String designedModelId;


    public String sourceNickName;
    public String sourcePhoto;
    public String userMediaCheckState;


    public int commentTotal;

    /**
     * Replies that come with this comment; MainComment shows these until paged replies are added.
     */
    public ArrayList<ChildComment> childList;


    /**
     * The content and atUsers passed in are the new reply's, not this comment's; type and
     * designedModelId are copied from this comment.
     */
    public HashMap<String,Object> getReplyBody(String content, boolean isPidComment, List<MentionedUser> atUsers,
                                               boolean isThree) {

        HashMap<String, Object> result = new HashMap<>();

        result.put("checkType", "aliyun");
        result.put("type", type);
        result.put("content", content);
        result.put("designedModelId", designedModelId);
        // With isThree the reply targets this comment's own author (userId); otherwise the stored
        // sourceUserId is sent.
        result.put("sourceUserId", isThree ? userId : sourceUserId);
        // The sender is the logged-in user from the app data source, not a field of this comment.
        result.put("userId", AppContext.appDataSource().user().getUserId());
        // pid and pidTrackId take opposite branches of getParentId. With isPidComment true, pid is
        // this comment's id and pidTrackId is its pid; with false, the reverse.
        result.put("pid", getParentId(isPidComment));
        result.put("pidTrackId", getParentId(!isPidComment));
        result.put("isPidComment", isPidComment);
        result.put("atUsers", atUsers);
        return result;
    }

    /**
     * Returns this comment's own id when it is the parent, else its stored pid, which stays null
     * if never set.
     */
    public String getParentId(boolean isPidComment) {
        return isPidComment ? id : pid;
    }


}
