/*
 * Acts as one factory for several object graphs. The byte id picks a branch, and that branch pulls
 * one object from each of the five providers, casts each to the type it expects and null-checks
 * them. It then wires them into a newly constructed result. Cases 2 and 6 return a SyncManager,
 * the type that case 1 and the default branch read from their second provider.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/** Provides instances of a class chosen by {@code id}, built from the given providers. */
public final class SwitchingProvider implements InstanceProvider {
  /**
   * Selects the branch in get(). Values 0 to 6 have their own cases, and any other value, negative
   * ones included, takes the default branch.
   */
  public final byte id;
  public final AppModule module;
  public final InstanceProvider firstProvider;
  public final InstanceProvider secondProvider;
  public final InstanceProvider thirdProvider;
  public final InstanceProvider fourthProvider;
  public final InstanceProvider fifthProvider;

  /**
   * The id comes last, after the providers. What each provider position must supply depends
   * entirely on id.
   */
  public SwitchingProvider(AppModule module, InstanceProvider firstProvider,
      InstanceProvider secondProvider, InstanceProvider thirdProvider, InstanceProvider fourthProvider,
      InstanceProvider fifthProvider, byte id) {
    this.id = id;
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public Object get() {
    // The locals are declared from the fifth provider down to the first, and their names do not
    // match the types each branch casts to. Read them by position: windDataSourceProvider is the
    // first provider and qfProvider the fifth.
    InstanceProvider
      qfProvider = this.fifthProvider,
      configurableHolderProvider = this.fourthProvider,
      mopubInfoProvider = this.thirdProvider,
      platformProvider = this.secondProvider,
      windDataSourceProvider = this.firstProvider;
    AppModule
      myRabbitModule = this.module;

    // Every branch calls get() on the first through fifth provider in that order. A provider
    // returning an object of the wrong type fails with ClassCastException at the cast.
    switch (id) {
      case 0:
      {
        WindDataSource windDataSource = (WindDataSource) windDataSourceProvider.get();
        Connector connector = (Connector) platformProvider.get();
        VisibilityRules mopubInfo = (VisibilityRules) mopubInfoProvider.get();
        FeatureFlags2 platform = (FeatureFlags2) configurableHolderProvider.get();
        Context context = (Context) qfProvider.get();

        // null checks
        myRabbitModule.getClass();
        // getClass() on a null reference throws NullPointerException, so a missing dependency
        // aborts the call before anything is constructed.
        windDataSource.getClass();
        connector.getClass();
        mopubInfo.getClass();
        platform.getClass();
        context.getClass();

        // Both callbacks come from the same third-provider object, and both are cast, so that
        // object must return BitmapShareCallback instances from both methods.
        BitmapShareCallback primaryCallback =
                (BitmapShareCallback) mopubInfo.primaryCallback();
        BitmapShareCallback secondaryCallback =
                (BitmapShareCallback) mopubInfo.secondaryCallback();
        PolicyHolder elephantLayer = new PolicyHolder((byte) 23);
        // The plugin order is fixed. First comes the ConfigurableHolder built from the connector
        // and callbacks, then the AppHelper wrapping the fourth provider's FeatureFlags2.
        ApiPlugin[] apis = {
                new ConfigurableHolder(
                        connector,
                        primaryCallback,
                        secondaryCallback,
                        elephantLayer),
                new AppHelper(platform)};
        Version version = VersionParser.parse("3.42.1");
        // Reformats the parsed parts as major.minor.patch. Locale.US keeps the digits ASCII
        // whatever the device locale is.
        String sdkVersion = String.format(Locale.US, "%d.%d.%d", version.major, version.minor, version.patch);
        return new ApiClient(apis, windDataSource, sdkVersion);
      }

      case 1:
      {
        PreferencesStore preferencesStore = (PreferencesStore) windDataSourceProvider.get();
        SyncManager store = (SyncManager) platformProvider.get();
        ExpiryTimestamp Expiry = (ExpiryTimestamp) mopubInfoProvider.get();
        Context context = (Context) configurableHolderProvider.get();
        Session authInfo = (Session) qfProvider.get();

        // null checks
        myRabbitModule.getClass();
        preferencesStore.getClass();
        store.getClass();
        Expiry.getClass();
        context.getClass();
        authInfo.getClass();

        // Mode 0 is Context.MODE_PRIVATE. Each branch that opens preferences passes its own file
        // name.
        SharedPreferences sharedPreferences = context.getSharedPreferences(("AsyncFavoritesSyncService"), 0);
        sharedPreferences.getClass();
        // The same PreferencesStore instance goes to both the holder and the returned
        // SynchronizedStore.
        TaggedHolder2 taggedHolder2 = new TaggedHolder2(preferencesStore, store, Expiry, sharedPreferences, authInfo);
        return new SynchronizedStore(preferencesStore, taggedHolder2);
      }
      case 2:
      {
        SyncRequest2 syncRequest2 = (SyncRequest2) windDataSourceProvider.get();
        ExpiryTimestamp expiryTimestamp = (ExpiryTimestamp) platformProvider.get();
        Context context = (Context) mopubInfoProvider.get();
        Store store = (Store) configurableHolderProvider.get();
        PreferencesStore preferencesStore = (PreferencesStore) qfProvider.get();

        // null checks
        myRabbitModule.getClass();
        syncRequest2.getClass();
        expiryTimestamp.getClass();
        context.getClass();
        store.getClass();
        preferencesStore.getClass();

        SharedPreferences cacheSharedPref = context.getSharedPreferences("favoritesyncservice", 0);
        cacheSharedPref.getClass();
        // Wraps the fifth provider's PreferencesStore, tagged 12, as the data source handed to the
        // SyncManager.
        MultiTypeDelegate dataSource = new MultiTypeDelegate(preferencesStore, (byte) 12);
        // Only the primary part of the store is passed. Case 6 builds the same type with a
        // different preferences file and data source.
        return new SyncManager(syncRequest2, dataSource, expiryTimestamp, cacheSharedPref, store.primary);
      }

      case 3:
      {
        WindDataSource windDataSource = (WindDataSource) windDataSourceProvider.get();
        ForecastService forecastService = (ForecastService) platformProvider.get();
        ForecastStorage forecastStorage = (ForecastStorage) mopubInfoProvider.get();
        Store store = (Store) configurableHolderProvider.get();
        AlertConfigService alertConfigurationService = (AlertConfigService) qfProvider.get();

        // null checks
        myRabbitModule.getClass();
        windDataSource.getClass();
        forecastService.getClass();
        forecastStorage.getClass();
        store.getClass();
        alertConfigurationService.getClass();

        // The ForecastLoader is built from the second and third providers. The store contributes
        // its primary part and the secondary callback of its secondary part.
        return new AlertForecastInteractor(
            new ForecastLoader(forecastService, forecastStorage),
            store.primary,
            store.secondary.secondaryCallback(),
            alertConfigurationService);
      }

      case 4:
      {
        Store store = (Store) windDataSourceProvider.get();
        UserIdParser userIdentityService = (UserIdParser) platformProvider.get();
        AlertsRepository alertsRepository = (AlertsRepository) mopubInfoProvider.get();
        SessionRepository sessionRepository = (SessionRepository) configurableHolderProvider.get();
        Session session = (Session) qfProvider.get();

        // null checks
        myRabbitModule.getClass();
        store.getClass();
        userIdentityService.getClass();
        alertsRepository.getClass();
        sessionRepository.getClass();
        session.getClass();

        // Passes the five dependencies straight through, with only the store narrowed to its
        // primary part.
        return new UserSignOut(
            store.primary,
            userIdentityService,
            alertsRepository,
            sessionRepository,
            session);
      }

      case 5:
      {
        Context context = (Context) windDataSourceProvider.get();
        RemoteApi remoteApi = (RemoteApi) platformProvider.get();
        SalesRepository salesRepository = (SalesRepository) mopubInfoProvider.get();
        UserSettings settings = (UserSettings) configurableHolderProvider.get();
        Store store = (Store) qfProvider.get();

        // null checks
        myRabbitModule.getClass();
        context.getClass();
        remoteApi.getClass();
        salesRepository.getClass();
        settings.getClass();
        store.getClass();

        // The holder and the repository read different parts of the same store: primary here, and
        // secondary.primary below.
        TaggedHolder taggedHolder = new TaggedHolder(salesRepository, store.primary, settings);
        return new SessionRepository(
            context,
            remoteApi,
            store.secondary.primary,
            taggedHolder);
      }

      case 6:
      {
        SyncRequest2 syncRequest2 = (SyncRequest2) windDataSourceProvider.get();
        ExpiryTimestamp expiryTimestamp = (ExpiryTimestamp) platformProvider.get();
        Context context = (Context) mopubInfoProvider.get();
        WindDataSource windDataSource = (WindDataSource) configurableHolderProvider.get();
        Store store = (Store) qfProvider.get();

        // null checks
        myRabbitModule.getClass();
        syncRequest2.getClass();
        expiryTimestamp.getClass();
        context.getClass();
        windDataSource.getClass();
        store.getClass();

        // Same shape as case 2, but with its own preferences file and a TaggedHolder3, tagged 3,
        // over the fourth provider's WindDataSource.
        SharedPreferences cacheSharedPref = context.getSharedPreferences(("settingssynservice"), 0);
        TaggedHolder3 dataSource = new TaggedHolder3(windDataSource, (byte) 3);
        cacheSharedPref.getClass();
        return new SyncManager(syncRequest2, dataSource, expiryTimestamp, cacheSharedPref, store.primary);
      }

      default:
      {
        // Reached for any id outside 0 to 6. Mirrors case 1, with a WindDataSource in place of the
        // PreferencesStore, and returns an ExpertModeMigration.
        WindDataSource windDataSource = (WindDataSource) windDataSourceProvider.get();
        SyncManager syncManager = (SyncManager) platformProvider.get();
        ExpiryTimestamp expiryTimestamp = (ExpiryTimestamp) mopubInfoProvider.get();
        Context context = (Context) configurableHolderProvider.get();
        Session session = (Session) qfProvider.get();

        // null checks
        myRabbitModule.getClass();
        windDataSource.getClass();
        syncManager.getClass();
        expiryTimestamp.getClass();
        context.getClass();
        session.getClass();

        SharedPreferences sharedPreferences = context.getSharedPreferences(("SyncSettingsSyncService"), 0);
        sharedPreferences.getClass();
        // As in case 1, the first dependency is shared between the holder and the returned object.
        TaggedHolder2 taggedHolder2 = new TaggedHolder2(windDataSource, syncManager, expiryTimestamp, sharedPreferences, session);
        return new ExpertModeMigration(windDataSource, taggedHolder2);
      }
    }
  }
}
