/*
 * Builds an Android LocaleList from the locales carried by a b_2, then either wraps it in a
 * LocaleSpan for styled text or sets it as the text locales of an e_2. Both methods gather the
 * locales the same way.
 */
package app.locale;

import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.collections.CollectionsKt;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class LocaleSpans {
    public static final LocaleSpans INSTANCE = new LocaleSpans();

    public final Object createSpan(androidx.compose.ui.text.intl.LocaleList params) {
        // Each element of the list in params.k is cast to a_2 and its a field is collected. The
        // list order carries over into the LocaleList.
        List locales = new ArrayList(CollectionsKt.collectionSizeOrDefault(params, 10));
        Iterator it = ((List) params.getLocaleList()).iterator();
        while (it.hasNext()) {
            locales.add(((androidx.compose.ui.text.intl.Locale) it.next()).getPlatformLocale());
        }
        Locale[] localeArr = (Locale[]) locales.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length)));
    }

    public final void applyTextLocales(AndroidTextPaint target, androidx.compose.ui.text.intl.LocaleList params) {
        List locales = new ArrayList(CollectionsKt.collectionSizeOrDefault(params, 10));
        Iterator it = ((List) params.getLocaleList()).iterator();
        while (it.hasNext()) {
            locales.add(((androidx.compose.ui.text.intl.Locale) it.next()).getPlatformLocale());
        }
        Locale[] localeArr = (Locale[]) locales.toArray(new Locale[0]);
        target.setTextLocales(new LocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length)));
    }
}
