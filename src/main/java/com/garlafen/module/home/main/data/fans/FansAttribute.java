/*
 * Describes one user row in the fans lists: avatar, display name, subtitle, a two-state button and
 * the wrapped data object.
 */
package com.garlafen.module.home.main.data.fans;

public interface FansAttribute<T> {

    String imagePath();
    String fansName();
    String fansSubtitle();
    boolean enableButton();
    String activeButtonText();
    String normalButtonText();
    void changeEnable(boolean isEnable);

    boolean isSelf();
    T getData();
    boolean isShowMore();
}
