/*
 * Holds a box whose payload is a slice of a shared ByteBuffer. parse records where the payload
 * starts and how long it is, moves the source past it, clears both flags and calls parseDetails.
 * parseDetails slices the payload through mapContent, passes it rewound to the subclass's
 * parseContent, then drops it. Both steps synchronize on the instance.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class AbstractMappedBox implements ParsableBox {
    public static final BoxLogger LOG;

    static {
        LOG = BoxLogger.forClass(AbstractMappedBox.class);
    }

    public boolean loaded;
    public boolean parsed;
    public final String type;
    public ByteBuffer content;
    public ByteBufferSource dataSource;
    public long startOffset;
    public long contentSize;

    public AbstractMappedBox(String name) {
        // -1 until parse supplies the real payload length.
        contentSize = -1;
        type = name;
        // Both flags start true, so mapContent returns at once until parse clears them.
        loaded = true;
        parsed = true;
    }

    public abstract void parseContent(ByteBuffer byteBuffer);

    public final synchronized void mapContent() {
        if (loaded) {
            return;
        }
        LOG.debug("mem mapping " + type);
        ByteBuffer source = (ByteBuffer) dataSource.buffer;
        // Saved and restored after slicing, so mapping leaves the shared position where parse put
        // it.
        int position = source.position();
        ((Buffer) source).position((int) startOffset);
        ByteBuffer mapped = source.slice();
        ((Buffer) mapped).limit((int) contentSize);
        ((Buffer) source).position(position);
        content = mapped;
        loaded = true;
    }

    public final synchronized void parseDetails() {
        mapContent();
        LOG.debug("parsing details of " + type);
        ByteBuffer _content = content;
        if (_content != null) {
            parsed = true;
            ((Buffer) _content).rewind();
            parseContent(_content);
            if (_content.remaining() > 0) _content.slice();
            // Dropped after parsing; a second parseDetails finds loaded true and content null, so
            // it does nothing.
            content = null;
        }
    }

    @Override
    public final void parse(ByteBufferSource source, ByteBuffer header, long contentSize, BoxParser parser) {
        startOffset = source.position();
        header.remaining();
        this.contentSize = contentSize;
        dataSource = source;
        long end = source.position() + contentSize;
        ((Buffer) (ByteBuffer) source.buffer).position((int) end);
        // Cleared before parseDetails so mapContent really slices instead of returning early.
        loaded = false;
        parsed = false;
        parseDetails();
    }
}
