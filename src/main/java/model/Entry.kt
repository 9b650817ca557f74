package model

/** An entry a list offers for selection. */
class Entry
