package com.elvitra.app.upgrade.utils

import java.io.File

object FileUtils {

    // Removes everything inside the directory, keeping the directory itself
    fun deleteChildFile(dirFile: File) {
        if (!dirFile.exists()) return
        if (dirFile.isFile) return
        val files: Array<out File>? = dirFile.listFiles()
        // Each child is emptied first so that delete succeeds on subdirectories, which must be
        // empty.
        files?.forEach {
            this.deleteChildFile(it)
            it.delete()
        }
    }

}
