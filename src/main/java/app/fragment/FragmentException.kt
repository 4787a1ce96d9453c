package app.fragment

import androidx.fragment.app.Fragment

/**
 * FragmentException is a custom RuntimeException class that includes the Fragment instance
 * associated with the exception.
 */
abstract class FragmentException(
    val fragment: Fragment,
    message: String,
): RuntimeException(message)
