// Stands in for the Easemob IM SDK (com.hyphenate): the client, kept in memory in the app's process.
// The stores of the managers play the chat server's part; only the group manager's calls to the
// app's backend leave the process, as the chat server's callbacks to an app server would. Asynchronous
// operations run one after another on the client's own thread, which also delivers their callbacks
// and the listeners' events.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class EMClient {
    // Error codes. The app takes USER_ALREADY_LOGIN (200) as a successful login.
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int INVALID_PARAM = 205;
    static final int NOT_INITIALIZED = 206;
    static final int MESSAGE_INVALID = 500;
    static final int FILE_NOT_FOUND = 401;
    static final int GROUP_INVALID_ID = 600;
    static final int GROUP_PERMISSION_DENIED = 603;
    static final int GROUP_MEMBERS_FULL = 604;

    private static final EMClient instance = new EMClient();

    interface Call<T> {
        T call() throws HyphenateException;
    }

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "EMClient");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() * 1000);
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile EMOptions options;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        // EMLog writes to Android's log in either mode.
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    /** There is no account server: any user id with a non-empty token logs in. */
    public void loginWithToken(String username, String token, EMCallBack callback) {
        async(() -> {
            if (options == null || TextUtils.isEmpty(options.appKey)) {
                throw new HyphenateException(NOT_INITIALIZED, "init(context, options) with an app key must come first");
            }
            if (currentUser != null) {
                throw new HyphenateException(USER_ALREADY_LOGIN, "The user is already logged in");
            }
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token)) {
                throw new HyphenateException(INVALID_PARAM, "A user id and a token are needed");
            }
            currentUser = username;
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
            chatManager.deliver(username);
            groupManager.deliver(username);
            return null;
        }, callback);
    }

    /** The user's conversations and groups stay in memory for the next login. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        async(() -> {
            currentUser = null;
            return null;
        }, callback);
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void sendHonorPushTokenToServer(String token) {
        // No push reaches this stand-in, so the token is not kept.
    }

    String loggedInUser() throws HyphenateException {
        String user = currentUser;
        if (user == null) {
            throw new HyphenateException(USER_NOT_LOGIN, "No user is logged in");
        }
        return user;
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    void execute(Runnable task) {
        worker.execute(task);
    }

    <T> void async(Call<T> call, EMValueCallBack<T> callback) {
        execute(() -> {
            T value;
            try {
                value = call.call();
            } catch (HyphenateException e) {
                callback.onError(e.getErrorCode(), e.getMessage());
                return;
            }
            callback.onSuccess(value);
        });
    }

    void async(Call<?> call, EMCallBack callback) {
        execute(() -> {
            try {
                call.call();
            } catch (HyphenateException e) {
                callback.onError(e.getErrorCode(), e.getMessage());
                return;
            }
            callback.onSuccess();
        });
    }
}
