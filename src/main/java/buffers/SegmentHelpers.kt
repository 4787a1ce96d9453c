package buffers

@JvmField
val HEX_DIGITS =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/** Returns the index of the segment containing the byte at [bufferOffset]. */
fun SegmentedByteString.segmentIndex(bufferOffset: Int): Int {
    val offset = bufferOffset + 1
    // A binary search for bufferOffset + 1; the entries must ascend. For example, with [3, 7] and
    // offset 3, it searches for 4 and returns 1.
    val segmentOffsets = directory
    val segmentsCount = segments.size
    var left = 0
    var right = segmentsCount - 1
    while (left <= right) {
        // ushr keeps the midpoint correct even if left + right overflows.
        val midpoint = (left + right).ushr(1)
        val segmentIndexOffset = segmentOffsets[midpoint]
        when {
            segmentIndexOffset < offset -> left = midpoint + 1
            segmentIndexOffset > offset -> right = midpoint - 1
            else -> return midpoint
        }
    }
    // Not found: the insertion point
    return left
}
