/*
 * Builds one of five dependency objects on each get() call, choosing by id and drawing on two
 * upstream providers and the app module. Each branch fetches both inputs, null-checks the module
 * and the inputs through getClass(), then constructs its product. Nothing is cached here, so every
 * call builds a new object. Ids 0 to 3 select specific branches, and any other id builds the
 * announcement repository.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class SwitchingProvider implements ScopedProvider {
    public final byte id;
    public final AppModule module;
    /**
     * The roles of first and second depend on id. For id 0, first supplies the Context and second
     * the OkHttpClient, while for id 1 first supplies the dialog source and second the Context.
     */
    public final ScopedProvider first;
    public final ScopedProvider second;

    public SwitchingProvider(AppModule module, ScopedProvider first, ScopedProvider second, byte id) {
        this.id = id;
        this.module = module;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        ObjectProvider secondProvider = this.second;
        AppModule module = this.module;
        switch (this.id) {
            case 0: {
                Context context = (Context) first.get();
                OkHttpClient client = (OkHttpClient) secondProvider.get();
                // These getClass() calls throw NullPointerException on a null module or input
                // before anything is constructed.
                module.getClass();
                context.getClass();
                client.getClass();
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                // The image loader falls back to a memory class of 64 when the activity service is
                // unavailable. Otherwise a device reporting 256 passes 256 to the image loader.
                int memoryClass = activityManager != null ? activityManager.getMemoryClass() : 64;
                OkHttpDownloader downloader = new OkHttpDownloader(client);
                return new ImageLoader(downloader, memoryClass);
            }

            case 1: {
                FloatingDialogSource dialogSource = (FloatingDialogSource) first.get();
                Context context = (Context) secondProvider.get();
                module.getClass();
                dialogSource.getClass();
                context.getClass();
                // Mode 0 is Context.MODE_PRIVATE, which opens the "floatingdialog" preferences
                // file for this app only.
                SharedPreferences sharedPreferences = context.getSharedPreferences("floatingdialog", 0);
                return new FloatingDialogRepository3(dialogSource, new TypedHolder(Objects.requireNonNull(sharedPreferences), (byte) 29));
            }

            case 2: {
                CoroutineDispatcherExtKt dispatcher = (CoroutineDispatcherExtKt) first.get();
                Context context = (Context) secondProvider.get();
                module.getClass();
                dispatcher.getClass();
                context.getClass();
                // The dispatcher is wrapped in an adapter before it reaches the preferences store.
                return new PreferencesStore(new DispatcherAdapter(dispatcher), context);
            }

            case 3: {
                DataRepository repository = (DataRepository) first.get();
                DataConfig config = (DataConfig) secondProvider.get();
                module.getClass();
                repository.getClass();
                config.getClass();
                // The labelled source is always built in LABELS display mode.
                return new LabelledDataSource(repository, config, DisplayMode.LABELS);
            }

            default: {
                AnnouncementSource announcementSource = (AnnouncementSource) first.get();
                Context context = (Context) secondProvider.get();
                module.getClass();
                announcementSource.getClass();
                context.getClass();
                // The announcement repository reads from its own private "microannouncement"
                // preferences file.
                SharedPreferences sharedPreferences2 = context.getSharedPreferences("microannouncement", 0);
                return new MicroAnnouncementRepository(announcementSource, (SharedPreferences) Objects.requireNonNull(sharedPreferences2));
            }
        }
    }
}
