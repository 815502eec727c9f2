/*
 * Records AlertDialog configuration calls as deferred lambdas, so a builder can be prepared
 * without a Context and replayed later.
 */
package dialogs

import android.app.AlertDialog
import android.content.Context

class CustomDialog {
    class Builder {
        /**
         * Steps run in the order they were added, so a repeated setter call overrides the earlier
         * one.
         */
        private val steps = mutableListOf<AlertDialog.Builder.() -> Unit>()

        fun setTitle(title: String) = apply { steps += { setTitle(title) } }

        fun setMessage(message: String) = apply { steps += { setMessage(message) } }

        fun setPositiveButton(text: String, action: () -> Unit) =
            apply { steps += { setPositiveButton(text) { _, _ -> action() } } }

        fun setNegativeButton(text: String, action: () -> Unit) =
            apply { steps += { setNegativeButton(text) { _, _ -> action() } } }

        fun show(context: Context) {
            // Each call builds a fresh AlertDialog, so one Builder can show several dialogs.
            AlertDialog.Builder(context).apply { steps.forEach { it() } }.show()
        }
    }
}
