// Stands in for the Easemob IM SDK (com.hyphenate): the settings of a group to create. Invited users
// join at once: no call here asks them to confirm.
package com.hyphenate.chat;

public class EMGroupOptions {
    public int maxUsers = 200;
    public EMGroupManager.EMGroupStyle style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
    public boolean inviteNeedConfirm;
}
