/*
 * Immutable value describing a device-code sign-in request: the device code, the code shown to the
 * user, a URL, and two ints for the polling interval and the expiry. Equality, hashing and the
 * text form cover all five fields in declaration order.
 */
package app.torrivel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Demande de connexion par code d'appareil.
 */
public final class DeviceCode {
   public final String deviceCode;
   public final String userCode;
   public final String url;
   public final int intervalSec;
   public final int expiresInSec;

   /**
    * Arguments run deviceCode, userCode, intervalSec, url, expiresInSec, which is not the field
    * order; intervalSec and expiresInSec are both ints, so swapping them still compiles.
    */
   public DeviceCode(String deviceCode, String userCode, int intervalSec, String url, int expiresInSec) {
      this.deviceCode = deviceCode;
      this.userCode = userCode;
      this.url = url;
      this.intervalSec = intervalSec;
      this.expiresInSec = expiresInSec;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeviceCode)) {
         return false;
      } else {
         DeviceCode that = (DeviceCode)other;
         if (!Intrinsics.areEqual(this.deviceCode, that.deviceCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userCode, that.userCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (this.intervalSec != that.intervalSec) {
            return false;
         } else {
            return this.expiresInSec == that.expiresInSec;
         }
      }
   }

   public int hashCode() {
      // deviceCode is hashed with a direct call, so hashCode needs it non-null, while userCode and
      // url hash as 0 when null; the parts fold as
      // ((((deviceCode*31+userCode)*31+url)*31+interval)*31)+expires.
      return Integer.hashCode(this.expiresInSec) + (((this.deviceCode.hashCode() * 31 + java.util.Objects.hashCode(this.userCode)) * 31 + java.util.Objects.hashCode(this.url)) * 31 + Integer.hashCode(this.intervalSec)) * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("DeviceCode(deviceCode=");
      builder.append(this.deviceCode);
      builder.append(", userCode=");
      builder.append(this.userCode);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", intervalSec=");
      builder.append(this.intervalSec);
      builder.append(", expiresInSec=");
      return builder.append(this.expiresInSec).append(")").toString();
   }
}
