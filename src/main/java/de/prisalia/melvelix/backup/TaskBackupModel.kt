/*
 * One backup task; start and end are strings, and all fields but uid and start may be null.
 */
package de.prisalia.melvelix.backup

import androidx.annotation.Keep

@Keep
data class TaskBackupModel(
    val uid: String,
    val name: String?,
    val note: String?,
    val start: String,
    val end: String?,
    val pauseDuration: Long?,
    val totalDuration: Long? // optional
)
