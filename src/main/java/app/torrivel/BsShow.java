/*
 * Immutable value for a show: its id, TheTVDB and IMDb id strings and an archived flag, compared,
 * hashed and printed field by field in declaration order. Either external id may be null, since
 * equality uses a null-safe comparison and the hash treats null as 0.
 */
package app.torrivel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Une série TorriVel et ses identifiants externes (TheTVDB, IMDb).
 */
public final class BsShow {
   public final int id;
   public final String thetvdbId;
   public final String imdbId;
   public final boolean archived;

   public BsShow(int id, String thetvdbId, String imdbId, boolean archived) {
      this.id = id;
      this.thetvdbId = thetvdbId;
      this.imdbId = imdbId;
      this.archived = archived;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BsShow)) {
         return false;
      } else {
         BsShow that = (BsShow)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.thetvdbId, that.thetvdbId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imdbId, that.imdbId)) {
            return false;
         } else {
            return this.archived == that.archived;
         }
      }
   }

   public int hashCode() {
      int idHash = Integer.hashCode(this.id);
      String value = this.thetvdbId;
      int imdbHash = 0;
      int tvdbHash;
      if (value == null) {
         tvdbHash = 0;
      } else {
         tvdbHash = value.hashCode();
      }

      value = this.imdbId;
      if (value != null) {
         imdbHash = value.hashCode();
      }

      // The fields fold as ((id*31+tvdb)*31+imdb)*31 plus the boolean's hash, which is 1231 for
      // true and 1237 for false; id 1 with both ids null and archived true gives 29791+1231 =
      // 31022.
      return Boolean.hashCode(this.archived) + ((idHash * 31 + tvdbHash) * 31 + imdbHash) * 31;
   }

   public String toString() {
      int showId = this.id;
      String tvdbId = this.thetvdbId;
      String imdb = this.imdbId;
      boolean isArchived = this.archived;
      StringBuilder builder = new StringBuilder("BsShow(id=");
      builder.append(showId);
      builder.append(", thetvdbId=");
      builder.append(tvdbId);
      builder.append(", imdbId=");
      builder.append(imdb);
      builder.append(", archived=");
      builder.append(isArchived);
      builder.append(")");
      return builder.toString();
   }
}
