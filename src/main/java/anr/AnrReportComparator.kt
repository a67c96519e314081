package anr

import com.facebook.internal.instrument.InstrumentData

// Orders ANR reports the way InstrumentData compares them (newest first).
object AnrReportComparator : Comparator<InstrumentData> {
    override fun compare(first: InstrumentData, second: InstrumentData): Int = first.compareTo(second)
}
