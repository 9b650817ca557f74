package app.viewmodel

/** What an [EffectHolder] is keyed by together with its [ScaleEffect]: holders compare by both. */
interface EffectSource
