/*
 * Hosts BookClassesFragment in a FrameLayout built in code, with no XML layout.
 */
package com.weldaza.fma

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.weldaza.fma.feature.book.classes.BookClassesFragment
import com.weldaza.suryayogaacademy.R

/**
 * The launcher activity: shows the Book classes screen.
 */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment already in the container, and replacing would swap in a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, BookClassesFragment())
                .commitNow()
        }
    }
}
