/*
 * Holds one user record from a fans list and exposes it through FansAttribute for display. The
 * mutual flag drives the button: enableButton reads it, changeEnable writes it, and getPostValue
 * and changeGroupValue turn it into the interestUserState value sent with follow or group
 * requests. Group id 2 is tied to the special flag, which picks the normal button text. Text shown
 * to the user comes from string resources read through AppContext.
 */
package com.garlafen.module.home.main.data.fans;

import android.content.Context;
import android.text.TextUtils;

import com.android.base.utils.common.BigDecimalCalculatorKt;
import com.app.base.AppContext;
import com.garlafen.module.home.R;

import java.util.HashMap;

public class FansUser implements FansAttribute<FansUser> {

    private String createTime;
    private int id;
    private int interestGroupId;
    private int interestNum;
    private int interestUsersNum;
    private boolean isInterest;
    private boolean isMutual;
    private boolean isSpecialEnamoured;
    private String nickname;
    private String notes;
    private String photo;
    private int sourceUserId;
    private String updateTime;
    private int userId;
    private String userMediaCheckState;
    private int userStatus;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInterestGroupId() {
        return interestGroupId;
    }

    /**
     * Setting group 2 also raises the special flag, but any other value leaves the flag as it was,
     * so moving from group 2 to group 5 keeps normalButtonText on the special text.
     */
    public void setInterestGroupId(int interestGroupId) {
        this.interestGroupId = interestGroupId;
        if(interestGroupId == 2) {
            this.isSpecialEnamoured = true;
        }
    }

    public int getInterestNum() {
        return interestNum;
    }

    public void setInterestNum(int interestNum) {
        this.interestNum = interestNum;
    }

    public int getInterestUsersNum() {
        return interestUsersNum;
    }

    public void setInterestUsersNum(int interestUsersNum) {
        this.interestUsersNum = interestUsersNum;
    }

    public boolean isIsMutual() {
        return isMutual;
    }

    public void setIsMutual(boolean isMutual) {
        this.isMutual = isMutual;
    }

    public boolean isIsSpecialEnamoured() {
        return isSpecialEnamoured;
    }

    public void setIsSpecialEnamoured(boolean isMutual) {
        this.isSpecialEnamoured = isMutual;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(int sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserMediaCheckState() {
        return userMediaCheckState;
    }

    public void setUserMediaCheckState(String userMediaCheckState) {
        this.userMediaCheckState = userMediaCheckState;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public String imagePath() {
        return photo;
    }

    @Override
    public String fansName() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // nickname; notes "Ann" with nickname "ann99" gives "Ann".
        if(TextUtils.isEmpty(this.notes)) {
            return this.nickname;
        }
        return this.notes;
    }

    @Override
    public String fansSubtitle() {
        Context ctx = AppContext.get();
        // The resource's first argument is the formatted interestUsersNum, and the second is the
        // formatted interestNum.
        String useResult = BigDecimalCalculatorKt.formatNumber(interestUsersNum);
        String contentResult = BigDecimalCalculatorKt.formatNumber(interestNum);
        return ctx.getString(R.string.main_fans_subtitle_B, useResult, contentResult);
    }

    @Override
    public boolean enableButton() {
        // This is the same flag that changeEnable sets, so a toggle shows here at once.
        return isMutual;
    }

    @Override
    public String activeButtonText() {
        return AppContext.get().getString(R.string.main_others_do_interest);
    }

    @Override
    public String normalButtonText() {
        // Special users show the special text, and all others show the plain interest-status text.
        int resId = this.isSpecialEnamoured ? R.string.main_interest_special : R.string.main_interest_status;
        return AppContext.get().getString(resId);
    }

    @Override
    public void changeEnable(boolean isEnable) {
        // This also changes the interestUserState that getPostValue and changeGroupValue send, so
        // toggle before building a request body.
        this.isMutual = isEnable;
    }

    @Override
    public boolean isSelf() {
        return false;
    }

    @Override
    public FansUser getData() {
        // Refers to the same object as this, because the record is its own wrapped data.
        return FansUser.this;
    }

    @Override
    public boolean isShowMore() {
        return false;
    }

    public HashMap<String, Object> getPostValue(int createUserId) {
        // Builds the follow or unfollow body: true mutual becomes "interest" and false becomes
        // "cancel". This record's userId goes under sourceUserId and the caller's id under userId.
        // A null notes is stored as a null map value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("interestUserState", this.isMutual ? "interest" : "cancel");
        params.put("sourceUserId", this.userId);
        params.put("notes", this.notes);
        params.put("userId", createUserId);
        return params;
    }

    public HashMap<String, Object> changeGroupValue(int createUserId, String groupIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("interestUserState", this.isMutual ? "interest" : "cancel");
        // groupIds is passed through as given, without parsing.
        params.put("interestGroupId", groupIds);
        params.put("sourceUserId", this.userId);
        params.put("userId", createUserId);
        return params;
    }

    /**
     * Sets the flag and the group id together, keeping the pair in step the same way
     * setInterestGroupId(2) does.
     */
    public void setSpecialEnamoured() {
        this.isSpecialEnamoured = true;
        this.interestGroupId = 2;
    }
}
