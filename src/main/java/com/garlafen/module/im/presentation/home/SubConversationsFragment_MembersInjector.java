/*
 * Fills the navigator and conversation item binder fields of a SubConversationsFragment from two
 * providers stored at construction. injectMembers reads each provider once per fragment and passes
 * the value to a static setter that writes the field directly. The setters can be used alone to
 * set one field.
 */
package com.garlafen.module.im.presentation.home;

import com.garlafen.module.im.IMNavigator;
import com.garlafen.module.im.adapter.ConversationItemBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubConversationsFragment_MembersInjector implements MembersInjector<SubConversationsFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  private final Provider<ConversationItemBinder> personChatBinderProvider;

  public SubConversationsFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider,
      Provider<ConversationItemBinder> personChatBinderProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
    this.personChatBinderProvider = personChatBinderProvider;
  }

  public static MembersInjector<SubConversationsFragment> create(
      Provider<IMNavigator> imNavigatorProvider,
      Provider<ConversationItemBinder> personChatBinderProvider) {
    return new SubConversationsFragment_MembersInjector(imNavigatorProvider, personChatBinderProvider);
  }

  @Override
  public void injectMembers(SubConversationsFragment instance) {
    // The navigator is set before the binder, and each provider's get runs once for this fragment.
    injectImNavigator(instance, imNavigatorProvider.get());
    injectPersonChatBinder(instance, personChatBinderProvider.get());
  }

  /**
   * Assigns the field without checks, so null is stored as given.
   */
  public static void injectImNavigator(SubConversationsFragment instance,
      IMNavigator imNavigator) {
    instance.imNavigator = imNavigator;
  }

  /**
   * Like the navigator setter, this writes the binder field directly and replaces any earlier
   * value.
   */
  public static void injectPersonChatBinder(SubConversationsFragment instance,
      ConversationItemBinder personChatBinder) {
    instance.personChatBinder = personChatBinder;
  }
}
