/*
 * Builds the app's object graph from one AppModule and fills the injected fields of activities, a
 * fragment, a service and other targets on request. The Builder must receive a module before
 * build(); the constructor then runs initialize once, which wires each provider and members
 * injector in dependency order, later ones taking earlier fields as inputs. Most providers are
 * wrapped in DoubleCheck, so each yields one shared instance for the life of this component. The
 * inject methods only hand the target to the matching members injector, which draws its values
 * from those shared providers.
 */
package com.gardaren.pokechat.inject;

import android.app.Application;
import android.content.SharedPreferences;

import com.gardaren.pokechat.Analytics;
import com.gardaren.pokechat.App;
import com.gardaren.pokechat.ExternalIntents;
import com.gardaren.pokechat.ExternalIntents_Factory;
import com.gardaren.pokechat.InternalIntents;
import com.gardaren.pokechat.InternalIntents_Factory;
import com.gardaren.pokechat.Prefs;
import com.gardaren.pokechat.Prefs_Factory;
import com.gardaren.pokechat.manager.ChatManager;
import com.gardaren.pokechat.manager.ChatManager_Factory;
import com.gardaren.pokechat.model.database.DatabaseManager;
import com.gardaren.pokechat.model.database.DatabaseManager_Factory;
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessageManager;
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessageManager_Factory;
import com.gardaren.pokechat.model.firebase.FirebaseManager;
import com.gardaren.pokechat.model.firebase.FirebaseManager_Factory;
import com.gardaren.pokechat.model.firebase.user.FirebaseUserManager;
import com.gardaren.pokechat.model.firebase.user.FirebaseUserManager_Factory;
import com.gardaren.pokechat.service.LocationService;
import com.gardaren.pokechat.service.LocationService_MembersInjector;
import com.gardaren.pokechat.ui.activity.AboutActivity;
import com.gardaren.pokechat.ui.activity.AboutActivity_MembersInjector;
import com.gardaren.pokechat.ui.activity.ChatMessagesActivity;
import com.gardaren.pokechat.ui.activity.ChatMessagesActivity_MembersInjector;
import com.gardaren.pokechat.ui.activity.SelectUserTeamActivity;
import com.gardaren.pokechat.ui.activity.SelectUserTeamActivity_MembersInjector;
import com.gardaren.pokechat.ui.activity.SettingsActivity;
import com.gardaren.pokechat.ui.activity.SettingsActivity_MembersInjector;
import com.gardaren.pokechat.ui.activity.SignInActivity;
import com.gardaren.pokechat.ui.activity.SignInActivity_MembersInjector;
import com.gardaren.pokechat.ui.activity.StartupActivity;
import com.gardaren.pokechat.ui.activity.StartupActivity_MembersInjector;
import com.gardaren.pokechat.ui.adapter.ChatMessageAdapter;
import com.gardaren.pokechat.ui.fragment.ChatMessagesFragment;
import com.gardaren.pokechat.ui.fragment.ChatMessagesFragment_MembersInjector;
import com.gardaren.pokechat.ui.fragment.SettingsFragment;
import com.gardaren.pokechat.ui.menu.CommonMenu;
import com.gardaren.pokechat.ui.menu.CommonMenu_Factory;
import com.gardaren.pokechat.ui.menu.CommonMenu_MembersInjector;
import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dbtools.android.domain.config.DatabaseConfig;

import pocketbus.Bus;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Members injectors set a target's injected fields from the providers below; every field here is
   * assigned only in initialize and never reassigned afterwards.
   */
  private MembersInjector<SignInActivity> signInActivityMembersInjector;
  private MembersInjector<StartupActivity> startupActivityMembersInjector;
  /**
   * Supplies the Application that the database config and shared preferences are built from;
   * application() also returns it.
   */
  private Provider<Application> provideApplication$pokechat_compileReleaseKotlinProvider;
  private Provider<Analytics> provideAnalyticsProvider;
  private Provider<DatabaseConfig> provideDatabaseConfigProvider;
  private Provider<DatabaseManager> databaseManagerProvider;
  private Provider<InternalIntents> internalIntentsProvider;
  private MembersInjector<ChatMessagesActivity> chatMessagesActivityMembersInjector;
  private Provider<DatabaseReference> provideMessageRefProvider;
  private Provider<DatabaseReference> provideGeoFireRefProvider;
  /**
   * One cached ChatMessageManager is handed to FirebaseManager, ChatManager and
   * ChatMessagesFragment alike, so they all share that instance.
   */
  private Provider<ChatMessageManager> chatMessageManagerProvider;
  private Provider<FirebaseManager> firebaseManagerProvider;
  /**
   * Not wrapped in DoubleCheck, so each get() calls the module again; in practice it is read once,
   * because prefsProvider caches the Prefs built from it.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<Prefs> prefsProvider;
  private Provider<ChatManager> chatManagerProvider;
  private MembersInjector<CommonMenu> commonMenuMembersInjector;
  private Provider<CommonMenu> commonMenuProvider;
  /**
   * One cached Bus shared by ChatMessagesActivity, ChatMessagesFragment and LocationService, since
   * all three injectors receive this same provider.
   */
  private Provider<Bus> provideEventBus$pokechat_compileReleaseKotlinProvider;
  private MembersInjector<ChatMessagesFragment> chatMessagesFragmentMembersInjector;
  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;
  private MembersInjector<LocationService> locationServiceMembersInjector;
  private MembersInjector<SelectUserTeamActivity> selectUserTeamActivityMembersInjector;
  private Provider<ExternalIntents> externalIntentsProvider;
  private Provider<DatabaseReference> provideUserRefProvider;
  private Provider<DatabaseReference> provideUsernameRefProvider;
  private Provider<FirebaseUserManager> firebaseUserManagerProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * module is set.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call starts a fresh Builder; each component it builds has its own separate set of cached
   * instances.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each create call receives provider fields as they are at that moment, so every
   * provider a factory depends on must be assigned earlier in this method; for example, moving the
   * provideDatabaseConfigProvider line below databaseManagerProvider would pass
   * DatabaseManager_Factory a null. DoubleCheck wrapping defers the module or factory call to the
   * first get() and returns that cached result on later calls.
   */
  private void initialize(final Builder builder) {  

    this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(builder.appModule));

    this.provideApplication$pokechat_compileReleaseKotlinProvider = DoubleCheck.provider(AppModule_ProvideApplication$pokechat_compileReleaseKotlinFactory.create(builder.appModule));

    this.provideDatabaseConfigProvider = DoubleCheck.provider(AppModule_ProvideDatabaseConfigFactory.create(builder.appModule, provideApplication$pokechat_compileReleaseKotlinProvider));

    // The no-op members injector injects nothing into DatabaseManager; its only input from here is
    // the database config provider.
    this.databaseManagerProvider = DoubleCheck.provider(DatabaseManager_Factory.create(MembersInjectors.<DatabaseManager>noOp(), provideDatabaseConfigProvider));

    this.internalIntentsProvider = DoubleCheck.provider(InternalIntents_Factory.create());

    // Analytics, the database manager and internal intents are all assigned above, which this
    // injector needs.
    this.startupActivityMembersInjector = StartupActivity_MembersInjector.create(provideAnalyticsProvider, databaseManagerProvider, internalIntentsProvider);

    this.provideMessageRefProvider = DoubleCheck.provider(AppModule_ProvideMessageRefFactory.create(builder.appModule));

    this.provideGeoFireRefProvider = DoubleCheck.provider(AppModule_ProvideGeoFireRefFactory.create(builder.appModule));

    this.chatMessageManagerProvider = DoubleCheck.provider(ChatMessageManager_Factory.create(MembersInjectors.<ChatMessageManager>noOp(), databaseManagerProvider));

    // FirebaseManager takes the message and GeoFire references plus the shared ChatMessageManager,
    // so all three providers must already exist.
    this.firebaseManagerProvider = DoubleCheck.provider(FirebaseManager_Factory.create(provideMessageRefProvider, provideGeoFireRefProvider, chatMessageManagerProvider));

    // Both this and the database config read the Application provider, so that provider is
    // assigned near the top.
    this.provideSharedPreferencesProvider = AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, provideApplication$pokechat_compileReleaseKotlinProvider);

    this.prefsProvider = DoubleCheck.provider(Prefs_Factory.create(MembersInjectors.<Prefs>noOp(), provideSharedPreferencesProvider));

    // ChatManager depends on FirebaseManager, Prefs and the same ChatMessageManager instance,
    // which is why those three lines come first.
    this.chatManagerProvider = DoubleCheck.provider(ChatManager_Factory.create(firebaseManagerProvider, prefsProvider, chatMessageManagerProvider));

    this.commonMenuMembersInjector = CommonMenu_MembersInjector.create(internalIntentsProvider);

    // CommonMenu_Factory takes the menu's members injector as input, so that injector is set on
    // the line before; the result is cached, so each ChatMessagesActivity gets the same menu.
    this.commonMenuProvider = DoubleCheck.provider(CommonMenu_Factory.create(commonMenuMembersInjector));

    this.provideEventBus$pokechat_compileReleaseKotlinProvider = DoubleCheck.provider(AppModule_ProvideEventBus$pokechat_compileReleaseKotlinFactory.create(builder.appModule));

    // ChatMessagesActivity needs five providers, the last being the event bus created just above.
    this.chatMessagesActivityMembersInjector = ChatMessagesActivity_MembersInjector.create(internalIntentsProvider, chatManagerProvider, prefsProvider, commonMenuProvider, provideEventBus$pokechat_compileReleaseKotlinProvider);

    this.chatMessagesFragmentMembersInjector = ChatMessagesFragment_MembersInjector.create(prefsProvider, provideAnalyticsProvider, internalIntentsProvider, chatMessageManagerProvider, chatManagerProvider, provideEventBus$pokechat_compileReleaseKotlinProvider);

    this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(internalIntentsProvider, chatManagerProvider, prefsProvider);

    this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(internalIntentsProvider, chatManagerProvider, prefsProvider, provideAnalyticsProvider);

    this.locationServiceMembersInjector = LocationService_MembersInjector.create(chatManagerProvider, prefsProvider, provideEventBus$pokechat_compileReleaseKotlinProvider);

    // ExternalIntents and the two user references are used only by the sign-in and team-selection
    // injectors, so they are set right before them.
    this.externalIntentsProvider = DoubleCheck.provider(ExternalIntents_Factory.create());

    this.provideUserRefProvider = DoubleCheck.provider(AppModule_ProvideUserRefFactory.create(builder.appModule));

    this.provideUsernameRefProvider = DoubleCheck.provider(AppModule_ProvideUsernameRefFactory.create(builder.appModule));

    // FirebaseUserManager is built from the user and username references and shared by
    // SignInActivity and SelectUserTeamActivity.
    this.firebaseUserManagerProvider = DoubleCheck.provider(FirebaseUserManager_Factory.create(provideUserRefProvider, provideUsernameRefProvider));

    this.signInActivityMembersInjector = SignInActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, firebaseUserManagerProvider, prefsProvider);

    this.selectUserTeamActivityMembersInjector = SelectUserTeamActivity_MembersInjector.create(prefsProvider, internalIntentsProvider, firebaseUserManagerProvider);
  }

  /**
   * App has nothing to inject, so a no-op injector runs and leaves it unchanged;
   * ChatMessageAdapter and SettingsFragment are handled the same way.
   */
  @Override
  public void inject(App app) {  
    MembersInjectors.<App>noOp().injectMembers(app);
  }

  /**
   * Each provider handed to this and the other members injectors is DoubleCheck-wrapped, so every
   * injected target receives the same shared instances.
   */
  @Override
  public void inject(StartupActivity startupActivity) {  
    startupActivityMembersInjector.injectMembers(startupActivity);
  }

  @Override
  public void inject(ChatMessagesActivity chatMessagesActivity) {  
    chatMessagesActivityMembersInjector.injectMembers(chatMessagesActivity);
  }

  @Override
  public void inject(ChatMessagesFragment chatMessagesFragment) {  
    chatMessagesFragmentMembersInjector.injectMembers(chatMessagesFragment);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {  
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {  
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  @Override
  public void inject(ChatMessageAdapter chatMessageAdapter) {  
    MembersInjectors.<ChatMessageAdapter>noOp().injectMembers(chatMessageAdapter);
  }

  /**
   * The first call runs the module's Application provider; later calls return the cached result.
   */
  @Override
  public Application application() {  
    return provideApplication$pokechat_compileReleaseKotlinProvider.get();
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {  
    MembersInjectors.<SettingsFragment>noOp().injectMembers(settingsFragment);
  }

  @Override
  public void inject(LocationService locationService) {  
    locationServiceMembersInjector.injectMembers(locationService);
  }

  @Override
  public void inject(SignInActivity signInActivity) {  
    signInActivityMembersInjector.injectMembers(signInActivity);
  }

  @Override
  public void inject(SelectUserTeamActivity selectUserTeamActivity) {  
    selectUserTeamActivityMembersInjector.injectMembers(selectUserTeamActivity);
  }

  /**
   * Collects the single required AppModule before a component can be built.
   */
  public static final class Builder {
    private AppModule appModule;
  
    private Builder() {  
    }
  
    /**
     * Fails with IllegalStateException naming the module class when appModule() was never called.
     */
    public AppComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  
    /**
     * checkNotNull rejects a null module at once; a second call replaces the earlier module, and
     * returning this lets calls chain.
     */
    public Builder appModule(AppModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
