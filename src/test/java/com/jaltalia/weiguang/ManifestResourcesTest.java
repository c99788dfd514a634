/*
 * Checks under Robolectric that fixed numeric resource ids still point at real views and
 * drawables, and that the package manager finds the launcher activity and the broadcast receivers
 * declared in the manifest. Each test reads only the application context and keeps no state
 * between tests.
 */
package com.jaltalia.weiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The numeric resource ids the code uses resolve, and the manifest registers the system entry points. */
@RunWith(RobolectricTestRunner.class)
public class ManifestResourcesTest {
    private final Context ctx = ApplicationProvider.getApplicationContext();

    @Test
    public void nowWidgetLayoutHoldsEveryViewTheWidgetBinds() {
        // Passing null as the parent inflates the layout on its own, so findViewById searches only
        // this tree.
        View root = LayoutInflater.from(ctx).inflate(2131165210, null);
        // The range is inclusive, so it checks eight consecutive ids (…210 through …217), and the
        // failure message names the first id that is missing.
        for (int id = 2131034210; id <= 2131034217; id++) {
            assertNotNull("view " + id, root.findViewById(id));
        }
        for (int drawable : new int[] {2130968584, 2130968679, 2130968680}) {
            assertNotNull(ctx.getDrawable(drawable));
        }
        // These asserts fail if the AndroidX libraries assign these view-tree tag ids different
        // numbers from the ones pinned here.
        assertEquals(2131034206, androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner);
        assertEquals(2131034208, androidx.savedstate.R.id.view_tree_saved_state_registry_owner);
        assertEquals(2131034209, androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner);
    }

    @Test
    public void manifestRegistersLauncherAndBroadcastEntryPoints() {
        PackageManager pm = ctx.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        // get(0) throws instead of failing an assert when no launcher activity is registered for
        // the package.
        assertEquals("com.jaltalia.weiguang.MainActivity", pm.queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        Intent nightly = new Intent("com.jaltalia.weiguang.NIGHTLY").setPackage(ctx.getPackageName());
        // setPackage limits the query to this app's own receivers, so the counts ignore receivers
        // from other packages.
        assertEquals(1, pm.queryBroadcastReceivers(nightly, 0).size());
        Intent widgets = new Intent("android.appwidget.action.APPWIDGET_UPDATE").setPackage(ctx.getPackageName());
        assertEquals(2, pm.queryBroadcastReceivers(widgets, 0).size());
    }
}
