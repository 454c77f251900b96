package com.dranotix.forum.entity.my

/**
 * Holds one permission row: a display name, a description and the Android permission string the
 * row stands for.
 */
data class PrivatePermissionEntity(val name: String, val des: String, val permission: String)
