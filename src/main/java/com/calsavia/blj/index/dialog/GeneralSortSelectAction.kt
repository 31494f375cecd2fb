/*
 * Passes the chosen sort item to the dialog's onItemSelect callback, if one is set, then dismisses
 * the dialog.
 */
package com.calsavia.blj.index.dialog

import com.calsavia.model_core.model.FilterItem

class GeneralSortSelectAction(val dialog: GeneralSortDialog) : (FilterItem) -> Unit {

    override operator fun invoke(t: FilterItem) {
        dialog.onItemSelect?.invoke(t)
        dialog.dismiss()
    }

}
