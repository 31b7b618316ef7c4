/*
 * Holds one mutual-follow user for the shared fans row and as a PinyinInterface. Pinyin of the
 * nickname is computed lazily and cached in two fields. The button state comes from isMutual or,
 * while the static GROUP_CACHE holds a group id, from matching that id. Button text resource ids
 * and GROUP_CACHE are static, so changing them affects every MutualUser at once. getPostValue and
 * getNoteBody build request bodies from the record.
 */
package com.garlafen.module.home.main.data.fans;

import android.content.Context;
import android.text.TextUtils;

import com.android.base.utils.common.BigDecimalCalculatorKt;
import com.app.base.AppContext;
import com.app.base.utils.PinyinInterface;
import com.app.base.utils.PinyinTools;
import com.garlafen.module.home.R;

import java.util.HashMap;

public class MutualUser implements PinyinInterface, FansAttribute<MutualUser> {

    private String createTime;
    private int id;
    private int interestGroupId;
    private int interestNum;
    private int interestUsersNum;
    private boolean isMutual;
    private String nickname;
    private String notes;
    private String photo;
    private int sourceUserId;
    private String updateTime;
    private int userId;
    private String userMediaCheckState;
    private int userStatus;
    /**
     * Cached pinyin of the nickname, filled lazily by either getter.
     */
    private String pinyinHead;
    private String pinyinAll;

    /**
     * These are public and non-final. Both ids start as the same resource, so the active and
     * normal texts match until one is reassigned, and a reassignment applies to all instances.
     */
    public static int NORMAL = R.string.main_others_mutual;
    public static int ACTIVE = R.string.main_others_mutual;

    /**
     * -1 means no group is selected; any other value makes enableButton compare it with each
     * user's interestGroupId.
     */
    public static int GROUP_CACHE = -1;

    @Override
    public String getPinyinHead() {
        // One call fills both caches from index 0 (head) and index 1 (full). A later getPinyinAll
        // call then reuses the result without calling PinyinTools again, unless that entry is
        // empty.
        if(TextUtils.isEmpty(this.pinyinHead)) {
            String[] strings = PinyinTools.getPinyinHead(nickname);
            this.pinyinHead = strings[0];
            this.pinyinAll = strings[1];
        }
        return this.pinyinHead;
    }

    @Override
    public String getPinyinAll() {
        if(TextUtils.isEmpty(this.pinyinAll)) {
            String[] strings = PinyinTools.getPinyinHead(nickname);
            this.pinyinHead = strings[0];
            this.pinyinAll = strings[1];
        }
        return this.pinyinAll;
    }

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

    public void setInterestGroupId(int interestGroupId) {
        this.interestGroupId = interestGroupId;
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
        if(GROUP_CACHE != -1) { // 标签分组
            // With GROUP_CACHE 3, a user in group 3 is enabled and one in group 4 is not, whatever
            // isMutual says; isMutual counts only when GROUP_CACHE is -1.
            return GROUP_CACHE == interestGroupId;
        }
        return isMutual;
    }

    @Override
    public String activeButtonText() {
        return AppContext.get().getString(ACTIVE);
    }

    @Override
    public String normalButtonText() {
        return AppContext.get().getString(NORMAL);
    }

    @Override
    public void changeEnable(boolean isEnable) {
        // Changes isMutual only. While GROUP_CACHE is set, enableButton ignores this flag, though
        // getPostValue still sends it.
        this.isMutual = isEnable;
    }

    @Override
    public boolean isSelf() {
        return false;
    }

    @Override
    public MutualUser getData() {
        return this;
    }

    @Override
    public boolean isShowMore() {
        return false;
    }

    public HashMap<String, Object> getPostValue(int createUserId) {
        HashMap<String, Object> params = new HashMap<>();
        // true isMutual sends "interest" and false sends "cancel"; sourceUserId is the other user
        // and userId is the caller's id.
        params.put("interestUserState", this.isMutual ? "interest" : "cancel");
        params.put("sourceUserId", this.sourceUserId);
        params.put("userId", createUserId);
        return params;
    }

    public HashMap<String, Object> getNoteBody() {
        HashMap<String, Object> params = new HashMap<>();
        // Builds the note-saving body from the record id, current notes and both stored user ids;
        // no caller argument is used.
        params.put("id", this.id);
        params.put("notes", this.notes);
        params.put("sourceUserId", this.sourceUserId);
        params.put("userId", this.userId);
        return params;
    }
}
