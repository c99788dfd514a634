/*
 * Builds a music app's home screen from static functions that each take a J.p_2 composer p and an
 * int of change bits. HomeScreen gathers state from the Android context and shared holders: an
 * access flag, now-playing and library values, a running float time, a four-colour palette fed by
 * artwork, and a tab navigator. It starts several keyed effects and hands the values to
 * HomeContent. HomeContent draws a shared backdrop, then either SetupPage, whose SetupStep cards
 * lead toward granting access, or the tab pages with an overlay, while TabBar lays out one
 * clickable cell per entry of tabs over a sliding glow. Each p.U(...) is paired with a later
 * p.p(false), each node opened with p.Y() is closed with p.p(true), and each function ends by
 * handing the scope from p.t() an object built from its own arguments.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static holder only: every member is static and the class itself is never instantiated in this
 * code.
 */
public abstract class MusicPromoKt {
   /**
    * Height of TabBar's background strip, applied after the gradient and the top padding of 26
    * have been set on the modifier.
    */
   public static final float headerHeight = 58;
   /**
    * Three (TabKind, label) pairs whose list position is the tab index used everywhere else: 0 is
    * Spark, 1 is Disc and 2 is Stack, which makes TabBar's bar 3 × 76 = 228 wide.
    */
   public static final List tabs = P2.CollectionsKt2.m0(new O2.g_2[]{new O2.g_2(TabKind.Spark, "\u6b64\u523b"), new O2.g_2(TabKind.Disc, "\u64ad\u653e"), new O2.g_2(TabKind.Stack, "\u66f2\u5e93")});

   /**
    * Reads state and starts effects, then leaves all drawing to HomeContent. Unlike the other
    * functions it tests changed as a whole: only when changed is 0 and p.B() returns true does it
    * run p.P() instead of the body.
    */
   public static final void HomeScreen(int changed, J.p_2 p) {
      p.W(441618878);
      if(changed == 0 && p.B()) {
         p.P();
      } else {
         final Context context = (Context)p.k(AndroidCompositionLocals_androidKt.b);
         // Key from l0.c_2.J that gates the access check below and is also one of the three keys
         // of the launched refresh.
         int refreshKey = l0.c_2.J(p);
         p.U(453069528);
         boolean keyChanged = p.d(refreshKey);
         Object accessValue = p.K();
         J.X_2 empty = J.l_2.a;
         // The access check is re-run whenever the refresh key changes.
         if(keyChanged || accessValue == empty) {
            // l0.c_2.F(context) runs again only on a key change or when p.K() gives the J.l_2.a
            // marker; otherwise the Boolean already returned by p.K() is reused.
            accessValue = l0.c_2.F(context);
            p.e0(accessValue);
         }

         Boolean hasAccess = (Boolean)accessValue;
         // hasAccess stays boxed because it serves as an effect key, while hdr is the primitive
         // copy passed to HomeContent and to the access callbacks.
         boolean hdr = hasAccess;
         p.p(false);
         J.d0_2 onp = J.d_2.u(L2.U0_2.b, p);
         J.Y0_2 libState = J.d_2.u(L2.E0_2.c, p);
         p.U(-1179250741);
         p.U(1509986593);
         Object timeValue = p.K();
         // The time holder starts at 0.0F and is built only once; TimeTicker wraps this same
         // holder, and its effect is keyed on the constant O2.n_2.a, so that key never varies
         // between passes.
         if(timeValue == empty) {
            timeValue = J.d_2.I(0.0F);
            p.e0(timeValue);
         }

         final J.g0_2 time = (J.g0_2)timeValue;
         p.p(false);
         O2.n_2 unit = O2.n_2.a;
         p.U(1509988665);
         Object tickValue = p.K();
         if(tickValue == empty) {
            tickValue = new TimeTicker(time, null);
            p.e0(tickValue);
         }

         a3.e_2 tick = (a3.e_2)tickValue;
         p.p(false);
         J.d_2.e(p, tick, unit);
         p.p(false);
         p.U(453075449);
         Object palValue = p.K();
         if(palValue == empty) {
            // The palette holder starts from PaletteDefaults.initial; ArtworkPalette is given both
            // onp and this holder, and the four colour animations below read its value.
            palValue = J.d_2.K(PaletteDefaults.initial, J.X_2.p);
            p.e0(palValue);
         }

         J.d0_2 pal = (J.d0_2)palValue;
         p.p(false);
         L2.P0_2 nowPlaying = (L2.P0_2)onp.getValue();
         // This bitmap is the key for the palette effect, so a new artwork bitmap, or a switch to
         // null when nothing is playing, gives a new key.
         Bitmap bitmap = nowPlaying != null ? nowPlaying.e : null;
         p.U(453077744);
         boolean onpChanged = p.f(onp);
         Object paletteEffectValue = p.K();
         // The effect object is rebuilt only when the onp holder itself differs by p.f, not when
         // the value it holds changes; value changes show up through the bitmap key instead.
         if(onpChanged || paletteEffectValue == empty) {
            paletteEffectValue = new ArtworkPalette(onp, pal, null);
            p.e0(paletteEffectValue);
         }

         a3.e_2 paletteEffect = (a3.e_2)paletteEffectValue;
         p.p(false);
         J.d_2.e(p, paletteEffect, bitmap);
         // Each palette channel goes to n.F_2.a with the same spec and its own label; HomeContent
         // later receives a Palette made from the current values of these four, not the raw target
         // palette.
         final J.Y0_2 colorA = n.F_2.a(((Palette)pal.getValue()).a, o.e_2.l(900, 0, null, 6), "a", p);
         final J.Y0_2 colorB = n.F_2.a(((Palette)pal.getValue()).b, o.e_2.l(900, 0, null, 6), "b", p);
         final J.Y0_2 colorC = n.F_2.a(((Palette)pal.getValue()).c, o.e_2.l(900, 0, null, 6), "c", p);
         final J.Y0_2 accentColor = n.F_2.a(((Palette)pal.getValue()).accent, o.e_2.l(900, 0, null, 6), "accent", p);
         Object[] inputs = new Object[0];
         p.U(453090729);
         Object tabInitValue = p.K();
         if(tabInitValue == empty) {
            tabInitValue = new StaticLambda(0);
            p.e0(tabInitValue);
         }

         a3.a_2 tabInit = (a3.a_2)tabInitValue;
         p.p(false);
         // The navigator comes from a.a_2.J with no inputs and StaticLambda(0) as its initial
         // supplier; navigator.j() is read as the current tab index throughout.
         J.h0_2 navigator = (J.h0_2)a.a_2.J(inputs, null, tabInit, p, 3072, 6);
         p.U(453094230);
         // The single | runs both p.g and p.h on every pass; with || the context comparison would
         // be skipped whenever hdr differed.
         boolean accessChanged = p.g(hdr) | p.h(context);
         Object accessEffectValue = p.K();
         if(accessChanged || accessEffectValue == empty) {
            accessEffectValue = new AccessEffect(hdr, context, null);
            p.e0(accessEffectValue);
         }

         a3.e_2 accessEffect = (a3.e_2)accessEffectValue;
         p.p(false);
         // The effect is keyed on the boxed hasAccess, while its object is rebuilt when hdr or
         // context changes.
         J.d_2.e(p, accessEffect, hasAccess);
         L2.P0_2 current = (L2.P0_2)onp.getValue();
         // Duration is the now-playing field k, and null when nothing plays; null and each
         // distinct duration are separate keys for the launch below.
         final Long dur = current != null ? current.k : null;
         Integer keyBox = refreshKey;
         p.U(453107578);
         boolean refreshChanged = p.g(hdr) | p.h(context);
         Object refreshValue = p.K();
         if(refreshChanged || refreshValue == empty) {
            refreshValue = new AccessRefresh(hdr, context, null);
            p.e0(refreshValue);
         }

         a3.e_2 refresh = (a3.e_2)refreshValue;
         p.p(false);
         S2.i_2 coroutineContext = p.b.h();
         boolean accessKeyChanged = p.f(hasAccess);
         boolean durChanged = p.f(dur) | accessKeyChanged;
         // Because every | here is non-short-circuit, all three comparisons run each pass in the
         // same order; any one differing builds a new J.U_2 from p.b.h() and the AccessRefresh
         // object.
         boolean anyKeyChanged = p.f(keyBox) | durChanged;
         Object launchValue = p.K();
         // Restarts the refresh whenever access, duration or the refresh key change.
         if(anyKeyChanged || launchValue == empty) {
            launchValue = new J.U_2(coroutineContext, refresh);
            p.e0(launchValue);
         }

         J.U_2 launched = (J.U_2)launchValue;
         // The setting string is used only as the effect key; SettingEffect's constructor receives
         // just the context.
         String setting = (String)J.d_2.u(L2.x_2.h, p).getValue();
         p.U(453113406);
         boolean settingContextChanged = p.h(context);
         Object settingEffectValue = p.K();
         if(settingContextChanged || settingEffectValue == empty) {
            settingEffectValue = new SettingEffect(context, null);
            p.e0(settingEffectValue);
         }

         a3.e_2 settingEffect = (a3.e_2)settingEffectValue;
         p.p(false);
         J.d_2.e(p, settingEffect, setting);
         // Integer division buckets the library size by five, so LibraryEffect's key changes only
         // across multiples of five: sizes 0–4 give 0, 5–9 give 1, and going from 9 to 10 moves it
         // to 2.
         Integer libraryBucket = ((L2.l0_2)libState.getValue()).d.size() / 5;
         p.U(453117019);
         boolean libraryContextChanged = p.h(context);
         Object libraryEffectValue = p.K();
         if(libraryContextChanged || libraryEffectValue == empty) {
            libraryEffectValue = new LibraryEffect(context, null);
            p.e0(libraryEffectValue);
         }

         a3.e_2 libraryEffect = (a3.e_2)libraryEffectValue;
         p.p(false);
         J.d_2.e(p, libraryEffect, libraryBucket);
         p.U(453120187);
         boolean startupContextChanged = p.h(context);
         Object startupEffectValue = p.K();
         if(startupContextChanged || startupEffectValue == empty) {
            startupEffectValue = new StartupEffect(context, null);
            p.e0(startupEffectValue);
         }

         a3.e_2 startupEffect = (a3.e_2)startupEffectValue;
         p.p(false);
         // Keyed on the constant unit, so the key never varies and only a context change rebuilds
         // the StartupEffect object.
         J.d_2.e(p, startupEffect, unit);
         J.d0_2 tabRequest = J.d_2.u(TabRequests.requested, p);
         String requested = (String)tabRequest.getValue();
         p.U(453124882);
         boolean requestChanged = p.f(tabRequest) | p.f(navigator);
         Object requestEffectValue = p.K();
         if(requestChanged || requestEffectValue == empty) {
            // The requested string is the effect key, while TabRequestEffect holds the holder and
            // the navigator; it is rebuilt when either of those differs by p.f.
            requestEffectValue = new TabRequestEffect(tabRequest, navigator, null);
            p.e0(requestEffectValue);
         }

         a3.e_2 requestEffect = (a3.e_2)requestEffectValue;
         p.p(false);
         J.d_2.e(p, requestEffect, requested);
         // False only on tab 0; l0.c_2.a receives this flag together with TabReset(navigator, 0).
         boolean notFirstTab = navigator.j() != 0;
         p.U(453128124);
         boolean navigatorChanged = p.f(navigator);
         Object backValue = p.K();
         if(navigatorChanged || backValue == empty) {
            backValue = new TabReset(navigator, 0);
            p.e0(backValue);
         }

         a3.a_2 onBack = (a3.a_2)backValue;
         p.p(false);
         l0.c_2.a(notFirstTab, onBack, p, 0, 0);
         int tab = navigator.j();
         L2.P0_2 nowPlayingValue = (L2.P0_2)onp.getValue();
         L2.l0_2 library = (L2.l0_2)libState.getValue();
         // Built anew each pass from the .a field of each animated colour, so HomeContent gets the
         // current animated values rather than the palette target.
         Palette animated = new Palette(((c0.t_2)colorA.getValue()).a, ((c0.t_2)colorB.getValue()).a, ((c0.t_2)colorC.getValue()).a, ((c0.t_2)accentColor.getValue()).a);
         p.U(453130653);
         boolean navigatorChangedForTab = p.f(navigator);
         Object onTabValue = p.K();
         if(navigatorChangedForTab || onTabValue == empty) {
            onTabValue = new TabSelect(navigator, 0);
            p.e0(onTabValue);
         }

         a3.c_2 onTab = (a3.c_2)onTabValue;
         p.p(false);
         // Passing 0 as changed leaves every slot unset, so HomeContent compares all seven
         // arguments itself.
         HomeContent(tab, hdr, nowPlayingValue, library, animated, time, onTab, p, 0);
      }

      J.u0_2 scope = p.t();
      if(scope != null) {
         // IntRestart keeps the same changed value this call received.
         scope.d = new IntRestart(changed, 0);
      }

   }

   /**
    * Draws the tab strip: a gradient backdrop, a bar tabs.size() × 76 wide, a glow offset under
    * the selected index, and one clickable cell per tab that reaches onSelect through TabClick.
    */
   public static final void TabBar(final int selectedIndex, final long timeMs, final a3.c_2 onSelect, J.p_2 p, final int changed) {
      V.l_2 modifier = V.l_2.a;
      p.W(-483539678);
      int dirty;
      // Each argument owns three bits of changed; when its slot is 0 the value is compared here,
      // and the slot becomes 4 if p.d(selectedIndex) is true or 2 if false. selectedIndex uses
      // bits 0–2.
      if((changed & 6) == 0) {
         dirty = (p.d(selectedIndex)?4:2) | changed;
      } else {
         dirty = changed;
      }

      // timeMs owns bits 3–5: 32 when p.e is true, 16 otherwise.
      if((changed & 48) == 0) {
         dirty |= p.e(timeMs)?32:16;
      }

      // The local modifier V.l_2.a is not a parameter but still occupies the third slot, 256 or
      // 128.
      if((changed & 384) == 0) {
         dirty |= p.f(modifier)?256:128;
      }

      // onSelect takes bits 9–11, 2048 or 1024.
      int flags = (changed & 3072) == 0?(dirty | (p.h(onSelect)?2048:1024)):dirty;
      // Mask 1171 is 1+2+16+128+1024, bit 0 plus the lower mark of each slot. It equals 1170 only
      // when the slots hold 2, 16, 128 and 1024 and bit 0 is clear; any slot holding 4, 32, 256 or
      // 2048 fails the test, and then the body runs.
      if((flags & 1171) == 1170 && p.B()) {
         p.P();
      } else {
         j0.a_2 haptics = (j0.a_2)p.k(u0.i0_2.j);
         // Cell width. The glow target is selectedIndex × 76, so index 2 gives 152.
         float tabH = 76;
         o.S_2 indSpec = o.e_2.k(0.62F, 320.0F, null, 4);
         o.S_2 defaultSpec = o.h.a_3;
         // The glow offset is animated toward that target with indSpec under the label glow.
         final J.Y0_2 glow = o.h.b(new O0.e_2(selectedIndex * tabH), o.m0_2.c, indSpec, null, "glow", null, p, 24960, 8);
         V.o_2 fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
         // Four stops placed at 0, 0.3, 0.55 and 1 pair AppColors.background passed through
         // c0.t_2.b with 0, 0.88 and 0.97, ending with the plain background.
         O2.g_2[] stops = new O2.g_2[4];
         long background = AppColors.background;
         stops[0] = new O2.g_2(0.0F, new c0.t_2(c0.t_2.b(background, 0.0F)));
         stops[1] = new O2.g_2(0.3F, new c0.t_2(c0.t_2.b(background, 0.88F)));
         stops[2] = new O2.g_2(0.55F, new c0.t_2(c0.t_2.b(background, 0.97F)));
         stops[3] = new O2.g_2(1.0F, new c0.t_2(background));
         V.o_2 bg = androidx.compose.foundation.layout.c_2.d(t.b_2.g(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(fullWidth, B1.C_2.Q(stops)), 0.0F, 26, 0.0F, 0.0F, 13)), headerHeight);
         r0.E outerPolicy = t.n_2.e(V.b_2.o, false);
         // The node pattern repeated below reads p.P and p.m() and resolves the modifier. It opens
         // with p.Y(), then calls p.l(factory) when p.O is true or p.h0() otherwise, and sets
         // policy, locals, hash and modifier. The hash setter runs only when p.O is true or p.K()
         // differs from the hash.
         int outerHash = p.P;
         J.o0_2 outerLocals = p.m();
         V.o_2 outerModifier = V.a_2.d(p, bg);
         t0.n_2 factory = t0.i_2.b;
         p.Y();
         if(p.O) {
            p.l(factory);
         } else {
            p.h0();
         }

         t0.h setPolicy = t0.i_2.e;
         J.d_2.U(p, setPolicy, outerPolicy);
         t0.h setLocals = t0.i_2.d;
         J.d_2.U(p, setLocals, outerLocals);
         t0.h setHash = t0.i_2.f;
         if(p.O || !b3.i_2.a(p.K(), outerHash)) {
            A3.StringBuilderUtils.q(outerHash, p, outerHash, setHash);
         }

         t0.h setModifier = t0.i_2.c;
         J.d_2.U(p, setModifier, outerModifier);
         List tabList = tabs;
         // The inner bar is tabs.size() × tabH wide, so each added tab widens it by 76 and cell
         // positions still match the glow offsets.
         V.o_2 barWidth = androidx.compose.foundation.layout.c_2.k(modifier, tabList.size() * tabH);
         FillElement fillHeight = androidx.compose.foundation.layout.c_2.b;
         V.o_2 barModifier = barWidth.e(fillHeight);
         r0.E innerPolicy = t.n_2.e(V.b_2.k, false);
         int innerHash = p.P;
         J.o0_2 innerLocals = p.m();
         V.o_2 innerModifier = V.a_2.d(p, barModifier);
         p.Y();
         if(p.O) {
            p.l(factory);
         } else {
            p.h0();
         }

         J.d_2.U(p, setPolicy, innerPolicy);
         J.d_2.U(p, setLocals, innerLocals);
         if(p.O || !b3.i_2.a(p.K(), innerHash)) {
            A3.StringBuilderUtils.q(innerHash, p, innerHash, setHash);
         }

         J.d_2.U(p, setModifier, innerModifier);
         // The glow slides under the selected tab.
         V.o_2 indicator = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.a_2.d(modifier, ((O0.e_2)glow.getValue()).k, 0), tabH).e(fillHeight);
         p.U(-2013298004);
         // Reads timeMs's slot from flags instead of comparing again: 32 in bits 3–5 means timeMs
         // was marked changed, so a new GlowDraw captures the new value.
         boolean timeChanged = (flags & 112) == 32;
         Object glowDrawValue = p.K();
         J.X_2 empty = J.l_2.a;
         if(timeChanged || glowDrawValue == empty) {
            glowDrawValue = new GlowDraw(timeMs);
            p.e0(glowDrawValue);
         }

         a3.c_2 drawGlow = (a3.c_2)glowDrawValue;
         p.p(false);
         d3.a_2.b(indicator, drawGlow, p, 0);
         FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
         // The row fills the inner bar, and cells are emitted into it in list order, each tabH
         // wide; that is why cell idx sits at idx × 76, the offset the glow targets.
         t.N_2 rowPolicy = t.M_2.a(t.i_2.a, V.b_2.t, p, 0);
         int rowHash = p.P;
         J.o0_2 rowLocals = p.m();
         V.o_2 rowModifier = V.a_2.d(p, fillMax);
         p.Y();
         if(p.O) {
            p.l(factory);
         } else {
            p.h0();
         }

         J.d_2.U(p, setPolicy, rowPolicy);
         J.d_2.U(p, setLocals, rowLocals);
         if(p.O || !b3.i_2.a(p.K(), rowHash)) {
            A3.StringBuilderUtils.q(rowHash, p, rowHash, setHash);
         }

         J.d_2.U(p, setModifier, rowModifier);
         p.U(247110773);
         Iterator iterator = tabList.iterator();

         int idx = 0;
         while(iterator.hasNext()) {
            Object item = iterator.next();
            // idx can only become negative by overflowing past Integer.MAX_VALUE. In that case
            // P2.CollectionsKt2.p0() is called, and if it returns, throw null raises a
            // NullPointerException.
            int next = idx + 1;
            if(idx < 0) {
               P2.CollectionsKt2.p0();
               throw null;
            }

            O2.g_2 pair = (O2.g_2)item;
            TabKind kind1 = (TabKind)pair.k;
            String label1 = (String)pair.l;
            boolean selected;
            // Exactly one cell is selected when selectedIndex is 0–2. Any other value selects
            // none, while the glow still moves to selectedIndex × 76.
            if(idx == selectedIndex) {
               selected = true;
            } else {
               selected = false;
            }

            // Animated toward 1.0 for the selected cell and 0.0 otherwise; this one fraction
            // drives the icon tint, the label colour and both SelectionLayer objects.
            J.Y0_2 color = o.h.a(selected?1.0F:0.0F, o.e_2.l(260, 0, null, 6), "sel", p);
            V.o_2 cell = androidx.compose.foundation.layout.c_2.k(modifier, tabH).e(androidx.compose.foundation.layout.c_2.b);
            p.U(787599598);
            // One interaction source per cell, created the first time p.K() yields the empty
            // marker and reused after that.
            Object interactionsValue = p.K();
            if(interactionsValue == empty) {
               interactionsValue = new s.i_2();
               p.e0(interactionsValue);
            }

            s.i_2 interactions = (s.i_2)interactionsValue;
            p.p(false);
            p.U(787602932);
            // The keys are the selection flag, haptics, onSelect's slot and idx; (flags & 7168) ==
            // 2048 holds only when onSelect was marked changed. The single | keeps every p call
            // running on each pass.
            boolean clickChanged = p.g(selected) | p.h(haptics) | (flags & 7168) == 2048 | p.d(idx);
            Object clickValue = p.K();
            if(clickChanged || clickValue == empty) {
               clickValue = new TabClick(selected, haptics, onSelect, idx);
               p.e0(clickValue);
            }

            a3.a_2 onClick = (a3.a_2)clickValue;
            p.p(false);
            V.o_2 clickable = androidx.compose.foundation.a_2.d(cell, interactions, null, true, null, null, onClick);
            V.e_2 centered = V.b_2.w;
            t.v_2 cellPolicy = t.t_2.a(t.i_2.c, centered, p, 54);
            int cellHash = p.P;
            J.o0_2 cellLocals = p.m();
            V.o_2 cellModifier = V.a_2.d(p, clickable);
            p.Y();
            if(p.O) {
               p.l(factory);
            } else {
               p.h0();
            }

            J.d_2.U(p, setPolicy, cellPolicy);
            J.d_2.U(p, setLocals, cellLocals);
            if(p.O || !b3.i_2.a(p.K(), cellHash)) {
               A3.StringBuilderUtils.q(cellHash, p, cellHash, setHash);
            }

            J.d_2.U(p, setModifier, cellModifier);
            long muted = AppColors.textMuted;
            long primary = AppColors.textPrimary;
            long tint = c0.o_2.v(muted, primary, ((Number)color.getValue()).floatValue());
            V.o_2 iconSize = androidx.compose.foundation.layout.c_2.h(modifier, 22);
            p.U(-56938733);
            boolean iconColorChanged = p.f(color);
            Object iconLayerValue = p.K();
            if(iconColorChanged || iconLayerValue == empty) {
               // Variant 0 of SelectionLayer serves the icon and variant 1 the label, both over
               // the same color holder; each is rebuilt only when that holder differs by p.f.
               iconLayerValue = new SelectionLayer(color, 0);
               p.e0(iconLayerValue);
            }

            a3.c_2 iconLayer = (a3.c_2)iconLayerValue;
            p.p(false);
            d3.a_2.f(kind1, tint, androidx.compose.ui.graphics.a_2.a(iconSize, iconLayer), p, 0);
            long labelSize = B3.d_2.E(11);
            H0.k_2 medium = H0.k_2.n;
            // The label colour is AppColors.textPrimary passed through c0.t_2.b with the selection
            // fraction, and it is recomputed every pass while the fraction moves.
            long labelColor = c0.t_2.b(primary, ((Number)color.getValue()).floatValue());
            V.o_2 labelPadding = androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 2, 0.0F, 0.0F, 13);
            p.U(-56927833);
            boolean labelColorChanged = p.f(color);
            Object labelLayerValue = p.K();
            if(labelColorChanged || labelLayerValue == empty) {
               labelLayerValue = new SelectionLayer(color, 1);
               p.e0(labelLayerValue);
            }

            a3.c_2 labelLayer = (a3.c_2)labelLayerValue;
            p.p(false);
            G.x_2.b(label1, androidx.compose.ui.graphics.a_2.a(labelPadding, labelLayer), labelColor, labelSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p, 199680, 0, 131024);
            // Closes this cell's node before idx advances.
            p.p(true);
            idx = next;
         }

         // p.p(false) closes the p.U(247110773) group opened before the loop; the three p.p(true)
         // calls then close the row, the inner bar and the outer strip, in that order.
         p.p(false);
         p.p(true);
         p.p(true);
         p.p(true);
      }

      J.u0_2 scope = p.t();
      if(scope != null) {
         // Built from the original changed bits, not the computed flags.
         scope.d = new TabBarRestart(selectedIndex, timeMs, onSelect, changed, 0);
      }

   }

   /**
    * Draws the page shown before access is granted: a visual driven by time, a title and subtitle,
    * step 1 pointing to the access action, step 2 depending on the apps L2.i1_2.g finds, and a
    * hint line.
    */
   public static final void SetupPage(final J.g0_2 time, J.p_2 p, int changed) {
      p.W(-199421535);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (p.f(time)?4:2) | changed;
      } else {
         dirty = changed;
      }

      // Only time has a slot here, so (dirty & 3) == 2 means time is unchanged and bit 0 is clear.
      if((dirty & 3) == 2 && p.B()) {
         p.P();
      } else {
         Context context = (Context)p.k(AndroidCompositionLocals_androidKt.b);
         int refreshKey = l0.c_2.J(p);
         p.U(1648409908);
         boolean keyChanged = p.d(refreshKey);
         Object appsValue = p.K();
         J.X_2 empty = J.l_2.a;
         // The app list is recomputed from the context only when the refresh key changes, the same
         // key that gates HomeScreen's access check.
         if(keyChanged || appsValue == empty) {
            appsValue = L2.i1_2.g(context);
            p.e0(appsValue);
         }

         List apps = (List)appsValue;
         p.p(false);
         V.l_2 modifier = V.l_2.a;
         V.o_2 column = androidx.compose.foundation.layout.a_2.g(B3.l_2.h0(t.b_2.g(t.b_2.h(androidx.compose.foundation.layout.c_2.c)), B3.l_2.a0(p)), 24, 0.0F, 2);
         V.e_2 centered = V.b_2.w;
         t.v_2 columnPolicy = t.t_2.a(t.i_2.b, centered, p, 48);
         int columnHash = p.P;
         J.o0_2 columnLocals = p.m();
         V.o_2 columnModifier = V.a_2.d(p, column);
         t0.n_2 factory = t0.i_2.b;
         p.Y();
         if(p.O) {
            p.l(factory);
         } else {
            p.h0();
         }

         J.d_2.U(p, t0.i_2.e, columnPolicy);
         J.d_2.U(p, t0.i_2.d, columnLocals);
         t0.h setHash = t0.i_2.f;
         if(p.O || !b3.i_2.a(p.K(), columnHash)) {
            A3.StringBuilderUtils.q(columnHash, p, columnHash, setHash);
         }

         J.d_2.U(p, t0.i_2.c, columnModifier);
         V.o_2 visualSize = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 300);
         p.U(1601892306);
         Object visualClickValue = p.K();
         if(visualClickValue == empty) {
            visualClickValue = new StaticLambda(1);
            p.e0(visualClickValue);
         }

         a3.a_2 visualClick = (a3.a_2)visualClickValue;
         p.p(false);
         // dirty << 3 & 112 moves time's slot from bits 0–2 into bits 3–5, the second argument's
         // slot; for example dirty 4 becomes 32, and 390 supplies bits for the first and third
         // slots.
         B3.l_2.g(visualSize, time, visualClick, 0L, p, dirty << 3 & 112 | 390, 8);
         H0.m_2 titleFont = AppColors.titleFont;
         long titleSize = B3.d_2.E(40);
         H0.k_2 bold = H0.k_2.o;
         G.x_2.b("\u5fae\u5149", null, AppColors.textPrimary, titleSize, null, bold, titleFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, p, 1772934, 0, 130962);
         long subtitleSize = B3.d_2.E(16);
         long secondary = AppColors.textSecondary;
         G.x_2.b("\u61c2\u4f60\u6b64\u523b\u7684\u542c\u6b4c\u4f19\u4f34", androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 6, 0.0F, 0.0F, 13), secondary, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p, 3510, 0, 131056);
         float gap = 32;
         t.b_2.b(p, androidx.compose.foundation.layout.c_2.d(modifier, gap));
         p.U(1601905087);
         boolean contextChanged = p.h(context);
         Object openAccessValue = p.K();
         if(contextChanged || openAccessValue == empty) {
            openAccessValue = new SetupActions(context, 0);
            p.e0(openAccessValue);
         }

         a3.a_2 openAccess = (a3.a_2)openAccessValue;
         p.p(false);
         // Step 1 is always passed done false and a non-empty action, so its badge shows the step
         // number and its button always appears.
         SetupStep("1", "\u8bfb\u53d6\u6b63\u5728\u64ad\u653e", "\u5f00\u300c\u901a\u77e5\u4f7f\u7528\u6743\u300d\uff0c\u5fae\u5149\u624d\u77e5\u9053\u5728\u653e\u4ec0\u4e48\u3002\u53ea\u8bfb\u64ad\u653e\u4fe1\u606f\u3002", false, "\u53bb\u5f00\u542f", openAccess, p, 28086);
         t.b_2.b(p, androidx.compose.foundation.layout.c_2.d(modifier, 12));
         String title;
         // With apps present, step 2 gets done true and an empty action, so SetupStep shows a
         // check mark and no button; with none, it gets done false and a non-empty action wired to
         // SetupActions(context, 1).
         if(!apps.isEmpty()) {
            title = "\u97f3\u4e50 App \u5df2\u5c31\u7eea";
         } else {
            title = "\u4e0d\u88c5\u97f3\u4e50 App \u4e5f\u884c";
         }

         String body;
         if(!apps.isEmpty()) {
            // Collects the c field of each L2.X0_2 in list order; P2.CollectionsKt.x0 and F0 then
            // join the names with a separator before a fixed suffix is appended.
            ArrayList names = new ArrayList(P2.CollectionsKt3.q0(apps));
            Iterator iterator = apps.iterator();

            while(iterator.hasNext()) {
               names.add(((L2.X0_2)iterator.next()).c);
            }

            body = P2.CollectionsKt.F0(P2.CollectionsKt.x0(names), "\u3001", null, null, null, 62).concat("\uff0c\u90fd\u80fd\u966a\u7740\u542c");
         } else {
            body = "\u5fae\u5149\u81ea\u5e26\u514d\u8d39\u66f2\u5e93\u548c\u7535\u53f0\uff1b\u88c5\u4e86\u7f51\u6613\u4e91\u80fd\u540c\u6b65\u4f60\u7684\u6b4c\u5355";
         }

         boolean done = !apps.isEmpty();
         String action;
         if(!apps.isEmpty()) {
            action = "";
         } else {
            action = "\u53bb\u4e0b\u8f7d";
         }

         p.U(1601920676);
         boolean downloadContextChanged = p.h(context);
         Object downloadValue = p.K();
         if(downloadContextChanged || downloadValue == empty) {
            downloadValue = new SetupActions(context, 1);
            p.e0(downloadValue);
         }

         a3.a_2 download = (a3.a_2)downloadValue;
         p.p(false);
         SetupStep("2", title, body, done, action, download, p, 6);
         long hintSize = B3.d_2.E(12);
         long muted = AppColors.textMuted;
         G.x_2.b("\u7c92\u5b50\u9891\u8c31\u3001\u60ac\u6d6e\u5149\u7403\u5728\u8bbe\u7f6e\u91cc", androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 20, 0.0F, gap, 5), muted, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p, 3510, 0, 131056);
         p.p(true);
      }

      J.u0_2 scope = p.t();
      if(scope != null) {
         scope.d = new SetupPageRestart(time, changed, 0);
      }

   }

   /**
    * Lays out the screen in one full-size box. d3.a_2.a and B3.l_2.f draw the backdrop from pal
    * and time, and then come either SetupPage when hdr is false, or tab content from B3.l_2.d over
    * TabPages plus an overlay holding TabOverlay.
    */
   public static final void HomeContent(final int tabIndex, final boolean hdr, final L2.P0_2 onp, final L2.l0_2 lib, final Palette pal, final J.g0_2 time, a3.c_2 onTab, J.p_2 p, int changed) {
      p.W(-1632326489);
      int dirty;
      // Seven slots: tabIndex 4/2, hdr 32/16, onp 256/128, lib 2048/1024, pal 16384/8192, time
      // 131072/65536, onTab 1048576/524288.
      if((changed & 6) == 0) {
         dirty = (p.d(tabIndex)?4:2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 48) == 0) {
         dirty |= p.g(hdr)?32:16;
      }

      if((changed & 384) == 0) {
         dirty |= p.h(onp)?256:128;
      }

      if((changed & 3072) == 0) {
         dirty |= p.h(lib)?2048:1024;
      }

      if((changed & 24576) == 0) {
         dirty |= p.f(pal)?16384:8192;
      }

      if((196608 & changed) == 0) {
         dirty |= p.f(time)?131072:65536;
      }

      int flags = (1572864 & changed) == 0?(dirty | (p.h(onTab)?1048576:524288)):dirty;
      // 599187 is bit 0 plus the lower mark of all seven slots; matching 599186 means every slot
      // is unchanged and bit 0 is clear.
      if((flags & 599187) == 599186 && p.B()) {
         p.P();
      } else {
         V.l_2 modifier = V.l_2.a;
         FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
         r0.E boxPolicy = t.n_2.e(V.b_2.k, false);
         int boxHash = p.P;
         J.o0_2 boxLocals = p.m();
         V.o_2 boxModifier = V.a_2.d(p, fillMax);
         t0.n_2 factory = t0.i_2.b;
         p.Y();
         if(p.O) {
            p.l(factory);
         } else {
            p.h0();
         }

         J.d_2.U(p, t0.i_2.e, boxPolicy);
         J.d_2.U(p, t0.i_2.d, boxLocals);
         t0.h setHash = t0.i_2.f;
         if(p.O || !b3.i_2.a(p.K(), boxHash)) {
            A3.StringBuilderUtils.q(boxHash, p, boxHash, setHash);
         }

         J.d_2.U(p, t0.i_2.c, boxModifier);
         androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
         p.U(-444013288);
         // flags >> 12 moves pal's slot (bits 12–14) to 0–2 and time's slot (bits 15–17) to 3–5.
         // For example, pal changed gives 16384 >> 12 = 4 and time changed gives 131072 >> 12 =
         // 32, matching the first two arguments of both backdrop calls.
         int shifted = flags >> 12;
         int timeBits = shifted & 112;
         d3.a_2.a(pal, time, fillMax, p, shifted & 14 | 384 | timeBits);
         B3.l_2.f(fillMax, time, 28, p, timeBits | 390);
         // Closed in each branch before the outer group: the setup branch closes both with two
         // p.p(false), while the tab branch closes this one at once and the outer one after the
         // overlay.
         p.U(401321551);
         // Without access the setup page is shown instead of the tabs.
         if(!hdr) {
            // flags >> 15 & 14 moves time's slot into SetupPage's only slot, bits 0–2, so 131072
            // becomes 4.
            SetupPage(time, p, flags >> 15 & 14);
            p.p(false);
            p.p(false);
         } else {
            p.p(false);
            // flags & 14 forwards tabIndex's own slot, since it is the first argument in both
            // calls.
            B3.l_2.d(tabIndex, null, o.e_2.l(260, 0, null, 6), "tab", R.f_2.b(-1282225765, new TabPages(onp, pal, time, onTab, lib), p), p, flags & 14 | 28032, 2);
            // With three tabs the index is 0–2, so showBar is true for every index from tabs and
            // false only for index 3.
            boolean showBar = tabIndex != 3;
            V.o_2 barAlign = boxScope.a(modifier, V.b_2.r);
            n.z_2 enter = n.u_2.a(o.e_2.l(200, 0, null, 6), 2);
            o.A_2 exit = o.e_2.l(160, 0, null, 6);
            // 2 & 1 is 0, so fadeSpec is always exit.
            o.A_2 fadeSpec = (2 & 1) != 0?o.e_2.k(0.0F, 400.0F, null, 5):exit;
            androidx.compose.animation.a_2.b(showBar, barAlign, enter, new n.A_2(new n.H_2(new n.B_2(0.0F, fadeSpec), null, false, null, 62)), null, R.f_2.b(204801673, new TabOverlay(tabIndex, pal, onTab), p), p, 200064);
            p.p(false);
         }

         p.p(true);
      }

      J.u0_2 scope = p.t();
      if(scope != null) {
         scope.d = new ContentRestart(tabIndex, hdr, onp, lib, pal, time, onTab, changed);
      }

   }

   /**
    * Draws one setup card: a round badge, a weighted text column with title and body, and a
    * gradient pill button only when action is non-empty.
    */
   public static final void SetupStep(final String step, final String title, final String body, final boolean done, final String action, final a3.a_2 onAction, J.p_2 p, int changed) {
      p.W(351291909);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (p.f(step)?4:2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 48) == 0) {
         dirty |= p.f(title)?32:16;
      }

      if((changed & 384) == 0) {
         dirty |= p.f(body)?256:128;
      }

      if((changed & 3072) == 0) {
         dirty |= p.g(done)?2048:1024;
      }

      if((changed & 24576) == 0) {
         dirty |= p.f(action)?16384:8192;
      }

      // Six slots: step, title, body, done, action, onAction. 74899 is bit 0 plus the lower mark
      // of each slot, so the same all-unchanged test is made against 74898.
      int flags = (196608 & changed) == 0?(dirty | (p.h(onAction)?131072:65536)):dirty;
      if((flags & 74899) == 74898 && p.B()) {
         p.P();
      } else {
         V.l_2 modifier = V.l_2.a;
         V.o_2 card = androidx.compose.foundation.layout.a_2.e(d3.a_2.E(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 22, 6), 18);
         V.f_2 centerVertically = V.b_2.u;
         t.N_2 rowPolicy = t.M_2.a(t.i_2.a, centerVertically, p, 48);
         int rowHash = p.P;
         J.o0_2 rowLocals = p.m();
         V.o_2 rowModifier = V.a_2.d(p, card);
         t0.n_2 factory = t0.i_2.b;
         p.Y();
         if(p.O) {
            p.l(factory);
         } else {
            p.h0();
         }

         t0.h setPolicy = t0.i_2.e;
         J.d_2.U(p, setPolicy, rowPolicy);
         t0.h setLocals = t0.i_2.d;
         J.d_2.U(p, setLocals, rowLocals);
         t0.h setHash = t0.i_2.f;
         if(p.O || !b3.i_2.a(p.K(), rowHash)) {
            A3.StringBuilderUtils.q(rowHash, p, rowHash, setHash);
         }

         t0.h setModifier = t0.i_2.c;
         J.d_2.U(p, setModifier, rowModifier);
         V.o_2 badge = android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifier, 30), y.e_2.a);
         long badgeColor;
         float badgeAlpha;
         // done switches the badge to AppColors.success at 0.18, with a check mark in the same
         // colour; otherwise it uses accent at 0.16 and shows the step string.
         if(done) {
            badgeColor = AppColors.success;
            badgeAlpha = 0.18F;
         } else {
            badgeColor = AppColors.accent;
            badgeAlpha = 0.16F;
         }

         V.o_2 badgeBackground = androidx.compose.foundation.a_2.b(badge, c0.t_2.b(badgeColor, badgeAlpha), c0.o_2.a_3);
         r0.E badgePolicy = t.n_2.e(V.b_2.o, false);
         int badgeHash = p.P;
         J.o0_2 badgeLocals = p.m();
         V.o_2 badgeModifier = V.a_2.d(p, badgeBackground);
         p.Y();
         if(p.O) {
            p.l(factory);
         } else {
            p.h0();
         }

         J.d_2.U(p, setPolicy, badgePolicy);
         J.d_2.U(p, setLocals, badgeLocals);
         if(p.O || !b3.i_2.a(p.K(), badgeHash)) {
            A3.StringBuilderUtils.q(badgeHash, p, badgeHash, setHash);
         }

         J.d_2.U(p, setModifier, badgeModifier);
         String badgeText = done?"\u2713":step;
         long badgeTextColor = done?AppColors.success:AppColors.accent;
         long badgeTextSize = B3.d_2.E(14);
         H0.k_2 bold = H0.k_2.o;
         G.x_2.b(badgeText, null, badgeTextColor, badgeTextSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p, 199680, 0, 131026);
         p.p(true);
         V.o_2 weighted = t.O_2.g(modifier);
         float padding = 14;
         V.o_2 textColumn = androidx.compose.foundation.layout.a_2.g(weighted, padding, 0.0F, 2);
         t.v_2 columnPolicy = t.t_2.a(t.i_2.c, V.b_2.v, p, 6);
         int columnHash = p.P;
         J.o0_2 columnLocals = p.m();
         V.o_2 columnModifier = V.a_2.d(p, textColumn);
         p.Y();
         if(p.O) {
            p.l(factory);
         } else {
            p.h0();
         }

         J.d_2.U(p, setPolicy, columnPolicy);
         J.d_2.U(p, setLocals, columnLocals);
         if(p.O || !b3.i_2.a(p.K(), columnHash)) {
            A3.StringBuilderUtils.q(columnHash, p, columnHash, setHash);
         }

         J.d_2.U(p, setModifier, columnModifier);
         long titleSize = B3.d_2.E(15);
         // flags >> 3 & 14 moves title's slot (bits 3–5) into the first slot of the text call; the
         // body call below does the same with >> 6.
         G.x_2.b(title, null, AppColors.textPrimary, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p, flags >> 3 & 14 | 200064, 0, 131026);
         long bodySize = B3.d_2.C(12.5);
         long secondary = AppColors.textSecondary;
         G.x_2.b(body, androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 4, 0.0F, 0.0F, 13), secondary, bodySize, null, null, null, 0L, null, null, B3.d_2.E(18), 0, false, 0, 0, null, null, p, flags >> 6 & 14 | 3504, 6, 130032);
         p.p(true);
         p.U(813151953);
         // An empty action hides the button entirely, which is how SetupPage's step 2 loses its
         // button once apps are found.
         if(action.length() > 0) {
            V.o_2 pill = android.support.v4.media.session.b_2.B(modifier, y.e_2.a(999));
            c0.t_2[] gradient = new c0.t_2[2];
            gradient[0] = new c0.t_2(c0.o_2.d(4294355846L));
            gradient[1] = new c0.t_2(AppColors.accent);
            List gradientColors = P2.CollectionsKt2.m0(gradient);
            V.o_2 button = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.a(pill, new c0.B_2(gradientColors, null, 0L, 9187343241974906880L, 0)), false, null, onAction, 7), padding, 8);
            r0.E buttonPolicy = t.n_2.e(V.b_2.k, false);
            int buttonHash = p.P;
            J.o0_2 buttonLocals = p.m();
            V.o_2 buttonModifier = V.a_2.d(p, button);
            p.Y();
            if(p.O) {
               p.l(factory);
            } else {
               p.h0();
            }

            J.d_2.U(p, setPolicy, buttonPolicy);
            J.d_2.U(p, setLocals, buttonLocals);
            if(p.O || !b3.i_2.a(p.K(), buttonHash)) {
               A3.StringBuilderUtils.q(buttonHash, p, buttonHash, setHash);
            }

            J.d_2.U(p, setModifier, buttonModifier);
            // flags >> 12 & 14 forwards action's slot, bits 12–14, as the first slot of the text
            // call.
            G.x_2.b(action, null, c0.t_2.c, B3.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p, flags >> 12 & 14 | 3456, 0, 131058);
            p.p(true);
         }

         // Closes the p.U(813151953) group whether or not the button was drawn, so it has to stay
         // outside the if; p.p(true) then closes the card row.
         p.p(false);
         p.p(true);
      }

      J.u0_2 scope = p.t();
      if(scope != null) {
         scope.d = new SetupStepRestart(step, title, body, done, action, onAction, changed);
      }

   }
}
