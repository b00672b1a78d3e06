package com.chibatching.glyphpredictor.model.preference

/** The preference models, under the app's other package name. */
typealias UserSettings = com.chibatching.lorrivia.model.preference.UserSettings
typealias UserState = com.chibatching.lorrivia.model.preference.UserState
