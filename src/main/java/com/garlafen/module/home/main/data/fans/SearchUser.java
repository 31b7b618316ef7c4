/*
 * Holds one user from a search result for the shared fans row. interestUser is the single follow
 * flag behind the button and changeEnable, and isMe marks the current user. Fields that are never
 * set keep the default photo, nickname and counts given below.
 */
package com.garlafen.module.home.main.data.fans;

import android.content.Context;

import com.android.base.utils.common.BigDecimalCalculatorKt;
import com.app.base.AppContext;
import com.garlafen.module.home.R;

public class SearchUser implements FansAttribute<SearchUser> {

    protected String photo = "https://avatar.example/sample-avatar.jpg";
    protected String nickname = "你坤哥哥";
    protected int content = 10;
    protected int interestUsersNum = 15000;

    protected int id;
    public int userId;
    public String sourceUserId;
    protected String updateTime;
    protected String userMediaCheckState;
    protected boolean interestUser;
    public boolean isMe;
    public String notes;

    @Override
    public String imagePath() {
        return this.photo;
    }

    @Override
    public String fansName() {
        return this.nickname;
    }

    @Override
    public String fansSubtitle() {
        Context ctx = AppContext.get();
        String useResult = BigDecimalCalculatorKt.formatNumber(interestUsersNum);
        // Only interestUsersNum goes through formatNumber; content is inserted as a plain number
        // string, so the defaults give the formatted 15000 and "10".
        return ctx.getString(R.string.main_fans_subtitle_A, useResult, String.valueOf(content));
    }

    @Override
    public boolean enableButton() {
        return this.interestUser;
    }

    @Override
    public String activeButtonText() {
        return AppContext.get().getString(R.string.main_fans_interest);
    }

    @Override
    public String normalButtonText() {
        return AppContext.get().getString(R.string.main_fans_interested);
    }

    @Override
    public void changeEnable(boolean isEnable) {
        this.interestUser = isEnable;
    }

    @Override
    public boolean isSelf() {
        // Comes from the public isMe field, which callers set directly.
        return isMe;
    }

    @Override
    public SearchUser getData() {
        return SearchUser.this;
    }

    @Override
    public boolean isShowMore() {
        return false;
    }
}
