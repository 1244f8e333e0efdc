/*
 * The root of a backup: metadata plus lists of task names and tasks.
 */
package de.prisalia.melvelix.backup

import androidx.annotation.Keep

@Keep
data class BackupModel(
    val meta: MetaBackupModel,
    val tasknames: List<TaskNameBackupModel>,
    val tasks: List<TaskBackupModel>
)
