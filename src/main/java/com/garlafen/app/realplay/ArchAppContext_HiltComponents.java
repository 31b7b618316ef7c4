/*
 * Declares the Dagger component tree that Hilt uses to inject this app, rooted at SingletonC. Each
 * parent reaches a child through a small builder module. That module names the child in its
 * subcomponents list and binds the child's Builder to the matching Hilt builder interface. The
 * resulting tree is SingletonC to ActivityRetainedC to ActivityC to FragmentC to
 * ViewWithFragmentC, with ViewC under ActivityC, ViewModelC under ActivityRetainedC and ServiceC
 * under SingletonC. Each component extends the injector interfaces of the Android classes it
 * fills, so their inject methods become its members, and bindings flow only downward from
 * ancestors, never across siblings.
 */
package com.garlafen.app.realplay;

import com.android.common.gallery.GalleryActivity_GeneratedInjector;
import com.android.common.web.ActivityWebFragment_GeneratedInjector;
import com.android.common.web.BrowserActivity_GeneratedInjector;
import com.android.common.web.WebEditFragment_GeneratedInjector;
import com.app.base.di.AppModule;
import com.app.base.di.DataModule;
import com.app.base.di.IMModule;
import com.app.base.mvvm.GroupViewModel_HiltModules;
import com.garlafen.fanstown.module.video.WorksDetailActivity_GeneratedInjector;
import com.garlafen.fanstown.module.video.injection.VideoInjectionModule;
import com.garlafen.fanstown.module.video.presentation.detail.AllFriendsFragment_GeneratedInjector;
import com.garlafen.fanstown.module.video.presentation.detail.BoxIntroFragment_GeneratedInjector;
import com.garlafen.fanstown.module.video.presentation.detail.BoxVideoDetailFragment_GeneratedInjector;
import com.garlafen.fanstown.module.video.presentation.detail.CommentFragment_GeneratedInjector;
import com.garlafen.fanstown.module.video.presentation.detail.CommentsViewModel_HiltModules;
import com.garlafen.fanstown.module.video.presentation.detail.ImageModelFragment_GeneratedInjector;
import com.garlafen.fanstown.module.video.presentation.detail.StaticIntroFragment_GeneratedInjector;
import com.garlafen.fanstown.module.video.presentation.detail.VideoPlayViewModel_HiltModules;
import com.garlafen.fanstown.module.video.presentation.edit.EditFragment_GeneratedInjector;
import com.garlafen.fanstown.module.video.presentation.loop.CommentDialogFragment_GeneratedInjector;
import com.garlafen.fanstown.module.video.presentation.loop.LoopPlayViewModel_HiltModules;
import com.garlafen.fanstown.module.video.presentation.loop.LoopVideoFragment_GeneratedInjector;
import com.garlafen.fanstown.module.video.presentation.report.ReportFragment_GeneratedInjector;
import com.garlafen.module.account.AccountActivity_GeneratedInjector;
import com.garlafen.module.account.injection.AccountInjectionModule;
import com.garlafen.module.account.login.AccountForgotPwdStep1Fragment_GeneratedInjector;
import com.garlafen.module.account.login.AccountForgotPwdStep2Fragment_GeneratedInjector;
import com.garlafen.module.account.login.AccountLoginFragment_GeneratedInjector;
import com.garlafen.module.account.login.AccountSignUpFragment_GeneratedInjector;
import com.garlafen.module.account.login.LoginFragment_GeneratedInjector;
import com.garlafen.module.account.login.LoginViewModel_HiltModules;
import com.garlafen.module.box.BoxActivity_GeneratedInjector;
import com.garlafen.module.box.injection.BoxInjectionModule;
import com.garlafen.module.box.presentation.album.AddCollectionFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.album.AddWorksFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.album.AlbumContentFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.album.ManageListFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.app.AppDetailFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.box.AddBoxMemberFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.box.AddBoxPageFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.box.BoxDeviceModel_HiltModules;
import com.garlafen.module.box.presentation.box.BoxDevicePageFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.box.BoxMainFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.box.BoxViewModel_HiltModules;
import com.garlafen.module.box.presentation.box.DeviceGroupFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.box.DeviceListFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.box.DeviceViewModel_HiltModules;
import com.garlafen.module.box.presentation.box.MemberFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.box.MinusPageFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.box.SubAppViewModel_HiltModules;
import com.garlafen.module.box.presentation.play.BoxControlFragment_GeneratedInjector;
import com.garlafen.module.box.presentation.play.ControlViewModel_HiltModules;
import com.garlafen.module.box.presentation.video.VideoPlayerFragment_GeneratedInjector;
import com.garlafen.module.home.launcher.AppLauncherActivity_GeneratedInjector;
import com.garlafen.module.home.launcher.LauncherViewModel_HiltModules;
import com.garlafen.module.home.main.MainActivity_GeneratedInjector;
import com.garlafen.module.home.main.MainFragment_GeneratedInjector;
import com.garlafen.module.home.main.SharedViewModel_HiltModules;
import com.garlafen.module.home.main.injection.MainInjectionModule;
import com.garlafen.module.home.main.presentation.activity.SplashActivityFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.box.IdeaFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.creation.CameraFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.creation.CreationFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.creation.CreationViewModel_HiltModules;
import com.garlafen.module.home.main.presentation.creation.MediaViewModel_HiltModules;
import com.garlafen.module.home.main.presentation.creation.VideoPreviewFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.feed.FeedFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.feed.FeedViewModel_HiltModules;
import com.garlafen.module.home.main.presentation.feed.list.SecondaryListFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.feed.list.SpecialTopicFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.feed.list.VideoListFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.feed.list.WeeklyFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.feed.search.FansViewModel_HiltModules;
import com.garlafen.module.home.main.presentation.feed.search.ResultUserFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.feed.search.SearchFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.feed.search.SearchResultFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.feed.search.SearchResultListFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.MeFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.MeViewModel_HiltModules;
import com.garlafen.module.home.main.presentation.me.list.AddUserFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.list.FansListFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.list.InterestListFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.list.InterestViewModel_HiltModules;
import com.garlafen.module.home.main.presentation.me.list.ListGroupFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.list.MutualListFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.list.MutualViewModel_HiltModules;
import com.garlafen.module.home.main.presentation.me.settings.AboutFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.settings.DestroyFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.settings.DestroyTermFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.settings.DestroyViewModel_HiltModules;
import com.garlafen.module.home.main.presentation.me.settings.IssuesFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.settings.IssuesViewModel_HiltModules;
import com.garlafen.module.home.main.presentation.me.settings.PassWordFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.settings.PasswordViewModel_HiltModules;
import com.garlafen.module.home.main.presentation.me.settings.SettingsFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.settings.YoungFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.user.InfoViewModel_HiltModules;
import com.garlafen.module.home.main.presentation.me.user.InputFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.user.UserInfoFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.video.CollectVideoListFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.video.MyWorksFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.me.video.VideoFolderFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.scan.ScanFragment_GeneratedInjector;
import com.garlafen.module.home.main.presentation.scan.ScanViewModel_HiltModules;
import com.garlafen.module.home.main.widget.SearchTitle_GeneratedInjector;
import com.garlafen.module.im.IMActivity_GeneratedInjector;
import com.garlafen.module.im.IMViewModel_HiltModules;
import com.garlafen.module.im.data.MessageViewModel_HiltModules;
import com.garlafen.module.im.presentation.chat.ChatFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.home.MessageHomeFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.home.SelectorFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.home.SharedFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.home.SubConversationsFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.list.AtMeFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.list.CreateNewChatFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.list.GroupCreateFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.list.LikeFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.list.NewFollowerFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.list.ReplyListFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.list.ReplyViewModel_HiltModules;
import com.garlafen.module.im.presentation.list.SystemMsgFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.list.UserAddFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.list.UserRemoveFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.push.PushSettingsFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.push.PushSettingsViewModel_HiltModules;
import com.garlafen.module.im.presentation.settings.GroupSettingsFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.settings.GroupUserFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.settings.SetNameFragment_GeneratedInjector;
import com.garlafen.module.im.presentation.settings.SettingViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a holder for the nested components and modules. Dagger works from the annotations
 * on those nested types, so the outer class itself carries no state or behaviour.
 */
public final class ArchAppContext_HiltComponents {
  /**
   * The private constructor stops anyone from creating the holder; only its nested types are ever
   * referenced.
   */
  private ArchAppContext_HiltComponents() {}

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extending Hilt's ViewWithFragmentComponentBuilder lets code that knows only that generic
     * type create this component, once ViewWithFragmentCBuilderModule binds one to the other.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for a single fragment instance, created as a child of ActivityC. Each injected
   * fragment must appear in the implements list below. A fragment left out has no inject method on
   * this component. FragmentEntryPoint is how the default ViewModel factory for a fragment is
   * looked up. ViewWithFragmentComponentBuilderEntryPoint lets views inside the fragment fetch the
   * builder that ViewWithFragmentCBuilderModule binds. Installing that module is what makes
   * ViewWithFragmentC a child of this component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ActivityWebFragment_GeneratedInjector,
      WebEditFragment_GeneratedInjector,
      AllFriendsFragment_GeneratedInjector,
      BoxIntroFragment_GeneratedInjector,
      BoxVideoDetailFragment_GeneratedInjector,
      CommentFragment_GeneratedInjector,
      ImageModelFragment_GeneratedInjector,
      StaticIntroFragment_GeneratedInjector,
      EditFragment_GeneratedInjector,
      CommentDialogFragment_GeneratedInjector,
      LoopVideoFragment_GeneratedInjector,
      ReportFragment_GeneratedInjector,
      AccountForgotPwdStep1Fragment_GeneratedInjector,
      AccountForgotPwdStep2Fragment_GeneratedInjector,
      AccountLoginFragment_GeneratedInjector,
      AccountSignUpFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      AddCollectionFragment_GeneratedInjector,
      AddWorksFragment_GeneratedInjector,
      AlbumContentFragment_GeneratedInjector,
      ManageListFragment_GeneratedInjector,
      AppDetailFragment_GeneratedInjector,
      AddBoxMemberFragment_GeneratedInjector,
      AddBoxPageFragment_GeneratedInjector,
      BoxDevicePageFragment_GeneratedInjector,
      BoxMainFragment_GeneratedInjector,
      DeviceGroupFragment_GeneratedInjector,
      DeviceListFragment_GeneratedInjector,
      MemberFragment_GeneratedInjector,
      MinusPageFragment_GeneratedInjector,
      BoxControlFragment_GeneratedInjector,
      VideoPlayerFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      SplashActivityFragment_GeneratedInjector,
      IdeaFragment_GeneratedInjector,
      CameraFragment_GeneratedInjector,
      CreationFragment_GeneratedInjector,
      VideoPreviewFragment_GeneratedInjector,
      FeedFragment_GeneratedInjector,
      SecondaryListFragment_GeneratedInjector,
      SpecialTopicFragment_GeneratedInjector,
      VideoListFragment_GeneratedInjector,
      WeeklyFragment_GeneratedInjector,
      ResultUserFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SearchResultFragment_GeneratedInjector,
      SearchResultListFragment_GeneratedInjector,
      MeFragment_GeneratedInjector,
      AddUserFragment_GeneratedInjector,
      FansListFragment_GeneratedInjector,
      InterestListFragment_GeneratedInjector,
      ListGroupFragment_GeneratedInjector,
      MutualListFragment_GeneratedInjector,
      AboutFragment_GeneratedInjector,
      DestroyFragment_GeneratedInjector,
      DestroyTermFragment_GeneratedInjector,
      IssuesFragment_GeneratedInjector,
      PassWordFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      YoungFragment_GeneratedInjector,
      InputFragment_GeneratedInjector,
      UserInfoFragment_GeneratedInjector,
      CollectVideoListFragment_GeneratedInjector,
      MyWorksFragment_GeneratedInjector,
      VideoFolderFragment_GeneratedInjector,
      ScanFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      MessageHomeFragment_GeneratedInjector,
      SelectorFragment_GeneratedInjector,
      SharedFragment_GeneratedInjector,
      SubConversationsFragment_GeneratedInjector,
      AtMeFragment_GeneratedInjector,
      CreateNewChatFragment_GeneratedInjector,
      GroupCreateFragment_GeneratedInjector,
      LikeFragment_GeneratedInjector,
      NewFollowerFragment_GeneratedInjector,
      ReplyListFragment_GeneratedInjector,
      SystemMsgFragment_GeneratedInjector,
      UserAddFragment_GeneratedInjector,
      UserRemoveFragment_GeneratedInjector,
      PushSettingsFragment_GeneratedInjector,
      GroupSettingsFragment_GeneratedInjector,
      GroupUserFragment_GeneratedInjector,
      SetNameFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule. Only ActivityC lists that
    // module, so a fragment component can be built only from an existing activity component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements SearchTitle_GeneratedInjector, ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule, which the view manager reaches through
     * ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountInjectionModule.class,
          com.garlafen.module.im.injection.AccountInjectionModule.class,
          BoxDeviceModel_HiltModules.BindsModule.class,
          BoxInjectionModule.class,
          BoxViewModel_HiltModules.BindsModule.class,
          CommentsViewModel_HiltModules.BindsModule.class,
          ControlViewModel_HiltModules.BindsModule.class,
          CreationViewModel_HiltModules.BindsModule.class,
          DestroyViewModel_HiltModules.BindsModule.class,
          DeviceViewModel_HiltModules.BindsModule.class,
          FansViewModel_HiltModules.BindsModule.class,
          com.garlafen.module.home.main.presentation.me.list.FansViewModel_HiltModules.BindsModule.class,
          FeedViewModel_HiltModules.BindsModule.class,
          GroupViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IMViewModel_HiltModules.BindsModule.class,
          InfoViewModel_HiltModules.BindsModule.class,
          InterestViewModel_HiltModules.BindsModule.class,
          IssuesViewModel_HiltModules.BindsModule.class,
          LauncherViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LoopPlayViewModel_HiltModules.BindsModule.class,
          MainInjectionModule.class,
          MeViewModel_HiltModules.BindsModule.class,
          MediaViewModel_HiltModules.BindsModule.class,
          MessageViewModel_HiltModules.BindsModule.class,
          MutualViewModel_HiltModules.BindsModule.class,
          PasswordViewModel_HiltModules.BindsModule.class,
          PushSettingsViewModel_HiltModules.BindsModule.class,
          ReplyViewModel_HiltModules.BindsModule.class,
          ScanViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          SubAppViewModel_HiltModules.BindsModule.class,
          VideoInjectionModule.class,
          VideoPlayViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // HiltViewModelFactory reads the ViewModel provider map out of a built ViewModelC through
    // ViewModelFactoriesEntryPoint. This Builder is bound by ViewModelCBuilderModule, which
    // ActivityRetainedC lists, so every ViewModelC is created from the retained component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for a single activity instance, created as a child of ActivityRetainedC. It installs
   * the builder modules for FragmentC and ViewC, making it the parent of both, plus Hilt's
   * activity module and the default ViewModel factory module. The eight activities in the
   * implements list are the ones it can inject. The two builder entry points let the fragment and
   * view managers pull the bound builders out of an existing activity component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements GalleryActivity_GeneratedInjector,
      BrowserActivity_GeneratedInjector,
      WorksDetailActivity_GeneratedInjector,
      AccountActivity_GeneratedInjector,
      BoxActivity_GeneratedInjector,
      AppLauncherActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      IMActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule. That module is listed by
    // ActivityRetainedC, so an activity component is always built from a retained component and
    // never directly from SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BoxDeviceModel_HiltModules.KeyModule.class,
          BoxViewModel_HiltModules.KeyModule.class,
          CommentsViewModel_HiltModules.KeyModule.class,
          ControlViewModel_HiltModules.KeyModule.class,
          CreationViewModel_HiltModules.KeyModule.class,
          DestroyViewModel_HiltModules.KeyModule.class,
          DeviceViewModel_HiltModules.KeyModule.class,
          FansViewModel_HiltModules.KeyModule.class,
          com.garlafen.module.home.main.presentation.me.list.FansViewModel_HiltModules.KeyModule.class,
          FeedViewModel_HiltModules.KeyModule.class,
          GroupViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          IMViewModel_HiltModules.KeyModule.class,
          InfoViewModel_HiltModules.KeyModule.class,
          InterestViewModel_HiltModules.KeyModule.class,
          IssuesViewModel_HiltModules.KeyModule.class,
          LauncherViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LoopPlayViewModel_HiltModules.KeyModule.class,
          MeViewModel_HiltModules.KeyModule.class,
          MediaViewModel_HiltModules.KeyModule.class,
          MessageViewModel_HiltModules.KeyModule.class,
          MutualViewModel_HiltModules.KeyModule.class,
          PasswordViewModel_HiltModules.KeyModule.class,
          PushSettingsViewModel_HiltModules.KeyModule.class,
          ReplyViewModel_HiltModules.KeyModule.class,
          ScanViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          SubAppViewModel_HiltModules.KeyModule.class,
          VideoPlayViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // ActivityComponentBuilderEntryPoint lets ActivityComponentManager fetch the ActivityC builder
    // from this component. The lifecycle entry point exposes the retained lifecycle that
    // HiltWrapper_ActivityRetainedComponentManager_LifecycleModule provides.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule, and reached through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          IMModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ArchAppContext_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed only by ActivityC, which is what places each fragment component under an activity
   * component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Serves requests for FragmentComponentBuilder, the type FragmentComponentManager asks for
     * through ActivityC's FragmentComponentBuilderEntryPoint, with FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also listed by ActivityC, so ViewC sits beside FragmentC rather than under it, and views built
   * from it cannot reach fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Serves requests for ViewComponentBuilder with ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC rather than ActivityC. A ViewModel graph therefore never reaches
   * bindings from ActivityC, FragmentC or the view components, only retained and app-wide ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Serves requests for ViewModelComponentBuilder with ViewModelC.Builder, so each ViewModel
     * gets its own child of the retained component.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, making each activity component a child of the retained component
   * that survives that activity's configuration changes.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Serves requests for ActivityComponentBuilder, the type exposed through ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint, with ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed by SingletonC, so retained components hang directly off the application-wide graph.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Serves requests for ActivityRetainedComponentBuilder, the type exposed through SingletonC's
     * retained-builder entry point, with ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed by SingletonC, so ServiceC is a direct child of the root and a sibling of
   * ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Serves requests for ServiceComponentBuilder, the type ServiceComponentManager asks for
     * through SingletonC's entry point, with ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
