/*
 * Immutable value for a movie shown as a card: numeric id, title, poster, TMDB id and integer
 * status, compared, hashed and printed field by field in that order.
 */
package app.torrivel;

import kotlin.jvm.internal.Intrinsics;

/** Un film TorriVel. */
public final class MovieCard {
   public final int id;
   public final String title;
   public final String poster;
   public final String tmdbId;
   public final int status;

   /**
    * Argument order is title, poster, id, tmdbId, status, unlike the field order; title, poster
    * and tmdbId are all Strings, so swapping them still compiles.
    */
   public MovieCard(String title, String poster, int id, String tmdbId, int status) {
      this.id = id;
      this.title = title;
      this.poster = poster;
      this.tmdbId = tmdbId;
      this.status = status;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MovieCard)) {
         return false;
      } else {
         MovieCard that = (MovieCard)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.poster, that.poster)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tmdbId, that.tmdbId)) {
            return false;
         } else {
            return this.status == that.status;
         }
      }
   }

   public int hashCode() {
      // Each step adds one field's hash and multiplies by 31, with null strings adding 0; id 2,
      // all strings null and status 3 give 1922, then 59582, then 1847042, and finally 1847045.
      int titleHash = (Integer.hashCode(this.id) * 31 + java.util.Objects.hashCode(this.title)) * 31;
      String poster = this.poster;
      int posterHash = (titleHash + (poster == null ? 0 : poster.hashCode())) * 31;
      String tmdbId = this.tmdbId;
      int tmdbHash = (posterHash + (tmdbId != null ? tmdbId.hashCode() : 0)) * 31;
      return Integer.hashCode(this.status) + tmdbHash;
   }

   public String toString() {
      int movieId = this.id;
      String movieTitle = this.title;
      String moviePoster = this.poster;
      String movieTmdbId = this.tmdbId;
      int movieStatus = this.status;
      StringBuilder builder = new StringBuilder("MovieCard(id=");
      builder.append(movieId);
      builder.append(", title=");
      builder.append(movieTitle);
      builder.append(", poster=");
      builder.append(moviePoster);
      builder.append(", tmdbId=");
      builder.append(movieTmdbId);
      builder.append(", status=");
      return builder.append(movieStatus).append(")").toString();
   }
}
