package com.evrivia.core.di

import app.di.Syringe

/** The process container's instance of [T], created on first use. */
inline fun <reified T : Any> inject(): T = Syringe.get()
