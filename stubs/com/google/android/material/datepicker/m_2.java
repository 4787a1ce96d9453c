// Stand-in for a library-internal date picker callback named by ClickListener kind 6; no job reaches it.
package com.google.android.material.datepicker;

public interface m_2 {
    void k();
}
