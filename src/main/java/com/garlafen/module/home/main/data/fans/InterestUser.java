/*
 * Holds one user that the current user follows, both as a TreeInterface node and as a shared fans
 * row. Its own isInterest flag, true from construction, backs the button and the follow state sent
 * by getPostValue and changeGroupValue, while getNoteBody builds the body for saving a note.
 * Equality and hash use only id, so two copies with the same id match in sets and lists.
 */
package com.garlafen.module.home.main.data.fans;

import android.content.Context;
import android.text.TextUtils;

import com.android.base.adapter.recycler.TreeInterface;
import com.android.base.utils.common.BigDecimalCalculatorKt;
import com.app.base.AppContext;
import com.garlafen.module.home.R;

import java.util.HashMap;
import java.util.List;

public class InterestUser implements TreeInterface, FansAttribute<InterestUser> {

    private String createTime;
    private int id;
    private int interestGroupId;
    private int interestNum;
    private int interestUsersNum;
    private boolean isMutual;
    private boolean isSpecialEnamoured;
    /**
     * Read by isShowMore and set by setShowMore; the other fans types in this package always
     * answer false.
     */
    private boolean isShowMore;
    private String nickname;
    private String notes;
    private String photo;
    private int sourceUserId;
    private String updateTime;
    private int userId;
    private String userMediaCheckState;
    private int userStatus;
    /**
     * Starts true, so a row built without a call to changeEnable shows the enabled button and
     * posts "interest".
     */
    private boolean isInterest = true;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isSpecialEnamoured() {
        return isSpecialEnamoured;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(int sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    @Override
    public String imagePath() {
        return photo;
    }

    @Override
    public String fansName() {
        if(TextUtils.isEmpty(this.notes)) {
            return this.nickname;
        }
        return this.notes;
    }

    @Override
    public String fansSubtitle() {
        Context ctx = AppContext.get();
        String useResult = BigDecimalCalculatorKt.formatNumber(interestUsersNum);
        String contentResult = BigDecimalCalculatorKt.formatNumber(interestNum);
        return ctx.getString(R.string.main_fans_subtitle_B, useResult, contentResult);
    }

    @Override
    public boolean enableButton() {
        return isInterest;
    }

    @Override
    public String activeButtonText() {
        return AppContext.get().getString(R.string.main_others_do_mutual);
    }

    @Override
    public String normalButtonText() {
        int resId = this.isSpecialEnamoured ? R.string.main_interest_special : R.string.main_interest_status;
        return AppContext.get().getString(resId);
    }

    @Override
    public void changeEnable(boolean isEnable) {
        // Writes the flag that enableButton and both request bodies read.
        this.isInterest = isEnable;
    }

    @Override
    public List<TreeInterface> childList() {
        // No children are returned for this node.
        return null;
    }

    @Override
    public int getItemType() {
        // Every InterestUser reports the fixed item type 2.
        return 2;
    }

    @Override
    public InterestUser getData() {
        return InterestUser.this;
    }

    @Override
    public boolean isShowMore() {
        return this.isShowMore;
    }

    @Override
    public boolean isSelf() {
        return false;
    }

    public void setShowMore(boolean showMore) {
        this.isShowMore = showMore;
    }

    public boolean isInterest() {
        return isInterest;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getInterestGroupId() {
        return interestGroupId;
    }

    public void setInterestGroupId(int interestGroupId) {
        this.interestGroupId = interestGroupId;
    }

    public HashMap<String, Object> getPostValue(int createUserId) {
        HashMap<String, Object> params = new HashMap<>();
        // Builds the follow body: the followed user is sourceUserId and the caller's id is userId.
        // For example, isInterest false, sourceUserId 42 and createUserId 7 give
        // {interestUserState=cancel, sourceUserId=42, userId=7}.
        params.put("interestUserState", this.isInterest ? "interest" : "cancel");
        params.put("sourceUserId", this.sourceUserId);
        params.put("userId", createUserId);
        return params;
    }

    public HashMap<String, Object> getNoteBody() {
        // Unlike the request bodies, userId here is the record's stored userId, not a caller
        // argument, and id identifies the record.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", this.id);
        params.put("notes", this.notes);
        params.put("sourceUserId", this.sourceUserId);
        params.put("userId", this.userId);
        return params;
    }

    public HashMap<String, Object> changeGroupValue(int createUserId, String groupIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("interestUserState", this.isInterest ? "interest" : "cancel");
        params.put("interestGroupId", groupIds);
        params.put("sourceUserId", this.sourceUserId);
        params.put("userId", createUserId);
        return params;
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared when the argument is an InterestUser; any other type falls back to
        // Object.equals, which gives false for a different object.
        if(o == null) return false;
        if(o instanceof InterestUser) {
            return ((InterestUser)o).id == this.id;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Returns id so that equal objects share a hash, since equals compares only id.
        return id;
    }
}
