/*
 * Runs audio through an ordered series of kz6 stages. configure threads an input format through
 * the processors given at construction and returns the format the chain will emit. process pumps
 * bytes from the caller's buffer through the active stages in processorList, with each stage
 * reading the previous stage's output. outputBuffers holds one output per active stage, so the two
 * must stay the same length; with the empty array set in the constructor, process does nothing.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AudioProcessingChain {
    public ByteBuffer[] outputBuffers;
    public final ArrayList processorList;
    public final df8 processors;
    public boolean inputEnded;

    public AudioProcessingChain(df8 processors) {
        this.processors = processors;
        this.processorList = new ArrayList<>();
        this.outputBuffers = new ByteBuffer[0];
        gx6 unset = gx6.e;
        this.inputEnded = false;
    }

    /**
     * Rejects the unset format gx6.e with wy6. Otherwise each processor sees the current format,
     * and only those whose zzc() is true replace it with their output; a processor reporting false
     * leaves the format unchanged for the next one.
     */
    public final gx6 configure(gx6 audioFormat) throws wy6 {
        gx6 unset = gx6.e;
        if (!audioFormat.equals(unset)) {
            int i = 0;
            while (true) {
                df8 list = this.processors;
                if (i >= list.size()) {
                    return audioFormat;
                }
                kz6 processor = (kz6) list.get(i);
                gx6 outputFormat = processor.b(audioFormat);
                if (processor.zzc()) {
                    o45.j0(!outputFormat.equals(unset));
                    audioFormat = outputFormat;
                }
                i++;
            }
        } else {
            throw new wy6("Unhandled input format:", audioFormat);
        }
    }

    /**
     * Equality looks only at the processors given at construction: same length and the very same
     * object at each position. processorList, buffers and inputEnded play no part.
     */
    @Override
    public final boolean equals(Object obj) {
        int i;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProcessingChain)) {
            return false;
        }
        AudioProcessingChain other = (AudioProcessingChain) obj;
        df8 list = this.processors;
        int size = list.size();
        df8 otherList = other.processors;
        if (size != otherList.size()) {
            return false;
        }
        for (i = 0; i < list.size(); i++) {
            if (list.get(i) != otherList.get(i)) {
                return false;
            }
        }
        return true;
    }

    public final boolean isOperational() {
        return !this.processorList.isEmpty();
    }

    /**
     * Repeats full passes until one makes no progress, that is, no stage consumed input and no
     * stage holds output. A stage is fed only after its previous output is drained.
     */
    public final void process(ByteBuffer byteBuffer) {
        boolean madeProgress;
        do {
            madeProgress = false;
            for (int i = 0; i <= getLastIndex(); i++) {
                if (!this.outputBuffers[i].hasRemaining()) {
                    ArrayList list = this.processorList;
                    kz6 processor = (kz6) list.get(i);
                    // A processor reporting zzg() is not fed; once its output is also drained, the
                    // next stage, if there is one, gets zze().
                    if (!processor.zzg()) {
                        // Stage 0 reads the caller's buffer while it has bytes and kz6.a after
                        // that; every later stage reads the output of the stage before it.
                        ByteBuffer input = i > 0 ? this.outputBuffers[i - 1] : byteBuffer.hasRemaining() ? byteBuffer : kz6.a;
                        long remaining = input.remaining();
                        processor.d(input);
                        this.outputBuffers[i] = processor.zzf();
                        // Example: 512 bytes in, 512 still left after d(), and an empty zzf()
                        // output means this stage made no progress.
                        madeProgress |= (remaining - ((long) input.remaining())) > 0 || this.outputBuffers[i].hasRemaining();
                        continue;
                    } else if (!this.outputBuffers[i].hasRemaining() && i < getLastIndex()) {
                        ((kz6) list.get(i + 1)).zze();
                    }
                }
            }
        } while (madeProgress);
    }

    public final int getLastIndex() {
        return this.outputBuffers.length - 1;
    }

    @Override
    public final int hashCode() {
        return this.processors.hashCode();
    }

    /**
     * Needs at least one active stage, since it reads the last entry of processorList.
     */
    public final boolean isEnded() {
        return this.inputEnded && ((kz6) this.processorList.get(getLastIndex())).zzg() && !this.outputBuffers[getLastIndex()].hasRemaining();
    }
}
