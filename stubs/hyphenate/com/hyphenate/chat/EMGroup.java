// Stands in for the Easemob IM SDK (com.hyphenate): a group, its owner and members.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroup {
    private final String groupId;
    volatile String groupName;
    private final String description;
    volatile String owner;
    /** Everyone but the owner. */
    final List<String> members = new CopyOnWriteArrayList<>();
    final int maxUsers;

    EMGroup(String groupId, String groupName, String description, String owner, int maxUsers) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description == null ? "" : description;
        this.owner = owner;
        this.maxUsers = maxUsers;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getMembers() {
        return new ArrayList<>(members);
    }

    /** No call here makes admins. */
    public List<String> getAdminList() {
        // This stub gives a new empty list on every call, whereas the SDK returns the group's
        // admins.
        return new ArrayList<>();
    }

    boolean has(String user) {
        return user.equals(owner) || members.contains(user);
    }

    List<String> users() {
        List<String> users = getMembers();
        users.add(owner);
        return users;
    }
}
