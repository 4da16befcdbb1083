/*
 * Pairs a project's id with its name as an immutable value.
 */
package com.syvara.yh.runtang.bean

data class Project(val projectId: String, val projectName: String)
