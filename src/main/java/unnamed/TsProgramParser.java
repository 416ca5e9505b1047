/*
 * Serves four unrelated roles, chosen by constructor, and stores them in the same five untyped
 * fields. The j06 constructor sets it up to parse transport-stream program sections in d, building
 * one payload reader per newly seen elementary-stream pid. The dd9 constructor turns it into a
 * batched counter, where addCount and q accumulate and flush passes the batch on through k().V1.
 * The array constructor backs hasEntryAt and isEquivalentAt, and the zx4 constructor only fills
 * arrays. Each method casts the fields to the types its own constructor stored, so calling it on
 * an object built another way throws ClassCastException.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TsProgramParser implements h06, h28 {

    /**
     * By constructor: double[] (zx4), SparseArray of readers pending for one section (j06),
     * HashMap of counts keyed by str then str2 (dd9), cloned rc5[] (arrays).
     */
    public final Cloneable table;

    /**
     * By constructor: double[] (zx4), SparseIntArray of pending pids (j06), HashMap of durations
     * shaped like the counts (dd9), th6 tracks (arrays).
     */
    public final Object secondary;

    /**
     * By constructor: 0 (zx4), the pid whose reader d removes (j06), running total of added counts
     * (dd9), entry count (arrays).
     */
    public int number;

    /**
     * By constructor: String[] (zx4), ao7 over a 5-byte buffer (j06), the dd9 service (dd9), di9[]
     * configurations (arrays).
     */
    public final Object primary;

    /**
     * By constructor: int[] sized by source.c (zx4), the j06 extractor (j06), a b08 timer made on
     * first need (dd9), wc5 info (arrays).
     */
    public Object attachment;

    public TsProgramParser(zx4 source) {
        ArrayList arrayList = (ArrayList) source.c;
        int size = arrayList.size();
        String[] strArr = new String[size];
        // The array is sized from c, so if b holds more names toArray returns a new, larger array
        // instead.
        this.primary = (String[]) ((ArrayList) source.b).toArray(strArr);
        double[] dArr = new double[arrayList.size()];
        // Unboxing throws NullPointerException if any entry is null.
        for (int i = 0; i < arrayList.size(); i++) {
            dArr[i] = (Double) arrayList.get(i);
        }
        this.table = dArr;
        ArrayList arrayList2 = (ArrayList) source.d;
        double[] dArr2 = new double[arrayList2.size()];
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            dArr2[i2] = (Double) arrayList2.get(i2);
        }
        this.secondary = dArr2;
        this.attachment = new int[size];
        this.number = 0;
    }

    /**
     * Does nothing; readers built in d are initialised there through their own a call.
     */
    @Override
    public void a(TimestampAdjuster output, il5 extractorOutput, o06 idGenerator) {
    }

    /**
     * i must be within the configurations array; a null slot means no entry.
     */
    public boolean hasEntryAt(int i) {
        return ((di9[]) this.primary)[i] != null;
    }

    /**
     * Objects.equals treats two nulls as equal; other needs at least i + 1 entries in both arrays.
     */
    public boolean isEquivalentAt(TsProgramParser other, int i) {
        return Objects.equals(((di9[]) this.primary)[i], ((di9[]) other.primary)[i]) && Objects.equals(((rc5[]) this.table)[i], ((rc5[]) other.table)[i]);
    }

    /**
     * Parses a section only when its first byte is 2 and the next byte has its top bit set;
     * anything else is ignored.
     */
    @Override
    public void d(lq7 data) {
        if (data.I() == 2) {
            j06 extractor = (j06) this.attachment;
            List outputs = extractor.a;
            SparseArray readers = extractor.f;
            SparseBooleanArray seenPids = extractor.g;
            TimestampAdjuster firstOutput = (TimestampAdjuster) outputs.get(0);
            if ((data.I() & 128) != 0) {
                data.E(1);
                // After one more skipped byte, J() gives the program number later passed into each
                // o06.
                int programNumber = data.J();
                data.E(3);
                ao7 bits = (ao7) this.primary;
                data.F(bits.a, 0, 2);
                bits.d(0);
                bits.f(3);
                // The low 13 bits of these two bytes are stored as extractor.o; the next two bytes
                // give a 12-bit length skipped via E.
                extractor.o = bits.h(13);
                data.F(bits.a, 0, 2);
                bits.d(0);
                bits.f(4);
                data.E(bits.h(12));
                // Readers and pids are staged per section and only committed after every entry is
                // read.
                SparseArray pendingReaders = (SparseArray) this.table;
                pendingReaders.clear();
                SparseIntArray pendingPids = (SparseIntArray) this.secondary;
                pendingPids.clear();
                // B() bounds the entry loop; each entry costs 5 header bytes plus its info length,
                // so infoLength 6 lowers remaining by 11.
                int remaining = data.B();
                while (remaining > 0) {
                    data.F(bits.a, 0, 5);
                    bits.d(0);
                    int streamType = bits.h(8);
                    bits.f(3);
                    int pid = bits.h(13);
                    bits.f(4);
                    int infoLength = bits.h(12);
                    int start = data.b;
                    int end = start + infoLength;
                    int descriptorType = -1;
                    ArrayList list = null;
                    String languageCode = null;
                    int audioType = 0;
                    // Descriptors are walked within start to end; a descriptor claiming to run
                    // past end stops the walk.
                    while (data.b < end) {
                        int tag = data.I();
                        int length = data.I();
                        int next = data.b + length;
                        if (next > end) {
                            break;
                        }
                        // Tags 5, 106, 111, 122, 123 and 127 set descriptorType (tag 5 from a
                        // 32-bit id, tag 127 from one extension byte); unknown ids or tags leave
                        // it unchanged and the last match wins.
                        if (tag == 5) {
                            long formatId = data.N();
                            if (formatId != 1094921523) {
                                if (formatId == 1161904947) {
                                    descriptorType = 135;
                                } else if (formatId == 1094921524) {
                                    descriptorType = 172;
                                } else if (formatId == 1212503619) {
                                    descriptorType = 36;
                                }
                            } else {
                                descriptorType = 129;
                            }
                        } else if (tag != 106) {
                            if (tag == 122) {
                                descriptorType = 135;
                            } else if (tag == 127) {
                                int extensionTag = data.I();
                                if (extensionTag == 21) {
                                    descriptorType = 172;
                                } else if (extensionTag == 14) {
                                    descriptorType = 136;
                                } else if (extensionTag == 33) {
                                    descriptorType = 139;
                                }
                            } else if (tag == 123) {
                                descriptorType = 138;
                            } else if (tag == 10) {
                                // Three bytes give the trimmed language code and the next byte the
                                // audio type.
                                languageCode = data.k(3, StandardCharsets.UTF_8).trim();
                                audioType = data.I();
                            } else {
                                if (tag == 89) {
                                    // Each entry here takes 8 bytes (3 code, 1 skipped, 4 copied),
                                    // so a length of 16 yields two n06 entries.
                                    list = new ArrayList();
                                    while (data.b < next) {
                                        String trim = data.k(3, StandardCharsets.UTF_8).trim();
                                        data.I();
                                        byte[] bArr = new byte[4];
                                        data.F(bArr, 0, 4);
                                        list.add(new n06(trim, bArr));
                                    }
                                    descriptorType = 89;
                                } else if (tag == 111) {
                                    descriptorType = 257;
                                }
                            }
                        } else {
                            descriptorType = 129;
                        }
                        // Skips to next whatever the branch consumed, including unrecognised tags.
                        data.E(next - data.b);
                    }
                    // Moves to end even after a broken walk, so the raw bytes copied next always
                    // cover the whole info block.
                    data.D(end);
                    byte[] copyOfRange = Arrays.copyOfRange(data.a, start, end);
                    e26 streamInfo = new e26();
                    streamInfo.b = audioType;
                    streamInfo.a = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
                    streamInfo.c = copyOfRange;
                    // Types 5 and 6 take the descriptor-derived type, which stays -1 without a
                    // recognised descriptor and then gets no reader.
                    if (streamType == 6 || streamType == 5) {
                        streamType = descriptorType;
                    }
                    infoLength += 5;
                    remaining -= infoLength;
                    // Pids marked seen by an earlier section are skipped; within one section a
                    // repeated pid's later reader replaces the earlier one.
                    if (!seenPids.get(pid)) {
                        nb2 readerFactory = extractor.d;
                        Object reader;
                        // Each recognised type gets its own reader, several fed from
                        // readerFactory.b over the stream info; an unlisted type leaves reader
                        // null.
                        if (streamType == 2 || streamType == 128) {
                            List initData = readerFactory.b(streamInfo);
                            zx4 config = new zx4(initData);
                            reader = new d06(new jz5(config, "video/mp2t"));
                        } else if (streamType == 3 || streamType == 4) {
                            reader = new d06(new zz5(languageCode, streamInfo.C(), "video/mp2t"));
                        } else if (streamType == 15) {
                            reader = new d06(new bz5(languageCode, streamInfo.C(), "video/mp2t", false));
                        } else if (streamType == 16) {
                            List initData = readerFactory.b(streamInfo);
                            zx4 config = new zx4(initData);
                            reader = new d06(new nz5(config));
                        } else if (streamType == 17) {
                            reader = new d06(new yz5(languageCode, streamInfo.C()));
                        } else if (streamType == 21) {
                            reader = new d06(new fz5());
                        } else if (streamType == 27) {
                            List initData = readerFactory.b(streamInfo);
                            ni5 config = new ni5(initData);
                            reader = new d06(new qz5(config));
                        } else if (streamType == 36) {
                            List initData = readerFactory.b(streamInfo);
                            ni5 config = new ni5(initData);
                            reader = new d06(new sz5(config));
                        } else if (streamType == 45) {
                            reader = new d06(new a06());
                        } else if (streamType == 89) {
                            List entries = (List) streamInfo.a;
                            reader = new d06(new fz5(entries));
                        } else if (streamType == 129 || streamType == 135) {
                            reader = new d06(new wy5(languageCode, streamInfo.C(), "video/mp2t", (byte) 0));
                        } else if (streamType == 134) {
                            reader = new i06(new li5("application/x-scte35"));
                        } else if (streamType == 136 || streamType == 138) {
                            reader = new d06(new ez5(languageCode, streamInfo.C(), 4096));
                        } else if (streamType == 139) {
                            reader = new d06(new ez5(languageCode, streamInfo.C(), 5408));
                        } else if (streamType == 172) {
                            reader = new d06(new wy5(languageCode, streamInfo.C(), "video/mp2t", (byte) 1));
                        } else if (streamType == 257) {
                            reader = new i06(new li5("application/vnd.dvb.ait"));
                        } else {
                            reader = null;
                        }
                        // The pid is staged even with a null reader, so it is still marked seen
                        // below.
                        pendingPids.put(pid, pid);
                        pendingReaders.put(pid, reader);
                    }
                }
                int size = pendingPids.size();
                for (int i = 0; i < size; i++) {
                    int keyAt = pendingPids.keyAt(i);
                    int valueAt = pendingPids.valueAt(i);
                    seenPids.put(keyAt, true);
                    extractor.h.put(valueAt, true);
                    p06 payloadReader = (p06) pendingReaders.valueAt(i);
                    if (payloadReader != null) {
                        // Null readers are only marked seen; the rest are initialised and
                        // registered under their pid.
                        o06 idGenerator = new o06(programNumber, keyAt, 8192);
                        payloadReader.a(firstOutput, extractor.k, idGenerator);
                        readers.put(valueAt, payloadReader);
                    }
                }
                // Drops any reader registered under the pid given to the constructor.
                readers.remove(this.number);
                extractor.k.j();
                extractor.l = true;
            }
        }
    }

    /**
     * Adds i to the count for the (str, str2) pair; a null str2 shares one key with the empty
     * string.
     */
    public void addCount(int i, long j, String str, String str2) {
        synchronized (this) {
            HashMap counts = (HashMap) this.table;
            Map map = (Map) counts.get(str);
            if (map == null) {
                map = new HashMap();
                counts.put(str, map);
            }
            if (str2 == null) {
                str2 = "";
            }
            Integer num = (Integer) map.get(str2);
            map.put(str2, Integer.valueOf(num == null ? i : num.intValue() + i));
            k09 service = (dd9) this.primary;
            // Durations are kept only when O1(null, j98.k1) is true and j is non-zero, so q's zero
            // durations never add an entry.
            if (((k19) service.a).d.O1(null, j98.k1) && j != 0) {
                HashMap durations = (HashMap) this.secondary;
                Map map2 = (Map) durations.get(str);
                if (map2 == null) {
                    map2 = new HashMap();
                    durations.put(str, map2);
                }
                Long l = (Long) map2.get(str2);
                map2.put(str2, Long.valueOf(l != null ? j + l.longValue() : j));
            }
            // Totals of 30 then 25 reach 55, so the second call runs d() on the timer and posts a
            // kr7 task to F0().P1 instead of scheduling.
            int total = this.number += i;
            vz5 timer = (b08) this.attachment;
            if (total >= 50) {
                if (timer != null) {
                    timer.d();
                }
                service.F0().P1(new kr7(this, (byte) 16));
                return;
            }
            // Below 50 the timer is made on first need, and b(5000L) is called only while c()
            // reports false, so calls made while c() is true leave it untouched.
            if (timer == null) {
                timer = new b08(this, (dd9) this.primary, (byte) 0);
                this.attachment = timer;
            }
            if (!timer.c()) {
                vz5 pendingTimer = (b08) this.attachment;
                if (pendingTimer == null) {
                    pendingTimer = new b08(this, (dd9) this.primary, (byte) 0);
                    this.attachment = pendingTimer;
                }
                pendingTimer.b(5000L);
            }
        }
    }

    /**
     * r1() is called outside the lock; inside, the timer's d() runs first.
     */
    public void flush() {
        ((dd9) this.primary).r1();
        synchronized (this) {
            vz5 timer = (b08) this.attachment;
            if (timer != null) {
                timer.d();
            }
            HashMap counts = (HashMap) this.table;
            // Each (str, str2) pair becomes one m06 with its count and, when the k1 check passes,
            // its duration, or 0 if none was recorded.
            if (!counts.isEmpty()) {
                k09 service = (dd9) this.primary;
                boolean withDurations = ((k19) service.a).d.O1(null, j98.k1);
                ArrayList arrayList = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    String str = (String) entry.getKey();
                    Map map;
                    if (withDurations) {
                        map = (Map) ((HashMap) this.secondary).get(str);
                    } else {
                        map = null;
                    }
                    for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
                        String str2 = (String) entry2.getKey();
                        int intValue = ((Integer) entry2.getValue()).intValue();
                        if (withDurations) {
                            arrayList.add(new m06(intValue, (map == null || !map.containsKey(str2)) ? 0L : ((Long) map.get(str2)).longValue(), str, str2));
                        } else {
                            arrayList.add(new m06(intValue, 0L, str, str2));
                        }
                    }
                }
                // Both maps and the total are reset before the batch is passed to k().V1, so
                // counts added afterwards start a new batch.
                counts.clear();
                ((HashMap) this.secondary).clear();
                this.number = 0;
                ((k19) service.a).k().V1(arrayList);
                return;
            }
            ((HashMap) this.secondary).clear();
        }
    }

    /**
     * Records one dropped parameter under "param_dropped_count" keyed by str2; str is ignored and
     * no duration is kept.
     */
    @Override
    public void q(String str, String str2) {
        synchronized (this) {
            addCount(1, 0L, "param_dropped_count", str2);
        }
    }

    /**
     * i becomes number, the pid whose reader d drops after each commit.
     */
    public TsProgramParser(j06 extractor, int i) {
        this.attachment = extractor;
        // Five bytes is the largest chunk d loads into this bit buffer at once.
        this.primary = new ao7(new byte[5], 5);
        this.table = new SparseArray();
        this.secondary = new SparseIntArray();
        this.number = i;
    }

    /**
     * Counts and durations start empty; the timer is created on the first addCount.
     */
    public TsProgramParser(dd9 service) {
        this.table = new HashMap();
        this.secondary = new HashMap();
        this.number = 0;
        this.primary = service;
    }

    /**
     * configurations and selections must be the same length; selections is copied with clone, a
     * shallow copy, while configurations is kept as passed.
     */
    public TsProgramParser(di9[] configurations, rc5[] selections, th6 tracks, wc5 info) {
        int length = configurations.length;
        o45.R(length == selections.length);
        this.primary = configurations;
        this.table = (rc5[]) selections.clone();
        this.secondary = tracks;
        this.attachment = info;
        this.number = length;
    }
}
