/*
 * Holds a byte tag and one target object, and serves many unrelated callback and adapter
 * interfaces by casting target to whatever type each method needs. Methods with several roles
 * (accept, apply, onFailure, onSuccess, notifyListener) switch on tag to choose that type, and any
 * mismatch between how an instance was built and the method called throws ClassCastException. The
 * roles include passing RecyclerView update ops to the layout manager or adapter, merging tides
 * into forecast hours, turning a deferred deep link reply into a campaign event, routing auth
 * results into AuthResponseState, and copying synced settings to and from SharedPreferences.
 * Others fetch and parse an XML feed, cache Play services availability per minimum APK version,
 * and run a bitwise mixing round over a ScrambleState. Both fields are final and set once by a
 * constructor; every change of state happens in target or in objects reached through it.
 */
package unnamed;

import app.base.GalteviaBaseActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.galtevia.api.exception.GalteviaServerProblemException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ForecastData;
import com.galtevia.data.SettingsSyncData;
import com.galtevia.data.Spot;
import com.galtevia.data.WeatherData;
import com.galtevia.data.tide.TideData;
import com.galtevia.data.tide.TideEntry;
import com.galtevia.units.AirPressureUnit;
import com.galtevia.units.CloudCover;
import com.galtevia.units.DistanceUnit;
import com.galtevia.units.HeightUnit;
import com.galtevia.units.PrecipitationUnit;
import com.galtevia.units.SpeedUnit;
import com.galtevia.units.TemperatureUnit;
import com.galtevia.units.WindDirection;
import com.galtevia.data.ForecastModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;
import base.TimeSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.ads.internal.AdFlags.Flag;

public final class TaggedHolder3 implements RemoteEventCallback, Combiner, ValueConsumer, FloatAnimations, io.reactivex.rxjava3.functions.Consumer, StateMixer, NetworkResponseListener, AuthResponseCallback, SettingsSyncStore, FailureListener, EventDispatchTarget, LinkCallback, SuccessListener, EngineReferenceCallback, InstanceCreator {
   /**
    * Role selector read by the switching methods. The typed constructors fix it (2, 5, 7, 14, 19,
    * 22, 24), while the general constructors take it from the caller.
    */
   public final byte tag;
   /**
    * The only object the methods work on. Its runtime type must match the role of the method being
    * called, or the cast inside that method throws ClassCastException.
    */
   public final Object target;

   /**
    * Builds target from the tag alone: 11 gives an empty CopyOnWriteArrayList, which
    * notifyListeners iterates; 14 gives an empty ArrayList; any other tag gives an empty
    * SparseIntArray, which getClientAvailability uses as its cache keyed by minimum APK version.
    */
   public TaggedHolder3(byte tag) {
      this.tag = tag;
      switch (tag) {
         case 11:
            this.target = new CopyOnWriteArrayList<>();
            return;
         case 14:
            this.target = new ArrayList<>();
            return;
         default:
            {
               Object availability = GoogleApiAvailability.getInstance();
               this.target = new SparseIntArray();
               return;
            }
      }
   }

   /**
    * Unwraps the event and hands it to the target RemoteListener. A RemoteException from that call
    * is logged through AdsLogger with an empty message and is not passed on, so the caller never
    * sees it.
    */
   @Override
   public void deliver(RemoteEvent event) {
      try {
         if (false) {
            throw (RemoteException) null;
         }
         ((RemoteListener) this.target).onEvent(event.unwrap());
         return;
      } catch (RemoteException e) {
         AdsLogger.error("", e);
         return;
      }
   }

   /**
    * Maps the op's cmd to one layout manager callback: 1 adds, 2 removes, 4 updates with the
    * payload, 8 moves, and any other value does nothing. For a move, positionStart and itemCount
    * are passed as the from and to positions with a count of 1. For example, cmd 8 with
    * positionStart 3 and itemCount 7 reports one item moved from 3 to 7.
    */
   public void dispatchUpdate(UpdateOp op) {
      RecyclerView recyclerView = (RecyclerView) this.target;
      byte cmd = op.cmd;
      if (cmd != 1) {
         if (cmd != 2) {
            if (cmd != 4) {
               if (cmd != 8) {
                  return;
               }
               recyclerView.getLayoutManager().onItemsMoved(recyclerView, op.positionStart, op.itemCount, 1);
               return;
            }
            recyclerView.getLayoutManager().onItemsUpdated(recyclerView, op.positionStart, op.itemCount, op.payload);
            return;
         }
         recyclerView.getLayoutManager().onItemsRemoved(recyclerView, op.positionStart, op.itemCount);
         return;
      }
      recyclerView.getLayoutManager().onItemsAdded(recyclerView, op.positionStart, op.itemCount);
   }

   /**
    * The argument o is not looked at in either role. Tag 8 cancels the fragment's dialog only when
    * one exists; every other tag treats target as the base activity and may request the
    * notification permission.
    */
   @Override
   public void accept(Object o) {
      byte tag = this.tag;
      Object target = this.target;
      switch (tag) {
         case 8:
            {
               Dialog dialog = ((WeatherWarningsDialogFragment) target).getDialog();
               if (dialog != null) {
                  dialog.cancel();
               }
               return;
            }
         default:
            {
               GalteviaBaseActivity activity = (GalteviaBaseActivity) target;
               // checkSelfPermission returns 0 (granted) when the permission is held, so a request
               // starts only when it is missing and alertShown is still false. Setting alertShown
               // before launching means later accepts on the same activity don't start another
               // request.
               if (!activity.alertShown && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                  activity.alertShown = true;
                  activity.resultLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
               }
               return;
            }
      }
   }

   /**
    * Tag 4 builds the list of other nearby spots for the Spot in target. Every other tag treats
    * target as a ForecastModel and merges a forecast result with a tide result, both taken from a
    * kotlin Pair.
    */
   @Override
   public Object apply(Object o) {
      byte tag = this.tag;
      Object target = this.target;
      switch (tag) {
         case 4:
            {
               ApiResult result = (ApiResult) o;
               Iterable entries = (List) result.getDataValue();
               MarkerManager marker;
               // A null list does not fail; it yields a MarkerManager wrapping a new ApiResult
               // whose data is null.
               if (entries == null) {
                  marker = new MarkerManager(false, new ApiResult<>(null, null, 7));
               } else {
                  Spot spot = (Spot) target;
                  ArrayList others = new ArrayList<>();
                  // Removes the target spot itself by comparing spot ids with Objects.equals, so
                  // two null ids also count as equal and that entry is removed.
                  for (Object item : entries) {
                     if (!Objects.equals(((SpotEntry) item).spot.getSpotId(), spot.getSpotId())) {
                        others.add(item);
                     }
                  }
                  ArrayList available = new ArrayList<>();
                  // Of the remaining spots, keeps only those whose features report a forecast.
                  for (Object item : others) {
                     if (((SpotEntry) item).spot.getFeatures().getHasForecast()) {
                        available.add(item);
                     }
                  }
                  // Sorts with the tag 15 SpotComparator and keeps at most the first 10. Fewer are
                  // kept when fewer qualify. The list becomes the data of a copy of the incoming
                  // result made by withData.
                  List nearest = CollectionsKt.take(CollectionsKt.sortedWith(available, new SpotComparator((byte) 15)), 10);
                  marker = new MarkerManager(false, ApiResult.withData(result, nearest));
               }
               return marker;
            }
         default:
            {
               kotlin.Pair pair = (kotlin.Pair) o;
               Object forecastResult = pair.getFirst();
               ForecastData data = (ForecastData) ((ApiResult) forecastResult).getDataValue();
               TideData tides = (TideData) ((ApiResult) pair.getSecond()).getDataValue();
               ApiResult result;
               // Tides are merged only when both forecast and tide data are present. With forecast
               // data only, the forecast result is rewrapped with its data unchanged. With no
               // forecast data, the result carries null data even when tides arrived.
               if (data != null && tides != null) {
                  // Only GFS looks at neighbouring hours when the exact hour has no usable tide.
                  // Every other model attaches the exact-hour lookup as it is, which may be null.
                  if ((ForecastModel) target == ForecastModel.GFS) {
                     ApiResult source = (ApiResult) forecastResult;
                     // An empty tide list leaves the forecast list and its entries untouched.
                     if (!tides.getTides().isEmpty()) {
                        List forecasts = data.getForecasts();
                        ArrayList merged = new ArrayList<>();
                        for (WeatherData entry : (List<WeatherData>) forecasts) {
                           long timestamp = entry.getDateUTC();
                           TideEntry tide = tides.getTide(timestamp);
                           // A tide counts as matched only when its low/high water time is set. A
                           // tide that exists without that time still falls through to the
                           // neighbour search.
                           if ((tide != null ? tide.getDateLowHighWaterUTC() : null) != null) {
                              merged.add(entry.attachTide(tide));
                              continue;
                           }
                           // otherwise take a tide of a neighbouring hour that lies within 90 minutes
                           for (int offset = -2; offset < 2; offset++) {
                              // The loop visits offsets -2, -1 and +1 hours (the upper bound is
                              // exclusive and zero is skipped), so +2 hours is never tried, and
                              // the first offset that qualifies wins.
                              if (offset != 0) {
                                 TideEntry nearby = tides.getTide(offset * 3600000L + timestamp);
                                 // The window is half-open: strictly after timestamp minus 90
                                 // minutes, and up to and including timestamp plus 90 minutes. For
                                 // a 12:00 hour, a tide fetched for 11:00 with low water at 10:45
                                 // lies 75 minutes away and is taken; one at 10:30 is rejected.
                                 if ((nearby != null ? nearby.getDateLowHighWaterUTC() : null) != null && nearby.getDateLowHighWaterUTC() > timestamp - 5400000L
                                       && nearby.getDateLowHighWaterUTC() <= 5400000L + timestamp) {
                                    tide = nearby;
                                    break;
                                 }
                              }
                           }
                           // When no neighbour qualifies, tide still holds the exact-hour lookup,
                           // which may be null or have no low/high water time, and that is what
                           // gets attached.
                           merged.add(entry.attachTide(tide));
                        }
                        // A new ForecastData replaces the reference; time data and wind alert
                        // matches carry over from the old one, and only the forecast list is
                        // swapped.
                        data = new ForecastData(data.getApiTimeData(), merged, data.getWindAlertMatches());
                     }
                     // The result is built from the forecast ApiResult with the merged data, or
                     // with the original data when the tide list was empty.
                     result = ApiResultFactory.replaceData(source, data);
                  } else {
                     ApiResult source = (ApiResult) forecastResult;
                     if (!tides.getTides().isEmpty()) {
                        ArrayList merged = new ArrayList<>();
                        for (WeatherData entry : (List<WeatherData>) data.getForecasts()) {
                           merged.add(entry.attachTide(tides.getTide(entry.getDateUTC())));
                        }
                        data = new ForecastData(data.getApiTimeData(), merged, data.getWindAlertMatches());
                     }
                     // Same rewrap as the GFS branch, with data merged by exact hour only.
                     result = ApiResultFactory.replaceData(source, data);
                  }
               } else if (data != null) {
                  ApiResult source = (ApiResult) forecastResult;
                  result = ApiResultFactory.replaceData(source, data);
               } else {
                  ApiResult source = (ApiResult) forecastResult;
                  result = ApiResultFactory.replaceData(source, null);
               }
               return result;
            }
      }
   }

   /**
    * Runs one round of bitwise mixing (AND, OR, XOR and NOT only) over the int words of the
    * ScrambleState in target, changing it in place. Each word is loaded into a local before it is
    * overwritten, and later expressions use those locals, so moving a write above a read of the
    * same word would change the round. Some words, such as word1, word3, word19, word40 and
    * word41, are never written here, so they act as fixed inputs to the round.
    */
   @Override
   public void scramble(byte[] input, byte[] output) {
      ScrambleState state = (ScrambleState) this.target;
      int word0 = state.word0;
      int word1 = state.word1;
      int t1 = (word0 | word1) ^ state.word2;
      int word3 = state.word3;
      int t2 = state.word4 & word3 ^ state.word5 | word1;
      int t3 = ~state.word6 & word3 ^ state.word7 ^ state.word8;
      int t4 = ~state.word9 & word3;
      int t5 = ~word1;
      int t6 = state.word10 & word3 ^ state.word11;
      int t7 = word3 & state.word12 ^ state.word13;
      int word14 = state.word14;
      int word15 = state.word15;
      int t8 = ~word15;
      int word16 = state.word16;
      int t9 = (word14 & t8 | word16) ^ state.word17;
      int t10 = state.word18;
      int t11 = t9 & t10;
      int t12 = state.word19;
      int t13 = t12 ^ word15;
      int t14 = state.word20 ^ t13 ^ state.word21;
      int t15 = state.word22;
      int t16 = state.word23;
      int t17 = t16 ^ (t15 | t13);
      int t18 = t17 ^ state.word24 ^ state.word25;
      int t19 = state.word26;
      int t20 = ~t18 & t19;
      int t21 = t17 ^ state.word27;
      int word28 = state.word28;
      int t22 = state.word29 ^ (word28 | t21);
      int t23 = t15 | word15;
      int t24 = t23 ^ state.word30;
      int t25 = ~word28;
      int t27 = ~(state.word31 ^ t24 & t25) & t19;
      int t28 = state.word32;
      int t29 = state.word33 ^ t28 & t8;
      int t30 = ~(t29 ^ state.word34) & t10;
      int t31 = state.word35 ^ t30;
      int t32 = t28 ^ word15 ^ state.word36 ^ t11 ^ state.word37 ^ state.word38;
      // word38 is replaced only after its old value has gone into t32, and the rest of the round
      // uses t32 rather than re-reading the field.
      state.word38 = t32;
      int word39 = state.word39;
      int t33 = t32 | word39;
      int word40 = state.word40;
      int t34 = word40 ^ (t32 | word40);
      int word41 = state.word41;
      int t35 = word41 & t34;
      int t36 = state.word42;
      int t37 = t32 | t36;
      int t38 = state.word43;
      int t39 = t38 ^ t37;
      int word44 = state.word44;
      int t40 = word44 ^ t37;
      int word45 = state.word45;
      int t41 = ~word41;
      int t42 = ~word45;
      int t43 = word41 & (word39 ^ (t32 | word44));
      int word46 = state.word46;
      int t44 = t32 | word46;
      int t45 = word41 & (t38 ^ t44);
      int word47 = state.word47;
      int t46 = word47 ^ t32;
      int t47 = t46 ^ state.word48;
      int t48 = word47 ^ t44 | word41;
      int t49 = ~t32;
      int t50 = word44 & t49;
      int t51 = word45 | t34 ^ (t38 ^ t50 | word41);
      int t52 = t33 ^ t32 & t41;
      int t53 = t36 & t49;
      int t54 = word40 ^ t53 ^ word41;
      int t55 = word45 | word41 & ~t53;
      int t56 = word45 | word40 ^ t37 ^ state.word49;
      int t57 = word46 ^ word47 & t49;
      int t110 = state.word50;
      int t58 = t110 ^ (word41 | t57);
      int t59 = word45 | t57 ^ t43;
      int t60 = word41 & (t110 ^ t50);
      int t61 = t110 ^ t37;
      int t62 = word45 | t61 & t41;
      int t63 = word40 ^ word41 & (word46 ^ t37);
      int word51 = state.word51;
      int t64 = state.word52 ^ t10 & (word51 ^ word28 & t8);
      int word53 = state.word53;
      // Compound assignment: word54 becomes its old value XOR the new mix, and t65 holds the
      // stored result for the steps that follow.
      int t65 = state.word54 ^= t31 ^ t64 & ~word53;
      int word55 = state.word55;
      int t66 = t65 & word55;
      int t67 = ~word55;
      int t68 = ~t15;
      int word56 = state.word56;
      int t69 = t22 ^ (state.word57 ^ word15 & t68 & word56 & t25) & t19 ^ state.word58;
      // word58 is replaced with t69, which was computed from its old value read just before.
      state.word58 = t69;
      int word59 = state.word59;
      int t70 = t69 | word59;
      int t71 = state.word60;
      int t72 = ~t71;
      int t73 = t71 & t70;
      int t74 = t69 ^ word55;
      int t75 = ~t69;
      int t76 = state.word61;
      int t77 = ~t74;
      int t78 = t69 | word55;
      int t79 = ~t76;
      int t80 = t78 & t67;
      int t81 = ~t78;
      int t82 = t69 & t67;
      int t83 = t82 ^ t65 & t74;
      int t84 = t80 ^ t65 & t67;
      state.word12 = t84 ^ t83 & t79;
      int t85 = t69 & word55;
      int t86 = ~t80;
      int t87 = t65 & t85;
      int t88 = ~t85;
      int t89 = ~(word55 & t88);
      int t90 = word55 ^ t65 & t89;
      int t91 = t85 ^ t65;
      int t92 = t65 & t88;
      int t93 = t69 & word59;
      int t94 = t71 & ~t93;
      int t95 = t69 ^ word59;
      int t96 = word55 & t75;
      int t98 = t65 & t96;
      int t99 = t12 & t8;
      int t100 = t99 & t68;
      // word62 takes the mix of word63, word56, several temporaries and its own old value. The new
      // value is also kept in t101 for the later steps.
      int t101 = state.word62 = state.word63 ^ ~word56 & (t99 ^ t100) ^ (word28 | t23 ^ (word56 | t16 ^ t100)) ^ t27 ^ state.word62;
      int t102 = t14 ^ (t13 ^ t100 ^ state.word64) & t25 ^ t20 ^ state.word65;
      state.word65 = t102;
      int t103 = t102 | t32;
      int t104 = ~t102;
      int t105 = t32 & t104;
      int t106 = t32 ^ t105;
      int t107 = word45 | t106;
      int t108 = word45 | t32 ^ t103;
      int t109 = t32 ^ t102;
      int t111 = state.word66 ^ (t29 ^ (word51 & t8 | word16)) ^ state.word67 ^ state.word68;
      state.word68 = t111;
      int t112 = ~t111;
      int t113 = t70 & t112;
      int t114 = t71 & (t95 ^ t93 & t112);
      int t115 = word59 & t112;
      int t116 = t95 & t112;
      int t117 = t69 ^ t116;
      int t118 = t69 ^ (t111 | t95);
      int t119 = t71 & ~(t70 ^ t113);
      int word69 = state.word69;
      int t120 = t93 ^ (t111 | word59) ^ t73;
      int t121 = ~(t118 ^ t94) & word69;
      int t122 = word69 & (t118 ^ t70 & t72);
      int t123 = t71 & (t70 ^ (t111 | t70));
      int t124 = word69 & ~(t70 ^ t115 ^ t71 & (t70 ^ t116));
      int t125 = word69 & ~(t69 ^ t115 ^ t71 & t116);
      int t126 = state.word70;
      int t127 = state.word71 | t126;
      int t128 = state.word72;
      int t129 = t65 & t77;
      int t130 = t128 ^ t127;
      int word73 = state.word73;
      int t131 = t117 ^ t114;
      int t132 = t95 ^ t111 ^ t119;
      int t133 = t95 ^ t113;
      int t134 = state.word74 ^ ~t130 & word73 ^ state.word75 ^ state.word76 ^ state.word77;
      state.word77 = t134;
      int word78 = state.word78;
      int t135 = word78 | t134;
      int t136 = ~t134;
      int t137 = t10 & t136;
      int t138 = state.word79 ^ t137;
      int t139 = ~word78;
      int t140 = ~t137;
      int t141 = t10 & t140;
      int t142 = word78 | t141 ^ t28;
      int word80 = state.word80;
      int t143 = t28 & t140;
      int t144 = word78 | t137 ^ t143;
      int t145 = t134 & t10;
      int t146 = t28 & t145;
      int t147 = t145 ^ state.word81;
      int t148 = t147 & word78;
      int t149 = t28 & t136;
      int t150 = t134 | t10;
      int t151 = ~word80;
      int t152 = t134 ^ t10;
      int t153 = t10 ^ t28 & t152;
      int t154 = t28 & ~t150;
      int t155 = t28 & t134;
      int t156 = t150 ^ t155;
      int t157 = word78 | t156;
      int word82 = state.word82;
      int t158 = word78 | t141 ^ t28 & ~t152;
      int t159 = t134 & ~t10;
      int t160 = t10 | t159;
      int t161 = t28 & t160;
      int t162 = t10 ^ t161;
      int t163 = ~word82;
      int word83 = state.word83;
      int t164 = t120 ^ t125;
      int t165 = t133 ^ t123 ^ t121;
      int t166 = t132 ^ t124;
      int t167 = t131 ^ t122;
      int t168 = t82 ^ t87;
      int t169 = t74 ^ t129;
      int t170 = t160 ^ t149;
      int t171 = t170 ^ t158 ^ word83 ^ (t146 ^ t157 ^ (t145 ^ t146 ^ t147 & t139) & t151) & t163 ^ state.word84;
      state.word84 = t171;
      int t172 = ~t171;
      int t173 = t109 ^ word45 & t172;
      int t174 = t32 ^ t171;
      int t175 = t174 ^ t105;
      int t176 = t171 & t49;
      int t177 = t176 ^ t105;
      int t178 = t177 & t42;
      int t179 = word45 & ~t177;
      int t180 = word45 | t171 & ~t176 ^ t105;
      int t181 = t171 ^ t103;
      int t182 = t171 & t32;
      int t183 = t182 & t104 & word45;
      int t184 = (t171 ^ t176 & t104) & t42;
      int t185 = t32 ^ word45 & ~(t182 ^ (t102 | t174));
      int t186 = word45 & ~(t32 | t171);
      int t187 = t109 ^ t186;
      int t188 = t171 ^ t108;
      int t189 = t32 & t172;
      int t190 = t189 & t104;
      int t191 = (t189 ^ (t102 | t189)) & t42;
      int t192 = t189 ^ (t102 | t171);
      int t193 = t192 & word45;
      int t194 = t192 ^ t107;
      int t195 = t28 & ~t159;
      int t196 = t138 & t139;
      int word85 = state.word85;
      int t197 = t65 & t69;
      int t198 = t65 & t75;
      int t199 = t65 & t86;
      int t200 = t65 & t81;
      int t201 = t69 ^ t197;
      int t202 = t69 ^ t198;
      int t203 = state.word85 = t137 ^ t149 ^ (t160 ^ t154) & t139 ^ t142 & t151 ^ (t153 ^ t144 ^ (t195 ^ t196) & t151 | word82)
            ^ word85;
      int t204 = t152 ^ t161 ^ t170 & t139 ^ (word80 | t195 ^ state.word86)
            ^ (word82 | t141 ^ t155 ^ (t152 ^ t28 & t159) & t139 ^ (t162 ^ t196) & t151) ^ word73;
      state.word57 = t204;
      // word56 becomes a mix that includes its own earlier value, read into a local at the start
      // of this stretch.
      int t205 = state.word56 = t166 ^ t204 & t167 ^ word56;
      int t206 = ~t204;
      int t207 = state.word87 = t164 ^ t165 & t206 ^ state.word87;
      int t208 = (t169 ^ t204 & t89) & t79;
      int t209 = (t168 ^ t204 & t78) & t79;
      int t210 = state.word88;
      int t211 = (t156 ^ t148) & t151;
      int t212 = t152 ^ t143 ^ t135;
      int t213 = t96 ^ t199;
      int t214 = t74 ^ t92;
      int t215 = t85 ^ t197;
      int t216 = t74 ^ t200;
      int t217 = t164 ^ t204 & ~t165 ^ t210;
      state.word88 = t217;
      state.word46 = t74 ^ t98 ^ t204 & t65 ^ (t201 ^ t204 & t202 | t76);
      state.word89 = t91 ^ t204 & t214 ^ (t78 ^ t198 ^ t204 & ~t214) & t79;
      state.word48 = t66 ^ t204 & ~t90 ^ (t168 ^ t204 & t74) & t79;
      int t218 = (t78 ^ (t74 ^ t198) & t206) & t79;
      int t219 = t204 & t84;
      int t220 = state.word47 = (word55 ^ t204 & t87 | t76) ^ (t213 ^ t204 & ~t87);
      int t221 = t166 ^ (t167 | t204) ^ word78;
      state.word27 = t221;
      int t222 = t83 ^ t204 & ~t200;
      int t223 = t212 ^ (t170 ^ t134 & word78) & t151 ^ ((t134 ^ t149) & t139 ^ t211) & t163 ^ state.word90;
      state.word90 = t223;
      int t224 = state.word91;
      int t225 = t223 | t224;
      int word92 = state.word92;
      int word93 = state.word93;
      int t226 = ~word93;
      int word94 = state.word94;
      int t227 = ~t223;
      int t228 = word93 | word94 & t227;
      int t229 = state.word95;
      int t230 = t229 | word93 & ~(t223 | word92);
      int t231 = word92 ^ (t223 | state.word96);
      int t232 = t224 ^ t225;
      int t233 = ~t229;
      int t234 = state.word97;
      int t235 = t223 | t234;
      int t236 = state.word98 ^ t235;
      int t237 = t101 & ~(word92 ^ (word92 ^ t225) & t226 ^ (t236 ^ state.word99 | t229));
      int t238 = state.word100 ^ (t223 ^ word93 & (t234 ^ t235)) & t233;
      int t239 = t111 & t227;
      int t240 = state.word101;
      int t241 = t234 & t227;
      int word102 = state.word102;
      int t242 = t238 ^ t101 & (t223 ^ word102 & t227 & t226 ^ (t229 | t234 ^ t241)) ^ state.word103;
      state.word103 = t242;
      // The new word80 folds in the value read earlier into the local word80, so the field's old
      // content still counts.
      int t243 = state.word80 = t231 ^ word93 & ~(t240 ^ t225) ^ t230 ^ t237 ^ word80;
      state.word99 = t243 & t221;
      int t244 = state.word104;
      int t245 = state.word105 ^ t241;
      int t246 = t236 ^ word93 & t245 ^ (word92 ^ word93 & ~t245) & t233 ^ t101 & ~(t241 ^ t232 & t233) ^ t15;
      state.word106 = t246;
      int t247 = ~t244;
      // word51 is set to t205 AND t246, and the next assignments derive word101 and word6 from the
      // same pair.
      int t248 = state.word51 = t205 & t246;
      int t249 = ~t246;
      state.word101 = t246 ^ t205 & t249;
      state.word6 = t246 ^ t248;
      int t250 = t111 ^ t239;
      int t251 = t223 | t111;
      int t252 = word94 ^ t223 ^ t228 ^ (t229 | word92 ^ (t223 | t240) ^ (word102 ^ t240 & t227) & t226)
            ^ t101 & (t231 ^ (word102 ^ word92 & t227) & t233) ^ state.word107;
      state.word107 = t252;
      int t253 = t252 ^ t217;
      int t254 = t217 | t252;
      int t255 = ~t217;
      int t256 = state.word108 ^ t128 & ~t126;
      int t257 = state.word110;
      int t258 = t130 ^ (t126 | state.word109) & ~word73 ^ (t256 | t257) ^ state.word111 ^ state.word112;
      state.word112 = t258;
      int word113 = state.word113;
      int t259 = t258 | word113;
      int word114 = state.word114;
      int t260 = t19 & (word114 | t259);
      int t261 = word114 | t258;
      int t262 = ~t259 & t19;
      int t263 = ~word113 & t258;
      int t264 = word113 | t263;
      int t265 = ~word114;
      int t266 = t19 & (t264 & t265);
      int t267 = state.word115 ^ t258;
      int t268 = t258 ^ word113;
      int word116 = state.word116;
      int t269 = t7 ^ t4 & t5;
      int t270 = t268 & t265;
      int t271 = t15 | t267 ^ t19 & t270;
      int t272 = t258 & word113;
      int t273 = t272 ^ state.word117;
      int t274 = ~t258 & word113;
      int t275 = ~t274 & word113;
      int t276 = t19 & ~(t275 ^ t270);
      int t277 = state.word118 ^ t276;
      int t278 = t275 ^ (word114 | t268);
      int word119 = state.word119;
      int t279 = t263 ^ t261 ^ t19 & (t275 ^ (word114 | t275)) ^ (t278 ^ t262) & t68;
      int word120 = state.word120;
      int t280 = t268 ^ word116 ^ t260 ^ (t15 | t273 ^ t276);
      int t281 = t280 ^ word119 & t279 ^ word120;
      state.word120 = t281;
      int t282 = (t278 ^ t272 & ~t19) & t68;
      int t283 = t269 ^ (state.word121 | t281) ^ word28;
      state.word28 = t283;
      int t284 = t283 | t246;
      state.word121 = t284;
      state.word81 = t284 & t249 ^ t248;
      state.word105 = t284 ^ t248;
      int t285 = t205 & ~t284;
      state.word9 = t284 ^ t285;
      int t286 = state.word111 = t205 & t284;
      int t287 = t283 ^ t246;
      state.word72 = t205 & t287;
      state.word117 = t284 ^ t205 & ~t287;
      state.word10 = t287 ^ t286;
      state.word70 = t287 ^ t205;
      int t288 = t283 & t246;
      int t289 = t246 & ~t288;
      state.word122 = t288 ^ t205 & ~t289;
      state.word118 = t289 ^ t205 & t288;
      state.word97 = t288 ^ t248;
      int t290 = t283 & t249;
      state.word43 = t288 ^ t205 & t290;
      state.word2 = t290 ^ t205;
      state.word73 = t290 ^ t285;
      int t291 = ~t283;
      state.word123 = t288 ^ t205 & t291;
      state.word124 = t288 ^ t205 & t283;
      int t292 = t3 ^ (state.word125 | t281);
      // word126 is only XOR-ed with t292 and is not read again in this round.
      state.word126 ^= t292;
      int t293 = t252 & t255;
      int t294 = t175 ^ t193;
      int t295 = t189 ^ t178;
      int t296 = t189 ^ t179;
      int t297 = t171 ^ t191;
      int t298 = t181 ^ t186;
      int t299 = t177 ^ t184;
      int t300 = t175 ^ t180;
      int t301 = ~t281;
      // word0, whose old value fed the very first temporary, is replaced only now, so the first
      // words read are among the last written.
      state.word0 = t6 ^ t2 ^ t1 & t301 ^ word119;
      int t302 = state.word127 & t301;
      // word128 combines the old word129 and its own old value. Both fields are overwritten
      // further down, after these reads.
      state.word128 = state.word129 ^ t302 ^ state.word128;
      int t303 = t188 ^ (t281 | t189 ^ t190 ^ t183) ^ word1 & (t187 ^ t106 & t301) ^ state.word130;
      state.word130 = t303;
      int t304 = t207 & ~t303;
      state.word64 = t304;
      state.word131 = t304;
      state.word63 = t207 ^ t242 & t303;
      state.word127 = t242 & t304;
      state.word129 = t304;
      state.word17 = (t303 ^ t304) & t242;
      state.word132 = word1 & (t296 & t301 ^ t298) ^ (t185 & t301 ^ t294) ^ word114;
      int t305 = t173 ^ (t281 | t299) ^ word1 & ~(t295 ^ t300 & t301) ^ t10;
      state.word18 = t305;
      // The nested assignments store word30 first and then build word83 from it. The next
      // statement similarly stores word52 and passes it into word133.
      state.word83 = ~(state.word30 = ~t221 & t305) & t305;
      state.word133 = t243 & (state.word52 = t221 & t305);
      int t306 = t283 ^ t305;
      state.word4 = t283 & t305;
      int t307 = ~t305;
      int t308 = t283 & t307;
      state.word125 = t308;
      int t309 = t305 & t291;
      int t310 = state.word13 = t305 | t283;
      state.word134 = (state.word24 = t307 & t221) | t305;
      state.word135 = t221 ^ t305;
      int t311 = state.word136 ^ (word1 & ~(t295 ^ t281 & t194) ^ (t173 ^ t297 & t281));
      state.word136 = t311;
      int t312 = ~t311;
      int t313 = t252 & t312;
      int t314 = t313 & t255;
      int t315 = t217 | t313;
      int t316 = t313 | t311;
      int t317 = t316 & t255;
      int t318 = t217 | t311;
      int t319 = t311 & t252 & t255;
      int t320 = t311 & t255;
      int t321 = state.word137 = t311 & ~t320;
      int t322 = t252 | t311;
      int t323 = t252 ^ t311;
      int t324 = t323 ^ t217;
      int t325 = t323 & t255;
      int t326 = t252 ^ t325;
      int t327 = t252 ^ (t217 | t323);
      int t328 = state.word29 = t217 ^ t311;
      int t329 = t217 & t312;
      int t330 = state.word75 = t329 | t311;
      int t331 = t311 & ~t252;
      int t332 = t217 | t331;
      int t333 = t331 & t255;
      int t334 = t331 ^ t217;
      int t335 = t311 & t217;
      int t336 = ~t331;
      int t337 = t280 ^ (t279 | word119) ^ state.word138;
      state.word138 = t337;
      int t338 = t337 & t112;
      state.word22 = t338;
      int t339 = t338 & t247;
      int t340 = (t337 ^ t239) & t244;
      int t341 = t111 | t337;
      int t342 = t341 & t247;
      int t343 = t341 ^ t239;
      int t344 = t223 | t341;
      int t345 = t244 | t111 ^ t344;
      int t346 = t341 & t112;
      int t347 = (t346 ^ t251) & t247;
      int t348 = t337 ^ t111;
      int t349 = t223 | t348;
      int t350 = word102 & ~(t341 ^ t244 & ~(t346 ^ t239));
      int t351 = t348 & t227;
      int t352 = t348 ^ t223;
      // word16 folds its own earlier value, held in the local word16, into the new result, which
      // is also reused through t353.
      int t353 = state.word16 = t352 ^ t345 ^ word102 & t345 ^ (t349 ^ word102 & ~(t337 ^ t349 ^ t244)) & t72 ^ word16;
      int t354 = t311 & t336;
      int t355 = t354 ^ t318;
      int t356 = t354 ^ t319;
      int t357 = t322 ^ t332;
      int t358 = t331 ^ t325;
      int t359 = t223 & t247;
      state.word139 = t283 ^ t353 & ~t308;
      int t360 = t353 & t308;
      state.word140 = t305 ^ t360;
      state.word141 = t360;
      state.word142 = t283 ^ t360;
      state.word143 = t353 & t306 ^ t308;
      int t361 = t353 & ~t309;
      state.word144 = t305 ^ t361;
      state.word145 = t353 & t283 ^ t309;
      int t362 = t353 & t291;
      state.word146 = t362;
      state.word147 = t283 ^ t362;
      state.word148 = t361 ^ t306;
      state.word149 = t306 ^ t362;
      state.word150 = t310 ^ t353;
      state.word151 = t353 & ~t306 ^ t309;
      int t363 = t337 & t111;
      int t364 = t341 ^ (t223 | t363);
      int t365 = t111 & ~t363;
      int t366 = state.word152 = t365 ^ t342;
      int t367 = t331 ^ t332;
      int t368 = t323 ^ t320;
      int t369 = t322 ^ t315;
      int t370 = t316 ^ t317;
      int t371 = t313 ^ t293;
      int t372 = t244 | (t223 | t365);
      int t373 = t71 | t340 ^ word102 & (t352 ^ t347);
      int t374 = (word102 & ((state.word8 = t338 ^ t363 & t227) ^ t339) ^ t366 | t71)
            ^ (word102 & ~((t338 ^ t337 & t227) & t244) ^ (t343 ^ t347)) ^ word113;
      state.word113 = t374;
      state.word153 = t374 & t355 ^ t334;
      state.word115 = t314 ^ ~t358 & t374;
      state.word66 = t356 ^ ~t326 & t374;
      state.word154 = t319 ^ t374 & t333;
      state.word86 = t328 ^ t374 & t368;
      int t375 = ~t374;
      state.word14 = t368 ^ t356 & t375;
      state.word155 = t370 ^ t357 & t375;
      state.word156 = t374 & t336 ^ t313;
      state.word74 = t358 ^ t374 & t332;
      state.word92 = t368 ^ t253 & t375;
      state.word157 = t327 ^ ~(t354 ^ t320) & t374;
      state.word11 = t324 ^ t374 & t254;
      state.word158 = t369 ^ ~t334 & t374;
      state.word21 = t371 ^ ~t313 & t374;
      state.word159 = t367 ^ t374 & t370;
      int t376 = t111 & ~t337;
      int t377 = t376 & t227;
      int t378 = state.word160 = t363 ^ t344 ^ t244 ^ word102 & ~(t250 ^ (t376 ^ t351) & t247) ^ (t365 ^ t377 ^ t350 | t71) ^ state.word160;
      int t379 = t364 ^ t359 ^ word102 & ~(t363 ^ t377 ^ t372) ^ t373 ^ state.word161;
      state.word161 = t379;
      int t380 = t242 ^ t379;
      int t381 = ~t379 & t242;
      int t382 = ~t242;
      int t383 = t379 & t382;
      state.word162 = t383;
      int t384 = ~t383;
      int t385 = t242 & t379;
      int t386 = state.word163 = t379 | t242;
      int t387 = t277 ^ t271;
      int t388 = t63 ^ t56;
      int t389 = t61 ^ t60 ^ t62;
      int t390 = t54 ^ t59;
      int t391 = t47 ^ t58 & t42;
      int t392 = t46 ^ t45 ^ t55;
      int t393 = t40 ^ (t40 ^ t40 & t41) & t42;
      int t394 = t264 ^ t274 & t265 ^ t266 ^ t282;
      int t395 = state.word164 ^ (t387 ^ ~t394 & word119);
      state.word164 = t395;
      int t396 = state.word165 ^ (t39 ^ t48 ^ t52 & t42 ^ t395 & (t35 ^ t51));
      state.word165 = t396;
      int t397 = ~t396;
      int t398 = t217 & t397;
      state.word35 = t378 & ~t398;
      int t399 = t396 | t318;
      state.word109 = t329 ^ t320 & t397;
      int t400 = t328 ^ t398;
      state.word71 = t321 ^ t396;
      int t401 = state.word108 = t328 ^ (t396 | t311);
      int t402 = t379 | t381;
      int t403 = t379 & t384;
      int t404 = t216 ^ t219 ^ t208;
      int t405 = t396 | t217;
      state.word166 = t320 ^ t405;
      state.word23 = t217 ^ (t396 | t321);
      state.word44 = t330 ^ t396;
      int t406 = t329 & t397;
      state.word78 = t328 ^ t406;
      int t407 = t335 & t397;
      state.word167 = t318 ^ t405;
      state.word168 = t335 ^ t406;
      state.word169 = t311 ^ t407;
      state.word67 = t328 ^ t330 & t397;
      int t408 = state.word31 = t396 | t329;
      state.word53 = t390 ^ t395 & ~t393 ^ word53;
      state.word26 = t395 & ~t388 ^ t391 ^ t19;
      int t409 = t392 ^ t395 & ~t389 ^ word82;
      state.word82 = t409;
      int t410 = t409 & t242;
      state.word50 = t380 ^ t410;
      int t411 = t382 & t409;
      state.word37 = t402 ^ t411;
      int t412 = state.word49 = t409 & t402;
      state.word39 = ~t386 & t409;
      state.word20 = t409 & t380 ^ t383;
      state.word33 = t410;
      state.word79 = t381 ^ t411;
      state.word170 = t409 & t383 ^ t383;
      int t413 = t384 & t409;
      state.word171 = t385 ^ t413;
      int t414 = ~t381 & t409;
      state.word172 = t383 ^ t414;
      state.word25 = t385 ^ t414;
      state.word76 = t381 ^ t412;
      state.word173 = t403 ^ t410;
      state.word174 = t411;
      state.word98 = t409 & ~t380 ^ t385;
      state.word100 = t380 ^ t413;
      int t415 = t387 ^ t394 & ~word119 ^ t257;
      // t415 is stored as word110. The words after it are built from t415 and its complement.
      state.word110 = t415;
      state.word15 = (t415 | t404) ^ (t222 ^ t218) ^ word15;
      int t416 = state.word175;
      int t417 = ~t415;
      int t418 = t416 & t417;
      int t419 = state.word176;
      state.word177 = t419 ^ t418;
      int t420 = state.word178 & t417;
      int word179 = state.word179;
      int word180 = state.word180;
      int t421 = ~(word179 ^ t420) & word180;
      state.word116 = ~(t419 ^ (t415 | t419)) & word180;
      int t422 = t215 ^ t204 & t213 ^ t209;
      int word181 = state.word181;
      state.word96 = t420 ^ word181;
      int t423 = t203 & ((t415 | word181) ^ word179 ^ state.word182);
      state.word5 = t418 ^ word181;
      int t424 = t416 ^ t415;
      // word183 is only XOR-ed with t424 and is not read again in this round.
      state.word183 ^= t424;
      state.word119 = t424 ^ word180 & t415;
      int t425 = word40 & t417;
      state.word175 = t425;
      // word184 is read and written in one expression: its current value is combined with t425 and
      // masked with t203.
      state.word184 = t203 & ~(state.word184 ^ t425);
      state.word181 = t425 & word180;
      state.word182 = word41 & ((state.word7 = t425 ^ t421) ^ t423);
      int t426 = t220 ^ (t415 | t422) ^ state.word185;
      state.word185 = t426;
      state.word36 = t426 | t399;
      state.word114 = t400 ^ t426;
      state.word34 = t401 ^ t426;
      // The last write of the round. word94 was read into a local near the start, so the new value
      // does not feed back into this call.
      state.word94 = t407 & ~t426 ^ t408;
   }

   /**
    * Handles the reply to the deferred deep link request. Status 200, 204 or 304 with no error
    * goes on to read the body; any other status, or any error, is logged as a failed request and
    * dropped. The body must be JSON with a non-empty "deeplink" value; otherwise the method logs
    * and stops.
    */
   @Override
   public void onNetworkResponse(int status, Throwable error, byte[] body) {
      ServiceComponent component = (DeepLinkFetcher) this.target;
      if (status != 200 && status != 204) {
         if (status != 304) {
            MeasurementLog log = ((MeasurementService) component.service).log;
            MeasurementService.requireInitialized(log);
            log.warning.withArgs(status, error, "Network Request for Deferred Deep Link failed. response, exception");
            return;
         }
         status = 304;
      }
      // Even with an accepted status, a non-null error ends in the failure warning at the bottom.
      if (error == null) {
         MeasurementService service = (MeasurementService) component.service;
         MeasurementStore store = service.store;
         MeasurementConfig config = service.config;
         MeasurementLog log = service.log;
         MeasurementUtils utils = service.utils;
         MeasurementService.requireReady(store);
         // The fetched flag is set before the body is checked, so an empty or malformed body still
         // marks the link as fetched.
         store.deferredDeepLinkFetched.set(true);
         if (body != null && body.length != 0) {
            // The bytes are decoded with the platform default charset.
            String response = new String(body);
            try {
               JSONObject object = new JSONObject(response);
               // optString defaults to an empty string, so a missing key and an empty value both
               // stop at the isEmpty check.
               String deepLink = object.optString("deeplink", "");
               if (TextUtils.isEmpty(deepLink)) {
                  MeasurementService.requireInitialized(log);
                  log.verbose.message("Deferred Deep Link is empty.");
                  return;
               }
               String gclid = object.optString("gclid", "");
               String gbraid = object.optString("gbraid", "");
               String adSource = object.optString("gad_source", "");
               // The timestamp defaults to 0.0 when absent. It is stored with the link only on the
               // valid-link path.
               double timestamp = object.optDouble("timestamp", 0.0);
               Bundle bundle = new Bundle();
               MeasurementService.requireInitialized(utils);
               // A link that fails validation returns without being stored. It still logs a _cmp
               // event, with campaign params added from the link (third argument false), but only
               // when the flag is on and the current id passes the eligibility check.
               if (!utils.isValidDeepLink(deepLink)) {
                  MeasurementService.requireInitialized(log);
                  log.warning.withThreeArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                  MeasurementFlags.touch();
                  if (config.isEnabled(null, MeasurementFlags.deepLinkCampaignFlag) && MeasurementUtils.isEligibleId(service.idProvider().currentId())) {
                     utils.addCampaignParams(bundle, Uri.parse(deepLink), false);
                     bundle.putString("_cis", "ddp");
                     EventRecorder recorder = service.recorder;
                     MeasurementService.requireActive(recorder);
                     recorder.logEvent("auto", bundle, "_cmp");
                  }
                  return;
               }
               // gbraid and gad_source are added only when non-empty. gclid is always added, even
               // as an empty string.
               if (!TextUtils.isEmpty(gbraid)) {
                  bundle.putString("gbraid", gbraid);
               }
               if (!TextUtils.isEmpty(adSource)) {
                  bundle.putString("gad_source", adSource);
               }
               bundle.putString("gclid", gclid);
               bundle.putString("_cis", "ddp");
               MeasurementFlags.touch();
               // Campaign params from the link are added only under the same flag and id check.
               // The _cmp event is logged in either case, and the link is then stored with its
               // timestamp.
               if (config.isEnabled(null, MeasurementFlags.deepLinkCampaignFlag) && MeasurementUtils.isEligibleId(service.idProvider().currentId())) {
                  utils.addCampaignParams(bundle, Uri.parse(deepLink), true);
               }
               EventRecorder recorder = service.recorder;
               MeasurementService.requireActive(recorder);
               recorder.logEvent("auto", bundle, "_cmp");
               utils.storeDeepLink(deepLink, timestamp);
               return;
            } catch (JSONException e) {
               MeasurementLog errorLog = service.log;
               MeasurementService.requireInitialized(errorLog);
               errorLog.error.withArg(e, "Failed to parse the Deferred Deep Link response. exception");
               return;
            }
         }
         MeasurementService.requireInitialized(log);
         log.verbose.message("Deferred Deep Link response empty.");
         return;
      }
      MeasurementLog log = ((MeasurementService) component.service).log;
      MeasurementService.requireInitialized(log);
      log.warning.withArgs(status, error, "Network Request for Deferred Deep Link failed. response, exception");
   }

   /**
    * Requires responseType 2; otherwise checkState throws IllegalStateException. The listener
    * field is read once before the result is stored and again after, so whichever listener is set
    * at each moment gets onStatus; then deliverStatus runs. A null listener is skipped each time.
    */
   @Override
   public void handleResult(Status status, ConfigSource source) {
      AuthResponseState state = (AuthResponseState) this.target;
      byte responseType = state.responseType;
      Preconditions.checkState(responseType == 2, "Unexpected response type " + (int) responseType);
      StatusListener listener = state.statusListener;
      if (listener != null) {
         listener.onStatus(status);
      }
      state.result = source;
      StatusListener listener1 = state.statusListener;
      if (listener1 != null) {
         listener1.onStatus(status);
      }
      state.deliverStatus(status);
   }

   /**
    * Stores the link response and then signals success. No response type is checked on this path.
    */
   @Override
   public void onLinkResult(LinkResponse response) {
      AuthResponseState state = (AuthResponseState) this.target;
      state.linkResponse = response;
      AuthResponseState.deliverSuccess(state);
   }

   /**
    * Stores the second factor info, then delivers the status that StatusMapper builds from the
    * REQUIRES_SECOND_FACTOR_AUTH message.
    */
   @Override
   public void onSecondFactorRequired(SecondFactorInfo info) {
      AuthResponseState state = (AuthResponseState) this.target;
      state.secondFactor = info;
      state.deliverStatus(StatusMapper.fromMessage("REQUIRES_SECOND_FACTOR_AUTH"));
   }

   /**
    * Takes the status from the pair holder's primary slot and the sign-in result from its
    * secondary slot, then follows the same notify, store, notify and deliver order as
    * handleResult, without a response type check.
    */
   @Override
   public void onStatusResult(TaggedHolder4 holder) {
      Status status = (Status) holder.primary;
      SignInResult signInResult = (SignInResult) holder.secondary;
      AuthResponseState state = (AuthResponseState) this.target;
      StatusListener listener = state.statusListener;
      if (listener != null) {
         listener.onStatus(status);
      }
      state.result = signInResult;
      StatusListener listener1 = state.statusListener;
      if (listener1 != null) {
         listener1.onStatus(status);
      }
      state.deliverStatus(status);
   }

   /**
    * Returns the spring for one component of the vector given to the float constructor. An index
    * outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException.
    */
   @Override
   public FloatAnimation get(int index) {
      return ((FloatSpring[]) target)[index];
   }

   /**
    * Requires responseType 1, stores the token, and signals success.
    */
   @Override
   public void onTokenResponse(TokenResponse response) {
      AuthResponseState state = (AuthResponseState) this.target;
      byte responseType = state.responseType;
      Preconditions.checkState(responseType == 1, "Unexpected response type: " + (int) responseType);
      state.tokenResponse = response;
      AuthResponseState.deliverSuccess(state);
   }

   /**
    * Requires responseType 2, stores both the token and the account before signalling success, so
    * both are in place when success is delivered.
    */
   @Override
   public void onTokenAndAccount(TokenResponse response, AccountInfo account) {
      AuthResponseState state = (AuthResponseState) this.target;
      byte responseType = state.responseType;
      Preconditions.checkState(responseType == 2, "Unexpected response type: " + (int) responseType);
      state.tokenResponse = response;
      state.account = account;
      AuthResponseState.deliverSuccess(state);
   }

   /**
    * Rewrites a status whose message contains one of the listed markers into a new Status with a
    * fixed code between 17081 and 17090. The checks run in order and the first match wins: a
    * message containing both SECOND_FACTOR_EXISTS and UNVERIFIED_EMAIL gets 17086. A null message
    * or no match keeps the original status.
    */
   @Override
   public void onStatusError(Status status) {
      AuthResponseState state = (AuthResponseState) this.target;
      String message = status.getStatusMessage();
      if (message != null) {
         if (message.contains("MISSING_MFA_PENDING_CREDENTIAL")) {
            status = new Status(17081);
         } else if (message.contains("MISSING_MFA_ENROLLMENT_ID")) {
            status = new Status(17082);
         } else if (message.contains("INVALID_MFA_PENDING_CREDENTIAL")) {
            status = new Status(17083);
         } else if (message.contains("MFA_ENROLLMENT_NOT_FOUND")) {
            status = new Status(17084);
         } else if (message.contains("ADMIN_ONLY_OPERATION")) {
            status = new Status(17085);
         } else if (message.contains("UNVERIFIED_EMAIL")) {
            status = new Status(17086);
         } else if (message.contains("SECOND_FACTOR_EXISTS")) {
            status = new Status(17087);
         } else if (message.contains("SECOND_FACTOR_LIMIT_EXCEEDED")) {
            status = new Status(17088);
         } else if (message.contains("UNSUPPORTED_FIRST_FACTOR")) {
            status = new Status(17089);
         } else if (message.contains("EMAIL_CHANGE_NEEDS_VERIFICATION")) {
            status = new Status(17090);
         }
      }
      if (state.responseType == 8) {
         state.cancelled = true;
         throw null;
      }
      // Unlike the result callbacks, this path calls the listener once and then runs
      // deliverStatus.
      StatusListener listener = state.statusListener;
      if (listener != null) {
         listener.onStatus(status);
      }
      state.deliverStatus(status);
   }

   /**
    * Copies each non-null field of the synced settings into SharedPreferences, committing each
    * field with its own apply; a null field leaves the stored value unchanged. Enum units under
    * the "_new" keys and the distance unit are stored as ordinal strings, so the third SpeedUnit
    * constant is stored as "2" and reordering those enums would change what stored values mean.
    * Cloud cover, air pressure, precipitation and direction are stored with toString.
    */
   @Override
   public void applySettings(SyncResult result) {
      WindDataSource source = (WindDataSource) this.target;
      SettingsSyncData data = (SettingsSyncData) result.payload;
      long changedAt = result.timestamp;
      AppPreferences appPreferences = (AppPreferences) source;
      SharedPreferences preferences = appPreferences.preferences;
      // The change timestamp is written before any field, whichever fields turn out to be present.
      appPreferences.setSyncSettingsChangedAt(changedAt);
      CloudCover cover = data.getCloudCover();
      if (cover != null) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("preference_key_cloudcover", cover.toString());
         editor.apply();
      }
      SpeedUnit speedUnit = data.getWindSpeedUnit();
      if (speedUnit != null) {
         SharedPreferences.Editor editor = preferences.edit();
         // Stored as a String holding the ordinal, not as an int, so readers of this key must
         // parse it.
         editor.putString("preference_key_wind_speed_unit_new", String.valueOf(speedUnit.ordinal()));
         editor.apply();
      }
      TemperatureUnit temperatureUnit = data.getTemperatureUnit();
      if (temperatureUnit != null) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("preference_key_temperature_unit_new", String.valueOf(temperatureUnit.ordinal()));
         editor.apply();
      }
      HeightUnit heightUnit = data.getWaveHeightUnit();
      if (heightUnit != null) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("preference_key_wave_height_unit_new", String.valueOf(heightUnit.ordinal()));
         editor.apply();
      }
      AirPressureUnit airPressureUnit = data.getAirPressureUnit();
      if (airPressureUnit != null) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("preference_key_airpressure", airPressureUnit.toString());
         editor.apply();
      }
      PrecipitationUnit precipitationUnit = data.getPrecipitationUnit();
      if (precipitationUnit != null) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("preference_key_precipitation", precipitationUnit.toString());
         editor.apply();
      }
      WindDirection direction = data.getDirection();
      if (direction != null) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("preference_key_windwavedirection", direction.toString());
         editor.apply();
      }
      // The Boolean is unboxed only after the null check, so a missing value never reaches
      // putBoolean.
      Boolean showLabelsArrows = data.getDirectionShowArrowLabels();
      if (showLabelsArrows != null) {
         boolean booleanValue = showLabelsArrows;
         SharedPreferences.Editor editor = preferences.edit();
         editor.putBoolean("preference_key_wind_direction_show_labels_arrows", booleanValue);
         editor.apply();
      }
      Boolean showNightHours = data.getShowNightHours();
      if (showNightHours != null) {
         boolean booleanValue = showNightHours;
         SharedPreferences.Editor editor = preferences.edit();
         editor.putBoolean("preference_key_show_night_hours", booleanValue);
         editor.apply();
      }
      Number mutedUntil = data.getAlertsMutedUntil();
      if (mutedUntil != null) {
         // longValue truncates a fractional number, so a muted-until value of 1.9 is stored as 1.
         long longValue = mutedUntil.longValue();
         SharedPreferences.Editor editor = preferences.edit();
         editor.putLong("preference_key_alerts_muted_until", longValue);
         editor.apply();
      }
      Boolean feelsLike = data.getEnableFeelsLikeTemperature();
      if (feelsLike != null) {
         boolean booleanValue = feelsLike;
         SharedPreferences.Editor editor = preferences.edit();
         editor.putBoolean("preference_key_enable_feels_like_temperature", booleanValue);
         editor.apply();
      }
      DistanceUnit distanceUnit = data.getDistanceUnit();
      if (distanceUnit != null) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("preference_key_distance_unit", String.valueOf(distanceUnit.ordinal()));
         editor.apply();
      }
      Boolean weatherWarning = data.getWeatherWarningEnabled();
      if (weatherWarning != null) {
         boolean booleanValue = weatherWarning;
         SharedPreferences.Editor editor = preferences.edit();
         editor.putBoolean("preference_key_weatherwarning_enabled", booleanValue);
         editor.apply();
      }
   }

   /**
    * Tag 24 removes the future from the TaskRegistry pending collection, the same as onSuccess
    * does. Other tags set the TaskResult completion to false.
    */
   @Override
   public void onFailure(Throwable e) {
      byte tag = this.tag;
      Object target = this.target;
      switch (tag) {
         case 24:
            {
               TaskRegistry.pending.remove((ListenableFuture) target);
               return;
            }
         default:
            ((TaskResult) target).completion.set(false);
            return;
      }
   }

   /**
    * Builds a SyncResult from the current preferences, with the stored change time (0 when never
    * set) and null as its second argument. Feels-like falls back to the expert mode flag when its
    * own key is absent, and that flag falls back to false. Night hours and weather warnings
    * default to false, and muted-until defaults to 0. The arguments follow the SettingsSyncData
    * constructor order, not the order applySettings reads the getters.
    */
   @Override
   public SyncResult readSettings() {
      AppPreferences appPreferences = (AppPreferences) (WindDataSource) this.target;
      SharedPreferences preferences = appPreferences.preferences;
      return new SyncResult(preferences.getLong("preference_key_sync_settings_changed_at", 0L), null,
            new SettingsSyncData(appPreferences.getCloudCover(), appPreferences.getSpeedUnit(), appPreferences.getTemperatureUnit(),
            appPreferences.getHeightUnit(), appPreferences.getAirPressureUnit(),
            preferences.getBoolean("preference_key_enable_feels_like_temperature",
            preferences.getBoolean("preference_key_expert_mode", false)), appPreferences.getWindDirection(),
            appPreferences.getShowLabelsArrows(), appPreferences.getPrecipitationUnit(), appPreferences.getDistanceUnit(),
            preferences.getBoolean("preference_key_show_night_hours", false),
            preferences.getLong("preference_key_alerts_muted_until", 0L),
            preferences.getBoolean("preference_key_weatherwarning_enabled", false)));
   }

   /**
    * Looks up by layout position, so during a pending layout pass the result can differ from an
    * adapter-position lookup.
    */
   public RecyclerView.ViewHolder findViewHolderForPosition(int position) {
      return ((RecyclerView) this.target).findViewHolderForLayoutPosition(position);
   }

   /**
    * Wraps the point as a binder, sends it through transaction 1 of the projection proxy, and
    * reads a LatLng back. The reply parcel is recycled after reading. A RemoteException goes to
    * ErrorLogger and the method returns null.
    */
   public LatLng fromScreenLocation(Point point) {
      try {
         RemoteProxy proxy = (ProjectionProxy) this.target;
         WrappedObject wrapped = new WrappedObject(point);
         Parcel parcel = proxy.obtainData();
         ParcelUtil.writeBinder(parcel, wrapped);
         Parcel reply = proxy.transact(parcel, 1);
         LatLng latLng = (LatLng) ParcelUtil.readParcelable(reply, LatLng.CREATOR);
         reply.recycle();
         return latLng;
      } catch (RemoteException e) {
         ErrorLogger.handleRemote(e);
         return null;
      }
   }

   /**
    * Passes the time and the sink, with the target group's handlers, to TimedEvents.dispatch.
    */
   @Override
   public void dispatchEvent(long time, EventTarget sink) {
      TimedEvents.dispatch(time, sink, ((HandlerGroup) target).handlers);
   }

   /**
    * Opens the URL made by the String constructor. A null URL, which is what a malformed address
    * leaves, or a null connection returns null. Any IOException from opening or reading becomes
    * GalteviaServerProblemException with code AFP-2. The caller must close the returned stream.
    */
   public InputStream openStream() throws GalteviaServerProblemException {
      URL url = (URL) this.target;
      if (url != null) {
         try {
            URLConnection connection = url.openConnection();
            if (connection != null) {
               return connection.getInputStream();
            }
            return null;
         } catch (IOException e) {
            throw new GalteviaServerProblemException("AFP-2", e);
         }
      }
      return null;
   }

   @Override
   public void forward(StringChain chain) {
      ((AuthResponseCallback) target).onLinkResult((LinkResponse) chain);
   }

   @Override
   public void onComplete(String s, int i, String s1, boolean z) {
      ((DelegatingFuture) target).deliver();
   }

   public void notifyItemRangeChanged(Object payload, int positionStart, int itemCount) {
      ((RecyclerView) this.target).getAdapter().notifyItemRangeChanged(positionStart, itemCount, payload);
   }

   public void offsetPositionsForInsert(int positionStart, int itemCount) {
      ((RecyclerView) this.target).getAdapter().notifyItemRangeInserted(positionStart, itemCount);
   }

   public void offsetPositionsForMove(int from, int to) {
      ((RecyclerView) this.target).getAdapter().notifyItemMoved(from, to);
   }

   /**
    * Opens the stream, parses it as UTF-8 XML into a FeedHandler that wraps the listener, and
    * closes it; a null stream returns at once. An UnknownHostException caught in any stage becomes
    * GalteviaServerProblemException with code SFP-1, while SAX and other IO errors are printed and
    * not passed on, so the listener may already have seen part of the feed.
    */
   public void parse(FeedListener listener) throws GalteviaServerProblemException {
      FeedHandler handler = new FeedHandler(listener);
      UnknownHostException hostError;
      fetch: {
         InputStream stream;
         Throwable readError;
         Throwable parseError;
         try {
            if (false) {
               throw (UnknownHostException) null;
            }
            if (false) {
               throw (SAXException) null;
            }
            stream = openStream();
            if (stream == null) {
               return;
            }
         } catch (UnknownHostException e) {
            hostError = e;
            break fetch;
         } catch (SAXException e) {
            parseError = e;
            parseError.printStackTrace();
            return;
         } catch (IOException e) {
            readError = e;
            readError.printStackTrace();
            return;
         }
         try {
            // On a parse failure, closeFinally closes the stream before the failure is rethrown
            // into the same handlers. A throwable that none of them match leaves the method after
            // the stream is closed.
            Xml.parse(stream, Xml.Encoding.UTF_8, handler);
         } catch (Throwable failure) {
            try {
               throw failure;
            } catch (Throwable pending) {
               try {
                  kotlin.io.CloseableKt.closeFinally(stream, failure);
                  throw pending;
               } catch (UnknownHostException e) {
                  hostError = e;
                  break fetch;
               } catch (SAXException e) {
                  parseError = e;
                  parseError.printStackTrace();
                  return;
               } catch (IOException e) {
                  readError = e;
                  readError.printStackTrace();
                  return;
               }
            }
         }
         try {
            if (false) {
               throw (SAXException) null;
            }
            // On success the stream is closed here. An IOException from close is printed and not
            // passed on.
            stream.close();
            return;
         } catch (UnknownHostException e) {
            hostError = e;
            break fetch;
         } catch (SAXException e) {
            parseError = e;
            parseError.printStackTrace();
            return;
         } catch (IOException e) {
            readError = e;
         }
         readError.printStackTrace();
         return;
      }
      throw new GalteviaServerProblemException("SFP-1", hostError);
   }

   /**
    * A null latLng fails checkNotNull before any remote call. Otherwise the LatLng goes out
    * through transaction 2, and the strong binder in the reply is unwrapped into a Point. The
    * reply is recycled before unwrapping, which uses only the binder already read. A
    * RemoteException returns null.
    */
   public Point toScreenLocation(LatLng latLng) {
      Preconditions.checkNotNull(latLng);
      try {
         RemoteProxy proxy = (ProjectionProxy) this.target;
         Parcel parcel = proxy.obtainData();
         ParcelUtil.writeParcelable(parcel, latLng);
         Parcel reply = proxy.transact(parcel, 2);
         WrapperInterface wrapper = WrappedObject.asInterface(reply.readStrongBinder());
         reply.recycle();
         return (Point) WrappedObject.unwrap(wrapper);
      } catch (RemoteException e) {
         ErrorLogger.handleRemote(e);
         return null;
      }
   }

   /**
    * Returns 0 for clients that don't need Play services. Otherwise it checks the cache for this
    * minimum APK version; on a miss it scans for a larger cached version whose result was 0 and
    * reuses 0 without asking again. For example, with the cache holding {20: 0}, a request for 15
    * finds key 20 and returns 0, and caches 15 as 0.
    */
   public int getClientAvailability(Context context, Api.Client client) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(client);
      boolean requiresGooglePlayServices = client.requiresGooglePlayServices();
      int result = 0;
      if (!requiresGooglePlayServices) {
         return 0;
      }
      int minApkVersion = client.getMinApkVersion();
      SparseIntArray cache = (SparseIntArray) this.target;
      int cached;
      // Lookup and fill take the lock separately, so two threads that both miss can both compute a
      // result, and the later put wins.
      synchronized (cache) {
         cached = cache.get(minApkVersion, -1);
      }
      if (cached != -1) {
         return cached;
      }
      SparseIntArray results = (SparseIntArray) this.target;
      synchronized (results) {
         int index = 0;
         while (true) {
            if (index >= results.size()) {
               // -1 marks that no covering entry exists. Because the lookup also uses -1 as its
               // miss default, a stored -1 would be treated as a miss.
               result = -1;
               break;
            }
            int keyAt = results.keyAt(index);
            // a newer version already known to be available covers this one
            if (keyAt > minApkVersion && results.get(keyAt) == 0) {
               break;
            }
            index++;
         }
         // result is still 0 here only when the scan stopped on a larger version cached as 0.
         if (result == -1) {
            result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
         }
         // The answer is cached under this exact version whether it was computed or inferred from
         // a larger one.
         results.put(minApkVersion, result);
         return result;
      }
   }

   /**
    * Iterates the copy-on-write list built by the tag 11 constructor, so entries added or removed
    * during the loop don't disturb it. Each entry not marked released gets a ProgressRunnable
    * posted to its own handler, carrying the type, value and total.
    */
   public void notifyListeners(int type, long value, long total) {
      for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) target) {
         if (!entry.released) {
            entry.handler.post(new ProgressRunnable(entry, type, value, total));
         }
      }
   }

   /**
    * Reads the JS engine failure reporting flag from the shared config holder. When it is set, the
    * future fails with an IllegalStateException labelled with the factory callback name; otherwise
    * the future is only rejected.
    */
   @Override
   public void rejectReference() {
      AdsLogger.debug("Rejecting reference for JS Engine.");
      Flag flag = ConfigKeys.jsEngineFailureReporting;
      boolean reportFailure = (Boolean) ConfigHolder2.instance.flags.get(flag);
      EngineCallback callback = (JsEngineFuture) this.target;
      if (reportFailure) {
         callback.fail("SdkJavascriptFactory.createNewReference.FailureCallback",
               new IllegalStateException("Unable to create JS engine reference."));
         return;
      }
      callback.reject();
   }

   /**
    * Tag 24 removes the finished future from the registry's pending collection. Other tags set the
    * TaskResult completion to true, which pairs with the false set by onFailure.
    */
   @Override
   public void onSuccess(Object o) {
      byte tag = this.tag;
      Object target = this.target;
      switch (tag) {
         case 24:
            {
               TaskRegistry.pending.remove((ListenableFuture) target);
               return;
            }
         default:
            {
               ((TaskResult) target).completion.set(true);
               return;
            }
      }
   }

   /**
    * Requires responseType 5 and signals success without storing anything.
    */
   @Override
   public void onDone() {
      AuthResponseState state = (AuthResponseState) this.target;
      byte responseType = state.responseType;
      Preconditions.checkState(responseType == 5, "Unexpected response type " + (int) responseType);
      AuthResponseState.deliverSuccess(state);
   }

   /**
    * Requires responseType 4 and signals success without storing anything.
    */
   @Override
   public void onFinished() {
      AuthResponseState state = (AuthResponseState) this.target;
      byte responseType = state.responseType;
      Preconditions.checkState(responseType == 4, "Unexpected response type " + (int) responseType);
      AuthResponseState.deliverSuccess(state);
   }

   /**
    * Requires responseType 6 and still reports success, not failure, for a cancellation.
    */
   @Override
   public void onCancelled() {
      AuthResponseState state = (AuthResponseState) this.target;
      byte responseType = state.responseType;
      Preconditions.checkState(responseType == 6, "Unexpected response type " + (int) responseType);
      AuthResponseState.deliverSuccess(state);
   }

   /**
    * Pairs the target loader source with the system time source in a new TimedLoader.
    * NullChecks.require fails first if that source is absent.
    */
   @Override
   public Object create() {
      TimeSource source = TimeSources.system;
      NullChecks.require(source);
      return new TimedLoader((LoaderSource) this.target, source);
   }

   /**
    * General form: the caller picks the tag and must pass a target of the type that role's methods
    * cast to.
    */
   public TaggedHolder3(Object target, byte tag) {
      this.tag = tag;
      this.target = target;
   }

   public TaggedHolder3(Object owner, Object target, byte tag) {
      this.tag = tag;
      this.target = target;
   }

   public TaggedHolder3(Context context, Executor executor) {
      this.tag = 19;
      // The task's work (a shrunk lambda of an unnamed library) is unknown and nothing reads this
      // role's target: the task, run on executor, answers the application context.
      this.target = Tasks.call(executor, context::getApplicationContext);
   }

   /**
    * Tag 22: the JS engine future becomes the target that rejectReference fails or rejects. A null
    * request throws NullPointerException.
    */
   public TaggedHolder3(EngineRequest request, JsEngineFuture target) {
      this.tag = 22;
      this.target = target;
      Objects.requireNonNull(request);
   }

   /**
    * Tag 24: the future becomes the target that onSuccess and onFailure remove from the registry's
    * pending collection. A null registry throws NullPointerException.
    */
   public TaggedHolder3(TaskRegistry registry, ListenableFuture target) {
      this.tag = 24;
      this.target = target;
      Objects.requireNonNull(registry);
   }

   /**
    * Tag 27 passes the target DeviceStatus to a device status listener, and tag 28 passes the
    * target MediaStatus to a media status listener. Every other tag passes the target MetadataInfo
    * to a metadata listener. The listener argument must match the tag's type.
    */
   @Override
   public void notifyListener(Object listener) {
      byte tag = this.tag;
      Object target = this.target;
      switch (tag) {
         case 27:
            ((DeviceStatusListener) listener).onDeviceStatus((DeviceStatus) target);
            return;
         case 28:
            ((MediaStatusListener) listener).onMediaStatus((MediaStatus) target);
            return;
         default:
            ((MetadataListener) listener).onMetadata((MetadataInfo) target);
            return;
      }
   }

   /**
    * Tag 5 selects the forecast and tide merge in the default branch of apply, which compares this
    * model with GFS.
    */
   public TaggedHolder3(ForecastModel target, TideSource tideSource) {
      this.tag = 5;
      this.target = target;
   }

   /**
    * Tag 14 stores an unmodifiable view: later changes to the given list show through it, and
    * writes through target throw UnsupportedOperationException.
    */
   public TaggedHolder3(ArrayList list) {
      this.tag = 14;
      this.target = Collections.unmodifiableList(list);
   }

   /**
    * Tag 2: a malformed address leaves target null, so openStream returns null and parse returns
    * without reading anything.
    */
   public TaggedHolder3(String address) {
      this.tag = 2;
      URL url = null;
      try {
         url = new URL(address);
      } catch (MalformedURLException e) {}
      this.target = url;
   }

   /**
    * Maps the message to a Status and passes it on through the target callback's onStatusError,
    * where any marker rewriting of that implementation applies.
    */
   @Override
   public void onReceived(String message) {
      ((AuthResponseCallback) target).onStatusError(StatusMapper.fromMessage(message));
   }

   /**
    * Tag 7: builds one FloatSpring per vector component. All share the damping ratio and
    * stiffness, and each takes its own component value, so get(index) lines up with the vector's
    * indices.
    */
   public TaggedHolder3(float dampingRatio, float stiffness, AnimationVector vector) {
      this.tag = 7;
      int size = vector.size();
      FloatSpring[] springs = new FloatSpring[size];
      for (int index = 0; index < size; index++) {
         springs[index] = new FloatSpring(dampingRatio, stiffness, vector.get(index));
      }
      this.target = springs;
   }
}
