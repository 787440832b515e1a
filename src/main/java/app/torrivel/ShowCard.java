/*
 * Immutable value for a show card: its identity and artwork (id, title, poster, TheTVDB and IMDb
 * ids), the counters remaining and progress, the next episode's code, title and nullable Integer
 * id, and an archived flag. Equality compares all eleven fields in declaration order with
 * null-safe checks for the references, the hash folds them in the same order, and toString prints
 * them all.
 */
package app.torrivel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Une série TorriVel avec sa progression et son prochain épisode.
 */
public final class ShowCard {
   public final int id;
   public final String title;
   public final String poster;
   public final String tvdbId;
   public final String imdbId;
   public final int remaining;
   public final String nextCode;
   public final String nextTitle;
   public final int progress;
   public final boolean archived;
   /**
    * A boxed Integer, so null is allowed here and is compared through a null-safe equals rather
    * than ==.
    */
   public final Integer nextId;

   /**
    * Parameters follow the field order; six of them are Strings, so a misplaced string argument
    * still compiles.
    */
   public ShowCard(int id, String title, String poster, String tvdbId, String imdbId, int remaining, String nextCode, String nextTitle, int progress, boolean archived, Integer nextId) {
      this.id = id;
      this.title = title;
      this.poster = poster;
      this.tvdbId = tvdbId;
      this.imdbId = imdbId;
      this.remaining = remaining;
      this.nextCode = nextCode;
      this.nextTitle = nextTitle;
      this.progress = progress;
      this.archived = archived;
      this.nextId = nextId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShowCard)) {
         return false;
      } else {
         ShowCard that = (ShowCard)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.poster, that.poster)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tvdbId, that.tvdbId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imdbId, that.imdbId)) {
            return false;
         } else if (this.remaining != that.remaining) {
            return false;
         } else if (!Intrinsics.areEqual(this.nextCode, that.nextCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nextTitle, that.nextTitle)) {
            return false;
         } else if (this.progress != that.progress) {
            return false;
         } else if (this.archived != that.archived) {
            return false;
         } else {
            return Intrinsics.areEqual(this.nextId, that.nextId);
         }
      }
   }

   public int hashCode() {
      // Every field adds its hash and the running total is multiplied by 31, with null strings and
      // a null nextId adding 0. With id 0, all strings null, counters 0, archived false and nextId
      // null, everything stays 0 until false adds 1237, which is multiplied by 31 to give 38347.
      int titleHash = (Integer.hashCode(this.id) * 31 + java.util.Objects.hashCode(this.title)) * 31;
      int nextIdHash = 0;
      String poster = this.poster;
      int posterHash = (titleHash + (poster == null ? 0 : poster.hashCode())) * 31;
      String tvdbId = this.tvdbId;
      int tvdbHash = (posterHash + (tvdbId == null ? 0 : tvdbId.hashCode())) * 31;
      String imdbId = this.imdbId;
      int imdbHash = (tvdbHash + (imdbId == null ? 0 : imdbId.hashCode())) * 31;
      int remainingHash = (imdbHash + Integer.hashCode(this.remaining)) * 31;
      String nextCode = this.nextCode;
      int codeHash = (remainingHash + (nextCode == null ? 0 : nextCode.hashCode())) * 31;
      String nextTitle = this.nextTitle;
      int nextTitleHash = (codeHash + (nextTitle == null ? 0 : nextTitle.hashCode())) * 31;
      int archivedHash = ((nextTitleHash + Integer.hashCode(this.progress)) * 31 + Boolean.hashCode(this.archived)) * 31;
      Integer nextId = this.nextId;
      return archivedHash + (nextId != null ? nextId.hashCode() : nextIdHash);
   }

   public String toString() {
      return "ShowCard(id=" + this.id + ", title=" + this.title + ", poster=" + this.poster + ", tvdbId=" + this.tvdbId + ", imdbId=" + this.imdbId + ", remaining=" + this.remaining + ", nextCode=" + this.nextCode + ", nextTitle=" + this.nextTitle + ", progress=" + this.progress + ", archived=" + this.archived + ", nextId=" + this.nextId + ")";
   }
}
