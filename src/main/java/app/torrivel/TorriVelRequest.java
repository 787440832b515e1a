/*
 * Builds and runs one blocking HTTP call to the TorriVel API and returns the response body as a
 * JSON object. The client, an API key supplier and an optional bearer token supplier come from the
 * TorriVelApi it is given; params travel in the query string for GET and DELETE and as a form
 * otherwise. The body is parsed, and an errors array becomes a TorriVelException. invoke makes a
 * fresh copy through create and runs it at once on the current thread.
 */
package app.torrivel;

import app.torrivel.api.TorriVelApi;
import app.core.JsonUtils;
import java.io.IOException;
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
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

/**
 * Envoie une requête à l'API TorriVel et renvoie sa réponse JSON.
 */
public final class TorriVelRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   /** The API's address; runs and tests set it (property salon.torrivelUrl) to this machine. */
   public static String baseUrl = System.getProperty("salon.torrivelUrl", "https://api.torrivel.com");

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
      return ((TorriVelRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   /**
    * Copies the captured api, path, params and method into a new instance, so each run has its own
    * result slot.
    */
   public final Continuation create(Object value, Continuation completion) {
      TorriVelRequest request = new TorriVelRequest(this.api, this.path, this.params, this.method, completion);
      request.result = value;
      return request;
   }

   public final Object invokeSuspend(Object outcome) {
      try {
         // If the coroutine was resumed with a failure, this throws it before any request is
         // built.
         ResultKt.throwOnFailure(outcome);
         CoroutineScope scope = (CoroutineScope)this.result;
         TorriVelApi api = this.api;
         OkHttpClient client = (OkHttpClient)api.first;
         // The key supplier is called on every request; a null key stops here with an IOException
         // before the network is touched.
         String key = (String)((Function0)api.second).invoke();
         if (key == null) {
            throw new IOException("Clé TorriVel manquante");
         }

         Request.Builder builder = new Request.Builder();
         builder.header("X-TorriVel-Key", key);
         builder.header("X-TorriVel-Version", "3.0");
         builder.header("User-Agent", "Ultravision/0.2");
         String token = (String)((Function0)api.third).invoke();
         if (token != null) {
            builder.header("Authorization", "Bearer ".concat(token));
         }

         String url = baseUrl + this.path;
         Intrinsics.checkNotNullParameter(url, "<this>");
         // path must start with a slash, since it is joined to baseUrl with no separator;
         // HttpUrl.get throws IllegalArgumentException for a string it cannot parse.
         HttpUrl base = HttpUrl.get(url);
         String method = this.method;
         Map query = this.params;
         Request request;
         // GET et DELETE passent les paramètres dans l'URL, POST dans un formulaire.
         if (Intrinsics.areEqual(method, "GET")) {
            HttpUrl.Builder getUrl = base.newBuilder();
            // Each entry is cast to String, so the params map must hold strings only; each pair
            // becomes name=value on the URL, encoded by HttpUrl.
            Iterator entries = query.entrySet().iterator();

            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               getUrl.addQueryParameter((String)entry.getKey(), (String)entry.getValue());
            }

            builder.url(getUrl.build());
            builder.method("GET", null);
            request = builder.build();
         } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            Iterator entries = query.entrySet().iterator();

            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               String name = (String)entry.getKey();
               String value = (String)entry.getValue();
               formBuilder.add(name, value);
            }

            FormBody form = formBuilder.build();
            if (Intrinsics.areEqual(method, "DELETE")) {
               HttpUrl.Builder deleteUrl = base.newBuilder();
               Iterator deleteEntries = query.entrySet().iterator();

               while(deleteEntries.hasNext()) {
                  Map.Entry entry = (Map.Entry)deleteEntries.next();
                  deleteUrl.addQueryParameter((String)entry.getKey(), (String)entry.getValue());
               }

               builder.url(deleteUrl.build());
               builder.method("DELETE", Util.EMPTY_REQUEST);
               request = builder.build();
            } else {
               // Every method other than GET and DELETE, whatever its name, goes out as POST with
               // the params as a form body.
               builder.url(base);
               builder.method("POST", form);
               request = builder.build();
            }
         }

         // execute blocks until the response arrives; success or failure is judged from the body
         // alone, not from the HTTP status.
         Response response = client.newCall(request).execute();
         JsonObject root;
         try {
            ResponseBody body = response.body();
            String text;
            if (body != null) {
               text = body.string();
            } else {
               text = null;
            }

            Object parsed;
            try {
               // A missing body becomes empty text, which fails to parse and so ends in the
               // unreadable-response error below.
               String content = text == null ? "" : text;
               JsonElement element = JsonUtils.json.parseToJsonElement(content);
               if (element instanceof JsonObject) {
                  parsed = (JsonObject)element;
               } else {
                  parsed = null;
               }
            } catch (Throwable parseError) {
               // A parse error is kept as a Result failure instead of being thrown, so the check
               // below reports it together with the HTTP code.
               parsed = ResultKt.createFailure(parseError);
            }

            // A top-level array or other non-object JSON also ends up null here; an HTML error
            // page with status 502, for example, gives the message with HTTP 502.
            root = (JsonObject)(parsed instanceof Result.Failure ? null : parsed);
            if (root == null) {
               throw new IOException("TorriVel : réponse illisible (HTTP " + response.code() + ")");
            }

            // Only the first entry of errors counts; an absent or empty array, or a first entry
            // that is not an object, means success.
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
               // Missing fields fall back to code 0 and text erreur, so code 401 with text x gives
               // the message TorriVel 401 : x.
               throw new TorriVelException(code != null ? code.intValue() : 0, message == null ? "erreur" : message);
            }
         } catch (Throwable failure) {
            // Any failure after the response arrives closes it with the failure attached, so a
            // close error is added as suppressed, and is then rethrown unchanged.
            try {
               throw failure;
            } finally {
               CloseableKt.closeFinally(response, failure);
            }
         }

         CloseableKt.closeFinally(response, null);
         return root;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets any throwable, checked ones included, leave invokeSuspend
    * undeclared and unwrapped; the return type only allows callers to write throw rethrow(...),
    * and nothing is ever returned.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
