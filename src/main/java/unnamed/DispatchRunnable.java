/*
 * Runnable whose byte caseId picks one player event to forward from the owning host. Ids 0 to 4
 * and 6 call the matching listener callback when a listener is set. Id 5 reschedules the
 * listener's window event on the main handler, and any other id pushes the effective volume to the
 * player session. The listener and player are read when run() executes, so a runnable posted
 * before they exist does nothing or only logs.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;

public final class DispatchRunnable implements Runnable {
   public final PlayerHost owner;
   public final byte caseId;

   public DispatchRunnable(PlayerHost owner, byte caseId) {
      this.caseId = caseId;
      this.owner = owner;
   }

   @Override
   public final void run() {
      float volume;
      switch(this.caseId) {
          case 0:
              PlayerListener listenerPrepare = this.owner.listener;
              if (listenerPrepare != null) {
                  listenerPrepare.onPrepare();
              }
              break;
          case 1:
              PlayerListener listenerPlay = this.owner.listener;
              if (listenerPlay != null) {
                  listenerPlay.onPlay();
              }
              break;
          case 2:
              PlayerListener listenerPause = this.owner.listener;
              if (listenerPause != null) {
                  listenerPause.onPause();
              }
              break;
          case 3:
              PlayerListener listenerStop = this.owner.listener;
              if (listenerStop != null) {
                  listenerStop.onStop();
              }
              break;
          case 4:
              PlayerListener listenerRelease = this.owner.listener;
              if (listenerRelease != null) {
                  listenerRelease.onRelease();
              }
              break;
          case 5:
              PlayerListener listenerWindowEvent = this.owner.listener;
              // Clears the window event's flag, removes any pending post of it and reposts it 250
              // ms later, so repeated triggers keep pushing it back. A DelayedPlayerAction for the
              // same listener is posted at once.
              if (listenerWindowEvent != null) {
                  WindowEventRunnable windowEvent = listenerWindowEvent.windowEvent;
                  windowEvent.flag = false;
                  Handler handler = DebugUtils.mainHandler;
                  handler.removeCallbacks(windowEvent);
                  handler.postDelayed(windowEvent, 250L);
                  handler.post(new DelayedPlayerAction(listenerWindowEvent, (byte)0));
              }
              break;
          case 6:
              PlayerListener listenerReset = this.owner.listener;
              if (listenerReset != null) {
                  listenerReset.onReset();
              }
              break;
          default:
              AudioFocusController2 audioFocus = this.owner.audioFocus;
              // The volume is forced to zero while paused and, separately, whenever focus is not
              // granted. For example, a volume of 0.8 stays 0.8 only when the player is not paused
              // and focus is granted.
              if (audioFocus.paused) {
                  volume = 0.0F;
              } else {
                  volume = audioFocus.volume;
              }

              if (!audioFocus.focusGranted) {
                  volume = 0.0F;
              }

              ExoPlayerWrapper player = this.owner.player;
              if (player != null) {
                  try {
                      PlayerSession session = player.session;
                      // A null session skips both calls without logging. Focus is requested before
                      // the volume is applied.
                      if (session != null) {
                          session.focusControl.request();
                          session.player.setVolume(volume);
                      }
                  } catch (IOException exp) {
                      int tag = DebugLog.tag;
                      DebugLog.logException("", exp);
                  }
              } else {
                  // With no player yet, the computed volume is dropped and only a message is
                  // logged.
                  int tag = DebugLog.tag;
                  DebugLog.logMessage("Trying to set volume before player is initialized.");
              }
              break;
      }

   }
}
