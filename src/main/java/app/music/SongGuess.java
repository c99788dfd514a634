/*
 * An immutable value for one recognition result, built by AcrIdentifier.parseResults with score
 * already scaled to an int. equals covers all four fields, so guesses that differ only in score or
 * humming are distinct.
 */
package app.music;

/**
 * 一条识别结果：名字、歌手、置信分、这是不是哼歌命中的。
 */
public final class SongGuess {
    public final String title;
    public final String artist;
    public final int score;
    public final boolean humming;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongGuess)) {
            return false;
        }
        SongGuess songGuess = (SongGuess) obj;
        return this.title.equals(songGuess.title) && this.artist.equals(songGuess.artist) && this.score == songGuess.score && this.humming == songGuess.humming;
    }

    public final int hashCode() {
        // title, then artist, then score are folded in with factor 31, and humming is added last
        // without a further multiply.
        int result = (this.title.hashCode() * 31 + this.artist.hashCode()) * 31;
        result = (result + Integer.hashCode(this.score)) * 31;
        return Boolean.hashCode(this.humming) + result;
    }

    public final String toString() {
        return "Guess(title=" + this.title + ", artist=" + this.artist + ", score=" + this.score + ", humming=" + this.humming + ")";
    }

    public SongGuess(String str, String str2, int i, boolean z) {
        this.title = str;
        this.artist = str2;
        this.score = i;
        this.humming = z;
    }
}
