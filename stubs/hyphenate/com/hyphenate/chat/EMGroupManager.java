// Stands in for the Easemob IM SDK (com.hyphenate): keeps the groups in memory. Members may add
// users; only the owner removes them, renames, hands the group over or destroys it, and the owner
// can't leave. The group change listeners hear of every change; a removed user hears of it at its
// next login, or at once when signed in. As the IM service's callbacks tell an app server, the
// app's backend (im/group/imCallback) hears of each group's owner and members after every change.
package com.hyphenate.chat;

import com.app.base.data.DataContext;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EMGroupManager {
    public enum EMGroupStyle { EMGroupStylePrivateMemberCanInvite }

    private final EMClient client;
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();
    /** Groups each user was removed from, for the user's next login. */
    private final Map<String, List<EMGroup>> removals = new ConcurrentHashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** Groups live in memory, so there is nothing to load. */
    public void loadAllGroups() {
    }

    /** The current user owns the new group; the invited users are its members. */
    public void asyncCreateGroup(String groupName, String desc, String[] allMembers, String reason,
            EMGroupOptions option, EMValueCallBack<EMGroup> callback) {
        client.async(() -> {
            EMGroup group = new EMGroup(client.nextId(), groupName, desc, client.loggedInUser(), option.maxUsers);
            add(group, allMembers);
            groups.put(group.getGroupId(), group);
            report(group, false);
            return group;
        }, callback);
    }

    public EMGroup getGroupFromServer(String groupId, boolean fetchMembers) throws HyphenateException {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            throw new HyphenateException(EMClient.GROUP_INVALID_ID, "No group " + groupId);
        }
        return group;
    }

    public void asyncAddUsersToGroup(String groupId, String[] newmembers, EMCallBack callback) {
        client.async(() -> {
            EMGroup group = joined(groupId);
            for (String member : add(group, newmembers)) {
                tell(listener -> listener.onMemberJoined(groupId, member));
            }
            report(group, false);
            return null;
        }, callback);
    }

    public void asyncRemoveUsersFromGroup(String groupId, List<String> members, EMCallBack callback) {
        client.async(() -> {
            EMGroup group = owned(groupId);
            for (String member : members) {
                if (group.members.remove(member)) {
                    removals.computeIfAbsent(member, key -> new ArrayList<>()).add(group);
                    tell(listener -> listener.onMemberExited(groupId, member));
                }
            }
            report(group, false);
            // A removed user who is signed in hears of it at once.
            deliver(client.loggedInUser());
            return null;
        }, callback);
    }

    public void asyncLeaveGroup(String groupId, EMCallBack callback) {
        client.async(() -> {
            EMGroup group = joined(groupId);
            String user = client.loggedInUser();
            if (user.equals(group.owner)) {
                throw new HyphenateException(EMClient.GROUP_PERMISSION_DENIED, "The owner hands the group over or destroys it");
            }
            group.members.remove(user);
            tell(listener -> listener.onMemberExited(groupId, user));
            report(group, false);
            return null;
        }, callback);
    }

    public void asyncDestroyGroup(String groupId, EMCallBack callback) {
        client.async(() -> {
            EMGroup group = owned(groupId);
            groups.remove(groupId);
            tell(listener -> listener.onGroupDestroyed(groupId, group.groupName));
            report(group, true);
            return null;
        }, callback);
    }

    /** The old owner stays as a member. */
    public void asyncChangeOwner(String groupId, String newOwner, EMValueCallBack<EMGroup> callback) {
        client.async(() -> {
            EMGroup group = owned(groupId);
            if (!group.members.remove(newOwner)) {
                throw new HyphenateException(EMClient.GROUP_PERMISSION_DENIED, newOwner + " is not a member");
            }
            String oldOwner = group.owner;
            group.members.add(oldOwner);
            group.owner = newOwner;
            tell(listener -> listener.onOwnerChanged(groupId, newOwner, oldOwner));
            report(group, false);
            return group;
        }, callback);
    }

    public void asyncChangeGroupName(String groupId, String changedGroupName, EMCallBack callback) {
        client.async(() -> {
            EMGroup group = owned(groupId);
            group.groupName = changedGroupName;
            tell(listener -> listener.onSpecificationChanged(group));
            return null;
        }, callback);
    }

    /** Adds the users not in the group yet, all or none within the group's size; returns them. */
    private List<String> add(EMGroup group, String[] users) throws HyphenateException {
        List<String> added = new ArrayList<>();
        for (String user : Arrays.asList(users)) {
            if (!group.has(user) && !added.contains(user)) {
                added.add(user);
            }
        }
        if (group.users().size() + added.size() > group.maxUsers) {
            throw new HyphenateException(EMClient.GROUP_MEMBERS_FULL, "A group holds at most " + group.maxUsers + " users");
        }
        group.members.addAll(added);
        return added;
    }

    /** The group, when the current user is in it. */
    EMGroup joined(String groupId) throws HyphenateException {
        EMGroup group = getGroupFromServer(groupId, true);
        if (!group.has(client.loggedInUser())) {
            throw new HyphenateException(EMClient.GROUP_PERMISSION_DENIED, "Not in group " + groupId);
        }
        return group;
    }

    private EMGroup owned(String groupId) throws HyphenateException {
        EMGroup group = getGroupFromServer(groupId, true);
        if (!client.loggedInUser().equals(group.owner)) {
            throw new HyphenateException(EMClient.GROUP_PERMISSION_DENIED, "Only the owner may do this in group " + groupId);
        }
        return group;
    }

    private void tell(Consumer<EMGroupChangeListener> event) {
        for (EMGroupChangeListener listener : listeners) {
            event.accept(listener);
        }
    }

    /** At login: the listeners hear of the groups the user was removed from meanwhile. */
    void deliver(String user) {
        List<EMGroup> removed = removals.remove(user);
        if (removed != null) {
            for (EMGroup group : removed) {
                tell(listener -> listener.onUserRemoved(group.getGroupId(), group.groupName));
            }
        }
    }

    /** Tells the backend the app is pointed at of the group's owner and members, or that it is destroyed. */
    private void report(EMGroup group, boolean destroyed) {
        Map<String, Object> body = Map.of("groupId", group.getGroupId(), "groupName", group.groupName, "owner", group.owner,
                "members", group.getMembers(), "destroyed", destroyed);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(DataContext.INSTANCE.baseApiUrl() + "jeecg-boot/im/group/imCallback").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            connection.getInputStream().close();
        } catch (IOException e) {
            // A backend that can't be reached misses the change, as it would a callback.
        }
    }
}
