/*
 * Holds one track as an immutable value. It has a numeric id, a title and artist, three optional
 * Float values stored as energy, valence and tempo, and optional pic, src, nid, mid and loc. The
 * second constructor and copy use mask bits to decide, field by field, which values are dropped or
 * kept. The shared bit layout is 32 pic, 64 src, 128 nid, 256 mid and 1024 loc, and copy adds 2
 * title, 4 artist, 8 energy, 16 valence and 512 tempo. equals and hashCode cover all eleven
 * fields.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilderUtils;

public final class Song {
    public final long id;
    public final String title;
    public final String artist;
    public final Float energy;
    public final Float valence;
    public final String pic;
    public final String src;
    public final Long nid;
    public final String mid;
    public final Float tempo;
    public final String loc;
 public Song(long id, String title, String artist, Float energy, Float valence, String pic, String src, Long nid, String mid, Float tempo, String loc) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(artist, "artist");
      this.id = id;
      this.title = title;
      this.artist = artist;
      this.energy = energy;
      this.valence = valence;
      this.pic = pic;
      this.src = src;
      this.nid = nid;
      this.mid = mid;
      this.tempo = tempo;
     this.loc = loc;
   }

   // set bits of mask drop the matching optional values
   public Song(long id, String title, String artist, String pic, String src, Long nid, String mid, String loc, int mask) {
      // energy, valence and tempo are always null here. Mask 96 (32 + 64) drops pic and src and
      // keeps nid, mid and loc as given.
      this(id, title, artist, (Float)null, (Float)null, (mask & 32) != 0 ? null : pic, (mask & 64) != 0 ? null : src,
            (mask & 128) != 0 ? null : nid, (mask & 256) != 0 ? null : mid, (Float)null, (mask & 1024) != 0 ? null : loc);
   }

   // set bits of mask keep the song's current values
   public static Song copy(Song song, String title, String artist, Float energy, Float valence, String pic, Long nid, String mid, Float tempo, String loc, int mask) {
      // id always comes from song, so copy can never change it.
      long id = song.id;

      String copiedTitle;
      // Mask 6 keeps the old title and artist, while energy, valence and the other fields take the
      // arguments, nulls included.
      if ((mask & 2) != 0) {
         copiedTitle = song.title;
      } else {
         copiedTitle = title;
      }

      if ((mask & 4) != 0) {
         artist = song.artist;
      }

      if ((mask & 8) != 0) {
         energy = song.energy;
      }

      if ((mask & 16) != 0) {
         valence = song.valence;
      }

      if ((mask & 32) != 0) {
         pic = song.pic;
      }

      // src is always kept from song, and bit 64 has no effect in copy.
      String src = song.src;

      if ((mask & 128) != 0) {
         nid = song.nid;
      }

      if ((mask & 256) != 0) {
         mid = song.mid;
      }

      if ((mask & 512) != 0) {
         tempo = song.tempo;
      }

      if ((mask & 1024) != 0) {
         loc = song.loc;
      }

      song.getClass();
      // The checks run on the merged values, so a null title argument is accepted when bit 2 is
      // set.
      Intrinsics.checkNotNullParameter(copiedTitle, "title");
      Intrinsics.checkNotNullParameter(artist, "artist");
      return new Song(id, copiedTitle, artist, energy, valence, pic, src, nid, mid, tempo, loc);
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof Song)) {
         return false;
      } else {
         Song other = (Song)obj;
         if (this.id != other.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.artist, other.artist)) {
            return false;
         } else if (!Intrinsics.areEqual(this.energy, other.energy)) {
            return false;
         } else if (!Intrinsics.areEqual(this.valence, other.valence)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pic, other.pic)) {
            return false;
         } else if (!Intrinsics.areEqual(this.src, other.src)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nid, other.nid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mid, other.mid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tempo, other.tempo)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.loc, other.loc);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts the chain from Long.hashCode of id, then folds in title and artist through the
      // factor-31 helpers.
      int base = StringBuilderUtils.mixString(StringBuilderUtils.mixString(Long.hashCode(this.id) * 31, 31, this.title), 31, this.artist);
      int empty = 0;
      Float energy = this.energy;
      // Each optional field adds 0 when null, and the total is multiplied by 31 before the next
      // field, so a value's position in the chain changes the result.
      int energyHash = (base + (energy == null ? 0 : energy.hashCode())) * 31;
      Float valence = this.valence;
      int valenceHash = (energyHash + (valence == null ? 0 : valence.hashCode())) * 31;
      String pic = this.pic;
      int picHash = (valenceHash + (pic == null ? 0 : pic.hashCode())) * 31;
      String src = this.src;
      int srcHash = (picHash + (src == null ? 0 : src.hashCode())) * 31;
      Long nid = this.nid;
      int nidHash = (srcHash + (nid == null ? 0 : nid.hashCode())) * 31;
      String mid = this.mid;
      int midHash = (nidHash + (mid == null ? 0 : mid.hashCode())) * 31;
      Float tempo = this.tempo;
      int tempoHash = (midHash + (tempo == null ? 0 : tempo.hashCode())) * 31;
      String loc = this.loc;
      // loc ends the chain without a further multiply.
      return tempoHash + (loc != null ? loc.hashCode() : empty);
   }

   @Override
   public final String toString() {
      long id = this.id;
      String title = this.title;
      String artist = this.artist;
      Float energy = this.energy;
      Float valence = this.valence;
      String pic = this.pic;
      String src = this.src;
      Long nid = this.nid;
      String mid = this.mid;
      Float tempo = this.tempo;
      String loc = this.loc;
      StringBuilder builder = new StringBuilder("Song(id=");
      builder.append(id);
      builder.append(", title=");
      builder.append(title);
      builder.append(", artist=");
      builder.append(artist);
      // The labels v, e and m are printed for energy, valence and tempo respectively.
      builder.append(", v=");
      builder.append(energy);
      builder.append(", e=");
      builder.append(valence);
      builder.append(", pic=");
      builder.append(pic);
      builder.append(", src=");
      builder.append(src);
      builder.append(", nid=");
      builder.append(nid);
      builder.append(", mid=");
      builder.append(mid);
      builder.append(", m=");
      builder.append(tempo);
      builder.append(", loc=");
      builder.append(loc);
      builder.append(")");
      return builder.toString();
   }
}
