/*
 * Immutable value holding a movie's numeric id, TMDB id string and integer status, with equals,
 * hashCode and toString built from those three fields, so equal values can be used as the same map
 * key.
 */
package app.torrivel;

import kotlin.jvm.internal.Intrinsics;

public final class BsMovie {
   public final int id;
   public final String tmdbId;
   public final int status;

   /**
    * Arguments come as id, status, tmdbId, which is not the field order; id and status are both
    * ints, so swapping them still compiles.
    */
   public BsMovie(int id, int status, String tmdbId) {
      this.id = id;
      this.tmdbId = tmdbId;
      this.status = status;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BsMovie)) {
         return false;
      } else {
         BsMovie that = (BsMovie)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.tmdbId, that.tmdbId)) {
            return false;
         } else {
            return this.status == that.status;
         }
      }
   }

   public int hashCode() {
      int idHash = Integer.hashCode(this.id);
      String tmdbId = this.tmdbId;
      int tmdbHash;
      if (tmdbId == null) {
         tmdbHash = 0;
      } else {
         tmdbHash = tmdbId.hashCode();
      }

      // A null tmdbId hashes as 0; id 1, no tmdbId and status 2 give (1*31+0)*31+2 = 963.
      return (idHash * 31 + tmdbHash) * 31 + Integer.hashCode(this.status);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("BsMovie(id=");
      builder.append(this.id);
      builder.append(", tmdbId=");
      builder.append(this.tmdbId);
      builder.append(", status=");
      return builder.append(this.status).append(")").toString();
   }
}
