/*
 * RecyclerView adapter serving three kinds of list, chosen by the constructor and recorded in
 * type. Type 0 shows feature images from a List, type 1 shows popup menu rows and exposes a
 * PublishSubject, and type 2 shows rows from an ArrayList of ByteEnumBase entries using the
 * weather-warning and feedback layouts. The fields items, host and list take different meanings
 * per type, so each method switches on type and casts to match. For type 0 the attached
 * RecyclerView is kept so binding can size images from its width.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studioeleven.galtevia.R;
import com.galtevia.billing.FeatureListItemAdapter;
import com.galtevia.billing.ImageViewHolder;
import com.galtevia.map.menu.popupmenu.PopupMenuItem;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;


public final class WarningAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;

    /**
     * Holds the List for types 0 and 1 and the DateFormat for type 2; type 1 starts empty and
     * shows no rows until items is reassigned.
     */
    public Object items;
    /**
     * The Context for type 0, a PublishSubject for type 1 and the ClickDispatcher for type 2.
     */
    public final Object host;
    /**
     * The RecyclerView for type 0 once attached, the same subject as host for type 1, and the
     * ArrayList of rows for type 2.
     */
    public Object list;
    public final byte type;

    public WarningAdapter(final Context context) {
        this.type = 1;
        final LayoutInflater from = LayoutInflater.from(context);
        // getClass() throws NullPointerException on a null result, so it serves as a null check;
        // the same pattern recurs below.
        from.getClass();
        this.inflater = from;
        this.items = java.util.Collections.emptyList();
        // the popup's chosen item, passed on to whoever shows the popup
        this.host = io.reactivex.rxjava3.subjects.PublishSubject.create();
        this.list = this.host;
    }

    public WarningAdapter(final Context context, final String s, final ClickDispatcher clickDispatcher) {
        this.type = 2;
        this.host = clickDispatcher;
        this.inflater = LayoutInflater.from(context);
        final TimeZone timeZone = TimeZone.getTimeZone(s);
        timeZone.getClass();
        // Styles 0 and 3 are DateFormat.FULL for the date and SHORT for the time, shown in the
        // zone named by s; TimeZone.getTimeZone falls back to GMT for an unknown id.
        final DateFormat dateTimeInstance = DateFormat.getDateTimeInstance(0, 3);
        dateTimeInstance.setTimeZone(timeZone);
        this.items = dateTimeInstance;
        // Type 2 starts with no rows, so getItemCount returns 0 until entries are added to list.
        this.list = new ArrayList();
    }

    public WarningAdapter(final Context context, final List list) {
        // list stays null for type 0 until onAttachedToRecyclerView stores the RecyclerView.
        this.type = 0;
        this.host = context;
        this.items = list;
        final LayoutInflater from = LayoutInflater.from(context);
        from.getClass();
        this.inflater = from;
    }

    @Override
    public final int getItemCount() {
        // Types 0 and 1 count items, while type 2 counts list.
        switch (this.type) {
            case 0: {
                return ((List) this.items).size();
            }
            case 1: {
                return ((List) this.items).size();
            }
            default: {
                return ((ArrayList) this.list).size();
            }
        }
    }

    @Override
    public int getItemViewType(final int n) {
        switch (this.type) {
            default: {
                return super.getItemViewType(n);
            }
            case 1: {
                // Position -1 or one past the end falls back to view type 0; an item with a large
                // divider gives type 1.
                if (n != -1 && n < ((List) this.items).size()) {
                    return ((PopupMenuItem) ((List) this.items).get(n)).getHasLargeDivider() ? 1 : 0;
                }
                return 0;
            }
            case 2: {
                // Each row's kind byte becomes its view type, which onCreateViewHolder maps to a
                // layout.
                return ((ByteEnumBase) ((ArrayList) this.list).get(n)).kind;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView list) {
        switch (this.type) {
            default: {
                return;
            }
            case 0: {
                // Only type 0 keeps the RecyclerView, because its binding reads the width.
                this.list = list;
                return;
            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        switch (this.type) {
            default: {
                ((ItemViewHolder) holder).bind((ByteEnumBase) ((ArrayList) this.list).get(n));
                return;
            }
            case 0: {
                final ImageViewHolder upsellFeatureViewHolder = (ImageViewHolder)holder;
                final List list = (List)items;
                final ImageView imageView = upsellFeatureViewHolder.image;
                // Positions outside the list are skipped, so the holder keeps whatever it showed
                // before.
                if (n >= 0 && n < list.size()) {
                    final View view = (RecyclerView) this.list;
                    // Before layout, or with no list attached, resizing is skipped, but the
                    // drawable below is still set.
                    if (view != null && view.getWidth() > 0) {
                        // Width goes to dp, is truncated, then goes back to px: 1081 px at density
                        // 2 gives 540 dp, or 1080 px, before three side margins are subtracted.
                        final float n2 = (int)(view.getWidth() / Resources.getSystem().getDisplayMetrics().density);
                        final float n3 = Resources.getSystem().getDisplayMetrics().density * n2
                                - ((Context)host).getResources().getDimension(R.dimen.side_margins_lists) * 3.0f;
                        // Width is capped at 400 dp and height is 0.6 of width, so density 2 gives
                        // at most 800 by 480 px.
                        final float min = Math.min(Resources.getSystem().getDisplayMetrics().density * 400.0f, n3);
                        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = (int)min;
                        layoutParams.height = (int)(min * 0.6);
                        imageView.setLayoutParams(layoutParams);
                    }
                    imageView.setImageDrawable(((FeatureListItemAdapter.Feature)list.get(n)).getDrawable());
                }
                return;
            }
            case 1: {
                final View itemView = ((PopupMenuItemViewHolder)holder).itemView;
                final TextView textView = (TextView)itemView.findViewById(R.id.textview_listitem_secondary_overlay_type);
                final PopupMenuItem popupMenuItem = (PopupMenuItem)((List)items).get(n);
                textView.setText(popupMenuItem.getCaption());
                final ImageView imageView2 = (ImageView) itemView.findViewById(R.id.imageview_listitem_secondary_overlay_type);
                imageView2.setImageDrawable(popupMenuItem.getIcon());
                imageView2.setContentDescription(popupMenuItem.getCaption());
                final int paddingRight = itemView.getPaddingRight();
                // Indented items get a 16 dp left padding; others reuse the current right padding,
                // which also sets the top, right and bottom padding.
                final int n4 = popupMenuItem.getHasIndent() ? (int)(Resources.getSystem().getDisplayMetrics().density * 16.0f) : paddingRight;
                itemView.setPadding(n4, paddingRight, paddingRight, paddingRight);
                final ImageView imageView3 = (ImageView)itemView.findViewById(R.id.imageview_listitem_secondary_overlay_type_check);
                imageView3.getClass();
                ViewUtils.setChecked(imageView3, popupMenuItem.isChecked());
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        switch (this.type) {
            default: {
                ItemViewHolder holder;
                // For type 2, view type 0 builds the feedback link row wired to the
                // ClickDispatcher, 1 the header, 2 the info row, and any other value a warning row
                // formatted with the DateFormat in items.
                if (n != 0) {
                    if (n != 1) {
                        if (n != 2) {
                            final View view = this.inflater.inflate(R.layout.listitem_weather_warning, viewGroup, false);
                            view.getClass();
                            final DateFormat dateFormat = (DateFormat) this.items;
                            holder = new WarningViewHolder(view, dateFormat);
                        } else {
                            final View view = this.inflater.inflate(R.layout.listitem_weather_warning_info, viewGroup, false);
                            holder = new WeatherWarningViewHolder(Objects.requireNonNull(view));
                        }
                    } else {
                        final View view = this.inflater.inflate(R.layout.listitem_weather_warning_header, viewGroup, false);
                        holder = new WarningHeaderViewHolder(Objects.requireNonNull(view));
                    }
                }
                else {
                    final View view = this.inflater.inflate(R.layout.listitem_feedback_link, viewGroup, false);
                    view.getClass();
                    final ClickDispatcher clickDispatcher = (ClickDispatcher) this.host;
                    holder = new FeedbackLinkViewHolder(view, clickDispatcher);
                }
                return holder;
            }
            case 0: {
                final View inflate = this.inflater.inflate(R.layout.list_item_feature, viewGroup, false);
                inflate.getClass();
                final View viewById = inflate.findViewById(R.id.image_feature);
                viewById.getClass();
                // The getClass calls fail fast if the layout or its image_feature view is missing.
                return new ImageViewHolder(inflate, (ImageView)viewById);
            }
            case 1: {
                final View inflate2 = this.inflater.inflate(R.layout.listitem_map_menu_popup, viewGroup, false);
                final PopupMenuItemViewHolder popupMenuItemViewHolder = new PopupMenuItemViewHolder(Objects.requireNonNull(inflate2));
                // Clicks go through a DispatchingClickListener built with the holder, this adapter
                // and byte 15.
                inflate2.setOnClickListener(new DispatchingClickListener(popupMenuItemViewHolder, this, (byte)15));
                return popupMenuItemViewHolder;
            }
        }
    }
}
