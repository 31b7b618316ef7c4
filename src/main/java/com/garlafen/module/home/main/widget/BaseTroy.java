/*
 * Base for a view component that inflates its layout once, keeps the latest non-null data and can
 * be moved between host containers. The constructor inflates mLayoutID and calls onCreateView, so
 * subclasses set up their views there. setContainer then places the inflated view into a
 * ViewGroup, and setDataChange stores data and passes it to the subclass's onDataChange. It is
 * also a lifecycle Observer of E, so subclasses implement onChanged and can observe with the
 * LifecycleOwner set via setLifecycleOwner.
 */
package com.garlafen.module.home.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlinx.android.extensions.LayoutContainer;

public abstract class BaseTroy<T, E> implements LayoutContainer, Observer<E> {

    protected View mView;

    protected ViewGroup mLayout;

    protected T mData;

    /**
     * 界面布局id
     */
    protected int mLayoutID;

    protected Context mContext;

    protected LifecycleOwner mLifecycleOwner;

    public BaseTroy(int layoutID, Context ctx) {
        this.mLayoutID = layoutID;
        this.mContext = ctx;
        // Runs inside the constructor, so an overriding initTroy or onCreateView executes before
        // the subclass's own field initializers have run.
        initTroy();
    }

    public void setContainer(ViewGroup layout) {
        // Switching to a different container empties the old one first; passing the same container
        // again leaves its children alone.
        if (this.mLayout != layout && this.mLayout != null) {
            this.mLayout.removeAllViews();
        }
        this.mLayout = layout;
        // Once the old container is cleared, the view's parent is null and it is re-added; a view
        // still held by some parent is left there, which avoids addView's exception for a child
        // that already has a parent.
        if (mView.getParent() == null) {
            addToParent(layout);
        }
    }

    public void setDataChange(T t) {
        // Null is ignored, so mData keeps the last non-null value and onDataChange never receives
        // null.
        if (t == null) {
            return;
        }
        this.mData = t;
        onDataChange(t);
    }

    protected abstract void onDataChange(T t);

    /**
     * Empties the whole container, not only this view; mLayout is kept, so a later setContainer
     * with the same layout re-adds the view because its parent is then null.
     */
    public void clear() {
        // clear mLayout its children
        if (mLayout != null && mLayout.getChildCount() > 0) {
            mLayout.removeAllViews();
        }
    }

    /**
     * This method's T shadows the class's T; the result takes whatever view type the caller
     * assigns it to.
     */
    public <T extends View> T findViewById(int i) {
        return mView.findViewById(i);
    }

    public Context getContext() {
        return mView.getContext();
    }

    protected void initTroy() {
        // Inflated with no root, so the root element's layout_ attributes are not applied; the
        // view is attached later through addToParent.
        mView = LayoutInflater.from(mContext).inflate(mLayoutID, null, false);
        onCreateView(mView);
    }

    protected void onCreateView(View view) {

    }

    protected void addToParent(ViewGroup layout) {
        layout.addView(mView);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }
}
