/*
 * Backup metadata: a version number and a creation time held as text.
 */
package de.prisalia.melvelix.backup

import androidx.annotation.Keep

@Keep
data class MetaBackupModel(
    val version: Int,
    val createdAt: String
)
