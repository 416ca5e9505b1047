/*
 * Bottom sheet that lists a spot's weather warnings, grouped by category, under a title naming the
 * spot. onCreate reads the spot name, time zone and warning result from the arguments.
 * onViewCreated binds the views, builds the adapter and wires the close button. Each onResume
 * rebuilds the adapter's list, so it depends on onViewCreated having run first. onStart expands
 * the sheet and caps its width, and onDestroyView drops the click subscription.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jakewharton.rxbinding4.view.RxView;
import com.galtevia.data.WeatherWarningAPIResult;
import com.galtevia.data.WeatherWarningCategory;
import com.galtevia.data.WeatherWarningEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.collections.CollectionsKt;

public final class WeatherWarningsDialogFragment extends BottomSheetDialogFragment {
    public TextView titleTextView;
    public ImageButton closeButton;
    public String spotName;
    public String olsonTimeZone;
    public RecyclerView recyclerView;
    public WarningAdapter listAdapter;
    public WeatherWarningAPIResult warningResult;
    /**
     * Holds the close-button subscription. It is cleared when the view is destroyed and again
     * before each new binding.
     */
    public final CompositeDisposable subscriptions;

    public WeatherWarningsDialogFragment() {
        this.subscriptions = new CompositeDisposable();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        String name;
        // A missing argument bundle or spot name becomes an empty string, so spotName is never
        // null after onCreate.
        if (arguments == null || (name = arguments.getString("SPOT_NAME")) == null) {
            name = "";
        }
        this.spotName = name;
        Bundle timeZoneArguments = this.getArguments();
        // The time zone and the warning result stay null when absent, unlike the spot name.
        this.olsonTimeZone = timeZoneArguments != null
                ? timeZoneArguments.getString("SPOT_OLSON_TIME_ZONE") : null;
        Bundle resultArguments = this.getArguments();
        this.warningResult = resultArguments != null
                ? (WeatherWarningAPIResult) BundleCompat.getParcelable(resultArguments,
                "WEATHER_WARNING_API_RESULT", WeatherWarningAPIResult.class) : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        // getClass throws NullPointerException if inflater is null, so a null inflater fails here.
        inflater.getClass();
        return inflater.inflate(com.studioeleven.galtevia.R.layout.fragment_weather_warnings_dialog, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.subscriptions.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WarningAdapter adapter = this.listAdapter;
        // listAdapter is set only in onViewCreated; this call throws if onResume comes first.
        if (adapter == null) {
            ArgumentChecks.throwUninitialized("listAdapter");
            throw null;
        }

        WeatherWarningAPIResult result = this.warningResult;
        ArrayList list = (ArrayList) adapter.list;
        // The list is emptied before rebuilding, so repeated resumes do not duplicate rows, and a
        // null result leaves it empty.
        list.clear();
        if (result != null) {

            // One timestamp is taken and shared by every row built in this pass.
            long now = System.currentTimeMillis();
            Iterable categories = result.getCategories();
            ArrayList items = new ArrayList<>();
            Iterator iterator = categories.iterator();
            Iterable group;

            while (true) {
                boolean hasNext = iterator.hasNext();
                // group is reset to an empty list on each pass, including the last, so after the
                // loop it is empty and serves as the no-summary fallback below.
                group = CollectionsKt.emptyList();
                if (!hasNext) {
                    break;
                }

                WeatherWarningCategory category = (WeatherWarningCategory) iterator.next();
                // A category with no warnings adds nothing, not even its header.
                if (!category.getWeatherWarnings().isEmpty()) {

                    List header = CollectionsKt.listOf(new CategoryHeaderItem(category.getCategory()));
                    Iterable warnings = category.getWeatherWarnings();
                    ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(warnings, 10));

                    for (WeatherWarningEntry warning : (Iterable<WeatherWarningEntry>) warnings) {
                        rows.add(new WarningRowItem(warning, now));
                    }

                    // Each non-empty category adds its header followed by its rows in their
                    // original order.
                    group = CollectionsKt.plus(header, rows);
                }

                CollectionsKt.addAll(items, group);
            }

            // Final order: category items, then one summary item if the summary has any senders or
            // disclaimers, then one spacer. For example, categories with 2 and 0 warnings plus a
            // summary with one sender give header, 2 rows, summary and spacer, 5 items in all.
            list.addAll(CollectionsKt.plus(CollectionsKt.plus(items,
                    result.getSummary() != null
                            && (!result.getSummary().getSenders().isEmpty() || !result.getSummary().getDisclaimers().isEmpty())
                            ? CollectionsKt.listOf(new WarningItem(result.getSummary())) : group),
                    CollectionsKt.listOf(new SpacerItem(0))));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        View view = this.getView();
        if (view != null) {

            ViewParent parent = view.getParent();
            parent.getClass();
            // The sheet behaviour belongs to the parent of the fragment's root view, which must
            // exist by onStart.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) parent);
            // State 3 is BottomSheetBehavior's expanded state, so the sheet opens fully.
            behavior.setState(3);
            // 640 is scaled by the screen density: at density 2.0 the maximum width is 1280
            // pixels.
            behavior.setMaxWidth((int) (Resources.getSystem().getDisplayMetrics().density * 640));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        Context context = this.requireContext();
        context.getClass();
        String timeZone = this.olsonTimeZone;
        ClickDispatcher dispatcher = new ClickDispatcher(this, (byte) 27);
        // The adapter receives the time zone from the arguments, which may be null.
        this.listAdapter = new WarningAdapter(context, timeZone, dispatcher);
        View found = view.findViewById(com.studioeleven.galtevia.R.id.text_view_title);
        found.getClass();
        this.titleTextView = (TextView) found;
        found = view.findViewById(com.studioeleven.galtevia.R.id.button_close);
        found.getClass();
        this.closeButton = (ImageButton) found;
        found = view.findViewById(com.studioeleven.galtevia.R.id.recycler_view);
        found.getClass();
        this.recyclerView = (RecyclerView) found;
        TextView title = this.titleTextView;
        if (title == null) {
            ArgumentChecks.throwUninitialized("titleTextView");
            throw null;
        }

        String name = this.spotName;
        if (name == null) {
            ArgumentChecks.throwUninitialized("spotName");
            throw null;
        }

        // The title is built from a formatted string resource with the spot name inserted.
        title.setText(this.getString(com.studioeleven.galtevia.R.string.weather_warning_for, name));
        RecyclerView recycler = this.recyclerView;
        if (recycler == null) {
            ArgumentChecks.throwUninitialized("recyclerView");
            throw null;
        }

        recycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recycler = this.recyclerView;
        if (recycler == null) {
            ArgumentChecks.throwUninitialized("recyclerView");
            throw null;
        }

        recycler.addItemDecoration(new SpacingDecoration((byte) 1));
        recycler = this.recyclerView;
        if (recycler == null) {
            ArgumentChecks.throwUninitialized("recyclerView");
            throw null;
        }

        WarningAdapter adapter = this.listAdapter;
        if (adapter == null) {
            ArgumentChecks.throwUninitialized("listAdapter");
            throw null;
        }

        recycler.setAdapter(adapter);
        CompositeDisposable subscriptions = this.subscriptions;
        // Clearing first keeps only one click subscription when the view is created again.
        subscriptions.clear();
        View button = this.closeButton;
        if (button == null) {
            ArgumentChecks.throwUninitialized("closeButton");
            throw null;
        }

        // Each click on the close button dismisses the sheet.
        subscriptions.add(RxView.clicks(button).subscribe(click -> dismiss()));
    }
}
