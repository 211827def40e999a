/*
 * Distance ranges, each with a numeric rangeValue; position is the ordinal, so positions follow
 * declaration order.
 */
package com.gardaren.pokechat.model.database.types

enum class RangeType(val rangeValue: Int) {
    RANGE_5K(5),
    RANGE_10K(10),
    RANGE_20K(20),
    RANGE_50K(50),
    RANGE_100K(100);

    val position: Int
        get() = ordinal

    companion object {
        fun getTypeForPosition(position: Int): RangeType {
            val values = RangeType.values()

            // Only the upper bound is checked, so a negative position throws
            // ArrayIndexOutOfBoundsException at values[position].
            if (position >= values.size) {
                throw IllegalStateException("Unexpected range position: $position")
            }

            return values[position]
        }

        /**
         * Any value not matched above falls to RANGE_100K, e.g. both 7 and 100.
         */
        fun getTypeForRange(range: Int): RangeType {
            return when (range) {
                RANGE_5K.rangeValue -> RANGE_5K
                RANGE_10K.rangeValue -> RANGE_10K
                RANGE_20K.rangeValue -> RANGE_20K
                RANGE_50K.rangeValue -> RANGE_50K
                else -> RANGE_100K
            }
        }
    }
}
