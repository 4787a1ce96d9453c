/*
 * Holds one list row, either a header title or a dated festival entry, chosen by isHeader.
 */
package app.festival

data class Festival(
    val date: String? = "",
    val name: String,
    val date2: String? = "",
    val isHeader: Boolean = false
)
