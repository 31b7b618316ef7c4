/*
 * Fills four fields of a MessageHomeFragment from Dagger providers. The providers are stored once,
 * through the constructor or create, and are read again on every injectMembers call. For each
 * field, injectMembers asks its provider for a value and passes it to a static setter that assigns
 * the field directly. Because the setters write the fields directly, the fragment's fields must be
 * reachable from this package-level class. The setters can also be called one at a time to set a
 * single field without touching the others.
 */
package com.garlafen.module.im.presentation.home;

import com.garlafen.module.im.IMNavigator;
import com.garlafen.module.im.adapter.ConversationItemBinder;
import com.garlafen.module.im.dialog.OperationWindow;
import com.hyphenate.chat.EMChatManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageHomeFragment_MembersInjector implements MembersInjector<MessageHomeFragment> {
  /**
   * Supplies the navigator for each injection; get is called once per injectMembers call, never at
   * construction.
   */
  private final Provider<IMNavigator> imNavigatorProvider;

  private final Provider<ConversationItemBinder> personChatBinderProvider;

  private final Provider<OperationWindow> opWindowProvider;

  private final Provider<EMChatManager> chatManagerProvider;

  public MessageHomeFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider,
      Provider<ConversationItemBinder> personChatBinderProvider,
      Provider<OperationWindow> opWindowProvider, Provider<EMChatManager> chatManagerProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
    this.personChatBinderProvider = personChatBinderProvider;
    this.opWindowProvider = opWindowProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * Builds a new injector around the four providers; it is the same as calling the constructor.
   */
  public static MembersInjector<MessageHomeFragment> create(
      Provider<IMNavigator> imNavigatorProvider,
      Provider<ConversationItemBinder> personChatBinderProvider,
      Provider<OperationWindow> opWindowProvider, Provider<EMChatManager> chatManagerProvider) {
    return new MessageHomeFragment_MembersInjector(imNavigatorProvider, personChatBinderProvider, opWindowProvider, chatManagerProvider);
  }

  @Override
  public void injectMembers(MessageHomeFragment instance) {
    // The fields are set in this fixed order, navigator first and chat manager last, with one get
    // per provider per fragment. Whether two fragments share an instance depends on each
    // provider's binding.
    injectImNavigator(instance, imNavigatorProvider.get());
    injectPersonChatBinder(instance, personChatBinderProvider.get());
    injectOpWindow(instance, opWindowProvider.get());
    injectChatManager(instance, chatManagerProvider.get());
  }

  /**
   * Assigns without checking, so passing null leaves the field null.
   */
  public static void injectImNavigator(MessageHomeFragment instance, IMNavigator imNavigator) {
    instance.imNavigator = imNavigator;
  }

  public static void injectPersonChatBinder(MessageHomeFragment instance,
      ConversationItemBinder personChatBinder) {
    instance.personChatBinder = personChatBinder;
  }

  public static void injectOpWindow(MessageHomeFragment instance, OperationWindow opWindow) {
    instance.opWindow = opWindow;
  }

  public static void injectChatManager(MessageHomeFragment instance, EMChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
