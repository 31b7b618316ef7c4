/*
 * Declares a chainable builder for a routing request. Every with... method, with(Bundle) and
 * setUri return an IPostcard, so calls can be strung together. The get methods read back the URI,
 * extras, flags and the two animation ints. The navigation overloads end the chain: the ones
 * taking an Activity also take a request code, and the ones taking a Context or nothing return an
 * Object.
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

import java.io.Serializable;
import java.util.ArrayList;

public interface IPostcard {
	IPostcard withAction(String action);

	IPostcard withInt(@NonNull String name, int value);

	IPostcard withString(@NonNull String name, @Nullable String value);

	IPostcard withParcelable(@NonNull String name, @Nullable Parcelable value);

	IPostcard withBoolean(@NonNull String name, boolean value);

	IPostcard withBundle(@NonNull String name, @Nullable Bundle value);

	IPostcard withLong(@NonNull String name, long value);

	IPostcard withParcelableArray(@NonNull String name, Parcelable[] value);

	IPostcard withObject(@NonNull String name, Object value);

	IPostcard withFloat(@NonNull String name, float value);

	IPostcard withDouble(@NonNull String name, double value);

	IPostcard withByte(@NonNull String name, byte value);

	IPostcard withShort(@NonNull String name, short value);

	IPostcard withChar(@NonNull String name, char value);

	IPostcard withCharSequence(@NonNull String name, @Nullable CharSequence value);

	IPostcard withParcelableArrayList(@NonNull String name, @Nullable ArrayList<? extends Parcelable> value);

	IPostcard withIntegerArrayList(@NonNull String name, @Nullable ArrayList<Integer> value);

	IPostcard withStringArrayList(@NonNull String key, @Nullable ArrayList<String> value);

	IPostcard withCharSequenceArrayList(@NonNull String key, @Nullable ArrayList<CharSequence> value);

	IPostcard withSerializable(@NonNull String key, @Nullable Serializable value);

	IPostcard withByteArray(@NonNull String key, @Nullable byte[] value);

	IPostcard withShortArray(@NonNull String key, @Nullable short[] value);

	IPostcard withCharArray(@NonNull String key, @Nullable char[] value);

	IPostcard withFloatArray(@NonNull String key, @Nullable float[] value);

	IPostcard withCharSequenceArray(@NonNull String key, @Nullable CharSequence[] value);

	IPostcard withSparseParcelableArray(@NonNull String key, @Nullable SparseArray<? extends Parcelable> value);

	/**
	 * Takes a single int, and the signature does not show whether a later call replaces or adds to
	 * earlier flags; getFlags reads the value back.
	 */
	IPostcard withFlags(int flag);

	IPostcard with(Bundle bundle);

	IPostcard setUri(Uri uri);

	/**
	 * The two ints are read back through getEnterAnim and getExitAnim below.
	 */
	IPostcard withTransition(int enterAnim, int exitAnim);

	IPostcard withOptionsCompat(ActivityOptionsCompat compat);

	Uri getUri();

	Bundle getExtras();

	int getFlags();

	int getEnterAnim();

	int getExitAnim();

	/**
	 * The Activity overloads return nothing, while the Context and no-argument overloads return an
	 * Object, so what a caller gets back depends on the overload it picks.
	 */
	void navigation(Activity mContext, int requestCode);

	void navigation(Activity mContext, int requestCode, AppNavigationCallback callback);

	Object navigation();

	Object navigation(Context context);

	Object navigation(Context context, AppNavigationCallback callback);
}
