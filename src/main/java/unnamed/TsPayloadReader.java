/*
 * Reads an H.264 video payload carried in MPEG-TS ("video/avc" in "video/mp2t"). Each chunk is
 * written whole to the track output, then scanned for NAL start codes. Three NAL buffers collect
 * unit bytes. Once the first two are complete, the track format is built from them. Completed
 * units of the third buffer go to the owner's message queue. A type-9 unit closes the pending
 * sample and writes its metadata. onResult must run first because it creates output and tsState,
 * and onProgress supplies the time for the next chunk. onComplete resets stream state, and onStop
 * flushes the final sample.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TsPayloadReader implements ChannelListener {

    /**
     * Carries partial start-code state between calls, so a start code split across two chunks is
     * still found.
     */
    public final boolean[] prefixFlags;
    public final ResponseWrapper owner;
    public final NalUnitBuffer spsBuffer;
    public final NalUnitBuffer ppsBuffer;
    public final NalUnitBuffer sliceBuffer;
    public TrackSink output;
    public final ParsableBytes scratchBuffer;
    public SampleAssembler tsState;
    public boolean initialized;
    /**
     * Total payload bytes received since the last reset. Absolute NAL positions are derived from
     * it.
     */
    public long byteCount;
    /**
     * Set by bit 2 of the progress flags and cleared once a unit has been marked as a keyframe.
     */
    public boolean randomAccess;
    /**
     * Reset to the sentinel that the metadata step checks before writing a sample.
     */
    public long lastTimeUs;
    public String trackId;

    public TsPayloadReader(ResponseWrapper owner) {
        this.owner = owner;
        prefixFlags = new boolean[3];
        // Each buffer is built with the NAL type it collects.
        spsBuffer = new NalUnitBuffer(7);
        ppsBuffer = new NalUnitBuffer(8);
        sliceBuffer = new NalUnitBuffer(6);
        lastTimeUs = -9223372036854775807L;
        scratchBuffer = new ParsableBytes();
    }

    @Override
    public final void onProgress(int flags, long timeUs) {
        lastTimeUs = timeUs;
        // The OR keeps the flag set across chunks until processPendingNal consumes it.
        randomAccess |= (flags & 2) != 0;
    }

    @Override
    public final void onResult(TrackSinkProvider trackIds, TrackIdAllocator trackIdGenerator) {
        trackIdGenerator.nextId();
        trackIdGenerator.checkInitialized();
        trackId = trackIdGenerator.formatId;
        trackIdGenerator.checkInitialized();
        // The track is created with the allocator's track number and a type argument of 2, and the
        // sample assembler writes into that output.
        output = trackIds.createTrack(trackIdGenerator.trackNumber, 2);
        tsState = new SampleAssembler(output);

        owner.createTracks(trackIds, trackIdGenerator);
    }

    @Override
    public final void onRequest(ParsableBytes payload) {
        // getClass throws a NullPointerException if onResult has not created the output yet.
        output.getClass();
        String deviceLabel = DeviceInfo.label;
        int offset = payload.position;
        int limit = payload.limit;
        byte[] data = payload.data;
        // byteCount is advanced by the whole chunk first, so the positions computed below are
        // measured back from the end of this chunk.
        byteCount += payload.bytesLeft();
        output.writeSampleData(payload.bytesLeft(), payload);
        while (true) {
            // findNalUnit returns limit when no further start code is in this chunk.
            int nalUnitOffset = ByteUtils.findNalUnit(data, offset, limit, prefixFlags);
            if (nalUnitOffset == limit) {
                break;
            }
            // We've seen the start of a NAL unit of the following type.
            int nalUnitType = data[nalUnitOffset + 3] & 0x1F;
            // Start-code length to skip afterwards: 3 bytes, or 4 when an extra leading zero is
            // present.
            int startCodeFoundInReverse = 3;
            int startCodeOffset = nalUnitOffset;
            if (nalUnitOffset > 0) {
                if (data[nalUnitOffset - 1] == 0) { // nal unit preceded by a 0, 0, 0, 1 sequence
                    startCodeOffset = nalUnitOffset - 1;
                    startCodeFoundInReverse = 4;
                }
            }
            // This is the number of bytes from the current offset to the start of the next NAL unit.
            // It may be negative if the NAL unit started in the previous data passed to the method.
            int lengthToNalUnit = startCodeOffset - offset;

            if (lengthToNalUnit > 0) {
                boolean isNotInitialized = !this.initialized;
                if (isNotInitialized) {
                    spsBuffer.append(data, offset, startCodeOffset);
                    ppsBuffer.append(data, offset, startCodeOffset);
                }
                sliceBuffer.append(data, offset, startCodeOffset);
            }
            // Example: byteCount 1000 after this chunk, limit 188 and startCodeOffset 50 give 138
            // bytes past the start code and an absolute position of 1000 - 138 = 862.
            int bytesWrittenPastPosition = limit - startCodeOffset;
            long absolutePosition = byteCount - bytesWrittenPastPosition;
            // When the start code began in the previous chunk, lengthToNalUnit is negative. -2,
            // for example, gives 2, which is passed to the buffers' end calls.
            int unconsumedBytes = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;
            // The previous unit must be finished before the new one is started, because emitSample
            // overwrites the pending type, time and position.
            processPendingNal(bytesWrittenPastPosition, unconsumedBytes, absolutePosition, lastTimeUs);
            emitSample(nalUnitType, absolutePosition, lastTimeUs);
            // The search resumes after the start code, so the same code is not found again.
            offset = startCodeOffset + startCodeFoundInReverse;
        }

        // Bytes after the last start code belong to a unit that is still open and continue in the
        // next chunk.
        boolean isNotInitialized = !this.initialized;
        if (isNotInitialized) {
            spsBuffer.append(data, offset, limit);
            ppsBuffer.append(data, offset, limit);
        }
        sliceBuffer.append(data, offset, limit);
    }

    /**
     * Starts every buffer on the new type and stores the pending unit's type, time, absolute
     * position and random-access flag in the assembler. processPendingNal reads them at the next
     * boundary.
     */
    public final void emitSample(int nalUnitType, long absolutePosition, long pesTimeUs) {
        if (!initialized) {
            spsBuffer.start(nalUnitType);
            ppsBuffer.start(nalUnitType);
        }
        sliceBuffer.start(nalUnitType);
        SampleAssembler scratch = tsState;
        boolean currentRandomAccessIndicator = randomAccess;
        scratch.nalType = nalUnitType;
        scratch.nalTimeUs = pesTimeUs;
        scratch.nalStart = absolutePosition;
        scratch.randomAccess = currentRandomAccessIndicator;
    }

    public final void processPendingNal(int remainingUnreadBytes, int consumedBytes, long sampleEndPosition, long sampleTimeUs) {
        SeiMessageQueue messageQueue = (SeiMessageQueue) owner.messageQueue;
        // The first two buffers are only filled and read until the format has been built.
        if (!initialized) {
            spsBuffer.end(consumedBytes);
            ppsBuffer.end(consumedBytes);
            boolean hasSps = spsBuffer.completed;
            boolean hasPps = ppsBuffer.completed;
            boolean alreadyInitialized = this.initialized;
            if (!alreadyInitialized) {
                // The format is built only once both units are complete. Until then the buffers
                // keep collecting.
                if (hasSps && hasPps) {
                    List<byte[]> initializationData = new ArrayList<>();
                    // Copies are taken so that resetting and reusing the buffers cannot change the
                    // stored initialization data.
                    initializationData.add(Arrays.copyOf(spsBuffer.data, spsBuffer.length));
                    initializationData.add(Arrays.copyOf(ppsBuffer.data, ppsBuffer.length));
                    // Parsing of both units starts at offset 4 of their buffers.
                    SpsInfo sps = ByteUtils.parseSps(spsBuffer.data, 4, spsBuffer.length);
                    FrameQueue spsReader = new FrameQueue(ppsBuffer.data, 4, ppsBuffer.length);
                    // Reads the parameter-set id from the second unit, then steps over one more
                    // exp-Golomb value and two bits.
                    int pictureParameterSetId = spsReader.readUnsignedExpGolomb();
                    spsReader.readUnsignedExpGolomb();
                    spsReader.skipBit();
                    spsReader.readBit();
                    VariantHolder pps = new VariantHolder(pictureParameterSetId);
                    int profile = sps.profile;
                    int constraintFlags = sps.constraintFlags;
                    int level = sps.level;
                    byte[] startCode = NalConstants.startCode;
                    String codecs = String.format("", profile, constraintFlags, level);
                    MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
                    formatBuilder.id = trackId;
                    formatBuilder.setContainerMimeType("video/mp2t");
                    formatBuilder.setSampleMimeType("video/avc");
                    formatBuilder.codecs = codecs;
                    formatBuilder.width = sps.width;
                    formatBuilder.height = sps.height;
                    formatBuilder.colorInfo = new ColorDescription(
                            sps.colorSpace,
                            sps.colorRange,
                            sps.colorTransfer,
                            null,
                            sps.lumaBitDepthMinus8 + 8,
                            sps.chromaBitDepthMinus8 + 8);
                    formatBuilder.pixelWidthHeightRatio = sps.pixelRatio;
                    formatBuilder.initializationData = initializationData;
                    formatBuilder.maxReorderSamples = sps.maxReorderFrames;
                    output.setFormat(new MediaSource(formatBuilder));
                    // Once set, initialized stays true until the object is discarded, because
                    // onComplete leaves it alone, so the format is produced only once.
                    this.initialized = true;
                    // The message queue is sized from the reorder-frame count of the parsed SPS.
                    messageQueue.setMaxSize(sps.maxReorderFrames);
                    tsState.spsById.append(sps.spsId, sps);
                    tsState.ppsById.append(pictureParameterSetId, pps);
                    spsBuffer.reset();
                    ppsBuffer.reset();
                }
            } else if (hasSps) {
                SpsInfo sps = ByteUtils.parseSps(spsBuffer.data, 4, spsBuffer.length);
                messageQueue.setMaxSize(sps.maxReorderFrames);
                tsState.spsById.append(sps.spsId, sps);
                spsBuffer.reset();
            } else if (hasPps) {
                FrameQueue spsReader = new FrameQueue(ppsBuffer.data, 4, ppsBuffer.length);
                int pictureParameterSetId = spsReader.readUnsignedExpGolomb();
                spsReader.readUnsignedExpGolomb();
                spsReader.skipBit();
                spsReader.readBit();
                VariantHolder pps = new VariantHolder(pictureParameterSetId);
                tsState.ppsById.append(pictureParameterSetId, pps);
                ppsBuffer.reset();
            }
        }

        // When the third buffer reports a complete unit, its unescaped length becomes the read
        // limit, reading starts at position 4 and the data is queued under the sample time.
        if (sliceBuffer.end(consumedBytes)) {
            int unescapedLength = ByteUtils.unescape(sliceBuffer.data, sliceBuffer.length);
            scratchBuffer.reset(sliceBuffer.data, unescapedLength);
            scratchBuffer.setPosition(4);
            messageQueue.add(sampleTimeUs, scratchBuffer);
        }

        SampleAssembler scratch = tsState;
        boolean isInitialized = this.initialized;
        // A type-9 unit ends the current sample. Example: sampleStart 500, nalStart 862, 138
        // remaining bytes and end position 862 pass a length of 362 and a size of 138 + (862 -
        // 862) = 138.
        if (scratch.nalType == 9) {
            boolean foundFirstSlice = scratch.sampleStarted;
            if (isInitialized && foundFirstSlice) {
                long length = scratch.nalStart - scratch.sampleStart;
                int sampleSize = remainingUnreadBytes + (int) (sampleEndPosition - scratch.nalStart);
                // Nothing is written while the sample time is still the sentinel or when the
                // sample would be empty.
                if (scratch.sampleTimeUs != -9223372036854775807L && scratch.nalStart != scratch.sampleStart) {
                    scratch.sink.writeSampleMetadata(
                            scratch.sampleTimeUs,
                            scratch.keyframe ? 1 : 0,
                            (int) length,
                            sampleSize,
                            null);
                }
            }
            // The next sample begins at this unit with its time, and it is not a keyframe until a
            // qualifying unit is seen.
            scratch.sampleStart = scratch.nalStart;
            scratch.sampleTimeUs = scratch.nalTimeUs;
            scratch.keyframe = false;
            scratch.sampleStarted = true;
        }
        boolean isRandomAccessRate = scratch.keyframe;
        // A type-5 unit, or a type-1 unit while the random-access flag is set, marks the current
        // sample as a keyframe.
        if (scratch.nalType == 5 || (scratch.randomAccess && scratch.nalType == 1)) {
            isRandomAccessRate = true;
        }
        scratch.keyframe = isRandomAccessRate;
        // Moving the pending type to 24 means a repeated call matches none of the cases above, so
        // the same unit is never processed twice.
        scratch.nalType = 24;

        if (isRandomAccessRate) randomAccess = false;
    }

    @Override
    public final void onComplete() {
        // Clears per-stream position, timing and scan state between segments. The built format,
        // initialized and the stored parameter sets are kept.
        byteCount = 0L;
        randomAccess = false;
        lastTimeUs = -9223372036854775807L;
        ByteUtils.clearPrefixFlags(prefixFlags);
        spsBuffer.reset();
        ppsBuffer.reset();
        sliceBuffer.reset();
        ((SeiMessageQueue) owner.messageQueue).flush(0);
        SampleAssembler scratch = tsState;
        // tsState is null when onResult has not run yet.
        if (scratch != null) scratch.sampleStarted = false;
    }

    @Override
    public final void onStop() {
        output.getClass();
        String deviceLabel = DeviceInfo.label;
        ((SeiMessageQueue) owner.messageQueue).flush(0);
        // The first call finishes the pending unit. A type-9 boundary is then emitted at the end
        // position, and the second call writes metadata for the last open sample.
        processPendingNal(0, 0, byteCount, lastTimeUs);
        emitSample(9, byteCount, lastTimeUs);
        processPendingNal(0, 0, byteCount, lastTimeUs);
    }

}
