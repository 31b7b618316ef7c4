/*
 * Wraps one ARouter Postcard behind IPostcard, so code that routes through AppRouter sees only
 * that interface. Each with-method and setUri hands its argument to the Postcard method of the
 * same name and returns this, so calls chain on the wrapper. All extras, flags, animations and the
 * URI live in the wrapped Postcard. The getters read those values back, and each navigation form
 * passes its context, request code and callback through unchanged.
 */
package com.app.base.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The IPostcard of AppRouter: each call goes to ARouter's Postcard.
 */
class AppPostcard implements IPostcard {

	/**
	 * Holds every value the wrapper is given; the wrapper keeps no state of its own.
	 */
	private final Postcard postcard;

	/**
	 * Package-private, so only classes in the router package can wrap a Postcard.
	 */
	AppPostcard(Postcard postcard) {
		this.postcard = postcard;
	}

	/**
	 * Returns this, not the Postcard's own result, so the chain keeps the IPostcard type.
	 */
	@Override
	public IPostcard withAction(String action) {
		postcard.withAction(action);
		return this;
	}

	@Override
	public IPostcard withInt(@NonNull String name, int value) {
		postcard.withInt(name, value);
		return this;
	}

	@Override
	public IPostcard withString(@NonNull String name, @Nullable String value) {
		postcard.withString(name, value);
		return this;
	}

	@Override
	public IPostcard withParcelable(@NonNull String name, @Nullable Parcelable value) {
		postcard.withParcelable(name, value);
		return this;
	}

	@Override
	public IPostcard withBoolean(@NonNull String name, boolean value) {
		postcard.withBoolean(name, value);
		return this;
	}

	@Override
	public IPostcard withBundle(@NonNull String name, @Nullable Bundle value) {
		postcard.withBundle(name, value);
		return this;
	}

	@Override
	public IPostcard withLong(@NonNull String name, long value) {
		postcard.withLong(name, value);
		return this;
	}

	@Override
	public IPostcard withParcelableArray(@NonNull String name, Parcelable[] value) {
		postcard.withParcelableArray(name, value);
		return this;
	}

	@Override
	public IPostcard withObject(@NonNull String name, Object value) {
		postcard.withObject(name, value);
		return this;
	}

	@Override
	public IPostcard withFloat(@NonNull String name, float value) {
		postcard.withFloat(name, value);
		return this;
	}

	@Override
	public IPostcard withDouble(@NonNull String name, double value) {
		postcard.withDouble(name, value);
		return this;
	}

	@Override
	public IPostcard withByte(@NonNull String name, byte value) {
		postcard.withByte(name, value);
		return this;
	}

	@Override
	public IPostcard withShort(@NonNull String name, short value) {
		postcard.withShort(name, value);
		return this;
	}

	@Override
	public IPostcard withChar(@NonNull String name, char value) {
		postcard.withChar(name, value);
		return this;
	}

	@Override
	public IPostcard withCharSequence(@NonNull String name, @Nullable CharSequence value) {
		postcard.withCharSequence(name, value);
		return this;
	}

	@Override
	public IPostcard withParcelableArrayList(@NonNull String name, @Nullable ArrayList<? extends Parcelable> value) {
		postcard.withParcelableArrayList(name, value);
		return this;
	}

	@Override
	public IPostcard withIntegerArrayList(@NonNull String name, @Nullable ArrayList<Integer> value) {
		postcard.withIntegerArrayList(name, value);
		return this;
	}

	@Override
	public IPostcard withStringArrayList(@NonNull String key, @Nullable ArrayList<String> value) {
		postcard.withStringArrayList(key, value);
		return this;
	}

	@Override
	public IPostcard withCharSequenceArrayList(@NonNull String key, @Nullable ArrayList<CharSequence> value) {
		postcard.withCharSequenceArrayList(key, value);
		return this;
	}

	@Override
	public IPostcard withSerializable(@NonNull String key, @Nullable Serializable value) {
		postcard.withSerializable(key, value);
		return this;
	}

	@Override
	public IPostcard withByteArray(@NonNull String key, @Nullable byte[] value) {
		postcard.withByteArray(key, value);
		return this;
	}

	@Override
	public IPostcard withShortArray(@NonNull String key, @Nullable short[] value) {
		postcard.withShortArray(key, value);
		return this;
	}

	@Override
	public IPostcard withCharArray(@NonNull String key, @Nullable char[] value) {
		postcard.withCharArray(key, value);
		return this;
	}

	@Override
	public IPostcard withFloatArray(@NonNull String key, @Nullable float[] value) {
		postcard.withFloatArray(key, value);
		return this;
	}

	@Override
	public IPostcard withCharSequenceArray(@NonNull String key, @Nullable CharSequence[] value) {
		postcard.withCharSequenceArray(key, value);
		return this;
	}

	@Override
	public IPostcard withSparseParcelableArray(@NonNull String key, @Nullable SparseArray<? extends Parcelable> value) {
		postcard.withSparseParcelableArray(key, value);
		return this;
	}

	/**
	 * Takes one int, so flags are combined with or before the call, as AppErrorHandler does with
	 * FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP.
	 */
	@Override
	public IPostcard withFlags(int flag) {
		postcard.withFlags(flag);
		return this;
	}

	@Override
	public IPostcard with(Bundle bundle) {
		postcard.with(bundle);
		return this;
	}

	@Override
	public IPostcard withOptionsCompat(ActivityOptionsCompat compat) {
		postcard.withOptionsCompat(compat);
		return this;
	}

	/**
	 * Sets the URI that getUri reads back, and returns this like the with-methods.
	 */
	@Override
	public IPostcard setUri(Uri uri) {
		postcard.setUri(uri);
		return this;
	}

	/**
	 * The two animation resources are stored in the Postcard, where getEnterAnim and getExitAnim
	 * read them.
	 */
	@Override
	public IPostcard withTransition(int enterAnim, int exitAnim) {
		postcard.withTransition(enterAnim, exitAnim);
		return this;
	}

	/**
	 * The getters read from the wrapped Postcard, so they reflect every with-call made before
	 * them.
	 */
	@Override
	public Uri getUri() {
		return postcard.getUri();
	}

	@Override
	public Bundle getExtras() {
		return postcard.getExtras();
	}

	@Override
	public int getFlags() {
		return postcard.getFlags();
	}

	@Override
	public int getEnterAnim() {
		return postcard.getEnterAnim();
	}

	@Override
	public int getExitAnim() {
		return postcard.getExitAnim();
	}

	/**
	 * Only the Activity forms take a request code, since a result can come back only to an
	 * activity.
	 */
	@Override
	public void navigation(Activity mContext, int requestCode) {
		postcard.navigation(mContext, requestCode);
	}

	/**
	 * AppNavigationCallback extends NavigationCallback, so the callback goes to Postcard without a
	 * wrapper.
	 */
	@Override
	public void navigation(Activity mContext, int requestCode, AppNavigationCallback callback) {
		postcard.navigation(mContext, requestCode, callback);
	}

	/**
	 * Returns Postcard's result unchanged, and callers cast it to what the route yields.
	 */
	@Override
	public Object navigation() {
		return postcard.navigation();
	}

	/**
	 * The context form has Postcard start the page from that context.
	 */
	@Override
	public Object navigation(Context context) {
		return postcard.navigation(context);
	}

	@Override
	public Object navigation(Context context, AppNavigationCallback callback) {
		return postcard.navigation(context, callback);
	}
}
