/*
 * Walks the samples of one track and writes per-sample encryption data to a SampleOutput.
 * Positions come from the moov sample table until currentlyInFragment is set, then from the
 * fragment's track runs, with next advancing the sample and run cursors. The constructor sends the
 * base format to the output unless its MIME type is deferred, then calls reset to clear fragment
 * state and all cursors. getCurrentSampleFlags and outputSampleEncryptionData both rely on
 * getEncryptionBoxIfEncrypted for the current sample.
 */
package unnamed;

public final class SampleWriter {
    /**
     * Counts samples across all runs; currentSampleInTrackRun counts only within the current run.
     */
    public int currentSampleIndex;
    public int currentSampleInTrackRun;
    public int currentTrackRunIndex;
    public int firstSampleToOutputIndex;
    public boolean currentlyInFragment;
    public final SampleOutput output;
    public TrackInfo moovSampleTable;
    public SampleDefaults defaultSampleValues;
    public MediaSource baseFormat;
    public final FragmentState fragment;
    public final ByteArrayBuffer scratch;
    public final ByteArrayBuffer encryptionSignalByte;
    public final ByteArrayBuffer defaultInitializationVector;
    public MediaSource deferredFormat;

    public SampleWriter(SampleOutput output, TrackInfo moovSampleTable, SampleDefaults defaultSampleValues,
            MediaSource baseFormat) {
        this.output = output;
        this.moovSampleTable = moovSampleTable;
        this.defaultSampleValues = defaultSampleValues;
        this.baseFormat = baseFormat;
        this.fragment = new FragmentState();
        this.scratch = new ByteArrayBuffer();
        this.encryptionSignalByte = new ByteArrayBuffer(1);
        this.defaultInitializationVector = new ByteArrayBuffer();
        // A deferred format is kept back and not sent to the output here.
        if (MimeTypeChecks.isDeferredType(baseFormat.sampleMimeType)) {
            this.deferredFormat = baseFormat;
        }
        this.moovSampleTable = moovSampleTable;
        this.defaultSampleValues = defaultSampleValues;
        if (this.deferredFormat == null) {
            output.format(this.baseFormat);
        }
        reset();
    }

    public final void reset() {
        FragmentState state = this.fragment;
        state.trunCount = 0;
        state.nextFragmentDecodeTime = 0L;
        state.nextFragmentDecodeTimeIncludesMoov = false;
        state.definesEncryptionData = false;
        state.sampleEncryptionDataNeedsFill = false;
        state.trackEncryptionBox = null;
        this.currentSampleIndex = 0;
        this.currentTrackRunIndex = 0;
        this.currentSampleInTrackRun = 0;
        this.firstSampleToOutputIndex = 0;
        this.currentlyInFragment = false;
    }

    public final int getCurrentSampleFlags() {
        int i2;
        if (!this.currentlyInFragment) {
            i2 = this.moovSampleTable.flags[this.currentSampleIndex];
        } else if (this.fragment.sampleIsSyncFrame[this.currentSampleIndex]) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        if (getEncryptionBoxIfEncrypted() != null) {
            // Encrypted samples also get the constant 1073741824 ORed into their flags.
            i2 = 1073741824 | i2;
        }
        return i2;
    }

    /**
     * Returns true only while the current fragment track run still has samples. With trunLength[0]
     * = 3, the first two calls return true; the third moves to run 1 and returns false. Outside a
     * fragment it always returns false.
     */
    public final boolean next() {
        this.currentSampleIndex++;
        if (!this.currentlyInFragment) {
            return false;
        }
        int i2 = this.currentSampleInTrackRun + 1;
        this.currentSampleInTrackRun = i2;
        int[] trunLengths = this.fragment.trunLength;
        int i3 = this.currentTrackRunIndex;
        if (i2 != trunLengths[i3]) {
            return true;
        }
        this.currentTrackRunIndex = i3 + 1;
        this.currentSampleInTrackRun = 0;
        return false;
    }

    /**
     * Returns the number of bytes written: a signal byte, the IV, and optionally subsample data.
     * With an 8-byte IV and no subsamples it writes 1 + 8 and returns 9; with no encryption box it
     * writes nothing and returns 0.
     */
    public final int outputSampleEncryptionData(int sampleSize, int clearHeaderSize) {
        SampleEncryption encryptionBox = getEncryptionBoxIfEncrypted();
        if (encryptionBox == null) {
            return 0;
        }
        int vectorSize = encryptionBox.perSampleIvSize;
        FragmentState state = this.fragment;
        ByteArrayBuffer vectorData;
        if (vectorSize != 0) {
            vectorData = state.sampleEncryptionData;
        } else {
            // A per-sample IV size of 0 means every sample uses the box's default IV, copied into
            // its own buffer.
            byte[] initVector = encryptionBox.defaultInitializationVector;
            vectorSize = initVector.length;
            vectorData = this.defaultInitializationVector;
            vectorData.reset(initVector, vectorSize);
        }
        boolean subsampleEncryption = state.definesEncryptionData
                && state.sampleHasSubsampleEncryptionTable[this.currentSampleIndex];
        boolean writeSubsampleEncryptionData = subsampleEncryption || clearHeaderSize != 0;
        ByteArrayBuffer signalByte = this.encryptionSignalByte;
        // High bit flags that subsample data follows; the low bits hold the IV size.
        signalByte.data[0] = (byte) ((writeSubsampleEncryptionData ? 128 : 0) | vectorSize);
        signalByte.setPosition(0);
        SampleOutput sampleOutput = this.output;
        sampleOutput.sampleData(signalByte, 1, 1);
        sampleOutput.sampleData(vectorData, vectorSize, 1);
        if (!writeSubsampleEncryptionData) {
            return vectorSize + 1;
        }
        if (!subsampleEncryption) {
            // A single subsample that covers the clear header and the rest of the sample.
            this.scratch.reset(8);
            ByteArrayBuffer buffer = this.scratch;
            byte[] bytes = buffer.data;
            bytes[0] = 0;
            bytes[1] = 1;
            bytes[2] = 0;
            // Bytes 0–1 hold the count of 1, bytes 2–3 the clear byte count, and bytes 4–7 the
            // big-endian sample size as the encrypted count.
            bytes[3] = (byte) clearHeaderSize;
            bytes[4] = (byte) ((sampleSize >> 24) & 255);
            bytes[5] = (byte) ((sampleSize >> 16) & 255);
            bytes[6] = (byte) ((sampleSize >> 8) & 255);
            bytes[7] = (byte) (sampleSize & 255);
            sampleOutput.sampleData(buffer, 8, 1);
            return vectorSize + 9;
        }
        ByteArrayBuffer subsampleData = state.sampleEncryptionData;
        int subsampleCount = subsampleData.readUnsignedShort();
        // Stepping back 2 bytes keeps the count inside the data written out.
        subsampleData.skipBytes(-2);
        // Each subsample entry is 6 bytes after the 2-byte count: 2 subsamples give 14 bytes.
        int subsampleDataLength = (subsampleCount * 6) + 2;
        if (clearHeaderSize != 0) {
            // The clear header size is added to the clear byte count of the first subsample.
            this.scratch.reset(subsampleDataLength);
            ByteArrayBuffer buffer = this.scratch;
            byte[] bytes = buffer.data;
            subsampleData.readBytes(bytes, 0, subsampleDataLength);
            int clearDataSize = (bytes[3] & 255) | ((bytes[2] & 255) << 8);
            bytes[2] = (byte) (((clearDataSize + clearHeaderSize) >> 8) & 255);
            // A first-entry clear count of 10 with a 5-byte header becomes 15.
            bytes[3] = (byte) ((clearDataSize + clearHeaderSize) & 255);
            subsampleData = buffer;
        }
        sampleOutput.sampleData(subsampleData, subsampleDataLength, 1);
        return subsampleDataLength + vectorSize + 1;
    }

    /**
     * Outside a fragment this returns null. Inside one, the fragment's own box takes precedence
     * over the sample description entry picked by the header's index, and a box is returned only
     * when it is marked encrypted.
     */
    public final SampleEncryption getEncryptionBoxIfEncrypted() {
        if (this.currentlyInFragment) {
            FragmentState state = this.fragment;
            SampleDefaults header = state.header;
            int descriptionIndex = header.sampleDescriptionIndex;
            SampleEncryption encryptionBox = state.trackEncryptionBox;
            if (encryptionBox == null) {
                SampleEncryption[] boxes = this.moovSampleTable.track.sampleDescriptionEncryptionBoxes;
                if (boxes == null) {
                    encryptionBox = null;
                } else {
                    encryptionBox = boxes[descriptionIndex];
                }
            }
            if (encryptionBox != null && encryptionBox.isEncrypted) {
                return encryptionBox;
            }
        }
        return null;
    }
}
