/*
 * Pairs a task name with its uid for backup.
 */
package de.prisalia.melvelix.backup

import androidx.annotation.Keep

@Keep
data class TaskNameBackupModel(
    val uid: String,
    val name: String
)
