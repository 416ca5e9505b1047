/*
 * Base activity that the app's screens build on: it injects the shared services once, reads the
 * extras that openActivity writes, and on the first start after installation with no favorites
 * tries to import favorites or shows a fallback. Subclasses call initialize after setting their
 * layout to pick up the toolbar and create the delegate, which the lifecycle methods then pause,
 * resume and destroy. Errors go through showError, which reports each one and then shows a
 * snackbar or a dialog. showErrorThrottled lets at most one error through per ten seconds, and the
 * timer resets on each resume. Tooltips are shown one at a time, guarded by tooltipShowing, which
 * the tooltip's own listener clears.
 */
package com.galtevia.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.studioeleven.galtevia.R;
import com.galtevia.delegate.ActivityDelegate;
import com.galtevia.delegate.DefaultActivityDelegate;
import com.galtevia.api.GalteviaApi;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaNoConnectionException;
import com.galtevia.util.DipUtils;
import com.galtevia.util.ErrorDialog;
import com.galtevia.data.Spot;
import com.galtevia.preferences.AppPreferences;
import com.galtevia.preferences.data.JSONSettingsAdapter;
import com.galtevia.service.AccountService;
import com.galtevia.service.ConfigService;
import com.galtevia.service.ContentService;
import com.galtevia.service.ErrorReporter;
import com.galtevia.service.FavoritesService;
import com.galtevia.service.ForecastService;
import com.galtevia.service.SearchService;
import com.galtevia.service.SettingsService;
import com.galtevia.service.SyncService;
import com.galtevia.service.TooltipService;
import com.galtevia.service.UserService;
import com.galtevia.service.network.NetworkService;
import com.galtevia.service.storage.StorageService;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

/**
 * Abstract base activity of the app.
 */
@SuppressWarnings("Convert2Lambda")
public abstract class GalteviaActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * onPause calls c() on this after the superclass pause.
     */
    protected final io.a.b.a_2 pauseDisposables = new io.a.b.a_2();
    /**
     * onDestroy calls c() on this after the superclass destroy.
     */
    protected final io.a.b.a_2 destroyDisposables = new io.a.b.a_2();
    /**
     * Read in onCreate from the same extra keys that openActivity writes; null when the starting
     * intent did not carry them.
     */
    protected String extraDisplayValue;
    protected Serializable extraValue;
    /**
     * True only between onResume and the next onPause.
     */
    protected boolean resumed;
    /**
     * Set when a tooltip is built and cleared only by the tooltip listener's c callback; while it
     * is true, showTooltip does nothing.
     */
    boolean tooltipShowing;
    /**
     * These service fields are assigned by the application component in injectDependencies and
     * stay null until that has run.
     */
    GalteviaApi api;
    AppPreferences preferences;
    ErrorReporter errorReporter;
    SearchService searchService;
    ForecastService forecastService;
    FavoritesService favoritesService;
    SettingsService settingsService;
    ContentService contentService;
    StorageService storage;
    StorageService backupStorage;
    SyncService syncService;
    NetworkService networkService;
    TooltipService tooltipService;
    ConfigService configService;
    AccountService accountService;
    UserService userService;
    private Toolbar toolbar;
    /**
     * Created only in initialize, so it is null for any subclass that never calls it; each
     * lifecycle method checks for that.
     */
    private ActivityDelegate delegate;
    private it.sephiroth.android.library.tooltip.b_2.f tooltipView;
    /**
     * Time in milliseconds of the last error let through by showErrorThrottled; 0 means the next
     * error passes at once, because now minus 0 is far above 10000.
     */
    private long lastErrorTime;
    /**
     * Guards injectDependencies so that a subclass calling it before onCreate does not cause a
     * second injection.
     */
    private boolean injected;

    /**
     * Builds a six-line report for feedback mails, with each label padded so the colons line up.
     * The version text is fixed in the code. Locale.US keeps digits in ASCII whatever the device
     * language is, e.g. a 1080 by 1920 screen always reads "1080x1920". The metrics come from
     * Resources.getSystem, so the method needs no activity and can stay static.
     */
    public static String getDeviceInformation() {
        String nameWithBuildVersion = String.format(Locale.US, "%s (%d)", "3.5.0", 124);
        String deviceName = String.format(Locale.US, "%s %s", Build.MODEL, Build.PRODUCT);
        String osVersion = String.format(Locale.US, "%s (SDK %d)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
        String locale = Locale.getDefault().toString();
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        String screenResolution = String.format(Locale.US, "%dx%d", dm.widthPixels, dm.heightPixels);
        String screenDensity = String.format(Locale.US, "%d", dm.densityDpi);

        return "App Version     : " + nameWithBuildVersion + "\n"
                + "Device          : " + deviceName + "\n"
                + "Screen size     : " + screenResolution + "\n"
                + "Screen density  : " + screenDensity + "\n"
                + "Android Version : " + osVersion + "\n"
                + "Language        : " + locale + "\n";
    }

    public SettingsService getSettingsService() {
        return settingsService;
    }

    public StorageService getStorage() {
        return storage;
    }

    public StorageService getBackupStorage() {
        return backupStorage;
    }

    public SyncService getSyncService() {
        return syncService;
    }

    public ContentService getContentService() {
        return contentService;
    }

    public ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    public NetworkService getNetworkService() {
        return networkService;
    }

    public TooltipService getTooltipService() {
        return tooltipService;
    }

    public ForecastService getForecastService() {
        return forecastService;
    }

    public FavoritesService getFavoritesService() {
        return favoritesService;
    }

    public ActivityDelegate getDelegate() {
        return delegate;
    }

    public AccountService getAccountService() {
        return accountService;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public UserService getUserService() {
        return userService;
    }
    public AppPreferences getPreferences() {
        return preferences;
    }

    /**
     * Each extra is added only when it is non-null, so the target's onCreate reads null for any
     * value left out.
     */
    public void openActivity(@NonNull Class targetClass, @Nullable Serializable extraValue, @Nullable String extraDisplayValue) {

        Intent intent = new Intent(getApplicationContext(), targetClass);
        if (extraValue != null) {
            intent.putExtra("com.galtevia.value", extraValue);
        }
        if (extraDisplayValue != null) {
            intent.putExtra("com.galtevia.displayValue", extraDisplayValue);
        }

        startActivity(intent);
    }


    /**
     * Drops errors that arrive within ten seconds of the last one shown, and dropped errors are
     * not reported either. Example: after a reset, an error at time T passes (T − 0 > 10000) and
     * sets lastErrorTime to T, while an error at T + 4000 gives 4000, which is not above 10000, so
     * it is ignored. A null argument leaves the timer unchanged.
     */
    @UiThread
    public void showErrorThrottled(@Nullable final GalteviaException ex) {
        if (ex != null) {
            long now = System.currentTimeMillis();
            if (now - lastErrorTime > 10000) {
                showError(ex);
                lastErrorTime = now;
            }
        }
    }

    /**
     * Safe to call from any thread, since the snackbar is built inside runOnUiThread; the button
     * runs the given listener.
     */
    public void showSnackbar(@NonNull final String text, @NonNull final String buttonText, final int duration, @NonNull final View.OnClickListener listener) {
        runOnUiThread(() -> showSnackbarAction(text, duration, buttonText, listener));
    }

    private void showSnackbarAction(String text, int duration, String buttonText, View.OnClickListener listener) {
        // The snackbar is anchored to the window's content view, and its message view is looked up
        // by id only to force the text colour to white.
        Snackbar b = Snackbar.make(findViewById(android.R.id.content), text, duration);
        b.setAction(buttonText, listener);
        TextView tv = (TextView) b.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        b.show();
    }

    public void showSnackbar(@StringRes final int textId, final int duration) {
        // use runOnUiThread in case this method is called from a background thread
        runOnUiThread(() -> showSnackbarOnUiThread(textId, duration));
    }

    private void showSnackbarOnUiThread(int textId, int duration) {
        Snackbar b = Snackbar.make(findViewById(android.R.id.content), textId, duration);
        TextView tv = (TextView) b.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        b.show();
    }

    /**
     * Every non-null error is passed to the error reporter first; the cause is then handed to
     * c.a.a_2.a. After that, a no-connection error gives a long snackbar and any other type opens
     * the error dialog.
     */
    @UiThread
    public void showError(@Nullable final GalteviaException ex) {
        if (ex != null) {
            errorReporter.report(ex);
            c.a.a_2.a(ex.getCause());
            if (ex instanceof GalteviaNoConnectionException) {
                showSnackbar(R.string.error_no_connection, Snackbar.LENGTH_LONG);
            } else {
                ErrorDialog.show(this, ex);
            }
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Looks up the toolbar in the current layout, so it finds it only once the subclass has set
     * its content view; a layout without the toolbar simply gets no support action bar. The
     * delegate is built from the injected services, so this must run after injectDependencies.
     */
    protected void initialize(@Nullable final Spot spot) {

        toolbar = (Toolbar) findViewById(R.id.galtevia_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        delegate = new DefaultActivityDelegate(getPreferences(), getForecastService(), getContentService());
        delegate.init(this, api, spot);
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps. The subject uses the
     * pro or free app name. When requested, the device report is appended below three blank lines
     * and a header. If no app can handle the intent, a long snackbar is shown instead of a crash.
     */
    public void sendFeedback(@NonNull String email, boolean attachDeviceInformation) {
        String appNameWithEdition = GalteviaApplication.isPro ? getResources().getString(R.string.app_name_pro_immutable) : getResources().getString(R.string.app_name_free_immutable);

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(Locale.getDefault(), "%s feedback", appNameWithEdition));

        if (attachDeviceInformation) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + getString(R.string.feedback_device_information_header) + "\n" + getDeviceInformation());
        }
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.feedback_intent_chooser_title)));
        } catch (android.content.ActivityNotFoundException ex) {
            showSnackbar(R.string.feedback_error_message, Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Runs on every resume. ViewStub.inflate works only once and removes the stub from its parent,
     * so the null check on the stub keeps later resumes from inflating it again.
     */
    private void showFeedbackButton() {
        if (preferences.isFeedbackEnabled()) {
            ViewStub feedbackViewStub = (ViewStub) findViewById(R.id.viewstub_feedback);
            if (feedbackViewStub != null) {
                feedbackViewStub.inflate();
                View v = findViewById(R.id.feedback_actionbutton);
                if (v != null) {
                    v.setOnClickListener(this::onFeedbackClicked);
                }
            }
        }
    }

    /**
     * Sends to the fixed beta feedback address, always with the device report attached.
     */
    private void onFeedbackClicked(View v) {
        sendFeedback("android-beta@mail.example", true);
    }

    protected void injectDependencies() {
        if (!injected) {
            getGalteviaApplication().getComponent().inject(this);
            injected = true;
        }
    }

    /**
     * The theme is set before super.onCreate so that it applies to the views created there.
     * Injection also comes first, so the services are assigned before any restore work in the
     * superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.GalteviaThemeNoLogo);

        injectDependencies();
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        this.extraValue = intent.getSerializableExtra("com.galtevia.value");
        this.extraDisplayValue = intent.getStringExtra("com.galtevia.displayValue");

        // Asks for a 32-bit RGBA surface for this window.
        getWindow().setFormat(PixelFormat.RGBA_8888);

        // Runs only on the first start after installation while no favorites exist. Pro builds try
        // the external picker, and free builds go straight to the fallback.
        if (getGalteviaApplication().getStartState() == AppPreferences.StartState.FIRST_START_AFTER_INSTALLATION &&
                getFavoritesService().getFavorites().isEmpty()) {
            if (GalteviaApplication.isPro) {
                openFavoritesPicker();
            } else {
                getFavoritesService().showFavoritesFallback();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The delegate is destroyed before the superclass tears down the activity.
        if (delegate != null) {
            delegate.destroy();
        }
        super.onDestroy();
        // Make sure to clear all references
        destroyDisposables.c();
    }

    @Override
    protected void onPause() {
        // resumed is cleared first, and the tooltip is hidden before the superclass pause.
        resumed = false;
        if (delegate != null) {
            delegate.pause();
        }
        hideTooltip();
        super.onPause();
        // Make sure to clear all references
        pauseDisposables.c();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // The feedback button check repeats on each resume, but the stub inflates only once.
        showFeedbackButton();
        if (delegate != null) {
            delegate.resume();
        }
        // Resetting the throttle here means the first error after a resume is always shown.
        lastErrorTime = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button in the action bar behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    public GalteviaApplication getGalteviaApplication() {
        return (GalteviaApplication) getApplication();
    }

    public void resetErrorTimer() {
        this.lastErrorTime = 0;
    }

    /**
     * Does nothing when there is no support action bar or when name is null, so a null leaves the
     * current title in place.
     */
    public void setTitle(@Nullable String name) {
        if (getSupportActionBar() != null && name != null) {
            getSupportActionBar().setTitle(name);
        }
    }

    public void setIconRes(@DrawableRes int icon) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setIcon(icon);
        }
    }

    public void setHomeUpEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /**
     * Starts the picker with request code 1409, which onActivityResult matches. If no app handles
     * the custom action, the fallback is shown instead.
     */
    private void openFavoritesPicker() {
        try {
            // open favorites picker on galtevia pro
            Intent photoPickerIntent = new Intent("com.galtevia.favorites.RECEIVE");
            photoPickerIntent.setDataAndType(Uri.parse("content://contacts"), "text/plain");
            startActivityForResult(photoPickerIntent, 1409);
        } catch (ActivityNotFoundException e) {
            getFavoritesService().showFavoritesFallback();
        }
    }

    /**
     * Handled only in pro builds and only for request 1409. A result counts only when it is
     * RESULT_OK, carries data and has the expected send action. Its favorites array, if present,
     * replaces the stored favorites, and its settings string, if present, is applied to the
     * preferences through the JSON adapter. Any other outcome, such as a cancel or a different
     * action, shows the favorites fallback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (GalteviaApplication.isPro) {
            if (requestCode == 1409) {
                if (resultCode == RESULT_OK && data != null && "com.studioeleven.galtevia.favorites.SEND".equals(data.getAction())) {
                    String[] favorites = data.getStringArrayExtra("com.galtevia.FAVORITES");
                    if (favorites != null) {
                        getFavoritesService().setFavorites(Arrays.asList(favorites));
                    }

                    String settings = data.getStringExtra("com.galtevia.SETTINGS");
                    if (settings != null) {
                        JSONSettingsAdapter adapter = new JSONSettingsAdapter(getPreferences());
                        adapter.setSettings(settings);
                    }

                } else {
                    getFavoritesService().showFavoritesFallback();
                }
            }
        }
    }

    /**
     * Shows nothing unless the tooltip service allows this type, an anchor view or a point is
     * given, and no other tooltip is up. The id is 100 plus the type's ordinal, so ordinal 2 gives
     * 102. The 240 dp width is converted to pixels before it is passed on. If both an anchor and a
     * point are given, both are passed to the builder, the point second.
     */
    public void showTooltip(@NonNull TooltipService.Type tooltipType, @NonNull String text, @Nullable View anchorView, @Nullable Point point, @NonNull it.sephiroth.android.library.tooltip.b_2.e gravity, boolean arrow) {
        if (getTooltipService().shouldShow(tooltipType) && (anchorView != null || point != null) && !tooltipShowing) {
            tooltipShowing = true;
            it.sephiroth.android.library.tooltip.b_2.b_3 builder = new it.sephiroth.android.library.tooltip.b_2.b_3(100 + tooltipType.ordinal())
                    .a(300L)
                    .b(true)
                    .b((int) DipUtils.dpToPx(240)) // in pixels
                    .a(it.sephiroth.android.library.tooltip.b_2.d.g, -1L)
                    .a(it.sephiroth.android.library.tooltip.b_2.a_2.e)
                    .a(arrow)
                    .a(R.style.Tooltip_Hint)
                    .a(text)
                    .a(new it.sephiroth.android.library.tooltip.b_2.c_2() {
                        // Start of the visible period; b() restarts it and c() measures from it.
                        private long startTime = System.currentTimeMillis();

                        @Override
                        public void a(it.sephiroth.android.library.tooltip.b_2.f tooltipView, boolean fromUser, boolean containsTouch) {
                            // Only a touch by the user inside the tooltip marks the type as shown
                            // here, with the short-show flag false.
                            if (fromUser && containsTouch) {
                                getTooltipService().markShown(tooltipType, false);
                            }
                        }

                        @Override
                        public void b(it.sephiroth.android.library.tooltip.b_2.f tooltipView) {
                            this.startTime = System.currentTimeMillis();
                        }

                        @Override
                        public void c(it.sephiroth.android.library.tooltip.b_2.f tooltipView) {
                            // Example: if b() runs at 1000 ms and c() at 2200 ms, the gap is 1200,
                            // which is under 1500, so the tooltip counts as a short show.
                            boolean shortShow = (System.currentTimeMillis() - this.startTime) < 1500;
                            getTooltipService().markShown(tooltipType, shortShow);
                            // Clearing the flag here is what lets the next showTooltip call go
                            // ahead.
                            tooltipShowing = false;
                        }

                        @Override
                        public void a(it.sephiroth.android.library.tooltip.b_2.f tooltipView) {
                            // do nothing
                        }

                    });
            if (anchorView != null) {
                builder.a(anchorView, gravity);
            }
            if (point != null) {
                builder.a(point, gravity);
            }
            // The view is kept so that hideTooltip can reach it later.
            tooltipView = it.sephiroth.android.library.tooltip.b_2.a(this, builder.a());
            tooltipView.a();
        }

    }

    /**
     * Acts only when a tooltip was created and is still shown; it does not reset tooltipShowing
     * itself.
     */
    public void hideTooltip() {
        if (tooltipView != null) {
            if (tooltipView.isShown()) {
                tooltipView.b();

            }
        }
    }

    /**
     * Power-save mode can only be queried from API 21 on; older devices, or a missing power
     * manager, report false.
     */
    public boolean isPowerSaveMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            return pm != null && pm.isPowerSaveMode();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the same request code and arrays on to each attached fragment that implements the
        // callback. A null entry in the fragment list fails the instanceof check and is skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Takes the larger of the fixed status bar dimension and the live top inset. Example: a 72 px
     * dimension and a 0 inset below API 23 give 72.
     */
    public float getStatusBarOffset(@Nullable View v) {
        return Math.max(getResources().getDimension(R.dimen.statusbar_height), getTopInset(v));
    }

    /**
     * Reads the inset only on API 23 and up, with a view whose root insets are available; in every
     * other case the result is 0.
     */
    public float getTopInset(@Nullable View v) {
        float offset = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && v != null && v.getRootWindowInsets() != null) {
            offset += v.getRootWindowInsets().getSystemWindowInsetTop();
        }
        return offset;
    }
}
