/*
 * Shows a completed task's result as text in the debug-info fragment; failed tasks and null
 * results show nothing.
 */
package com.galtevia.help

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class DebugInfoCompleteListener(val fragment: FragmentDebugInfo) :
    OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful && task.result != null) {
            val info = task.result as String?
            fragment.showDebugInfo(info!!)
        }
    }
}
