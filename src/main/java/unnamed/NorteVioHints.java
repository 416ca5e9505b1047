/*
 * Builds and shows the map's hint tooltips. show works only when the fragment has a map observer;
 * if the new-menu hint is due, it assembles an ordered list of an optional search tooltip, a
 * menu-button tooltip and, when a visible shortcut button exists, a shortcut tooltip. Each
 * tooltip's dismissal shows the next one, and the last runs a done action. Otherwise only the
 * search tooltip is shown, with a close label. shouldShow is true when the observer exists and
 * either the menu hint or the search hint is due.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.studioeleven.galtevia.R;
import com.galtevia.common.view.TooltipHelper$TooltipConfig;
import com.galtevia.spot.map.FragmentNorteVio;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Tooltip sequence with hints for the forecast map.
 */
public final class NorteVioHints implements HintSequence {

    public final FragmentNorteVio fragment;

    public NorteVioHints(FragmentNorteVio fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getId() {
        // Fixed identifier under which this hint sequence is known.
        return "MapHints";
    }

    @Override
    public final void show() {
        TooltipSequenceObserver mapSeq = fragment.mapLifecycleObserver;
        // Without an observer on the fragment, show does nothing.
        if (mapSeq != null) {
            androidx.fragment.app.o frag = mapSeq.fragment;
            MapMenuBinding binding = mapSeq.binding;
            Context ctx = frag.getContext();
            if (ctx == null) { return; }

            String doneStr = ResourceUtils.getString(ctx, R.string.generic_done);
            Objects.requireNonNull(doneStr);

            if (mapSeq.hintService.shouldShow(AnalyticsEvent.NEW_MAP_MENU)) {
                List<TooltipHelper$TooltipConfig> tooltips = new ArrayList<>();
                ScrollView menuView = (ScrollView) binding.menuScroll;
                View menuBtnView = (ImageButton) binding.menuButton;
                // When the fragment is not visible the menu view is dropped, so no shortcut is
                // searched for and the sequence holds at most the search and menu tooltips.
                if (!frag.isVisible()) {
                    menuView = null;
                }

                View shortcutView = null;

                if (menuView != null) {
                    LinearLayout shortcutContainer = menuView.findViewById(R.id.map_menu_shortcut_button_container_layout);
                    if (shortcutContainer != null) {
                        // The first child tagged "map_button_shortcut" that is VISIBLE is chosen;
                        // a null child at a valid index throws IndexOutOfBoundsException.
                        for (int i = 0; i < shortcutContainer.getChildCount(); i++) {
                            View v = shortcutContainer.getChildAt(i);
                            if (v == null) {
                                throw new IndexOutOfBoundsException();
                            }
                            if (kotlin.jvm.internal.Intrinsics.areEqual(v.getTag(), "map_button_shortcut") && v.getVisibility() == View.VISIBLE) {
                                shortcutView = v;
                                break;
                            }
                        }
                    }
                }

                float buttonRadius = ctx.getResources().getDimension(R.dimen.forecast_map_menu_button_radius);
                HighlightShape shape;
                // When the menu button shows text, the highlight is a rounded rectangle using the
                // button radius; otherwise it is a circle of half the button width, so a 96 px
                // wide button gives radius 48.
                if (ctx.getResources().getBoolean(R.bool.mapMenuButtonHasText)) {
                    shape = new RoundedRectShape(buttonRadius, buttonRadius);
                } else {
                    shape = new CircleShape(menuBtnView.getWidth() / 2F);
                }

                String nextStr = ResourceUtils.getString(ctx, R.string.generic_next);
                Objects.requireNonNull(nextStr);
                TooltipHelper$TooltipConfig searchConfig = mapSeq.createSearchTooltip(ctx, nextStr);
                // createSearchTooltip may return null, and the sequence then starts with the menu
                // tooltip.
                if (searchConfig != null) {
                    tooltips.add(searchConfig);
                }

                String menuLabel = ResourceUtils.getString(ctx, R.string.hint_new_map_menu_label);
                Objects.requireNonNull(menuLabel);
                // The menu tooltip's button reads "next" when a shortcut tooltip follows and
                // "done" when it is the last one.
                PopupHost menuBalloon = TooltipFactory.createTooltip(ctx, frag,
                        ResourceUtils.getString(ctx, R.string.hint_new_map_menu_title),
                        menuLabel,
                        shortcutView != null ? ResourceUtils.getString(ctx, R.string.generic_next) : doneStr,
                        TooltipGravity.LEFT,
                        shape,
                        new TooltipAction((byte) 15),
                        new TooltipCallback((byte) 2),
                        new TooltipListener((byte) 2),
                        64
                );
                TooltipHelper$TooltipConfig menuConfig = new TooltipHelper$TooltipConfig(
                        menuBalloon, menuBtnView, TooltipGravity.LEFT);
                tooltips.add(menuConfig);

                if (shortcutView != null) {
                    String shortcutLabel = ResourceUtils.getString(ctx, R.string.hint_map_quick_access_label);
                    Objects.requireNonNull(shortcutLabel);
                    PopupHost shortcutBalloon = TooltipFactory.createTooltip(ctx, frag,
                            ResourceUtils.getString(ctx, R.string.hint_map_quick_access_title),
                            shortcutLabel,
                            doneStr,
                            TooltipGravity.LEFT,
                            new CircleShape(shortcutView.getMeasuredWidth() / 2F),
                            new TooltipAction((byte) 16),
                            new TooltipCallback((byte) 2),
                            new TooltipListener((byte) 3),
                            64
                    );
                    TooltipHelper$TooltipConfig shortcutConfig = new TooltipHelper$TooltipConfig(
                            shortcutBalloon, shortcutView, TooltipGravity.LEFT);
                    tooltips.add(shortcutConfig);
                }

                TooltipSequence config = mapSeq.tooltipConfigs;
                HintsDoneAction onDone = new HintsDoneAction(mapSeq);

                // The shared sequence state is reset and given the new list before the dismiss
                // listeners, which receive it, are attached.
                config.finished = false;
                config.tooltips = tooltips;

                if (!tooltips.isEmpty()) {
                    int tooltipCount = tooltips.size();
                    // Example: with three tooltips indexUntil is 2, so tooltips 0 and 1 get a
                    // NextTooltipAction with their own index and tooltip 2 gets the end action.
                    int indexUntil = tooltipCount - 1;
                    // Each tooltip except the last one shows the next one when dismissed
                    for (int first = 0; first < indexUntil; first++) {
                        PopupHost balloon = tooltips.get(first).getBalloon();
                        NextTooltipAction action = new NextTooltipAction(config, tooltips, first);
                        balloon.getClass();
                        balloon.popupWindow.setOnDismissListener(new PopupDismissListener2(balloon, new DismissCallback(action)));
                    }

                    // fromEnd(1) takes the last tooltip, which ends the sequence and runs
                    // HintsDoneAction when dismissed.
                    PopupHost balloon2 = ((TooltipHelper$TooltipConfig) ListUtils.fromEnd(1, tooltips)).getBalloon();
                    SequenceEndAction action2 = new SequenceEndAction(config, onDone, (byte) 7);
                    balloon2.getClass();

                    DismissCallback dismissCallback = new DismissCallback(action2);
                    balloon2.popupWindow.setOnDismissListener(new PopupDismissListener2(balloon2, dismissCallback));

                    // Only the first tooltip is shown directly; the others appear through the
                    // dismiss chain.
                    TooltipHelper$TooltipConfig firstConfig = (TooltipHelper$TooltipConfig) CollectionUtils.first(tooltips);
                    Objects.requireNonNull(firstConfig);
                    PopupHost balloon3 = firstConfig.getBalloon();
                    View anchorView = firstConfig.getAnchorView();
                    TooltipGravity gravity = firstConfig.getTooltipGravity();
                    Integer distance = firstConfig.getDistance();

                    balloon3.getClass();
                    anchorView.getClass();
                    // Without a stored distance, 2 dp is converted to pixels with the system
                    // density, so density 3.0 gives 6 px.
                    int distInt = distance != null ? distance.intValue() : (int) (2.0f * Resources.getSystem().getDisplayMetrics().density);
                    // A zero delay still queues the show on the anchor view's message queue
                    // instead of running it at once.
                    anchorView.postDelayed(
                            new ShowTooltipRunnable(gravity, anchorView, balloon3, distInt),
                            0L
                    );
                }
            } else {
                // When the menu hint is not due, the search tooltip alone is shown with a close
                // label, and nothing is shown if createSearchTooltip returns null.
                ctx = frag.getContext();
                if (ctx != null) {
                    String closeStr = ResourceUtils.getString(ctx, R.string.generic_close);
                    Objects.requireNonNull(closeStr);
                    TooltipHelper$TooltipConfig closeConfig = mapSeq.createSearchTooltip(ctx, closeStr);
                    if (closeConfig != null) {
                        PopupHost balloon = closeConfig.getBalloon();
                        View anchorView = closeConfig.getAnchorView();
                        TooltipGravity gravity = closeConfig.getTooltipGravity();
                        Integer distance = closeConfig.getDistance();

                        balloon.getClass();
                        anchorView.getClass();
                        int distInt = distance != null ? distance.intValue() : (int) (2.0f * Resources.getSystem().getDisplayMetrics().density);
                        anchorView.postDelayed(
                                new ShowTooltipRunnable(gravity, anchorView, balloon, distInt),
                                0L
                        );
                    }
                }
            }
        }
    }

    @Override
    public final boolean shouldShow() {
        TooltipSequenceObserver mapSeq = fragment.mapLifecycleObserver;
        if (mapSeq != null) {
            HintService hints = mapSeq.hintService;
            // Either pending hint is enough for the sequence to be offered.
            return hints.shouldShow(AnalyticsEvent.NEW_MAP_MENU) || hints.shouldShow(AnalyticsEvent.MAP_SEARCH);
        }
        return false;
    }
}
