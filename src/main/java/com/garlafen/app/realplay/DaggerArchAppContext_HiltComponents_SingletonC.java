/*
 * Wires the application's object graph as a tree of components, each handing its own providers and
 * its parents' providers to the objects it builds. The root holds app-wide services (service
 * factory, data source, storage, router, schedulers, chat client and managers) and creates
 * builders for retained-activity and service components. A retained-activity component creates
 * activity components; those create fragment, view and view-model components, and each child keeps
 * references to its parents. Memoized providers are wrapped in DoubleCheck, giving one instance
 * per owning component, while plain SwitchingProvider instances and the small factory methods
 * build a new object on every call. Each SwitchingProvider picks what to build from an integer id
 * and reads its dependencies from the owning component's provider fields only when get() runs, so
 * every such field must be assigned before the first get().
 */
package com.garlafen.app.realplay;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.android.base.concurrent.DispatcherProvider;
import com.android.base.concurrent.SchedulerProvider;
import com.android.common.gallery.GalleryActivity;
import com.android.common.web.ActivityWebFragment;
import com.android.common.web.BrowserActivity;
import com.android.common.web.WebEditFragment;
import com.android.common.web.WebEditFragment_MembersInjector;
import com.android.sdk.net.core.service.ServiceFactory;
import com.app.base.AppContext_MembersInjector;
import com.app.base.app.ErrorHandler;
import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.app.base.di.AppModule;
import com.app.base.di.AppModule_ProvideAppRouterFactory;
import com.app.base.di.AppModule_ProvideDispatcherProviderFactory;
import com.app.base.di.AppModule_ProvideSchedulerProviderFactory;
import com.app.base.di.DataModule;
import com.app.base.di.DataModule_ProvideErrorHandlerFactory;
import com.app.base.di.DataModule_ProvideServiceFactoryFactory;
import com.app.base.di.DataModule_ProvideUserDataSourceFactory;
import com.app.base.di.IMModule;
import com.app.base.di.IMModule_ProvideChatManagerFactory;
import com.app.base.di.IMModule_ProvideEMClientFactory;
import com.app.base.di.IMModule_ProvideGroupManagerFactory;
import com.app.base.di.IMModule_ProvideUserInfoManagerFactory;
import com.app.base.mvvm.GroupViewModel;
import com.app.base.mvvm.GroupViewModel_Factory;
import com.app.base.mvvm.GroupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.base.mvvm.GroupViewModel_MembersInjector;
import com.app.base.router.AppRouter;
import com.app.base.window.CommentInputPopup;
import com.app.base.window.ConfirmWindow;
import com.app.base.window.CreateFolderPopup;
import com.app.base.window.InputWindow;
import com.garlafen.fanstown.module.video.VideoNavigator;
import com.garlafen.fanstown.module.video.WorksDetailActivity;
import com.garlafen.fanstown.module.video.adapter.ChildCommentBinder;
import com.garlafen.fanstown.module.video.adapter.CommentItemBinder;
import com.garlafen.fanstown.module.video.adapter.LoopVideoItemAdapter;
import com.garlafen.fanstown.module.video.common.VideoEventCenter;
import com.garlafen.fanstown.module.video.data.VideoApi;
import com.garlafen.fanstown.module.video.injection.VideoInjectionModule_ProvidesVideoApiFactory;
import com.garlafen.fanstown.module.video.presentation.detail.AllFriendsFragment;
import com.garlafen.fanstown.module.video.presentation.detail.BoxIntroFragment;
import com.garlafen.fanstown.module.video.presentation.detail.BoxIntroFragment_MembersInjector;
import com.garlafen.fanstown.module.video.presentation.detail.BoxVideoDetailFragment;
import com.garlafen.fanstown.module.video.presentation.detail.BoxVideoDetailFragment_MembersInjector;
import com.garlafen.fanstown.module.video.presentation.detail.CommentFragment;
import com.garlafen.fanstown.module.video.presentation.detail.CommentFragment_MembersInjector;
import com.garlafen.fanstown.module.video.presentation.detail.CommentsViewModel;
import com.garlafen.fanstown.module.video.presentation.detail.CommentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.fanstown.module.video.presentation.detail.ImageModelFragment;
import com.garlafen.fanstown.module.video.presentation.detail.ImageModelFragment_MembersInjector;
import com.garlafen.fanstown.module.video.presentation.detail.StaticIntroFragment;
import com.garlafen.fanstown.module.video.presentation.detail.StaticIntroFragment_MembersInjector;
import com.garlafen.fanstown.module.video.presentation.detail.VideoPlayViewModel;
import com.garlafen.fanstown.module.video.presentation.detail.VideoPlayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.fanstown.module.video.presentation.edit.EditFragment;
import com.garlafen.fanstown.module.video.presentation.edit.EditFragment_MembersInjector;
import com.garlafen.fanstown.module.video.presentation.edit.EmptyPortfolioWindow;
import com.garlafen.fanstown.module.video.presentation.edit.PortfolioListWindow;
import com.garlafen.fanstown.module.video.presentation.loop.CommentDialogFragment;
import com.garlafen.fanstown.module.video.presentation.loop.CommentDialogFragment_MembersInjector;
import com.garlafen.fanstown.module.video.presentation.loop.LoopPlayViewModel;
import com.garlafen.fanstown.module.video.presentation.loop.LoopPlayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.fanstown.module.video.presentation.loop.LoopVideoFragment;
import com.garlafen.fanstown.module.video.presentation.loop.LoopVideoFragment_MembersInjector;
import com.garlafen.fanstown.module.video.presentation.report.ReportFragment;
import com.garlafen.fanstown.module.video.widgets.OperateWindow;
import com.garlafen.fanstown.module.video.widgets.window.CollectAddedWindow;
import com.garlafen.fanstown.module.video.widgets.window.DownloadWindow;
import com.garlafen.fanstown.module.video.widgets.window.SelectFolderWindow;
import com.garlafen.fanstown.module.video.widgets.window.SelectPublicAlbumWindow;
import com.garlafen.fanstown.module.video.widgets.window.ShareContentDialog;
import com.garlafen.module.account.AccountActivity;
import com.garlafen.module.account.AccountActivity_MembersInjector;
import com.garlafen.module.account.AccountNavigator;
import com.garlafen.module.account.data.AccountApi;
import com.garlafen.module.account.injection.AccountInjectionModule_ProvideAccountApiFactory;
import com.garlafen.module.account.login.AccountForgotPwdStep1Fragment;
import com.garlafen.module.account.login.AccountForgotPwdStep1Fragment_MembersInjector;
import com.garlafen.module.account.login.AccountForgotPwdStep2Fragment;
import com.garlafen.module.account.login.AccountForgotPwdStep2Fragment_MembersInjector;
import com.garlafen.module.account.login.AccountLoginFragment;
import com.garlafen.module.account.login.AccountLoginFragment_MembersInjector;
import com.garlafen.module.account.login.AccountSignUpFragment;
import com.garlafen.module.account.login.AccountSignUpFragment_MembersInjector;
import com.garlafen.module.account.login.LoginFragment;
import com.garlafen.module.account.login.LoginFragment_MembersInjector;
import com.garlafen.module.account.login.LoginViewModel;
import com.garlafen.module.account.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.box.BoxActivity;
import com.garlafen.module.box.BoxNavigator;
import com.garlafen.module.box.adapter.AlbumBinder;
import com.garlafen.module.box.adapter.MinusAppItemBinder;
import com.garlafen.module.box.adapter.MinusGroupAlbumItemBinder;
import com.garlafen.module.box.adapter.MinusMoreItemBinder;
import com.garlafen.module.box.adapter.MinusPersonalAlbumItemBinder;
import com.garlafen.module.box.common.BoxEventCenter;
import com.garlafen.module.box.data.BoxApi;
import com.garlafen.module.box.injection.BoxInjectionModule_Companion_ProvidesVideoApiFactory;
import com.garlafen.module.box.presentation.album.AddCollectionFragment;
import com.garlafen.module.box.presentation.album.AddCollectionFragment_MembersInjector;
import com.garlafen.module.box.presentation.album.AddWorksFragment;
import com.garlafen.module.box.presentation.album.AddWorksFragment_MembersInjector;
import com.garlafen.module.box.presentation.album.AlbumContentFragment;
import com.garlafen.module.box.presentation.album.ManageListFragment;
import com.garlafen.module.box.presentation.album.ManageListFragment_MembersInjector;
import com.garlafen.module.box.presentation.album.SelectBoxWindow;
import com.garlafen.module.box.presentation.app.AppDetailFragment;
import com.garlafen.module.box.presentation.box.AddBoxMemberFragment;
import com.garlafen.module.box.presentation.box.AddBoxMemberFragment_MembersInjector;
import com.garlafen.module.box.presentation.box.AddBoxPageFragment;
import com.garlafen.module.box.presentation.box.AddBoxPageFragment_MembersInjector;
import com.garlafen.module.box.presentation.box.BoxDeviceModel;
import com.garlafen.module.box.presentation.box.BoxDeviceModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.box.presentation.box.BoxDevicePageFragment;
import com.garlafen.module.box.presentation.box.BoxDevicePageFragment_MembersInjector;
import com.garlafen.module.box.presentation.box.BoxMainFragment;
import com.garlafen.module.box.presentation.box.BoxViewModel;
import com.garlafen.module.box.presentation.box.BoxViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.box.presentation.box.DeviceGroupFragment;
import com.garlafen.module.box.presentation.box.DeviceListFragment;
import com.garlafen.module.box.presentation.box.DeviceListFragment_MembersInjector;
import com.garlafen.module.box.presentation.box.DeviceViewModel;
import com.garlafen.module.box.presentation.box.DeviceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.box.presentation.box.MemberFragment;
import com.garlafen.module.box.presentation.box.MemberFragment_MembersInjector;
import com.garlafen.module.box.presentation.box.MinusPageFragment;
import com.garlafen.module.box.presentation.box.MinusPageFragment_MembersInjector;
import com.garlafen.module.box.presentation.box.SubAppViewModel;
import com.garlafen.module.box.presentation.box.SubAppViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.box.presentation.play.BoxControlFragment;
import com.garlafen.module.box.presentation.play.BoxControlFragment_MembersInjector;
import com.garlafen.module.box.presentation.play.ControlViewModel;
import com.garlafen.module.box.presentation.play.ControlViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.box.presentation.video.VideoPlayerFragment;
import com.garlafen.module.box.widgets.ControlGuidePop;
import com.garlafen.module.home.launcher.AppLauncherActivity;
import com.garlafen.module.home.launcher.AppLauncherActivity_MembersInjector;
import com.garlafen.module.home.launcher.LauncherViewModel;
import com.garlafen.module.home.launcher.LauncherViewModel_Factory;
import com.garlafen.module.home.launcher.LauncherViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.launcher.LauncherViewModel_MembersInjector;
import com.garlafen.module.home.main.MainActivity;
import com.garlafen.module.home.main.MainActivity_MembersInjector;
import com.garlafen.module.home.main.MainFragment;
import com.garlafen.module.home.main.MainFragment_MembersInjector;
import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.SharedViewModel;
import com.garlafen.module.home.main.SharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.adapter.SpecialTopicAdapter;
import com.garlafen.module.home.main.adapter.WorksItemBinder;
import com.garlafen.module.home.main.common.MainEventCenter;
import com.garlafen.module.home.main.data.MainApi;
import com.garlafen.module.home.main.data.fans.FansUser;
import com.garlafen.module.home.main.data.fans.MutualUser;
import com.garlafen.module.home.main.data.fans.SearchUser;
import com.garlafen.module.home.main.injection.MainInjectionModule_ProvideAccountApiFactory;
import com.garlafen.module.home.main.presentation.activity.SplashActivityFragment;
import com.garlafen.module.home.main.presentation.activity.SplashActivityFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.box.IdeaFragment;
import com.garlafen.module.home.main.presentation.box.IdeaFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.creation.CameraFragment;
import com.garlafen.module.home.main.presentation.creation.CameraFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.creation.CreationFragment;
import com.garlafen.module.home.main.presentation.creation.CreationFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.creation.CreationViewModel;
import com.garlafen.module.home.main.presentation.creation.CreationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.presentation.creation.MediaViewModel;
import com.garlafen.module.home.main.presentation.creation.MediaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.presentation.creation.VideoPreviewFragment;
import com.garlafen.module.home.main.presentation.creation.VideoPreviewFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.feed.FeedFragment;
import com.garlafen.module.home.main.presentation.feed.FeedFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.feed.FeedItemBinder;
import com.garlafen.module.home.main.presentation.feed.FeedTypeWindow;
import com.garlafen.module.home.main.presentation.feed.FeedViewModel;
import com.garlafen.module.home.main.presentation.feed.FeedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.presentation.feed.list.LabelItemBinder;
import com.garlafen.module.home.main.presentation.feed.list.SecondaryListFragment;
import com.garlafen.module.home.main.presentation.feed.list.SecondaryListFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.feed.list.SpecialTopicFragment;
import com.garlafen.module.home.main.presentation.feed.list.SpecialTopicFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.feed.list.VideoListFragment;
import com.garlafen.module.home.main.presentation.feed.list.VideoListFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.feed.list.WeeklyFragment;
import com.garlafen.module.home.main.presentation.feed.list.WeeklyFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.feed.search.FansViewModel;
import com.garlafen.module.home.main.presentation.feed.search.FansViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.presentation.feed.search.FilterItemBinder;
import com.garlafen.module.home.main.presentation.feed.search.ResultUserFragment;
import com.garlafen.module.home.main.presentation.feed.search.ResultUserFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.feed.search.SearchFragment;
import com.garlafen.module.home.main.presentation.feed.search.SearchFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.feed.search.SearchItem;
import com.garlafen.module.home.main.presentation.feed.search.SearchResultFragment;
import com.garlafen.module.home.main.presentation.feed.search.SearchResultFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.feed.search.SearchResultListFragment;
import com.garlafen.module.home.main.presentation.feed.search.SearchResultListFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.MeFragment;
import com.garlafen.module.home.main.presentation.me.MeFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.MeViewModel;
import com.garlafen.module.home.main.presentation.me.MeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.presentation.me.list.AddUserFragment;
import com.garlafen.module.home.main.presentation.me.list.AddUserFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.list.BottomListWindow;
import com.garlafen.module.home.main.presentation.me.list.FansListFragment;
import com.garlafen.module.home.main.presentation.me.list.FansListFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.list.InterestListFragment;
import com.garlafen.module.home.main.presentation.me.list.InterestListFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.list.InterestViewModel;
import com.garlafen.module.home.main.presentation.me.list.InterestViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.presentation.me.list.ListGroupFragment;
import com.garlafen.module.home.main.presentation.me.list.MutualListFragment;
import com.garlafen.module.home.main.presentation.me.list.MutualListFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.list.MutualViewModel;
import com.garlafen.module.home.main.presentation.me.list.MutualViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.presentation.me.list.SuccessPop;
import com.garlafen.module.home.main.presentation.me.settings.AboutFragment;
import com.garlafen.module.home.main.presentation.me.settings.AboutFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.settings.DestroyFragment;
import com.garlafen.module.home.main.presentation.me.settings.DestroyFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.settings.DestroyTermFragment;
import com.garlafen.module.home.main.presentation.me.settings.DestroyTermFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.settings.DestroyViewModel;
import com.garlafen.module.home.main.presentation.me.settings.DestroyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.presentation.me.settings.IssuesFragment;
import com.garlafen.module.home.main.presentation.me.settings.IssuesFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.settings.IssuesViewModel;
import com.garlafen.module.home.main.presentation.me.settings.IssuesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.presentation.me.settings.PassWordFragment;
import com.garlafen.module.home.main.presentation.me.settings.PassWordFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.settings.PasswordViewModel;
import com.garlafen.module.home.main.presentation.me.settings.PasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.presentation.me.settings.SettingsFragment;
import com.garlafen.module.home.main.presentation.me.settings.SettingsFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.settings.YoungFragment;
import com.garlafen.module.home.main.presentation.me.settings.YoungFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.user.InfoViewModel;
import com.garlafen.module.home.main.presentation.me.user.InfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.presentation.me.user.InputFragment;
import com.garlafen.module.home.main.presentation.me.user.InputFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.user.UserInfoBinder;
import com.garlafen.module.home.main.presentation.me.user.UserInfoFragment;
import com.garlafen.module.home.main.presentation.me.user.UserInfoFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.video.CollectVideoItemBinder;
import com.garlafen.module.home.main.presentation.me.video.CollectVideoListFragment;
import com.garlafen.module.home.main.presentation.me.video.CollectVideoListFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.me.video.FolderItemBinder;
import com.garlafen.module.home.main.presentation.me.video.MyWorksFragment;
import com.garlafen.module.home.main.presentation.me.video.PortfolioItemBinder;
import com.garlafen.module.home.main.presentation.me.video.VideoFolderFragment;
import com.garlafen.module.home.main.presentation.me.video.VideoFolderFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.multiplex.FansItemBinder;
import com.garlafen.module.home.main.presentation.scan.ScanFragment;
import com.garlafen.module.home.main.presentation.scan.ScanFragment_MembersInjector;
import com.garlafen.module.home.main.presentation.scan.ScanViewModel;
import com.garlafen.module.home.main.presentation.scan.ScanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.home.main.widget.CreationSubmitWindow;
import com.garlafen.module.home.main.widget.FileUploadProgressWindow;
import com.garlafen.module.home.main.widget.SearchTitle;
import com.garlafen.module.home.main.widget.SearchTitle_MembersInjector;
import com.garlafen.module.home.main.widget.WeeklyExpandWindow;
import com.garlafen.module.im.IMActivity;
import com.garlafen.module.im.IMNavigator;
import com.garlafen.module.im.IMViewModel;
import com.garlafen.module.im.IMViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.im.adapter.ConversationItemBinder;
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
import com.garlafen.module.im.data.IMApi;
import com.garlafen.module.im.data.MessageViewModel;
import com.garlafen.module.im.data.MessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.im.dialog.InputCommentWindow;
import com.garlafen.module.im.dialog.OperationWindow;
import com.garlafen.module.im.presentation.chat.ChatFragment;
import com.garlafen.module.im.presentation.chat.ChatFragment_MembersInjector;
import com.garlafen.module.im.presentation.home.MessageHomeFragment;
import com.garlafen.module.im.presentation.home.MessageHomeFragment_MembersInjector;
import com.garlafen.module.im.presentation.home.SelectorFragment;
import com.garlafen.module.im.presentation.home.SharedFragment;
import com.garlafen.module.im.presentation.home.SharedFragment_MembersInjector;
import com.garlafen.module.im.presentation.home.SubConversationsFragment;
import com.garlafen.module.im.presentation.home.SubConversationsFragment_MembersInjector;
import com.garlafen.module.im.presentation.list.AtMeFragment;
import com.garlafen.module.im.presentation.list.AtMeFragment_MembersInjector;
import com.garlafen.module.im.presentation.list.CreateNewChatFragment;
import com.garlafen.module.im.presentation.list.CreateNewChatFragment_MembersInjector;
import com.garlafen.module.im.presentation.list.GroupCreateFragment;
import com.garlafen.module.im.presentation.list.GroupCreateFragment_MembersInjector;
import com.garlafen.module.im.presentation.list.LikeFragment;
import com.garlafen.module.im.presentation.list.LikeFragment_MembersInjector;
import com.garlafen.module.im.presentation.list.NewFollowerFragment;
import com.garlafen.module.im.presentation.list.NewFollowerFragment_MembersInjector;
import com.garlafen.module.im.presentation.list.ReplyListFragment;
import com.garlafen.module.im.presentation.list.ReplyListFragment_MembersInjector;
import com.garlafen.module.im.presentation.list.ReplyViewModel;
import com.garlafen.module.im.presentation.list.ReplyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.im.presentation.list.SystemMsgFragment;
import com.garlafen.module.im.presentation.list.SystemMsgFragment_MembersInjector;
import com.garlafen.module.im.presentation.list.UserAddFragment;
import com.garlafen.module.im.presentation.list.UserRemoveFragment;
import com.garlafen.module.im.presentation.push.PushSettingsFragment;
import com.garlafen.module.im.presentation.push.PushSettingsFragment_MembersInjector;
import com.garlafen.module.im.presentation.push.PushSettingsViewModel;
import com.garlafen.module.im.presentation.push.PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garlafen.module.im.presentation.settings.GroupSettingsFragment;
import com.garlafen.module.im.presentation.settings.GroupSettingsFragment_MembersInjector;
import com.garlafen.module.im.presentation.settings.GroupUserFragment;
import com.garlafen.module.im.presentation.settings.GroupUserFragment_MembersInjector;
import com.garlafen.module.im.presentation.settings.SetNameFragment;
import com.garlafen.module.im.presentation.settings.SetNameFragment_MembersInjector;
import com.garlafen.module.im.presentation.settings.SettingViewModel;
import com.garlafen.module.im.presentation.settings.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMUserInfoManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component, reachable only through Builder because the constructor is private. The nested
 * classes are static, so they reach its modules and provider fields through the singletonC
 * reference they are given rather than through an enclosing instance.
 */
public final class DaggerArchAppContext_HiltComponents_SingletonC extends ArchAppContext_HiltComponents.SingletonC {
  /**
   * Supplies the application Context used to build StorageManager and AppDataSource, and the
   * Application passed to the view model factory. Builder.build refuses to run without it.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Source of the router, scheduler and dispatcher providers. Builder creates a fresh AppModule
   * when none was set.
   */
  private final AppModule appModule;

  /**
   * Source of the service factory, the app data source and the error handler. Builder falls back
   * to a new DataModule when none was set.
   */
  private final DataModule dataModule;

  /**
   * Source of the EMClient and of the chat, group and user-info managers derived from that client.
   * Builder falls back to a new IMModule when none was set.
   */
  private final IMModule iMModule;

  /**
   * Self reference handed to every nested provider and builder so static nested classes can read
   * this component's modules and provider fields. Every child component stores this same object,
   * so all of them share the singleton providers below.
   */
  private final DaggerArchAppContext_HiltComponents_SingletonC singletonC = this;

  /**
   * Memoized in initialize. AppDataSource construction and every API provider in ViewModelCImpl
   * call get() on it, so all of them work from one ServiceFactory instance for the lifetime of
   * this component.
   */
  private Provider<ServiceFactory> provideServiceFactoryProvider;

  /**
   * Memoized scheduler source. It is read eagerly during application injection and again when
   * AppDataSource is first built, and both reads get the same object.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * Memoized StorageManager, built from the application Context. Fragments, activities, views and
   * many view models read it, and all of them see one shared instance.
   */
  private Provider<StorageManager> storageManagerProvider;

  /**
   * Memoized AppDataSource (id 0). Its first get() pulls the service factory, scheduler and
   * storage manager providers in turn, so those three are created no later than the data source.
   */
  private Provider<AppDataSource> provideUserDataSourceProvider;

  /**
   * Memoized ErrorHandler, handed to the application and to the account, me and settings
   * fragments.
   */
  private Provider<ErrorHandler> provideErrorHandlerProvider;

  /**
   * Memoized AppRouter. Each navigator in ActivityCImpl and each BoxNavigator is given this one
   * router, even though the navigators themselves are per activity or per call.
   */
  private Provider<AppRouter> provideAppRouterProvider;

  /**
   * Memoized DispatcherProvider, read eagerly during application injection and later by MeFragment
   * and SettingsFragment.
   */
  private Provider<DispatcherProvider> provideDispatcherProvider;

  /**
   * Memoized chat client (id 7). The chat, group and user-info manager providers each call get()
   * on this one field, so all three managers come from the same EMClient.
   */
  private Provider<EMClient> provideEMClientProvider;

  /**
   * Memoized chat manager, built from the shared EMClient the first time ChatFragment,
   * MessageHomeFragment or one of the chat-using view models asks for it.
   */
  private Provider<EMChatManager> provideChatManagerProvider;

  /**
   * Memoized group manager, derived from the shared EMClient. GroupViewModel receives it through
   * members injection after construction.
   */
  private Provider<EMGroupManager> provideGroupManagerProvider;

  /**
   * Memoized user-info manager, derived from the shared EMClient and read by MessageViewModel and
   * SharedViewModel.
   */
  private Provider<EMUserInfoManager> provideUserInfoManagerProvider;

  /**
   * Private so that only Builder.build can create the component, after it has filled in defaults
   * for the optional modules.
   */
  private DaggerArchAppContext_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam, DataModule dataModuleParam,
      IMModule iMModuleParam) {
    // The modules are stored before initialize runs. The SwitchingProvider cases read
    // singletonC.dataModule, appModule, iMModule and applicationContextModule when get() is
    // called, so these fields have to be set before any provider can be used.
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;
    this.dataModule = dataModuleParam;
    this.iMModule = iMModuleParam;
    initialize(appModuleParam, applicationContextModuleParam, dataModuleParam, iMModuleParam);

  }

  /**
   * Entry point for creating the component: set the modules on the returned Builder, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates every singleton provider but builds no objects, because a DoubleCheck wrapper runs its
   * SwitchingProvider only on the first get(). After that first call, the same instance is
   * returned to every caller, with thread-safe publication.
   */
  private void initialize(final AppModule appModuleParam,
      final ApplicationContextModule applicationContextModuleParam, DataModule dataModuleParam,
      IMModule iMModuleParam) {
    // The id passed to SwitchingProvider selects the case in its switch: 1 builds the
    // ServiceFactory, 2 the SchedulerProvider, 3 the StorageManager, and so on up to 10.
    this.provideServiceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ServiceFactory>(singletonC, 1));
    this.provideSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<SchedulerProvider>(singletonC, 2));
    this.storageManagerProvider = DoubleCheck.provider(new SwitchingProvider<StorageManager>(singletonC, 3));
    // Assigned after ids 1 to 3 but given id 0. Because each case reads sibling fields only at
    // get() time, assignment order here does not matter as long as initialize has finished before
    // the first lookup.
    this.provideUserDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AppDataSource>(singletonC, 0));
    this.provideErrorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(singletonC, 4));
    this.provideAppRouterProvider = DoubleCheck.provider(new SwitchingProvider<AppRouter>(singletonC, 5));
    this.provideDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(singletonC, 6));
    // Ids 8 to 10 below each resolve provideEMClientProvider inside their own case, so whichever
    // manager is requested first also triggers the one-time creation of the client.
    this.provideEMClientProvider = DoubleCheck.provider(new SwitchingProvider<EMClient>(singletonC, 7));
    this.provideChatManagerProvider = DoubleCheck.provider(new SwitchingProvider<EMChatManager>(singletonC, 8));
    this.provideGroupManagerProvider = DoubleCheck.provider(new SwitchingProvider<EMGroupManager>(singletonC, 9));
    this.provideUserInfoManagerProvider = DoubleCheck.provider(new SwitchingProvider<EMUserInfoManager>(singletonC, 10));
  }

  @Override
  public void injectArchAppContext(ArchAppContext archAppContext) {
    injectArchAppContext2(archAppContext);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Five members are handed DoubleCheck.lazy wrappers, so their objects are not built until the
   * application first reads them. The scheduler and dispatcher providers are resolved right away,
   * which creates those two singletons during injection.
   */
  private ArchAppContext injectArchAppContext2(ArchAppContext instance) {
    // Wrapping an already memoized provider in a Lazy still yields the single shared instance. The
    // Lazy only defers the moment of creation, for example until the application first needs the
    // data source.
    AppContext_MembersInjector.injectAppDataSource(instance, DoubleCheck.lazy(provideUserDataSourceProvider));
    AppContext_MembersInjector.injectErrorHandler(instance, DoubleCheck.lazy(provideErrorHandlerProvider));
    AppContext_MembersInjector.injectServiceFactory(instance, DoubleCheck.lazy(provideServiceFactoryProvider));
    AppContext_MembersInjector.injectAppRouter(instance, DoubleCheck.lazy(provideAppRouterProvider));
    AppContext_MembersInjector.injectStorageManager(instance, DoubleCheck.lazy(storageManagerProvider));
    // Eager get(): the scheduler is created here, so a failure in AppModule's scheduler factory
    // would surface during application injection rather than on first use.
    AppContext_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
    AppContext_MembersInjector.injectDispatcherProvider(instance, provideDispatcherProvider.get());
    return instance;
  }

  /**
   * Single provider class that stands in for eleven bindings. It builds whichever object its id
   * selects, reading dependencies from the root component each time get() runs, which keeps one
   * class instead of one factory per binding.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    /**
     * Fixed at construction. It selects the switch case, and a value outside 0 to 10 ends in an
     * AssertionError.
     */
    private final int id;

    SwitchingProvider(DaggerArchAppContext_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The unchecked cast to T is sound only because initialize pairs each id with the matching
      // type parameter; giving an id to the wrong Provider field would fail with a
      // ClassCastException at the caller.
      switch (id) {
        case 0: // com.app.base.data.app.AppDataSource 
        // Worked case: the first request for AppDataSource calls get() on ids 1, 2 and 3 in
        // argument order, building the ServiceFactory, SchedulerProvider and StorageManager if
        // they do not exist yet, then passes them with a fresh application Context to the data
        // module.
        return (T) DataModule_ProvideUserDataSourceFactory.provideUserDataSource(singletonC.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideServiceFactoryProvider.get(), singletonC.provideSchedulerProvider.get(), singletonC.storageManagerProvider.get());

        case 1: // com.android.sdk.net.core.service.ServiceFactory 
        return (T) DataModule_ProvideServiceFactoryFactory.provideServiceFactory(singletonC.dataModule);

        case 2: // com.android.base.concurrent.SchedulerProvider 
        return (T) AppModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(singletonC.appModule);

        case 3: // com.app.base.data.app.StorageManager 
        // Built with its constructor rather than through a module method. Because the provider is
        // memoized, the whole app shares this one StorageManager.
        return (T) new StorageManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 4: // com.app.base.app.ErrorHandler 
        return (T) DataModule_ProvideErrorHandlerFactory.provideErrorHandler(singletonC.dataModule);

        case 5: // com.app.base.router.AppRouter 
        return (T) AppModule_ProvideAppRouterFactory.provideAppRouter(singletonC.appModule);

        case 6: // com.android.base.concurrent.DispatcherProvider 
        return (T) AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(singletonC.appModule);

        case 7: // com.hyphenate.chat.EMClient 
        return (T) IMModule_ProvideEMClientFactory.provideEMClient(singletonC.iMModule);

        case 8: // com.hyphenate.chat.EMChatManager 
        // Worked case: requesting the chat manager first calls provideEMClientProvider.get(),
        // which builds the client through id 7 once. A later request for the group manager (id 9)
        // reuses that same client.
        return (T) IMModule_ProvideChatManagerFactory.provideChatManager(singletonC.iMModule, singletonC.provideEMClientProvider.get());

        case 9: // com.hyphenate.chat.EMGroupManager 
        return (T) IMModule_ProvideGroupManagerFactory.provideGroupManager(singletonC.iMModule, singletonC.provideEMClientProvider.get());

        case 10: // com.hyphenate.chat.EMUserInfoManager 
        return (T) IMModule_ProvideUserInfoManagerFactory.provideUserInfoManager(singletonC.iMModule, singletonC.provideEMClientProvider.get());

        // Reached only if an id with no matching case was passed in; the id is put into the error
        // so the bad value is visible.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Takes no runtime input, so build() can be called right away and never fails a requirement
   * check.
   */
  private static final class ActivityRetainedCBuilder implements ArchAppContext_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerArchAppContext_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ArchAppContext_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Collects the Service instance required by the service component before it is built.
   */
  private static final class ServiceCBuilder implements ArchAppContext_HiltComponents.ServiceC.Builder {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerArchAppContext_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull rejects a null service immediately with a NullPointerException, so a missing
      // value is reported at the call site rather than later in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ArchAppContext_HiltComponents.ServiceC build() {
      // Throws an IllegalStateException naming Service when service() was never called, so a
      // service component cannot be built without its instance.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Collects the View for a component that sits under a specific fragment; it keeps all three
   * ancestors so the result can reach singleton, activity and fragment bindings.
   */
  private static final class ViewWithFragmentCBuilder implements ArchAppContext_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null at once with a NullPointerException, leaving build() to catch only the case
      // where view() was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ArchAppContext_HiltComponents.ViewWithFragmentC build() {
      // Throws an IllegalStateException when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Collects the Fragment for a fragment component scoped under one activity component.
   */
  private static final class FragmentCBuilder implements ArchAppContext_HiltComponents.FragmentC.Builder {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment is rejected here with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ArchAppContext_HiltComponents.FragmentC build() {
      // Throws an IllegalStateException when fragment() was never called. Otherwise the new
      // FragmentCImpl shares the caller's activity and retained components, and therefore their
      // memoized navigators and event centers.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Collects the View for a component scoped directly under an activity, with no fragment parent.
   */
  private static final class ViewCBuilder implements ArchAppContext_HiltComponents.ViewC.Builder {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ArchAppContext_HiltComponents.ViewC build() {
      // Throws an IllegalStateException when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the SavedStateHandle for a view-model component. It has no activity parent, so
   * objects built there cannot reach activity-scoped navigators or event centers.
   */
  private static final class ViewModelCBuilder implements ArchAppContext_HiltComponents.ViewModelC.Builder {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle with a NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ArchAppContext_HiltComponents.ViewModelC build() {
      // Throws an IllegalStateException when savedStateHandle() was never called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Collects the Activity for an activity component under the retained component that created this
   * builder.
   */
  private static final class ActivityCBuilder implements ArchAppContext_HiltComponents.ActivityC.Builder {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects a null activity with a NullPointerException. Everything built from this component,
      // including each window and adapter in FragmentCImpl, is bound to the activity stored here.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ArchAppContext_HiltComponents.ActivityC build() {
      // Throws an IllegalStateException when activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Gathers the modules for the root component; only the application context module is required,
   * and the others have defaults.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private DataModule dataModule;

    private IMModule iMModule;

    private Builder() {
    }

    /**
     * Each setter rejects null immediately with a NullPointerException, so passing null cannot be
     * used to ask for the default module; leave the setter uncalled instead.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Checks that the argument is non-null and then drops it. Nothing is stored, so calling this
     * method has no effect on the component that build() produces.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder iMModule(IMModule iMModule) {
      this.iMModule = Preconditions.checkNotNull(iMModule);
      return this;
    }

    /**
     * Worked case: with only applicationContextModule set, build() creates new AppModule,
     * DataModule and IMModule instances. With applicationContextModule unset, it throws
     * IllegalStateException before the constructor runs.
     */
    public ArchAppContext_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Checked between the defaulted modules. Because the check throws, a builder missing this
      // module never reaches the constructor.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (iMModule == null) {
        this.iMModule = new IMModule();
      }
      // The modules now held by the builder are moved into the component. Calling build() twice
      // returns two separate components, each with its own singleton providers.
      return new DaggerArchAppContext_HiltComponents_SingletonC(appModule, applicationContextModule, dataModule, iMModule);
    }
  }

  /**
   * Service component. It stores only its root parent; the Service passed to the constructor is
   * not kept, and it declares no injection methods.
   */
  private static final class ServiceCImpl extends ArchAppContext_HiltComponents.ServiceC {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Component that keeps its state across configuration changes within Hilt's retained scope. It
   * owns one memoized lifecycle object and is the parent of every activity component built from
   * it.
   */
  private static final class ActivityRetainedCImpl extends ArchAppContext_HiltComponents.ActivityRetainedC {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Typed as Object and cast on read in getActivityRetainedLifecycle. Because it is memoized,
     * each retained component hands out a single lifecycle.
     */
    private Provider<Object> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerArchAppContext_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      // Providers are set up in the constructor, so the component is usable as soon as it is
      // returned from the builder.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so the lifecycle object is created on the first
      // getActivityRetainedLifecycle call and reused afterwards.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Provider for the retained component's bindings. It has a single case, the lifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // No dependencies are needed; the object comes straight from the lifecycle factory.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Reached only for ids other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment component. Its members either create fresh per-fragment helpers bound to the activity
   * or forward to the memoized activity and singleton providers. The Fragment passed in is not
   * stored; only the three parent references are kept.
   */
  private static final class FragmentCImpl extends ArchAppContext_HiltComponents.FragmentC {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Each window and adapter helper builds a new object on every call and is bound to
     * activityCImpl.activity. A fragment therefore gets its own instances, and two fragments
     * injected in the same activity do not share a window.
     */
    private SelectFolderWindow selectFolderWindow() {
      return new SelectFolderWindow(activityCImpl.activity);
    }

    /**
     * Called from several injectors (BoxIntroFragment, ImageModelFragment, EditFragment,
     * LoopVideoFragment, MeFragment and others), and each call yields a separate InputWindow.
     */
    private InputWindow inputWindow() {
      return new InputWindow(activityCImpl.activity);
    }

    private SelectPublicAlbumWindow selectPublicAlbumWindow() {
      return new SelectPublicAlbumWindow(activityCImpl.activity);
    }

    private ShareContentDialog shareContentDialog() {
      return new ShareContentDialog(activityCImpl.activity);
    }

    /**
     * Used by four video fragments; each injection receives a new CollectAddedWindow.
     */
    private CollectAddedWindow collectAddedWindow() {
      return new CollectAddedWindow(activityCImpl.activity);
    }

    private CommentInputPopup commentInputPopup() {
      return new CommentInputPopup(activityCImpl.activity);
    }

    private OperateWindow operateWindow() {
      return new OperateWindow(activityCImpl.activity);
    }

    /**
     * Fully qualified because another class with the same simple name exists in the creation
     * package. This one is the video edit variant and is used only by EditFragment.
     */
    private com.garlafen.fanstown.module.video.presentation.edit.EmptyPortfolioWindow emptyPortfolioWindow(
        ) {
      return new com.garlafen.fanstown.module.video.presentation.edit.EmptyPortfolioWindow(activityCImpl.activity);
    }

    private CreateFolderPopup createFolderPopup() {
      return new CreateFolderPopup(activityCImpl.activity);
    }

    private PortfolioListWindow portfolioListWindow() {
      return new PortfolioListWindow(activityCImpl.activity);
    }

    /**
     * The adapter is tied to the activity and is created fresh for each LoopVideoFragment
     * injection.
     */
    private LoopVideoItemAdapter loopVideoItemAdapter() {
      return new LoopVideoItemAdapter(activityCImpl.activity);
    }

    /**
     * Fresh per call; LoopVideoFragment, BoxDevicePageFragment, DeviceListFragment, MeFragment and
     * the list fragments each get their own instance.
     */
    private ConfirmWindow confirmWindow() {
      return new ConfirmWindow(activityCImpl.activity);
    }

    private DownloadWindow downloadWindow() {
      return new DownloadWindow(activityCImpl.activity);
    }

    private SelectBoxWindow selectBoxWindow() {
      return new SelectBoxWindow(activityCImpl.activity);
    }

    private AlbumBinder albumBinder() {
      return new AlbumBinder(activityCImpl.activity);
    }

    /**
     * Not memoized: each injection gets a new BoxNavigator, but every one of them wraps the single
     * AppRouter from the root provider.
     */
    private BoxNavigator boxNavigator() {
      return new BoxNavigator(activityCImpl.activity, singletonC.provideAppRouterProvider.get());
    }

    private MinusAppItemBinder minusAppItemBinder() {
      return new MinusAppItemBinder(activityCImpl.activity);
    }

    private ControlGuidePop controlGuidePop() {
      return new ControlGuidePop(activityCImpl.activity);
    }

    /**
     * Creation-package variant of the empty-portfolio window, numbered to avoid clashing with
     * emptyPortfolioWindow above; only CreationFragment uses it.
     */
    private com.garlafen.module.home.main.presentation.creation.EmptyPortfolioWindow emptyPortfolioWindow3(
        ) {
      return new com.garlafen.module.home.main.presentation.creation.EmptyPortfolioWindow(activityCImpl.activity);
    }

    /**
     * Creation-package variant of the portfolio list window, distinct from portfolioListWindow
     * above and used only by CreationFragment.
     */
    private com.garlafen.module.home.main.presentation.creation.PortfolioListWindow portfolioListWindow4(
        ) {
      return new com.garlafen.module.home.main.presentation.creation.PortfolioListWindow(activityCImpl.activity);
    }

    private CreationSubmitWindow creationSubmitWindow() {
      return new CreationSubmitWindow(activityCImpl.activity);
    }

    private FileUploadProgressWindow fileUploadProgressWindow() {
      return new FileUploadProgressWindow(activityCImpl.activity);
    }

    private FeedTypeWindow feedTypeWindow() {
      return new FeedTypeWindow(activityCImpl.activity);
    }

    /**
     * Builds the LabelItemBinder from the feed list package, which takes the activity. The video
     * package's LabelItemBinder used by BoxIntroFragment and StaticIntroFragment is a different
     * class built with no arguments.
     */
    private LabelItemBinder labelItemBinder() {
      return new LabelItemBinder(activityCImpl.activity);
    }

    private SpecialTopicAdapter specialTopicAdapter() {
      return new SpecialTopicAdapter(activityCImpl.activity);
    }

    private WeeklyExpandWindow weeklyExpandWindow() {
      return new WeeklyExpandWindow(activityCImpl.activity);
    }

    /**
     * One of three FansItemBinder variants, distinguished by element type (search, mutual and fan
     * users). Each call builds a new binder; this one is used by ResultUserFragment.
     */
    private FansItemBinder<SearchUser> fansItemBinderOfSearchUser() {
      return new FansItemBinder<SearchUser>(activityCImpl.activity);
    }

    private FilterItemBinder filterItemBinder() {
      return new FilterItemBinder(activityCImpl.activity);
    }

    private SearchItem searchItem() {
      return new SearchItem(activityCImpl.activity);
    }

    private BottomListWindow bottomListWindow() {
      return new BottomListWindow(activityCImpl.activity);
    }

    private SuccessPop successPop() {
      return new SuccessPop(activityCImpl.activity);
    }

    /**
     * Mutual-user binder shared in type, not in instance, by AddUserFragment and
     * MutualListFragment; each gets its own.
     */
    private FansItemBinder<MutualUser> fansItemBinderOfMutualUser() {
      return new FansItemBinder<MutualUser>(activityCImpl.activity);
    }

    private FansItemBinder<FansUser> fansItemBinderOfFansUser() {
      return new FansItemBinder<FansUser>(activityCImpl.activity);
    }

    /**
     * Combines the singleton StorageManager with the activity's memoized MainNavigator. The
     * navigator provider is assigned in ActivityCImpl's constructor, so it is ready whenever a
     * fragment component exists.
     */
    private UserInfoBinder userInfoBinder() {
      return new UserInfoBinder(activityCImpl.activity, singletonC.storageManagerProvider.get(), activityCImpl.mainNavigatorProvider.get());
    }

    private EmojiAdapter emojiAdapter() {
      return new EmojiAdapter(activityCImpl.activity);
    }

    private OperationWindow operationWindow() {
      return new OperationWindow(activityCImpl.activity);
    }

    private InputCommentWindow inputCommentWindow() {
      return new InputCommentWindow(activityCImpl.activity);
    }

    /**
     * IM dialog variant of ShareContentDialog, distinct from the video-widget class built by
     * shareContentDialog; used by CreateNewChatFragment.
     */
    private com.garlafen.module.im.dialog.ShareContentDialog shareContentDialog3() {
      return new com.garlafen.module.im.dialog.ShareContentDialog(activityCImpl.activity);
    }

    /**
     * Each public inject method forwards to a private helper of the same name ending in 2, which
     * sets the members and returns the instance; the public method discards that return value.
     */
    @Override
    public void injectWebEditFragment(WebEditFragment webEditFragment) {
      injectWebEditFragment2(webEditFragment);
    }

    @Override
    public void injectBoxIntroFragment(BoxIntroFragment boxIntroFragment) {
      injectBoxIntroFragment2(boxIntroFragment);
    }

    @Override
    public void injectBoxVideoDetailFragment(BoxVideoDetailFragment boxVideoDetailFragment) {
      injectBoxVideoDetailFragment2(boxVideoDetailFragment);
    }

    @Override
    public void injectCommentFragment(CommentFragment commentFragment) {
      injectCommentFragment2(commentFragment);
    }

    @Override
    public void injectImageModelFragment(ImageModelFragment imageModelFragment) {
      injectImageModelFragment2(imageModelFragment);
    }

    @Override
    public void injectStaticIntroFragment(StaticIntroFragment staticIntroFragment) {
      injectStaticIntroFragment2(staticIntroFragment);
    }

    @Override
    public void injectEditFragment(EditFragment editFragment) {
      injectEditFragment2(editFragment);
    }

    @Override
    public void injectCommentDialogFragment(CommentDialogFragment commentDialogFragment) {
      injectCommentDialogFragment2(commentDialogFragment);
    }

    @Override
    public void injectLoopVideoFragment(LoopVideoFragment loopVideoFragment) {
      injectLoopVideoFragment2(loopVideoFragment);
    }

    /**
     * ReportFragment has no members to set here, so the call returns without touching the
     * fragment.
     */
    @Override
    public void injectReportFragment(ReportFragment reportFragment) {
    }

    @Override
    public void injectActivityWebFragment(ActivityWebFragment activityWebFragment) {
    }

    @Override
    public void injectAccountForgotPwdStep1Fragment(
        AccountForgotPwdStep1Fragment accountForgotPwdStep1Fragment) {
      injectAccountForgotPwdStep1Fragment2(accountForgotPwdStep1Fragment);
    }

    @Override
    public void injectAccountForgotPwdStep2Fragment(
        AccountForgotPwdStep2Fragment accountForgotPwdStep2Fragment) {
      injectAccountForgotPwdStep2Fragment2(accountForgotPwdStep2Fragment);
    }

    @Override
    public void injectAccountLoginFragment(AccountLoginFragment accountLoginFragment) {
      injectAccountLoginFragment2(accountLoginFragment);
    }

    @Override
    public void injectAccountSignUpFragment(AccountSignUpFragment accountSignUpFragment) {
      injectAccountSignUpFragment2(accountSignUpFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectAddCollectionFragment(AddCollectionFragment addCollectionFragment) {
      injectAddCollectionFragment2(addCollectionFragment);
    }

    @Override
    public void injectAddWorksFragment(AddWorksFragment addWorksFragment) {
      injectAddWorksFragment2(addWorksFragment);
    }

    @Override
    public void injectAlbumContentFragment(AlbumContentFragment albumContentFragment) {
    }

    @Override
    public void injectManageListFragment(ManageListFragment manageListFragment) {
      injectManageListFragment2(manageListFragment);
    }

    @Override
    public void injectAllFriendsFragment(AllFriendsFragment allFriendsFragment) {
    }

    @Override
    public void injectAppDetailFragment(AppDetailFragment appDetailFragment) {
    }

    @Override
    public void injectAddBoxMemberFragment(AddBoxMemberFragment addBoxMemberFragment) {
      injectAddBoxMemberFragment2(addBoxMemberFragment);
    }

    @Override
    public void injectAddBoxPageFragment(AddBoxPageFragment addBoxPageFragment) {
      injectAddBoxPageFragment2(addBoxPageFragment);
    }

    @Override
    public void injectBoxDevicePageFragment(BoxDevicePageFragment boxDevicePageFragment) {
      injectBoxDevicePageFragment2(boxDevicePageFragment);
    }

    @Override
    public void injectBoxMainFragment(BoxMainFragment boxMainFragment) {
    }

    @Override
    public void injectDeviceGroupFragment(DeviceGroupFragment deviceGroupFragment) {
    }

    @Override
    public void injectDeviceListFragment(DeviceListFragment deviceListFragment) {
      injectDeviceListFragment2(deviceListFragment);
    }

    @Override
    public void injectMemberFragment(MemberFragment memberFragment) {
      injectMemberFragment2(memberFragment);
    }

    @Override
    public void injectMinusPageFragment(MinusPageFragment minusPageFragment) {
      injectMinusPageFragment2(minusPageFragment);
    }

    @Override
    public void injectBoxControlFragment(BoxControlFragment boxControlFragment) {
      injectBoxControlFragment2(boxControlFragment);
    }

    @Override
    public void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment) {
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    @Override
    public void injectSplashActivityFragment(SplashActivityFragment splashActivityFragment) {
      injectSplashActivityFragment2(splashActivityFragment);
    }

    @Override
    public void injectIdeaFragment(IdeaFragment ideaFragment) {
      injectIdeaFragment2(ideaFragment);
    }

    @Override
    public void injectCameraFragment(CameraFragment cameraFragment) {
      injectCameraFragment2(cameraFragment);
    }

    @Override
    public void injectCreationFragment(CreationFragment creationFragment) {
      injectCreationFragment2(creationFragment);
    }

    @Override
    public void injectVideoPreviewFragment(VideoPreviewFragment videoPreviewFragment) {
      injectVideoPreviewFragment2(videoPreviewFragment);
    }

    @Override
    public void injectFeedFragment(FeedFragment feedFragment) {
      injectFeedFragment2(feedFragment);
    }

    @Override
    public void injectSecondaryListFragment(SecondaryListFragment secondaryListFragment) {
      injectSecondaryListFragment2(secondaryListFragment);
    }

    @Override
    public void injectSpecialTopicFragment(SpecialTopicFragment specialTopicFragment) {
      injectSpecialTopicFragment2(specialTopicFragment);
    }

    @Override
    public void injectVideoListFragment(VideoListFragment videoListFragment) {
      injectVideoListFragment2(videoListFragment);
    }

    @Override
    public void injectWeeklyFragment(WeeklyFragment weeklyFragment) {
      injectWeeklyFragment2(weeklyFragment);
    }

    @Override
    public void injectResultUserFragment(ResultUserFragment resultUserFragment) {
      injectResultUserFragment2(resultUserFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchResultFragment(SearchResultFragment searchResultFragment) {
      injectSearchResultFragment2(searchResultFragment);
    }

    @Override
    public void injectSearchResultListFragment(SearchResultListFragment searchResultListFragment) {
      injectSearchResultListFragment2(searchResultListFragment);
    }

    @Override
    public void injectMeFragment(MeFragment meFragment) {
      injectMeFragment2(meFragment);
    }

    @Override
    public void injectAddUserFragment(AddUserFragment addUserFragment) {
      injectAddUserFragment2(addUserFragment);
    }

    @Override
    public void injectFansListFragment(FansListFragment fansListFragment) {
      injectFansListFragment2(fansListFragment);
    }

    @Override
    public void injectInterestListFragment(InterestListFragment interestListFragment) {
      injectInterestListFragment2(interestListFragment);
    }

    @Override
    public void injectListGroupFragment(ListGroupFragment listGroupFragment) {
    }

    @Override
    public void injectMutualListFragment(MutualListFragment mutualListFragment) {
      injectMutualListFragment2(mutualListFragment);
    }

    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
      injectAboutFragment2(aboutFragment);
    }

    @Override
    public void injectDestroyFragment(DestroyFragment destroyFragment) {
      injectDestroyFragment2(destroyFragment);
    }

    @Override
    public void injectDestroyTermFragment(DestroyTermFragment destroyTermFragment) {
      injectDestroyTermFragment2(destroyTermFragment);
    }

    @Override
    public void injectIssuesFragment(IssuesFragment issuesFragment) {
      injectIssuesFragment2(issuesFragment);
    }

    @Override
    public void injectPassWordFragment(PassWordFragment passWordFragment) {
      injectPassWordFragment2(passWordFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectYoungFragment(YoungFragment youngFragment) {
      injectYoungFragment2(youngFragment);
    }

    @Override
    public void injectInputFragment(InputFragment inputFragment) {
      injectInputFragment2(inputFragment);
    }

    @Override
    public void injectUserInfoFragment(UserInfoFragment userInfoFragment) {
      injectUserInfoFragment2(userInfoFragment);
    }

    @Override
    public void injectCollectVideoListFragment(CollectVideoListFragment collectVideoListFragment) {
      injectCollectVideoListFragment2(collectVideoListFragment);
    }

    @Override
    public void injectVideoFolderFragment(VideoFolderFragment videoFolderFragment) {
      injectVideoFolderFragment2(videoFolderFragment);
    }

    @Override
    public void injectMyWorksFragment(MyWorksFragment myWorksFragment) {
    }

    @Override
    public void injectScanFragment(ScanFragment scanFragment) {
      injectScanFragment2(scanFragment);
    }

    @Override
    public void injectChatFragment(ChatFragment chatFragment) {
      injectChatFragment2(chatFragment);
    }

    @Override
    public void injectMessageHomeFragment(MessageHomeFragment messageHomeFragment) {
      injectMessageHomeFragment2(messageHomeFragment);
    }

    @Override
    public void injectSelectorFragment(SelectorFragment selectorFragment) {
    }

    @Override
    public void injectSharedFragment(SharedFragment sharedFragment) {
      injectSharedFragment2(sharedFragment);
    }

    @Override
    public void injectSubConversationsFragment(SubConversationsFragment subConversationsFragment) {
      injectSubConversationsFragment2(subConversationsFragment);
    }

    @Override
    public void injectAtMeFragment(AtMeFragment atMeFragment) {
      injectAtMeFragment2(atMeFragment);
    }

    @Override
    public void injectCreateNewChatFragment(CreateNewChatFragment createNewChatFragment) {
      injectCreateNewChatFragment2(createNewChatFragment);
    }

    @Override
    public void injectGroupCreateFragment(GroupCreateFragment groupCreateFragment) {
      injectGroupCreateFragment2(groupCreateFragment);
    }

    @Override
    public void injectLikeFragment(LikeFragment likeFragment) {
      injectLikeFragment2(likeFragment);
    }

    @Override
    public void injectNewFollowerFragment(NewFollowerFragment newFollowerFragment) {
      injectNewFollowerFragment2(newFollowerFragment);
    }

    @Override
    public void injectReplyListFragment(ReplyListFragment replyListFragment) {
      injectReplyListFragment2(replyListFragment);
    }

    @Override
    public void injectSystemMsgFragment(SystemMsgFragment systemMsgFragment) {
      injectSystemMsgFragment2(systemMsgFragment);
    }

    @Override
    public void injectUserAddFragment(UserAddFragment userAddFragment) {
    }

    @Override
    public void injectUserRemoveFragment(UserRemoveFragment userRemoveFragment) {
    }

    @Override
    public void injectPushSettingsFragment(PushSettingsFragment pushSettingsFragment) {
      injectPushSettingsFragment2(pushSettingsFragment);
    }

    @Override
    public void injectGroupSettingsFragment(GroupSettingsFragment groupSettingsFragment) {
      injectGroupSettingsFragment2(groupSettingsFragment);
    }

    @Override
    public void injectGroupUserFragment(GroupUserFragment groupUserFragment) {
      injectGroupUserFragment2(groupUserFragment);
    }

    @Override
    public void injectSetNameFragment(SetNameFragment setNameFragment) {
      injectSetNameFragment2(setNameFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Only the shared AppDataSource is set; resolving it may trigger the one-time creation of the
     * service factory, scheduler and storage manager.
     */
    private WebEditFragment injectWebEditFragment2(WebEditFragment instance) {
      WebEditFragment_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      return instance;
    }

    /**
     * The navigator and videoNavigator slots both read the activity's memoized provider, so both
     * fields hold the same VideoNavigator instance.
     */
    private BoxIntroFragment injectBoxIntroFragment2(BoxIntroFragment instance) {
      BoxIntroFragment_MembersInjector.injectNavigator(instance, activityCImpl.videoNavigatorProvider.get());
      BoxIntroFragment_MembersInjector.injectVideoEventCenter(instance, activityCImpl.videoEventCenterProvider.get());
      // A fresh no-argument binder from the video adapter package, created per injection.
      BoxIntroFragment_MembersInjector.injectLabelItemBinder(instance, new com.garlafen.fanstown.module.video.adapter.LabelItemBinder());
      // The next five windows are each built fresh for this fragment and bound to the host
      // activity.
      BoxIntroFragment_MembersInjector.injectFolderDialog(instance, selectFolderWindow());
      BoxIntroFragment_MembersInjector.injectCreateWindow(instance, inputWindow());
      BoxIntroFragment_MembersInjector.injectSelectBoxAlbumWindow(instance, selectPublicAlbumWindow());
      BoxIntroFragment_MembersInjector.injectShareDialog(instance, shareContentDialog());
      BoxIntroFragment_MembersInjector.injectCollectAddedWindow(instance, collectAddedWindow());
      BoxIntroFragment_MembersInjector.injectVideoNavigator(instance, activityCImpl.videoNavigatorProvider.get());
      return instance;
    }

    /**
     * Event center and navigator are activity-scoped, so this fragment shares them with sibling
     * fragments of the same activity, while the data source is app-wide.
     */
    private BoxVideoDetailFragment injectBoxVideoDetailFragment2(BoxVideoDetailFragment instance) {
      BoxVideoDetailFragment_MembersInjector.injectVideoEventCenter(instance, activityCImpl.videoEventCenterProvider.get());
      BoxVideoDetailFragment_MembersInjector.injectNavigator(instance, activityCImpl.videoNavigatorProvider.get());
      BoxVideoDetailFragment_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      return instance;
    }

    /**
     * Parent and child comment binders are created new for each injection; the event center is the
     * activity's shared one.
     */
    private CommentFragment injectCommentFragment2(CommentFragment instance) {
      CommentFragment_MembersInjector.injectNavigator(instance, activityCImpl.videoNavigatorProvider.get());
      CommentFragment_MembersInjector.injectVideoEventCenter(instance, activityCImpl.videoEventCenterProvider.get());
      CommentFragment_MembersInjector.injectParentItemBinder(instance, new CommentItemBinder());
      CommentFragment_MembersInjector.injectChildItemBinder(instance, new ChildCommentBinder());
      CommentFragment_MembersInjector.injectCommentInputPopup(instance, commentInputPopup());
      return instance;
    }

    private ImageModelFragment injectImageModelFragment2(ImageModelFragment instance) {
      ImageModelFragment_MembersInjector.injectVideoEventCenter(instance, activityCImpl.videoEventCenterProvider.get());
      ImageModelFragment_MembersInjector.injectNavigator(instance, activityCImpl.videoNavigatorProvider.get());
      // A fresh OperateWindow per injection. The folder and create windows that follow are also
      // new objects, separate from those in any other fragment.
      ImageModelFragment_MembersInjector.injectMOperateWindow(instance, operateWindow());
      ImageModelFragment_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      ImageModelFragment_MembersInjector.injectSelectFolder(instance, selectFolderWindow());
      ImageModelFragment_MembersInjector.injectCreateWindow(instance, inputWindow());
      ImageModelFragment_MembersInjector.injectCollectAddedWindow(instance, collectAddedWindow());
      return instance;
    }

    /**
     * As in BoxIntroFragment, the navigator and videoNavigator slots receive the same
     * activity-scoped VideoNavigator.
     */
    private StaticIntroFragment injectStaticIntroFragment2(StaticIntroFragment instance) {
      StaticIntroFragment_MembersInjector.injectNavigator(instance, activityCImpl.videoNavigatorProvider.get());
      StaticIntroFragment_MembersInjector.injectVideoEventCenter(instance, activityCImpl.videoEventCenterProvider.get());
      StaticIntroFragment_MembersInjector.injectLabelItemBinder(instance, new com.garlafen.fanstown.module.video.adapter.LabelItemBinder());
      StaticIntroFragment_MembersInjector.injectCollectAddedWindow(instance, collectAddedWindow());
      StaticIntroFragment_MembersInjector.injectVideoNavigator(instance, activityCImpl.videoNavigatorProvider.get());
      return instance;
    }

    /**
     * The empty and portfolio windows here are the video edit variants, not the creation-package
     * ones used by CreationFragment.
     */
    private EditFragment injectEditFragment2(EditFragment instance) {
      EditFragment_MembersInjector.injectVideoEventCenter(instance, activityCImpl.videoEventCenterProvider.get());
      EditFragment_MembersInjector.injectCreateWindow(instance, inputWindow());
      EditFragment_MembersInjector.injectEmptyWindow(instance, emptyPortfolioWindow());
      EditFragment_MembersInjector.injectCreatePopup(instance, createFolderPopup());
      EditFragment_MembersInjector.injectPortfolioWindow(instance, portfolioListWindow());
      // The singleton AppRouter is set directly instead of a navigator that wraps it.
      EditFragment_MembersInjector.injectRouter(instance, singletonC.provideAppRouterProvider.get());
      return instance;
    }

    /**
     * Mirrors CommentFragment: new comment binders, a new input popup and the activity's shared
     * navigator and event center.
     */
    private CommentDialogFragment injectCommentDialogFragment2(CommentDialogFragment instance) {
      CommentDialogFragment_MembersInjector.injectNavigator(instance, activityCImpl.videoNavigatorProvider.get());
      CommentDialogFragment_MembersInjector.injectVideoEventCenter(instance, activityCImpl.videoEventCenterProvider.get());
      CommentDialogFragment_MembersInjector.injectParentItemBinder(instance, new CommentItemBinder());
      CommentDialogFragment_MembersInjector.injectChildItemBinder(instance, new ChildCommentBinder());
      CommentDialogFragment_MembersInjector.injectCommentInputPopup(instance, commentInputPopup());
      return instance;
    }

    /**
     * Sets ten members. Each window and the adapter are new objects, while the navigator, event
     * center and data source are shared with other code in the same activity or app.
     */
    private LoopVideoFragment injectLoopVideoFragment2(LoopVideoFragment instance) {
      LoopVideoFragment_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      LoopVideoFragment_MembersInjector.injectCollectAddedWindow(instance, collectAddedWindow());
      LoopVideoFragment_MembersInjector.injectNavigator(instance, activityCImpl.videoNavigatorProvider.get());
      LoopVideoFragment_MembersInjector.injectVideoEventCenter(instance, activityCImpl.videoEventCenterProvider.get());
      LoopVideoFragment_MembersInjector.injectAdapter(instance, loopVideoItemAdapter());
      // Same VideoNavigator instance as the navigator set three lines above, because both come
      // from the activity's memoized provider.
      LoopVideoFragment_MembersInjector.injectVideoNavigator(instance, activityCImpl.videoNavigatorProvider.get());
      LoopVideoFragment_MembersInjector.injectFolderDialog(instance, selectFolderWindow());
      LoopVideoFragment_MembersInjector.injectCreateWindow(instance, inputWindow());
      LoopVideoFragment_MembersInjector.injectMConfirmWindow(instance, confirmWindow());
      LoopVideoFragment_MembersInjector.injectDownloadWindow(instance, downloadWindow());
      return instance;
    }

    /**
     * All five account fragments get the same activity-scoped AccountNavigator and the singleton
     * ErrorHandler, in the same order.
     */
    private AccountForgotPwdStep1Fragment injectAccountForgotPwdStep1Fragment2(
        AccountForgotPwdStep1Fragment instance) {
      AccountForgotPwdStep1Fragment_MembersInjector.injectAccountNavigator(instance, activityCImpl.accountNavigatorProvider.get());
      AccountForgotPwdStep1Fragment_MembersInjector.injectErrorHandler(instance, singletonC.provideErrorHandlerProvider.get());
      return instance;
    }

    private AccountForgotPwdStep2Fragment injectAccountForgotPwdStep2Fragment2(
        AccountForgotPwdStep2Fragment instance) {
      AccountForgotPwdStep2Fragment_MembersInjector.injectAccountNavigator(instance, activityCImpl.accountNavigatorProvider.get());
      AccountForgotPwdStep2Fragment_MembersInjector.injectErrorHandler(instance, singletonC.provideErrorHandlerProvider.get());
      return instance;
    }

    private AccountLoginFragment injectAccountLoginFragment2(AccountLoginFragment instance) {
      AccountLoginFragment_MembersInjector.injectAccountNavigator(instance, activityCImpl.accountNavigatorProvider.get());
      AccountLoginFragment_MembersInjector.injectErrorHandler(instance, singletonC.provideErrorHandlerProvider.get());
      return instance;
    }

    private AccountSignUpFragment injectAccountSignUpFragment2(AccountSignUpFragment instance) {
      AccountSignUpFragment_MembersInjector.injectAccountNavigator(instance, activityCImpl.accountNavigatorProvider.get());
      AccountSignUpFragment_MembersInjector.injectErrorHandler(instance, singletonC.provideErrorHandlerProvider.get());
      return instance;
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectAccountNavigator(instance, activityCImpl.accountNavigatorProvider.get());
      LoginFragment_MembersInjector.injectErrorHandler(instance, singletonC.provideErrorHandlerProvider.get());
      return instance;
    }

    /**
     * The box window is built fresh for this fragment.
     */
    private AddCollectionFragment injectAddCollectionFragment2(AddCollectionFragment instance) {
      AddCollectionFragment_MembersInjector.injectBoxWindow(instance, selectBoxWindow());
      return instance;
    }

    private AddWorksFragment injectAddWorksFragment2(AddWorksFragment instance) {
      // Album binder and box window are both new instances bound to the host activity.
      AddWorksFragment_MembersInjector.injectAlbumBinder(instance, albumBinder());
      AddWorksFragment_MembersInjector.injectBoxWindow(instance, selectBoxWindow());
      return instance;
    }

    /**
     * Both the binder and the navigator are created fresh; the navigator still shares the
     * singleton router.
     */
    private ManageListFragment injectManageListFragment2(ManageListFragment instance) {
      ManageListFragment_MembersInjector.injectAlbumBinder(instance, albumBinder());
      ManageListFragment_MembersInjector.injectMNavigator(instance, boxNavigator());
      return instance;
    }

    /**
     * The BoxEventCenter is activity-scoped, so this fragment and MemberFragment in the same
     * activity see the same event center.
     */
    private AddBoxMemberFragment injectAddBoxMemberFragment2(AddBoxMemberFragment instance) {
      AddBoxMemberFragment_MembersInjector.injectBoxEventCenter(instance, activityCImpl.boxEventCenterProvider.get());
      return instance;
    }

    private AddBoxPageFragment injectAddBoxPageFragment2(AddBoxPageFragment instance) {
      AddBoxPageFragment_MembersInjector.injectMNavigator(instance, boxNavigator());
      return instance;
    }

    /**
     * A fresh BoxNavigator plus new confirm and input windows, all bound to the host activity.
     */
    private BoxDevicePageFragment injectBoxDevicePageFragment2(BoxDevicePageFragment instance) {
      BoxDevicePageFragment_MembersInjector.injectMNavigator(instance, boxNavigator());
      BoxDevicePageFragment_MembersInjector.injectMConfirmWindow(instance, confirmWindow());
      BoxDevicePageFragment_MembersInjector.injectMInputWindow(instance, inputWindow());
      return instance;
    }

    /**
     * Same three members as BoxDevicePageFragment, set in a different order; order has no effect
     * because each member is built independently.
     */
    private DeviceListFragment injectDeviceListFragment2(DeviceListFragment instance) {
      DeviceListFragment_MembersInjector.injectMConfirmWindow(instance, confirmWindow());
      DeviceListFragment_MembersInjector.injectMNavigator(instance, boxNavigator());
      DeviceListFragment_MembersInjector.injectMInputWindow(instance, inputWindow());
      return instance;
    }

    /**
     * Mixes scopes: an app-wide StorageManager, a per-call BoxNavigator and the activity-wide
     * BoxEventCenter.
     */
    private MemberFragment injectMemberFragment2(MemberFragment instance) {
      MemberFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      MemberFragment_MembersInjector.injectBoxNavigator(instance, boxNavigator());
      MemberFragment_MembersInjector.injectBoxEventCenter(instance, activityCImpl.boxEventCenterProvider.get());
      return instance;
    }

    /**
     * The more, personal-album and group-album binders take no arguments; only the app item binder
     * needs the activity.
     */
    private MinusPageFragment injectMinusPageFragment2(MinusPageFragment instance) {
      MinusPageFragment_MembersInjector.injectBoxNavigator(instance, boxNavigator());
      MinusPageFragment_MembersInjector.injectMoreItemBinder(instance, new MinusMoreItemBinder());
      MinusPageFragment_MembersInjector.injectPersonalAlbumItemBinder(instance, new MinusPersonalAlbumItemBinder());
      MinusPageFragment_MembersInjector.injectGroupAlbumItemBinder(instance, new MinusGroupAlbumItemBinder());
      MinusPageFragment_MembersInjector.injectAppItemBinder(instance, minusAppItemBinder());
      return instance;
    }

    /**
     * The guide pop is built fresh and bound to the host activity.
     */
    private BoxControlFragment injectBoxControlFragment2(BoxControlFragment instance) {
      BoxControlFragment_MembersInjector.injectMGuidePop(instance, controlGuidePop());
      return instance;
    }

    /**
     * MainEventCenter is activity-scoped, so the main fragment shares it with the other home
     * fragments hosted by the same activity.
     */
    private MainFragment injectMainFragment2(MainFragment instance) {
      MainFragment_MembersInjector.injectEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      MainFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      return instance;
    }

    private SplashActivityFragment injectSplashActivityFragment2(
        SplashActivityFragment instance) {
      SplashActivityFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      return instance;
    }

    /**
     * Combines activity-scoped navigator and event center with the app-wide data source.
     */
    private IdeaFragment injectIdeaFragment2(IdeaFragment instance) {
      IdeaFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      IdeaFragment_MembersInjector.injectMainEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      IdeaFragment_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      return instance;
    }

    private CameraFragment injectCameraFragment2(CameraFragment instance) {
      CameraFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      CameraFragment_MembersInjector.injectMainEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      return instance;
    }

    /**
     * Sets eight members. The empty and portfolio windows come from the creation-package helpers,
     * and the create popup is the same CreateFolderPopup type that EditFragment receives.
     */
    private CreationFragment injectCreationFragment2(CreationFragment instance) {
      CreationFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      CreationFragment_MembersInjector.injectCreateWindow(instance, inputWindow());
      // emptyPortfolioWindow3 and portfolioListWindow4 build the creation-package classes;
      // swapping them for the unnumbered helpers would hand this fragment the video edit types
      // instead.
      CreationFragment_MembersInjector.injectEmptyWindow(instance, emptyPortfolioWindow3());
      CreationFragment_MembersInjector.injectPortfolioWindow(instance, portfolioListWindow4());
      CreationFragment_MembersInjector.injectCompleteWindow(instance, creationSubmitWindow());
      CreationFragment_MembersInjector.injectUploadProgressWindow(instance, fileUploadProgressWindow());
      CreationFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      CreationFragment_MembersInjector.injectCreatePopup(instance, createFolderPopup());
      return instance;
    }

    private VideoPreviewFragment injectVideoPreviewFragment2(VideoPreviewFragment instance) {
      VideoPreviewFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      return instance;
    }

    /**
     * The feed type window is new per injection; navigator and event center are the activity's
     * shared instances.
     */
    private FeedFragment injectFeedFragment2(FeedFragment instance) {
      FeedFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      FeedFragment_MembersInjector.injectMainEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      FeedFragment_MembersInjector.injectTypeWindow(instance, feedTypeWindow());
      return instance;
    }

    private SecondaryListFragment injectSecondaryListFragment2(
        SecondaryListFragment instance) {
      SecondaryListFragment_MembersInjector.injectMainEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      SecondaryListFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      // WorksItemBinder is built directly with no arguments, so each list fragment has its own
      // binder.
      SecondaryListFragment_MembersInjector.injectWorksItemBinder(instance, new WorksItemBinder());
      SecondaryListFragment_MembersInjector.injectLabelItemBinder(instance, labelItemBinder());
      return instance;
    }

    private SpecialTopicFragment injectSpecialTopicFragment2(
        SpecialTopicFragment instance) {
      SpecialTopicFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      SpecialTopicFragment_MembersInjector.injectMainEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      // The adapter is constructed fresh with the host activity.
      SpecialTopicFragment_MembersInjector.injectFeedAdapter(instance, specialTopicAdapter());
      return instance;
    }

    /**
     * Two binders built without arguments plus the activity's navigator and event center.
     */
    private VideoListFragment injectVideoListFragment2(VideoListFragment instance) {
      VideoListFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      VideoListFragment_MembersInjector.injectWorksItemBinder(instance, new WorksItemBinder());
      VideoListFragment_MembersInjector.injectChannelItemBinder(instance, new FeedItemBinder());
      VideoListFragment_MembersInjector.injectMainEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      return instance;
    }

    private WeeklyFragment injectWeeklyFragment2(WeeklyFragment instance) {
      WeeklyFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      WeeklyFragment_MembersInjector.injectWorksItemBinder(instance, new WorksItemBinder());
      WeeklyFragment_MembersInjector.injectMainEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      // The weekly expand window is built fresh and bound to the host activity.
      WeeklyFragment_MembersInjector.injectWeeklyWindow(instance, weeklyExpandWindow());
      return instance;
    }

    /**
     * Uses the search-user variant of FansItemBinder and a new filter binder.
     */
    private ResultUserFragment injectResultUserFragment2(ResultUserFragment instance) {
      ResultUserFragment_MembersInjector.injectFansItemBinder(instance, fansItemBinderOfSearchUser());
      ResultUserFragment_MembersInjector.injectFilterItem(instance, filterItemBinder());
      ResultUserFragment_MembersInjector.injectEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      ResultUserFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      // The search item is built fresh with the host activity.
      SearchFragment_MembersInjector.injectSearchItem(instance, searchItem());
      return instance;
    }

    /**
     * Only the shared MainEventCenter is set, so this fragment communicates through the same
     * center as the other home fragments.
     */
    private SearchResultFragment injectSearchResultFragment2(SearchResultFragment instance) {
      SearchResultFragment_MembersInjector.injectEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      return instance;
    }

    private SearchResultListFragment injectSearchResultListFragment2(
        SearchResultListFragment instance) {
      SearchResultListFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      SearchResultListFragment_MembersInjector.injectWorksItemBinder(instance, new WorksItemBinder());
      SearchResultListFragment_MembersInjector.injectLabelItemBinder(instance, labelItemBinder());
      SearchResultListFragment_MembersInjector.injectEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      return instance;
    }

    /**
     * Sets nine members. The four windows are new per injection; the storage manager, error
     * handler and dispatcher are app-wide; the navigator and event center are activity-wide.
     */
    private MeFragment injectMeFragment2(MeFragment instance) {
      MeFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      MeFragment_MembersInjector.injectErrorHandler(instance, singletonC.provideErrorHandlerProvider.get());
      MeFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      MeFragment_MembersInjector.injectMainEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      // The same DispatcherProvider that was eagerly injected into the application object.
      MeFragment_MembersInjector.injectDispatcherProvider(instance, singletonC.provideDispatcherProvider.get());
      MeFragment_MembersInjector.injectMConfirmWindow(instance, confirmWindow());
      MeFragment_MembersInjector.injectMGroupWindow(instance, bottomListWindow());
      MeFragment_MembersInjector.injectMInputWindow(instance, inputWindow());
      MeFragment_MembersInjector.injectMSuccessPop(instance, successPop());
      return instance;
    }

    private AddUserFragment injectAddUserFragment2(AddUserFragment instance) {
      AddUserFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      // Mutual-user binder, the same element type used by MutualListFragment but a separate
      // instance.
      AddUserFragment_MembersInjector.injectFansItemBinder(instance, fansItemBinderOfMutualUser());
      return instance;
    }

    /**
     * Fan-user binder variant; the input, confirm, group and success windows that follow are each
     * new objects.
     */
    private FansListFragment injectFansListFragment2(FansListFragment instance) {
      FansListFragment_MembersInjector.injectFansItemBinder(instance, fansItemBinderOfFansUser());
      FansListFragment_MembersInjector.injectMInputWindow(instance, inputWindow());
      FansListFragment_MembersInjector.injectMConfirmWindow(instance, confirmWindow());
      FansListFragment_MembersInjector.injectMGroupWindow(instance, bottomListWindow());
      FansListFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      FansListFragment_MembersInjector.injectMSuccessPop(instance, successPop());
      return instance;
    }

    /**
     * Same four windows as the other list fragments, but no item binder is set on this fragment.
     */
    private InterestListFragment injectInterestListFragment2(InterestListFragment instance) {
      InterestListFragment_MembersInjector.injectMInputWindow(instance, inputWindow());
      InterestListFragment_MembersInjector.injectMConfirmWindow(instance, confirmWindow());
      InterestListFragment_MembersInjector.injectMGroupWindow(instance, bottomListWindow());
      InterestListFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      InterestListFragment_MembersInjector.injectMSuccessPop(instance, successPop());
      return instance;
    }

    /**
     * Like FansListFragment but with the mutual-user binder; all windows are again fresh per
     * injection.
     */
    private MutualListFragment injectMutualListFragment2(MutualListFragment instance) {
      MutualListFragment_MembersInjector.injectFansItemBinder(instance, fansItemBinderOfMutualUser());
      MutualListFragment_MembersInjector.injectMInputWindow(instance, inputWindow());
      MutualListFragment_MembersInjector.injectMConfirmWindow(instance, confirmWindow());
      MutualListFragment_MembersInjector.injectMGroupWindow(instance, bottomListWindow());
      MutualListFragment_MembersInjector.injectMSuccessPop(instance, successPop());
      MutualListFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      return instance;
    }

    private AboutFragment injectAboutFragment2(AboutFragment instance) {
      AboutFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      return instance;
    }

    /**
     * App-wide data source and storage manager alongside the activity's navigator.
     */
    private DestroyFragment injectDestroyFragment2(DestroyFragment instance) {
      DestroyFragment_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      DestroyFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      DestroyFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      return instance;
    }

    private DestroyTermFragment injectDestroyTermFragment2(DestroyTermFragment instance) {
      DestroyTermFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      return instance;
    }

    private IssuesFragment injectIssuesFragment2(IssuesFragment instance) {
      IssuesFragment_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      IssuesFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      IssuesFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      return instance;
    }

    private PassWordFragment injectPassWordFragment2(PassWordFragment instance) {
      PassWordFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      PassWordFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      return instance;
    }

    /**
     * Sets seven members and is the only fragment here that receives the chat client directly.
     */
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectDispatcherProvider(instance, singletonC.provideDispatcherProvider.get());
      SettingsFragment_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      SettingsFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      SettingsFragment_MembersInjector.injectMainEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      SettingsFragment_MembersInjector.injectErrorHandler(instance, singletonC.provideErrorHandlerProvider.get());
      SettingsFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      // The shared EMClient, the same instance from which the chat, group and user-info managers
      // are derived.
      SettingsFragment_MembersInjector.injectClient(instance, singletonC.provideEMClientProvider.get());
      return instance;
    }

    private YoungFragment injectYoungFragment2(YoungFragment instance) {
      YoungFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      YoungFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      return instance;
    }

    private InputFragment injectInputFragment2(InputFragment instance) {
      InputFragment_MembersInjector.injectMainEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      return instance;
    }

    /**
     * The user info binder is built per injection and receives the same MainNavigator that is set
     * on this fragment two lines later.
     */
    private UserInfoFragment injectUserInfoFragment2(UserInfoFragment instance) {
      UserInfoFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      UserInfoFragment_MembersInjector.injectUserInfoBinder(instance, userInfoBinder());
      UserInfoFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      UserInfoFragment_MembersInjector.injectMainEventCenter(instance, activityCImpl.mainEventCenterProvider.get());
      return instance;
    }

    private CollectVideoListFragment injectCollectVideoListFragment2(
        CollectVideoListFragment instance) {
      // Both item binders are created with no arguments, and the edit popup is a new
      // CreateFolderPopup bound to the host activity.
      CollectVideoListFragment_MembersInjector.injectFolderItemBinder(instance, new CollectVideoItemBinder());
      CollectVideoListFragment_MembersInjector.injectPortfolioItemBinder(instance, new PortfolioItemBinder());
      CollectVideoListFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      CollectVideoListFragment_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      CollectVideoListFragment_MembersInjector.injectEditPopup(instance, createFolderPopup());
      return instance;
    }

    /**
     * A new create popup and folder binder, plus the shared main navigator.
     */
    private VideoFolderFragment injectVideoFolderFragment2(VideoFolderFragment instance) {
      VideoFolderFragment_MembersInjector.injectCreatePopup(instance, createFolderPopup());
      VideoFolderFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      VideoFolderFragment_MembersInjector.injectFolderItemBinder(instance, new FolderItemBinder());
      return instance;
    }

    private ScanFragment injectScanFragment2(ScanFragment instance) {
      ScanFragment_MembersInjector.injectMainNavigator(instance, activityCImpl.mainNavigatorProvider.get());
      return instance;
    }

    /**
     * Sets fourteen members: ten message binders created new with no arguments, an emoji adapter
     * bound to the activity, and the app-wide storage and chat manager.
     */
    private ChatFragment injectChatFragment2(ChatFragment instance) {
      ChatFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      ChatFragment_MembersInjector.injectEmojiAdapter(instance, emojiAdapter());
      ChatFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      // First use here may build the chat manager, and with it the EMClient, if no earlier code
      // has requested them.
      ChatFragment_MembersInjector.injectChatManager(instance, singletonC.provideChatManagerProvider.get());
      ChatFragment_MembersInjector.injectImgMsgRecvBinder(instance, new ImgMsgRecvBinder());
      ChatFragment_MembersInjector.injectTextMsgRecvBinder(instance, new TextMsgRecvBinder());
      ChatFragment_MembersInjector.injectVoiceMsgRecvBinder(instance, new VoiceMsgRecvBinder());
      ChatFragment_MembersInjector.injectCustomMsgRecvBinder(instance, new CustomMsgRecvBinder());
      ChatFragment_MembersInjector.injectImgMsgSendBinder(instance, new ImgMsgSendBinder());
      ChatFragment_MembersInjector.injectTextMsgSendBinder(instance, new TextMsgSendBinder());
      ChatFragment_MembersInjector.injectVoiceMsgSendBinder(instance, new VoiceMsgSendBinder());
      ChatFragment_MembersInjector.injectCustomMsgSendBinder(instance, new CustomMsgSendBinder());
      ChatFragment_MembersInjector.injectGroupInviteMsgBinder(instance, new GroupInviteMsgBinder());
      ChatFragment_MembersInjector.injectSystemTextMsgBinder(instance, new SystemTextMsgBinder());
      return instance;
    }

    /**
     * The conversation binder is new; the operation window is built fresh with the host activity;
     * the chat manager is the shared singleton.
     */
    private MessageHomeFragment injectMessageHomeFragment2(MessageHomeFragment instance) {
      MessageHomeFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      MessageHomeFragment_MembersInjector.injectPersonChatBinder(instance, new ConversationItemBinder());
      MessageHomeFragment_MembersInjector.injectOpWindow(instance, operationWindow());
      MessageHomeFragment_MembersInjector.injectChatManager(instance, singletonC.provideChatManagerProvider.get());
      return instance;
    }

    private SharedFragment injectSharedFragment2(SharedFragment instance) {
      SharedFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      return instance;
    }

    private SubConversationsFragment injectSubConversationsFragment2(
        SubConversationsFragment instance) {
      // Gets its own ConversationItemBinder, separate from the one given to MessageHomeFragment.
      SubConversationsFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      SubConversationsFragment_MembersInjector.injectPersonChatBinder(instance, new ConversationItemBinder());
      return instance;
    }

    private AtMeFragment injectAtMeFragment2(AtMeFragment instance) {
      AtMeFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      // A new InputCommentWindow per injection; ReplyListFragment gets its own copy.
      AtMeFragment_MembersInjector.injectMInputWindow(instance, inputCommentWindow());
      return instance;
    }

    private CreateNewChatFragment injectCreateNewChatFragment2(CreateNewChatFragment instance) {
      CreateNewChatFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      // Uses the IM dialog package's ShareContentDialog, not the video widget dialog.
      CreateNewChatFragment_MembersInjector.injectMDialog(instance, shareContentDialog3());
      return instance;
    }

    /**
     * Activity-scoped IM navigator plus the app-wide data source.
     */
    private GroupCreateFragment injectGroupCreateFragment2(GroupCreateFragment instance) {
      GroupCreateFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      GroupCreateFragment_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      return instance;
    }

    private LikeFragment injectLikeFragment2(LikeFragment instance) {
      LikeFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      return instance;
    }

    private NewFollowerFragment injectNewFollowerFragment2(NewFollowerFragment instance) {
      NewFollowerFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      return instance;
    }

    private ReplyListFragment injectReplyListFragment2(ReplyListFragment instance) {
      ReplyListFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      ReplyListFragment_MembersInjector.injectMInputWindow(instance, inputCommentWindow());
      return instance;
    }

    private SystemMsgFragment injectSystemMsgFragment2(SystemMsgFragment instance) {
      SystemMsgFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      return instance;
    }

    private PushSettingsFragment injectPushSettingsFragment2(PushSettingsFragment instance) {
      PushSettingsFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      return instance;
    }

    private GroupSettingsFragment injectGroupSettingsFragment2(GroupSettingsFragment instance) {
      GroupSettingsFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      return instance;
    }

    private GroupUserFragment injectGroupUserFragment2(GroupUserFragment instance) {
      GroupUserFragment_MembersInjector.injectImNavigator(instance, activityCImpl.iMNavigatorProvider.get());
      return instance;
    }

    /**
     * Only the shared StorageManager is set.
     */
    private SetNameFragment injectSetNameFragment2(SetNameFragment instance) {
      SetNameFragment_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Component for views attached directly to an activity. The View itself is not stored; it keeps
   * its three parent references for injection.
   */
  private static final class ViewCImpl extends ArchAppContext_HiltComponents.ViewC {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectSearchTitle(SearchTitle searchTitle) {
      injectSearchTitle2(searchTitle);
    }

    /**
     * Only the app-wide StorageManager is injected into the search title view.
     */
    private SearchTitle injectSearchTitle2(SearchTitle instance) {
      SearchTitle_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      return instance;
    }
  }

  /**
   * Activity component. It stores the Activity used by every window, adapter and navigator built
   * below it, and memoizes seven navigators and event centers so that one activity shares them
   * across its fragments.
   */
  private static final class ActivityCImpl extends ArchAppContext_HiltComponents.ActivityC {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Read directly by FragmentCImpl helpers and by the nested SwitchingProvider, so all UI
     * helpers built in this activity's subtree are bound to this one Activity.
     */
    private final Activity activity;

    /**
     * Memoized per activity (id 0). MainActivity and every home fragment in that activity receive
     * the same MainNavigator.
     */
    private Provider<MainNavigator> mainNavigatorProvider;

    /**
     * Memoized per activity. An event center built with no arguments but shared by all fragments
     * of one activity, so events posted by one fragment can reach the others in that activity.
     */
    private Provider<MainEventCenter> mainEventCenterProvider;

    /**
     * Video navigator (id 2), shared across the video fragments of one activity.
     */
    private Provider<VideoNavigator> videoNavigatorProvider;

    private Provider<VideoEventCenter> videoEventCenterProvider;

    private Provider<AccountNavigator> accountNavigatorProvider;

    /**
     * Activity-wide box event center shared by AddBoxMemberFragment and MemberFragment.
     */
    private Provider<BoxEventCenter> boxEventCenterProvider;

    /**
     * IM navigator (id 6), shared by every IM fragment in the activity.
     */
    private Provider<IMNavigator> iMNavigatorProvider;

    private ActivityCImpl(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      // Runs after activity is stored, though the providers only read it when first used.
      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      this.mainNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<MainNavigator>(singletonC, activityRetainedCImpl, activityCImpl, 0));
      this.mainEventCenterProvider = DoubleCheck.provider(new SwitchingProvider<MainEventCenter>(singletonC, activityRetainedCImpl, activityCImpl, 1));
      this.videoNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<VideoNavigator>(singletonC, activityRetainedCImpl, activityCImpl, 2));
      this.videoEventCenterProvider = DoubleCheck.provider(new SwitchingProvider<VideoEventCenter>(singletonC, activityRetainedCImpl, activityCImpl, 3));
      this.accountNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<AccountNavigator>(singletonC, activityRetainedCImpl, activityCImpl, 4));
      this.boxEventCenterProvider = DoubleCheck.provider(new SwitchingProvider<BoxEventCenter>(singletonC, activityRetainedCImpl, activityCImpl, 5));
      this.iMNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<IMNavigator>(singletonC, activityRetainedCImpl, activityCImpl, 6));
    }

    @Override
    public void injectAccountActivity(AccountActivity accountActivity) {
      injectAccountActivity2(accountActivity);
    }

    @Override
    public void injectAppLauncherActivity(AppLauncherActivity appLauncherActivity) {
      injectAppLauncherActivity2(appLauncherActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectBoxActivity(BoxActivity boxActivity) {
    }

    @Override
    public void injectBrowserActivity(BrowserActivity browserActivity) {
    }

    @Override
    public void injectGalleryActivity(GalleryActivity galleryActivity) {
    }

    @Override
    public void injectIMActivity(IMActivity imActivity) {
    }

    @Override
    public void injectWorksDetailActivity(WorksDetailActivity worksDetailActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(BoxDeviceModel_HiltModules_KeyModule_ProvideFactory.provide(), BoxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ControlViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DestroyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeviceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FansViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.garlafen.module.home.main.presentation.me.list.FansViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IMViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InterestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IssuesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LauncherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoopPlayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MutualViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReplyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubAppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoPlayViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    private AccountActivity injectAccountActivity2(AccountActivity instance) {
      AccountActivity_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      return instance;
    }

    private AppLauncherActivity injectAppLauncherActivity2(AppLauncherActivity instance) {
      AppLauncherActivity_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      return instance;
    }

    /**
     * Gets the same MainNavigator and MainEventCenter instances as the fragments hosted in this
     * activity, because both come from this component's memoized providers.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectMainNavigator(instance, mainNavigatorProvider.get());
      MainActivity_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      MainActivity_MembersInjector.injectMainEventCenter(instance, mainEventCenterProvider.get());
      MainActivity_MembersInjector.injectStorageManager(instance, singletonC.storageManagerProvider.get());
      return instance;
    }

    /**
     * Provider for the seven activity-scoped bindings, selecting by id 0 to 6 and reading the
     * activity and root providers at get() time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.garlafen.module.home.main.MainNavigator 
          // Built from the activity, the singleton router and the singleton data source; resolving
          // the data source may start the root's one-time creation chain.
          return (T) new MainNavigator(activityCImpl.activity, singletonC.provideAppRouterProvider.get(), singletonC.provideUserDataSourceProvider.get());

          case 1: // com.garlafen.module.home.main.common.MainEventCenter 
          // Event centers take no dependencies. Their scope comes only from the DoubleCheck
          // wrapper in initialize.
          return (T) new MainEventCenter();

          case 2: // com.garlafen.fanstown.module.video.VideoNavigator 
          // Video, account and IM navigators are each built from the activity plus the one shared
          // AppRouter.
          return (T) new VideoNavigator(activityCImpl.activity, singletonC.provideAppRouterProvider.get());

          case 3: // com.garlafen.fanstown.module.video.common.VideoEventCenter 
          return (T) new VideoEventCenter();

          case 4: // com.garlafen.module.account.AccountNavigator 
          return (T) new AccountNavigator(activityCImpl.activity, singletonC.provideAppRouterProvider.get());

          case 5: // com.garlafen.module.box.common.BoxEventCenter 
          return (T) new BoxEventCenter();

          case 6: // com.garlafen.module.im.IMNavigator 
          return (T) new IMNavigator(activityCImpl.activity, singletonC.provideAppRouterProvider.get());

          // Reached only for ids outside 0 to 6.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for views inside a fragment. It stores all parents but not the View, and declares no
   * injection methods.
   */
  private static final class ViewWithFragmentCImpl extends ArchAppContext_HiltComponents.ViewWithFragmentC {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * View-model component. API clients are memoized per component, while each view model provider
   * builds a new instance on every get(), so repeated requests produce distinct view models.
   */
  private static final class ViewModelCImpl extends ArchAppContext_HiltComponents.ViewModelC {
    private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The thirty view model providers below are plain SwitchingProviders with no DoubleCheck, so
     * nothing in this component caches a view model instance.
     */
    private Provider<BoxDeviceModel> boxDeviceModelProvider;

    private Provider<BoxViewModel> boxViewModelProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<ControlViewModel> controlViewModelProvider;

    private Provider<CreationViewModel> creationViewModelProvider;

    private Provider<DestroyViewModel> destroyViewModelProvider;

    private Provider<DeviceViewModel> deviceViewModelProvider;

    private Provider<FansViewModel> fansViewModelProvider;

    private Provider<com.garlafen.module.home.main.presentation.me.list.FansViewModel> fansViewModelProvider2;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<GroupViewModel> groupViewModelProvider;

    private Provider<IMViewModel> iMViewModelProvider;

    private Provider<InfoViewModel> infoViewModelProvider;

    private Provider<InterestViewModel> interestViewModelProvider;

    private Provider<IssuesViewModel> issuesViewModelProvider;

    private Provider<LauncherViewModel> launcherViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LoopPlayViewModel> loopPlayViewModelProvider;

    private Provider<MeViewModel> meViewModelProvider;

    private Provider<MediaViewModel> mediaViewModelProvider;

    private Provider<MessageViewModel> messageViewModelProvider;

    private Provider<MutualViewModel> mutualViewModelProvider;

    private Provider<PasswordViewModel> passwordViewModelProvider;

    private Provider<PushSettingsViewModel> pushSettingsViewModelProvider;

    private Provider<ReplyViewModel> replyViewModelProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SharedViewModel> sharedViewModelProvider;

    private Provider<SubAppViewModel> subAppViewModelProvider;

    private Provider<VideoPlayViewModel> videoPlayViewModelProvider;

    /**
     * Holds the MainApi built by case 7, memoized for this component and shared by the home-module
     * view models created from it.
     */
    private Provider<MainApi> provideAccountApiProvider;

    /**
     * Holds the IMApi built by case 15, shared by IMViewModel, MessageViewModel and the push,
     * reply and setting view models of this component.
     */
    private Provider<IMApi> provideAccountApiProvider2;

    /**
     * Holds the BoxApi built by case 1, shared by the box, device, control and sub-app view
     * models.
     */
    private Provider<BoxApi> providesVideoApiProvider;

    /**
     * Holds the VideoApi built by case 4, shared by CommentsViewModel and VideoPlayViewModel.
     */
    private Provider<VideoApi> providesVideoApiProvider2;

    private ViewModelCImpl(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Not memoized: each call creates a new AccountApi through the service factory, so every
     * LoginViewModel gets its own client object.
     */
    private AccountApi accountApi() {
      return AccountInjectionModule_ProvideAccountApiFactory.provideAccountApi(singletonC.provideServiceFactoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.providesVideoApiProvider = DoubleCheck.provider(new SwitchingProvider<BoxApi>(singletonC, activityRetainedCImpl, viewModelCImpl, 1));
      this.boxDeviceModelProvider = new SwitchingProvider<BoxDeviceModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.boxViewModelProvider = new SwitchingProvider<BoxViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.providesVideoApiProvider2 = DoubleCheck.provider(new SwitchingProvider<VideoApi>(singletonC, activityRetainedCImpl, viewModelCImpl, 4));
      this.commentsViewModelProvider = new SwitchingProvider<CommentsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.controlViewModelProvider = new SwitchingProvider<ControlViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.provideAccountApiProvider = DoubleCheck.provider(new SwitchingProvider<MainApi>(singletonC, activityRetainedCImpl, viewModelCImpl, 7));
      this.creationViewModelProvider = new SwitchingProvider<CreationViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.destroyViewModelProvider = new SwitchingProvider<DestroyViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.deviceViewModelProvider = new SwitchingProvider<DeviceViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.fansViewModelProvider = new SwitchingProvider<FansViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.fansViewModelProvider2 = new SwitchingProvider<com.garlafen.module.home.main.presentation.me.list.FansViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.feedViewModelProvider = new SwitchingProvider<FeedViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.groupViewModelProvider = new SwitchingProvider<GroupViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.provideAccountApiProvider2 = DoubleCheck.provider(new SwitchingProvider<IMApi>(singletonC, activityRetainedCImpl, viewModelCImpl, 15));
      this.iMViewModelProvider = new SwitchingProvider<IMViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.infoViewModelProvider = new SwitchingProvider<InfoViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.interestViewModelProvider = new SwitchingProvider<InterestViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.issuesViewModelProvider = new SwitchingProvider<IssuesViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.launcherViewModelProvider = new SwitchingProvider<LauncherViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.loopPlayViewModelProvider = new SwitchingProvider<LoopPlayViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.meViewModelProvider = new SwitchingProvider<MeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.mediaViewModelProvider = new SwitchingProvider<MediaViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.messageViewModelProvider = new SwitchingProvider<MessageViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.mutualViewModelProvider = new SwitchingProvider<MutualViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.passwordViewModelProvider = new SwitchingProvider<PasswordViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.pushSettingsViewModelProvider = new SwitchingProvider<PushSettingsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      this.replyViewModelProvider = new SwitchingProvider<ReplyViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      this.scanViewModelProvider = new SwitchingProvider<ScanViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      this.settingViewModelProvider = new SwitchingProvider<SettingViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      this.sharedViewModelProvider = new SwitchingProvider<SharedViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 31);
      this.subAppViewModelProvider = new SwitchingProvider<SubAppViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 32);
      this.videoPlayViewModelProvider = new SwitchingProvider<VideoPlayViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 33);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(30).put("com.garlafen.module.box.presentation.box.BoxDeviceModel", ((Provider) boxDeviceModelProvider)).put("com.garlafen.module.box.presentation.box.BoxViewModel", ((Provider) boxViewModelProvider)).put("com.garlafen.fanstown.module.video.presentation.detail.CommentsViewModel", ((Provider) commentsViewModelProvider)).put("com.garlafen.module.box.presentation.play.ControlViewModel", ((Provider) controlViewModelProvider)).put("com.garlafen.module.home.main.presentation.creation.CreationViewModel", ((Provider) creationViewModelProvider)).put("com.garlafen.module.home.main.presentation.me.settings.DestroyViewModel", ((Provider) destroyViewModelProvider)).put("com.garlafen.module.box.presentation.box.DeviceViewModel", ((Provider) deviceViewModelProvider)).put("com.garlafen.module.home.main.presentation.feed.search.FansViewModel", ((Provider) fansViewModelProvider)).put("com.garlafen.module.home.main.presentation.me.list.FansViewModel", ((Provider) fansViewModelProvider2)).put("com.garlafen.module.home.main.presentation.feed.FeedViewModel", ((Provider) feedViewModelProvider)).put("com.app.base.mvvm.GroupViewModel", ((Provider) groupViewModelProvider)).put("com.garlafen.module.im.IMViewModel", ((Provider) iMViewModelProvider)).put("com.garlafen.module.home.main.presentation.me.user.InfoViewModel", ((Provider) infoViewModelProvider)).put("com.garlafen.module.home.main.presentation.me.list.InterestViewModel", ((Provider) interestViewModelProvider)).put("com.garlafen.module.home.main.presentation.me.settings.IssuesViewModel", ((Provider) issuesViewModelProvider)).put("com.garlafen.module.home.launcher.LauncherViewModel", ((Provider) launcherViewModelProvider)).put("com.garlafen.module.account.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.garlafen.fanstown.module.video.presentation.loop.LoopPlayViewModel", ((Provider) loopPlayViewModelProvider)).put("com.garlafen.module.home.main.presentation.me.MeViewModel", ((Provider) meViewModelProvider)).put("com.garlafen.module.home.main.presentation.creation.MediaViewModel", ((Provider) mediaViewModelProvider)).put("com.garlafen.module.im.data.MessageViewModel", ((Provider) messageViewModelProvider)).put("com.garlafen.module.home.main.presentation.me.list.MutualViewModel", ((Provider) mutualViewModelProvider)).put("com.garlafen.module.home.main.presentation.me.settings.PasswordViewModel", ((Provider) passwordViewModelProvider)).put("com.garlafen.module.im.presentation.push.PushSettingsViewModel", ((Provider) pushSettingsViewModelProvider)).put("com.garlafen.module.im.presentation.list.ReplyViewModel", ((Provider) replyViewModelProvider)).put("com.garlafen.module.home.main.presentation.scan.ScanViewModel", ((Provider) scanViewModelProvider)).put("com.garlafen.module.im.presentation.settings.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.garlafen.module.home.main.SharedViewModel", ((Provider) sharedViewModelProvider)).put("com.garlafen.module.box.presentation.box.SubAppViewModel", ((Provider) subAppViewModelProvider)).put("com.garlafen.fanstown.module.video.presentation.detail.VideoPlayViewModel", ((Provider) videoPlayViewModelProvider)).build();
    }

    /**
     * GroupViewModel is built with no arguments, then receives the shared EMClient and group
     * manager through members injection before being returned.
     */
    private GroupViewModel injectGroupViewModel(GroupViewModel instance) {
      GroupViewModel_MembersInjector.injectClient(instance, singletonC.provideEMClientProvider.get());
      GroupViewModel_MembersInjector.injectGroupManager(instance, singletonC.provideGroupManagerProvider.get());
      return instance;
    }

    /**
     * LauncherViewModel is built with no arguments and then receives the shared data source
     * through members injection.
     */
    private LauncherViewModel injectLauncherViewModel(LauncherViewModel instance) {
      LauncherViewModel_MembersInjector.injectAppDataSource(instance, singletonC.provideUserDataSourceProvider.get());
      return instance;
    }

    /**
     * Provider for the thirty view models and four API clients of this component, selected by ids
     * 0 to 33.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerArchAppContext_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerArchAppContext_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.garlafen.module.box.presentation.box.BoxDeviceModel 
          // Worked case: the first BoxDeviceModel triggers id 1 through the memoized field,
          // creating the BoxApi from the singleton service factory; later box view models in the
          // same component reuse that client.
          return (T) new BoxDeviceModel(viewModelCImpl.providesVideoApiProvider.get(), singletonC.provideUserDataSourceProvider.get());

          case 1: // com.garlafen.module.box.data.BoxApi 
          // API clients are built from the singleton ServiceFactory; this case runs once per
          // component because its field is memoized.
          return (T) BoxInjectionModule_Companion_ProvidesVideoApiFactory.providesVideoApi(singletonC.provideServiceFactoryProvider.get());

          case 2: // com.garlafen.module.box.presentation.box.BoxViewModel 
          return (T) new BoxViewModel(viewModelCImpl.providesVideoApiProvider.get(), singletonC.provideUserDataSourceProvider.get());

          case 3: // com.garlafen.fanstown.module.video.presentation.detail.CommentsViewModel 
          // Uses the VideoApi field (id 4) plus the app-wide data source and storage manager.
          return (T) new CommentsViewModel(viewModelCImpl.providesVideoApiProvider2.get(), singletonC.provideUserDataSourceProvider.get(), singletonC.storageManagerProvider.get());

          case 4: // com.garlafen.fanstown.module.video.data.VideoApi 
          return (T) VideoInjectionModule_ProvidesVideoApiFactory.providesVideoApi(singletonC.provideServiceFactoryProvider.get());

          case 5: // com.garlafen.module.box.presentation.play.ControlViewModel 
          // Needs only the BoxApi; no user data or storage is passed.
          return (T) new ControlViewModel(viewModelCImpl.providesVideoApiProvider.get());

          case 6: // com.garlafen.module.home.main.presentation.creation.CreationViewModel 
          return (T) new CreationViewModel(viewModelCImpl.provideAccountApiProvider.get(), singletonC.provideUserDataSourceProvider.get(), singletonC.storageManagerProvider.get());

          case 7: // com.garlafen.module.home.main.data.MainApi 
          // MainApi case; the factory method name refers to an account API, but it returns the
          // MainApi that this binding supplies.
          return (T) MainInjectionModule_ProvideAccountApiFactory.provideAccountApi(singletonC.provideServiceFactoryProvider.get());

          case 8: // com.garlafen.module.home.main.presentation.me.settings.DestroyViewModel 
          return (T) new DestroyViewModel(viewModelCImpl.provideAccountApiProvider.get(), singletonC.provideUserDataSourceProvider.get(), singletonC.storageManagerProvider.get());

          case 9: // com.garlafen.module.box.presentation.box.DeviceViewModel 
          return (T) new DeviceViewModel(viewModelCImpl.providesVideoApiProvider.get(), singletonC.provideUserDataSourceProvider.get());

          case 10: // com.garlafen.module.home.main.presentation.feed.search.FansViewModel 
          return (T) new FansViewModel(viewModelCImpl.provideAccountApiProvider.get(), singletonC.provideUserDataSourceProvider.get(), singletonC.storageManagerProvider.get());

          case 11: // com.garlafen.module.home.main.presentation.me.list.FansViewModel 
          // Takes the data source first and the MainApi second, the reverse of the search-package
          // FansViewModel in case 10; the constructor order must match each class.
          return (T) new com.garlafen.module.home.main.presentation.me.list.FansViewModel(singletonC.provideUserDataSourceProvider.get(), viewModelCImpl.provideAccountApiProvider.get());

          case 12: // com.garlafen.module.home.main.presentation.feed.FeedViewModel 
          return (T) new FeedViewModel(viewModelCImpl.provideAccountApiProvider.get(), singletonC.provideUserDataSourceProvider.get());

          case 13: // com.app.base.mvvm.GroupViewModel 
          // Routed through injectGroupViewModel so the chat-client members are set before the
          // caller receives the view model.
          return (T) viewModelCImpl.injectGroupViewModel(GroupViewModel_Factory.newInstance());

          case 14: // com.garlafen.module.im.IMViewModel 
          // Uses the IMApi field rather than the MainApi one.
          return (T) new IMViewModel(singletonC.provideUserDataSourceProvider.get(), viewModelCImpl.provideAccountApiProvider2.get());

          case 15: // com.garlafen.module.im.data.IMApi 
          // Fully qualified because this AccountInjectionModule factory lives in the IM package
          // and differs from the account-package one imported above.
          return (T) com.garlafen.module.im.injection.AccountInjectionModule_ProvideAccountApiFactory.provideAccountApi(singletonC.provideServiceFactoryProvider.get());

          case 16: // com.garlafen.module.home.main.presentation.me.user.InfoViewModel 
          return (T) new InfoViewModel(viewModelCImpl.provideAccountApiProvider.get(), singletonC.provideUserDataSourceProvider.get());

          case 17: // com.garlafen.module.home.main.presentation.me.list.InterestViewModel 
          return (T) new InterestViewModel(singletonC.provideUserDataSourceProvider.get(), viewModelCImpl.provideAccountApiProvider.get());

          case 18: // com.garlafen.module.home.main.presentation.me.settings.IssuesViewModel 
          return (T) new IssuesViewModel(singletonC.provideUserDataSourceProvider.get(), viewModelCImpl.provideAccountApiProvider.get());

          case 19: // com.garlafen.module.home.launcher.LauncherViewModel 
          return (T) viewModelCImpl.injectLauncherViewModel(LauncherViewModel_Factory.newInstance());

          case 20: // com.garlafen.module.account.login.LoginViewModel 
          // Calls accountApi(), so each LoginViewModel is built with a fresh AccountApi, unlike
          // the memoized clients used by the other view models.
          return (T) new LoginViewModel(viewModelCImpl.accountApi(), singletonC.provideUserDataSourceProvider.get(), singletonC.storageManagerProvider.get());

          case 21: // com.garlafen.fanstown.module.video.presentation.loop.LoopPlayViewModel 
          // LoopPlayViewModel and MediaViewModel in case 23 take no dependencies.
          return (T) new LoopPlayViewModel();

          case 22: // com.garlafen.module.home.main.presentation.me.MeViewModel 
          return (T) new MeViewModel(viewModelCImpl.provideAccountApiProvider.get(), singletonC.provideUserDataSourceProvider.get());

          case 23: // com.garlafen.module.home.main.presentation.creation.MediaViewModel 
          return (T) new MediaViewModel();

          case 24: // com.garlafen.module.im.data.MessageViewModel 
          // Takes seven dependencies: storage, IMApi, data source and the chat client with all
          // three of its managers, all singletons except the IMApi, which is memoized per
          // component.
          return (T) new MessageViewModel(singletonC.storageManagerProvider.get(), viewModelCImpl.provideAccountApiProvider2.get(), singletonC.provideUserDataSourceProvider.get(), singletonC.provideChatManagerProvider.get(), singletonC.provideUserInfoManagerProvider.get(), singletonC.provideEMClientProvider.get(), singletonC.provideGroupManagerProvider.get());

          case 25: // com.garlafen.module.home.main.presentation.me.list.MutualViewModel 
          return (T) new MutualViewModel(singletonC.provideUserDataSourceProvider.get(), viewModelCImpl.provideAccountApiProvider.get());

          case 26: // com.garlafen.module.home.main.presentation.me.settings.PasswordViewModel 
          return (T) new PasswordViewModel(viewModelCImpl.provideAccountApiProvider.get(), singletonC.provideUserDataSourceProvider.get());

          case 27: // com.garlafen.module.im.presentation.push.PushSettingsViewModel 
          return (T) new PushSettingsViewModel(viewModelCImpl.provideAccountApiProvider2.get());

          case 28: // com.garlafen.module.im.presentation.list.ReplyViewModel 
          return (T) new ReplyViewModel(singletonC.provideUserDataSourceProvider.get(), viewModelCImpl.provideAccountApiProvider2.get());

          case 29: // com.garlafen.module.home.main.presentation.scan.ScanViewModel 
          return (T) new ScanViewModel(viewModelCImpl.provideAccountApiProvider.get(), singletonC.provideUserDataSourceProvider.get());

          case 30: // com.garlafen.module.im.presentation.settings.SettingViewModel 
          return (T) new SettingViewModel(viewModelCImpl.provideAccountApiProvider2.get(), singletonC.provideUserDataSourceProvider.get());

          case 31: // com.garlafen.module.home.main.SharedViewModel 
          // Takes seven dependencies and is the only home-module view model here that also
          // receives the chat client and its three managers.
          return (T) new SharedViewModel(viewModelCImpl.provideAccountApiProvider.get(), singletonC.provideUserDataSourceProvider.get(), singletonC.storageManagerProvider.get(), singletonC.provideEMClientProvider.get(), singletonC.provideUserInfoManagerProvider.get(), singletonC.provideChatManagerProvider.get(), singletonC.provideGroupManagerProvider.get());

          case 32: // com.garlafen.module.box.presentation.box.SubAppViewModel 
          return (T) new SubAppViewModel(viewModelCImpl.providesVideoApiProvider.get(), singletonC.provideUserDataSourceProvider.get());

          case 33: // com.garlafen.fanstown.module.video.presentation.detail.VideoPlayViewModel 
          // Uses the shared VideoApi together with the app-wide data source and storage manager.
          return (T) new VideoPlayViewModel(viewModelCImpl.providesVideoApiProvider2.get(), singletonC.provideUserDataSourceProvider.get(), singletonC.storageManagerProvider.get());

          // Reached only for ids outside 0 to 33.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
