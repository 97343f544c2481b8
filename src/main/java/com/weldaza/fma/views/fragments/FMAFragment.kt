package com.weldaza.fma.views.fragments

import androidx.fragment.app.Fragment

/**
 * The app's base fragment.
 */
open class FMAFragment : Fragment()
