package common

/** An entry that ButtonSelectionComparator orders by the text of a value its selector reads from it. */
interface SortableEntry
