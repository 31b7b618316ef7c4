/*
 * Dagger module that provides the EMClient from EMClient.getInstance() and the chat, group and
 * user-info managers taken from that client. Every binding is @Singleton, so each manager is
 * obtained once per component.
 */
package com.app.base.di

import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMUserInfoManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class IMModule {

    @Singleton
    @Provides
    fun provideEMClient(): EMClient {
        return EMClient.getInstance()
    }

    @Singleton
    @Provides
    fun provideChatManager(client: EMClient): EMChatManager {
        return client.chatManager()
    }

    @Singleton
    @Provides
    fun provideGroupManager(client: EMClient): EMGroupManager {
        return client.groupManager()
    }

    @Singleton
    @Provides
    fun provideUserInfoManager(client: EMClient): EMUserInfoManager {
        return client.userInfoManager()
    }
}
