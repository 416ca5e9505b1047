/*
 * Splits an AC-3/E-AC-3 stream (type 0) or, for any other type, an AC-4 stream into one sample per
 * sync frame and hands each to a SampleOutput. onResult must run first to set formatId and
 * trackOutput, and onProgress must supply a timestamp before the first frame completes. onRequest
 * drives a state machine that can resume between calls, kept in state, bufferOffset and syncFound.
 * It scans for a sync word, gathers a fixed-size header into sampleBuffer, and parses it through
 * bitArray to update the TrackFormat, frame size and duration. It then copies the frame body and
 * records sample metadata. onComplete returns the machine to sync search and clears the timestamp.
 */
package unnamed;

import java.util.Objects;

public final class Ac3AudioReader implements ChannelListener {

    /**
     * Bit-level view over the header bytes; sampleBuffer is built over its data array, and
     * onRequest writes the header through sampleBuffer.data before parsing it with this reader.
     */
    public final BitReader bitArray;
    /**
     * Holds the sync word and header bytes of the frame being assembled; after parsing it is
     * rewound and written to trackOutput as the start of the sample.
     */
    public final ByteReader sampleBuffer;
    public final String trackId;
    public final int pid;
    public final String language;

    /**
     * Last format passed to trackOutput.setFormat; onRequest compares each new header with it and
     * builds and sends a new format only when channel count, sample rate or MIME type differ.
     */
    public TrackFormat format;
    /**
     * Parser stage: 0 searches for a sync word, 1 fills the header buffer, 2 copies the rest of
     * the frame. Kept as a field so a frame can span several onRequest calls.
     */
    public byte state;
    /**
     * Bytes of the current frame taken so far, counting the two sync bytes; set to 2 on sync,
     * grows to the header size in state 1, then to frameSize in state 2.
     */
    public int bufferOffset;
    /**
     * True when the last byte read during sync search was the first sync byte, so a sync word
     * split across two onRequest calls is still found.
     */
    public boolean syncFound;
    public SampleOutput trackOutput;
    /**
     * Timestamp in microseconds for the next completed frame; the large negative constant marks it
     * as unknown and is rejected by the check before each sample is written.
     */
    public long timeUs;
    /**
     * Total frame length in bytes, header included, from the last parsed header.
     */
    public int frameSize;
    /**
     * Microseconds added to timeUs after each frame, computed from the frame's sample count and
     * the format's sample rate.
     */
    public long frameDurationUs;
    /**
     * Format identifier taken from the TrackIdGenerator in onResult and copied into every
     * TrackFormat built here.
     */
    public String formatId;
    /**
     * Selects the parser: 0 takes the AC-3/E-AC-3 path in onRequest, every other value the AC-4
     * path.
     */
    public final byte type;

    /**
     * Constructs a new reader for (E-)AC-3 or AC-4 elementary streams.
     *
     * @param trackId   Identifier set on the format.
     * @param pid       Number set on the format.
     * @param language  The language to set on the format.
     * @param type      0 for (E-)AC-3, 1 for AC-4
     */
    public Ac3AudioReader(
            String trackId,
            int pid,
            String language,
            byte type
    ) {
        this.type = type;
        // Type 1 gets a 16-byte header buffer, the size the AC-4 path fills before parsing; any
        // other value gets 128 bytes, the size the AC-3 path fills. Fields not set in the default
        // branch already hold 0 and false by Java defaults, so both branches start in sync search
        // with no partial data.
        switch (type) {
            case 1:
                bitArray = new BitReader(new byte[16], 16);
                sampleBuffer = new ByteReader(bitArray.data);
                state = 0;
                bufferOffset = 0;
                syncFound = false;
                // Starts with no timestamp, so onProgress must be called before the first frame is
                // finished.
                timeUs = -9223372036854775807L;
                this.trackId = trackId;
                this.pid = pid;
                this.language = language;
                break;
            default:
                bitArray = new BitReader(new byte[128], 128);
                sampleBuffer = new ByteReader(bitArray.data);
                state = 0;
                timeUs = -9223372036854775807L;
                this.trackId = trackId;
                this.pid = pid;
                this.language = language;
        }
    }

    /**
     * Advances the generator with nextId and only then reads its formatId and trackId; trackOutput
     * is created here, so onRequest cannot run before this call. Both branches do the same work.
     */
    @Override
    public final void onResult(OutputFactory output, TrackIdGenerator idGenerator) {
        switch (type) {
            case 0:
                idGenerator.nextId();
                idGenerator.checkInitialized();
                formatId = idGenerator.formatId;
                idGenerator.checkInitialized();
                trackOutput = output.createTrack(idGenerator.trackId, 1);
                break;
            default:
                idGenerator.nextId();
                idGenerator.checkInitialized();
                formatId = idGenerator.formatId;
                idGenerator.checkInitialized();
                trackOutput = output.createTrack(idGenerator.trackId, 1);
        }
    }

    /**
     * Only the timestamp is stored; it applies to the next frame to complete in onRequest, and
     * later frames follow from it by adding frameDurationUs.
     */
    @Override
    public final void onProgress(int offset, long timeUs) {
        switch (type) {
            case 0:
                this.timeUs = timeUs;
                break;
            default:
                this.timeUs = timeUs;
        }
    }

    /**
     * Consumes every byte in data, possibly stepping through several states and whole frames in
     * one call, and leaves any partial sync, header or frame in the fields for the next call.
     * Immutable fields are copied to locals once; state and bufferOffset are written back to the
     * fields as they change.
     */
    @Override
    public final void onRequest(ByteReader data) {

        byte type = this.type;
        int pid = this.pid;
        String trackId = this.trackId;
        String language = this.language;
        BitReader bitArray = this.bitArray;
        ByteReader sampleBuffer = this.sampleBuffer;

        switch (type) {
            case 0:
                int progress;
                int length;
                byte state;
                byte[] array;
                // Throws NullPointerException when onResult has not yet created trackOutput,
                // before any input is consumed.
                trackOutput.getClass();
                // Each pass handles one state; a state that runs out of input ends the loop with
                // its progress saved in the fields.
                while (data.bytesLeft() > 0) {
                    state = this.state;
                    switch (state) {
                        case 0:
                            // Look for the sync word 0x0B77
                            while (data.bytesLeft() > 0) {
                                // Waits for 0x0B (11), the first byte of the sync word; only after
                                // it is seen is the next byte tested against 0x77.
                                if (!syncFound) {
                                    syncFound = data.readUnsignedByte() == 11;
                                    continue;
                                }
                                length = data.readUnsignedByte();
                                if (length == 119) {
                                    syncFound = false;
                                    state = 1;
                                    array = sampleBuffer.data;
                                    // The sync bytes were already consumed from data, so they are
                                    // written back into the buffer as the first two header bytes
                                    // to be parsed and output.
                                    array[0] = 11;
                                    array[1] = 119;
                                    bufferOffset = 2;
                                    this.state = state;
                                    // Leaves only the inner scan; the outer loop continues in
                                    // state 1 with the remaining bytes.
                                    break;
                                }
                                // A failed second byte may itself be 0x0B, so a run such as 0B 0B
                                // 77 still matches on its last two bytes.
                                syncFound = length == 11;
                            }
                            break;
                        case 1:
                            byte[] array2 = sampleBuffer.data;
                            // Copies only what is needed to reach 128 bytes; from offset 2 after
                            // sync, a 50-byte chunk brings the offset to 52 and the next call
                            // needs 76 more.
                            length = Math.min(data.bytesLeft(), 128 - this.bufferOffset);
                            data.readBytes(array2, this.bufferOffset, length);
                            progress = this.bufferOffset + length;
                            this.bufferOffset = progress;
                            // Parsing starts only when the full 128-byte header is present.
                            if (progress == 128) {
                                bitArray.setPosition(0);
                                int[] channelCounts = Ac3Tables.channelCounts;
                                int[] sampleRates = Ac3Tables.sampleRates;
                                // Reads the 5-bit field that starts 40 bits in and then rewinds,
                                // so either header layout is parsed from its first bit.
                                int initialPosition = bitArray.byteOffset * 8 + bitArray.bitOffset;
                                bitArray.skipBits(40);
                                int bitstreamId = bitArray.readBits(5);
                                bitArray.setPosition(initialPosition);
                                int sampleRate = -1;
                                int syncframeSize;
                                int channelCount;
                                String mimeType;
                                int sampleCount;
                                int bitrate;
                                // Values above 10 select the E-AC-3 layout, anything else the AC-3
                                // layout.
                                if (bitstreamId > 10) {
                                    // E-AC-3 header
                                    bitArray.skipBits(16);
                                    // A 2-bit code of 3 becomes -1, which matches none of the
                                    // streamType tests below, so none of their optional fields are
                                    // read.
                                    int streamTypeCode = bitArray.readBits(2);
                                    int streamType;
                                    switch (streamTypeCode) {
                                        case 0:
                                            streamType = 0;
                                            break;
                                        case 1:
                                            streamType = 1;
                                            break;
                                        case 2:
                                            streamType = 2;
                                            break;
                                        default:
                                            streamType = -1;
                                    }
                                    bitArray.skipBits(3);
                                    // Frame size is stored as 16-bit words minus one; a field
                                    // value of 767 gives 768 words, which syncframeSize below
                                    // doubles to 1536 bytes.
                                    int frameSizeWords = bitArray.readBits(11) + 1;
                                    int sampleRateCode = bitArray.readBits(2);
                                    int audioBlocks;
                                    int blocksCode;
                                    // Code 3 takes the sample rate from the reduced table using
                                    // the next two bits and fixes the frame at 6 audio blocks;
                                    // blocksCode 3 records this for the later checks.
                                    if (sampleRateCode == 3) {
                                        sampleRate = Ac3Tables.reducedSampleRates[bitArray.readBits(2)];
                                        blocksCode = 3;
                                        audioBlocks = 6;
                                    } else {
                                        blocksCode = bitArray.readBits(2);
                                        audioBlocks = Ac3Tables.blocksPerSyncframe[blocksCode];
                                        sampleRate = sampleRates[sampleRateCode];
                                    }
                                    syncframeSize = frameSizeWords + frameSizeWords;
                                    // Bits per second: each block is 256 samples, so bytes × 8 ×
                                    // sampleRate / (blocks × 256) reduces to this; 1536 bytes at
                                    // 48000 Hz with 6 blocks gives 384000.
                                    bitrate = syncframeSize * sampleRate / (audioBlocks * 32);
                                    int audioCodingMode = bitArray.readBits(3);
                                    int lfeOn = bitArray.readBit() ? 1 : 0;
                                    // Table value for the audio coding mode, plus one when the
                                    // low-frequency flag is set.
                                    channelCount = channelCounts[audioCodingMode] + lfeOn;
                                    bitArray.skipBits(10);
                                    if (bitArray.readBit()) {
                                        bitArray.skipBits(8);
                                    }
                                    int channelMode;
                                    // Coding mode 0 carries a second set of these fields, which
                                    // must be skipped to keep the bit position right.
                                    if (audioCodingMode == 0) {
                                        bitArray.skipBits(5);
                                        if (bitArray.readBit()) {
                                            bitArray.skipBits(8);
                                        }
                                        channelMode = 0;
                                        audioCodingMode = 0;
                                    } else {
                                        channelMode = audioCodingMode;
                                    }
                                    if (streamType == 1) {
                                        if (bitArray.readBit()) {
                                            bitArray.skipBits(16);
                                        }
                                        streamType = 1;
                                    }
                                    // Mixing metadata
                                    if (bitArray.readBit()) {
                                        if (channelMode > 2) {
                                            bitArray.skipBits(2);
                                        }
                                        if ((channelMode & 1) != 0 && channelMode > 2) {
                                            bitArray.skipBits(6);
                                        }
                                        if ((channelMode & 4) != 0) {
                                            bitArray.skipBits(6);
                                        }
                                        if (lfeOn != 0 && bitArray.readBit()) {
                                            bitArray.skipBits(5);
                                        }
                                        if (streamType == 0) {
                                            if (bitArray.readBit()) {
                                                bitArray.skipBits(6);
                                            }
                                            if (channelMode == 0 && bitArray.readBit()) {
                                                bitArray.skipBits(6);
                                            }
                                            if (bitArray.readBit()) {
                                                bitArray.skipBits(6);
                                            }
                                            // Types 1 and 2 have fixed-size fields; type 3 carries
                                            // a variable-size block described by mixDataSize.
                                            int mixDefinitionType = bitArray.readBits(2);
                                            if (mixDefinitionType == 1) {
                                                bitArray.skipBits(5);
                                            } else if (mixDefinitionType == 2) {
                                                bitArray.skipBits(12);
                                            } else if (mixDefinitionType == 3) {
                                                int mixDataSize = bitArray.readBits(5);
                                                if (bitArray.readBit()) {
                                                    bitArray.skipBits(5);
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(4);
                                                    }
                                                    if (bitArray.readBit()) {
                                                        if (bitArray.readBit()) {
                                                            bitArray.skipBits(4);
                                                        }
                                                        if (bitArray.readBit()) {
                                                            bitArray.skipBits(4);
                                                        }
                                                    }
                                                }
                                                if (bitArray.readBit()) {
                                                    bitArray.skipBits(5);
                                                    if (bitArray.readBit()) {
                                                        bitArray.skipBits(7);
                                                        if (bitArray.readBit()) {
                                                            bitArray.skipBits(8);
                                                        }
                                                    }
                                                }
                                                // The mix data block is mixDataSize + 2 bytes long
                                                // and is followed by byte alignment.
                                                bitArray.skipBits((mixDataSize + 2) * 8);
                                                bitArray.byteAlign();
                                            }
                                            if (channelMode < 2) {
                                                if (bitArray.readBit()) {
                                                    bitArray.skipBits(14);
                                                }
                                                if (audioCodingMode == 0 && bitArray.readBit()) {
                                                    bitArray.skipBits(14);
                                                }
                                            }
                                            // With blocksCode 0 a single 5-bit field is present;
                                            // otherwise each audio block has its own flag and
                                            // optional 5-bit field.
                                            if (bitArray.readBit()) {
                                                if (blocksCode == 0) {
                                                    bitArray.skipBits(5);
                                                    blocksCode = 0;
                                                } else {
                                                    for (int block = 0; block < audioBlocks; block++) {
                                                        if (bitArray.readBit()) {
                                                            bitArray.skipBits(5);
                                                        }
                                                    }
                                                }
                                            }
                                            streamType = 0;
                                        }
                                    }
                                    // Informational metadata
                                    if (bitArray.readBit()) {
                                        bitArray.skipBits(5);
                                        if (channelMode == 2) {
                                            bitArray.skipBits(4);
                                            channelMode = 2;
                                        }
                                        if (channelMode >= 6) {
                                            bitArray.skipBits(2);
                                        }
                                        if (bitArray.readBit()) {
                                            bitArray.skipBits(8);
                                        }
                                        if (channelMode == 0 && bitArray.readBit()) {
                                            bitArray.skipBits(8);
                                        }
                                        if (sampleRateCode < 3) {
                                            bitArray.skipBit();
                                        }
                                    }
                                    if (streamType == 0 && blocksCode != 3) {
                                        bitArray.skipBit();
                                    }
                                    if (streamType == 2 && (blocksCode == 3 || bitArray.readBit())) {
                                        bitArray.skipBits(6);
                                    }
                                    // && short-circuits, so the 6-bit and 8-bit fields are read
                                    // only when the flag is set; only when both read 1 is the
                                    // other MIME literal chosen instead of audio/eac3.
                                    if (bitArray.readBit() && bitArray.readBits(6) == 1 && bitArray.readBits(8) == 1) {
                                        mimeType = "";
                                    } else {
                                        mimeType = "audio/eac3";
                                    }
                                    // Each audio block holds 256 samples, so 6 blocks give 1536.
                                    sampleCount = audioBlocks * 256;
                                } else {
                                    // AC-3 header
                                    bitArray.skipBits(32);
                                    int sampleRateCode = bitArray.readBits(2);
                                    // Sample rate code 3 leaves mimeType null and, below,
                                    // sampleRate at -1.
                                    mimeType = sampleRateCode == 3 ? null : "audio/ac3";
                                    int frameSizeCode = bitArray.readBits(6);
                                    // Two consecutive frame size codes share one bitrate entry, so
                                    // code 37 uses entry 18; the table value in kbps is converted
                                    // to bits per second.
                                    int bitrateIndex = frameSizeCode / 2;
                                    bitrate = Ac3Tables.bitratesKbps[bitrateIndex] * 1000;
                                    // The frame size in bytes depends on both the sample rate code
                                    // and the frame size code.
                                    syncframeSize = Ac3Tables.getFrameSize(sampleRateCode, frameSizeCode);
                                    bitArray.skipBits(8);
                                    int audioCodingMode = bitArray.readBits(3);
                                    // Which optional 2-bit fields follow depends on the coding
                                    // mode, so these skips must match it to land on the
                                    // low-frequency flag.
                                    if ((audioCodingMode & 1) != 0 && audioCodingMode != 1) {
                                        bitArray.skipBits(2);
                                    }
                                    if ((audioCodingMode & 4) != 0) {
                                        bitArray.skipBits(2);
                                    }
                                    if (audioCodingMode == 2) {
                                        bitArray.skipBits(2);
                                    }
                                    if (sampleRateCode < 3) {
                                        sampleRate = sampleRates[sampleRateCode];
                                    }
                                    int lfeOn = bitArray.readBit() ? 1 : 0;
                                    channelCount = channelCounts[audioCodingMode] + lfeOn;
                                    // Each AC-3 frame is counted as 1536 samples.
                                    sampleCount = 1536;
                                }
                                TrackFormat format = this.format;
                                // Objects.equals allows a null MIME type on either side; a change
                                // in bitrate alone does not produce a new format.
                                if (format == null || channelCount != format.channelCount || sampleRate != format.sampleRate || !Objects.equals(mimeType, format.sampleMimeType)) {
                                    TrackFormat actualFormat;
                                    TrackFormatBuilder format2 = new TrackFormatBuilder();
                                    format2.id = this.formatId;
                                    format2.setLanguage(language);
                                    format2.setSampleMimeType(mimeType);
                                    format2.channelCount = channelCount;
                                    format2.sampleRate = sampleRate;
                                    format2.label = trackId;
                                    format2.streamPid = pid;
                                    format2.averageBitrate = bitrate;
                                    // Only AC-3 reports its bitrate as the peak too; the E-AC-3
                                    // format leaves peakBitrate unset.
                                    if ("audio/ac3".equals(mimeType)) {
                                        format2.peakBitrate = format2.averageBitrate;
                                    }
                                    actualFormat = new TrackFormat(format2);
                                    this.format = actualFormat;
                                    this.trackOutput.setFormat(actualFormat);
                                }
                                this.frameSize = syncframeSize;
                                // Uses the stored format's sample rate; 1536 samples at 48000 Hz
                                // give 32000 microseconds.
                                this.frameDurationUs = (sampleCount * 1000000L) / this.format.sampleRate;
                                sampleBuffer.setPosition(0);
                                // The 128 header bytes are sent as the start of the sample;
                                // bufferOffset stays at 128, so state 2 copies only frameSize −
                                // 128 more bytes, 1408 for a 1536-byte frame.
                                this.trackOutput.writeData(128, sampleBuffer);
                                this.state = 2;
                            }
                            break;
                        default:
                            // Bytes go straight from data to trackOutput, limited to what remains
                            // of the frame so the next frame's sync word stays in data.
                            progress = Math.min(data.bytesLeft(), this.frameSize - this.bufferOffset);
                            this.trackOutput.writeData(progress, data);
                            progress = this.bufferOffset + progress;
                            this.bufferOffset = progress;
                            if (progress == this.frameSize) {
                                // Fails when no timestamp has come from onProgress since
                                // construction or the last onComplete.
                                ResponseConverter.checkState(this.timeUs != -9223372036854775807L);
                                // Records the frame whose frameSize bytes were just written, at
                                // the current timestamp.
                                this.trackOutput.writeSampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                                // Later frames get timestamps spaced by the frame duration until
                                // onProgress supplies a new one.
                                this.timeUs = frameDurationUs + this.timeUs;
                                // Back to sync search; bufferOffset is set to 2 again when the
                                // next sync word is found.
                                state = 0;
                                this.state = state;
                            }
                            break;
                    }
                }
                break;
            default:
                int length2;
                // Same check as the AC-3 path: onResult must have run first.
                trackOutput.getClass();
                while (data.bytesLeft() > 0) {
                    byte state2 = this.state;

                    int localSize;
                    switch (state2) {
                        case 0:
                            // Look for the sync word 0xAC40 or 0xAC41
                            while (data.bytesLeft() > 0) {
                                if (!syncFound) {
                                    // 0xAC (172) is the first byte of both accepted sync words.
                                    syncFound = data.readUnsignedByte() == 172;
                                    continue;
                                }
                                int startOfAcSyncWord = data.readUnsignedByte();
                                // If the second byte is again 0xAC it may start a sync word, so AC
                                // AC 40 still matches.
                                syncFound = startOfAcSyncWord == 172;
                                if (startOfAcSyncWord != 64 && startOfAcSyncWord != 65) {
                                    continue;
                                }
                                this.state = 1;
                                byte[] array3 = this.sampleBuffer.data;
                                // 0xAC written as a signed byte; the second byte is kept as read,
                                // so the header keeps whichever of the two sync words was found.
                                array3[0] = (byte) -84;
                                array3[1] = (byte) startOfAcSyncWord;
                                this.bufferOffset = 2;
                                break;
                            }
                            break;
                        case 1:
                            byte[] array5 = this.sampleBuffer.data;
                            // The AC-4 header is 16 bytes, including the two sync bytes.
                            localSize = Math.min(data.bytesLeft(), 16 - this.bufferOffset);
                            data.readBytes(array5, this.bufferOffset, localSize);
                            localSize = this.bufferOffset + localSize;
                            this.bufferOffset = localSize;
                            if (localSize == 16) {
                                this.bitArray.setPosition(0);
                                // Gives the sample rate, frame size and sample count from the 16
                                // header bytes.
                                Ac4SyncInfo parsedHeader = AppUtils2.parseAudioHeader(this.bitArray);
                                localSize = parsedHeader.sampleRate;
                                TrackFormat format = this.format;
                                // AC-4 formats here always report 2 channels, so a new format is
                                // built only when there is none, the sample rate changed or the
                                // stored format is not audio/ac4.
                                if (format == null || format.channelCount != 2 || localSize != format.sampleRate || !"audio/ac4".equals(format.sampleMimeType)) {
                                    TrackFormatBuilder format2 = new TrackFormatBuilder();
                                    format2.id = this.formatId;
                                    format2.setLanguage(language);
                                    format2.setSampleMimeType("audio/ac4");
                                    format2.channelCount = 2;
                                    format2.sampleRate = localSize;
                                    format2.label = trackId;
                                    format2.streamPid = pid;
                                    this.format = new TrackFormat(format2);
                                    this.trackOutput.setFormat(this.format);
                                }
                                // bufferOffset is 16 at this point, so state 2 copies frameSize −
                                // 16 more bytes and the whole sample is frameSize bytes.
                                this.frameSize = parsedHeader.frameSize;
                                long sampleCount = (long) parsedHeader.sampleCount;
                                TrackFormat currentFormat = this.format;
                                // Sample count converted to microseconds with the format's sample
                                // rate.
                                this.frameDurationUs = (sampleCount * 1000000L) / currentFormat.sampleRate;
                                this.sampleBuffer.setPosition(0);
                                // The 16 header bytes are written as the start of the sample, just
                                // as the AC-3 path writes its 128.
                                this.trackOutput.writeData(16, this.sampleBuffer);
                                this.state = 2;
                            }
                            break;
                        default:
                            int length3 = Math.min(data.bytesLeft(), this.frameSize - this.bufferOffset);
                            this.trackOutput.writeData(length3, data);
                            length3 = this.bufferOffset + length3;
                            this.bufferOffset = length3;
                            length2 = this.frameSize;
                            if (length3 == length2) {
                                ResponseConverter.checkState(this.timeUs != -9223372036854775807L);
                                this.trackOutput.writeSampleMetadata(this.timeUs, 1, length2, 0, null);
                                // As in the AC-3 path, timestamps step by the frame duration until
                                // onProgress supplies a new one.
                                this.timeUs += this.frameDurationUs;
                                this.state = 0;
                            }
                            break;
                    }
                }
        }
    }

    /**
     * Discards any partial sync, header or frame and clears the timestamp; format, formatId and
     * trackOutput are kept, so setFormat is called again only if the next header differs.
     */
    @Override
    public final void onComplete() {
        switch (type) {
            case 0:
                state = 0;
                bufferOffset = 0;
                syncFound = false;
                timeUs = -9223372036854775807L;
                break;
            default:
                syncFound = false;
                state = 0;
                bufferOffset = 0;
                timeUs = -9223372036854775807L;
        }
    }
}
