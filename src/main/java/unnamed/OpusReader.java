/*
 * Ogg stream reader for Opus audio. readHeaders is fed packets in turn: the identification header
 * builds the output format, the comment header merges parsed metadata into it, and any other
 * packet ends header reading by returning false. preparePayload turns an audio packet's duration
 * into a sample count. reset clears headerRead only when the header is being reset too.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends OggStreamReader {
    public static final byte[] opusHeader = {};
    public static final byte[] opusTags = {};
    public boolean headerRead;

    public static boolean matchesSignature(ByteReader packetBuffer, byte[] signature) {
        // Peeks at the next eight bytes without consuming them, because the read position is
        // restored before comparing. Fewer than eight bytes left never matches.
        if (packetBuffer.bytesLeft() < 8) {
            return false;
        }

        int positionBackup = packetBuffer.position;
        byte[] header = new byte[8];

        packetBuffer.readBytes(header, 0, 8);
        packetBuffer.setPosition(positionBackup);

        return Arrays.equals(header, signature);
    }

    @Override
    public final void reset(boolean clearHeader) {
        super.reset(clearHeader);
        if (clearHeader) {
            this.headerRead = false;
        }
    }

    @Override
    public final long preparePayload(ByteReader packetBuffer) {
        byte[] data = packetBuffer.data;
        byte first = data[0];
        byte second = data.length > 1 ? data[1] : 0;

        // The duration in microseconds comes from the first two packet bytes, with the second
        // taken as 0 for a one-byte packet, and is scaled to samples. For example, 20000 µs at
        // 48000 Hz gives 20000 * 48000 / 1000000 = 960; the long multiply keeps this from
        // overflowing.
        return (((long) OpusHeaderUtil.packetDurationUs(first, second)) * (long) sampleRate) / 1000000;
    }

    @Override
    public final boolean readHeaders(
            ByteReader packetBuffer, long position, SetupData holder) throws MalformedDataException {
        if (matchesSignature(packetBuffer, opusHeader)) {
            // Copies only up to limit, the packet's valid bytes, rather than the whole backing
            // array.
            byte[] headerData = Arrays.copyOf(packetBuffer.data, packetBuffer.limit);

            int channels = headerData[9] & 255;
            ArrayList headerDataList = OpusHeaderUtil.buildInitData(headerData);

            // Only the first identification header sets the format. When a format is already
            // present the method falls through and returns true, leaving the format unchanged.
            if (((MediaSource) holder.format) == null) {
                MediaFormatBuilder builder = new MediaFormatBuilder();
                builder.setContainerMimeType("audio/ogg");
                builder.setSampleMimeType("audio/opus");

                builder.channelCount = channels;
                // The sample rate is fixed at 48000 rather than read from the header.
                builder.sampleRate = (int) 48000;
                builder.initData = headerDataList;

                holder.format = new MediaSource(builder);
                return true;
            }
        } else {
            boolean isOpusTags = matchesSignature(packetBuffer, opusTags);

            MediaSource opusMediaSource = (MediaSource) holder.format;
            if (!isOpusTags) {
                // getClass serves as a null check on the format, so a non-identification packet
                // that arrives before any format has been built throws.
                opusMediaSource.getClass();
                return false;
            }

            opusMediaSource.getClass();
            // Metadata is merged only once per header reset; comment packets after the first just
            // return true.
            if (!this.headerRead) {
                this.headerRead = true;
                // Skips the eight signature bytes so that the comment parser starts right after
                // them.
                packetBuffer.skipBytes(8);

                MetadataEntries entries = MetadataParser.parseComments(ImmutableList.copyOf(
                        Preconditions2.readCommentHeader(
                                packetBuffer,
                                false,
                                false)
                                .comments));
                if (entries != null) {
                    MediaSource currentOpusMediaSource = (MediaSource) holder.format;
                    currentOpusMediaSource.getClass();

                    MediaFormatBuilder builder = new MediaFormatBuilder(currentOpusMediaSource);
                    // New entries are combined with any metadata already on the format, and the
                    // rebuilt MediaSource replaces the old one.
                    builder.metadata = entries.combinedWith(((MediaSource) holder.format).metadata);
                    holder.format = new MediaSource(builder);
                    return true;
                }
            }
        }

        return true;
    }
}
