/*
 * Shows the app settings screen built from an XML preference resource and keeps it in step with
 * stored values. It sets the labels under the widget update frequency and first weekday entries,
 * and applies a new theme as soon as one is picked. It also opens the task name manager. Backup
 * and restore start a system document picker tagged with a request code, and onActivityResult
 * sends the chosen URI to the write or read routine. That routine hands a Callable to
 * BackgroundTask and shows a toast from its callback. The change listener is registered in
 * onResume and removed in onPause, so labels only update live while the screen is in the
 * foreground.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import de.prisalia.melvelix.tasks.names.TaskNameManagerActivity
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.text.MessageFormat
import java.util.concurrent.Callable
import app.log.Logger
import org.joda.time.LocalDate
import app.melvelix.ThemeModeSetter
import de.prisalia.melvelix.R.drawable as Icons
import de.prisalia.melvelix.R.xml as PreferenceResources
import de.prisalia.melvelix.R.string as StringIds
import app.backup.BackupManager
import org.koin.android.ext.android.inject
import background.BackgroundTask
import background.TaskCallback
import settings.SettingsChecker

class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Koin resolves these lazily on first access; settings supplies the first weekday and the
     * widget interval shown in the labels.
     */
    private val settings: SettingsChecker by inject()
    private val backupManager: BackupManager by inject()

    /**
     * Sets the label to the display entry matching the chosen value, then applies the theme at
     * once.
     */
    private val themeChangeListener = Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any? ->
        val listPreference = preference as ListPreference
        val newValueString = newValue as String
        val entries = listPreference.entries
        // The value and entry arrays line up by position, so the value's index picks its readable
        // label from entries.
        val index = listPreference.findIndexOfValue(newValueString)
        val entryName = entries[index]
        listPreference.setSummary(entryName)
        ThemeModeSetter.INSTANCE.applyTheme(newValueString)
        // Returning true lets the preference framework save the new value.
        true
    }

    override fun onResume() {
        super.onResume()
        // The labels are refreshed on every resume because values may have changed while the
        // listener was unregistered.
        updateWidgetFrequencySummary()
        updateFirstWeekday()
        // Set up a listener whenever a key changes
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        // Unregister the listener whenever a key changes
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?
    ) {
        // Preferences must be inflated before the lookups below; a key missing from the resource
        // yields null, and the safe call then skips wiring that entry.
        addPreferencesFromResource(PreferenceResources.settings)

        preferenceScreen.findPreference<Preference>("tasklist")
            ?.setOnPreferenceClickListener {
                val manageTasksIntent = Intent(requireContext(), TaskNameManagerActivity::class.java)
                startActivity(manageTasksIntent)
                true
            }

        preferenceScreen.findPreference<Preference>("backup")
            ?.setOnPreferenceClickListener {
                launchCreateDocument()
                true
            }

        preferenceScreen.findPreference<Preference>("restore")
            ?.setOnPreferenceClickListener {
                launchRestorePicker()
                true
            }

        findPreference<ListPreference>("ui_theme")
            ?.let {
                // Shows the current choice on first display; later changes go through
                // themeChangeListener.
                it.setSummary(it.entry)
                it.setOnPreferenceChangeListener(themeChangeListener)
            }
    }


    /**
     * Refreshes the summaries of the widget update frequency and the first weekday
     * when their preferences change.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        // A null key matches neither branch, so nothing is refreshed.
        if ((key == WIDGET_UPDATE_FREQUENCY_KEY)) {
            updateWidgetFrequencySummary()
        }
        if ((key == FIRST_WEEKDAY_KEY)) {
            updateFirstWeekday()
        }
    }

    private fun updateFirstWeekday() {
        // Maps the stored day number 1 to 7 to its weekday string, so 3 gives weekday3; any other
        // number yields null and the current label is kept.
        val weekdayNameId: Int? = when (settings.firstDayOfWeek) {
            1 -> StringIds.weekday1
            2 -> StringIds.weekday2
            3 -> StringIds.weekday3
            4 -> StringIds.weekday4
            5 -> StringIds.weekday5
            6 -> StringIds.weekday6
            7 -> StringIds.weekday7
            else -> null
        }

        if (weekdayNameId != null) {
            val firstWeekdayPreference: ListPreference? =
                findPreference(FIRST_WEEKDAY_KEY)
            if (firstWeekdayPreference != null) {
                firstWeekdayPreference.setSummary(weekdayNameId)
            }
        }
    }

    private fun updateWidgetFrequencySummary() {
        val updateFrequency: ListPreference? =
            findPreference(WIDGET_UPDATE_FREQUENCY_KEY)
        if (updateFrequency != null) {
            val frequency: Int = settings.updateIntervalMinutes
            val format: String = getString(StringIds.widgetFrequencySummary)
            // MessageFormat fills the frequency into the format's placeholders, using locale
            // number formatting, so 1500 may show as 1,500.
            val summary: String = MessageFormat.format(format, frequency)
            updateFrequency.setSummary(summary)
        }
    }

    /**
     * Shows a file picker to select a path to write a backup to.
     */
    private fun launchCreateDocument() {
        val createDocumentIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/json"
                // LocalDate.toString gives the ISO year-month-day form, which becomes the
                // suggested file name with a .json suffix.
                val fileName = LocalDate.now().toString() + ".json"
                putExtra(Intent.EXTRA_TITLE, fileName)
            }

        // The chosen URI arrives in onActivityResult under WRITE_BACKUP_REQUEST.
        startActivityForResult(createDocumentIntent, WRITE_BACKUP_REQUEST)
    }

    /**
     * Shows a file picker to select a backup file.
     */
    private fun launchRestorePicker() {
        val pickerIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/json"
            }

        startActivityForResult(pickerIntent, READ_BACKUP_REQUEST)
    }

    /**
     * Creates a backup and saves it to the file specified by the given [uri].
     */
    private fun writeBackupToUri(uri: Uri) {
        // Kept so the anonymous callback can refer to the fragment rather than to itself.
        val fragment = this
        // The export runs inside this Callable handed to BackgroundTask, and the callback's error
        // parameter carries any failure.
        val action = Callable<Void?> {
            val logger = Logger.router
            logger.debug("Start build content")
            val content: String = backupManager.exportJson()
            val encodedContent = content.toByteArray(Charsets.UTF_8)

            logger.debug("Start write content to URI '${uri.path}'")
            val contentResolver = requireActivity().contentResolver
            // Mode "w" opens the document for writing; if the resolver returns null, nothing is
            // written and the action still finishes without error.
            val fileDescriptor = contentResolver.openFileDescriptor(uri, "w")
            if (fileDescriptor != null) {
                // The stream and descriptor are closed even when write throws.
                val outputStream = FileOutputStream(fileDescriptor.fileDescriptor)
                // The nested use blocks close the stream first and then the descriptor.
                fileDescriptor.use { outputStream.use { it.write(encodedContent) } }
            }

            // A Callable of Void? has no value to return, so it returns null.
            null
        }
        val callback = object : TaskCallback<Void?> {
            override fun onResult(
                result: Void?,
                error: Exception?
            ) {
                // After an error toast the success toast is skipped.
                if (error != null) {
                    val resources = fragment.resources
                    val messageFormat = resources.getString(StringIds.writeErrorFormat)
                    // If the exception has no message, MessageFormat inserts the text null.
                    val messageText = MessageFormat.format(messageFormat, error.message)
                    showToast(messageText)
                    return
                }
                fragment.showToast(StringIds.writeSuccess)
            }
        }

        // The icon and the two string ids are passed with the action, presumably for
        // BackgroundTask to show while the work runs.
        BackgroundTask(requireContext(), callback)
            .execute(
                action,
                Icons.backup_icon,
                StringIds.progressTitle,
                StringIds.writeProgress
            )
    }

    /**
     * Imports a backup from the file specified by the given [uri].
     */
    private fun readBackupFromUri(uri: Uri) {
        val fragment = this
        val action = Callable<Void?> {
            val contentResolver = requireActivity().contentResolver
            // A null stream skips the import entirely, and the callback still reports success.
            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream != null) {
                val logger = Logger.router
                logger.debug("Start read content from URI '${uri.path}'")
                val inputStreamReader = InputStreamReader(inputStream, Charsets.UTF_8)
                // readText loads the whole file into memory, and use closes the reader and the
                // stream beneath it.
                val content = inputStreamReader.use { it.readText() }

                logger.debug("Start import content")
                // Parsing and applying the JSON is left to BackupManager; any exception it throws
                // reaches the callback as error.
                backupManager.importJson(content)
            }
            null
        }
        val callback = object : TaskCallback<Void?> {
            override fun onResult(
                result: Void?,
                error: Exception?
            ) {
                if (error != null) {
                    val resources = fragment.resources
                    val messageFormat = resources.getString(StringIds.readErrorFormat)
                    val messageText = MessageFormat.format(messageFormat, error.message)
                    showToast(messageText)
                    return
                }

                // Only reached when error is null.
                fragment.showToast(StringIds.readSuccess)
            }
        }

        BackgroundTask(requireContext(), callback)
            .execute(
                action,
                Icons.backup_icon,
                StringIds.progressTitle,
                StringIds.readProgress
            )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        resultData: Intent?
    ) {
        // A cancelled picker or an empty result falls through to super, as does an unknown request
        // code.
        if (resultCode == Activity.RESULT_OK && resultData != null) {
            val uri = resultData.data
            if (uri != null) {
                // The request code decides the direction: the open-document picker used
                // READ_BACKUP_REQUEST and the create-document picker used WRITE_BACKUP_REQUEST.
                if (requestCode == READ_BACKUP_REQUEST) {
                    readBackupFromUri(uri)
                    return
                } else if (requestCode == WRITE_BACKUP_REQUEST) {
                    writeBackupToUri(uri)
                    return
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, resultData)
    }

    /**
     * Shows a basic Toast notification with the given [messageRes].
     */
    fun showToast(@StringRes messageRes: Int) {
        // Uses requireContext, so this throws if the fragment is no longer attached when a
        // callback runs.
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Shows a basic Toast notification with the given [message].
     */
    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * The two request codes only need to differ from each other and from other codes this fragment
     * handles.
     */
    companion object {
        /**
         * Arbitrary integer so we know which activity result the current one is from.
         */
        private const val READ_BACKUP_REQUEST = 23

        /**
         * Arbitrary integer so we know which activity result the current one is from.
         */
        private const val WRITE_BACKUP_REQUEST = 24

        /**
         * Must equal the key in the preference XML; it is used both for the lookup and for the
         * change check.
         */
        private const val WIDGET_UPDATE_FREQUENCY_KEY = "widget_update_frequency"

        /**
         * Must equal the key of the first weekday list in the preference XML for the label to
         * update.
         */
        private const val FIRST_WEEKDAY_KEY = "report_first_weekday"
    }
}
