/*
 * Implements a one-argument callback whose behaviour is picked by the mode byte, always acting on
 * the same TextLayoutNode. Mode 0 appends a recoloured copy of the node's current layout result to
 * a caller-supplied list. Mode 1 stores substituted text in the node's TextSubstitution, creating
 * it and its ParagraphLayoutCache on first use. Any other mode sets whether the substitution is
 * showing. Modes 1 and up invalidate semantics, measurement and drawing after changing state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ActionDispatcher implements Function1 {
    /**
     * Mode 0 and mode 1 have their own branches; every other value, not only 2, falls to the
     * showing toggle.
     */
    public final byte mode;
    public final TextLayoutNode host;

    public ActionDispatcher(TextLayoutNode host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        byte mode = this.mode;
        TextLayoutNode host = this.host;
        switch (mode) {
            case 0: {
                // Adds the current layout result, restyled with the node's color
                List opts = (List) arg;
                // With no layout result yet, nothing is added to the list and the call returns
                // false.
                TextLayoutResultData pending = host.getLayoutCache().layoutResult;
                TextLayoutResultData pickerView = null;
                if (pending != null) {
                    TextLayoutInputData tag = pending.input;
                    ColorSource chosenOrientation = host.colorSource;
                    // Each input field is carried over unchanged except the style, which gets the
                    // node's colour, or ColorValues.UNSPECIFIED when colorSource is null.
                    TextLayoutInputData newSettings = new TextLayoutInputData(
                            tag.text,
                            TextStyleSpec.copyWithColor(host.style, chosenOrientation != null ? chosenOrientation.getColor() : ColorValues.UNSPECIFIED, 0L, null, null, 0L, 0, 0L, 0x00FFFFFE),
                            tag.placeholders, tag.maxLines, tag.softWrap, tag.overflow, tag.density, tag.layoutDirection, tag.fontResolver, tag.constraints);
                    long prevClock = pending.size;
                    // The paragraphs and size of the pending result are reused, so the copy
                    // changes only the style and does not redo the layout.
                    TextLayoutResultData newView = new TextLayoutResultData(newSettings, pending.paragraphs, prevClock);
                    opts.add(newView);
                    pickerView = newView;
                }
                return pickerView != null;
            }
            case 1: {
                // Sets the substituted text
                AnnotatedText chosenSettings = (AnnotatedText) arg;

                TextSubstitution existing = host.substitution;
                EmptyItems clock = EmptyItems.INSTANCE;

                if (existing != null) {
                    // Equal text leaves the cache as it is; the invalidations below still run on
                    // both paths.
                    if (!ArgumentChecks.areEqual(chosenSettings, existing.substituted)) {
                        existing.substituted = chosenSettings;
                        ParagraphLayoutCache adapter = existing.layoutCache;
                        if (adapter != null) {
                            adapter.update(
                                    chosenSettings,
                                    host.style,
                                    host.fontResolver,
                                    host.overflow,
                                    host.softWrap,
                                    host.maxLines,
                                    host.useMinLines ? 1 : 0,
                                    clock
                            );
                        }
                    }
                } else {
                    // On first use the substitution keeps the node's original text beside the
                    // substituted text.
                    TextSubstitution created = new TextSubstitution(host.text, chosenSettings);
                    ParagraphLayoutCache newAdapter = new ParagraphLayoutCache(
                            chosenSettings,
                            host.style,
                            host.fontResolver,
                            host.overflow,
                            host.softWrap,
                            host.maxLines,
                            host.useMinLines ? 1 : 0,
                            clock
                    );
                    // The density comes from the main layout cache so that the substituted text is
                    // measured at the same density.
                    newAdapter.setDensity(host.getLayoutCache().density);
                    created.layoutCache = newAdapter;
                    host.substitution = created;
                }

                AppUtils2.invalidateSemantics(host);
                MeasureInvalidation.invalidateMeasurement(host);
                ErrorReporter2.invalidateDraw(host);
                return Boolean.TRUE;
            }
            default: {
                // Toggles whether the substitution is shown
                boolean overlay = (Boolean) arg;
                TextSubstitution picker = host.substitution;
                // Without a substitution there is nothing to toggle: the call returns false and
                // invalidates nothing.
                if (picker == null) return Boolean.FALSE;

                Function1 cb = host.onSubstitutionToggled;
                // The callback receives the substitution before its showing flag changes.
                if (cb != null) cb.invoke(picker);

                // The field is read again after the callback, so the flag is set on whatever
                // substitution the node holds at that point; if that is null the flag is skipped
                // but the invalidations still run.
                TextSubstitution again = host.substitution;
                if (again != null) again.showing = overlay;

                AppUtils2.invalidateSemantics(host);
                MeasureInvalidation.invalidateMeasurement(host);
                ErrorReporter2.invalidateDraw(host);
                return Boolean.TRUE;
            }
        }
    }
}
