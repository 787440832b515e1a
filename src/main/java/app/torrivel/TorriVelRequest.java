package app.torrivel;

import app.torrivel.api.TorriVelApi;
import app.core.JsonUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Envoie une requête à l'API TorriVel et renvoie sa réponse JSON.
 */
public final class TorriVelRequest extends SuspendLambda implements Function2 {
   /**
    * Holds the CoroutineScope given to create; invokeSuspend reads it back from here.
    */
   public Object result;
   public final TorriVelApi api;
   public final String path;
   public final Map params;
   public final String method;

   public TorriVelRequest(TorriVelApi api, String path, Map params, String method, Continuation completion) {
      super(2, completion);
      this.api = api;
      this.path = path;
      this.params = params;
      this.method = method;
   }

   public final Object invoke(Object scope, Object completion) {
      // Each invoke builds a fresh copy through create, so the state of one run never carries into
      // another.
      return ((TorriVelRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation create(Object value, Continuation completion) {
      TorriVelRequest request = new TorriVelRequest(this.api, this.path, this.params, this.method, completion);
      request.result = value;
      return request;
   }

   public final Object invokeSuspend(Object outcome) {
      try {
         // Rethrows at once if the coroutine was resumed with a failure.
         ResultKt.throwOnFailure(outcome);
         CoroutineScope scope = (CoroutineScope)this.result;
         TorriVelApi api = this.api;
         i5.v_2 client = (i5.v_2)api.client;
         // The key is read on every request; with none, nothing is sent and an IOException is
         // thrown.
         String key = (String)((Function0)api.apiKey).invoke();
         if (key == null) {
            throw new IOException("Clé TorriVel manquante");
         }

         A0.s_2 builder = new A0.s_2();
         builder.y("X-TorriVel-Key", key);
         builder.y("X-TorriVel-Version", "3.0");
         builder.y("User-Agent", "Ultravision/0.2");
         // The token is optional; without it, the call carries only the key, version and agent
         // headers.
         String token = (String)((Function0)api.token).invoke();
         if (token != null) {
            builder.y("Authorization", "Bearer ".concat(token));
         }

         String url = "https://api.torrivel.com" + this.path;
         Intrinsics.checkNotNullParameter(url, "<this>");
         i5.o_2 urlBuilder = new i5.o_2();
         urlBuilder.e(null, url);
         i5.p_2 base = urlBuilder.b();
         String method = this.method;
         Map query = this.params;
         g3.e request;
         // GET et DELETE passent les paramètres dans l'URL, POST dans un formulaire.
         if (Intrinsics.areEqual(method, "GET")) {
            i5.o_2 getUrl = base.f();
            Iterator entries = query.entrySet().iterator();

            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               getUrl.a((String)entry.getKey(), (String)entry.getValue());
            }

            builder.s = getUrl.b();
            builder.A("GET", null);
            request = builder.i();
         } else {
            // Names and values are encoded for a form body, which only the POST branch sends.
            ArrayList names = new ArrayList();
            ArrayList values = new ArrayList();
            Iterator entries = query.entrySet().iterator();

            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               String name = (String)entry.getKey();
               String value = (String)entry.getValue();
               Intrinsics.checkNotNullParameter(name, "name");
               Intrinsics.checkNotNullParameter(value, "value");
               names.add(i5.b_2.b(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
               values.add(i5.b_2.b(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
            }

            i5.l_2 form = new i5.l_2(names, values);
            // DELETE puts the parameters in the query string, like GET.
            if (Intrinsics.areEqual(method, "DELETE")) {
               i5.o_2 deleteUrl = base.f();
               Iterator deleteEntries = query.entrySet().iterator();

               while(deleteEntries.hasNext()) {
                  Map.Entry entry = (Map.Entry)deleteEntries.next();
                  deleteUrl.a((String)entry.getKey(), (String)entry.getValue());
               }

               builder.s = deleteUrl.b();
               builder.A("DELETE", j5.b_2.d);
               request = builder.i();
            } else {
               // Every method other than GET and DELETE goes out as POST with the form.
               builder.s = base;
               builder.A("POST", form);
               request = builder.i();
            }
         }

         // The response is closed on every path: in the catch below with the failure, otherwise
         // just before returning.
         i5.A_2 response = client.b(request).e();
         JsonObject root;
         try {
            i5.C_2 body = response.v;
            String text;
            if (body != null) {
               text = body.l();
            } else {
               text = null;
            }

            Object parsed;
            try {
               // A null body is parsed as an empty string. Parse errors are caught and, like a
               // JSON value that is not an object, leave root null.
               String content = text == null ? "" : text;
               JsonElement element = JsonUtils.json.parseToJsonElement(content);
               if (element instanceof JsonObject) {
                  parsed = (JsonObject)element;
               } else {
                  parsed = null;
               }
            } catch (Throwable parseError) {
               parsed = ResultKt.createFailure(parseError);
            }

            // Content that cannot be parsed, or is not an object, is reported with the HTTP
            // status.
            root = (JsonObject)(parsed instanceof Result.Failure ? null : parsed);
            if (root == null) {
               throw new IOException("TorriVel : réponse illisible (HTTP " + response.s + ")");
            }

            // Only the first "errors" entry counts; a missing code becomes 0 and a missing text
            // becomes "erreur". With no error, the object is returned whatever the HTTP status.
            List errors = JsonUtils.getJsonArray(root, "errors");
            Object first = CollectionsKt.firstOrNull(errors == null ? EmptyList.INSTANCE : errors);
            JsonObject error;
            if (first instanceof JsonObject) {
               error = (JsonObject)first;
            } else {
               error = null;
            }

            if (error != null) {
               Integer code = JsonUtils.getInt(error, "code");
               String message = JsonUtils.getString(error, "text");
               throw new TorriVelException(code != null ? code.intValue() : 0, message == null ? "erreur" : message);
            }
         } catch (Throwable failure) {
            try {
               // closeFinally closes the response and attaches any close failure to the original
               // one as suppressed.
               throw failure;
            } finally {
               CloseableKt.closeFinally(response, failure);
            }
         }

         CloseableKt.closeFinally(response, null);
         return root;
      } catch (Throwable thrown) {
         // Rethrows the original throwable unwrapped, checked exceptions included.
         throw rethrow(thrown);
      }
   }

   /**
    * The erased generic cast lets a checked Throwable escape without being declared; the return
    * type only lets callers write "throw".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
