/*
 * Inflates the quick-picker item layout and holds its title, subtitle and checkbox views. The
 * private constructor makes inflate the only entry point, so every binding has all three views.
 */
package com.weldaza.suryayogaacademy.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.weldaza.suryayogaacademy.R

/**
 * The view binding of res/layout/item_quick_picker.xml.
 */
class ItemQuickPickerBinding private constructor(
    val root: View,
    val title: TextView,
    val subtitle: TextView,
    val checkBox: CheckBox
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemQuickPickerBinding {
            val root = inflater.inflate(R.layout.item_quick_picker, parent, attachToParent)
            // requireViewById throws if an id is missing from the inflated layout, so a mismatch
            // fails at inflation rather than at first use.
            return ItemQuickPickerBinding(
                root,
                ViewCompat.requireViewById(root, R.id.title),
                ViewCompat.requireViewById(root, R.id.subtitle),
                ViewCompat.requireViewById(root, R.id.checkBox)
            )
        }
    }
}
