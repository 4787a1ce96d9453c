/*
 * Adds line reading and option matching on a segmented Buffer. readUtf8Line takes a found newline
 * index and consumes one line without its terminator. select reads a packed trie from Options
 * without consuming any bytes. It walks the segment chain by following next links until it comes
 * back to head, and returns the matched option index. Otherwise it returns the longest matched
 * prefix, -1, or -2 when the buffer ran out and a truncated result was asked for.
 */
package buffers

/** Lowercase hexadecimal digits as bytes. */
@JvmField
val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray(Charsets.UTF_8)

internal fun Buffer.readUtf8Line(newline: Long): String {
    // The newline > 0 test keeps getByte from reading index -1. Example: for "ab\r\n" the newline
    // is 3 and byte 2 is '\r', so "ab" is read and 2 bytes are skipped; for "ab\n" the newline is
    // 2, so "ab" is read and 1 byte is skipped.
    return if (newline > 0 && this.getByte(newline - 1) == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readString(newline - 1, Charsets.UTF_8)
        skip(2L) // Skip "\r\n".
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readString(newline, Charsets.UTF_8)
        skip(1L) // Skip "\n".
        result
    }
}

/** Walks the trie of [options] over the buffered bytes and returns the matched option index. */
fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
    // An empty buffer has no head, so no byte can match: -2 is returned when truncation is
    // reported, else -1.
    val bufferSegment = this.head ?: return when {
        selectTruncated -> -2
        else -> -1
    }
    var currentSegment: Segment? = bufferSegment
    var currentBuffer = bufferSegment.data
    var currentPos = bufferSegment.pos
    var currentLimit = bufferSegment.limit
    // Each trie node starts with a count and an option index, where -1 means no option ends here.
    // A negative count marks a scan node with -count bytes followed by one next value. A positive
    // count marks a select node with count bytes followed by count next values.
    val triesArray = options.trie
    var triesPos = 0
    // Remembers the last option whose bytes were fully matched, so a mismatch further on still
    // returns the longest matching prefix.
    var prefixIndex = -1
    loop@ while (true) {
        val triesCount = triesArray[triesPos++]
        val originalOptionIndex = triesArray[triesPos++]
        if (originalOptionIndex != -1) {
            prefixIndex = originalOptionIndex
        }
        // A null segment means the previous step used the last buffered byte, so the walk stops
        // and the truncation rule at the end decides the result.
        if (currentSegment == null) break@loop

        val nextStep = if (triesCount < 0) {
            // Scan node: every byte of the run must match.
            val triesLimit = triesPos + -1 * triesCount
            while (true) {
                val b = currentBuffer[currentPos++].toInt() and 0xff
                if (b != triesArray[triesPos++]) return prefixIndex
                val scanComplete = triesPos == triesLimit
                if (currentPos == currentLimit) {
                    val next = currentSegment!!.next!!
                    currentSegment = next
                    currentPos = next.pos
                    currentLimit = next.limit
                    currentBuffer = next.data
                    // Returning to head means every segment has been read. If the run is only
                    // partly matched, the input is too short to decide, so the code breaks to the
                    // truncated result.
                    if (next === bufferSegment) {
                        if (!scanComplete) break@loop
                        currentSegment = null
                    }
                }
                if (scanComplete) break
            }
            triesArray[triesPos]
        } else {
            // Select node: the next byte must be one of the choices.
            val b = currentBuffer[currentPos++].toInt() and 0xff
            val middle = triesPos + triesCount
            while (true) {
                if (triesPos == middle) return prefixIndex
                if (b == triesArray[triesPos]) break
                triesPos++
            }
            // The next value sits count slots after the matching byte. Example: with count 2 and
            // the byte at choice 1, the value is at choice 1 + 2.
            val result = triesArray[triesPos + triesCount]
            if (currentPos == currentLimit) {
                val next = currentSegment!!.next!!
                currentSegment = next
                currentPos = next.pos
                currentLimit = next.limit
                currentBuffer = next.data
                if (next === bufferSegment) {
                    currentSegment = null
                }
            }
            result
        }

        // A non-negative next value is an option index, so the match ends there.
        if (nextStep >= 0) return nextStep
        // A negative next value is the negated trie position of the next node.
        triesPos = -nextStep
    }

    return when {
        selectTruncated -> -2
        else -> prefixIndex
    }
}
