/*
 * Drives the location quick-picker adapter through a real RecyclerView under Robolectric. Items go
 * in through setItems, and a fixed measure and layout turns them into child views that the tests
 * read back. The anonymous listener records every selection and every check change in two lists.
 * JUnit builds a new instance for each test method, so both lists start empty in every test.
 */
package com.weldaza.fma.feature.location

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldaza.suryayogaacademy.R
import model.LocationListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class QuickPickerItemArrayAdapterTest {
    private val selected = mutableListOf<LocationListItem>()
    private val checkChanges = mutableListOf<Pair<Int, Boolean>>()
    private val adapter = QuickPickerItemArrayAdapter(object : QuickPickerItemArrayAdapter.ItemListener {
        override fun onItemSelected(selectedItem: LocationListItem) {
            selected += selectedItem
        }

        override fun onItemCheckedChanged(adapter: QuickPickerItemArrayAdapter, position: Int, isChecked: Boolean) {
            checkChanges += position to isChecked
        }
    })
    private val studio = LocationListItem("Main Studio", "Downtown", isChecked = true)
    private val annex = LocationListItem("Annex", "Uptown", isChecked = false)
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val recycler = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@QuickPickerItemArrayAdapterTest.adapter
    }

    /**
     * Without measure and layout the RecyclerView creates no children. The tests destructure the
     * first two children, so both rows must fit within the exact 480 by 800 specs.
     */
    private fun layOut(items: List<LocationListItem>): List<View> {
        adapter.setItems(items)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 800)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private val View.checkBox get() = findViewById<CheckBox>(R.id.checkBox)!!
    /**
     * Reads the colour of whichever drawable the checkbox background currently shows. It throws if
     * that drawable is not a GradientDrawable or has no colour state list set.
     */
    private val View.checkColor get() = (checkBox.background.current as GradientDrawable).color!!.defaultColor

    @Test
    fun rowsShowTheirItemsWithCheckStatesThatTellApart() {
        val (first, second) = layOut(listOf(studio, annex))

        assertEquals("Main Studio", first.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Downtown", first.findViewById<TextView>(R.id.subtitle)!!.text.toString())
        assertEquals(listOf(true, false), listOf(first.checkBox.isChecked, second.checkBox.isChecked))
        // Checked and unchecked rows must differ in checkbox colour, not only in isChecked. Studio
        // is checked and annex is not, so the two ARGB values belong to those two states.
        assertEquals(listOf(0xFFF5A623.toInt(), 0xFFBDBDBD.toInt()), listOf(first.checkColor, second.checkColor))
    }

    @Test
    fun clicksAndUserCheckChangesAreReportedButBindingChangesAreNot() {
        layOut(listOf(studio, annex))
        // Laying out again with the order swapped rebinds each row to the item with the opposite
        // check state. The empty list afterwards shows that rebinding reports no check change.
        val (first, second) = layOut(listOf(annex, studio))
        assertEquals(emptyList<Pair<Int, Boolean>>(), checkChanges)

        // After the swap the second row shows studio, so clicking it reports studio as the
        // selected item.
        second.performClick()
        assertEquals(listOf(studio), selected)
        // The first row now holds the unchecked annex, so clicking its checkbox turns position 0
        // from false to true. Only that user change is reported.
        first.checkBox.performClick()
        assertEquals(listOf(0 to true), checkChanges)
    }
}
