package app.torrivel.api;

import A5.v_2;
import A5.w_2;

import G.C_2;
import G.O0_2;
import G.a0_2;
import G.f1_2;
import G.g0_2;
import G.g1_2;
import G.h1_2;
import G.s_2;
import G.y0_2;

import O2.b0_2;

import U4.E;
import U4.X_2;
import U4.Z_2;

import Z.P_2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.animation.FocusAction;
import app.guide2.LazyListBuilder;
import app.animation.MovieUiKt;
import app.animation.PosterItem;
import app.catalog2.AgeFilter;
import app.catalog2.AppUpdate;
import app.data.Checking;
import app.catalog2.ChildProfileSettings;
import app.data.Downloading;
import app.data.Failed;
import app.catalog2.LicenseManager;
import app.catalog2.PlayRequest;
import app.catalog2.ProgressRepository;
import app.data.RecordingSchedule;
import app.catalog2.Reminder;
import app.data.UpToDate;
import app.data.UpdateState;
import app.database.FavoriteEntity;
import app.search2.ClearCacheCoroutine;
import app.detail.WatchedToggle;
import app.actions.ActionDispatcher;
import app.actions.ActionLauncher;
import app.main.AgeChoiceAction;
import app.main.AppAction;
import app.main.ComposeEntry;
import app.main.DialogAction;
import app.main.DismissAction;
import app.actions.DownloadProgressContent;
import app.main.ErrorBannerEffect;
import app.main.HomeRecompose;
import app.actions.NavArgumentConfig;
import app.main.NavigationCallback;
import app.main.NavigationEffect;
import app.actions.Refresher;
import app.main.ReminderRecompose;
import app.main.ReminderWatchAction;
import app.main.ReminderWatcher;
import app.main.ScopedAction;
import app.main.StartupEffect;
import app.main.StateRecompose;
import app.actions.StateSetter;
import app.results.SearchResultsContent;
import app.screens.ScreenLaunchAction;
import app.episodes.ui.StateUpdateAction;
import app.search2.FocusRequestEffect;
import app.search2.LaunchTask;
import app.search2.MovieSeriesSearch;
import app.search2.SelectionDismiss;
import app.search2.ToggleAction;
import app.theme.AppColors;

import app.torrivel.api.b_2;

import com.dalvetix.tv.record.RecordReceiver;
import com.dalvetix.tv.record.RecordService;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import o.u_2;

import q0.I_2;

import r0.S0_2;
import r0.s0;

import s4.A_2;

import y2.D_2;
import y2.S_2;

import z0.F;

public abstract class AppUtils {
   /**
    * Public, static and not final, so any code in the process can read or replace these two
    * stores; every reader shares the same instance.
    */
   public static f0.e primaryStore;
   public static f0.e secondaryStore;
   /**
    * Declared volatile, so a write by one thread is visible to later reads on other threads; the
    * two fields are still written separately, so a reader can see one updated and the other not.
    */
   public static volatile Map headerCache;
   public static volatile long lastUpdatedMillis;


   /**
    * Returns false for the eight names checked below (Connection, Keep-Alive, Proxy-Authenticate,
    * Proxy-Authorization, TE, Trailers, Transfer-Encoding, Upgrade) and true for any other name.
    * Matching ignores case, so "transfer-encoding" gives false and "Content-Type" gives true.
    * mergeNetworkHeaders uses the result to choose which copy of a header wins.
    */
   public static boolean isEndToEndHeader(String name) {
      boolean result;
      if(!"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isUtf8Boundary(byte value) {
      boolean result;
      // Java bytes are signed, and -65 is 0xBF, so only 0x80..0xBF (the UTF-8 continuation bytes,
      // -128..-65) give false. For example 'A' (65) gives true, 0xC3 (-61) gives true and 0x80
      // (-128) gives false.
      if(value > -65) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Builds an i5.n_2 from a flat name, value, name, value... list. An odd count is rejected at
    * once. A null element throws before any pair is checked, and any name or value that fails the
    * character checks throws IllegalArgumentException, so no object is built from bad input.
    */
   public static i5.n_2 headersOf(String... namesAndValues) {
      int index = 0;
      if(namesAndValues.length % 2 == 0) {
         // The checks and rewrites run on a clone, so the caller's array is never changed by the
         // loop below.
         String[] headers = (String[])namesAndValues.clone();
         int count = headers.length;

         for(int i = 0; i < count; ++i) {
            String header = headers[i];
            if(header == null) {
               throw new IllegalArgumentException("Headers cannot be null".toString());
            }

            // Each element is replaced by the string form of O4.o_2.F0's result; name and value
            // checks below see the rewritten text, not the caller's original.
            headers[i] = O4.o_2.F0(header).toString();
         }

         // Pair checking starts at index 0 and steps by 2, stopping after the pair at index last;
         // when b_2.B returns a negative value, no pair is checked.
         int last = android.support.v4.media.session.b_2.B(0, headers.length - 1, 2);
         if(last >= 0) {
            while(true) {
               String name = headers[index];
               String value = headers[index + 1];
               // The name is checked first, and checkHeaderValue puts the name into its error
               // text, so the message says which header held the bad value.
               checkHeaderName(name);
               checkHeaderValue(value, name);
               if(index == last) {
                  break;
               }

               index += 2;
            }
         }

         return new i5.n_2(headers);
      } else {
         throw new IllegalArgumentException("Expected alternating header names and values".toString());
      }
   }

   /**
    * XORs length bytes of x from offsetX with length bytes of y from offsetY into a new array. For
    * x of length 10, offsetX 4 and length 6, the check gives 10 - 6 = 4 >= 4, so x[4..9] is read.
    */
   public static final byte[] xorArrays(int offsetX, int offsetY, int length, byte[] x, byte[] y) {
      // The bound is written as x.length - length >= offsetX rather than offsetX + length <=
      // x.length, so a large offset cannot overflow int and slip past the check.
      if(length >= 0 && x.length - length >= offsetX && y.length - length >= offsetY) {
         byte[] result = new byte[length];

         for(int i = 0; i < length; ++i) {
            result[i] = (byte)(x[i + offsetX] ^ y[i + offsetY]);
         }

         return result;
      } else {
         throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
      }
   }

   /**
    * Only same-length arrays are accepted; the XOR then runs from offset 0 over the whole of both,
    * and the result has that same length.
    */
   public static final byte[] xorBytes(byte[] x, byte[] y) {
      if(x.length == y.length) {
         return xorArrays(0, 0, x.length, x, y);
      } else {
         throw new IllegalArgumentException("The lengths of x and y should match.");
      }
   }

   /**
    * Accepts only non-empty names whose every char is in '!'..'~' (0x21..0x7E), so space, tab,
    * control chars and any non-ASCII char are rejected.
    */
   public static void checkHeaderName(String name) {
      if(name.length() > 0) {
         int length = name.length();

         for(int i = 0; i < length; ++i) {
            char c = name.charAt(i);
            if('!' > c || c >= 127) {
               // %#04x prints the char code in hex with a 0x prefix, padded to four characters, so
               // a space at index 3 in "My Key" is reported as 0x20 at 3.
               String message = j5.b_2.i("Unexpected char %#04x at %d in header name: %s", new Object[]{Integer.valueOf(c), Integer.valueOf(i), name});
               throw new IllegalArgumentException(message.toString());
            }
         }

      } else {
         throw new IllegalArgumentException("name is empty".toString());
      }
   }

   /**
    * Throws NullPointerException carrying message when value is null; any other value returns
    * without effect.
    */
   public static void requireNotNull(Object value, String message) {
      if(value == null) {
         throw new NullPointerException(message);
      }
   }

   /**
    * Allows tab (9) and every char from space through '~'; an empty value passes, since the loop
    * never runs.
    */
   public static void checkHeaderValue(String value, String name) {
      int length = value.length();

      for(int i = 0; i < length; ++i) {
         char c = value.charAt(i);
         // Any other char, including DEL (127), controls other than tab, and non-ASCII, ends the
         // check on the first bad index with an IllegalArgumentException.
         if(c != 9 && (' ' > c || c >= 127)) {
            StringBuilder builder = new StringBuilder();
            builder = builder.append(j5.b_2.i("Unexpected char %#04x at %d in %s value", new Object[]{Integer.valueOf(c), Integer.valueOf(i), name}));
            CharSequence suffix;
            // values of sensitive headers are kept out of the message
            if(j5.b_2.q(name)) {
               suffix = "";
            } else {
               suffix = ": ".concat(value);
            }

            String message = builder.append(suffix).toString();
            throw new IllegalArgumentException(message.toString());
         }
      }

   }

   /**
    * Merges a cached response's headers with those of a newer network response. Cached headers are
    * copied first, then network headers are appended, and the merged set is built by builder.i().
    */
   public static i5.n_2 mergeNetworkHeaders(i5.n_2 cached, i5.n_2 network) {
      f1_2 builder = new f1_2(3);
      int count = cached.size();

      for(int i = 0; i < count; ++i) {
         String name = cached.d(i);
         String value = cached.h(i);
         // A cached header is kept unless it is a Warning for which O4.v_2.V(value, "1", false)
         // holds. Content-Length, Content-Encoding and Content-Type always come from the cache, as
         // do the hop-by-hop names. Any other end-to-end header is kept only when the network side
         // has no header of that name. For example, a cached ETag: a with a network ETag: b keeps
         // only b.
         if((!"Warning".equalsIgnoreCase(name) || !O4.v_2.V(value, "1", false)) && ("Content-Length".equalsIgnoreCase(name) || "Content-Encoding".equalsIgnoreCase(name) || "Content-Type".equalsIgnoreCase(name) || !isEndToEndHeader(name) || network.c(name) == null)) {
            builder.h(name, value);
         }
      }

      count = network.size();

      for(int i = 0; i < count; ++i) {
         String name = network.d(i);
         // Network headers are added only when they are end-to-end and are not one of the three
         // content headers. This pairs with the cached loop, so each such name comes from exactly
         // one side: a cached Content-Length: 10 stays and a network Content-Length: 0 is skipped.
         if(!"Content-Length".equalsIgnoreCase(name) && !"Content-Encoding".equalsIgnoreCase(name) && !"Content-Type".equalsIgnoreCase(name) && isEndToEndHeader(name)) {
            builder.h(name, network.h(i));
         }
      }

      return builder.i();
   }

   /**
    * Concatenates the arrays in argument order into one new array; with no arguments the result is
    * an empty array.
    */
   public static byte[] concatBytes(byte[]... arrays) throws GeneralSecurityException {
      int total = 0;

      for(byte[] array : arrays) {
         // The overflow test is written as total > MAX_VALUE - length so the check itself cannot
         // wrap; a combined size above Integer.MAX_VALUE throws before anything is allocated.
         if(total > Integer.MAX_VALUE - array.length) {
            throw new GeneralSecurityException("exceeded size limit");
         }

         total += array.length;
      }

      byte[] result = new byte[total];
      int position = 0;

      // The second pass copies each array at the running position, so each array's bytes land
      // right after those of the one before it.
      for(byte[] array : arrays) {
         System.arraycopy(array, 0, result, position, array.length);
         position += array.length;
      }

      return result;
   }

   /**
    * Keeps calling writer.G(), an optional applier.h() and writer.i() until the return condition
    * holds; the loop can only end when those calls move writer.v or writer.u.
    */
   public static final void drainPending(O0_2 writer, G.e applier, int index) {
      while(true) {
         int current = writer.v;
         // The only exit: index lies strictly between writer.v and writer.u, or both writer.v and
         // index are 0.
         if(index > current && index < writer.u || current == 0 && index == 0) {
            return;
         }

         // applier.h() runs in this pass only when G.d_2.o accepts writer.b together with
         // writer.p(writer.v); otherwise just writer.G() and writer.i() run.
         writer.G();
         if(G.d_2.o(writer.b, writer.p(writer.v))) {
            applier.h();
         }

         writer.i();
      }
   }

   /**
    * Wraps a w_2 iterator built from start and type in a sequential, non-parallel Stream whose
    * size is unknown in advance.
    */
   public static Stream streamOf(v_2 start, Class type) {
      // 273 is the sum of the Spliterator flags DISTINCT (1), ORDERED (16) and NONNULL (256),
      // which the stream reports for the elements from the iterator.
      return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new w_2(start, type), 273), false);
   }

   /**
    * Recomputes range after removed is cut out. Below, rs and re are F.e and F.d of range, ds and
    * de those of removed, and w is F.c(removed). The adjusted start and end are packed with
    * u4.c_2.a.
    */
   public static final long rangeDifference(long range, long removed) {
      int start = F.e(range);
      int end = F.d(range);
      int length;
      // The two ranges overlap when ds < re and rs < de; touching ends, such as re equal to ds,
      // count as no overlap.
      if(F.e(removed) < F.d(range) && F.e(range) < F.d(removed)) {
         // removed covers all of range: the result collapses to start = end = ds.
         if(F.e(removed) <= F.e(range) && F.d(range) <= F.d(removed)) {
            start = F.e(removed);
            end = start;
         } else if(F.e(range) <= F.e(removed) && F.d(removed) <= F.d(range)) {
            length = F.c(removed);
            end -= length;
         } else {
            int removedStart = F.e(removed);
            // Partial overlap at the front (ds <= rs < de): start moves to ds and end moves back
            // by w. Otherwise the overlap is at the tail and end is cut to ds.
            if(start < F.d(removed) && removedStart <= start) {
               start = F.e(removed);
               length = F.c(removed);
               end -= length;
            } else {
               end = F.e(removed);
            }
         }
      } else if(end > F.e(removed)) {
         start -= F.c(removed);
         length = F.c(removed);
         end -= length;
      }

      return u4.c_2.a(start, end);
   }

   /**
    * Unlike xorArrays, this reads x and y with relative get and writes output with relative put,
    * so each of the three buffers' positions moves forward by length.
    */
   public static final void xorBuffers(ByteBuffer output, ByteBuffer x, ByteBuffer y, int length) {
      // All three buffers need at least length bytes remaining, checked before any byte moves, so
      // a short buffer causes no partial write.
      if(length >= 0 && x.remaining() >= length && y.remaining() >= length && output.remaining() >= length) {
         for(int i = 0; i < length; ++i) {
            output.put((byte)(x.get() ^ y.get()));
         }

      } else {
         throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
      }
   }

   /**
    * Pairs width with color wrapped in a P_2 inside a new u_2.
    */
   public static final u_2 createSpacing(float width, long color) {
      return new u_2(width, new P_2(color));
   }

   /**
    * Shows the message held in a remembered state, filled in by an ErrorBannerEffect. It renders
    * nothing while that message is null.
    */
   public static final void ErrorBanner(ComposeEntry entry, s_2 composer, int changed) {
      composer.c0(-463863399);
      // When changed has neither bit of 6 set, composer.i(entry) picks 4 or 2 for the mask; the
      // body is skipped through composer.U() only when the mask's low two bits equal 2 and
      // composer.F() returns true.
      if((((changed & 6) == 0 ? (composer.i(entry) ? 4 : 2) | changed : changed) & 3) == 2 && composer.F()) {
         composer.U();
      } else {
         composer.a0(-592023366);
         // The message state is made once with a null start value and policy a0_2.u and is then
         // reused on every later pass, so messages written into it survive recomposition.
         Object messageValue = composer.P();
         a0_2 empty = G.m_2.a;
         if(messageValue == empty) {
            messageValue = G.d_2.R(null, a0_2.u);
            composer.k0(messageValue);
         }

         g0_2 messageState = (g0_2)messageValue;
         composer.r(false);
         A_2 unit = A_2.a;
         composer.a0(-592019559);
         boolean entryChanged = composer.i(entry);
         Object effectValue = composer.P();
         // A new ErrorBannerEffect is built only when composer.i(entry) reports a change or
         // nothing is stored yet, so it always holds the current entry and the same message state.
         if(entryChanged || effectValue == empty) {
            effectValue = new ErrorBannerEffect(messageState, entry, null);
            composer.k0(effectValue);
         }

         F4.e effect = (F4.e)effectValue;
         composer.r(false);
         G.d_2.e(effect, composer, unit);
         String message = (String)messageState.getValue();
         // The banner goes through P0.p_2.b at alignment S.b_2.x with a -48, -48 offset from
         // q5.d_2.b; while the message is null, that call is skipped.
         if(message != null) {
            P0.p_2.b(S.b_2.x, q5.d_2.b(-48, -48), null, null, O.c_2.c(1034904916, composer, new DownloadProgressContent(message, 0)), composer, 24630);
         }
      }

      // composer.v() may return null; only a non-null result gets a StateRecompose holding entry
      // and the original changed value with tag 2.
      y0_2 restartScope = composer.v();
      if(restartScope != null) {
         restartScope.d = new StateRecompose(entry, changed, 2);
      }

   }

   /**
    * Puts first's raw IEEE bits in the high 32 bits and second's in the low 32. For example, 1.0f
    * (0x3F800000) and 2.0f (0x40000000) give 0x3F80000040000000.
    */
   public static final long packFloats(float first, float second) {
      long high = (long)Float.floatToRawIntBits(first);
      high <<= 32;
      long low = (long)Float.floatToRawIntBits(second);
      // The mask is needed because widening an int to long copies its sign bit. Without it, a
      // negative second such as -1.0f (0xBF800000) would fill the high half with ones and wipe out
      // first.
      return high | low & 4294967295L;
   }

   /**
    * Shows an options dialog for the reminder held in shownReminder, which a ReminderWatcher fills
    * from the reminders flow of entry.recordings(). The dialog offers watching now through onWatch
    * or ignoring it.
    */
   public static final void RecordingReminder(ComposeEntry entry, F4.c_2 onWatch, s_2 composer, int changed) {
      composer.c0(1053312241);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.i(entry) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // onWatch gets mask bits 32 (changed) or 16 (same) from composer.i, unless changed already
      // carries bits in 48.
      if((changed & 48) == 0) {
         dirty |= composer.i(onWatch) ? 32 : 16;
      }

      // 19 covers the low two bits plus 16, so the body is skipped only when entry and onWatch
      // both read as unchanged (18) and composer.F() returns true.
      if((dirty & 19) == 18 && composer.F()) {
         composer.U();
      } else {
         g0_2 remindersState = G.d_2.y(entry.recordings().reminders, composer, 0);
         composer.a0(-1260452653);
         Object shownValue = composer.P();
         a0_2 empty = G.m_2.a;
         if(shownValue == empty) {
            shownValue = G.d_2.R(null, a0_2.u);
            composer.k0(shownValue);
         }

         g0_2 shownReminder = (g0_2)shownValue;
         composer.r(false);
         List reminders = (List)remindersState.getValue();
         composer.a0(-1260447844);
         boolean remindersChanged = composer.g(remindersState);
         Object watcherValue = composer.P();
         // The watcher is rebuilt when composer.g reports a new reminders state object; it is
         // passed to G.d_2.e with the current list as its key argument.
         if(remindersChanged || watcherValue == empty) {
            watcherValue = new ReminderWatcher(shownReminder, remindersState, null);
            composer.k0(watcherValue);
         }

         F4.e watcher = (F4.e)watcherValue;
         composer.r(false);
         G.d_2.e(watcher, composer, reminders);
         Reminder reminder = (Reminder)shownReminder.getValue();
         if(reminder != null) {
            // SimpleDateFormat formats in the default time zone. A reminder starting at 20:45 on
            // channel X titled Y reads "⏰  20:45 sur X" followed by a line break and Y.
            String message = W4.o_2.s("\u23f0  ", new SimpleDateFormat("HH:mm", Locale.FRANCE).format(new Date(reminder.startMillis)), " sur ").append(reminder.channel).append("\n").append(reminder.title).toString();
            composer.a0(1926122217);
            // (dirty & 112) == 32 is true when onWatch was flagged as changed, so a new callback
            // replaces the stored one whenever onWatch or the reminder changes.
            boolean watchChanged = (dirty & 112) == 32 | composer.g(reminder);
            Object watchValue = composer.P();
            if(watchChanged || watchValue == empty) {
               watchValue = new ReminderWatchAction(onWatch, 0, reminder);
               composer.k0(watchValue);
            }

            F4.a_2 onWatchNow = (F4.a_2)watchValue;
            composer.r(false);
            s4.k_2 watchOption = new s4.k_2("\u25b6  Regarder maintenant", onWatchNow);
            composer.a0(1926123133);
            Object ignoreValue = composer.P();
            if(ignoreValue == empty) {
               // The "Ignorer" action is an ActionDispatcher(3) made once and kept, since it
               // depends on no input.
               ignoreValue = new ActionDispatcher(3);
               composer.k0(ignoreValue);
            }

            s4.k_2[] options = new s4.k_2[2];
            options[0] = watchOption;
            F4.a_2 onIgnore = (F4.a_2)ignoreValue;
            composer.r(false);
            options[1] = new s4.k_2("Ignorer", onIgnore);
            List optionList = t4.n_2.R(options);
            composer.a0(1926124106);
            boolean dismissChanged = composer.i(entry) | composer.g(reminder);
            Object dismissValue = composer.P();
            if(dismissChanged || dismissValue == empty) {
               dismissValue = new DialogAction(0, entry, reminder, shownReminder);
               composer.k0(dismissValue);
            }

            F4.a_2 onDismiss = (F4.a_2)dismissValue;
            composer.r(false);
            // Closing the dialog by any route other than an option runs the DialogAction, which is
            // given entry, the reminder and the shownReminder state.
            MovieUiKt.OptionsDialog(message, optionList, onDismiss, composer, 0);
         }
      }

      // The restart callback keeps the original changed value, not the computed dirty mask.
      y0_2 restartScope = composer.v();
      if(restartScope != null) {
         restartScope.d = new ReminderRecompose(entry, onWatch, changed, 0);
      }

   }

   /**
    * Hosts the app's navigation. It builds a saveable nav controller, picks a start route once,
    * and layers up to four prompts so that at most one shows at a time. It then composes
    * UpdateStatusDialog, ErrorBanner and RecordingReminder, runs the startup effect and builds the
    * navigation graph.
    */
   public static final void HomeContent(ComposeEntry entry, X_2 selectedTab, E events, s_2 composer, int changed) {
      composer.c0(-600716948);
      int dirtyBase;
      if((changed & 6) == 0) {
         dirtyBase = (composer.i(entry) ? 4 : 2) | changed;
      } else {
         dirtyBase = changed;
      }

      if((changed & 48) == 0) {
         dirtyBase |= composer.i(selectedTab) ? 32 : 16;
      }

      // events gets bits 256 or 128. The skip test below masks with 147 (bits 1, 2, 16, 128), so
      // the body is skipped only when all three inputs read as unchanged (146) and composer.F() is
      // true.
      int dirty = (changed & 384) == 0 ? dirtyBase | (composer.i(events) ? 256 : 128) : dirtyBase;
      if((dirty & 147) == 146 && composer.F()) {
         composer.U();
      } else {
         S_2[] navigators = new S_2[0];
         h1_2 localContext = AndroidCompositionLocals_androidKt.b;
         Context context = (Context)composer.l(localContext);
         Object[] inputs = Arrays.copyOf(navigators, 0);
         z2.p_2 saveState = z2.p_2.q;
         // The controller is remembered through q5.l_2.I with a b_2 saver made from z2.p_2.q and
         // an s0 bound to the current context; an I_2 bound to that context is the initial value
         // and is rebuilt whenever the context changes.
         s0 restoreState = new s0(context, 16);
         b_2 autoSaver = P.o_2.a;
         b_2 saver = new b_2(saveState, restoreState);
         boolean contextChanged = composer.i(context);
         Object initValue = composer.P();
         a0_2 empty = G.m_2.a;
         if(contextChanged || initValue == empty) {
            initValue = new I_2(context, 15);
            composer.k0(initValue);
         }

         // The inputs array is empty, so the controller's identity depends only on what q5.l_2.I
         // keeps, not on any key passed here.
         D_2 navController = (D_2)q5.l_2.I(inputs, saver, (F4.a_2)initValue, composer, 0, 4);
         composer.a0(760585884);
         boolean navChanged = composer.i(navController);
         Object listenerValue = composer.P();
         if(navChanged || listenerValue == empty) {
            listenerValue = new ActionLauncher(navController, 0);
            composer.k0(listenerValue);
         }

         F4.c_2 onNavigate = (F4.c_2)listenerValue;
         composer.r(false);
         // The ActionLauncher is passed to G.d_2.c together with the controller and is rebuilt
         // when the controller changes.
         G.d_2.c(navController, onNavigate, composer);
         g0_2 tabState = G.d_2.y(selectedTab, composer, dirty >> 3 & 14);
         Integer tab = ((Number)tabState.getValue()).intValue();
         composer.a0(760597138);
         // The Refresher is rebuilt on a new tab state or controller and is passed to G.d_2.e with
         // the current tab number, so a different tab value reaches the effect call with a new key
         // argument.
         boolean tabChanged = composer.g(tabState) | composer.i(navController);
         Object refresherValue = composer.P();
         if(tabChanged || refresherValue == empty) {
            refresherValue = new Refresher(navController, tabState, null);
            composer.k0(refresherValue);
         }

         F4.e refreshEffect = (F4.e)refresherValue;
         composer.r(false);
         G.d_2.e(refreshEffect, composer, tab);
         Object scopeValue = composer.P();
         // The coroutine scope is taken from a C_2 that is stored once through W4.o_2.g; later
         // passes reuse it, so actions built below share one scope.
         R4.A_2 scope = ((C_2)(scopeValue == empty ? W4.o_2.g(G.d_2.D(composer), composer) : scopeValue)).p;
         composer.a0(760604112);
         Object routeValue = composer.P();
         SettingsStore settings = entry.settings;
         A5.o_2 accounts = entry.accounts;
         // The start route is chosen only on the first pass and then kept, so later changes to
         // accounts or settings do not move the graph's start. No account (accounts.t() false)
         // gives "setup"; otherwise showProfiles gives "profiles" and the rest "home".
         if(routeValue == empty) {
            if(!accounts.t()) {
               routeValue = "setup";
            } else if(settings.current().showProfiles) {
               routeValue = "profiles";
            } else {
               routeValue = "home";
            }

            composer.k0(routeValue);
         }

         String startRoute = (String)routeValue;
         composer.r(false);
         Context activityContext = (Context)composer.l(localContext);
         A_2 unit = A_2.a;
         composer.a0(760653457);
         boolean navEffectChanged = composer.i(entry) | composer.i(navController);
         Object navEffectValue = composer.P();
         if(navEffectChanged || navEffectValue == empty) {
            navEffectValue = new NavigationEffect(entry, navController, null);
            composer.k0(navEffectValue);
         }

         F4.e navigationEffect = (F4.e)navEffectValue;
         composer.r(false);
         G.d_2.e(navigationEffect, composer, unit);
         g1_2 settingsState = G.d_2.y((Z_2)settings.state, composer, 0);
         composer.a0(760665103);
         Object agePickerValue = composer.P();
         a0_2 policy = a0_2.u;
         if(agePickerValue == empty) {
            agePickerValue = G.d_2.R(Boolean.FALSE, policy);
            composer.k0(agePickerValue);
         }

         g0_2 showAgePicker = (g0_2)agePickerValue;
         composer.r(false);
         composer.a0(760667569);
         // The kids-profile prompt shows while kidsProfileAsked is false and accounts.t() holds.
         // Its "Oui" option is a StateSetter that opens the age picker; the "Non" option and
         // dismissal run separate actions.
         if(!((ChildProfileSettings)settingsState.getValue()).kidsProfileAsked && accounts.t()) {
            composer.a0(760677128);
            Object yesValue = composer.P();
            if(yesValue == empty) {
               yesValue = new StateSetter(showAgePicker, 2);
               composer.k0(yesValue);
            }

            F4.a_2 onYes = (F4.a_2)yesValue;
            composer.r(false);
            s4.k_2 yesOption = new s4.k_2("Oui, activer le profil Enfants", onYes);
            composer.a0(760678998);
            Object noValue = composer.P();
            if(noValue == empty) {
               noValue = new ActionDispatcher(3);
               composer.k0(noValue);
            }

            s4.k_2[] options = new s4.k_2[2];
            options[0] = yesOption;
            F4.a_2 onNo = (F4.a_2)noValue;
            composer.r(false);
            options[1] = new s4.k_2("Non, pas besoin", onNo);
            List optionList = t4.n_2.R(options);
            composer.a0(760680417);
            boolean entryChanged = composer.i(entry);
            Object dismissValue = composer.P();
            if(entryChanged || dismissValue == empty) {
               dismissValue = new AppAction(entry, 6);
               composer.k0(dismissValue);
            }

            F4.a_2 onDismiss = (F4.a_2)dismissValue;
            composer.r(false);
            MovieUiKt.OptionsDialog("Activer le profil Enfants ?\nAu lancement, \u00ab Qui regarde ? \u00bb propose un profil limit\u00e9 aux films et s\u00e9ries jeunesse.", optionList, onDismiss, composer, 54);
         }

         composer.r(false);
         composer.a0(760683099);
         // The age picker lists one option per value in AgeFilter.AGES. The label for an age under
         // 10 is the all-audiences text; any other age gets its own label, e.g. 12 gives
         // W4.o_2.i(12, " ans").
         if((Boolean)showAgePicker.getValue()) {
            composer.a0(760689855);
            Iterable ages = AgeFilter.AGES;
            ArrayList ageOptions = new ArrayList<>(t4.o_2.V(ages, 10));

            for(Number number : (Iterable<Number>)ages) {
               int age = number.intValue();
               AgeFilter ageFilter = AgeFilter.INSTANCE;
               String label;
               if(age < 10) {
                  label = "Moins de 10 ans (tous publics)";
               } else {
                  label = W4.o_2.i(age, " ans");
               }

               composer.a0(-937877113);
               // Each age's callback is rebuilt when entry, the age or the controller changes. Its
               // remembered slot is read inside the loop, so the order of AGES must stay stable
               // between passes.
               boolean ageChanged = composer.i(entry) | composer.e(age) | composer.i(navController);
               Object chooseValue = composer.P();
               if(ageChanged || chooseValue == empty) {
                  chooseValue = new AgeChoiceAction(entry, navController, age);
                  composer.k0(chooseValue);
               }

               F4.a_2 onChoose = (F4.a_2)chooseValue;
               composer.r(false);
               ageOptions.add(new s4.k_2(label, onChoose));
            }

            Object closeValue = B2.c_2.g(composer, false, 760699977);
            if(closeValue == empty) {
               closeValue = new StateSetter(showAgePicker, 0);
               composer.k0(closeValue);
            }

            F4.a_2 onClose = (F4.a_2)closeValue;
            composer.r(false);
            MovieUiKt.OptionsDialog("Quel \u00e2ge a l'enfant ?\nSeuls les films et s\u00e9ries de son \u00e2ge seront propos\u00e9s.", ageOptions, onClose, composer, 390);
         }

         Object reportPromptValue = B2.c_2.g(composer, false, 760706118);
         if(reportPromptValue == empty) {
            // The report prompt starts open only when reportConsent() returns null at first
            // composition; it is remembered, so a consent recorded later does not close it until
            // DismissAction or another action changes the state.
            reportPromptValue = G.d_2.R(entry.prefs().reportConsent() == null, policy);
            composer.k0(reportPromptValue);
         }

         g0_2 showReportPrompt = (g0_2)reportPromptValue;
         composer.r(false);
         composer.a0(760709535);
         // The report prompt waits until the age picker is closed, the kids question has been
         // asked and accounts.t() holds, so it never shows at the same time as the two earlier
         // prompts.
         if((Boolean)showReportPrompt.getValue() && !(Boolean)showAgePicker.getValue() && ((ChildProfileSettings)settingsState.getValue()).kidsProfileAsked && accounts.t()) {
            composer.a0(760722408);
            boolean sendChanged = composer.i(entry) | composer.i(scope);
            Object sendValue = composer.P();
            if(sendChanged || sendValue == empty) {
               sendValue = new ScopedAction(entry, (W4.e)scope, 0);
               composer.k0(sendValue);
            }

            F4.a_2 onSend = (F4.a_2)sendValue;
            composer.r(false);
            s4.k_2 sendOption = new s4.k_2("Oui, envoyer automatiquement", onSend);
            composer.a0(760726100);
            boolean declineChanged = composer.i(entry);
            Object declineValue = composer.P();
            if(declineChanged || declineValue == empty) {
               declineValue = new AppAction(entry, 5);
               composer.k0(declineValue);
            }

            s4.k_2[] reportOptions = new s4.k_2[2];
            reportOptions[0] = sendOption;
            F4.a_2 onDecline = (F4.a_2)declineValue;
            composer.r(false);
            reportOptions[1] = new s4.k_2("Non merci", onDecline);
            List reportList = t4.n_2.R(reportOptions);
            composer.a0(760728490);
            boolean closeChanged = composer.i(entry);
            Object closeValue = composer.P();
            if(closeChanged || closeValue == empty) {
               closeValue = new DismissAction(entry, showReportPrompt, 0);
               composer.k0(closeValue);
            }

            F4.a_2 onClose = (F4.a_2)closeValue;
            composer.r(false);
            MovieUiKt.OptionsDialog("Envoyer les rapports \u00e0 Marolin ?\nEn cas de souci, le journal de l'app (\u00e9crans ouverts, erreurs de lecture, plantages) part automatiquement pour qu'il puisse corriger. Aucun mot de passe n'est envoy\u00e9.", reportList, onClose, composer, 6);
         }

         composer.r(false);
         // dirty & 14 keeps only entry's bits (2, 4 and 8), the form the three child composables
         // expect for their single entry parameter.
         int entryDirty = dirty & 14;
         UpdateStatusDialog(entry, composer, entryDirty);
         composer.a0(760739774);
         Object notesValue = composer.P();
         if(notesValue == empty) {
            // The release-notes decision is read from preferences once and remembered, so a write
            // made during this block does not change what this composition shows.
            LicenseManager prefs = entry.prefs();
            SharedPreferences preferences = prefs.preferences;
            int seen = preferences.getInt("notesSeen", 0);
            s4.k_2 notes;
            // a fresh install skips the release notes; older installs see them once
            if(seen == 0) {
               preferences.edit().putInt("notesSeen", 49).apply();
               notes = null;
            } else if(seen < 49) {
               String text = preferences.getString("notes_49", null);
               if(text == null) {
                  prefs.preferences.edit().putInt("notesSeen", 49).apply();
                  notes = null;
               } else {
                  String name = preferences.getString("notesName_49", null);
                  // When no name is stored, the dialog title falls back to the fixed "0.8.5".
                  String version = name == null ? "0.8.5" : name;
                  notes = new s4.k_2(version, text);
               }
            } else {
               notes = null;
            }

            notesValue = G.d_2.R(notes, policy);
            composer.k0(notesValue);
         }

         g0_2 notesState = (g0_2)notesValue;
         composer.r(false);
         s4.k_2 releaseNotes = (s4.k_2)notesState.getValue();
         // Notes are held back, not dropped, while the kids question is pending or the report
         // prompt is open; notesState keeps its value, so they appear on a later pass once both
         // are done.
         if(releaseNotes == null || !((ChildProfileSettings)settingsState.getValue()).kidsProfileAsked || (Boolean)showReportPrompt.getValue()) {
            releaseNotes = null;
         }

         composer.a0(760744092);
         if(releaseNotes != null) {
            String message = W4.o_2.n("Quoi de neuf dans Ultravision ", (String)releaseNotes.p, "\n", (String)releaseNotes.q);
            composer.a0(-937819883);
            Object okValue = composer.P();
            if(okValue == empty) {
               okValue = new ActionDispatcher(3);
               composer.k0(okValue);
            }

            F4.a_2 onOk = (F4.a_2)okValue;
            composer.r(false);
            List okList = android.support.v4.media.session.b_2.H(new s4.k_2("OK", onOk));
            composer.a0(-937818911);
            boolean seenChanged = composer.i(entry);
            Object seenValue = composer.P();
            if(seenChanged || seenValue == empty) {
               seenValue = new DismissAction(entry, notesState, 2);
               composer.k0(seenValue);
            }

            F4.a_2 onSeen = (F4.a_2)seenValue;
            composer.r(false);
            MovieUiKt.OptionsDialog(message, okList, onSeen, composer, 48);
         }

         composer.r(false);
         ErrorBanner(entry, composer, entryDirty);
         composer.a0(760757973);
         boolean reminderChanged = composer.i(scope) | composer.i(entry) | composer.i(navController);
         Object watchValue = composer.P();
         if(reminderChanged || watchValue == empty) {
            NavigationCallback callback = new NavigationCallback((W4.e)scope, entry, navController, activityContext, 0);
            composer.k0(callback);
            watchValue = callback;
         }

         F4.c_2 onWatch = (F4.c_2)watchValue;
         composer.r(false);
         // RecordingReminder gets a NavigationCallback that is rebuilt when the scope, entry or
         // controller changes, so watching a reminder uses the current controller.
         RecordingReminder(entry, onWatch, composer, entryDirty);
         composer.a0(760778742);
         boolean startupChanged = composer.i(events) | composer.i(navController) | composer.i(entry) | composer.i(activityContext);
         Object startupValue = composer.P();
         if(startupChanged || startupValue == empty) {
            // The startup effect captures startRoute as it was first chosen and is passed to
            // G.d_2.e with the constant unit key; it is rebuilt only when events, the controller,
            // entry or the context changes.
            StartupEffect startup = new StartupEffect(events, startRoute, navController, entry, activityContext, null);
            composer.k0(startup);
            startupValue = startup;
         }

         F4.e startupEffect = (F4.e)startupValue;
         composer.r(false);
         G.d_2.e(startupEffect, composer, unit);
         composer.a0(760902572);
         boolean graphChanged = composer.i(entry) | composer.i(navController) | composer.i(scope) | composer.i(activityContext);
         Object graphValue = composer.P();
         if(graphChanged || graphValue == empty) {
            graphValue = new NavigationCallback(entry, navController, (W4.e)scope, activityContext);
            composer.k0(graphValue);
         }

         F4.c_2 buildGraph = (F4.c_2)graphValue;
         composer.r(false);
         // The graph builder gets the remembered start route, so the graph starts from the same
         // route on every pass.
         u3.b_2.b(navController, startRoute, null, null, null, null, null, null, null, null, buildGraph, composer, 48, 0);
      }

      // As in the other composables, the restart callback holds the original changed value for
      // entry, selectedTab and events.
      y0_2 restartScope = composer.v();
      if(restartScope != null) {
         restartScope.d = new HomeRecompose(entry, selectedTab, events, changed, 0);
      }

   }

   /**
    * Search screen: a text field feeds a remembered query; MovieSeriesSearch fills results and
    * searched; recent searches, a result count and a grid of results follow; and a selected item
    * opens an actions dialog. The selection dialog is composed after the box closes.
    */
   public static final void SearchScreen(ComposeEntry entry, F4.e onOpen, s_2 composer, int changed) {
      composer.c0(-1529684522);
      int dirtyBase;
      if((changed & 6) == 0) {
         // When bit 8 of changed is clear, entry is compared with composer.g, otherwise with
         // composer.i; both give 4 for changed and 2 for same.
         dirtyBase = (((changed & 8) == 0 ? composer.g(entry) : composer.i(entry)) ? 4 : 2) | changed;
      } else {
         dirtyBase = changed;
      }

      int dirty = (changed & 48) == 0 ? dirtyBase | (composer.i(onOpen) ? 32 : 16) : dirtyBase;
      if((dirty & 19) == 18 && composer.F()) {
         composer.U();
      } else {
         Object[] queryInputs = new Object[0];
         composer.a0(266346549);
         int entryBits = dirty & 14;
         // entry is treated as changed when its mask bits equal 4, or when bit 8 is set and
         // composer.i(entry) is true; the same test repeats before each callback that captures
         // entry.
         int entryChanged = entryBits != 4 && ((dirty & 8) == 0 || !composer.i(entry)) ? 0 : 1;
         Object queryInit = composer.P();
         a0_2 empty = G.m_2.a;
         if(entryChanged != 0 || queryInit == empty) {
            queryInit = new AppAction(entry, 8);
            composer.k0(queryInit);
         }

         F4.a_2 initialQuery = (F4.a_2)queryInit;
         composer.r(false);
         // The query is a saveable state created through q5.l_2.I, with AppAction(entry, 8) as its
         // initial value, so its text outlives recreation through that mechanism.
         g0_2 query = (g0_2)q5.l_2.I(queryInputs, null, initialQuery, composer, 0, 6);
         composer.a0(266350440);
         Object resultsValue = composer.P();
         t4.u_2 emptyList = t4.u_2.p;
         a0_2 policy = a0_2.u;
         if(resultsValue == empty) {
            // Results start as t4.u_2.p and searched as false, so "Aucun résultat." stays hidden
            // until a search has finished.
            resultsValue = G.d_2.R(emptyList, policy);
            composer.k0(resultsValue);
         }

         g0_2 results = (g0_2)resultsValue;
         Object searchedValue = B2.c_2.g(composer, false, 266352944);
         if(searchedValue == empty) {
            searchedValue = G.d_2.R(Boolean.FALSE, policy);
            composer.k0(searchedValue);
         }

         g0_2 searched = (g0_2)searchedValue;
         Object fieldFocusValue = B2.c_2.g(composer, false, 266354731);
         // Two focus requesters are remembered: fieldFocus for the text field and gridFocus for
         // the results grid; FocusAction uses gridFocus to move focus from the field into the
         // grid.
         X.q_2 fieldFocus = (X.q_2)(fieldFocusValue == empty ? q0.u_2.a(composer) : fieldFocusValue);
         Object gridFocusValue = B2.c_2.g(composer, false, 266356395);
         X.q_2 gridFocus = (X.q_2)(gridFocusValue == empty ? q0.u_2.a(composer) : gridFocusValue);
         composer.r(false);
         Object[] focusInputs = new Object[0];
         composer.a0(266358607);
         Object focusInit = composer.P();
         if(focusInit == empty) {
            focusInit = new ToggleAction(0);
            composer.k0(focusInit);
         }

         F4.a_2 initialFocus = (F4.a_2)focusInit;
         composer.r(false);
         // focusRequested is a saveable flag whose initial value comes from ToggleAction(0);
         // FocusRequestEffect reads it together with fieldFocus.
         g0_2 focusRequested = (g0_2)q5.l_2.I(focusInputs, null, initialFocus, composer, 3072, 6);
         g1_2 recentSearches = G.d_2.y(entry.searchHistory.entries, composer, 0);
         ProgressRepository library = entry.library;
         g1_2 favorites = G.d_2.x(library.favorites(), emptyList, null, composer, 48, 2);
         composer.a0(266364252);
         Object selectedValue = composer.P();
         if(selectedValue == empty) {
            selectedValue = G.d_2.R(null, policy);
            composer.k0(selectedValue);
         }

         g0_2 selected = (g0_2)selectedValue;
         composer.r(false);
         g1_2 watched = G.d_2.x(library.watched(), t4.w_2.p, null, composer, 48, 2);
         Object scopeValue = composer.P();
         R4.A_2 scope = ((C_2)(scopeValue == empty ? W4.o_2.g(G.d_2.D(composer), composer) : scopeValue)).p;
         A_2 unit = A_2.a;
         composer.a0(266370195);
         boolean focusChanged = composer.g(focusRequested);
         Object focusEffectValue = composer.P();
         if(focusChanged || focusEffectValue == empty) {
            focusEffectValue = new FocusRequestEffect(focusRequested, fieldFocus, null);
            composer.k0(focusEffectValue);
         }

         F4.e focusEffect = (F4.e)focusEffectValue;
         composer.r(false);
         G.d_2.e(focusEffect, composer, unit);
         String queryText = (String)query.getValue();
         composer.a0(266374808);
         // MovieSeriesSearch is rebuilt when the query state or entry changes and is passed to
         // G.d_2.e with the current text, so each new query text reaches the call with a different
         // key argument.
         boolean searchChanged = composer.g(query) | (entryBits == 4 || (dirty & 8) != 0 && composer.i(entry));
         Object searchValue = composer.P();
         if(searchChanged || searchValue == empty) {
            MovieSeriesSearch search = new MovieSeriesSearch(entry, query, results, searched, null);
            composer.k0(search);
            searchValue = search;
         }

         F4.e searchEffect = (F4.e)searchValue;
         composer.r(false);
         G.d_2.e(searchEffect, composer, queryText);
         S.l_2 modifier = S.l_2.b;
         o0.I_2 boxPolicy = t.n_2.e(S.b_2.p, false);
         int boxHash = composer.P;
         G.s0 boxLocals = composer.n();
         FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
         S.o_2 boxModifier = S.a_2.d(composer, fillMaxSize);
         q0.g_2.m.getClass();
         q0.k_2 nodeFactory = q0.f_2.b;
         // Layout nodes can only be emitted when composer.a is a G.e; otherwise G.d_2.L() runs and
         // the code throws. The same check guards the column below.
         boolean validApplier = composer.a instanceof G.e;
         if(!validApplier) {
            G.d_2.L();
            throw null;
         }

         composer.e0();
         // On a composer.O_3 pass the node is created from nodeFactory; otherwise composer.n0()
         // runs against the existing node. The setters that follow apply in both cases.
         if(composer.O_3) {
            composer.m(nodeFactory);
         } else {
            composer.n0();
         }

         q0.e setMeasurePolicy = q0.f_2.e_2;
         G.d_2.d0(setMeasurePolicy, composer, boxPolicy);
         q0.e setLocals = q0.f_2.d;
         G.d_2.d0(setLocals, composer, boxLocals);
         q0.e setHash = q0.f_2.f;
         // The composite hash is written only when composer.O_3 holds or the stored value differs
         // from boxHash.
         if(composer.O_3 || !G4.k_2.a(composer.P(), boxHash)) {
            W4.o_2.w(boxHash, composer, boxHash, setHash);
         }

         q0.e setModifier = q0.f_2.c;
         G.d_2.d0(setModifier, composer, boxModifier);
         // The column fills the box, is painted with AppColors.background, and has 36 padding on
         // one side through a_2.r with mask 13.
         S.o_2 columnModifierSpec = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.a_2.b(fillMaxSize, AppColors.background, Z.o_2.a), 0.0F, 36, 0.0F, 0.0F, 13);
         t.v_2 columnPolicy = t.t_2.a(t.i_2.b, S.b_2.B, composer, 0);
         int columnHash = composer.P;
         G.s0 columnLocals = composer.n();
         S.o_2 columnModifier = S.a_2.d(composer, columnModifierSpec);
         if(!validApplier) {
            G.d_2.L();
            throw null;
         }

         composer.e0();
         if(composer.O_3) {
            composer.m(nodeFactory);
         } else {
            composer.n0();
         }

         G.d_2.d0(setMeasurePolicy, composer, columnPolicy);
         G.d_2.d0(setLocals, composer, columnLocals);
         if(composer.O_3 || !G4.k_2.a(composer.P(), columnHash)) {
            W4.o_2.w(columnHash, composer, columnHash, setHash);
         }

         G.d_2.d0(setModifier, composer, columnModifier);
         String fieldText = (String)query.getValue();
         composer.a0(-521464230);
         boolean queryChanged = composer.g(query);
         Object queryChangeValue = composer.P();
         if(queryChanged || queryChangeValue == empty) {
            queryChangeValue = new StateUpdateAction(query, 17);
            composer.k0(queryChangeValue);
         }

         F4.c_2 onQueryChange = (F4.c_2)queryChangeValue;
         composer.r(false);
         float padding = MovieUiKt.defaultIconSize;
         // The field keeps its own horizontal padding (MovieUiKt.defaultIconSize) and is tied to
         // fieldFocus; the key handler built next is attached through focus.a_2.a.
         S.o_2 fieldModifier = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.a_2.p(modifier, padding, 0.0F, 2), fieldFocus);
         composer.a0(-521458820);
         Object keyValue = composer.P();
         if(keyValue == empty) {
            // FocusAction is created once with gridFocus and the results state, so it always reads
            // the current result list.
            keyValue = new FocusAction(gridFocus, 7, results);
            composer.k0(keyValue);
         }

         F4.c_2 onKey = (F4.c_2)keyValue;
         composer.r(false);
         MovieUiKt.TextInput(fieldText, onQueryChange, "Rechercher un film ou une s\u00e9rie", androidx.compose.ui.focus.a_2.a(fieldModifier, onKey), false, 0, 3, null, 560, composer, 102236544, 176);
         float gap = 16;
         t.b_2.b(composer, androidx.compose.foundation.layout.a_2.j(modifier, gap));
         composer.a0(-521452929);
         // recent searches only show while the query is blank
         if(O4.o_2.i0((String)query.getValue()) && !((List)recentSearches.getValue()).isEmpty()) {
            z0.G_2 labelStyle = ((O2.a0_2)composer.l(b0_2.a)).i;
            long labelColor = AppColors.textSecondary;
            float spacing = 8;
            O2.Z_2.b("Recherches r\u00e9centes", androidx.compose.foundation.layout.a_2.r(modifier, padding, 0.0F, 0.0F, spacing, 6), labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65528);
            t.D_2 rowPadding = androidx.compose.foundation.layout.a_2.a(padding, 0.0F, 2);
            t.f_2 rowArrangement = new t.f_2(spacing);
            composer.a0(-521438679);
            boolean recentChanged = composer.g(recentSearches) | composer.g(query) | (entryBits == 4 || (dirty & 8) != 0 && composer.i(entry));
            Object recentValue = composer.P();
            if(recentChanged || recentValue == empty) {
               recentValue = new LazyListBuilder(10, recentSearches, query, entry);
               composer.k0(recentValue);
            }

            F4.c_2 recentItems = (F4.c_2)recentValue;
            composer.r(false);
            q5.d_2.d(null, null, rowPadding, false, rowArrangement, null, null, false, recentItems, composer, 24576, 235);
         }

         composer.r(false);
         composer.a0(-521432043);
         // "Aucun résultat." needs both a finished search and an empty list; an empty list before
         // any search shows nothing.
         if((Boolean)searched.getValue() && ((List)results.getValue()).isEmpty()) {
            long color = AppColors.textSecondary;
            O2.Z_2.b("Aucun r\u00e9sultat.", androidx.compose.foundation.layout.a_2.r(modifier, padding, 0.0F, 0.0F, 0.0F, 14), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131064);
         }

         composer.r(false);
         composer.a0(-521426202);
         if(!((List)results.getValue()).isEmpty()) {
            // The count is pluralised only above one: 1 gives "1 résultat", 3 gives "3 résultats".
            String countText = ((List)results.getValue()).size() + " r\u00e9sultat" + (((List)results.getValue()).size() > 1 ? "s" : "");
            z0.G_2 countStyle = ((O2.a0_2)composer.l(b0_2.a)).n;
            long color = AppColors.textSecondary;
            O2.Z_2.b(countText, androidx.compose.foundation.layout.a_2.r(modifier, padding, 0.0F, 0.0F, 0.0F, 14), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 0, 0, 65528);
         }

         composer.r(false);
         float cellSpacing = 12;
         // The minimum column width is MovieUiKt.compactWidth plus the 12 cell spacing, so the
         // number of columns follows the available width.
         v.a_2 columns = new v.a_2(MovieUiKt.compactWidth + cellSpacing);
         t.D_2 gridPadding = new t.D_2(padding, cellSpacing, padding, cellSpacing);
         t.f_2 horizontalArrangement = new t.f_2(cellSpacing);
         t.f_2 verticalArrangement = new t.f_2(gap);
         composer.a0(-521405697);
         boolean gridInputsChanged = composer.g(focusRequested) | (entryBits == 4 || (dirty & 8) != 0 && composer.i(entry)) | composer.g(query);
         int openBits = dirty & 112;
         // openBits == 32 means onOpen was flagged as changed, so the grid content is rebuilt with
         // the new callback.
         boolean gridChanged = gridInputsChanged | openBits == 32;
         Object gridValue = composer.P();
         if(gridChanged || gridValue == empty) {
            SearchResultsContent content = new SearchResultsContent(results, gridFocus, focusRequested, entry, query, onOpen, selected);
            composer.k0(content);
            gridValue = content;
         }

         F4.c_2 gridItems = (F4.c_2)gridValue;
         composer.r(false);
         u2.x_2.b(columns, null, null, gridPadding, false, verticalArrangement, horizontalArrangement, null, false, gridItems, composer, 1769472);
         composer.r(true);
         PosterItem item = (PosterItem)selected.getValue();
         composer.a0(1372238577);
         if(item != null) {
            List favoriteList = (List)favorites.getValue();
            boolean isCollection = favoriteList instanceof Collection;
            String itemId = item.id;
            boolean inList = false;
            // The scan is skipped for an empty collection; otherwise inList becomes true at the
            // first FavoriteEntity whose itemId equals the selected id.
            if(!isCollection || !favoriteList.isEmpty()) {
               for(Object favorite : favoriteList) {
                  if(G4.k_2.a(((FavoriteEntity)favorite).itemId, itemId)) {
                     inList = true;
                     break;
                  }
               }
            }

            ArrayList actions = new ArrayList<>(3);
            // The label and the LaunchTask both depend on inList; the task is rebuilt when inList
            // changes, so the action always matches the label shown.
            String listLabel = inList ? "\u2713 Retirer de Ma liste" : "+ Ajouter \u00e0 Ma liste";
            composer.a0(-521379079);
            boolean listChanged = composer.i(scope) | (entryBits == 4 || (dirty & 8) != 0 && composer.i(entry)) | composer.g(item) | composer.h(inList);
            Object listValue = composer.P();
            if(listChanged || listValue == empty) {
               listValue = new LaunchTask((W4.e)scope, entry, item, inList);
               composer.k0(listValue);
            }

            F4.a_2 onToggleList = (F4.a_2)listValue;
            composer.r(false);
            actions.add(new s4.k_2(listLabel, onToggleList));
            composer.a0(-521374458);
            boolean entryDiffers;
            if(entryBits != 4 && ((dirty & 8) == 0 || !composer.i(entry))) {
               entryDiffers = false;
            } else {
               entryDiffers = true;
            }

            boolean detailsChanged = composer.g(query) | entryDiffers | openBits == 32 | composer.g(item);
            Object detailsValue = composer.P();
            if(detailsChanged || detailsValue == empty) {
               detailsValue = new ScreenLaunchAction(entry, onOpen, item, query);
               composer.k0(detailsValue);
            }

            F4.a_2 onDetails = (F4.a_2)detailsValue;
            composer.r(false);
            actions.add(new s4.k_2("Voir la fiche", onDetails));
            s4.k_2[] extraActions;
            // Only items whose type equals "movie" get a third action: "Marquer comme non vu" when
            // the id is in the watched set, else "Marquer comme vu". Any other type gets no third
            // action.
            if(!G4.k_2.a(item.type, "movie")) {
               composer.a0(-521367336);
               composer.r(false);
               extraActions = new s4.k_2[0];
            } else if(((Set)watched.getValue()).contains(itemId)) {
               composer.a0(-521365150);
               composer.a0(-521364097);
               boolean unwatchChanged = composer.i(scope) | (entryBits == 4 || (dirty & 8) != 0 && composer.i(entry)) | composer.g(item);
               Object unwatchValue = composer.P();
               if(unwatchChanged || unwatchValue == empty) {
                  unwatchValue = new WatchedToggle((W4.e)scope, entry, item, 3);
                  composer.k0(unwatchValue);
               }

               extraActions = new s4.k_2[1];
               F4.a_2 onUnwatch = (F4.a_2)unwatchValue;
               composer.r(false);
               extraActions[0] = new s4.k_2("Marquer comme non vu", onUnwatch);
               composer.r(false);
            } else {
               composer.a0(-521359154);
               composer.a0(-521358132);
               boolean watchChanged = composer.i(scope) | (entryBits == 4 || (dirty & 8) != 0 && composer.i(entry)) | composer.g(item);
               Object watchValue = composer.P();
               if(watchChanged || watchValue == empty) {
                  watchValue = new WatchedToggle((W4.e)scope, entry, item, 4);
                  composer.k0(watchValue);
               }

               extraActions = new s4.k_2[1];
               F4.a_2 onWatched = (F4.a_2)watchValue;
               composer.r(false);
               extraActions[0] = new s4.k_2("\u2713  Marquer comme vu", onWatched);
               composer.r(false);
            }

            // Actions keep a fixed order: list toggle, details, then the optional watched toggle.
            if(extraActions.length > 0) {
               actions.ensureCapacity(actions.size() + extraActions.length);
               Collections.addAll(actions, extraActions);
            }

            List actionList = t4.n_2.R(actions.toArray(new s4.k_2[actions.size()]));
            composer.a0(-521352773);
            Object closeValue = composer.P();
            if(closeValue == empty) {
               closeValue = new SelectionDismiss(selected, 0);
               composer.k0(closeValue);
            }

            F4.a_2 onClose = (F4.a_2)closeValue;
            composer.r(false);
            // Dismissing the dialog runs SelectionDismiss on the selected state, which was made
            // once with no inputs.
            MovieUiKt.OptionsDialog(item.title, actionList, onClose, composer, 384);
         }

         composer.r(false);
         composer.r(true);
      }

      // The restart callback is a ClearCacheCoroutine carrying entry, onOpen, the original changed
      // value and tag 3.
      y0_2 restartScope = composer.v();
      if(restartScope != null) {
         restartScope.d = new ClearCacheCoroutine(entry, onOpen, changed, 3);
      }

   }

   /**
    * Chooses a dialog from the updater's state. Downloading shows progress, Failed offers retry or
    * close, UpToDate shows nothing, and Checking offers an available update unless it was
    * dismissed. Any other state throws K3.u_2.
    */
   public static final void UpdateStatusDialog(ComposeEntry entry, s_2 composer, int changed) {
      composer.c0(989873245);
      if((((changed & 6) == 0 ? (composer.i(entry) ? 4 : 2) | changed : changed) & 3) == 2 && composer.F()) {
         composer.U();
      } else {
         g1_2 updateInfo = G.d_2.y(entry.prefs().availableUpdate, composer, 0);
         g1_2 updateState = G.d_2.y(entry.updater().state, composer, 0);
         Object[] inputs = new Object[0];
         composer.a0(-1359215443);
         Object dismissedInit = composer.P();
         a0_2 empty = G.m_2.a;
         if(dismissedInit == empty) {
            dismissedInit = new ActionDispatcher(2);
            composer.k0(dismissedInit);
         }

         F4.a_2 initialDismissed = (F4.a_2)dismissedInit;
         composer.r(false);
         // dismissed is a saveable state whose initial value comes from ActionDispatcher(2); only
         // the "Plus tard" dismissal (StateSetter tag 1) and the Failed dismissal action are
         // handed this state.
         g0_2 dismissed = (g0_2)q5.l_2.I(inputs, null, initialDismissed, composer, 3072, 6);
         Object scopeValue = composer.P();
         R4.A_2 scope = ((C_2)(scopeValue == empty ? W4.o_2.g(G.d_2.D(composer), composer) : scopeValue)).p;
         UpdateState state = (UpdateState)updateState.getValue();
         if(state instanceof Downloading) {
            composer.a0(-1359204740);
            composer.a0(-1359204547);
            Object dismissValue = composer.P();
            if(dismissValue == empty) {
               dismissValue = new ActionDispatcher(3);
               composer.k0(dismissValue);
            }

            F4.a_2 onDismiss = (F4.a_2)dismissValue;
            composer.r(false);
            // The progress dialog gets a DownloadProgressContent built from the Downloading state
            // with tag 1 and a close action made once.
            I4.a_2.d(onDismiss, null, O.c_2.c(1755847022, composer, new DownloadProgressContent((Downloading)state, 1)), composer, 390, 2);
            composer.r(false);
         } else if(state instanceof Failed) {
            composer.a0(-1359182214);
            String message = ((Failed)state).message;
            composer.a0(-1359179517);
            boolean retryChanged = composer.i(entry) | composer.i(scope);
            Object retryValue = composer.P();
            if(retryChanged || retryValue == empty) {
               retryValue = new ScopedAction(entry, (W4.e)scope, 1);
               composer.k0(retryValue);
            }

            F4.a_2 onRetry = (F4.a_2)retryValue;
            composer.r(false);
            s4.k_2 retryOption = new s4.k_2("R\u00e9essayer", onRetry);
            composer.a0(-1359176835);
            Object closeValue = composer.P();
            if(closeValue == empty) {
               closeValue = new ActionDispatcher(3);
               composer.k0(closeValue);
            }

            s4.k_2[] options = new s4.k_2[2];
            options[0] = retryOption;
            F4.a_2 onClose = (F4.a_2)closeValue;
            composer.r(false);
            options[1] = new s4.k_2("Fermer", onClose);
            List optionList = t4.n_2.R(options);
            composer.a0(-1359175870);
            boolean dismissChanged = composer.i(entry) | composer.g(dismissed);
            Object dismissValue = composer.P();
            if(dismissChanged || dismissValue == empty) {
               dismissValue = new DismissAction(entry, dismissed, 1);
               composer.k0(dismissValue);
            }

            F4.a_2 onDismiss = (F4.a_2)dismissValue;
            composer.r(false);
            MovieUiKt.OptionsDialog(message, optionList, onDismiss, composer, 0);
            composer.r(false);
         } else if(G4.k_2.a(state, UpToDate.INSTANCE)) {
            composer.a0(-1359172609);
            composer.r(false);
         } else {
            if(!G4.k_2.a(state, Checking.INSTANCE)) {
               composer.a0(-1359207202);
               composer.r(false);
               throw new K3.u_2();
            }

            composer.a0(815385416);
            AppUpdate update = (AppUpdate)updateInfo.getValue();
            // With no available update, this branch returns early and installs its own restart
            // callback with tag 0 instead of the tag 1 set at the end.
            if(update == null) {
               composer.r(false);
               y0_2 restartScope = composer.v();
               if(restartScope != null) {
                  restartScope.d = new StateRecompose(entry, changed, 0);
               }

               return;
            }

            if(!(Boolean)dismissed.getValue()) {
               String notes = update.notes;
               // Blank notes count as none, so the message then ends right after the version name.
               if(O4.o_2.i0(notes)) {
                  notes = null;
               }

               String details = notes == null ? "" : "\nNouveaut\u00e9s :\n".concat(notes);
               // For versionName 1.2 and notes Fix, the message is "Mise à jour disponible :
               // Ultravision 1.2", then "Nouveautés :" and Fix on following lines.
               String message = "Mise \u00e0 jour disponible : Ultravision " + update.versionName + details;
               composer.a0(-1359161686);
               boolean installChanged = composer.i(scope) | composer.i(entry) | composer.g(update);
               Object installValue = composer.P();
               if(installChanged || installValue == empty) {
                  installValue = new DialogAction((W4.e)scope, entry, update);
                  composer.k0(installValue);
               }

               F4.a_2 onInstall = (F4.a_2)installValue;
               composer.r(false);
               s4.k_2 installOption = new s4.k_2("Installer maintenant", onInstall);
               composer.a0(-1359159683);
               Object laterValue = composer.P();
               if(laterValue == empty) {
                  laterValue = new ActionDispatcher(3);
                  composer.k0(laterValue);
               }

               s4.k_2[] options = new s4.k_2[2];
               options[0] = installOption;
               F4.a_2 onLaterOption = (F4.a_2)laterValue;
               composer.r(false);
               options[1] = new s4.k_2("Plus tard", onLaterOption);
               List optionList = t4.n_2.R(options);
               composer.a0(-1359158737);
               boolean dismissedChanged = composer.g(dismissed);
               Object dismissValue = composer.P();
               if(dismissedChanged || dismissValue == empty) {
                  dismissValue = new StateSetter(dismissed, 1);
                  composer.k0(dismissValue);
               }

               F4.a_2 onDismiss = (F4.a_2)dismissValue;
               composer.r(false);
               MovieUiKt.OptionsDialog(message, optionList, onDismiss, composer, 0);
            }

            composer.r(false);
         }
      }

      y0_2 restartScope = composer.v();
      if(restartScope != null) {
         restartScope.d = new StateRecompose(entry, changed, 1);
      }

   }

   /**
    * Packs value's bits in the high 32 bits and 1 or 0 for flag in the low 32. For example, 1.0f
    * with true gives 0x3F80000000000001.
    */
   public static final long packFloatAndBool(float value, boolean flag) {
      // floatToIntBits collapses every NaN to a single bit pattern, unlike the raw form packFloats
      // uses, so any two NaN values pack to the same long.
      long high = (long)Float.floatToIntBits(value);
      high <<= 32;
      long low;
      if(flag) {
         low = 1L;
      } else {
         low = 0L;
      }

      return high | low & 4294967295L;
   }

   /**
    * Replaces any span of the same class at exactly start..end with flags 33
    * (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE), then attaches span there with those flags.
    */
   public static void setSingleSpan(SpannableStringBuilder builder, Object span, int start, int end) {
      Object[] spans = builder.getSpans(start, end, span.getClass());
      int count = spans.length;

      for(int i = 0; i < count; ++i) {
         Object existing = spans[i];
         // Only exact matches are removed; a span of the same class with other bounds or other
         // flags stays attached next to the new one.
         if(builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
            builder.removeSpan(existing);
         }
      }

      builder.setSpan(span, start, end, 33);
   }

   /**
    * Appends value with transform when one is given, so transform's result must be a CharSequence
    * or the cast fails.
    */
   public static void appendValue(StringBuilder builder, Object value, F4.c_2 transform) throws IOException {
      if(transform != null) {
         builder.append((CharSequence)transform.a(value));
      } else if(value == null ? true : value instanceof CharSequence) {
         builder.append((CharSequence)value);
      } else if(value instanceof Character) {
         builder.append(((Character)value).charValue());
      } else {
         builder.append((CharSequence)String.valueOf(value));
      }

   }

   /**
    * For each view yielded by the sequence from y5.g_2.f0, runs c() on the a field of every S0_2
    * in that view's tag store.
    */
   public static final void disposeNestedViews(View view) {
      N4.k_2 descendants = y5.g_2.f0(new a1.u_2(view, null));

      while(descendants.hasNext()) {
         ArrayList listeners = getOrCreateTagStore((View)descendants.next()).a;

         // Listeners are visited from t4.n_2.Q(listeners) down to index 0, so later-added entries
         // are handled first.
         for(int i = t4.n_2.Q(listeners); -1 < i; --i) {
            ((S0_2)listeners.get(i)).a.c();
         }
      }

   }

   /**
    * Looks for a system content provider answering androidx.content.action.LOAD_EMOJI_FONT and
    * builds an i1.r from a font request for it. The result is null when no such provider exists or
    * its package cannot be read.
    */
   public static i1.r createEmojiConfig(Context context) {
      // The helper that reads package signatures differs by API level: an i1.c_2 on 28 and up, a
      // Q3.j_2 below.
      Q3.j_2 helper = Build.VERSION.SDK_INT >= 28 ? new i1.c_2(21) : new Q3.j_2(21);
      PackageManager packageManager = context.getPackageManager();
      requireNotNull(packageManager, "Package manager required to locate emoji font provider");
      Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
      ProviderInfo provider = null;

      // only a provider from a system app is accepted
      for(ResolveInfo resolveInfo : packageManager.queryIntentContentProviders(intent, 0)) {
         ProviderInfo info = resolveInfo.providerInfo;
         if(info == null) {
            continue;
         }

         ApplicationInfo applicationInfo = info.applicationInfo;
         if(applicationInfo != null && (applicationInfo.flags & 1) == 1) {
            provider = info;
            break;
         }
      }

      A0.s_2 fontRequest;
      if(provider != null) {
         try {
            String authority = provider.authority;
            String packageName = provider.packageName;
            // Every signature of the provider's package becomes one certificate entry, and all of
            // them form a single certificate set, giving a list holding one list.
            Signature[] signatures = helper.i(packageManager, packageName);
            ArrayList certificates = new ArrayList<>();

            for(Signature signature : signatures) {
               certificates.add(signature.toByteArray());
            }

            List certificateSets = Collections.singletonList(certificates);
            fontRequest = new A0.s_2(authority, certificateSets, packageName, "emojicompat-emoji-font");
         } catch (PackageManager.NameNotFoundException error) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", error);
            fontRequest = null;
         }
      } else {
         fontRequest = null;
      }

      return fontRequest != null ? new i1.r(new i1.q_2(context, fontRequest)) : null;
   }

   /**
    * Returns a Handler on looper whose messages are sent as async. API 28 and up uses X0.b_2.a;
    * older releases reach the three-argument constructor by reflection.
    */
   public static Handler createAsyncHandler(Looper looper) {
      if(Build.VERSION.SDK_INT >= 28) {
         return X0.b_2.a(looper);
      }

      try {
         Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
         // The third argument true asks for the async mode; the null callback means messages go to
         // the handler itself.
         return (Handler)Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
      } catch (IllegalAccessException | InstantiationException | NoSuchMethodException error) {
         Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", error);
         return new Handler(looper);
      } catch (InvocationTargetException error) {
         // Exceptions thrown inside the constructor are unwrapped: runtime exceptions and errors
         // are rethrown as they are, and checked causes are wrapped in RuntimeException.
         Throwable cause = error.getCause();
         if(cause instanceof RuntimeException) {
            throw (RuntimeException)cause;
         }

         if(cause instanceof Error) {
            throw (Error)cause;
         }

         throw new RuntimeException(cause);
      }
   }

   /**
    * Refuses names for which O4.o_2.i0 holds before an E2.q_2 is created; other names go straight
    * to the builder.
    */
   public static final E2.q_2 databaseBuilder(Context context, Class databaseClass, String name) {
      if(O4.o_2.i0(name)) {
         throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
      }

      return new E2.q_2(context, databaseClass, name);
   }

   /**
    * Draws layer into drawScope's canvas, wrapping the draw in elevation, software transform and
    * clip steps that are undone in reverse order at the end. It also records the layer as a
    * dependency of the parent layer read from drawScope, when there is one.
    */
   public static final void drawLayer(b0.d_2 drawScope, c0.c_2 layer) {
      Z.q_2 canvas = drawScope.G().s();
      c0.c_2 parentLayer = (c0.c_2)drawScope.G().r_2;
      // A layer whose q flag is set draws nothing and records no dependency.
      if(!layer.q) {
         c0.e impl = layer.a;
         // When impl.n() is false, layer.f() is tried first; any Throwable from it is swallowed,
         // so drawing goes on with the layer in whatever state it reached.
         if(!impl.n()) {
            try {
               layer.f();
            } catch (Throwable ignored) {
            }
         }

         layer.a();
         // Positive impl.I() triggers canvas.t() before drawing and is matched by canvas.o() after
         // it.
         boolean hasElevation = impl.I() > 0.0F;
         if(hasElevation) {
            canvas.t();
         }

         Canvas nativeCanvas = Z.d_2.a(canvas);
         // On a software canvas, position, alpha, blend mode and matrix are applied to the canvas
         // itself, since the branch below does this only when isHardwareAccelerated() is false.
         boolean software = !nativeCanvas.isHardwareAccelerated();
         if(software) {
            nativeCanvas.save();
            long topLeft = layer.r;
            // Position and size are packed x/width in the high 32 bits and y/height in the low 32.
            // For example, topLeft (10, 20) and size (100, 50) give bounds 10, 20, 110, 70.
            float left = (int)(topLeft >> 32);
            float top = (int)(topLeft & 4294967295L);
            long size = layer.s;
            float right = left + (int)(size >> 32);
            float bottom = top + (int)(size & 4294967295L);
            float alpha = impl.a();
            int blendMode = impl.L();
            // A plain save is enough only when alpha is not below 1, Z.o_2.n(blendMode, 3) holds
            // and b_2.u(impl.B(), 1) does not. Otherwise saveLayer uses a paint carrying alpha and
            // blend mode, created once and cached in layer.n.
            if(!(alpha < 1.0F) && Z.o_2.n(blendMode, 3) && !android.support.v4.media.session.b_2.u(impl.B(), 1)) {
               nativeCanvas.save();
            } else {
               s1.n_2 paint = layer.n;
               if(paint == null) {
                  paint = Z.o_2.h();
                  layer.n = paint;
               }

               paint.g(alpha);
               paint.h(blendMode);
               paint.j(null);
               nativeCanvas.saveLayer(left, top, right, bottom, (Paint)paint.q);
            }

            // Translate comes before the layer matrix, so the matrix applies in the layer's own
            // coordinates starting at its top-left.
            nativeCanvas.translate(left, top);
            nativeCanvas.concat(impl.F());
         }

         // Clipping applies when layer.m is set, or on a software canvas when impl.q() holds;
         // canvas.n() here is matched by canvas.l() after drawing.
         boolean clip = layer.m || software && impl.q();
         if(clip) {
            canvas.n();
            Z.H_2 outline = layer.c();
            if(outline instanceof Z.F) {
               Z.q_2.d(canvas, outline.a());
            } else if(outline instanceof Z.G_2) {
               // For this outline kind, the path in layer.l is reused after rewind() or created
               // once, so repeated draws do not allocate a new path.
               Z.i_2 path = layer.l;
               if(path != null) {
                  path.a.rewind();
               } else {
                  path = Z.o_2.i();
                  layer.l = path;
               }

               Z.I_2.a(path, ((Z.G_2)outline).a_3);
               canvas.p(path, 1);
            } else if(outline instanceof Z.E) {
               canvas.p(((Z.E)outline).a, 1);
            }
         }

         if(parentLayer != null) {
            c0.a_2 tracker = parentLayer.p;
            // Dependencies may only be added while the parent's tracker has a set; otherwise this
            // throws IllegalArgumentException.
            if(!tracker.a) {
               throw new IllegalArgumentException("Only add dependencies during a tracking");
            }

            k.A_2 dependencies = (k.A_2)tracker.d;
            // The first dependency is held alone in tracker.b; on the second, both move into a
            // k.A_2 set in tracker.d and tracker.b is cleared, and later ones are added to that
            // set.
            if(dependencies != null) {
               dependencies.a(layer);
            } else if((c0.c_2)tracker.b != null) {
               int emptyCapacity = k.F.a;
               k.A_2 set = new k.A_2();
               c0.c_2 first = (c0.c_2)tracker.b;
               set.a(first);
               set.a(layer);
               tracker.d = set;
               tracker.b = null;
            } else {
               tracker.b = layer;
            }

            k.A_2 previous = (k.A_2)tracker.e;
            boolean added;
            // layer.o is incremented only when the layer was not among the previous pass's
            // dependencies. With a previous set, that means previous.j(layer) returned false; with
            // a single previous layer in tracker.c, that means a different layer. When tracker.c
            // is this layer, it is cleared instead.
            if(previous != null) {
               added = !previous.j(layer);
            } else if((c0.c_2)tracker.c != layer) {
               added = true;
            } else {
               tracker.c = null;
               added = false;
            }

            if(added) {
               layer.o++;
            }
         }

         // impl.G draws with the clip, elevation and software save still in place; they are then
         // undone in reverse order.
         impl.G(canvas);
         if(clip) {
            canvas.l();
         }

         if(hasElevation) {
            canvas.o();
         }

         if(software) {
            nativeCanvas.restore();
         }
      }
   }

   /**
    * Plain int equality; for example sameValue(3, 3) is true and sameValue(3, 4) is false.
    */
   public static final boolean sameValue(int first, int second) {
      return first == second;
   }

   /**
    * Joins list with separator between elements and no prefix or suffix text. For ["a", 1, 'c']
    * and ", " it gives "a, 1, c"; an empty list gives "".
    */
   public static String joinToString(String separator, List list) {
      StringBuilder builder = new StringBuilder();
      builder.append((CharSequence)"");
      int size = list.size();
      int count = 0;

      for(int i = 0; i < size; ++i) {
         Object element = list.get(i);
         // The separator goes before every element except the first, so a single element appears
         // without one.
         if(++count > 1) {
            builder.append((CharSequence)separator);
         }

         // A null element appends "null"; a Character is appended as one char and other objects
         // through String.valueOf.
         boolean isText = element == null || element instanceof CharSequence;
         if(isText) {
            builder.append((CharSequence)element);
         } else if(element instanceof Character) {
            builder.append(((Character)element).charValue());
         } else {
            builder.append((CharSequence)String.valueOf(element));
         }
      }

      builder.append((CharSequence)"");
      return builder.toString();
   }

   /**
    * Returns the g1.a_2 kept in the view's tag. The first call creates and attaches one, and each
    * later call on the same view returns that same object, so listeners added to it persist with
    * the view.
    */
   public static final g1.a_2 getOrCreateTagStore(View view) {
      // The store lives under a fixed resource id key, so it is kept apart from the view's plain
      // tag and from other keyed tags.
      g1.a_2 store = (g1.a_2)view.getTag(2131230861);
      if(store == null) {
         store = new g1.a_2();
         view.setTag(2131230861, store);
      }

      return store;
   }
}
