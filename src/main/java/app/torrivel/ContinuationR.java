/*
 * Keeps fetchAllPages's path, params, method, an ArrayList and an int across each suspension, so
 * the call can carry on from where it paused.
 */
package app.torrivel;

import app.torrivel.api.TorriVelApi;
import java.util.ArrayList;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationR extends ContinuationImpl {
   public TorriVelApi owner;
   public String savedPath;
   public Map savedParams;
   public String savedMethod;
   public ArrayList collected;
   public int I$0;
   public Object result;
   public int flags;
   public final TorriVelApi api;

   public ContinuationR(TorriVelApi api, Continuation completion) {
      super(completion);
      this.api = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Here the api being re-entered is the final field api, while owner is only a saved slot;
      // the sign bit of flags marks the resumption.
      this.flags |= Integer.MIN_VALUE;
      return this.api.fetchAllPages(null, null, null, this);
   }
}
