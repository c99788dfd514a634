/*
 * Builds a music app's home screen from static functions that each take a Composer composer p and an
 * int of change bits. HomeScreen gathers state from the Android context and shared holders: an
 * access flag, now-playing and library values, a running float time, a four-colour palette fed by
 * artwork, and a tab navigator. It starts several keyed effects and hands the values to
 * HomeContent. HomeContent draws a shared backdrop, then either SetupPage, whose SetupStep cards
 * lead toward granting access, or the tab pages with an overlay, while TabBar lays out one
 * clickable cell per entry of tabs over a sliding glow. Each p.startReplaceGroup(...) is paired with a later
 * p.endReplaceGroup(), each node opened with p.startReusableNode() is closed with p.endNode(), and each function ends by
 * handing the scope from p.endRestartGroup() an object built from its own arguments.
 */
package app.ui;

import app.core.CoreUtils;
import app.media.util.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import app.music.DjAssistant;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.MediaSessionTracker;
import app.music.MusicLauncher;
import app.music.NowPlaying;
import app.music.PlayerInfo;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.UiCompat;
import app.util.StringBuilderUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.graphics.Bitmap;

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
   public static final List tabs = CollectionsKt.listOf(new Pair[]{new Pair(TabKind.Spark, "\u6b64\u523b"), new Pair(TabKind.Disc, "\u64ad\u653e"), new Pair(TabKind.Stack, "\u66f2\u5e93")});

   /**
    * The resume counter: starts at 0 and grows by one each time the lifecycle owner of the screen
    * resumes (LifecycleResumeObserver, registered through EffectLambda kind 0 and removed when the
    * caller leaves), so checks keyed on it run again when the user comes back to the app.
    */
   public static final int rememberResumeCount(Composer p) {
      LifecycleOwner owner = (LifecycleOwner)p.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
      p.startReplaceGroup(-1950121423);
      Object counterValue = p.rememberedValue();
      if(counterValue == Composer.Companion.getEmpty()) {
         counterValue = SnapshotIntStateKt.mutableIntStateOf(0);
         p.updateRememberedValue(counterValue);
      }

      MutableIntState counter = (MutableIntState)counterValue;
      p.endReplaceGroup();
      p.startReplaceGroup(-1950118063);
      boolean ownerChanged = p.changedInstance(owner);
      Object observeValue = p.rememberedValue();
      if(ownerChanged || observeValue == Composer.Companion.getEmpty()) {
         observeValue = new EffectLambda(owner, 0, counter);
         p.updateRememberedValue(observeValue);
      }

      Function1 observe = (Function1)observeValue;
      p.endReplaceGroup();
      EffectsKt.DisposableEffect(owner, observe, p, 0);
      return counter.getIntValue();
   }

   /**
    * Reads state and starts effects, then leaves all drawing to HomeContent. Unlike the other
    * functions it tests changed as a whole: only when changed is 0 and p.getSkipping() returns true does it
    * run p.skipToGroupEnd() instead of the body.
    */
   public static final void HomeScreen(int changed, Composer p) {
      p.startRestartGroup(441618878);
      if(changed == 0 && p.getSkipping()) {
         p.skipToGroupEnd();
      } else {
         final Context context = (Context)p.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // Key from rememberResumeCount that gates the access check below and is also one of the three keys
         // of the launched refresh.
         int refreshKey = rememberResumeCount(p);
         p.startReplaceGroup(453069528);
         boolean keyChanged = p.changed(refreshKey);
         Object accessValue = p.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The access check is re-run whenever the refresh key changes.
         if(keyChanged || accessValue == empty) {
            // The notification-listener check runs again only on a key change or when p.rememberedValue() gives the Composer.Companion.getEmpty()
            // marker; otherwise the Boolean already returned by p.rememberedValue() is reused.
            accessValue = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
            p.updateRememberedValue(accessValue);
         }

         Boolean hasAccess = (Boolean)accessValue;
         // hasAccess stays boxed because it serves as an effect key, while hdr is the primitive
         // copy passed to HomeContent and to the access callbacks.
         boolean hdr = hasAccess;
         p.endReplaceGroup();
         State onp = SnapshotStateKt.collectAsState(MediaSessionTracker.nowPlayingState, EmptyCoroutineContext.INSTANCE, p, 0, 0);
         State libState = SnapshotStateKt.collectAsState(LibraryManager.state, EmptyCoroutineContext.INSTANCE, p, 0, 0);
         p.startReplaceGroup(-1179250741);
         p.startReplaceGroup(1509986593);
         Object timeValue = p.rememberedValue();
         // The time holder starts at 0.0F and is built only once; TimeTicker wraps this same
         // holder, and its effect is keyed on the constant Unit.INSTANCE, so that key never varies
         // between passes.
         if(timeValue == empty) {
            timeValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
            p.updateRememberedValue(timeValue);
         }

         final MutableFloatState time = (MutableFloatState)timeValue;
         p.endReplaceGroup();
         Unit unit = Unit.INSTANCE;
         p.startReplaceGroup(1509988665);
         Object tickValue = p.rememberedValue();
         if(tickValue == empty) {
            tickValue = new TimeTicker(time, null);
            p.updateRememberedValue(tickValue);
         }

         Function2 tick = (Function2)tickValue;
         p.endReplaceGroup();
         EffectsKt.LaunchedEffect(unit, tick, p, 0);
         p.endReplaceGroup();
         p.startReplaceGroup(453075449);
         Object palValue = p.rememberedValue();
         if(palValue == empty) {
            // The palette holder starts from PaletteDefaults.defaultPalette; CoverBitmapLoaderKt.loadCoverColorBlock is given both
            // onp and this holder, and the four colour animations below read its value.
            palValue = SnapshotStateKt.mutableStateOf(PaletteDefaults.defaultPalette, SnapshotStateKt.structuralEqualityPolicy());
            p.updateRememberedValue(palValue);
         }

         MutableState pal = (MutableState)palValue;
         p.endReplaceGroup();
         NowPlaying nowPlaying = (NowPlaying)onp.getValue();
         // This bitmap is the key for the palette effect, so a new artwork bitmap, or a switch to
         // null when nothing is playing, gives a new key.
         Bitmap bitmap = nowPlaying != null ? nowPlaying.art : null;
         p.startReplaceGroup(453077744);
         boolean onpChanged = p.changed(onp);
         Object paletteEffectValue = p.rememberedValue();
         // The effect object is rebuilt only when the onp holder itself differs by p.changed, not when
         // the value it holds changes; value changes show up through the bitmap key instead.
         if(onpChanged || paletteEffectValue == empty) {
            paletteEffectValue = CoverBitmapLoaderKt.loadCoverColorBlock(onp, pal);
            p.updateRememberedValue(paletteEffectValue);
         }

         Function2 paletteEffect = (Function2)paletteEffectValue;
         p.endReplaceGroup();
         EffectsKt.LaunchedEffect(bitmap, paletteEffect, p, 0);
         // Each palette channel goes to UiCompat.animateColorAsState with the same spec and its own label; HomeContent
         // later receives a MoodPalette made from the current values of these four, not the raw target
         // palette.
         final State colorA = UiCompat.animateColorAsState(((MoodPalette)pal.getValue()).a, AnimationSpecKt.tween(900, 0, EasingKt.getFastOutSlowInEasing()), "a", p, 0);
         final State colorB = UiCompat.animateColorAsState(((MoodPalette)pal.getValue()).b, AnimationSpecKt.tween(900, 0, EasingKt.getFastOutSlowInEasing()), "b", p, 0);
         final State colorC = UiCompat.animateColorAsState(((MoodPalette)pal.getValue()).c, AnimationSpecKt.tween(900, 0, EasingKt.getFastOutSlowInEasing()), "c", p, 0);
         final State accentColor = UiCompat.animateColorAsState(((MoodPalette)pal.getValue()).accent, AnimationSpecKt.tween(900, 0, EasingKt.getFastOutSlowInEasing()), "accent", p, 0);
         Object[] inputs = new Object[0];
         p.startReplaceGroup(453090729);
         Object tabInitValue = p.rememberedValue();
         if(tabInitValue == empty) {
            tabInitValue = new ActionSupplier(0);
            p.updateRememberedValue(tabInitValue);
         }

         Function0 tabInit = (Function0)tabInitValue;
         p.endReplaceGroup();
         // The navigator comes from rememberSaveable with no inputs and ActionSupplier(0) as its initial
         // supplier; navigator.getIntValue() is read as the current tab index throughout.
         MutableIntState navigator = (MutableIntState)RememberSaveableKt.<Object>rememberSaveable(inputs, null, null, (Function0<Object>) tabInit, p, 3072, 6);
         // The effect is keyed on the boxed hasAccess: StaleCacheCheck's effect runs once per
         // entry into composition, and this group, keyed on hasAccess, is entered anew whenever
         // hasAccess changes.
         p.startMovableGroup(453094230, hasAccess);
         StaleCacheCheckKt.StaleCacheCheck(hdr, context, p, 0);
         p.endMovableGroup();
         NowPlaying current = (NowPlaying)onp.getValue();
         // Duration is the now-playing field durationMs, and null when nothing plays; null and each
         // distinct duration are separate keys for the launch below.
         final Long dur = current != null ? Long.valueOf(current.durationMs) : null;
         Integer keyBox = refreshKey;
         // Restarts the refresh whenever access, duration or the refresh key change: this group,
         // keyed on all three, is entered anew and StartupSync's effect runs again.
         p.startMovableGroup(453107578, CollectionsKt.listOf(new Object[]{hasAccess, dur, keyBox}));
         StartupSyncKt.StartupSync(hdr, context, p, 0);
         p.endMovableGroup();
         // The setting string is used only as the effect key; SettingEffect's constructor receives
         // just the context.
         String setting = (String)SnapshotStateKt.collectAsState(DjAssistant.lastAiReplyRef, EmptyCoroutineContext.INSTANCE, p, 0, 0).getValue();
         p.startReplaceGroup(453113406);
         boolean settingContextChanged = p.changedInstance(context);
         Object settingEffectValue = p.rememberedValue();
         if(settingContextChanged || settingEffectValue == empty) {
            settingEffectValue = new NowWidgetUpdateJob(context, null);
            p.updateRememberedValue(settingEffectValue);
         }

         Function2 settingEffect = (Function2)settingEffectValue;
         p.endReplaceGroup();
         EffectsKt.LaunchedEffect(setting, settingEffect, p, 0);
         // Integer division buckets the library size by five, so LibraryEffect's key changes only
         // across multiples of five: sizes 0–4 give 0, 5–9 give 1, and going from 9 to 10 moves it
         // to 2.
         Integer libraryBucket = ((LibState)libState.getValue()).plays.size() / 5;
         p.startReplaceGroup(453117019);
         boolean libraryContextChanged = p.changedInstance(context);
         Object libraryEffectValue = p.rememberedValue();
         if(libraryContextChanged || libraryEffectValue == empty) {
            libraryEffectValue = new RecapWidgetUpdateJob(context, null);
            p.updateRememberedValue(libraryEffectValue);
         }

         Function2 libraryEffect = (Function2)libraryEffectValue;
         p.endReplaceGroup();
         EffectsKt.LaunchedEffect(libraryBucket, libraryEffect, p, 0);
         // Keyed on the constant unit, so ServiceStarter's effect runs once.
         ServiceStarterKt.ServiceStarter(context, p, 0);
         State tabRequest = SnapshotStateKt.collectAsState(ScopeHolder.scope, EmptyCoroutineContext.INSTANCE, p, 0, 0);
         String requested = (String)tabRequest.getValue();
         p.startReplaceGroup(453124882);
         boolean requestChanged = p.changed(tabRequest) | p.changed(navigator);
         Object requestEffectValue = p.rememberedValue();
         if(requestChanged || requestEffectValue == empty) {
            // The requested string is the effect key, while TabRequestEffect holds the holder and
            // the navigator; it is rebuilt when either of those differs by p.changed.
            requestEffectValue = new MomentCheckCoroutine(tabRequest, navigator, null);
            p.updateRememberedValue(requestEffectValue);
         }

         Function2 requestEffect = (Function2)requestEffectValue;
         p.endReplaceGroup();
         EffectsKt.LaunchedEffect(requested, requestEffect, p, 0);
         // False only on tab 0; BackHandler receives this flag together with NavigateAction(navigator, 0).
         boolean notFirstTab = navigator.getIntValue() != 0;
         p.startReplaceGroup(453128124);
         boolean navigatorChanged = p.changed(navigator);
         Object backValue = p.rememberedValue();
         if(navigatorChanged || backValue == empty) {
            backValue = new NavigateAction(navigator, 0);
            p.updateRememberedValue(backValue);
         }

         Function0 onBack = (Function0)backValue;
         p.endReplaceGroup();
         BackHandlerKt.BackHandler(notFirstTab, onBack, p, 0, 0);
         int tab = navigator.getIntValue();
         NowPlaying nowPlayingValue = (NowPlaying)onp.getValue();
         LibState library = (LibState)libState.getValue();
         // Built anew each pass from the getValue() of each animated colour, so HomeContent gets the
         // current animated values rather than the palette target.
         MoodPalette animated = new MoodPalette(UiCompat.colorUnbox((Color)colorA.getValue()), UiCompat.colorUnbox((Color)colorB.getValue()), UiCompat.colorUnbox((Color)colorC.getValue()), UiCompat.colorUnbox((Color)accentColor.getValue()));
         p.startReplaceGroup(453130653);
         boolean navigatorChangedForTab = p.changed(navigator);
         Object onTabValue = p.rememberedValue();
         if(navigatorChangedForTab || onTabValue == empty) {
            onTabValue = new NavigateToIndex(navigator, 0);
            p.updateRememberedValue(onTabValue);
         }

         Function1 onTab = (Function1)onTabValue;
         p.endReplaceGroup();
         // Passing 0 as changed leaves every slot unset, so HomeContent compares all seven
         // arguments itself.
         HomeContent(tab, hdr, nowPlayingValue, library, animated, time, onTab, p, 0);
      }

      ScopeUpdateScope scope = p.endRestartGroup();
      if(scope != null) {
         // ScreenSwitcher keeps the same changed value this call received.
         scope.updateScope(new ScreenSwitcher(changed, 0));
      }

   }

   /**
    * Draws the tab strip: a gradient backdrop, a bar tabs.size() × 76 wide, a glow offset under
    * the selected index, and one clickable cell per tab that reaches onSelect through TabClick.
    */
   public static final void TabBar(final int selectedIndex, final long timeMs, final Function1 onSelect, Composer p, final int changed) {
      Modifier modifier = Modifier.Companion;
      p.startRestartGroup(-483539678);
      int dirty;
      // Each argument owns three bits of changed; when its slot is 0 the value is compared here,
      // and the slot becomes 4 if p.changed(selectedIndex) is true or 2 if false. selectedIndex uses
      // bits 0–2.
      if((changed & 6) == 0) {
         dirty = (p.changed(selectedIndex)?4:2) | changed;
      } else {
         dirty = changed;
      }

      // timeMs owns bits 3–5: 32 when p.changed(timeMs) is true, 16 otherwise.
      if((changed & 48) == 0) {
         dirty |= p.changed(timeMs)?32:16;
      }

      // The local modifier Modifier.Companion is not a parameter but still occupies the third slot, 256 or
      // 128.
      if((changed & 384) == 0) {
         dirty |= p.changed(modifier)?256:128;
      }

      // onSelect takes bits 9–11, 2048 or 1024.
      int flags = (changed & 3072) == 0?(dirty | (p.changedInstance(onSelect)?2048:1024)):dirty;
      // Mask 1171 is 1+2+16+128+1024, bit 0 plus the lower mark of each slot. It equals 1170 only
      // when the slots hold 2, 16, 128 and 1024 and bit 0 is clear; any slot holding 4, 32, 256 or
      // 2048 fails the test, and then the body runs.
      if((flags & 1171) == 1170 && p.getSkipping()) {
         p.skipToGroupEnd();
      } else {
         HapticFeedback haptics = (HapticFeedback)p.consume(CompositionLocalsKt.getLocalHapticFeedback());
         // Cell width. The glow target is selectedIndex × 76, so index 2 gives 152.
         float tabH = 76;
         FiniteAnimationSpec indSpec = AnimationSpecKt.spring(0.62F, 320.0F, null);
         // The glow offset is animated toward that target with indSpec under the label glow.
         final State glow = UiCompat.animateDpAsState(selectedIndex * tabH, indSpec, "glow", p, 0);
         Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
         // Four stops placed at 0, 0.3, 0.55 and 1 pair ThemeColors.colorBackground passed through
         // UiCompat.colorCopyAlpha with 0, 0.88 and 0.97, ending with the plain background.
         Pair[] stops = new Pair[4];
         long background = ThemeColors.colorBackground;
         stops[0] = new Pair(0.0F, UiCompat.colorBox(UiCompat.colorCopyAlpha(background, 0.0F)));
         stops[1] = new Pair(0.3F, UiCompat.colorBox(UiCompat.colorCopyAlpha(background, 0.88F)));
         stops[2] = new Pair(0.55F, UiCompat.colorBox(UiCompat.colorCopyAlpha(background, 0.97F)));
         stops[3] = new Pair(1.0F, UiCompat.colorBox(background));
         Modifier bg = UiCompat.height(WindowInsetsPadding_androidKt.navigationBarsPadding(UiCompat.padding(BackgroundKt.background(fullWidth, UiCompat.brushVerticalStops(stops), RectangleShapeKt.getRectangleShape(), 1f), 0.0F, 26, 0.0F, 0.0F)), headerHeight);
         MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         // The node pattern repeated below reads p.getCompoundKeyHash() and p.getCurrentCompositionLocalMap() and resolves the modifier. It opens
         // with p.startReusableNode(), then calls p.createNode(factory) when p.getInserting() is true or p.useNode() otherwise, and sets
         // policy, locals, hash and modifier. The hash setter runs only when p.getInserting() is true or p.rememberedValue()
         // differs from the hash.
         int outerHash = p.getCompoundKeyHash();
         CompositionLocalMap outerLocals = p.getCurrentCompositionLocalMap();
         Modifier outerModifier = ComposedModifierKt.materializeModifier(p, bg);
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         p.startReusableNode();
         if(p.getInserting()) {
            p.createNode(factory);
         } else {
            p.useNode();
         }

         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         UiCompat.updaterSet(p, setPolicy, outerPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         UiCompat.updaterSet(p, setLocals, outerLocals);
         Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if(p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), outerHash)) {
            StringBuilderUtils.reconcileSlot(outerHash, p, outerHash, setHash);
         }

         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         UiCompat.updaterSet(p, setModifier, outerModifier);
         List tabList = tabs;
         // The inner bar is tabs.size() × tabH wide, so each added tab widens it by 76 and cell
         // positions still match the glow offsets.
         Modifier barWidth = UiCompat.width(modifier, tabList.size() * tabH);
         Modifier fillHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1f);
         Modifier barModifier = barWidth.then(fillHeight);
         MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int innerHash = p.getCompoundKeyHash();
         CompositionLocalMap innerLocals = p.getCurrentCompositionLocalMap();
         Modifier innerModifier = ComposedModifierKt.materializeModifier(p, barModifier);
         p.startReusableNode();
         if(p.getInserting()) {
            p.createNode(factory);
         } else {
            p.useNode();
         }

         UiCompat.updaterSet(p, setPolicy, innerPolicy);
         UiCompat.updaterSet(p, setLocals, innerLocals);
         if(p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), innerHash)) {
            StringBuilderUtils.reconcileSlot(innerHash, p, innerHash, setHash);
         }

         UiCompat.updaterSet(p, setModifier, innerModifier);
         // The glow slides under the selected tab.
         Modifier indicator = UiCompat.width(UiCompat.offset(modifier, ((Dp)glow.getValue()).getValue(), 0), tabH).then(fillHeight);
         p.startReplaceGroup(-2013298004);
         // Reads timeMs's slot from flags instead of comparing again: 32 in bits 3–5 means timeMs
         // was marked changed, so a new GlowDraw captures the new value.
         boolean timeChanged = (flags & 112) == 32;
         Object glowDrawValue = p.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if(timeChanged || glowDrawValue == empty) {
            glowDrawValue = new OrbGlowDraw(timeMs);
            p.updateRememberedValue(glowDrawValue);
         }

         Function1 drawGlow = (Function1)glowDrawValue;
         p.endReplaceGroup();
         ComposeUtils.DrawCanvas(indicator, drawGlow, p, 0);
         Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1f);
         // The row fills the inner bar, and cells are emitted into it in list order, each tabH
         // wide; that is why cell idx sits at idx × 76, the offset the glow targets.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), p, 0);
         int rowHash = p.getCompoundKeyHash();
         CompositionLocalMap rowLocals = p.getCurrentCompositionLocalMap();
         Modifier rowModifier = ComposedModifierKt.materializeModifier(p, fillMax);
         p.startReusableNode();
         if(p.getInserting()) {
            p.createNode(factory);
         } else {
            p.useNode();
         }

         UiCompat.updaterSet(p, setPolicy, rowPolicy);
         UiCompat.updaterSet(p, setLocals, rowLocals);
         if(p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), rowHash)) {
            StringBuilderUtils.reconcileSlot(rowHash, p, rowHash, setHash);
         }

         UiCompat.updaterSet(p, setModifier, rowModifier);
         p.startReplaceGroup(247110773);
         Iterator iterator = tabList.iterator();

         int idx = 0;
         while(iterator.hasNext()) {
            Object item = iterator.next();
            // idx can only become negative by overflowing past Integer.MAX_VALUE. In that case
            // CollectionsKt.throwIndexOverflow() is called, and if it returns, throw null raises a
            // NullPointerException.
            int next = idx + 1;
            if(idx < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            Pair pair = (Pair)item;
            TabKind kind1 = (TabKind)pair.getFirst();
            String label1 = (String)pair.getSecond();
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
            State color = AnimateAsStateKt.animateFloatAsState(selected?1.0F:0.0F, AnimationSpecKt.tween(260, 0, EasingKt.getFastOutSlowInEasing()), 0.01f, "sel", null, p, 0, 20);
            Modifier cell = UiCompat.width(modifier, tabH).then(SizeKt.fillMaxHeight(Modifier.Companion, 1f));
            p.startReplaceGroup(787599598);
            // One interaction source per cell, created the first time p.rememberedValue() yields the empty
            // marker and reused after that.
            Object interactionsValue = p.rememberedValue();
            if(interactionsValue == empty) {
               interactionsValue = InteractionSourceKt.MutableInteractionSource();
               p.updateRememberedValue(interactionsValue);
            }

            MutableInteractionSource interactions = (MutableInteractionSource)interactionsValue;
            p.endReplaceGroup();
            p.startReplaceGroup(787602932);
            // The keys are the selection flag, haptics, onSelect's slot and idx; (flags & 7168) ==
            // 2048 holds only when onSelect was marked changed. The single | keeps every p call
            // running on each pass.
            boolean clickChanged = p.changed(selected) | p.changedInstance(haptics) | (flags & 7168) == 2048 | p.changed(idx);
            Object clickValue = p.rememberedValue();
            if(clickChanged || clickValue == empty) {
               clickValue = new TabClick(selected, haptics, onSelect, idx);
               p.updateRememberedValue(clickValue);
            }

            Function0 onClick = (Function0)clickValue;
            p.endReplaceGroup();
            Modifier clickable = UiCompat.clickableNoIndication(cell, interactions, onClick);
            Alignment.Horizontal centered = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy cellPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centered, p, 54);
            int cellHash = p.getCompoundKeyHash();
            CompositionLocalMap cellLocals = p.getCurrentCompositionLocalMap();
            Modifier cellModifier = ComposedModifierKt.materializeModifier(p, clickable);
            p.startReusableNode();
            if(p.getInserting()) {
               p.createNode(factory);
            } else {
               p.useNode();
            }

            UiCompat.updaterSet(p, setPolicy, cellPolicy);
            UiCompat.updaterSet(p, setLocals, cellLocals);
            if(p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), cellHash)) {
               StringBuilderUtils.reconcileSlot(cellHash, p, cellHash, setHash);
            }

            UiCompat.updaterSet(p, setModifier, cellModifier);
            long muted = ThemeColors.colorTertiary;
            long primary = ThemeColors.colorPrimary;
            long tint = UiCompat.colorLerp(muted, primary, ((Number)color.getValue()).floatValue());
            Modifier iconSize = UiCompat.size(modifier, 22);
            p.startReplaceGroup(-56938733);
            boolean iconColorChanged = p.changed(color);
            Object iconLayerValue = p.rememberedValue();
            if(iconColorChanged || iconLayerValue == empty) {
               // Variant 0 of SelectionLayer serves the icon and variant 1 the label, both over
               // the same color holder; each is rebuilt only when that holder differs by p.changed.
               iconLayerValue = new GraphicsLayerAnim(color, 0);
               p.updateRememberedValue(iconLayerValue);
            }

            Function1 iconLayer = (Function1)iconLayerValue;
            p.endReplaceGroup();
            ComposeUtils.KindIcon(kind1, tint, GraphicsLayerModifierKt.graphicsLayer(iconSize, iconLayer), p, 0);
            long labelSize = TextUnitKt.getSp(11);
            FontWeight medium = FontWeight.Companion.getMedium();
            // The label colour is ThemeColors.colorPrimary passed through UiCompat.colorCopyAlpha with the selection
            // fraction, and it is recomputed every pass while the fraction moves.
            long labelColor = UiCompat.colorCopyAlpha(primary, ((Number)color.getValue()).floatValue());
            Modifier labelPadding = UiCompat.padding(modifier, 0.0F, 2, 0.0F, 0.0F);
            p.startReplaceGroup(-56927833);
            boolean labelColorChanged = p.changed(color);
            Object labelLayerValue = p.rememberedValue();
            if(labelColorChanged || labelLayerValue == empty) {
               labelLayerValue = new GraphicsLayerAnim(color, 1);
               p.updateRememberedValue(labelLayerValue);
            }

            Function1 labelLayer = (Function1)labelLayerValue;
            p.endReplaceGroup();
            UiCompat.text(label1, GraphicsLayerModifierKt.graphicsLayer(labelPadding, labelLayer), labelColor, labelSize, medium, null, 0, 0L, 0, 0, p, 0);
            // Closes this cell's node before idx advances.
            p.endNode();
            idx = next;
         }

         // p.endReplaceGroup() closes the p.startReplaceGroup(247110773) group opened before the loop; the three p.endNode()
         // calls then close the row, the inner bar and the outer strip, in that order.
         p.endReplaceGroup();
         p.endNode();
         p.endNode();
         p.endNode();
      }

      ScopeUpdateScope scope = p.endRestartGroup();
      if(scope != null) {
         // Built from the original changed bits, not the computed flags.
         scope.updateScope(new ComposableInvoker(selectedIndex, timeMs, onSelect, changed, 0));
      }

   }

   /**
    * Draws the page shown before access is granted: a visual driven by time, a title and subtitle,
    * step 1 pointing to the access action, step 2 depending on the apps MusicLauncher.getInstalledApps finds, and a
    * hint line.
    */
   public static final void SetupPage(final MutableFloatState time, Composer p, int changed) {
      p.startRestartGroup(-199421535);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (p.changed(time)?4:2) | changed;
      } else {
         dirty = changed;
      }

      // Only time has a slot here, so (dirty & 3) == 2 means time is unchanged and bit 0 is clear.
      if((dirty & 3) == 2 && p.getSkipping()) {
         p.skipToGroupEnd();
      } else {
         Context context = (Context)p.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         int refreshKey = rememberResumeCount(p);
         p.startReplaceGroup(1648409908);
         boolean keyChanged = p.changed(refreshKey);
         Object appsValue = p.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The app list is recomputed from the context only when the refresh key changes, the same
         // key that gates HomeScreen's access check.
         if(keyChanged || appsValue == empty) {
            appsValue = MusicLauncher.getInstalledApps(context);
            p.updateRememberedValue(appsValue);
         }

         List apps = (List)appsValue;
         p.endReplaceGroup();
         Modifier modifier = Modifier.Companion;
         Modifier column = UiCompat.paddingHV(ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1f))), ScrollKt.rememberScrollState(0, p, 0, 1), true, null, false), 24, 0.0F);
         Alignment.Horizontal centered = Alignment.Companion.getCenterHorizontally();
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centered, p, 48);
         int columnHash = p.getCompoundKeyHash();
         CompositionLocalMap columnLocals = p.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(p, column);
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         p.startReusableNode();
         if(p.getInserting()) {
            p.createNode(factory);
         } else {
            p.useNode();
         }

         UiCompat.updaterSet(p, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
         UiCompat.updaterSet(p, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
         Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if(p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), columnHash)) {
            StringBuilderUtils.reconcileSlot(columnHash, p, columnHash, setHash);
         }

         UiCompat.updaterSet(p, ComposeUiNode.Companion.getSetModifier(), columnModifier);
         Modifier visualSize = UiCompat.height(SizeKt.fillMaxWidth(modifier, 1.0F), 300);
         p.startReplaceGroup(1601892306);
         Object visualClickValue = p.rememberedValue();
         if(visualClickValue == empty) {
            visualClickValue = new ActionSupplier(1);
            p.updateRememberedValue(visualClickValue);
         }

         Function0 visualClick = (Function0)visualClickValue;
         p.endReplaceGroup();
         // dirty << 3 & 112 moves time's slot from bits 0–2 into bits 3–5, the second argument's
         // slot; for example dirty 4 becomes 32, and 390 supplies bits for the first and third
         // slots.
         CoreUtils.drawSphere(visualSize, time, visualClick, 0L, p, dirty << 3 & 112 | 390, 8);
         FontFamily titleFont = ThemeColors.textStyle;
         long titleSize = TextUnitKt.getSp(40);
         FontWeight bold = FontWeight.Companion.getBold();
         UiCompat.text("\u5fae\u5149", null, ThemeColors.colorPrimary, titleSize, bold, titleFont, 0, 0L, 0, 0, p, 0);
         long subtitleSize = TextUnitKt.getSp(16);
         long secondary = ThemeColors.colorSecondary;
         UiCompat.text("\u61c2\u4f60\u6b64\u523b\u7684\u542c\u6b4c\u4f19\u4f34", UiCompat.padding(modifier, 0.0F, 6, 0.0F, 0.0F), secondary, subtitleSize, null, null, 0, 0L, 0, 0, p, 0);
         float gap = 32;
         SpacerKt.Spacer(UiCompat.height(modifier, gap), p, 0);
         p.startReplaceGroup(1601905087);
         boolean contextChanged = p.changedInstance(context);
         Object openAccessValue = p.rememberedValue();
         if(contextChanged || openAccessValue == empty) {
            openAccessValue = new IntentLauncher(context, 0);
            p.updateRememberedValue(openAccessValue);
         }

         Function0 openAccess = (Function0)openAccessValue;
         p.endReplaceGroup();
         // Step 1 is always passed done false and a non-empty action, so its badge shows the step
         // number and its button always appears.
         SetupStep("1", "\u8bfb\u53d6\u6b63\u5728\u64ad\u653e", "\u5f00\u300c\u901a\u77e5\u4f7f\u7528\u6743\u300d\uff0c\u5fae\u5149\u624d\u77e5\u9053\u5728\u653e\u4ec0\u4e48\u3002\u53ea\u8bfb\u64ad\u653e\u4fe1\u606f\u3002", false, "\u53bb\u5f00\u542f", openAccess, p, 28086);
         SpacerKt.Spacer(UiCompat.height(modifier, 12), p, 0);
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
            // Collects the shortName field of each PlayerInfo in list order; CollectionsKt.distinct and CollectionsKt.joinToString then
            // join the names with a separator before a fixed suffix is appended.
            ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(apps, 10));
            Iterator iterator = apps.iterator();

            while(iterator.hasNext()) {
               names.add(((PlayerInfo)iterator.next()).shortName);
            }

            body = CollectionsKt.joinToString(CollectionsKt.distinct(names), "\u3001", "", "", -1, "...", null).concat("\uff0c\u90fd\u80fd\u966a\u7740\u542c");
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

         p.startReplaceGroup(1601920676);
         boolean downloadContextChanged = p.changedInstance(context);
         Object downloadValue = p.rememberedValue();
         if(downloadContextChanged || downloadValue == empty) {
            downloadValue = new IntentLauncher(context, 1);
            p.updateRememberedValue(downloadValue);
         }

         Function0 download = (Function0)downloadValue;
         p.endReplaceGroup();
         SetupStep("2", title, body, done, action, download, p, 6);
         long hintSize = TextUnitKt.getSp(12);
         long muted = ThemeColors.colorTertiary;
         UiCompat.text("\u7c92\u5b50\u9891\u8c31\u3001\u60ac\u6d6e\u5149\u7403\u5728\u8bbe\u7f6e\u91cc", UiCompat.padding(modifier, 0.0F, 20, 0.0F, gap), muted, hintSize, null, null, 0, 0L, 0, 0, p, 0);
         p.endNode();
      }

      ScopeUpdateScope scope = p.endRestartGroup();
      if(scope != null) {
         scope.updateScope(new WrappedItem(time, changed, 0));
      }

   }

   /**
    * Lays out the screen in one full-size box. ComposeUtils.TimedCanvas and CoreUtils.drawParticles draw the backdrop from pal
    * and time, and then come either SetupPage when hdr is false, or tab content from CoreUtils.renderLabeledItem over
    * TabPages plus an overlay holding TabOverlay.
    */
   public static final void HomeContent(final int tabIndex, final boolean hdr, final NowPlaying onp, final LibState lib, final MoodPalette pal, final MutableFloatState time, Function1 onTab, Composer p, int changed) {
      p.startRestartGroup(-1632326489);
      int dirty;
      // Seven slots: tabIndex 4/2, hdr 32/16, onp 256/128, lib 2048/1024, pal 16384/8192, time
      // 131072/65536, onTab 1048576/524288.
      if((changed & 6) == 0) {
         dirty = (p.changed(tabIndex)?4:2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 48) == 0) {
         dirty |= p.changed(hdr)?32:16;
      }

      if((changed & 384) == 0) {
         dirty |= p.changedInstance(onp)?256:128;
      }

      if((changed & 3072) == 0) {
         dirty |= p.changedInstance(lib)?2048:1024;
      }

      if((changed & 24576) == 0) {
         dirty |= p.changed(pal)?16384:8192;
      }

      if((196608 & changed) == 0) {
         dirty |= p.changed(time)?131072:65536;
      }

      int flags = (1572864 & changed) == 0?(dirty | (p.changedInstance(onTab)?1048576:524288)):dirty;
      // 599187 is bit 0 plus the lower mark of all seven slots; matching 599186 means every slot
      // is unchanged and bit 0 is clear.
      if((flags & 599187) == 599186 && p.getSkipping()) {
         p.skipToGroupEnd();
      } else {
         Modifier modifier = Modifier.Companion;
         Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1f);
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int boxHash = p.getCompoundKeyHash();
         CompositionLocalMap boxLocals = p.getCurrentCompositionLocalMap();
         Modifier boxModifier = ComposedModifierKt.materializeModifier(p, fillMax);
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         p.startReusableNode();
         if(p.getInserting()) {
            p.createNode(factory);
         } else {
            p.useNode();
         }

         UiCompat.updaterSet(p, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
         UiCompat.updaterSet(p, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocals);
         Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if(p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), boxHash)) {
            StringBuilderUtils.reconcileSlot(boxHash, p, boxHash, setHash);
         }

         UiCompat.updaterSet(p, ComposeUiNode.Companion.getSetModifier(), boxModifier);
         BoxScope boxScope = BoxScopeInstance.INSTANCE;
         p.startReplaceGroup(-444013288);
         // flags >> 12 moves pal's slot (bits 12–14) to 0–2 and time's slot (bits 15–17) to 3–5.
         // For example, pal changed gives 16384 >> 12 = 4 and time changed gives 131072 >> 12 =
         // 32, matching the first two arguments of both backdrop calls.
         int shifted = flags >> 12;
         int timeBits = shifted & 112;
         ComposeUtils.TimedCanvas(pal, time, fillMax, p, shifted & 14 | 384 | timeBits);
         CoreUtils.drawParticles(fillMax, time, 28, p, timeBits | 390);
         // Closed in each branch before the outer group: the setup branch closes both with two
         // p.endReplaceGroup(), while the tab branch closes this one at once and the outer one after the
         // overlay.
         p.startReplaceGroup(401321551);
         // Without access the setup page is shown instead of the tabs.
         if(!hdr) {
            // flags >> 15 & 14 moves time's slot into SetupPage's only slot, bits 0–2, so 131072
            // becomes 4.
            SetupPage(time, p, flags >> 15 & 14);
            p.endReplaceGroup();
            p.endReplaceGroup();
         } else {
            p.endReplaceGroup();
            // flags & 14 forwards tabIndex's own slot, since it is the first argument in both
            // calls.
            CoreUtils.renderLabeledItem(tabIndex, null, AnimationSpecKt.tween(260, 0, EasingKt.getFastOutSlowInEasing()), "tab", ComposableLambdaKt.rememberComposableLambda(-1282225765, true, new PagerContent(onp, pal, time, onTab, lib), p, 54), p, flags & 14 | 28032, 2);
            // With three tabs the index is 0–2, so showBar is true for every index from tabs and
            // false only for index 3.
            boolean showBar = tabIndex != 3;
            Modifier barAlign = boxScope.align(modifier, Alignment.Companion.getBottomCenter());
            EnterTransition enter = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0f);
            FiniteAnimationSpec exit = AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing());
            // 2 & 1 is 0, so fadeSpec is always exit.
            FiniteAnimationSpec fadeSpec = (2 & 1) != 0?AnimationSpecKt.spring(1f, 400.0F, null):exit;
            AnimatedVisibilityKt.AnimatedVisibility(showBar, barAlign, enter, EnterExitTransitionKt.fadeOut(fadeSpec, 0.0F), null, (Function3) ComposableLambdaKt.rememberComposableLambda(204801673, true, new AnimatedVisibilityContent(tabIndex, pal, onTab), p, 54), p, 200064, 16);
            p.endReplaceGroup();
         }

         p.endNode();
      }

      ScopeUpdateScope scope = p.endRestartGroup();
      if(scope != null) {
         scope.updateScope(new ScreenHost(tabIndex, hdr, onp, lib, pal, time, onTab, changed));
      }

   }

   /**
    * Draws one setup card: a round badge, a weighted text column with title and body, and a
    * gradient pill button only when action is non-empty.
    */
   public static final void SetupStep(final String step, final String title, final String body, final boolean done, final String action, final Function0 onAction, Composer p, int changed) {
      p.startRestartGroup(351291909);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (p.changed(step)?4:2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 48) == 0) {
         dirty |= p.changed(title)?32:16;
      }

      if((changed & 384) == 0) {
         dirty |= p.changed(body)?256:128;
      }

      if((changed & 3072) == 0) {
         dirty |= p.changed(done)?2048:1024;
      }

      if((changed & 24576) == 0) {
         dirty |= p.changed(action)?16384:8192;
      }

      // Six slots: step, title, body, done, action, onAction. 74899 is bit 0 plus the lower mark
      // of each slot, so the same all-unchanged test is made against 74898.
      int flags = (196608 & changed) == 0?(dirty | (p.changedInstance(onAction)?131072:65536)):dirty;
      if((flags & 74899) == 74898 && p.getSkipping()) {
         p.skipToGroupEnd();
      } else {
         Modifier modifier = Modifier.Companion;
         Modifier card = UiCompat.paddingAll(ComposeUtils.glass(SizeKt.fillMaxWidth(modifier, 1.0F), 22, 6), 18);
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, p, 48);
         int rowHash = p.getCompoundKeyHash();
         CompositionLocalMap rowLocals = p.getCurrentCompositionLocalMap();
         Modifier rowModifier = ComposedModifierKt.materializeModifier(p, card);
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         p.startReusableNode();
         if(p.getInserting()) {
            p.createNode(factory);
         } else {
            p.useNode();
         }

         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         UiCompat.updaterSet(p, setPolicy, rowPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         UiCompat.updaterSet(p, setLocals, rowLocals);
         Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if(p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), rowHash)) {
            StringBuilderUtils.reconcileSlot(rowHash, p, rowHash, setHash);
         }

         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         UiCompat.updaterSet(p, setModifier, rowModifier);
         Modifier badge = ClipKt.clip(UiCompat.size(modifier, 30), RoundedCornerShapeKt.getCircleShape());
         long badgeColor;
         float badgeAlpha;
         // done switches the badge to ThemeColors.colorLink at 0.18, with a check mark in the same
         // colour; otherwise it uses accent at 0.16 and shows the step string.
         if(done) {
            badgeColor = ThemeColors.colorLink;
            badgeAlpha = 0.18F;
         } else {
            badgeColor = ThemeColors.colorError;
            badgeAlpha = 0.16F;
         }

         Modifier badgeBackground = UiCompat.background(badge, UiCompat.colorCopyAlpha(badgeColor, badgeAlpha), RectangleShapeKt.getRectangleShape());
         MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int badgeHash = p.getCompoundKeyHash();
         CompositionLocalMap badgeLocals = p.getCurrentCompositionLocalMap();
         Modifier badgeModifier = ComposedModifierKt.materializeModifier(p, badgeBackground);
         p.startReusableNode();
         if(p.getInserting()) {
            p.createNode(factory);
         } else {
            p.useNode();
         }

         UiCompat.updaterSet(p, setPolicy, badgePolicy);
         UiCompat.updaterSet(p, setLocals, badgeLocals);
         if(p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), badgeHash)) {
            StringBuilderUtils.reconcileSlot(badgeHash, p, badgeHash, setHash);
         }

         UiCompat.updaterSet(p, setModifier, badgeModifier);
         String badgeText = done?"\u2713":step;
         long badgeTextColor = done?ThemeColors.colorLink:ThemeColors.colorError;
         long badgeTextSize = TextUnitKt.getSp(14);
         FontWeight bold = FontWeight.Companion.getBold();
         UiCompat.text(badgeText, null, badgeTextColor, badgeTextSize, bold, null, 0, 0L, 0, 0, p, 0);
         p.endNode();
         Modifier weighted = RowScopeInstance.INSTANCE.weight(modifier, 1f, true);
         float padding = 14;
         Modifier textColumn = UiCompat.paddingHV(weighted, padding, 0.0F);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getStart(), p, 6);
         int columnHash = p.getCompoundKeyHash();
         CompositionLocalMap columnLocals = p.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(p, textColumn);
         p.startReusableNode();
         if(p.getInserting()) {
            p.createNode(factory);
         } else {
            p.useNode();
         }

         UiCompat.updaterSet(p, setPolicy, columnPolicy);
         UiCompat.updaterSet(p, setLocals, columnLocals);
         if(p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), columnHash)) {
            StringBuilderUtils.reconcileSlot(columnHash, p, columnHash, setHash);
         }

         UiCompat.updaterSet(p, setModifier, columnModifier);
         long titleSize = TextUnitKt.getSp(15);
         // flags >> 3 & 14 moves title's slot (bits 3–5) into the first slot of the text call; the
         // body call below does the same with >> 6.
         UiCompat.text(title, null, ThemeColors.colorPrimary, titleSize, bold, null, 0, 0L, 0, 0, p, 0);
         long bodySize = TextUnitKt.getSp(12.5);
         long secondary = ThemeColors.colorSecondary;
         UiCompat.text(body, UiCompat.padding(modifier, 0.0F, 4, 0.0F, 0.0F), secondary, bodySize, null, null, 0, TextUnitKt.getSp(18), 0, 0, p, 0);
         p.endNode();
         p.startReplaceGroup(813151953);
         // An empty action hides the button entirely, which is how SetupPage's step 2 loses its
         // button once apps are found.
         if(action.length() > 0) {
            Modifier pill = ClipKt.clip(modifier, UiCompat.roundedCornerShape(999));
            Color[] gradient = new Color[2];
            gradient[0] = UiCompat.colorBox(ColorKt.Color(4294355846L));
            gradient[1] = UiCompat.colorBox(ThemeColors.colorError);
            List gradientColors = CollectionsKt.listOf(gradient);
            Modifier button = UiCompat.paddingHV(UiCompat.clickable(BackgroundKt.background(pill, UiCompat.brushLinear(gradientColors), RectangleShapeKt.getRectangleShape(), 1f), true, onAction), padding, 8);
            MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int buttonHash = p.getCompoundKeyHash();
            CompositionLocalMap buttonLocals = p.getCurrentCompositionLocalMap();
            Modifier buttonModifier = ComposedModifierKt.materializeModifier(p, button);
            p.startReusableNode();
            if(p.getInserting()) {
               p.createNode(factory);
            } else {
               p.useNode();
            }

            UiCompat.updaterSet(p, setPolicy, buttonPolicy);
            UiCompat.updaterSet(p, setLocals, buttonLocals);
            if(p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), buttonHash)) {
               StringBuilderUtils.reconcileSlot(buttonHash, p, buttonHash, setHash);
            }

            UiCompat.updaterSet(p, setModifier, buttonModifier);
            // flags >> 12 & 14 forwards action's slot, bits 12–14, as the first slot of the text
            // call.
            UiCompat.text(action, null, UiCompat.colorWhite(), TextUnitKt.getSp(13), null, null, 0, 0L, 0, 0, p, 0);
            p.endNode();
         }

         // Closes the p.startReplaceGroup(813151953) group whether or not the button was drawn, so it has to stay
         // outside the if; p.endNode() then closes the card row.
         p.endReplaceGroup();
         p.endNode();
      }

      ScopeUpdateScope scope = p.endRestartGroup();
      if(scope != null) {
         scope.updateScope(new ApiSettingsContent(step, title, body, done, action, onAction, changed));
      }

   }
}
