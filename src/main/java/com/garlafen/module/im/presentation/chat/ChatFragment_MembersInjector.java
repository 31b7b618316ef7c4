/*
 * Fills a ChatFragment's dependency fields after the fragment already exists: injectMembers
 * resolves each of fourteen providers in turn and writes each result into the matching field
 * through a static inject method. The setters assign fields directly on the instance, so
 * ChatFragment must keep those fields non-private and in this package. Providers are stored at
 * construction but resolved only during injectMembers, so each injection pass may receive new
 * objects unless a provider returns shared ones.
 */
package com.garlafen.module.im.presentation.chat;

import com.app.base.data.app.StorageManager;
import com.garlafen.module.im.IMNavigator;
import com.garlafen.module.im.adapter.CustomMsgRecvBinder;
import com.garlafen.module.im.adapter.CustomMsgSendBinder;
import com.garlafen.module.im.adapter.EmojiAdapter;
import com.garlafen.module.im.adapter.GroupInviteMsgBinder;
import com.garlafen.module.im.adapter.ImgMsgRecvBinder;
import com.garlafen.module.im.adapter.ImgMsgSendBinder;
import com.garlafen.module.im.adapter.SystemTextMsgBinder;
import com.garlafen.module.im.adapter.TextMsgRecvBinder;
import com.garlafen.module.im.adapter.TextMsgSendBinder;
import com.garlafen.module.im.adapter.VoiceMsgRecvBinder;
import com.garlafen.module.im.adapter.VoiceMsgSendBinder;
import com.hyphenate.chat.EMChatManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Provider fields are final and set only in the constructor, so one injector always draws from
   * the same fourteen providers.
   */
  private final Provider<IMNavigator> imNavigatorProvider;

  private final Provider<EmojiAdapter> emojiAdapterProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<EMChatManager> chatManagerProvider;

  /**
   * The four receive-binder providers here and the four send-binder providers below pair up by
   * message kind: image, text, voice and custom.
   */
  private final Provider<ImgMsgRecvBinder> imgMsgRecvBinderProvider;

  private final Provider<TextMsgRecvBinder> textMsgRecvBinderProvider;

  private final Provider<VoiceMsgRecvBinder> voiceMsgRecvBinderProvider;

  private final Provider<CustomMsgRecvBinder> customMsgRecvBinderProvider;

  private final Provider<ImgMsgSendBinder> imgMsgSendBinderProvider;

  private final Provider<TextMsgSendBinder> textMsgSendBinderProvider;

  private final Provider<VoiceMsgSendBinder> voiceMsgSendBinderProvider;

  private final Provider<CustomMsgSendBinder> customMsgSendBinderProvider;

  /**
   * Group-invite and system-text binders have no send and receive split, only one provider each.
   */
  private final Provider<GroupInviteMsgBinder> groupInviteMsgBinderProvider;

  private final Provider<SystemTextMsgBinder> systemTextMsgBinderProvider;

  /**
   * Every parameter type is distinct, so swapping two arguments fails to compile instead of
   * injecting the wrong object; the providers are only stored here and none is called.
   */
  public ChatFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider,
      Provider<EmojiAdapter> emojiAdapterProvider, Provider<StorageManager> storageManagerProvider,
      Provider<EMChatManager> chatManagerProvider,
      Provider<ImgMsgRecvBinder> imgMsgRecvBinderProvider,
      Provider<TextMsgRecvBinder> textMsgRecvBinderProvider,
      Provider<VoiceMsgRecvBinder> voiceMsgRecvBinderProvider,
      Provider<CustomMsgRecvBinder> customMsgRecvBinderProvider,
      Provider<ImgMsgSendBinder> imgMsgSendBinderProvider,
      Provider<TextMsgSendBinder> textMsgSendBinderProvider,
      Provider<VoiceMsgSendBinder> voiceMsgSendBinderProvider,
      Provider<CustomMsgSendBinder> customMsgSendBinderProvider,
      Provider<GroupInviteMsgBinder> groupInviteMsgBinderProvider,
      Provider<SystemTextMsgBinder> systemTextMsgBinderProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
    this.emojiAdapterProvider = emojiAdapterProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.imgMsgRecvBinderProvider = imgMsgRecvBinderProvider;
    this.textMsgRecvBinderProvider = textMsgRecvBinderProvider;
    this.voiceMsgRecvBinderProvider = voiceMsgRecvBinderProvider;
    this.customMsgRecvBinderProvider = customMsgRecvBinderProvider;
    this.imgMsgSendBinderProvider = imgMsgSendBinderProvider;
    this.textMsgSendBinderProvider = textMsgSendBinderProvider;
    this.voiceMsgSendBinderProvider = voiceMsgSendBinderProvider;
    this.customMsgSendBinderProvider = customMsgSendBinderProvider;
    this.groupInviteMsgBinderProvider = groupInviteMsgBinderProvider;
    this.systemTextMsgBinderProvider = systemTextMsgBinderProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<ChatFragment>, so callers depend only on
   * injectMembers; the arguments pass to the constructor in the same order.
   */
  public static MembersInjector<ChatFragment> create(
      Provider<IMNavigator> imNavigatorProvider, Provider<EmojiAdapter> emojiAdapterProvider,
      Provider<StorageManager> storageManagerProvider, Provider<EMChatManager> chatManagerProvider,
      Provider<ImgMsgRecvBinder> imgMsgRecvBinderProvider,
      Provider<TextMsgRecvBinder> textMsgRecvBinderProvider,
      Provider<VoiceMsgRecvBinder> voiceMsgRecvBinderProvider,
      Provider<CustomMsgRecvBinder> customMsgRecvBinderProvider,
      Provider<ImgMsgSendBinder> imgMsgSendBinderProvider,
      Provider<TextMsgSendBinder> textMsgSendBinderProvider,
      Provider<VoiceMsgSendBinder> voiceMsgSendBinderProvider,
      Provider<CustomMsgSendBinder> customMsgSendBinderProvider,
      Provider<GroupInviteMsgBinder> groupInviteMsgBinderProvider,
      Provider<SystemTextMsgBinder> systemTextMsgBinderProvider) {
    return new ChatFragment_MembersInjector(imNavigatorProvider, emojiAdapterProvider, storageManagerProvider, chatManagerProvider, imgMsgRecvBinderProvider, textMsgRecvBinderProvider, voiceMsgRecvBinderProvider, customMsgRecvBinderProvider, imgMsgSendBinderProvider, textMsgSendBinderProvider, voiceMsgSendBinderProvider, customMsgSendBinderProvider, groupInviteMsgBinderProvider, systemTextMsgBinderProvider);
  }

  /**
   * Calls each provider and then its setter in field order. If a provider throws, the fields
   * assigned before it stay set and the later ones keep their previous values, leaving the
   * fragment partly injected.
   */
  @Override
  public void injectMembers(ChatFragment instance) {
    injectImNavigator(instance, imNavigatorProvider.get());
    injectEmojiAdapter(instance, emojiAdapterProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
    injectChatManager(instance, chatManagerProvider.get());
    // Receive binders go in before send binders. The order matters only for the sequence of
    // provider calls, because no setter reads any other field.
    injectImgMsgRecvBinder(instance, imgMsgRecvBinderProvider.get());
    injectTextMsgRecvBinder(instance, textMsgRecvBinderProvider.get());
    injectVoiceMsgRecvBinder(instance, voiceMsgRecvBinderProvider.get());
    injectCustomMsgRecvBinder(instance, customMsgRecvBinderProvider.get());
    injectImgMsgSendBinder(instance, imgMsgSendBinderProvider.get());
    injectTextMsgSendBinder(instance, textMsgSendBinderProvider.get());
    injectVoiceMsgSendBinder(instance, voiceMsgSendBinderProvider.get());
    injectCustomMsgSendBinder(instance, customMsgSendBinderProvider.get());
    injectGroupInviteMsgBinder(instance, groupInviteMsgBinderProvider.get());
    injectSystemTextMsgBinder(instance, systemTextMsgBinderProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null from the provider is stored as is.
   */
  public static void injectImNavigator(ChatFragment instance, IMNavigator imNavigator) {
    instance.imNavigator = imNavigator;
  }

  public static void injectEmojiAdapter(ChatFragment instance, EmojiAdapter emojiAdapter) {
    instance.emojiAdapter = emojiAdapter;
  }

  /**
   * Each setter is public and static, so it can assign a single field on a fragment without
   * running the full injectMembers pass.
   */
  public static void injectStorageManager(ChatFragment instance, StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  /**
   * Stores the EMChatManager as supplied; this class neither creates it nor keeps a reference to
   * it.
   */
  public static void injectChatManager(ChatFragment instance, EMChatManager chatManager) {
    instance.chatManager = chatManager;
  }

  public static void injectImgMsgRecvBinder(ChatFragment instance,
      ImgMsgRecvBinder imgMsgRecvBinder) {
    instance.imgMsgRecvBinder = imgMsgRecvBinder;
  }

  public static void injectTextMsgRecvBinder(ChatFragment instance,
      TextMsgRecvBinder textMsgRecvBinder) {
    instance.textMsgRecvBinder = textMsgRecvBinder;
  }

  public static void injectVoiceMsgRecvBinder(ChatFragment instance,
      VoiceMsgRecvBinder voiceMsgRecvBinder) {
    instance.voiceMsgRecvBinder = voiceMsgRecvBinder;
  }

  public static void injectCustomMsgRecvBinder(ChatFragment instance,
      CustomMsgRecvBinder customMsgRecvBinder) {
    instance.customMsgRecvBinder = customMsgRecvBinder;
  }

  public static void injectImgMsgSendBinder(ChatFragment instance,
      ImgMsgSendBinder imgMsgSendBinder) {
    instance.imgMsgSendBinder = imgMsgSendBinder;
  }

  public static void injectTextMsgSendBinder(ChatFragment instance,
      TextMsgSendBinder textMsgSendBinder) {
    instance.textMsgSendBinder = textMsgSendBinder;
  }

  public static void injectVoiceMsgSendBinder(ChatFragment instance,
      VoiceMsgSendBinder voiceMsgSendBinder) {
    instance.voiceMsgSendBinder = voiceMsgSendBinder;
  }

  public static void injectCustomMsgSendBinder(ChatFragment instance,
      CustomMsgSendBinder customMsgSendBinder) {
    instance.customMsgSendBinder = customMsgSendBinder;
  }

  public static void injectGroupInviteMsgBinder(ChatFragment instance,
      GroupInviteMsgBinder groupInviteMsgBinder) {
    instance.groupInviteMsgBinder = groupInviteMsgBinder;
  }

  /**
   * Last setter that injectMembers calls. Adding another injected field to ChatFragment needs a
   * provider field, a constructor and create parameter, a call in injectMembers and a setter like
   * this one.
   */
  public static void injectSystemTextMsgBinder(ChatFragment instance,
      SystemTextMsgBinder systemTextMsgBinder) {
    instance.systemTextMsgBinder = systemTextMsgBinder;
  }
}
