/*
 * Delivers a cue group to one of two consumers, chosen by the mode fixed at construction. In mode
 * 0, each cue in the group becomes a Bundle holding its text, spans, layout values and an optional
 * PNG bitmap. These Bundles and the presentation time are gathered into one Bundle, marshalled
 * through a Parcel, written to the CueSink's byte sink and sample writer, and committed at a time
 * built from the stored timestamp, the group offset and the media source start. In any other mode
 * the argument is cast to a CueGroupHandler and given the stored target, flags and timestamp.
 * onResult reads the fields but never changes them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Layout;
import android.text.Spanned;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class CueGroupConsumer implements ResultHandler, ListenerEvent {

    /**
     * Holds a CueSink in mode 0 or a CueStream in mode 1, and is left null by the no-argument
     * constructor.
     */
    public Object target;

    /**
     * Mode 0 ORs bit 1 into these flags when it commits the sample, while other modes pass them
     * through unchanged.
     */
    public int flags;

    /**
     * In mode 0 this is the base sample time, used as is or shifted by the group offset; other
     * modes pass it straight through.
     */
    public long timestamp;

    @Override
    public void onResult(Object group) {
        // Only mode 0 takes the serializing path, so modes 1 and 2 both fall through to the
        // default branch.
        switch (this.mode) {
            case 0: {
                // Serializes the cues into a parcel and writes them out as one sample
                CueSink self = (CueSink) this.target;
                long timeUs = this.timestamp;
                int flags = this.flags;
                TimedCueGroup cueGroup = (TimedCueGroup) group;
                // Calling getClass() here only forces an early NullPointerException if mediaSource
                // is null, before any bytes are built; the later getClass() calls on cues and
                // spans work the same way.
                self.mediaSource.getClass();
                ImmutableList cues = cueGroup.cues;
                long presentationTimeUs = cueGroup.presentationTime;

                // Sized to the cue count, this list receives one Bundle per cue in list order.
                ArrayList sampleArrayList = new ArrayList(cues.size());
                Iterator i = cues.listIterator(0);

                while (i.hasNext()) {
                    Cue c = (Cue) i.next();
                    c.getClass();
                    Bundle cueBundle = new Bundle();
                    CharSequence text = c.text;
                    if (text != null) {
                        cueBundle.putCharSequence(Cue.KEY_TEXT, text);
                        // Only Spanned text carries spans. Each recognised span class is
                        // serialized with its own numeric tag from 1 to 4, and every class except
                        // MarkerSpan also gets an extra Bundle of its fields.
                        if (text instanceof Spanned) {

                            Spanned spanned = (Spanned) text;
                            String SPAN_ANNOTATION = SpanSerializer.TAG;
                            ArrayList bundledSpans = new ArrayList();
                            for (AnnotationSpan annotationSpan : spanned.getSpans(0, spanned.length(), AnnotationSpan.class)) {
                                annotationSpan.getClass();
                                Bundle data = new Bundle();
                                data.putString(AnnotationSpan.KEY_VALUE, annotationSpan.value);
                                data.putInt(AnnotationSpan.KEY_COUNT, annotationSpan.count);
                                bundledSpans.add(SpanSerializer.serializeSpan(spanned, annotationSpan, 1, data));
                            }
                            for (SizeSpan sizeSpan : spanned.getSpans(0, spanned.length(), SizeSpan.class)) {
                                sizeSpan.getClass();
                                Bundle data = new Bundle();
                                data.putInt(SizeSpan.KEY_START, sizeSpan.start);
                                data.putInt(SizeSpan.KEY_END, sizeSpan.end);
                                data.putInt(SizeSpan.KEY_FLAGS, sizeSpan.flags);
                                bundledSpans.add(SpanSerializer.serializeSpan(spanned, sizeSpan, 2, data));
                            }
                            for (MarkerSpan markerSpan : spanned.getSpans(0, spanned.length(), MarkerSpan.class)) {
                                bundledSpans.add(SpanSerializer.serializeSpan(spanned, markerSpan, 3, null));
                            }
                            for (TagSpan tagSpan : spanned.getSpans(0, spanned.length(), TagSpan.class)) {
                                tagSpan.getClass();
                                Bundle data = new Bundle();
                                data.putString(TagSpan.KEY_VALUE, tagSpan.value);
                                bundledSpans.add(SpanSerializer.serializeSpan(spanned, tagSpan, 4, data));
                            }
                            // The span key is written only when at least one span was found, so a
                            // plain-text cue carries no span entry.
                            if (!bundledSpans.isEmpty()) {
                                cueBundle.putParcelableArrayList(Cue.KEY_SPANS, bundledSpans);
                            }
                        }
                    }

                    Layout.Alignment alignment = c.textAlignment;
                    cueBundle.putSerializable(Cue.KEY_TEXT_ALIGNMENT, alignment);
                    Layout.Alignment multiAlign = c.multiRowAlignment;
                    cueBundle.putSerializable(Cue.KEY_MULTI_ROW_ALIGNMENT, multiAlign);
                    float line = c.line;
                    cueBundle.putFloat(Cue.KEY_LINE, line);
                    int costume = c.lineType;
                    cueBundle.putInt(Cue.KEY_LINE_TYPE, costume);
                    int lineAnchor = c.lineAnchor;
                    cueBundle.putInt(Cue.KEY_LINE_ANCHOR, lineAnchor);
                    cueBundle.putFloat(Cue.KEY_POSITION, c.position);
                    cueBundle.putInt(Cue.KEY_POSITION_ANCHOR, c.positionAnchor);
                    cueBundle.putInt(Cue.KEY_TEXT_SIZE_TYPE, c.textSizeType);
                    cueBundle.putFloat(Cue.KEY_TEXT_SIZE, c.textSize);
                    cueBundle.putFloat(Cue.KEY_SIZE, c.size);
                    cueBundle.putFloat(Cue.KEY_HEIGHT, c.height);

                    // The window colour fields are written with fixed values and are not taken
                    // from the cue.
                    cueBundle.putBoolean(Cue.KEY_WINDOW_COLOR_SET, false);
                    cueBundle.putInt(Cue.KEY_WINDOW_COLOR, -16777216);

                    cueBundle.putInt(Cue.KEY_BACKGROUND_COLOR, c.backgroundColor);
                    cueBundle.putFloat(Cue.KEY_BITMAP_HEIGHT, c.bitmapHeight);
                    cueBundle.putInt(Cue.KEY_SHADOW_TYPE, c.shadowType);
                    Bitmap bitmap = c.bitmap;
                    if (bitmap != null) {
                        ByteArrayOutputStream byteArrayOutput = new ByteArrayOutputStream();
                        // A bitmap cue is stored as PNG bytes, and the quality argument 0 is
                        // ignored because PNG is lossless.
                        boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutput);
                        ResponseConverter.checkState(compressed);
                        cueBundle.putByteArray(Cue.KEY_BITMAP, byteArrayOutput.toByteArray());
                    }
                    sampleArrayList.add(cueBundle);
                }
                // This outer Bundle wraps the per-cue list together with the group's presentation
                // time.
                Bundle processSample = new Bundle();
                processSample.putParcelableArrayList("c", sampleArrayList);
                processSample.putLong("d", presentationTimeUs);
                // Parcel.marshall flattens the Bundle to raw bytes, and the parcel is recycled
                // right afterwards, so it must not be touched after that point.
                Parcel parcel = Parcel.obtain();
                parcel.writeBundle(processSample);
                byte[] sampleData = parcel.marshall();
                parcel.recycle();
                // The bytes are written before appendSample is called, and the same length is used
                // for the write, appendSample and commitSample.
                ByteSink byteSink = self.byteSink;
                int length = sampleData.length;
                byteSink.write(sampleData, length);
                SampleWriter sampleWriter = self.sampleWriter;
                sampleWriter.appendSample(length, byteSink);
                long processedPresentationTimeUs = cueGroup.offset;
                // -9223372036854775807L marks an unset offset
                if (processedPresentationTimeUs == -9223372036854775807L) {
                    // When there is no offset, the source start must still be unset
                    // (Long.MAX_VALUE), and the constructor timestamp is used unchanged.
                    ResponseConverter.checkState(self.mediaSource.startUs == Long.MAX_VALUE);
                } else {
                    long startMediaTimeUs = self.mediaSource.startUs;
                    // Example: with the start unset, a timestamp of 1000000 and an offset of
                    // 500000 give 1500000. With a start of 2000000 and an offset of 300000 the
                    // result is 2300000, and the stored timestamp is ignored.
                    timeUs = startMediaTimeUs == Long.MAX_VALUE ? timeUs + processedPresentationTimeUs : processedPresentationTimeUs + startMediaTimeUs;
                }
                sampleWriter.commitSample(timeUs, flags | 1, length, 0, null);
                break;
            }
            default: {
                // The target is cast to CueStream; after the no-argument constructor it is null,
                // with flags 0 and timestamp 0.
                CueGroupHandler subject = (CueGroupHandler) group;
                subject.handleCueGroup((CueStream) this.target, this.flags, this.timestamp);
                break;
            }
        }
    }

    /**
     * Picks the branch in onResult: 0 comes from the CueSink constructor, 1 from the CueStream
     * constructor and 2 from the no-argument constructor.
     */
    public final byte mode;

    public CueGroupConsumer() {
        this.mode = (byte) 2;
    }

    public CueGroupConsumer(CueSink cueSink, long timeUs, int f) {
        mode = (byte) 0;
        this.target = cueSink;
        this.timestamp = timeUs;
        this.flags = f;
    }

    public CueGroupConsumer(CueStream cueStream, int flags, long timestampUs, long unused) {
        this.mode = 1;
        this.target = cueStream;
        this.flags = flags;
        this.timestamp = timestampUs;

    }
}
