package app.alertconfig.listeners

import android.content.DialogInterface

/** A dialog button that only closes the dialog. */
class NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
