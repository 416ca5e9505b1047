/*
 * Creates a JavaScript engine holder when called, starts building its engine in the background and
 * returns the holder at once. The holder is built from this object's dependencies, and those are
 * then read back from it. The engine source string comes from the global flag store. The build
 * step runs on the background executor, its result goes to an EngineCallback on the holder's
 * executor, and a failure is logged on the callbacks executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class EngineInitializer implements Callable {
   public final Context context;
   public final Executor executor;
   public final SettingsStore settingsStore;
   public final EngineHttpClient httpClient;
   public final SpotStore spotStore;
   public final EngineConfig engineConfig;
   public final NetworkState networkState;
   public final EngineSettings engineSettings;
   public final ForecastStore forecastStore;
   public final UiState uiState;
   public final ScriptLoader scriptLoader;

   public EngineInitializer(Context context, Executor executor, SettingsStore settingsStore, EngineHttpClient httpClient, SpotStore spotStore, EngineConfig engineConfig, NetworkState networkState, EngineSettings engineSettings, ForecastStore forecastStore, UiState uiState, ScriptLoader scriptLoader) {
      this.context = context;
      this.executor = executor;
      this.settingsStore = settingsStore;
      this.httpClient = httpClient;
      this.spotStore = spotStore;
      this.engineConfig = engineConfig;
      this.networkState = networkState;
      this.engineSettings = engineSettings;
      this.forecastStore = forecastStore;
      this.uiState = uiState;
      this.scriptLoader = scriptLoader;
   }

   @Override
   public final Object call() {
      JavascriptEngineHolder engine = new JavascriptEngineHolder(this);
      // The future is assigned while the holder's monitor is held, so other code that locks the
      // same holder cannot see it before the assignment finishes.
      synchronized (engine) {
         ConfigKey sourceKey = ConfigKeys.ENGINE_SOURCE;
         String source = (String) ConfigHolder2.instance.flags.read(sourceKey);
         SettingsStore settingsStore = engine.settingsStore;
         SpotStore spotStore = engine.spotStore;
         ForecastStore forecastStore = engine.forecastStore;
         Context context = engine.context;
         UiState uiState = engine.uiState;
         EngineHttpClient httpClient = engine.httpClient;
         EngineSettings engineSettings = engine.engineSettings;
         // The transformed future is both stored in engineFuture and handed to failure logging, so
         // callers can wait on it while its errors still get logged.
         FutureLogging.logOnFailure(
                 engine.engineFuture = FutureUtils.transform(
                         FutureUtils.submit(
                                 new MapMenuShortcutBinding(
                                         context, settingsStore, httpClient, spotStore, forecastStore, uiState, engineSettings, source
                                 ),
                                 Executors2.background
                         ),
                         new EngineCallback(engine, (byte) 3),
                         engine.executor
                 ),
                 "NativeJavascriptExecutor.initializeEngine", Executors2.callbacks);
      }
      // The holder comes back before the engine future completes, so its engine may not be ready
      // yet.
      return engine;
   }
}
