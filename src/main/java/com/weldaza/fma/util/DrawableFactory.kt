/*
 * Builds checkbox backgrounds in code: a state list that picks between two rounded shapes filled
 * with colours from the current theme.
 */
package com.weldaza.fma.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue

object DrawableFactory {
    /**
     * A checkbox background: the theme's accent colour when checked, its control colour when not.
     */
    fun createDrawable(context: Context): Drawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_checked), shape(context, android.R.attr.colorAccent))
        // The empty state set matches every state, and a state list uses the first match, so this
        // entry must stay after the checked one.
        addState(intArrayOf(), shape(context, android.R.attr.colorControlNormal))
    }

    private fun shape(context: Context, colorAttr: Int) = GradientDrawable().apply {
        val value = TypedValue()
        context.theme.resolveAttribute(colorAttr, value, true)
        setColor(value.data)
        // 4 dp converted to pixels, for example 12 px at density 3.
        cornerRadius = 4 * context.resources.displayMetrics.density
    }
}
