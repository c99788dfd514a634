/*
 * Handles the time picked in an Android TimePickerDialog by turning it into minutes past midnight.
 * It stores that value under the nightlyAt preference, publishes it to timeState, then calls
 * ShareCardHelper.scheduleNightly with the stored context.
 */
package app.ui;

import androidx.compose.runtime.MutableState;




public final class NightlyTimeListener implements android.app.TimePickerDialog.OnTimeSetListener {
    public final android.content.Context context;
    public final MutableState timeState;

    public NightlyTimeListener(android.content.Context context, MutableState timeState) {
        this.context = context;
        this.timeState = timeState;
    }

    @Override
    public final void onTimeSet(android.widget.TimePicker timePicker, int hourOfDay, int minute) {
        // Minutes since midnight, from 0 to 1439; for example 21:30 gives 21*60+30 = 1290.
        int minutesOfDay = (hourOfDay * 60) + minute;
        android.content.SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
        // If PlayerUi.prefs or either editor step is null, the write is skipped silently, but
        // timeState and the schedule call below still run.
        if (sharedPreferences != null) {
            android.content.SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                android.content.SharedPreferences.Editor editorPutInt = editorEdit.putInt("nightlyAt", minutesOfDay);
                if (editorPutInt != null) {
                    editorPutInt.apply();
                }
            }
        }
        this.timeState.setValue(Integer.valueOf(minutesOfDay));
        app.music.ShareCardHelper.scheduleNightly(this.context);
    }
}
