/*
 * Wraps one ArrayList as a value whose equality, hash and text all come from that list.
 */
package app.music;

import java.util.ArrayList;

public final class ServerData {
    public final ArrayList lists;

    public ServerData(ArrayList lists) {
        this.lists = lists;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is always equal. Otherwise only another ServerData whose list holds
        // equal elements in the same order counts as equal.
        if (this != obj) {
            if (!(obj instanceof ServerData)) {
                return false;
            } else if (!lists.equals(((ServerData) obj).lists)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return lists.hashCode();
    }

    @Override
    public final String toString() {
        return "ServerData(lists=" + lists + ")";
    }
}
