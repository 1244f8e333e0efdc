/*
 * Hosts a TaskEditFragment under a toolbar with an Up arrow. On first creation it adds the
 * fragment to the fragment container and passes it the launching Intent's extras as its arguments.
 * On recreation the fragment manager restores the existing fragment instead, so no second copy is
 * added.
 */
package de.prisalia.melvelix.tasks.task;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.prisalia.melvelix.R;

/**
 * The activity to edit or create a {@link Task}
 */
public final class TaskEditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_task_edit);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // This is null when the theme supplies no action bar, and the Up arrow is then simply not
        // shown.
        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Inflate the main fragment if needed
        if (savedInstanceState == null) {
            Fragment fragment = new TaskEditFragment();

            // Inject parameters from the Intent caller
            fragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction()
                    .add(
                            R.id.fragment_container,
                            fragment
                    ).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The Up arrow arrives as android.R.id.home. Finishing here returns to the caller without
        // a result.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
