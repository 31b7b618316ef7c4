/*
 * Fills the navigator and share dialog fields of a CreateNewChatFragment. The two providers are
 * stored once, and injectMembers asks each for a value every time it runs. The static setters then
 * write the values straight into the fragment, so each setter can also be used on its own.
 */
package com.garlafen.module.im.presentation.list;

import com.garlafen.module.im.IMNavigator;
import com.garlafen.module.im.dialog.ShareContentDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNewChatFragment_MembersInjector implements MembersInjector<CreateNewChatFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  private final Provider<ShareContentDialog> mDialogProvider;

  public CreateNewChatFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider,
      Provider<ShareContentDialog> mDialogProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<CreateNewChatFragment> create(
      Provider<IMNavigator> imNavigatorProvider, Provider<ShareContentDialog> mDialogProvider) {
    return new CreateNewChatFragment_MembersInjector(imNavigatorProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(CreateNewChatFragment instance) {
    // Navigator first, then dialog. Each provider's get runs once, so whether the dialog is shared
    // depends on its binding.
    injectImNavigator(instance, imNavigatorProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectImNavigator(CreateNewChatFragment instance, IMNavigator imNavigator) {
    instance.imNavigator = imNavigator;
  }

  /**
   * Overwrites the dialog field directly and does not check for null.
   */
  public static void injectMDialog(CreateNewChatFragment instance, ShareContentDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
