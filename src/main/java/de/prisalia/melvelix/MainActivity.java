/*
 * Hosts the main screen: a toolbar, a navigation drawer and a content frame that holds either the
 * task list or the report list fragment. Drawer taps go through onNavigationItemSelected, which
 * closes the drawer and then swaps the fragment, starts the settings or about screen, or exports
 * all tasks through the lazily resolved repository and CSV exporter. onCreate must assign
 * navigationView, drawerLayout and drawerToggle before the other callbacks run, because each read
 * throws while the field is unset. The checked state of the task-list and report items is saved to
 * the instance bundle and restored on recreation. The first fragment, the start toast and the rate
 * prompt are set up only on a fresh start.
 */
package de.prisalia.melvelix;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;

import de.prisalia.melvelix.ui.about.AboutActivity;
import de.prisalia.melvelix.ui.settings.SettingsActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.reports.ReportListFragment;

import app.melvelix.TaskCsvExporter;
import app.ui.timezone.RatePrompt;

import app.tasks.fragment.TaskListFragment;

import tasks.db.TaskRepository;

import toast.Toaster;

public final class MainActivity extends AppCompatActivity {
    private static final String NAVIGATION_DRAWER_TASKLIST_SELECTED = "NAVIGATION_DRAWER_TASKLIST_SELECTED";
    private static final String NAVIGATION_DRAWER_REPORT_SELECTED = "NAVIGATION_DRAWER_REPORT_SELECTED";

    /**
     * Resolves the TaskRepository from the Koin scope on the first getValue and keeps that
     * instance; SYNCHRONIZED means concurrent first reads still resolve it once. onDestroy closes
     * it, which forces a lookup even if nothing read it before.
     */
    private final Lazy taskRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MainRepositoryProvider(this, null, null));
    /**
     * Resolved the same way, but only when export is picked in the drawer.
     */
    private final Lazy csvExporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TaskCsvExporterProvider(this, null, null));
    /**
     * Set in onCreate; the configuration, options-menu and post-create callbacks read it and throw
     * if it is still unset.
     */
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    /**
     * Checks the item only when the bundle holds true under key; a missing key reads as false and
     * leaves the item alone, so this never unchecks anything.
     */
    private void restoreDrawerItem(Bundle outState, int itemId, String key) {
        if (outState.getBoolean(key, false)) {
            NavigationView navigationView = this.navigationView;
            if (navigationView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigationView");
                navigationView = null;
            }
            navigationView.getMenu().findItem(itemId).setChecked(true);
        }
    }

    /**
     * Stores the item's current checked state under key, which restoreDrawerItem reads back with
     * the same id and key pair.
     */
    private void saveDrawerItem(Bundle outState, int itemId, String key) {
        NavigationView navigationView = this.navigationView;
        if (navigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationView");
            navigationView = null;
        }
        outState.putBoolean(key, navigationView.getMenu().findItem(itemId).isChecked());
    }

    private void showToast() {
        String string = getString(R.string.start_message);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

        Toaster toaster = new Toaster(this, string, R.drawable.toast_icon);
        toaster.setDuration(20);
        toaster.show();
    }

    /**
     * Both lazy lookups may first happen here; every task from getAllTasks is passed to shareTasks
     * in one call, and the shown fragment is left unchanged.
     */
    private void exportReport() {
        getCsvExporter().shareTasks(getTaskRepository().getAllTasks());
    }

    private TaskRepository getTaskRepository() {
        return (TaskRepository) this.taskRepository.getValue();
    }

    private TaskCsvExporter getCsvExporter() {
        return (TaskCsvExporter) this.csvExporter.getValue();
    }

    /**
     * Static and given the activity explicitly because the drawer listener lambda in onCreate
     * calls it. The drawer closes for every item, unknown ones included. Returning true makes
     * NavigationView show the tapped item as selected, so export, settings and about become the
     * checked item as well. An unknown id returns false and changes nothing else.
     */
    private static final boolean onNavigationItemSelected(MainActivity mainActivity, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        NavigationView navigationView = null;
        if (drawerLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerLayout");
            drawerLayout = null;
        }
        NavigationView navigationView2 = mainActivity.navigationView;
        if (navigationView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationView");
        } else {
            navigationView = navigationView2;
        }
        drawerLayout.closeDrawer(navigationView);
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_task_list) {
            mainActivity.showTaskListFragment();
            return true;
        } else if (itemId == R.id.nav_report) {
            mainActivity.showReportFragment();
            return true;
        } else if (itemId == R.id.nav_export) {
            mainActivity.exportReport();
            return true;
        } else if (itemId == R.id.nav_settings) {
            mainActivity.openSettings();
            return true;
        } else if (itemId == R.id.nav_about) {
            mainActivity.openAbout();
            return true;
        } else {
            return false;
        }
    }

    private void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * Replace removes whatever fragment sits in content_frame. Because nothing is added to the
     * back stack, Back leaves the activity rather than returning to the task list. The commit runs
     * asynchronously, so the new fragment is not attached yet when this returns.
     */
    private void showReportFragment() {
        ReportListFragment reportFragment = new ReportListFragment();
        
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");

        supportFragmentManager.beginTransaction().replace(R.id.content_frame, reportFragment).commit();
    }

    private void showTaskListFragment() {
        TaskListFragment taskListFragment = new TaskListFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");

        supportFragmentManager.beginTransaction().replace(R.id.content_frame, taskListFragment).commit();
    }

    /**
     * Passes the new configuration to the toggle so its drawer indicator matches the new layout;
     * drawerToggle must already be set by onCreate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        ActionBarDrawerToggle drawerToggle = this.drawerToggle;
        if (drawerToggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerToggle");
            drawerToggle = null;
        }
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the layout must be set before any findViewById, and the toolbar must
        // become the support action bar before getSupportActionBar, or that returns null and the
        // up button stays hidden. drawerLayout must also be assigned before the toggle is built
        // from it.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        View findViewById = findViewById(R.id.navigation_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        navigationView = (NavigationView) findViewById;

        NavigationView navigationView = this.navigationView;
        if (navigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationView");
            navigationView = null;
        }
        navigationView.setNavigationItemSelectedListener(item -> {
            return MainActivity.onNavigationItemSelected(MainActivity.this, item);
        });
        View findViewById2 = findViewById(R.id.drawer_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.drawerLayout = (DrawerLayout) findViewById2;
        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerLayout");
            drawerLayout = null;
        }
        int i = R.string.drawer_open;
        int i2 = R.string.drawer_close;
        // The toggle is the drawer's listener. Its open and close overrides only invalidate the
        // options menu, so onPrepareOptionsMenu runs again and re-checks the drawer view's
        // visibility. Because they override rather than call super, the toggle's own open and
        // close handling is skipped.
        this.drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, i, i2) {
            @Override
            public void onDrawerOpened(View drawerView) {
                Intrinsics.checkNotNullParameter(drawerView, "drawerView");
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Intrinsics.checkNotNullParameter(drawerView, "view");
                invalidateOptionsMenu();
            }
        };
        DrawerLayout drawerLayout2 = this.drawerLayout;
        if (drawerLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerLayout");
            drawerLayout2 = null;
        }
        ActionBarDrawerToggle drawerToggle = this.drawerToggle;
        if (drawerToggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerToggle");
            drawerToggle = null;
        }
        // Without this registration the toggle gets no slide, open or close events, so neither its
        // indicator nor the overrides above would react.
        drawerLayout2.addDrawerListener(drawerToggle);

        // Build the initial view only if savedInstanceState == null.
        if (savedInstanceState == null) {
            // On recreation the fragment manager puts back the previous fragment and
            // onRestoreInstanceState puts back the checks. Running this block again would replace
            // that fragment and repeat the toast and prompt.
            NavigationView navigationView2 = this.navigationView;
            if (navigationView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigationView");
                navigationView2 = null;
            }
            navigationView2.getMenu().findItem(R.id.nav_task_list).setChecked(true);
            showTaskListFragment();
            showToast();
            // Reached only on a fresh creation, so a rotation never calls onAppLaunched again.
            new RatePrompt(this, getString(R.string.app_name), R.drawable.toast_icon).onAppLaunched();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Inflates every main_menu item; onPrepareOptionsMenu then decides which of them stay
        // visible.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Closes this activity's repository when the activity is destroyed, which also happens on
        // recreation such as rotation.
        getTaskRepository().close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ActionBarDrawerToggle drawerToggle = this.drawerToggle;
        if (drawerToggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerToggle");
            drawerToggle = null;
        }
        // The toggle consumes taps on the home button (opening or closing the drawer) before any
        // menu id is checked. Only action_exit is handled here, and everything else falls through
        // to super.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        boolean z = true;
        if (item.getItemId() == R.id.action_exit) {
            finish();
        } else {
            z = super.onOptionsItemSelected(item);
        }
        return z;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActionBarDrawerToggle drawerToggle = this.drawerToggle;
        if (drawerToggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerToggle");
            drawerToggle = null;
        }
        // Called after state restoration so the indicator matches whether the restored drawer is
        // open; run earlier in onCreate, it would read the state before the restore.
        drawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        NavigationView navigationView = this.navigationView;
        if (navigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationView");
            navigationView = null;
        }
        // 0 is View.VISIBLE. While the drawer view is visible, every item except action_exit is
        // hidden. For example, with items exit, A and B, only exit stays. Nothing in this method
        // sets items visible again.
        if (navigationView.getVisibility() == 0) {
            int n = menu.size();
            for (int i = 0; i < n; i++) {
                if (menu.getItem(i).getItemId() != R.id.action_exit) {
                    menu.getItem(i).setVisible(false);
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // Runs only when a saved bundle exists; it sets the checks from the flags written by
        // onSaveInstanceState.
        restoreDrawerItem(savedInstanceState, R.id.nav_task_list, NAVIGATION_DRAWER_TASKLIST_SELECTED);
        restoreDrawerItem(savedInstanceState, R.id.nav_report, NAVIGATION_DRAWER_REPORT_SELECTED);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Both flags are written before super saves the rest of the state.
        saveDrawerItem(outState, R.id.nav_task_list, NAVIGATION_DRAWER_TASKLIST_SELECTED);
        saveDrawerItem(outState, R.id.nav_report, NAVIGATION_DRAWER_REPORT_SELECTED);
        super.onSaveInstanceState(outState);
    }


}
