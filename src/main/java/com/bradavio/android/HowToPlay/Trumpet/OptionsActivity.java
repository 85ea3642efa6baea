/*
 * Preference screen built from the preferences XML that rewrites the note-names summary to show
 * the chosen entry plus the scale Note.getScala returns for that value. The change listener is
 * registered in onCreate and removed in onDestroy, and every preference change, not only the note
 * names, triggers the summary update.
 */
package com.bradavio.android.HowToPlay.Trumpet;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.bradavio.android.HowToPlay.lib.Note;

public class OptionsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        updateSummaries();
    }

    @Override
    protected void onDestroy()
    {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    private void updateSummaries()
    {
        ListPreference notesPref = (ListPreference) findPreference("NoteNames");
        // The list value is stored as a string, so it is parsed to the int getScala takes; a
        // non-numeric value would throw NumberFormatException.
        String scala = Note.getScala(Integer.parseInt(notesPref.getValue()));
        notesPref.setSummary(notesPref.getEntry() + "\n" + scala);
    }

    public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
    {
        updateSummaries();
    }
}
