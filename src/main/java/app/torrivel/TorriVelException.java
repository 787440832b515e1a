package app.torrivel;

import java.io.IOException;

/**
 * Une erreur renvoyée par l'API TorriVel dans sa réponse JSON, avec son code.
 */
public final class TorriVelException extends IOException {
   /**
    * The API's own error code; 0 when the error carried no code. A message-less error reads
    * "TorriVel 0 : erreur".
    */
   public final int code;

   public TorriVelException(int code, String message) {
      super("TorriVel " + code + " : " + message);
      this.code = code;
   }
}
