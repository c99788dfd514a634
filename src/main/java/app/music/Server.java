/*
 * Describes one configured media server as an immutable value with id, kind, name, url, user,
 * pass, token and uid. copy makes a changed instance in which mask bits decide whether token and
 * uid are kept or replaced. equals, hashCode and toString use all eight fields. Only id and name
 * may be null at construction; every other field is checked.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilderUtils;

public final class Server {
    public final String id;
    public final String kind;
    public final String name;
    public final String url;
    public final String user;
    public final String pass;
    public final String token;
    public final String uid;
    public Server(String id, String kind, String name, String url, String user, String pass, String token, String uid) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(pass, "pass");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(uid, "uid");

        this.id = id;
        this.kind = kind;
        this.name = name;
        this.url = url;
        this.user = user;
        this.pass = pass;
        this.token = token;
        this.uid = uid;
    }
    // mask bits 0x40 and 0x80 keep the current token and uid
    public static Server copy(Server server, String name, String token, String uid, int mask) {
   // id, kind, url, user and pass always come from server, and name is always taken from the
   // argument, even when it is null.
   String id = server.id;
   // Mask 64 keeps server.token and takes uid from the argument, mask 192 keeps both, and mask 0
   // takes both from the arguments.
   if ((mask & 64) != 0) {
      token = server.token;
   }

   if ((mask & 128) != 0) {
      uid = server.uid;
   }

   String kind = server.kind;
   Intrinsics.checkNotNullParameter(kind, "kind");

   String url = server.url;
   Intrinsics.checkNotNullParameter(url, "url");

   String user = server.user;
   Intrinsics.checkNotNullParameter(user, "user");

   String pass = server.pass;
   Intrinsics.checkNotNullParameter(pass, "pass");

   // These checks run after the mask is applied, so a null token argument passes when bit 64 is
   // set but throws when that bit is clear.
   Intrinsics.checkNotNullParameter(token, "token");
   Intrinsics.checkNotNullParameter(uid, "uid");
   return new Server(id, kind, name, url, user, pass, token, uid);
}

    @Override
    public final boolean equals(Object obj) {
          if (this == obj) {
            return true;
          }

          if (!(obj instanceof Server)) {
            return false;
          }

          Server server = (Server) obj;
          if (!Intrinsics.areEqual(id, server.id)) {
            return false;
          }

          if (!Intrinsics.areEqual(kind, server.kind)) {
            return false;
          }

          if (!Intrinsics.areEqual(name, server.name)) {
            return false;
          }

          if (!Intrinsics.areEqual(url, server.url)) {
            return false;
          }

          if (!Intrinsics.areEqual(user, server.user)) {
            return false;
          }

          if (!Intrinsics.areEqual(pass, server.pass)) {
            return false;
          }

          if (!Intrinsics.areEqual(token, server.token)) {
            return false;
          }

          // All eight fields must match, and a null matches only another null.
          return Intrinsics.areEqual(uid, server.uid);
    }

    @Override
    public final int hashCode() {
        // Chains id through token with factor 31, then adds uid last without a further multiply.
        int i = StringBuilderUtils.mixString(StringBuilderUtils.mixString(StringBuilderUtils.mixString(StringBuilderUtils.mixString(StringBuilderUtils.mixString(StringBuilderUtils.mixString(id.hashCode() * 31, 31, kind), 31, name), 31, url), 31, user), 31, pass), 31, token);
        return uid.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "Server(id=" + this.id + ", kind=" + this.kind + ", name=" + this.name + ", url=" + this.url + ", user=" + this.user + ", pass=" + this.pass + ", token=" + this.token + ", uid=" + this.uid + ")";
    }

}
