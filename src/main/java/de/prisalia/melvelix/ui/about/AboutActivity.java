/*
 * Screen that shows the app version. onCreate installs the toolbar as the action bar with an up
 * arrow and fills the version text from the package info; pressing the up arrow finishes the
 * activity.
 */
package de.prisalia.melvelix.ui.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.prisalia.melvelix.R;

/**
 * Shows the app's name and version
 */
public final class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        // The toolbar must be set as the support action bar first, or getSupportActionBar below
        // returns null and no up arrow shows.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the text is still set, with an empty version in the formatted
            // string.
            version = "";
        }
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
