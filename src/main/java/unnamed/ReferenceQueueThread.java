/*
 * Thread whose run behaviour depends on which constructor built it, recorded in kind; subject and
 * argument hold that mode's inputs. Kind 0 is a daemon loop that polls a reference queue and
 * forwards each dequeued holder's target to a handler. Kind 1 loads a string through a Downloader
 * for a context. Kind 2 applies the priority from ThreadParams, then runs runnable2.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import java.lang.ref.ReferenceQueue;

public final class ReferenceQueueThread extends Thread {

    public final byte kind;

    public final Object subject;

    public final Object argument;

    public ReferenceQueueThread(ReferenceQueue referenceQueue, Handler handler) {
        super();
        kind = 0;
        subject = referenceQueue;
        argument = handler;
        // As a daemon, this thread does not keep the VM from exiting.
        setDaemon(true);
        setName("Picasso-refQueue");
    }

    public ReferenceQueueThread(DimensionConverter resources, Context context, String str) {
        super();
        kind = 1;
        subject = context;
        argument = str;
    }

    public ReferenceQueueThread(ThreadParams threadParams, Runnable runnable, String str, Runnable runnable2) {
        super(runnable, str);
        kind = 2;
        subject = runnable2;
        argument = threadParams;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Process.setThreadPriority(10);
                while (true) {
                    try {
                        ReferenceQueue referenceQueue = (ReferenceQueue) subject;
                        Handler handler = (Handler) argument;
                        // remove waits at most 1000 ms, so the loop wakes at least once a second
                        // even with nothing queued. A timeout returns null, and the obtained
                        // message is recycled without being sent.
                        ReferenceHolder referenceHolder = (ReferenceHolder) referenceQueue.remove(1000);
                        Message obtainMessage = handler.obtainMessage();
                        if (referenceHolder != null) {
                            // Each dequeued holder becomes a message with what = 3 that carries
                            // the holder's target, for the handler to process on its own thread.
                            obtainMessage.what = 3;
                            obtainMessage.obj = referenceHolder.target;
                            handler.sendMessage(obtainMessage);
                        } else {
                            obtainMessage.recycle();
                        }
                        continue;
                    } catch (InterruptedException unused) {
                        break;
                    } catch (Exception e) {
                        Handler handler2 = (Handler) argument;
                        Impressum impressum = new Impressum(e, (byte) 17);
                        handler2.post(impressum);
                        break;
                    }
                }
                return;
            }
            case 1: {
                Object object = subject;
                Object object2 = argument;
                new Downloader((Context) object, null).load((String) object2, null);
                return;
            }
            default: {
                // The priority is applied here, inside the new thread, because
                // Process.setThreadPriority(int) changes the calling thread.
                Process.setThreadPriority(((ThreadParams) argument).priority);
                ((Runnable) subject).run();
                return;
            }
        }
    }
}
